/*
 * Runs Tester.main and checks that the first robot starts in the named stored behaviour. Its
 * position or heading must then change within two seconds.
 */
package dordeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import world.Environment;
import world.robots.aiboRobots.AiboRobot;

public class TesterTest {

	@Test
	public void theStoredIndividualPlaysInTheAlignBallEnvironment() throws Exception {
		Tester.main(new String[0]);
		AiboRobot robot = (AiboRobot) Environment.getAiboRobot().get(0);
		assertEquals("3-9d16af77acbf4e5f", robot.getBehavior().getName());
		// Position prints as "(x, y)", so this string joins both coordinates and the angle into
		// one comparable snapshot.
		String start = robot.aiboRobotPhysicsMechanics.getPosition() + " " + robot.aiboRobotPhysicsMechanics.getAngle();
		Thread.sleep(2000);
		assertNotEquals(start, robot.aiboRobotPhysicsMechanics.getPosition() + " " + robot.aiboRobotPhysicsMechanics.getAngle());
	}
}
