/*
 * Command-line driver that grades an interpreter against files of test cases. parseArgs turns the
 * arguments into Properties, joining everything after "--" into a newline-separated file list.
 * main then loads the named Interpreter class, and evalTestFiles parses each file into TestCase
 * objects, makes a fresh interpreter for that file and hands the cases to runTests. runTests adds
 * each case's score into one shared map keyed by score key, so equal keys are summed, even across
 * files. printReport finally prints the sorted keys and the total, and can also write them to a
 * file.
 */
package lib3652.assess;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Properties;

import lib3652.util.Interpreter;
import lib3652.util.Rational;
import lib3652.util.Result;

public class MainCLI {

    public static HashMap<String, Result> resultMap;
    public static HashMap<String, Rational> keyScores;


    /**
     * Help text printed by usage before the option list, one array element per output line; the
     * empty strings give blank lines.
     */
    private static final String[] instructions = {
    "<java> MainCLI [options] -- [filespecs]",
    "Run an interpreter implementation on a collection of test files",
    "Each file may contain numerous test cases. Test cases have a ",
    "specific format. (See examples/test1.txt for an example).",
    "",
    "Each test case starts with <<<< and ends with >>>> and contains:",
    "- a name, ",
    "- a max score (optional, default = 1),",
    "- a score key (optional, default = <name>)",
    "  (tests with same score key will be summed)",
    "- a block of input text (to be supplied to the interpreter)",
    "- one or more expected result",
    "Expected results are separated by at least 3 '=' (=== or longer)",
    "Each expected result contains:",
    "- the % value of this result within [...] (optional, default = 100%)",
    "- The result, in the format <type> : value",
    "The possible types are: Int, String, Real, Range",
    "Strings must be denoted by double quotes",
    "Ranges can be specified in one of 3 ways:",
    "- n decimal places: <real>, <int> dp (e.g. 1.23, 2 dp)",
    "- error bars: <real> +/- <real> (e.g. 1.23 +/- 0.01)",
    "- open intervals: (<real>, <real>) (e.g. (1.22, 1.24))",
    "- closed intervals: [<real>, <real>] (e.g. [1.22, 1.24])",
    "",
    "File specifications have the format < file>[=<key>]",
    "If no key is specified, the filename will be used as the key.",
    "The key is used to label the results of the tests within the file",
    ""

    };

    // default values for CLI properties
    // file-index - argument corresponding to the first test case file
    public static final Properties DEFAULT_PROPERTIES = new Properties();
    static {
        // KEY_FILE_INDEX and KEY_FILE_LIST are constant strings, so they can be read here even
        // though they are declared further down. parseArgs always sets both keys, so these
        // defaults are always overridden.
        DEFAULT_PROPERTIES.setProperty(MainCLI.KEY_FILE_INDEX, "0");
        DEFAULT_PROPERTIES.setProperty(MainCLI.KEY_FILE_LIST, "");
    }

    public static final String  KEY_HELP  = "help-requested";
    public static final String  KEY_FILE_INDEX = "file-index";
    public static final String  KEY_EVALUATOR_CLASS = "evaluator-class";
    public static final String  KEY_FILE_LIST = "file-list";
    public static final String  KEY_VERBOSE = "is-verbose";
    public static final String  KEY_VERY_VERBOSE = "is-very-verbose";
    public static final String  KEY_OUTPUT_FILE = "output-file";


    /**
     * Switches recognised by parseArgs. A flag without an argument stores "true" under its key,
     * and the rest of the code only tests whether that key is present. -vv is a flag of its own,
     * not two -v flags.
     */
    private static final Option[] optionSwitches = {
        new Option("-h", "--help", KEY_HELP,
                   "Show usage documentation."),
        new Option("-e", "--evaluator", KEY_EVALUATOR_CLASS, true,
                   "Set the evaluator class.  This is required, and should be the name\n"+
                   " of a class that implements that Interpreter interface."),
        new Option("-v", "--verbose", KEY_VERBOSE,
                   "Turn on verbose mode"),
        new Option("-vv", "--very-verbose", KEY_VERY_VERBOSE,
                   "Turn on very verbose mode"),
        new Option("-o", "--output", KEY_OUTPUT_FILE, true,
                   "Write report to an output file"),
    };


    public static void main(String[] args) {
        Properties settings = parseArgs(args);

        // Help is checked before the evaluator class is loaded, so -h works without -e.
        if (settings.getProperty(KEY_HELP) != null) {
            usage();
            System.exit(0);
        }

        // Very verbose implies verbose. runTests prints per-test results under either mode. Very
        // verbose also prints each input and turns on the interpreter's own verbose mode.
        if (settings.getProperty(KEY_VERY_VERBOSE) != null) {
            settings.setProperty(KEY_VERBOSE, "true");
        }

        // validate the evaluator class name
        Class<Interpreter> evalClass = null;
        String evalClassName = settings.getProperty(KEY_EVALUATOR_CLASS);

        try {
            // Class.forName throws NullPointerException when no -e was given, and asSubclass
            // throws ClassCastException when the class does not implement Interpreter. Each
            // failure ends the program with status 1, so evalClass is never null after this block.
            evalClass = (Class<Interpreter>) Class.forName(evalClassName).asSubclass(Interpreter.class);
        }   catch (NullPointerException npe) {
            npe.printStackTrace();
            System.out.println("Must specify evaluator classname!");
            System.out.println("It must implement the Interpreter interface");
            System.exit(1);
        } catch (ClassCastException cce) {
            System.out.println("Interpreter class " + evalClassName
                               + " must implement Interpreter interface");
            System.exit(1);
        } catch (ClassNotFoundException cnfe) {
            System.out.println("Could not find class " +  evalClassName);
            System.exit(1);
        }

        // Maps each score key to its summed score; runTests fills it and printReport reads it.
        HashMap<String, Double> scoreMap = new HashMap<>();

        evalTestFiles(evalClass, settings, scoreMap);
        printReport(scoreMap, settings);
    }

    public static double printReport( HashMap<String, Double> scoreMap,
                                      Properties settings) {
        double total = 0.0;
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(scoreMap.keySet());

        Comparator<String> cmp = new Comparator<String>() {
                public int compare(String s1, String s2) {
                    return s1.compareTo(s2);
                }
            };
        // String.compareTo orders keys by character code, so "B" sorts before "a" and "t10" before
        // "t2".
        keys.sort(cmp);

        // get cannot return null here, because every key came from the map's own key set.
        for (String k : keys) {
            double score = scoreMap.get(k);
            System.out.println(String.format("%20s : %.2f", k, score));
            total += score;
        }
        System.out.println(String.format("Total: %.2f", total));

        // write output file, if requested
        String outFileName = (String) settings.get(KEY_OUTPUT_FILE);
        // settings.get reads only values set directly, not the defaults; that suffices because
        // output-file has no default. Each line of the file is "key, score" with two decimals, in
        // the same order as the printout.
        if (outFileName != null) {
            File outfile = new File(outFileName);

            try (FileWriter fw = new FileWriter(outfile)) {
                for (String k : keys) {
                    double score = scoreMap.get(k);
                    fw.write(String.format("%s, %.2f\n", k, score));
                }
                fw.flush();
            } catch (IOException ioe) {
                System.err.println("Error while writing output file.");
                System.err.println(ioe.getMessage());
            }
        }


        // This is the same sum printed above as the total; main ignores the returned value.
        return total;
    }

    // evaluate test files - the file list in settings holds the set of files
    // evalClass is the class of the interpreter class to test
    // scoreMap: score key -> summed score for that key
    public static void evalTestFiles(Class<Interpreter> evalClass,
                                     Properties settings,
                                     HashMap<String, Double> scoreMap) {
        // parseArgs ends every file name with a newline, and split drops trailing empty strings,
        // so "a.txt\nb.txt\n" gives two names. With no files the list is "", and split returns one
        // empty name, which then fails to open.
        String fileList = settings.getProperty(KEY_FILE_LIST);
        String[] fileNames = fileList.split("\n");

        for (String fileName: fileNames) {
            File f = new File(fileName);
            // try-with-resources closes the reader on every path out, including the continue after
            // a parse failure.
            try (FileReader freader = new FileReader(f)) {
                TC_Parser tcParser = new TC_Parser(new TestLexer(freader));
                ArrayList<TestCase> testCases;
                try {
                    // A file that fails to parse is skipped with its error message, and it
                    // contributes no scores.
                    testCases = (ArrayList<TestCase>) tcParser.parse().value;
                } catch (Exception e) {
                    System.err.println(fileName + ": " + e.getMessage());
                    continue;
                }

                // evaluate the test cases
                Interpreter eval = evalClass.newInstance();
                // A new interpreter instance is made for each file, so instance state does not
                // carry from one file into the next.
                if (settings.getProperty(KEY_VERY_VERBOSE) != null) {
                    eval.setVerbose(true);
                }
                runTests(testCases, eval, settings, scoreMap);


            } catch (IOException ioe) {
                // A file that cannot be read, or a class that cannot be instantiated, only prints
                // a message; the loop goes on with the next file.
                System.err.println(ioe.getMessage());
            }  catch (InstantiationException ie) {
                System.err.println(ie.getMessage());
            } catch (IllegalAccessException iae) {
                System.err.println(iae.getMessage());
            }
        }
    }

    public static void runTests( ArrayList<TestCase> testCases,
                                 Interpreter eval, Properties settings,
                                 HashMap<String, Double> scoreMap) {
        // These are presence checks, matching how parseArgs stores flags; main has already set
        // verbose wherever very verbose is set.
        boolean isVerbose = (settings.getProperty(KEY_VERBOSE) != null);
        boolean isVeryVerbose = (settings.getProperty(KEY_VERY_VERBOSE) != null);
            for (TestCase tc : testCases) {

                if (isVeryVerbose) {
                    System.out.println("Input:\n" + tc.getInput());
                }
                // Every case of a file runs on the same interpreter, each through a new
                // StringReader over its input text.
                Result r = eval.run(new StringReader(tc.getInput()));
                double s = tc.assessResult(r);

                if (isVerbose) {
                    System.out.println("Result:" + r.toString());
                    System.out.println(String.format("%15s: %.2f",
                                                     tc.getName(), s));
                }

                String key = tc.getScoreKey();
                // Scores with the same key are summed. Two cases keyed "add" that score 1.0 and
                // 0.5 leave 1.5 under "add", plus anything earlier files stored there.
                scoreMap.put(key,
                             scoreMap.getOrDefault(key,0.0) + s);

            }
    }

    public static void usage() {
        for (String line : instructions) {
            System.out.println(line);
        }
        System.out.println("** Options **");
        // Each option prints its short and long flags tab-separated on one line, then its doc
        // string on the next line.
        for (Option option: optionSwitches) {
            if (option.getShort() != null) System.out.print("\t" + option.getShort());
            if (option.getLong() != null) System.out.println("\t" + option.getLong());
            System.out.println(option.getDocString());
        }
    }

    public static Properties parseArgs(String[] args) {
        // getProperty falls back to these defaults only for keys not set on result itself.
        Properties result = new Properties(DEFAULT_PROPERTIES);
        HashMap<String, Option> optionsMap = new HashMap<>();

        // create the optionsMap that allows us to easily find options
        // for both long and short flags
        for(Option option : optionSwitches) {
            // The short and long flags map to the same Option, so -e and --evaluator behave alike.
            String sf = option.getShort();
            if  (sf != null) optionsMap.put(sf, option);
            String lf = option.getLong();
            if (lf != null) optionsMap.put(lf, option);
        }
        int i;

        // parse the command line arguments and override options

        for (i=0; i<args.length; i++) {
            // Arguments that match no option, other than "--", are ignored.
            String arg = args[i];
            Option opt = optionsMap.get(arg);

            // if the arg matches an option:
            if (opt != null) {
                String key = opt.getKey();

                // if the option has an argument, following arg = parameters
                // and skip the parameter value
                if (opt.hasArg()) {
                    // An option that needs a value but comes last on the line ends the program
                    // with status 1.
                    if (i+1 >= args.length) {
                        System.out.println("Option " + arg + " needs a value");
                        System.exit(1);
                    }
                    result.setProperty(key, args[i+1]);
                    // Skips the consumed value so it is not read as a flag.
                    i++;
                } else {
                    result.setProperty(key, "true");
                }
            } else {
                // "--" marks the start of the test case files,
                // so break out of the loop
                if (arg.equals("--")) {
                    // On break, i is the index of "--". Without a "--", the loop ends with i equal
                    // to args.length.
                    break;
                }

                // if --help switch, issue help and exit
                if (arg.equals("--help")) {
                    usage();
                    System.exit(0);
                }
            }
        }

        // beyond this point, remaining args are test case files
        result.setProperty(KEY_FILE_INDEX, String.valueOf(i+1));
        // The files are the arguments after "--". For "-e Calc -- a.txt b.txt", i stops at 2, the
        // file index is 3 and the list becomes "a.txt\nb.txt\n". Without "--", i+1 is past the end
        // and the list stays empty.
        StringBuilder fileList = new StringBuilder(1024);
        for (int j = i+1; j<args.length; j++) {
            fileList.append(args[j]);
            fileList.append("\n");
        }
        result.setProperty(KEY_FILE_LIST,fileList.toString());

        return result;
    }
}
