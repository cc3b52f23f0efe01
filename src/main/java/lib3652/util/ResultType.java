/*
 * Names outcome kinds: lexer, parser or runtime errors, or value kinds.
 */
package lib3652.util;

public enum ResultType {
	ERROR_LEXER,
	ERROR_PARSER,
	ERROR_RUNTIME,
	V_STRING,
	V_INT,
	V_REAL,
	V_RANGE_DP,
	V_RANGE_EBARS,
	V_RANGE_OPEN,
	V_RANGE_CLOSED
}
