package app.util.text;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class LineSeparators {
	/**
	 * DEFAULT_MODE is always 0. The static block also writes one line separator, which is
	 * discarded.
	 */
	public static final int DEFAULT_MODE;
	
	static {
		DEFAULT_MODE = 0;
	    char c = File.separatorChar;
		// Writes one line separator; the written text is not kept
		StringWriter stringWriter = new StringWriter(4);
		PrintWriter printWriter = new PrintWriter(stringWriter);
		printWriter.println();
		stringWriter.toString();
	}
}
