/*
 * Tests the test-file grammar, in which TC_Parser reads a TestLexer stream of cases: a <<<<
 * header, input lines, === expected results and a closing >>>>. The parse helper takes the
 * parser's value field as the list of cases, and the expected helper renders each weighted result
 * through toString. The tests cover the printout of Test_TC_Parser.main, every header and result
 * form, and the failures on broken text.
 */
package lib3652.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TC_ParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @SuppressWarnings("unchecked")
    private static ArrayList<TestCase> parse(String text) throws Exception {
        // The unchecked cast relies on the value of parse() being the case list.
        return (ArrayList<TestCase>) new TC_Parser(new TestLexer(new StringReader(text))).parse().value;
    }

    private static List<String> expected(TestCase tc) {
        List<String> results = new ArrayList<>();
        for (WtdExpectedResult er : tc.getExpected()) {
            results.add(er.toString());
        }
        return results;
    }

    @Test
    public void testTCParserPrintsEveryCase() throws IOException {
        File f = tmp.newFile("cases.txt");
        Files.write(f.toPath(), "<<<< a\n1\n=== Int: 1\n>>>>\n<<<< b 2 k\nx\n=== String: \"x\"\n>>>>\n"
                    .getBytes(StandardCharsets.UTF_8));
        // Captures System.out, and the finally block restores it so a throwing main cannot leave
        // it redirected for later tests.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Test_TC_Parser.main(new String[] { f.getPath() });
        } finally {
            System.setOut(stdout);
        }

        // Lines inside a case are expected to end with \n, but each case's block is expected to
        // end with the platform line separator.
        String nl = System.lineSeparator();
        // Case a has no value or key, so it is expected to print value 1.0 and its name as the
        // key.
        assertEquals("Name:a\nValue:1.0\nScore Key:a\nInput:\n1\n\n--- End of Input ---\n"
                     + "Expected Results:\n1: 100%: <V_INT>[1]\n" + nl
                     + "Name:b\nValue:2.0\nScore Key:k\nInput:\nx\n\n--- End of Input ---\n"
                     + "Expected Results:\n1: 100%: <V_STRING>[x]\n" + nl,
                     out.toString());
    }

    @Test
    public void parsesEveryHeaderWeightAndResultForm() throws Exception {
        // Covers a leading blank line, a \r\n line ending read back as \n, a line with only two =
        // kept as input, a ===== separator with the weight on one line and the indented result on
        // the next, and a quoted string with a space.
        ArrayList<TestCase> cases = parse(
            "\n<<<< full 3 key\nline one\r\n\n== not a separator >>>\n"
            + "=== Int: -4\n===== [50%]\n  Real: 2.5\n=== String: \"a b\"\n>>>>\n\n"
            + "<<<< scored 2\nx\n=== Range: 1.23, 2 dp\n=== Range: 1.0 +/- 0.5\n"
            + "=== Range: (0.0, 1.0)\n=== Range: [0.0, 1.0]\n>>>>\n"
            + "<<<< bare\ny\n=== Error: Lexer\n=== Error:Parser\n=== [10%] Error: Runtime\n>>>>");

        assertEquals(3, cases.size());
        TestCase full = cases.get(0);
        assertEquals("full", full.getName());
        assertEquals(3.0, full.getMaxScore(), 0);
        assertEquals("key", full.getScoreKey());
        assertEquals("line one\n\n== not a separator >>>\n", full.getInput());
        // Weights are expected to print padded to three characters, as in " 50%".
        assertEquals(Arrays.asList("100%: <V_INT>[-4]", " 50%: <V_REAL>[2.5]", "100%: <V_STRING>[a b]"),
                     expected(full));

        TestCase scored = cases.get(1);
        assertEquals(2.0, scored.getMaxScore(), 0);
        assertEquals("scored", scored.getScoreKey());
        // Range results are expected to print a null value, as error results do.
        assertEquals(Arrays.asList("100%: <V_RANGE_DP>[null]", "100%: <V_RANGE_EBARS>[null]",
                                   "100%: <V_RANGE_OPEN>[null]", "100%: <V_RANGE_CLOSED>[null]"),
                     expected(scored));

        TestCase bare = cases.get(2);
        // Without a value or a key, a case is expected to be worth 1.0 and to use its name as the
        // key.
        assertEquals(1.0, bare.getMaxScore(), 0);
        assertEquals("bare", bare.getScoreKey());
        // Error:Parser with no space after the colon is expected to parse too.
        assertEquals(Arrays.asList("100%: <ERROR_LEXER>[null]", "100%: <ERROR_PARSER>[null]",
                                   " 10%: <ERROR_RUNTIME>[null]"),
                     expected(bare));
    }

    @Test
    public void brokenFilesThrow() throws Exception {
        try {
            // An unknown character such as @ is expected to raise an IOException, while a case
            // missing >>>> only needs to raise some Exception.
            parse("<<<< a\n1\n=== Int: 1 @\n>>>>\n");
            fail("an unknown character was read");
        } catch (IOException expected) {
        }
        try {
            parse("<<<< a\n1\n=== Int: 1\n");
            fail("a case without >>>> was read");
        } catch (Exception expected) {
        }
    }
}
