package lib3652.util;

/**
 * The value type of MainCLI.keyScores; nothing uses a member of it yet.
 */
public class Rational {
}
