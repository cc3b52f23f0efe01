/*
 * Scales the 0 or 1 score of an ExpectedResult by a weight percent, so a match at weight 50 scores
 * 0.5.
 */
package lib3652.assess;

import lib3652.util.Result;

/** Holds a weighted possible outcome.
 * Weight is expressed as % of 1.0
 */
public class WtdExpectedResult{
    ExpectedResult expected;
    int weightPercent;

    public WtdExpectedResult(ExpectedResult er, int wt) {
        expected = er;
        weightPercent = wt;
    }

    public double checkResult(Result r) {
        return expected.checkResult(r) * weightPercent/100.0;
    }
    
    @Override
    public String toString() {
        return String.format("%3d%%: %s", weightPercent, expected.toString());
    }
}
