/*
 * Exercises the learning side end to end. It reads the learning configuration, lets a Robot pick
 * one transition per count, writes the learned set as a behaviour file, and checks that an
 * AiboRobot loads that file back. Other tests check the reward picked from the goWell and goBad
 * flags, the XML text of an iterating and a one-shot QLAction, that an RLTimer run clears
 * RLMainThread.semaforo once the target is reached, and that an unwritable environment path throws
 * UncheckedIOException. Some tests rely on static state in RLMainThread and QLAction, so each sets
 * what it needs before acting.
 */
package rl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.io.UncheckedIOException;

import org.junit.Test;

import rl.actions.GenerateActions;
import rl.players.Robot;
import rl.writingFiles.GenerateEnvironment;
import rl.writingFiles.XMLWriting;
import rl.xmlReading.XMLReading;
import rl.xmlReading.objects.QLAction;
import rl.xmlReading.objects.QLActionSet;
import rl.xmlReading.objects.QLPreconditions;
import rl.xmlReading.objects.QParameters;
import rl.xmlReading.objects.QRewards;
import world.robots.aiboRobots.AiboRobot;
import calbeVik.Behavior;

public class BadrlTest {

	@Test
	public void oneRoundWritesABehaviourThatTheRobotLoads() throws Exception {
		XMLReading xml = new XMLReading();
		xml.readAllFiles();
		QParameters params = xml.getParams();
		Robot robot = new Robot(params.getAlfa_param(), params.getGamma_param(), params.getLambda_param(),
				params.isBoltzmann_param(), params.getTemperature_param(), xml.getRewards());
		robot.setActions(new GenerateActions(robot, xml.getActionSet()).generateActions());
		robot.prepareBrain();
		for (int count = 0; count < RLMainThread.numberOfTransitions; count++) {
			robot.count();
		}
		// Each count is expected to add exactly one QLAction, so after the loop the list size
		// equals the number of transitions.
		assertEquals(RLMainThread.numberOfTransitions, robot.getQlActions().size());

		XMLWriting writer = new XMLWriting("dribblingBADRL");
		writer.setBadrlActionSet(new QLActionSet(robot.getQlActions()));
		writer.setActionSet(xml.getActionSet());
		writer.writeFile();

		// The path ends in the name given to XMLWriting, so the robot reads back the file that
		// writeFile just produced.
		AiboRobot aibo = new AiboRobot("CuauBADRL", "rl/finalBehavior/dribblingBADRL.xml", AiboRobot.BLUE,
				AiboRobot.LEFTATACKER, new Point2D.Double(-50, 0), null);
		Behavior behavior = aibo.getBehavior();
		assertEquals("dribblingBADRL", behavior.getName());
		// There is one state per configured action plus the extra "firstState", and the next
		// assertion expects every learned transition to sit on that state.
		assertEquals(xml.getActionSet().getActions().size() + 1, behavior.getStateSet().size());
		assertEquals(RLMainThread.numberOfTransitions,
				behavior.getStateSet().get("firstState").getTransitionSet().size());
	}

	@Test
	public void theRewardFollowsTheVerdictOfTheRun() {
		Robot robot = new Robot(0.3f, 0.9f, 0.5f, false, 1, new QRewards(10, -10, 1));
		// The rewards are 10, -10 and 1. The trace runs like this: goWell alone gives 10, both
		// flags give 1, goBad alone gives -10, and neither flag gives 1. So any combination other
		// than exactly one flag yields the third value.
		robot.goWell = true;
		assertEquals(10, robot.getReward(), 0);
		robot.goBad = true;
		assertEquals(1, robot.getReward(), 0);
		robot.goWell = false;
		assertEquals(-10, robot.getReward(), 0);
		robot.goBad = false;
		assertEquals(1, robot.getReward(), 0);
	}

	@Test
	public void anIteratingActionGoesBackOnItsTimer() {
		QLPreconditions xml = new QLPreconditions("xml", "action", "transition");
		// setFirstState is static, so it sets the return state for every QLAction built after it.
		QLAction.setFirstState("firstState");
		// With the second flag true and a value of 700, the transition back to firstState waits on
		// a timer analog event of 700. The one-shot action below returns with a bare transition
		// and no timer.
		String iterating = new QLAction("avanzar", false, true, "id='MOTION-goForward'", xml, 700).toString();
		assertTrue(iterating.contains("<action id='MOTION-goForward'/>"));
		assertTrue(iterating.contains("<transition state='firstState'>\n\t\t<analogEvent name='timer' value='700'/>\n"));
		String once = new QLAction("girar", false, false, "id='MOTION-turnLeft'", xml).toString();
		assertTrue(once.contains("<transition state='firstState'/>"));
		assertFalse(once.contains("timer"));
	}

	@Test
	public void reachingTheTargetEndsTheRun() throws Exception {
		new RLMainThread("dribblingBADRL", false).prepareBrain();
		// The run is expected to clear semaforo when it ends, so it is set true first; if it
		// started false, the wait would end at once.
		RLMainThread.semaforo = true;
		new RLTimer("src/test/resources/dribble.xml", null, new String[10],
				new Robot(0.3f, 0.9f, 0.5f, false, 1, new QRewards(10, -10, 0)), false).start();
		// The loop polls every half second for at most 40 seconds, so a run that never reaches the
		// target fails the assertions instead of hanging.
		long end = System.currentTimeMillis() + 40000;
		while (RLMainThread.semaforo && System.currentTimeMillis() < end) {
			Thread.sleep(500);
		}
		assertTrue(RLMainThread.targetReached);
		assertFalse(RLMainThread.semaforo);
	}

	@Test(expected = UncheckedIOException.class)
	public void anEnvironmentThatCannotBeWrittenStopsTheLoop() {
		// The folder does not exist, so the write made during construction fails, and the test
		// expects that failure to surface as UncheckedIOException.
		new GenerateEnvironment("no/such/folder/BADRLenv.xml", "dribblingBADRL");
	}
}
