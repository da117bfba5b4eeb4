package dordeFen.fitness;

import java.util.ArrayList;

import world.robots.aiboRobots.AiboRobot;

/**
 * Is the alignball fitness class
 */

public class AlignBallFitness extends GeneralFitness{

	public AlignBallFitness(ArrayList<AiboRobot> arr) {
		aibo=arr;
	}

	@Override
	public double calculateValue() {
		return fitness;
	}

	@Override
	public void addTime(double t) {
		// Only the first robot is scored, and each tick adds more the longer the streak of aligned
		// ticks runs: 0, 0.05, 0.1 and so on.
		tiempo+=t;
		if(aibo.size()>0){
			//Comprueba si termino
			if(aibo.get(0).getBehavior().getRunningState()!=null&&aibo.get(0).getBehavior().getRunningState().isEqualTo("finalState")) 
				counter++; //yay termino
			//Verifica que el angulo a la pelota sea menor a 20 grados, la distancia a la pelota sea positiva y la pelota sea visible
			if(aibo.get(0).getAiboRobotVision().getAngleToBall()<20 && 0<aibo.get(0).getAiboRobotVision().getDistanceToBall() && aibo.get(0).getAiboRobotVision().isBallVisible()){
				// The reward grows with the streak; for example, at counter 4 this adds 0.2.
				fitness+=(counter++) * 0.05;
			}
			else if(aibo.get(0).getAiboRobotVision().getAngleToBall()==0 && aibo.get(0).getAiboRobotVision().isBallVisible())
			{
				// An angle of 0 already passes the check above, so this branch adds only when the
				// ball distance is not positive.
				fitness+=(counter++) * 0.1;
			}
			else
				counter=0;
		}
	}

}
