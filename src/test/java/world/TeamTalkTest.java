/*
 * Checks how teammates talk through communication actions and events, using robot 0 from
 * environment.xml as the attacker and robot 1 as its teammate. A COMMUNICATION action of the
 * attacker must switch on the teammate's COMM-passRequestReceived event and let its behaviour
 * change state. A ball request gets a reply only when the teammate sees the ball. COMM-readyToPass
 * must be active only when the attacker heads within five degrees of the origin.
 */
package world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import talneBex.EnvironmentDefinition;
import world.robots.aiboRobots.AiboAction;
import world.robots.aiboRobots.AiboRobot;
import calbeVik.Action;
import calbeVik.Behavior;
import calbeVik.BehaviorSet;
import calbeVik.State;

public class TeamTalkTest {

	@Test
	public void theAttackersCommActionTurnsOnItsTeammatesEvent() {
		new EnvironmentDefinition("environment.xml", null);
		AiboRobot attacker = (AiboRobot) Environment.getAiboRobot().get(0);
		AiboRobot teammate = (AiboRobot) Environment.getAiboRobot().get(1);
		ArrayList<Action> comm = new ArrayList<Action>();
		BehaviorSet behaviors = attacker.xmlRead.getBehaviorSet();
		// Collects every COMMUNICATION action forced by any state of any behaviour the attacker
		// loaded.
		for (int i = 0; i < behaviors.size(); i++) {
			for (int j = 0; j < behaviors.get(i).getStateSet().size(); j++) {
				ArrayList<Action> actions = new ArrayList<Action>();
				behaviors.get(i).getStateSet().get(j).getForcedAction(actions);
				for (Action action : actions) {
					if (action.getModule() == AiboAction.COMMUNICATION) {
						comm.add(action);
					}
				}
			}
		}
		assertFalse(comm.isEmpty());

		Behavior waiting = teammate.getBehavior();
		ArrayList<Action> actions = new ArrayList<Action>();
		waiting.getAction(actions);
		State initial = waiting.getRunningState();
		// Before any message, the teammate's transitions must not fire, giving a baseline for the
		// later check.
		waiting.checkTransitions(actions);
		assertSame(initial, waiting.getRunningState());

		// Once the collected actions run on the attacker, the teammate's event should be active,
		// and the same transition check now moves it to another state.
		attacker.runAtomicActions(comm);
		assertTrue(teammate.getEventSet().get("COMM-passRequestReceived").isActive());
		waiting.checkTransitions(actions);
		assertNotSame(initial, waiting.getRunningState());
	}

	@Test
	public void onlyATeammateThatSeesTheBallAnswersABallRequest() {
		new EnvironmentDefinition("environment.xml", null);
		AiboRobot attacker = (AiboRobot) Environment.getAiboRobot().get(0);
		AiboRobot teammate = (AiboRobot) Environment.getAiboRobot().get(1);
		ArrayList<Action> request = new ArrayList<Action>();
		request.add(attacker.getAction("COMM-ballRequest"));

		// Facing π, the teammate does not see the ball, so after it updates, the attacker's
		// request must go unanswered.
		teammate.aiboRobotPhysicsMechanics.setAngle((float) Math.PI);
		teammate.runAtomicActions(new ArrayList<Action>());
		attacker.runAtomicActions(request);
		assertFalse(attacker.getEventSet().get("COMM-ballReplyReceived").isActive());

		// The ball now lies 100 units along -x from the teammate, in front of its π heading, so
		// after an update the same request gets a reply.
		Environment.getBall().rawMove(teammate.aiboRobotPhysicsMechanics.getX() - 100, teammate.aiboRobotPhysicsMechanics.getY());
		teammate.runAtomicActions(new ArrayList<Action>());
		attacker.runAtomicActions(request);
		assertTrue(attacker.getEventSet().get("COMM-ballReplyReceived").isActive());
	}

	@Test
	public void aPassTargetWithinFiveDegreesOnEitherSideIsReadyToPass() {
		new EnvironmentDefinition("environment.xml", null);
		AiboRobot attacker = (AiboRobot) Environment.getAiboRobot().get(0);
		// atan2(-y, -x) is the heading from the attacker to the origin. Offsets of -3 and 3
		// degrees are expected to set COMM-readyToPass, and 10 degrees is not.
		double toTarget = Math.atan2(-attacker.aiboRobotPhysicsMechanics.getY(), -attacker.aiboRobotPhysicsMechanics.getX());
		for (int degrees : new int[] { -3, 3, 10 }) {
			attacker.aiboRobotPhysicsMechanics.setAngle((float) (toTarget + Math.toRadians(degrees)));
			attacker.runAtomicActions(new ArrayList<Action>());
			// The offset is the assertion message, so a failure names the angle that broke.
			assertEquals("" + degrees, degrees < 5, attacker.getEventSet().get("COMM-readyToPass").isActive());
		}
	}
}
