package palio.compiler.groovy;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import palio.Current;
import palio.Instance;

/**
 * Replaces System.out and, while redirection is active for the calling thread,
 * sends its output to the writer of the current Palio instance.
 */
public class SystemOutputDispatcher extends FilterOutputStream {

	public SystemOutputDispatcher() {
		// Captures the original System.out before replacing it, so unredirected output still
		// reaches it instead of looping back here.
		super(System.out);
		System.setOut(new PrintStream(this));
	}
	
	// per-thread nesting depth of active redirections
	private final ThreadLocal<Integer> redirect = new ThreadLocal<Integer>();
	
	public void startRedirection() {
		Integer counter = redirect.get();
		redirect.set(counter != null ? counter + 1 : 1);
	}
	
	public void stopRedirection() {
		// Must follow startRedirection on the same thread, or the null count fails to unbox.
		redirect.set(redirect.get() - 1);
	}
	
	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		Integer counter = redirect.get();
		if (counter != null && counter > 0) {
			Current current = Instance.getCurrent();
			// With no current instance, redirected output is dropped.
			if (current != null)
				current.getWriter().write(new String(b, off, len));
		} else out.write(b, off, len);
	}
	
	@Override
	public void write (int b) throws IOException {
		Integer counter = redirect.get();
		if (counter != null && counter > 0) {
			Current current = Instance.getCurrent();
			if (current != null)
				current.getWriter().write((char)b);
		} else out.write(b);
	}
	
}
