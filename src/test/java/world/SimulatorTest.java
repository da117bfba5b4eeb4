/*
 * Starts a full Simulator from environment.xml and checks that all three robots change pose or
 * running state within three seconds. It then checks that stop() empties the robot list and ends
 * every behaviour thread. A second Simulator must bring back three behaviour threads while only
 * one ExcecuteSimulation thread runs. Threads are counted by scanning every live thread's stack
 * for a class and method name.
 */
package world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Test;

import talneBex.EnvironmentDefinition;
import world.robots.aiboRobots.AiboRobot;
import world.robots.aiboRobots.BehaviorManager;
import calbeVik.Behavior;

public class SimulatorTest {

	private static int threadsIn(String className, String method) {
		int threads = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
					threads++;
					// Breaking after the first match counts each thread once, even if the method
					// appears several times in its stack.
					break;
				}
			}
		}
		return threads;
	}

	private static String pose(AiboRobot robot) {
		// The pose string joins position, angle and running state name (empty when none), so a
		// change in any of them makes it differ.
		return robot.aiboRobotPhysicsMechanics.getPosition() + " " + robot.aiboRobotPhysicsMechanics.getAngle() + " "
				+ (robot.getBehavior().getRunningState() == null ? "" : robot.getBehavior().getRunningState().getName());
	}

	@Test
	public void robotsPlayAndTheNextSimulatorReusesTheWorldThread() throws Exception {
		Simulator simulator = new Simulator("environment.xml", null, new String[0]);
		ArrayList<AiboRobot> robots = new ArrayList<AiboRobot>(Environment.getAiboRobot());
		assertEquals(3, robots.size());
		ArrayList<String> before = new ArrayList<String>();
		for (AiboRobot robot : robots) {
			before.add(pose(robot));
		}
		Thread.sleep(3000);
		for (int i = 0; i < robots.size(); i++) {
			assertNotEquals(robots.get(i).getName(), before.get(i), pose(robots.get(i)));
		}

		simulator.stop();
		assertTrue(Environment.getAiboRobot().isEmpty());
		// The pause gives the stopped threads time to exit before they are counted.
		Thread.sleep(500);
		assertEquals(0, threadsIn("world.robots.Robot", "runBehavior"));

		new Simulator("environment.xml", null, new String[0]);
		Thread.sleep(500);
		assertEquals(3, Environment.getAiboRobot().size());
		assertEquals(3, threadsIn("world.robots.Robot", "runBehavior"));
		assertEquals(1, threadsIn("world.ExcecuteSimulation", "run"));
	}

	@Test
	public void theBehaviorManagerPaintsABehaviorWithoutStates() {
		new EnvironmentDefinition("environment.xml", null);
		AiboRobot robot = (AiboRobot) Environment.getAiboRobot().get(0);
		BehaviorManager manager = new BehaviorManager(robot, new Behavior("empty", false, false));
		manager.setSize(400, 300);
		// There is no assertion: the test passes if painting a behaviour with no states returns
		// without throwing.
		manager.print(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
	}
}
