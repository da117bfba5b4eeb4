/*
 * An end-to-end check. A generated shootBall individual must produce an environment file and load
 * into a live simulation with five behaviours whose composite states are all bound. It must then
 * receive a finite, positive fitness after about two seconds of play.
 */
package dordeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import dordeFen.behaviorSet.GenerateBehaviorGen;
import dordeFen.environments.GenerateEnvironmentGen;
import dordeFen.fitness.GeneralFitness;
import world.Environment;
import world.Simulator;
import world.robots.aiboRobots.AiboRobot;
import calbeVik.BehaviorSet;

public class EngineTest {

	@Test
	public void aShootBallIndividualPlaysInTheSimulatorAndIsScored() throws Exception {
		GenerateBehaviorGen individual = IndividualType.shootBall.getGenerator();
		String environment = new GenerateEnvironmentGen(IndividualType.shootBall).generateEnvironment(individual);
		assertTrue(new File(environment).exists());

		Simulator simulator = new Simulator(environment, null, new String[0]);
		// The first robot in Environment's shared static list is the one the new simulation
		// loaded.
		AiboRobot robot = (AiboRobot) Environment.getAiboRobot().get(0);
		BehaviorSet behaviors = robot.xmlRead.getBehaviorSet();
		assertEquals(5, behaviors.size());
		for (int i = 0; i < behaviors.size(); i++) {
			for (int j = 0; j < behaviors.get(i).getStateSet().size(); j++) {
				if (!behaviors.get(i).getStateSet().get(j).isAtomicState()) {
					assertNotNull(behaviors.get(i).getStateSet().get(j).getBehavior());
				}
			}
		}

		GeneralFitness fitness = IndividualType.shootBall.getFitness(Environment.getAiboRobot());
		// Twenty ticks of 100 ms each add 0.1 to the fitness, so it sees 2.0 time units while the
		// robot threads run.
		for (int tick = 0; tick < 20; tick++) {
			Thread.sleep(100);
			fitness.addTime(0.1);
		}
		double value = fitness.calculateValue();
		assertTrue(value > 0 && !Double.isInfinite(value));
		simulator.stop();
	}
}
