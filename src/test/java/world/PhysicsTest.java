/*
 * Checks the simulated physics on the shared static Environment. A ball kicked along a robot's
 * heading keeps that heading and comes to rest. A rolling ball bounces back from the field edge,
 * and robots are stopped by walls and by other robots. The referee scores a ball past either goal
 * line and puts back a ball that crossed a side line, and a robot sees the goal and walks toward a
 * fractional target. The @Before method resets the Environment and fixes delay and friction before
 * each test, since all tests move the same ball.
 */
package world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import calbeVik.Action;
import talneBex.EnvironmentDefinition;
import world.objects.Ball;
import world.objects.PlayGround2005;
import world.robots.aiboRobots.AiboRobot;
import world.robots.aiboRobots.AiboRobotLocomotion;
import world.robots.aiboRobots.AiboRobotPhysicsMechanics;

public class PhysicsTest {

	@Before
	public void field() {
		Environment.resetRobot();
		Environment.setVirtualSpace("PlayGround");
		Environment.setObjectDelay(50);
		Environment.setFriction(120);
	}

	@Test
	public void aShotFromTouchingDistanceRollsAlongTheHeadingAndStops() {
		AiboRobotPhysicsMechanics robot = new AiboRobotPhysicsMechanics(new Point2D.Double(-200, -100));
		robot.setAngle(0.5f);
		Ball ball = Environment.getBall();
		// Placing the centres one unit further apart than the two radii puts the ball just clear
		// of the robot along angle 0.5.
		double reach = robot.getRadio() + ball.getRadio() + 1;
		ball.rawMove(-200 + Math.cos(0.5) * reach, -100 + Math.sin(0.5) * reach);

		new AiboRobotLocomotion(robot, AiboRobot.BLUE).shootFront();
		for (int i = 0; i < 5; i++) {
			ball.step();
		}
		double dx = ball.getDoubleX() - robot.getX();
		double dy = ball.getDoubleY() - robot.getY();
		// After five steps, the ball must still lie along 0.5 radians from the robot (within 0.01)
		// and be more than 30 units further out than where it started.
		assertEquals(0.5, Math.atan2(dy, dx), 0.01);
		assertTrue(Math.hypot(dx, dy) > reach + 30);

		// After 400 more steps friction should have stopped the ball, so one more step must leave
		// both coordinates exactly unchanged.
		for (int i = 0; i < 400; i++) {
			ball.step();
		}
		double x = ball.getDoubleX();
		double y = ball.getDoubleY();
		ball.step();
		assertEquals(x, ball.getDoubleX(), 0);
		assertEquals(y, ball.getDoubleY(), 0);
	}

	@Test
	public void aRollingBallBouncesOffTheFieldLine() {
		Ball ball = Environment.getBall();
		// The ball starts at x=380 moving along +x at speed 600. It is expected to pass x=400 but
		// never let its edge beyond 420, then end back below 380 with y still exactly 150.
		ball.rawMove(380, 150);
		ball.setDirectionAngle(0);
		ball.setLinearSpeed(600);
		double furthest = 0;
		for (int i = 0; i < 20; i++) {
			ball.step();
			furthest = Math.max(furthest, ball.getDoubleX());
		}
		assertTrue(furthest > 400);
		assertTrue(furthest + ball.getRadio() <= 420);
		assertTrue(ball.getDoubleX() < 380);
		assertEquals(150, ball.getDoubleY(), 1e-9);
	}

	@Test
	public void aRobotCannotWalkIntoAWallOrAnotherRobot() {
		AiboRobotPhysicsMechanics robot = new AiboRobotPhysicsMechanics(new Point2D.Double(390, 150));
		// Ten forward steps from x=390 are expected to end at 406, where the wall holds the robot.
		for (int i = 0; i < 10; i++) {
			robot.forward();
		}
		assertEquals(406, robot.getX(), 1e-9);

		new EnvironmentDefinition("environment.xml", null);
		AiboRobotPhysicsMechanics attacker = ((AiboRobot) Environment.getAiboRobot().get(0)).aiboRobotPhysicsMechanics;
		AiboRobotPhysicsMechanics keeper = ((AiboRobot) Environment.getAiboRobot().get(2)).aiboRobotPhysicsMechanics;
		// The attacker starts 40 units left of the keeper and faces it. Ten steps are expected to
		// leave it exactly 28 short of the keeper's centre, so the robots never overlap.
		attacker.rawMove(keeper.getX() - 40, keeper.getY());
		attacker.setAngle(0);
		for (int i = 0; i < 10; i++) {
			attacker.forward();
		}
		assertEquals(keeper.getX() - 28, attacker.getX(), 1e-9);
	}

	@Test
	public void theRefereeCountsGoalsAndReturnsABallThatLeftTheField() {
		Environment.setVirtualSpace("PlayGround2005");
		PlayGround2005 field = (PlayGround2005) Environment.getVirtualSpace();
		Ball ball = Environment.getBall();
		FootballReferee referee = Environment.getReferee();
		int blue = Environment.getBlueTeamGoals();
		int red = Environment.getRedTeamGoals();

		// Half the field width plus the radius plus 5 puts the ball wholly past the +x goal line.
		// The test expects a blue goal and the ball returned to x=0, and the mirrored placement
		// next expects a red goal.
		ball.rawMove(field.getFieldwidth() / 2 + ball.getRadio() + 5, 10);
		referee.surveyGame();
		assertEquals(blue + 1, Environment.getBlueTeamGoals());
		assertEquals(0, ball.getDoubleX(), 0);

		ball.rawMove(-field.getFieldwidth() / 2 - ball.getRadio() - 5, -10);
		referee.surveyGame();
		assertEquals(red + 1, Environment.getRedTeamGoals());
		assertEquals(0, ball.getDoubleX(), 0);

		// With possession set to RED, a ball off the bottom side at x=-100 is expected back at the
		// field's getO() x and getBottom() y, with no goal counted.
		referee.setBallPossession(AiboRobot.RED);
		ball.rawMove(-100, -field.getFieldheight() / 2 - ball.getRadio() - 5);
		referee.surveyGame();
		assertEquals(field.getO(), ball.getDoubleX(), 0);
		assertEquals(field.getBottom(), ball.getDoubleY(), 0);
		assertEquals(blue + 1, Environment.getBlueTeamGoals());
	}

	@Test
	public void aRobotAwayFromTheCentreSeesTheGoalAheadAndWalksToADecimalPosition() {
		new EnvironmentDefinition("environment.xml", null);
		AiboRobot attacker = (AiboRobot) Environment.getAiboRobot().get(0);
		attacker.aiboRobotPhysicsMechanics.rawMove(300, 0);
		attacker.aiboRobotPhysicsMechanics.setAngle(0);
		ArrayList<Action> actions = new ArrayList<Action>();
		// A run with an empty action list is expected to set VISION-goalVisible for a robot at
		// (300, 0) facing +x.
		attacker.runAtomicActions(actions);
		assertTrue(attacker.getEventSet().get("VISION-goalVisible").isActive());
		Action go = attacker.getAction("MOTION-goToPosition");
		// Parameters go in as decimal strings. One run toward x=0.5 is expected to move the robot
		// from 300 to about 296.
		go.addParam("0.5");
		go.addParam("-250.5");
		actions.add(go);
		attacker.runAtomicActions(actions);
		assertEquals(296, attacker.aiboRobotPhysicsMechanics.getX(), 0.1);
	}
}
