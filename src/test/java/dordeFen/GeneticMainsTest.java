/*
 * Runs several mains and static helpers from the package and checks their output. The outputs are
 * a mutation printout, an HTML report file, Poisson samples, a mutated child and the inversion
 * used for large Poisson samples.
 */
package dordeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Test;

import biology.StateGen;
import dordeFen.behaviorSet.AlignBallBehaviorGen;
import dordeFen.behaviorSet.GenerateBehaviorGen;
import dordeFen.offSpring.MutateOffspring;
import dordeFen.operators.Mutation;
import utilities.SystemOut;

public class GeneticMainsTest {

	@Test
	public void aMutatedSearchBehaviourPrints() {
		// The Runnable's console output is captured as a string, so the main's printing can be
		// inspected.
		String printed = SystemOut.capture(new Runnable() {
			public void run() {
				Mutation.main(new String[0]);
			}
		});
		assertTrue(printed.contains("<state name=\""));
	}

	@Test
	public void theReportHeaderNamesTheSearchPopulation() throws Exception {
		Report.main(new String[0]);
		// The report is read from a path relative to the working directory, where Report.main is
		// expected to have written it.
		String report = new String(Files.readAllBytes(Paths.get("genetic/report.html")));
		assertTrue(report.startsWith("<html><body><table border=\"1\">\n<tr><th>Generacion</th><th>1-"));
		assertTrue(report.contains("<th>mejor</th>") && report.endsWith("</table></body></html>"));
	}

	@Test
	public void poissonSamplesAverageTheirLambda() {
		String printed = SystemOut.capture(new Runnable() {
			public void run() {
				HistoPoi.main(new String[0]);
			}
		});
		// Splitting on any whitespace run yields one token per sample. The 10000 integers must
		// average within 0.15 of 3.0.
		String[] samples = printed.trim().split("\\s+");
		assertEquals(10000, samples.length);
		double sum = 0;
		for (String sample : samples) {
			int value = Integer.parseInt(sample);
			assertTrue(value >= 0);
			sum += value;
		}
		assertEquals(3.0, sum / samples.length, 0.15);
	}

	@Test
	public void aMutatedChildKeepsTheImmovableStateOfItsParent() {
		ArrayList<GenerateBehaviorGen> parents = new ArrayList<GenerateBehaviorGen>();
		parents.add(new AlignBallBehaviorGen());
		Population children = new MutateOffspring(parents, 2).getOffSpring();
		StateGen search = null;
		for (StateGen state : children.getBehaviorSetGen().get(0).getBehavior()) {
			if (state.getName().equals("search")) {
				search = state;
			}
		}
		// If no state is named search, search is still null here and the test fails with a
		// NullPointerException.
		assertTrue(search.inamovible);
	}

	@Test(timeout = 10000)
	public void largePoissonSamplesInvertTheCdf() {
		final double lambda = 3.5;
		for (final double u : new double[] { 0.4, 0.2, 0.01, 0.9 }) {
			int expected = 0;
			// Counts up to the first k where u falls below getPanjerPoisson(k, lambda). That k is
			// the expected inverted value for this u.
			while (u >= HistoPoi.getPanjerPoisson(expected, lambda)) {
				expected++;
			}
			// Every nextDouble call returns the fixed u, so getLargePoisson's draw is
			// deterministic.
			Random uniform = new Random() {
				public double nextDouble() {
					return u;
				}
			};
			assertEquals("" + u, expected, HistoPoi.getLargePoisson(lambda, uniform));
		}
	}
}
