/*
 * Builds an environment from a saved genome file for the alignBall type and opens it in the
 * simulator.
 */
package dordeFen;

import dordeFen.environments.GenerateEnvironmentGen;

import world.Simulator;

public class Tester {
	public static void main(String[] args) {
		IndividualType it = IndividualType.alignBall;
		GenerateEnvironmentGen geg = new GenerateEnvironmentGen(it);
		String tester = geg.generateEnvironment("genetic/shootGoal/3-9d16af77acbf4e5f.xml");
		
		new Simulator(tester, null, args);
	}
}
