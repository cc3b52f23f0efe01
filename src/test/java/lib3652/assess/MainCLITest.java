/*
 * Drives MainCLI end to end on temporary test files. parseArgs turns the arguments into
 * Properties, evalTestFiles grades every listed file with a given Interpreter class into a map of
 * scores per key, and printReport writes that map and returns the total. Other tests check option
 * parsing, and check that main, run in its own JVM, exits with 1 for an evaluator class that does
 * not implement Interpreter.
 */
package lib3652.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lib3652.util.Interpreter;
import lib3652.util.Result;
import lib3652.util.ResultType;

public class MainCLITest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The caller's part: answers the integer that its input holds. */
    public static class IntEcho implements Interpreter {
        /**
         * Reads only the first line; only an IOException becomes ERROR_RUNTIME.
         */
        public Result run(Reader in) {
            try {
                return new Result(ResultType.V_INT, Integer.valueOf(new BufferedReader(in).readLine().trim()));
            } catch (IOException ioe) {
                return new Result(ResultType.ERROR_RUNTIME, null);
            }
        }

        /**
         * Has nothing to print, so the flag is ignored.
         */
        public void setVerbose(boolean b) {
        }
    }

    private File testFile(String name, String text) throws IOException {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gradesEveryFileAndSumsScoresPerKey() throws IOException {
        // Trace: one (worth 2, key shared) answers 5 for 2; two (worth 3, no key) misses 8 but
        // meets 7 at 50% for 1.5; three (worth 4, key shared) gives 4, so shared is 6 and the
        // total is 7.5.
        File first = testFile("first.txt",
                              "<<<< one 2 shared\n5\n=== Int: 5\n>>>>\n"
                              + "<<<< two 3\n7\n=== Int: 8\n=== [50%] Int: 7\n>>>>\n");
        File second = testFile("second.txt", "<<<< three 4 shared\n1\n=== Int: 1\n>>>>\n");
        File report = new File(tmp.getRoot(), "report.txt");
        Properties settings = MainCLI.parseArgs(new String[] {
            "-o", report.getPath(), "--", first.getPath(), second.getPath() });
        HashMap<String, Double> scores = new HashMap<>();

        // The double cast is needed because the class literal has type Class<IntEcho>, not
        // Class<Interpreter>.
        MainCLI.evalTestFiles((Class<Interpreter>) (Class<?>) IntEcho.class, settings, scores);

        assertEquals(7.5, MainCLI.printReport(scores, settings), 1e-9);
        // Expects one line per key, with the score to two decimal places, in this order.
        assertEquals(Arrays.asList("shared, 6.00", "two, 1.50"), Files.readAllLines(report.toPath()));
    }

    @Test
    public void parseArgsTakesOptionValuesThenTheFiles() {
        // Expects -o to take the next argument even when it looks like an option, so -v becomes
        // the output file and verbose stays unset; the files after -- are each followed by a
        // newline.
        Properties p = MainCLI.parseArgs(new String[] { "-o", "-v", "--very-verbose", "--", "a", "b" });

        assertEquals("-v", p.getProperty(MainCLI.KEY_OUTPUT_FILE));
        assertNull(p.getProperty(MainCLI.KEY_VERBOSE));
        assertEquals("true", p.getProperty(MainCLI.KEY_VERY_VERBOSE));
        assertEquals("a\nb\n", p.getProperty(MainCLI.KEY_FILE_LIST));
    }

    @Test
    public void mainRefusesAnEvaluatorThatIsNotAnInterpreter() throws Exception {
        // Runs in a separate JVM on the same class path, because main ends the process; stderr is
        // merged so the message can be read from one stream.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                       "-cp", System.getProperty("java.class.path"),
                                       "lib3652.assess.MainCLI", "-e", "java.lang.String", "--")
            .redirectErrorStream(true).start();
        String out = new BufferedReader(new InputStreamReader(p.getInputStream()))
            .lines().collect(Collectors.joining("\n"));

        assertEquals(1, p.waitFor());
        assertTrue(out, out.contains("Interpreter class java.lang.String must implement Interpreter interface"));
    }
}
