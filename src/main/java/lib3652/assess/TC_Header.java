/*
 * Header of one test case: its name, its maximum score (1 when none is given) and the key its
 * score is summed under, which defaults to the name.
 */
package lib3652.assess;

public class TC_Header {
    private String name;
    private int value;
    private String scoreKey;


    public TC_Header(String name, int value, String scoreKey) {
        this.name = name;
        this.value = value;
        this.scoreKey = scoreKey;
    }

    public TC_Header(String name, int value) {
        this(name, value, name);
    }

    public TC_Header(String name) {
        this(name, 1, name);
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getScoreKey() {
        return scoreKey;
    }

}
