package lib3652.assess;

/** Defines a command line switch
 * It has:
 *  - a short form
 *  - a long form
 *  - a key with which to store the value in the properties
 *  - a flag for whether it has an arg
 *  - a string documenting what the switch does
 */
public class Option {

    String shortFlag;
    String longFlag;
    String propertyKey;
    boolean hasArg;
    String docString;

    /**
     * Either flag may be null, and usage and parseArgs skip null flags. hasArg means the following
     * argument is the value stored under key.
     */
    public Option(String sf, String lf, String key, boolean arg, String doc) {
        shortFlag = sf;
        longFlag = lf;
        propertyKey = key;
        hasArg = arg;
        docString = doc;
    }

    // Option without an arg
    public Option(String sf, String lf, String doc) {
        // Leaves the property key null, and the switch takes no argument.
        this(sf, lf, null, false, doc);
    }

    /**
     * A switch with no argument is stored as "true" under key when present.
     */
    public Option (String sf, String lf, String key, String doc) {
        this(sf, lf, key, false, doc);
    }

    public String getShort() {
        return shortFlag;
    }

    public String getLong() {
        return longFlag;
    }

    public String getKey() {
        return propertyKey;
    }

    public boolean hasArg() {
        return hasArg;
    }

    public String getDocString() {
        return docString;
    }
}
