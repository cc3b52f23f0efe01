package lib3652.util;

import java.io.Reader;

/**
 * Runs a script read from a Reader; verbose output is switched separately.
 */
public interface Interpreter {
	
	/**
	 * Interpret a stream of input.
	 * @param in reader to read from
	 * @return Result of intepreting script
	 */
	Result run(Reader in);
	
	/**
	 * Set verbose mode.
	 * @param b true if verbose, false otherwise
	 */
	void setVerbose(boolean b);
}
