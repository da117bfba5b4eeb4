package dordeFen.fitness;

import java.util.ArrayList;

import world.robots.aiboRobots.AiboRobot;

/**
 * Is the approachball fitness class
 */

public class ApproachBallFitness extends GeneralFitness{
	
	double distance=-1;
	
	public ApproachBallFitness(ArrayList<AiboRobot> arr) {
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
			// On the first tick distance is -1, which is below 26, so the first tick is scored as
			// near.
			if(distance<26){ //esta cerca de la pelota
				fitness+=(counter++) * 0.1;
			}
			else{ //revisa si se acerca a la pelota o esta quieto
				// The robot earns a smaller reward for getting closer and loses its streak when it
				// stays still or moves away.
				if(distance!=-1 && aibo.get(0).getAiboRobotVision().getDistanceToBall()<distance) //se acerca
					fitness+=(counter++) * 0.03;
				else 
					counter=0; //se alejo
			}
			// Stored after scoring, so the next tick compares against this tick's distance.
			distance=aibo.get(0).getAiboRobotVision().getDistanceToBall(); //distancia a la pelota
		}
	}

}
