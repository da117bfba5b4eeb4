package dordeFen.fitness;

import java.util.ArrayList;

import world.robots.aiboRobots.AiboRobot;

/**
 * Is the aligngoal fitness class
 */

public class AlignGoalFitness extends GeneralFitness{

	/**
	 * distance and temp are not read in this class.
	 */
	double distance=-1,temp=-1;
	double goalX=0,goalY=0,ballX,ballY;

	public AlignGoalFitness(ArrayList<AiboRobot> arr) {
		aibo=arr;
	}

	@Override
	public double calculateValue() {
		return fitness;
	}

	@Override
	public void addTime(double t) {
		tiempo+=t;
		if(aibo.size()>0){
			//Comprueba si termino
			if(aibo.get(0).getBehavior().getRunningState()!=null&&aibo.get(0).getBehavior().getRunningState().isEqualTo("finalState")) 
				counter++; //yay termino
			//Verifica que el angulo a la porteria este dentro de 20 grados y la pelota este a menos de 25 de distancia

			if((aibo.get(0).getAiboRobotVision().getAngleToGoal()<20 || 350<aibo.get(0).getAiboRobotVision().getAngleToGoal()) && (aibo.get(0).getAiboRobotVision().getDistanceToBall()<25)){
				fitness+=(counter++) * 0.05;
			}
			else if(aibo.get(0).getAiboRobotVision().getAngleToGoal()==0 && aibo.get(0).getAiboRobotVision().isBallVisible() && (aibo.get(0).getAiboRobotVision().getDistanceToBall()<25))
			{
				fitness+=(counter++) * 0.1;
			}
			else
				counter=0;
		}
	}

}
