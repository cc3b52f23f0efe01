/*
 * Integer codes for the terminal symbols of the test-case grammar, together with their printable
 * names.
 */
package lib3652.assess;

/** Symbols of the grammar
 */
public class sym {
    /**
     * EOF and error take codes 0 and 1; the grammar's own terminals are numbered from 2 up to 29.
     */
    public static final int EOF = 0;
    public static final int error = 1;
    public static final int START = 2;
    public static final int STOP = 3;
    public static final int SEP = 4;
    public static final int COLON = 5;
    public static final int COMMA = 6;
    public static final int LPAREN = 7;
    public static final int RPAREN = 8;
    public static final int LBRACKET = 9;
    public static final int RBRACKET = 10;
    public static final int ERROR_LEXER = 11;
    public static final int ERROR_PARSER = 12;
    public static final int ERROR_RUNTIME = 13;
    
    public static final int STR_TYPE = 14;
    public static final int INT_TYPE = 15;
    public static final int REAL_TYPE = 16;
    public static final int RANGE_TYPE = 17;

    public static final int DP = 18;
    public static final int PM = 19;
    public static final int PERCENT = 20;
    public static final int VALUE = 21;
    public static final int ID = 22;
    public static final int TYPE = 23;
    public static final int ERROR = 24;
    public static final int INT = 25;
    public static final int REAL = 26;
    public static final int STRING = 27;
    public static final int LINE = 28;
    public static final int NL = 29;

    /**
     * Indexed by symbol code, so the order must follow the constants exactly. For example,
     * terminalNames[COLON] is "COLON" because COLON is 5. Adding a symbol means adding both its
     * constant and its name at the matching position.
     */
    public static final String [] terminalNames = 
        { "EOF",
          "error",
          "START",
          "STOP",
          "SEP",
          "COLON",
          "COMMA",
          "LPAREN",
          "RPAREN",
          "LBRACKET",
          "RBRACKET",
          "ERROR_LEXER",
          "ERROR_PARSER",
          "ERROR_RUNTIME",
          "STR_TYPE",
          "INT_TYPE",
          "REAL_TYPE",
          "RANGE_TYPE",
          "DP",
          "PM",
          "PERCENT",
          "VALUE",
          "ID",
          "TYPE",
          "ERROR",
          "INT",
          "REAL",
          "STRING",
          "LINE",
          "NL"
        };

}
