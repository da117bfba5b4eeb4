/*
 * Scores how long the first robot keeps the ball visible, using a streak counter that grows while
 * it stays visible and resets when it is lost.
 */
package dordeFen.fitness;

import java.util.ArrayList;

import world.robots.aiboRobots.AiboRobot;

/**
 * Is the searchball fitness class
 */

public class SearchBallFitness extends GeneralFitness {
	private ArrayList<AiboRobot> robot;
	private double wasVisible =0;

	public SearchBallFitness(ArrayList<AiboRobot> arr) {
		robot=arr;
	}

	@Override
	public double calculateValue() {
		return wasVisible;
	}

	@Override
	public void addTime(double t) {
		tiempo+=t;
		if(robot.size()>0){
			if(robot.get(0).getBehavior().getRunningState()!=null&&robot.get(0).getBehavior().getRunningState().isEqualTo("finalState")) 
				wasVisible+=0.01 * (++counter); //yay termino
			if(robot.get(0).getAiboRobotVision().isBallVisible()  ){
				// Three visible steps in a row add 0.05, 0.10 and 0.15, for 0.30 in total.
				wasVisible+=0.05*(++counter);
			}
			else
				counter=0;
		}
	}

	public void setUsed() {
	}
}
