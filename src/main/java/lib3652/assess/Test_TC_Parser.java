/*
 * Parses the test-case file named by the first argument and prints each TestCase it yields, which
 * checks a file's format without running an interpreter. Read and parse errors print only their
 * message.
 */
package lib3652.assess;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class Test_TC_Parser {

    public static void main(String[] args) {
        // the first arg is the test case file to parse

        String filename = args[0];
        try (FileReader freader = new FileReader(filename)) {
            TC_Parser parser = new TC_Parser(new TestLexer(freader));
            ArrayList<TestCase> testCases  =
                (ArrayList<TestCase>) parser.parse().value;

            for (TestCase tc : testCases) {
                System.out.println(tc);
            }
        } catch (IOException ioe) {
            System.err.println(ioe.getMessage());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }
}
