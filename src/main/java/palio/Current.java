/*
 * Wraps one writer; Instance keeps one such object per thread.
 */
package palio;

import java.io.Writer;

public class Current {
	private final Writer writer;

	public Current(Writer writer) {
		this.writer = writer;
	}

	public Writer getWriter() {
		return writer;
	}
}
