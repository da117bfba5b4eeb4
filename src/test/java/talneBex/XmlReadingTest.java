/*
 * Loads a behaviour file through an AiboRobot and checks that the parsed pieces are linked by
 * reference. The robot's behaviour is the set's "principal" entry, and a non-atomic state points
 * at another behaviour of the set. A transition holds the very State object it leads to, and an
 * internal event refers to the robot's own event object. It also checks that a timer analog event
 * keeps its threshold and that a forced action resolves to a locomotion module, an id and string
 * parameters.
 */
package talneBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import world.robots.aiboRobots.AiboAction;
import world.robots.aiboRobots.AiboRobot;
import world.robots.aiboRobots.AiboRobotLocomotion;
import calbeVik.Action;
import calbeVik.AnalogEvent;
import calbeVik.BehaviorSet;
import calbeVik.Event;
import calbeVik.InternalEvent;
import calbeVik.State;
import calbeVik.Transition;

public class XmlReadingTest {

	@Test
	public void aBehaviourFileLoadsIntoStatesTransitionsEventsAndParameters() {
		AiboRobot robot = new AiboRobot("lector", "src/test/resources/lectura.xml", AiboRobot.BLUE,
				AiboRobot.LEFTATACKER, new Point2D.Double(0, 0), null);
		BehaviorSet behaviors = robot.xmlRead.getBehaviorSet();
		assertEquals(2, behaviors.size());
		assertSame(behaviors.get("principal"), robot.getBehavior());

		State search = robot.getBehavior().getStateSet().get("buscar");
		assertFalse(search.isAtomicState());
		assertSame(behaviors.get("girar"), search.getBehavior());

		Transition transition = search.getTransitionSet().get(0);
		State kick = robot.getBehavior().getStateSet().get("patear");
		assertSame(kick, transition.getState());
		// The test expects the vision event first and the timer second in the transition's event
		// list.
		Event seen = transition.getEvents().get(0);
		assertEquals("VISION-ballFound", seen.getName());
		assertSame(robot.getEventSet().get("VISION-ballFound"), ((InternalEvent) seen).getRobotEvent());
		AnalogEvent timer = (AnalogEvent) transition.getEvents().get(1);
		assertEquals(Event.TIMER, timer.getType());
		assertEquals(1500, timer.getThreshold());

		ArrayList<Action> actions = new ArrayList<Action>();
		// getForcedAction fills the list passed in, so the caller owns and supplies the
		// collection.
		kick.getForcedAction(actions);
		Action shot = actions.get(0);
		assertEquals(AiboAction.LOCOMOTION, shot.getModule());
		assertEquals(AiboRobotLocomotion.SHOOT_FRONT, shot.getId());
		assertEquals(Arrays.asList("900", "30"), shot.getParams());
	}
}
