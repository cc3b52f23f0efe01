/*
 * Reads the whole input, then answers text wrapped in double quotes as a V_STRING without its
 * quotes, or sums whitespace-separated numbers. A sum of words that all parse as int is a V_INT,
 * and a sum with any other number is a V_REAL. Empty input gives ERROR_PARSER, the first word that
 * is no number gives ERROR_LEXER carrying that word, and a read failure gives ERROR_RUNTIME with
 * its message.
 */
import java.io.IOException;
import java.io.Reader;

import lib3652.util.Interpreter;
import lib3652.util.Result;
import lib3652.util.ResultType;

/**
 * An example Interpreter for trying the harness. Input in double quotes is a string; any other
 * input is a list of numbers to sum.
 */
public class SumInterpreter implements Interpreter {
    /**
     * Only turns on printing each word as it is summed.
     */
    private boolean verbose = false;

    public Result run(Reader in) {
        StringBuilder text = new StringBuilder();
        try {
            int c;
            // Reads one char at a time until read returns -1 at end of stream.
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
        } catch (IOException ioe) {
            return new Result(ResultType.ERROR_RUNTIME, ioe.getMessage());
        }

        String input = text.toString().trim();
        // The length check keeps a lone quote, which both starts and ends with a quote, from
        // reaching substring(1, 0); for example, "ab" in quotes gives ab.
        if (input.length() >= 2 && input.startsWith("\"") && input.endsWith("\"")) {
            return new Result(ResultType.V_STRING, input.substring(1, input.length() - 1));
        }
        if (input.isEmpty()) {
            return new Result(ResultType.ERROR_PARSER, null);
        }

        // Both sums are kept side by side so the result type can be chosen after the loop.
        int intSum = 0;
        double realSum = 0.0;
        boolean allInts = true;
        // The input is trimmed, so the split yields no leading empty word.
        for (String word : input.split("\\s+")) {
            if (verbose) {
                System.out.println("word: " + word);
            }
            try {
                int n = Integer.parseInt(word);
                intSum += n;
                realSum += n;
            } catch (NumberFormatException notInt) {
                try {
                    realSum += Double.parseDouble(word);
                    allInts = false;
                } catch (NumberFormatException notNumber) {
                    return new Result(ResultType.ERROR_LEXER, word);
                }
            }
        }
        if (allInts) {
            return new Result(ResultType.V_INT, intSum);
        }
        return new Result(ResultType.V_REAL, realSum);
    }

    public void setVerbose(boolean b) {
        verbose = b;
    }
}
