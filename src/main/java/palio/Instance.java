/*
 * Keeps one Current per thread in a ThreadLocal, so each thread sees only what it set itself, and
 * null before it sets anything.
 */
package palio;

public class Instance {
	private static final ThreadLocal<Current> current = new ThreadLocal<Current>();

	public static Current getCurrent() {
		return current.get();
	}

	public static void setCurrent(Current instance) {
		current.set(instance);
	}
}
