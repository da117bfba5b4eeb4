package dordeFen.fitness;

import java.util.ArrayList;

import world.Environment;
import world.robots.aiboRobots.AiboRobot;

/**
 * Is the shoot the ball fitness class
 */

public class ShootBallFitness extends GeneralFitness{

	double distance=-1,currentDistance=-1;
	double goalX=0,goalY=0,ballX,ballY;

	public ShootBallFitness(ArrayList<AiboRobot> arr) {
		aibo=arr;
	}

	@Override
	public double calculateValue() {
		// This adds 20 divided by the ball-to-goal distance each time it is called, so repeated
		// calls keep raising the score; a distance of 0 gives infinity.
		fitness+=1/Math.sqrt(Math.pow(goalX-ballX, 2)+Math.pow(goalY-ballY, 2)) *20;
		return fitness;
	}

	@Override
	public void addTime(double t) {
		tiempo+=t;
		if(aibo.size()>0){
			
			//La porteria objetivo depende del equipo del robot
			if(goalX==0){
				if(aibo.get(0).getTeam()==AiboRobot.BLUE)
					goalX=Environment.getFootballSpace().getFieldwidth()/2;
				else
					goalX=-Environment.getFootballSpace().getFieldwidth()/2;
				goalY=0;
			}
			
			ballX=aibo.get(0).getAiboRobotVision().positionBallX;
			ballY=aibo.get(0).getAiboRobotVision().positionBallY;
			currentDistance=Math.sqrt(Math.pow(goalX-ballX, 2)+Math.pow(goalY-ballY, 2));
			//Comprueba si termino
			if(aibo.get(0).getBehavior().getRunningState()!=null&&aibo.get(0).getBehavior().getRunningState().isEqualTo("finalState")) 
				counter++; //yay termino
			// As with ApproachBallFitness, distance is -1 on the first tick, so that tick is
			// scored as near.
			if(distance<20){ //la pelota esta cerca de la porteria
				fitness+=(counter++) * 0.1;
			}
			else{ //revisa si la pelota se acerca a la porteria
				if(distance!=-1 && currentDistance<distance) //se acerca
					fitness+=(counter++) * 0.03;
				else 
					counter=0; //se alejo
			}
			distance=currentDistance; //distancia de la pelota a la porteria
		}
	}

}
