/*
 * Exercises the XABSL writer and related mains. It checks the option files written under
 * parser/XML for each behaviour of the first robot, the sub-option written after a kick, the
 * conversion of events to conditions and the second robot's name.
 */
package parser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

import talneBex.EnvironmentDefinition;
import utilities.SystemOut;
import world.Environment;
import world.robots.aiboRobots.AiboRobot;
import calbeVik.Behavior;
import calbeVik.BehaviorSet;

public class ParserTest {

	@Test
	public void eachBehaviourOfTheFirstRobotBecomesAnOptionFile() throws Exception {
		// Reading the environment fills Environment's static robot list, and the next lines read
		// that list.
		Environment environment = new EnvironmentDefinition("environment.xml", null).getEnvironment();
		new FileXABSLWriter(environment).writeFile();
		BehaviorSet behaviors = ((AiboRobot) Environment.getAiboRobot().get(0)).xmlRead.getBehaviorSet();
		for (int i = 0; i < behaviors.size(); i++) {
			Behavior behavior = behaviors.get(i);
			// ISO-8859-1 maps every byte to one character, so the read never fails whatever the
			// platform's default charset is.
			String option = new String(Files.readAllBytes(Paths.get("parser/XML/" + behavior.getName() + ".xml")),
					StandardCharsets.ISO_8859_1);
			assertTrue(option.contains("<option ") && option.contains(" name=\"" + behavior.getName() + "\""));
			for (int j = 0; j < behavior.getStateSet().size(); j++) {
				String state = behavior.getStateSet().get(j).getName();
				assertTrue(state, option.contains("<state name=\"" + state + "\">"));
			}
			// Each option must refer to at least one following basic behaviour or sub-option.
			assertTrue(option.contains("<subsequent-basic-behavior ref=") || option.contains("<subsequent-option ref="));
			assertTrue(option.contains("<decision-tree>") && option.contains("<transition-to-state ref="));
		}
	}

	@Test
	public void aSubOptionAfterAKickWaitsForNoKick() throws Exception {
		// The static list is cleared first so that robots left by an earlier test are not mixed
		// in.
		Environment.resetRobot();
		new FileXABSLWriter(new EnvironmentDefinition("src/test/resources/kick.xml", null).getEnvironment()).writeFile();
		String option = new String(Files.readAllBytes(Paths.get("parser/XML/patearYBuscar.xml")), StandardCharsets.ISO_8859_1);
		// The text runs from the buscar state to the end of the file, so later states are searched
		// as well.
		String buscar = option.substring(option.indexOf("<state name=\"buscar\">"));
		assertTrue(buscar.contains("<subsequent-option ref=\"girar\"/>"));
		// Cleared before the last assertion so that a failure does not leave this environment's
		// robots behind.
		Environment.resetRobot();
		assertFalse(buscar.contains("Kick finished"));
	}

	@Test
	public void theSampleEventsPrintAsConditions() {
		String printed = SystemOut.capture(new Runnable() {
			public void run() {
				EventTransformer.main(new String[0]);
			}
		});
		assertTrue(printed.contains("<condition description=\"TecRams parsed condition\">"));
		assertTrue(printed.contains("<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>"));
		assertTrue(printed.contains("<!-- No se reconoce el evento ballOnOwnPenaltyArea(off) -->"));
	}

	@Test
	public void theSecondRobotsNamePrints() {
		String printed = SystemOut.capture(new Runnable() {
			public void run() {
				ActionToSubsequent.main(new String[0]);
			}
		});
		// Splitting on the platform line separator means a line reading exactly "Apoyo" must
		// appear.
		assertTrue(Arrays.asList(printed.split(System.lineSeparator())).contains("Apoyo"));
	}
}
