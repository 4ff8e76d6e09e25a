/*
 * Checks that System.out reaches the current thread's writer only while redirection is started and
 * a Current is set, and that starts and stops nest.
 */
package palio.compiler.groovy;

import static org.junit.Assert.*;
import java.io.*;
import org.junit.Test;

import palio.*;

public class SystemOutputDispatcherTest {
	@Test
	public void redirectsWhileStartedOnThisThread() {
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console));
		SystemOutputDispatcher dispatcher = new SystemOutputDispatcher();
		StringWriter writer = new StringWriter();
		Instance.setCurrent(new Current(writer));
		System.out.print("a");
		dispatcher.startRedirection();
		// Two starts followed by one stop leave redirection on, so both b and c must reach the
		// writer.
		dispatcher.startRedirection();
		System.out.print("b");
		dispatcher.stopRedirection();
		System.out.print("c");
		Instance.setCurrent(null);
		// Redirection is still on but no Current is set, and the assertions expect d in neither
		// output.
		System.out.print("d");
		dispatcher.stopRedirection();
		// The second stop ends redirection, so e reaches the console.
		System.out.print("e");
		assertEquals("bc", writer.toString());
		assertEquals("ae", console.toString());
	}
}
