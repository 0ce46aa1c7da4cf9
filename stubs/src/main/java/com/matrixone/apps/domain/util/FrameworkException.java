// Stand-in for the 3DSpace server's framework exception (the host can't be had here).
package com.matrixone.apps.domain.util;

import matrix.util.MatrixException;

public class FrameworkException extends MatrixException {

	public FrameworkException(String message) {
		super(message);
	}
}
