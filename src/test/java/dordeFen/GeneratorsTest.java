/*
 * Checks the behaviour generators. Each writes a file whose behaviour elements list the earlier
 * stored levels before its own, and that file loads into a robot. Final states must carry exactly
 * one transition.
 */
package dordeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import dordeFen.behaviorSet.AlignBallBehaviorGen;
import dordeFen.behaviorSet.ApproachBallBehaviorGen;
import dordeFen.behaviorSet.GenerateBehaviorGen;
import dordeFen.behaviorSet.PenaltyKickBehaviorGen;
import dordeFen.behaviorSet.SearchBallBehaviorGen;
import dordeFen.behaviorSet.ShootBallBehaviorGen;
import world.robots.aiboRobots.AiboRobot;
import biology.StateGen;
import calbeVik.BehaviorSet;

public class GeneratorsTest {

	/**
	 * The stored levels come first, the new behaviour last and initial, and the written file loads
	 * with every composite state bound to its behaviour.
	 */
	private static void assertBuildsOn(GenerateBehaviorGen generator, String... levels) {
		ArrayList<String> names = new ArrayList<String>();
		// Captures the name attribute of each behavior element in document order, so the assertion
		// checks order as well as content.
		Matcher behavior = Pattern.compile("<behavior name=\"([^\"]+)\"").matcher(generator.toString());
		while (behavior.find()) {
			names.add(behavior.group(1));
		}
		ArrayList<String> expected = new ArrayList<String>(Arrays.asList(levels));
		expected.add(generator.getBehaviorSetGen().getName());
		assertEquals(expected, names);

		// Building the robot with the generator's fileName makes it read that file and take its
		// initial behaviour.
		AiboRobot robot = new AiboRobot("Cuau", generator.fileName, AiboRobot.BLUE, AiboRobot.LEFTATACKER,
				new Point2D.Double(0, 0), null);
		// The newly generated behaviour, listed last, must be the one the robot starts in.
		assertEquals(generator.getBehaviorSetGen().getName(), robot.getBehavior().getName());
		BehaviorSet behaviors = robot.xmlRead.getBehaviorSet();
		for (int i = 0; i < behaviors.size(); i++) {
			for (int j = 0; j < behaviors.get(i).getStateSet().size(); j++) {
				if (!behaviors.get(i).getStateSet().get(j).isAtomicState()) {
					assertNotNull(behaviors.get(i).getStateSet().get(j).getBehavior());
				}
			}
		}
	}

	@Test
	public void eachGeneratorPutsItsStoredLevelInFront() {
		// With no levels given, the file must hold only the generator's own behaviour.
		assertBuildsOn(new SearchBallBehaviorGen());
		assertBuildsOn(new AlignBallBehaviorGen(), "searchBall");
		assertBuildsOn(new ApproachBallBehaviorGen(), "searchBall", "alignBall");
		assertBuildsOn(new ShootBallBehaviorGen(), "searchBall", "alignBall", "approachBall", "alignGoal");
	}

	@Test
	public void theFinalStateNeverGetsAnOutgoingTransitionAndPenaltyKicksGenerate() {
		// Fresh generators are built on each of the 30 passes, so the property is checked on many
		// generated sets.
		for (int i = 0; i < 30; i++) {
			for (GenerateBehaviorGen generator : new GenerateBehaviorGen[] { new SearchBallBehaviorGen(), new PenaltyKickBehaviorGen() }) {
				for (StateGen state : generator.getBehaviorSetGen().getBehavior()) {
					if (state.isFinal()) {
						assertEquals(1, state.getTransitions().size());
					}
				}
			}
		}
	}
}
