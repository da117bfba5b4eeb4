package dordeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import dordeFen.operators.Mutation;
import utilities.SystemOut;

public class GeneticMainsTest {

	@Test
	public void aMutatedSearchBehaviourPrints() {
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
}
