/* Lexer of the test files read by TC_Parser; the jflex-maven-plugin generates TestLexer from it. */
package lib3652.assess;

import java.io.IOException;

import java_cup.runtime.ComplexSymbolFactory.ComplexSymbol;
import java_cup.runtime.ComplexSymbolFactory.Location;

%%

%public
%class TestLexer
%cup
%line
%column

%{
  public int getLine() {
    return yyline + 1;
  }

  /** The position of the current token in its line. */
  public int getChar() {
    return yycolumn + 1;
  }

  public String getText() {
    return yytext();
  }

  private ComplexSymbol symbol(int id, Object value) {
    return new ComplexSymbol(sym.terminalNames[id], id,
                             new Location(getLine(), getChar()),
                             new Location(getLine(), getChar() + yylength()), value);
  }

  private ComplexSymbol symbol(int id) {
    return symbol(id, null);
  }
%}

%eofval{
  return symbol(sym.EOF);
%eofval}

NL = \r\n | \r | \n
WS = [ \t\f]
ID = [A-Za-z_][A-Za-z0-9_]*
INT = -?[0-9]+
REAL = -?[0-9]+ "." [0-9]+

/* HEADER: the rest of the <<<< line; INPUT: the start of an input line; LINE: its text;
   RESULT: the expected results after a separator. */
%xstate HEADER, INPUT, LINE, RESULT

%%

<YYINITIAL> {
  {WS} | {NL}     { }
  "<<<<"          { yybegin(HEADER); return symbol(sym.START); }
}

<HEADER> {
  {WS}+           { }
  {ID}            { return symbol(sym.ID, yytext()); }
  {INT}           { return symbol(sym.INT, Integer.valueOf(yytext())); }
  {NL}            { yybegin(INPUT); }
}

<INPUT> {
  "===" "="*      { yybegin(RESULT); return symbol(sym.SEP); }
  ">>>>"          { yybegin(YYINITIAL); return symbol(sym.STOP); }
  {NL}            { return symbol(sym.NL, "\n"); }
  [^\r\n]         { yypushback(1); yybegin(LINE); }
}

<LINE> [^\r\n]+   { yybegin(INPUT); return symbol(sym.LINE, yytext()); }

<RESULT> {
  {WS} | {NL}     { }
  "===" "="*      { return symbol(sym.SEP); }
  ">>>>"          { yybegin(YYINITIAL); return symbol(sym.STOP); }
  ":"             { return symbol(sym.COLON); }
  ","             { return symbol(sym.COMMA); }
  "("             { return symbol(sym.LPAREN); }
  ")"             { return symbol(sym.RPAREN); }
  "["             { return symbol(sym.LBRACKET); }
  "]"             { return symbol(sym.RBRACKET); }
  "%"             { return symbol(sym.PERCENT); }
  "Int"           { return symbol(sym.INT_TYPE); }
  "Real"          { return symbol(sym.REAL_TYPE); }
  "String"        { return symbol(sym.STR_TYPE); }
  "Range"         { return symbol(sym.RANGE_TYPE); }
  "dp"            { return symbol(sym.DP); }
  "+/-"           { return symbol(sym.PM); }
  "Error" {WS}* ":" {WS}* "Lexer"   { return symbol(sym.ERROR_LEXER); }
  "Error" {WS}* ":" {WS}* "Parser"  { return symbol(sym.ERROR_PARSER); }
  "Error" {WS}* ":" {WS}* "Runtime" { return symbol(sym.ERROR_RUNTIME); }
  {INT}           { return symbol(sym.INT, Integer.valueOf(yytext())); }
  {REAL}          { return symbol(sym.REAL, Double.valueOf(yytext())); }
  \" [^\"\r\n]* \" { return symbol(sym.STRING, yytext().substring(1, yylength() - 1)); }
}

<YYINITIAL, HEADER, RESULT> [^] { throw new IOException("Unexpected character '" + yytext() + "'"); }
