package utilities;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a program's main and returns what it printed.
 */
public class SystemOut {

	public static String capture(Runnable program) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			program.run();
		} finally {
			// Restored in finally so a throwing program does not leave later output in the buffer.
			System.setOut(console);
		}
		return printed.toString();
	}
}
