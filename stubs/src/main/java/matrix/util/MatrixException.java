// Stand-in for the 3DSpace server's exception (the host can't be had here).
package matrix.util;

public class MatrixException extends Exception {

	public MatrixException(String message) {
		super(message);
	}
}
