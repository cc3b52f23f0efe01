/*
 * Parses a text description of test cases into a list of TestCase objects, each made of a header
 * (an id, an optional weight and an optional skip value), input text built up line by line, and a
 * list of weighted expected results. The lr_parser base class drives the parse. It pulls tokens
 * through scan(), which reads from the TestLexer given at construction, and looks up shift and
 * reduce moves in the three packed tables. On each reduce it calls do_action, which hands the
 * production number to ParserActions. Each action reads the values of the production's right-hand
 * symbols at fixed offsets below the stack top and wraps its result in a new symbol. Lists and the
 * input text are built left-recursively, with one object grown in place across reductions, and the
 * start production ends the parse with the finished list.
 */
package lib3652.assess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;

import java_cup.runtime.ComplexSymbolFactory;
import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.SymbolFactory;
import java_cup.runtime.lr_parser;

import lib3652.util.ResultType;

public class TC_Parser extends java_cup.runtime.lr_parser {

  /**
   * Gives the runtime the class holding the terminal symbol constants that the lexer's tokens are
   * numbered by.
   */
  public final Class getSymbolContainer() {
    return sym.class;
  }

  /** Default constructor. */
  @Deprecated
  public TC_Parser() {
    super();
  }

  /** Constructor which sets the default scanner. */
  @Deprecated
  public TC_Parser(Scanner s) {
    super(s);
  }

  /** Constructor which sets the default scanner and factory. */
  public TC_Parser(Scanner s, SymbolFactory sf) {
    super(s, sf);
  }

  /** Production table. */
  protected static final short[][] productionTable = unpackFromStrings(new String[] {
    "\000\033\000\002\002\004\000\002\002\004\000\002\002" +
    "\003\000\002\004\006\000\002\004\005\000\002\004\004" +
    "\000\002\003\006\000\002\011\003\000\002\011\007\000" +
    "\002\006\005\000\002\006\003\000\002\005\004\000\002" +
    "\005\004\000\002\005\003\000\002\005\003\000\002\010" +
    "\003\000\002\010\003\000\002\010\003\000\002\007\003" +
    "\000\002\007\005\000\002\007\005\000\002\007\005\000" +
    "\002\007\010\000\002\007\007\000\002\007\011\000\002" +
    "\007\011\000\002\012\002" });

  /**
   * Access to production table.
   *
   * @see lr_parser#production_table()
   */
  @Override
  public short[][] production_table() {
    // Each packed row gives a production's left-hand nonterminal and right-hand length, and the
    // base parser pops that many stack entries on a reduce; rows line up with the action numbers
    // handled in ParserActions.
    return productionTable;
  }

  /** Parse-action table. */
  protected static final short[][] actionTable = unpackFromStrings(new String[] {
    "\000\070\000\004\004\007\001\002\000\006\002\072\004" +
    "\007\001\002\000\006\002\uffff\004\uffff\001\002\000\006" +
    "\036\015\037\014\001\002\000\004\030\010\001\002\000" +
    "\010\033\011\036\ufffc\037\ufffc\001\002\000\010\030\012" +
    "\036\ufffd\037\ufffd\001\002\000\006\036\ufffe\037\ufffe\001" +
    "\002\000\012\005\uffe7\006\uffe7\036\020\037\016\001\002" +
    "\000\012\005\ufff4\006\ufff4\036\ufff4\037\ufff4\001\002\000" +
    "\012\005\ufff3\006\ufff3\036\ufff3\037\ufff3\001\002\000\012" +
    "\005\ufff5\006\ufff5\036\ufff5\037\ufff5\001\002\000\006\005" +
    "\024\006\022\001\002\000\012\005\ufff6\006\ufff6\036\ufff6" +
    "\037\ufff6\001\002\000\006\005\ufff7\006\ufff7\001\002\000" +
    "\022\013\065\015\ufffa\016\ufffa\017\ufffa\020\ufffa\021\ufffa" +
    "\022\ufffa\023\ufffa\001\002\000\020\015\032\016\030\017" +
    "\031\020\026\021\027\022\034\023\033\001\002\000\006" +
    "\002\ufffb\004\ufffb\001\002\000\006\005\uffef\006\uffef\001" +
    "\002\000\004\007\063\001\002\000\004\007\061\001\002" +
    "\000\006\005\ufff1\006\ufff1\001\002\000\006\005\ufff0\006" +
    "\ufff0\001\002\000\006\005\ufff2\006\ufff2\001\002\000\004" +
    "\007\040\001\002\000\004\007\036\001\002\000\006\005" +
    "\ufff8\006\ufff8\001\002\000\004\034\037\001\002\000\006" +
    "\005\uffec\006\uffec\001\002\000\010\011\042\013\043\034" +
    "\041\001\002\000\006\010\054\025\055\001\002\000\004" +
    "\034\050\001\002\000\004\034\044\001\002\000\004\010" +
    "\045\001\002\000\004\034\046\001\002\000\004\014\047" +
    "\001\002\000\006\005\uffe8\006\uffe8\001\002\000\004\010" +
    "\051\001\002\000\004\034\052\001\002\000\004\012\053" +
    "\001\002\000\006\005\uffe9\006\uffe9\001\002\000\004\033" +
    "\057\001\002\000\004\034\056\001\002\000\006\005\uffea" +
    "\006\uffea\001\002\000\004\024\060\001\002\000\006\005" +
    "\uffeb\006\uffeb\001\002\000\004\033\062\001\002\000\006" +
    "\005\uffed\006\uffed\001\002\000\004\035\064\001\002\000" +
    "\006\005\uffee\006\uffee\001\002\000\004\033\066\001\002" +
    "\000\004\026\067\001\002\000\004\014\070\001\002\000" +
    "\020\015\ufff9\016\ufff9\017\ufff9\020\ufff9\021\ufff9\022\ufff9" +
    "\023\ufff9\001\002\000\006\002\001\004\001\001\002\000" +
    "\004\002\000\001\002" });

  /**
   * Access to parse-action table.
   *
   * @see lr_parser#action_table()
   */
  @Override
  public short[][] action_table() {
    // For each parser state, pairs lookahead symbols with a shift or reduce move; a lookahead with
    // no entry sends the base parser into syntax_error and its error recovery.
    return actionTable;
  }

  /** {@code reduce_goto} table. */
  protected static final short[][] reduceTable = unpackFromStrings(new String[] {
    "\000\070\000\010\002\003\003\004\004\005\001\001\000" +
    "\006\003\070\004\005\001\001\000\002\001\001\000\004" +
    "\005\012\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\006\006\016\012\020" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\004\011\022\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\006\007\034\010\024\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001" });
   
  /** Instance of action encapsulation class. */
  protected ParserActions actionObject;
  
  /**
   * Access to {@code reduce_goto} table.
   *
   * @see lr_parser#reduce_table()
   */
  
  @Override
  public short[][] reduce_table() {
    // After a reduce, maps the uncovered state and the reduced nonterminal's index (the number
    // passed to newSymbol in each action) to the next state, so those indices must agree with this
    // table.
    return reduceTable;
  }

  /** Action encapsulation object initializer. */
  @Override
  protected void init_actions() {
    // The base parser calls this at the start of each parse, so actionObject is set before any
    // do_action call.
    actionObject = new ParserActions(this);
  }

  /**
   * Invoke a user supplied parse action.
   *
   * @see lr_parser#do_action(int, java_cup.runtime.lr_parser, java.util.Stack, int)
   */
  @Override
  public Symbol do_action(int actNum, lr_parser parser, Stack stack, int top) throws java.lang.Exception {
    /* call code in generated class */
    return actionObject.doAction(actNum, parser, stack, top);
  }

  /** Indicates start state. */
  @Override
  public int start_state() {
    // Parsing starts in state 0, the row the action table's first entry describes.
    return 0;
  }

  /** Indicates start production. */
  @Override
  public int start_production() {
    // Production 1 is the $START rule; reducing it in action case 1 calls done_parsing and ends
    // the loop.
    return 1;
  }

  /** Indicates end-of-file symbol. */
  @Override
  public int EOF_sym() {
    // Token number 0 marks end of input, the lookahead that lets $START reduce.
    return 0;
  }

  /** Indicates error symbol. */
  @Override
  public int error_sym() {
    // Token number 1 is the error symbol that the base parser's recovery shifts in place of bad
    // input.
    return 1;
  }

  /** User initialization code. */
  @Override
  public void user_init() throws java.lang.Exception {

  }

  /** Scan to get the next Symbol. */
  @Override
  public Symbol scan() throws java.lang.Exception {
    try {
      // Uses the lexer field, which only the TestLexer constructor sets, so parsers made with the
      // other constructors have no lexer here.
      return lexer.next_token ();
    }
    catch (IOException ioe) {
      // Reports the lexer's current line and character position before the message, so the failure
      // can be located in the input.
      System.out.println ("Line " + lexer.getLine() + ", pos " + lexer.getChar() + ": Unrecognised token");
      System.out.println (ioe.getMessage());
      // Rethrows after printing, so an unreadable token aborts the whole parse instead of entering
      // error recovery.
      throw ioe;
    }
  }

  /*----------------------------------------------------------------------------*
   *  User-defined fields, constructors and methods.                            *
   *----------------------------------------------------------------------------*/

  TestLexer lexer;
  
  /**
   * The preferred way to build this parser: the lexer serves both as the base parser's Scanner and
   * as the source of positions for error messages.
   */
  public TC_Parser(TestLexer l) {
    // Every action casts stack entries to ComplexSymbol to read xleft and xright, so both this
    // factory's nonterminals and the lexer's tokens must be ComplexSymbols or those casts throw
    // ClassCastException.
    super(l, new ComplexSymbolFactory());
    this.lexer = l;
  }

  /**
   * Prints only the message; the info argument, the offending token when called from syntax_error,
   * is ignored here.
   */
  @Override
  public void report_error(String message, Object info) {
    System.err.println (message);
  }

  /**
   * Writes the position prefix without a newline, then report_error finishes that line with the
   * message, then a second line shows the token and the lexer's current text; changing the order
   * would split or scramble the report.
   */
  @Override
  public void syntax_error(Symbol cur_token) {
    System.err.print ("Line " + lexer.getLine() + " near char " + lexer.getChar() + ": ");
    report_error ("Syntax error", cur_token);
    System.err.println ("Encountered " + cur_token + " just before: " + lexer.getText());
  }

  /** Class encapsulating parser actions. */
  class ParserActions {

    /** Parser reference. */
    private final TC_Parser parser;

    /** Constructor. */
    ParserActions(TC_Parser parser) {
      // Kept so the actions can reach this parser's symbol factory when building result symbols.
      this.parser = parser;
    }

    /**
     * The switch covers action numbers 0 to 26, one per production row. In each case the
     * production's last symbol is stack.peek(), the one before it is elementAt(top-1), and so on,
     * and the new symbol spans from its first right-hand symbol to peek().
     */
    public final Symbol doActionPart00000000(
      int                        actNum,
      lr_parser                  lrParser,
      Stack                      stack,
      int                        top
      )
    throws java.lang.Exception
      {
      switch (actNum) {
        
        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 0: // tcList: append a test case
        { ArrayList<TestCase>   RESULT = null;
          	// The list so far sits one below the stack top and the new test case sits on top; the
          	// location values read here are never used.
          	ComplexSymbolFactory.Location lstxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location lstxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		ArrayList<TestCase> lst = (ArrayList<TestCase>) ((Symbol) stack.elementAt(top-1)).value;
		
		ComplexSymbolFactory.Location tcxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location tcxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		TestCase tc = (TestCase) ((Symbol) stack.peek()).value;
		
		 // Appends to the same ArrayList made in case 2, so one list object grows through the
		 // whole file; for three test cases it is created once and extended twice.
		 lst.add(tc);RESULT = lst;;
          // Nonterminal index 0 is the list; its span runs from the list symbol to the newest test
          // case.
          return parser.getSymbolFactory().newSymbol("tcList", 0, ((Symbol)stack.elementAt(top-1)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 1: // $START ::= tcList EOF
        { Object   RESULT = null;
          	ComplexSymbolFactory.Location start_valxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location start_valxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		// The test case list is one below the top, and the top entry is the end-of-file token.
		ArrayList<TestCase> startVal = (ArrayList<TestCase>) ((Symbol) stack.elementAt(top-1)).value;
		
		RESULT = startVal;
          // Stops the base parser's loop; the symbol returned here carries the list as its value,
          // which is what parse() returns to the caller.
          lrParser.done_parsing();
          return parser.getSymbolFactory().newSymbol("$START", 0, ((Symbol)stack.elementAt(top-1)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 2: // tcList: single test case
        { ArrayList<TestCase>   RESULT = null;
          	ComplexSymbolFactory.Location tcxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location tcxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		TestCase tc = (TestCase) ((Symbol) stack.peek()).value;
		
		 // The first test case in the input starts a fresh list that later reductions of case 0
		 // extend.
		 RESULT = new ArrayList<TestCase>(); RESULT.add(tc); 
          return parser.getSymbolFactory().newSymbol("tcList", 0, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 3: // header: id, weight and skip value
        { TC_Header   RESULT = null;
          	// Four right-hand symbols: an unread leading token at top-3, then the id, the weight
          	// and the skip string; the span starts at that leading token.
          	ComplexSymbolFactory.Location idxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xleft;
		ComplexSymbolFactory.Location idxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xright;
		String id = (String) ((Symbol) stack.elementAt(top-2)).value;
		
		ComplexSymbolFactory.Location vxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location vxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		Integer v = (Integer) ((Symbol) stack.elementAt(top-1)).value;
		
		ComplexSymbolFactory.Location skxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location skxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		String sk = (String) ((Symbol) stack.peek()).value;
		
		 // With three values supplied, the id, weight and skip are all recorded; cases 4 and 5 use
		 // the shorter constructors.
		 RESULT = new TC_Header(id, v, sk); 
          return parser.getSymbolFactory().newSymbol("header", 2, ((Symbol)stack.elementAt(top-3)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 4: // header: id and weight
        { TC_Header   RESULT = null;
          	// Three right-hand symbols, leading token at top-2, then the id and the weight.
          	ComplexSymbolFactory.Location idxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location idxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		String id = (String) ((Symbol) stack.elementAt(top-1)).value;
		
		ComplexSymbolFactory.Location vxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location vxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		Integer v = (Integer) ((Symbol) stack.peek()).value;
		
		 RESULT = new TC_Header(id, v);
          return parser.getSymbolFactory().newSymbol("header", 2, ((Symbol)stack.elementAt(top-2)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 5: // header: id only
        { TC_Header   RESULT = null;
          	// Two right-hand symbols, the leading token and the id; no weight or skip value is
          	// passed.
          	ComplexSymbolFactory.Location idxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location idxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		String id = (String) ((Symbol) stack.peek()).value;
		
		 RESULT = new TC_Header(id);
          return parser.getSymbolFactory().newSymbol("header", 2, ((Symbol)stack.elementAt(top-1)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 6: // tcase: header, input and result list
        { TestCase   RESULT = null;
          	// Four right-hand symbols: header at top-3, input text at top-2, result list at top-1
          	// and a closing symbol on top whose value is not read.
          	ComplexSymbolFactory.Location hxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xleft;
		ComplexSymbolFactory.Location hxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xright;
		TC_Header h = (TC_Header) ((Symbol) stack.elementAt(top-3)).value;
		
		ComplexSymbolFactory.Location bxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xleft;
		ComplexSymbolFactory.Location bxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xright;
		StringBuilder b = (StringBuilder) ((Symbol) stack.elementAt(top-2)).value;
		
		ComplexSymbolFactory.Location lxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location lxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		ArrayList<WtdExpectedResult> l = (ArrayList<WtdExpectedResult>) ((Symbol) stack.elementAt(top-1)).value;
		
		 // The StringBuilder is turned into an immutable String here, so later appends to the
		 // builder cannot change this test case.
		 RESULT = new TestCase(h, b.toString(), l); 
          return parser.getSymbolFactory().newSymbol("tcase", 1, ((Symbol)stack.elementAt(top-3)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 7: // default weight
        { Integer   RESULT = null;
           // Empty production, so nothing is popped and the position comes from the symbol already
           // on top; a weight that is left out counts as 100.
           RESULT = 100; 
          return parser.getSymbolFactory().newSymbol("", 7, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 8: // explicit weight
        { Integer   RESULT = null;
          	ComplexSymbolFactory.Location pxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xleft;
		ComplexSymbolFactory.Location pxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xright;
		// Five right-hand symbols spanning top-4 to top, with the number in the middle at top-2,
		// so the tokens around it only frame the value.
		Integer p = (Integer) ((Symbol) stack.elementAt(top-2)).value;
		
		RESULT = p;
          return parser.getSymbolFactory().newSymbol("", 7, ((Symbol)stack.elementAt(top-4)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 9: // resultList: append a weighted result
        { ArrayList<WtdExpectedResult>   RESULT = null;
          	ComplexSymbolFactory.Location lxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xleft;
		ComplexSymbolFactory.Location lxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xright;
		// Three right-hand symbols: the list so far, its weight and the result. For example, a
		// weight of 50 and a result r add WtdExpectedResult(r, 50).
		ArrayList<WtdExpectedResult> l = (ArrayList<WtdExpectedResult>) ((Symbol) stack.elementAt(top-2)).value;
		
		ComplexSymbolFactory.Location wxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location wxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		Integer w = (Integer) ((Symbol) stack.elementAt(top-1)).value;
		
		ComplexSymbolFactory.Location rxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location rxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		ExpectedResult r = (ExpectedResult) ((Symbol) stack.peek()).value;
		
		 // Grows the list begun empty in case 10, so the weighted results keep input order.
		 l.add(new WtdExpectedResult(r, w)); RESULT = l; 
          return parser.getSymbolFactory().newSymbol("resultList", 4, ((Symbol)stack.elementAt(top-2)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 10: // resultList: empty
        { ArrayList<WtdExpectedResult>   RESULT = null;
           // The result list always starts empty, so a test case with no results still gets a
           // non-null list.
           RESULT = new ArrayList<WtdExpectedResult>(); 
          return parser.getSymbolFactory().newSymbol("resultList", 4, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 11: // input: append a line
        { StringBuilder   RESULT = null;
          	ComplexSymbolFactory.Location bxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location bxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		// Appends one line token's text to the builder begun in case 13 or 14, so the text keeps
		// token order.
		StringBuilder b = (StringBuilder) ((Symbol) stack.elementAt(top-1)).value;
		
		ComplexSymbolFactory.Location lxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location lxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		String l = (String) ((Symbol) stack.peek()).value;
		
		 // No separator is added between tokens; only the newline tokens (case 12) supply line
		 // breaks, so lines "a", newline, "b" give "a" then the newline text then "b".
		 b.append(l); RESULT = b; 
          return parser.getSymbolFactory().newSymbol("input", 3, ((Symbol)stack.elementAt(top-1)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 12: // input: append a newline
        { StringBuilder   RESULT = null;
          	ComplexSymbolFactory.Location bxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location bxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		StringBuilder b = (StringBuilder) ((Symbol) stack.elementAt(top-1)).value;
		
		ComplexSymbolFactory.Location nlxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location nlxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		String nl = (String) ((Symbol) stack.peek()).value;
		
		 // Appends the newline token's own text, not a fixed line break.
		 b.append(nl); RESULT = b; 
          return parser.getSymbolFactory().newSymbol("input", 3, ((Symbol)stack.elementAt(top-1)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 13: // input: starts with a newline
        { StringBuilder   RESULT = null;
          	ComplexSymbolFactory.Location nlxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location nlxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		String nl = (String) ((Symbol) stack.peek()).value;
		
		 // Input that opens with a newline token starts the builder with that token's text.
		 RESULT = new StringBuilder(); RESULT.append(nl); 
          return parser.getSymbolFactory().newSymbol("input", 3, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 14: // input: starts with a line
        { StringBuilder   RESULT = null;
          	ComplexSymbolFactory.Location lxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location lxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		String l = (String) ((Symbol) stack.peek()).value;
		
		 // Input that opens with a line token starts the builder with that line.
		 RESULT = new StringBuilder(); RESULT.append(l); 
          return parser.getSymbolFactory().newSymbol("input", 3, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 15: // error_res: lexer error
        { ResultType   RESULT = null;
           // Cases 15 to 17 each turn one single-token error kind into its ResultType; case 18
           // wraps that value in an ExpectedResult.
           RESULT = ResultType.ERROR_LEXER; 
          return parser.getSymbolFactory().newSymbol("error_res", 6, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 16: // error_res: parser error
        { ResultType   RESULT = null;
           RESULT = ResultType.ERROR_PARSER; 
          return parser.getSymbolFactory().newSymbol("error_res", 6, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 17: // error_res: runtime error
        { ResultType   RESULT = null;
           RESULT = ResultType.ERROR_RUNTIME; 
          return parser.getSymbolFactory().newSymbol("error_res", 6, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 18: // result ::= error_res
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location exleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location exright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		ResultType e = (ResultType) ((Symbol) stack.peek()).value;
		
		 // An error result carries only its type; the second argument is passed as null.
		 RESULT = new ExpectedResult(e, null); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.peek()), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 19: // result: string value
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location sxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location sxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		// The string value is on top; the span starts two entries down, so the production is three
		// symbols with two unread leading tokens.
		String s = (String) ((Symbol) stack.peek()).value;
		
		 RESULT = new ExpectedResult(s); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-2)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 20: // result: integer value
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location valxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location valxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		Integer val = (Integer) ((Symbol) stack.peek()).value;
		
		 // Unboxes the integer, so the int constructor of ExpectedResult is chosen over the string
		 // and double forms.
		 RESULT = new ExpectedResult(val.intValue()); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-2)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 21: // result: floating-point value
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location valxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location valxright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		Double val = (Double) ((Symbol) stack.peek()).value;
		
		 // Unboxes to double, picking the floating-point constructor; the layout matches cases 19
		 // and 20.
		 RESULT = new ExpectedResult(val.doubleValue()); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-2)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 22: // result: value to a number of decimal places
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location valxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xleft;
		ComplexSymbolFactory.Location valxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xright;
		// Six right-hand symbols from top-5 to top: the value is at top-3 and the digit count at
		// top-1, with tokens around them.
		Double val = (Double) ((Symbol) stack.elementAt(top-3)).value;
		
		ComplexSymbolFactory.Location dxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location dxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		Integer d = (Integer) ((Symbol) stack.elementAt(top-1)).value;
		
		 // For example, a value of 3.14159 with a count of 2 gives a V_RANGE_DP result holding
		 // 3.14159 and 2; how the count is applied is up to ExpectedResult.
		 RESULT = new ExpectedResult(ResultType.V_RANGE_DP, val.doubleValue(), d.intValue()); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-5)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 23: // result: value with error bars
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location valxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xleft;
		ComplexSymbolFactory.Location valxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-2)).xright;
		// Five right-hand symbols from top-4 to top: the central value at top-2 and the error
		// margin on top.
		Double val = (Double) ((Symbol) stack.elementAt(top-2)).value;
		
		ComplexSymbolFactory.Location exleft = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xleft;
		ComplexSymbolFactory.Location exright = ((ComplexSymbolFactory.ComplexSymbol)stack.peek()).xright;
		Double e = (Double) ((Symbol) stack.peek()).value;
		
		 // For example, a value of 10.0 with a margin of 0.5 gives a V_RANGE_EBARS result holding
		 // 10.0 and 0.5.
		 RESULT = new ExpectedResult(ResultType.V_RANGE_EBARS, val.doubleValue(), e.doubleValue()); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-4)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 24: // result: open range
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location minxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xleft;
		ComplexSymbolFactory.Location minxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xright;
		// Seven right-hand symbols from top-6 to top: the lower bound at top-3 and the upper at
		// top-1. Cases 24 and 25 read the same offsets and differ only in the ResultType.
		Double min = (Double) ((Symbol) stack.elementAt(top-3)).value;
		
		ComplexSymbolFactory.Location maxxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location maxxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		Double max = (Double) ((Symbol) stack.elementAt(top-1)).value;
		
		 // The bounds are passed in the order they appear; the order is not checked, so a minimum
		 // above the maximum is stored as given.
		 RESULT = new ExpectedResult(ResultType.V_RANGE_OPEN, min.doubleValue(), max.doubleValue()); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-6)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 25: // result: closed range
        { ExpectedResult   RESULT = null;
          	ComplexSymbolFactory.Location minxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xleft;
		ComplexSymbolFactory.Location minxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-3)).xright;
		Double min = (Double) ((Symbol) stack.elementAt(top-3)).value;
		
		ComplexSymbolFactory.Location maxxleft = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xleft;
		ComplexSymbolFactory.Location maxxright = ((ComplexSymbolFactory.ComplexSymbol)stack.elementAt(top-1)).xright;
		Double max = (Double) ((Symbol) stack.elementAt(top-1)).value;
		
		 // Same layout as case 24 but marked V_RANGE_CLOSED; which endpoints count as inside is
		 // decided by ExpectedResult.
		 RESULT = new ExpectedResult(ResultType.V_RANGE_CLOSED, min.doubleValue(), max.doubleValue()); 
          return parser.getSymbolFactory().newSymbol("result", 5, ((Symbol)stack.elementAt(top-6)), ((Symbol)stack.peek()), RESULT);
        }

        /*. . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .*/
        case 26: // empty symbol
        { Object   RESULT = null;
          // Empty production with no value; it takes only the symbol on top for its position.
          return parser.getSymbolFactory().newSymbol("empty", 8, ((Symbol)stack.peek()), RESULT);
        }

          /* . . . . . .*/
        default:
          // Reached only if the action table names a production with no case above; the exception
          // aborts the parse.
          throw new Exception(
            "Invalid action number " + actNum + "found in internal parse table");

      }
    } /* end of method */

    /** Method with the actual generated action code. */
    public final Symbol doAction(
      int                        actNum,
      lr_parser                  lrParser, 
      Stack                      stack,
      int                        top)
    throws java.lang.Exception
      {
      // All action numbers are handled by this one method, so any new production needs its case
      // there.
      return doActionPart00000000(
        actNum,
        lrParser,
        stack,
        top);
    }
  }

}
