/*
 * Tests ExpectedResult range checks and TestCase scoring by building expected results directly.
 * The accepts helper wraps a value as a V_REAL and counts a check result of exactly 1.0 as
 * acceptance.
 */
package lib3652.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import lib3652.util.Result;
import lib3652.util.ResultType;

public class ExpectedResultTest {

    private static boolean accepts(ResultType range, double first, double second, double val) {
        return new ExpectedResult(range, first, second).checkResult(new Result(ResultType.V_REAL, val)) == 1.0;
    }

    @Test
    public void rangesAcceptTheirWindowOnly() {
        // The cases expect a value rounded to the given decimal places to pass: with 1.23 at 2
        // places, 1.236 and 1.224 fail.
        assertTrue(accepts(ResultType.V_RANGE_DP, 1.23, 2, 1.23));
        assertTrue(accepts(ResultType.V_RANGE_DP, 1.239, 2, 1.239));
        assertFalse(accepts(ResultType.V_RANGE_DP, 1.23, 2, 1.236));
        assertFalse(accepts(ResultType.V_RANGE_DP, 1.23, 2, 1.224));

        // Centre 1.0 with half-width 0.5: both ends, 0.5 and 1.5, pass, while 1.51 fails.
        assertTrue(accepts(ResultType.V_RANGE_EBARS, 1.0, 0.5, 0.5));
        assertTrue(accepts(ResultType.V_RANGE_EBARS, 1.0, 0.5, 1.5));
        assertFalse(accepts(ResultType.V_RANGE_EBARS, 1.0, 0.5, 1.51));

        // The open range is expected to reject both ends and the closed range to accept them.
        assertFalse(accepts(ResultType.V_RANGE_OPEN, 0.0, 1.0, 0.0));
        assertFalse(accepts(ResultType.V_RANGE_OPEN, 0.0, 1.0, 1.0));
        assertTrue(accepts(ResultType.V_RANGE_OPEN, 0.0, 1.0, 0.5));
        assertTrue(accepts(ResultType.V_RANGE_CLOSED, 0.0, 1.0, 0.0));
        assertTrue(accepts(ResultType.V_RANGE_CLOSED, 0.0, 1.0, 1.0));
    }

    @Test
    public void assessResultScoresTheBestWeightedMatch() {
        TestCase tc = new TestCase(new TC_Header("t", 4), "7", new ArrayList<WtdExpectedResult>());
        tc.addResult(new ExpectedResult(7), 100);
        tc.addResult(new ExpectedResult(ResultType.V_RANGE_CLOSED, 6.0, 8.0), 50);
        tc.addResult(new ExpectedResult(ResultType.V_RANGE_OPEN, 6.0, 8.0), 25);

        // A case worth 4: V_INT 7 meets the exact result at 100% for 4.0; V_REAL 7.0 is expected
        // to score 2.0, the 50% closed range, not the 25% open one; a string matches nothing.
        assertEquals(4.0, tc.assessResult(new Result(ResultType.V_INT, 7)), 1e-9);
        assertEquals(2.0, tc.assessResult(new Result(ResultType.V_REAL, 7.0)), 1e-9);
        assertEquals(0.0, tc.assessResult(new Result(ResultType.V_STRING, "7")), 0);
    }
}
