/*
 * Captures what Trapezoide.main prints and checks a trapezoid shape: 0 at 0.5, rising through 0.5
 * to 1, flat to 5.5, then back to 0 by 7.
 */
package utilities;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrapezoideTest {

	@Test
	public void theSampleTrapezoidRisesStaysAndFalls() {
		String printed = SystemOut.capture(new Runnable() {
			public void run() {
				Trapezoide.main(new String[0]);
			}
		});
		for (String value : new String[] { "f(0.5):0.0", "f(2.0):0.5", "f(3.0):1.0", "f(5.5):1.0",
				"f(6.5):0.5", "f(7.0):0.0", "f(9.5):0.0" }) {
			// Matching the line separator too keeps "f(2.0):0.5" from passing on a longer printed
			// value.
			assertTrue(value, printed.contains(value + System.lineSeparator()));
		}
	}
}
