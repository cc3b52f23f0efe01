/*
 * Holds one test case: the input fed to the interpreter, its weighted expected results, and the
 * name, maximum score and score key copied from a TC_Header. assessResult grades a Result against
 * every expected result and scales the best weighted match by the maximum score. MainCLI then adds
 * that score under the case's score key.
 */
package lib3652.assess;

import java.util.ArrayList;

import lib3652.util.Result;

/** A test case, which is a block of input text, and a list of possible results
 */

public class TestCase {
    private String name;
    private String inputText;
    private ArrayList<WtdExpectedResult> expectedList;
    private double maxScore;
    private String scoreKey;

    public TestCase(TC_Header hdr,
                    String input,
                    ArrayList<WtdExpectedResult> lst) {
        name = hdr.getName();
        inputText = input;
        // The list is stored, not copied, so addResult also changes the caller's list.
        expectedList = lst;
        maxScore = hdr.getValue();
        scoreKey = hdr.getScoreKey();
    }

    public TestCase(TC_Header hdr,
                    String input,
                    ExpectedResult expected) {
        // A single expected result is given the full weight of 100 percent.
        this(hdr, input, new ArrayList<WtdExpectedResult>());
        expectedList.add(new WtdExpectedResult(expected,100));
    }

    public String getName() {
        return name;
    }

    public String getScoreKey() {
        return scoreKey;
    }

    public double getMaxScore(){
        return maxScore;
    }

    public String getInput() {
        return inputText;
    }

    public ArrayList<WtdExpectedResult> getExpected() {
        return expectedList;
    }

    public void addResult(WtdExpectedResult wer) {
        expectedList.add(wer);
    }

    public void addResult(ExpectedResult er, int percentWt) {
        expectedList.add(new WtdExpectedResult(er, percentWt));
    }

    /**
     * Takes the best weighted match, not the sum. With weights 100 and 50 and a result that
     * matches only the second, scoreWt is 0.5, and a max score of 2 gives 1.0. An empty list, or
     * no match, scores 0.
     */
    public double assessResult(Result result) {
        double scoreWt = 0.0;
        for (WtdExpectedResult er : expectedList) {
            double s = er.checkResult(result);
            if (s > scoreWt) {
                scoreWt = s;
            }
        }
        return scoreWt * maxScore;
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(1024);
        result.append("Name:");
        result.append(name);
        result.append("\nValue:");
        result.append(maxScore);
        result.append("\nScore Key:");
        result.append(scoreKey);
        result.append("\nInput:\n");
        result.append(inputText);
        result.append("\n--- End of Input ---\n");
        result.append("Expected Results:\n");
        int i = 1;
        for (WtdExpectedResult er : expectedList) {
            result.append(i);
            result.append(": ");
            result.append(er.toString());
            result.append("\n");
            i++;
        }
        return result.toString();
    }


}
