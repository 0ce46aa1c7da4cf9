// Stand-in for the 3DSpace server's session context (the host can't be had here).
package matrix.db;

import java.util.Locale;

import matrix.util.MatrixException;

public class Context {

	private final Locale locale;

	public Context(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	public void printTrace(String traceType, String message) throws MatrixException {
		System.out.println(traceType + ": " + message);
	}
}
