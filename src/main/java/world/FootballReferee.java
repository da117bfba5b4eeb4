/*
 * Referees the match on each simulation tick: surveyGame checks for a goal, then for the ball
 * leaving the field. Ball and field sizes come from Environment, and scores are written back
 * there. Ball possession is stored here and set from outside, and it decides where an out ball
 * returns on PlayGround2005.
 */
package world;

import world.objects.Ball;
import world.objects.PlayGround2005;
import world.robots.aiboRobots.AiboRobot;

public class FootballReferee {

	/**
	 * Starts at 0 and is compared with AiboRobot.BLUE and RED.
	 */
	private int ballPossession;

	
	public void surveyGame(){
		
		
		// Goals come first, so a ball scoring past the end line is reset before the out test can
		// see it.
		checkGoals();
		checkBallOut();
		
		
	
		
	
		
	}
		


	private void checkBallOut() {
		Ball b = Environment.getBall();
		
		double ballx = b.getDoubleX();
		double bally = b.getDoubleY();
		double radio = b.getRadio();
		
		// Out only when the whole ball has crossed a touchline or end line, on a field centred at
		// the origin. Half sizes use int division, so a width of 601 gives 300.
		if((bally - radio > Environment.getFootballSpace().getFieldheight()/2) || 
				(bally + radio < -Environment.getFootballSpace().getFieldheight()/2) || 
				(ballx - radio> Environment.getFootballSpace().getFieldwidth()/2) || 
				(ballx + radio < -Environment.getFootballSpace().getFieldwidth()/2)){
				
			
				returnBall(b);
		
		
		
		}
	
	}



	/**
	 * On PlayGround2005 the ball goes back to a side position chosen by possession and by which
	 * half it is in. Any possession other than BLUE or RED keeps the current x. Top
	 * or bottom follows the sign of y. Any other space simply resets the ball.
	 */
	public void returnBall(Ball b) {
		double ballx = b.getDoubleX();
		double bally = b.getDoubleY();
		
		if(PlayGround2005.class.isInstance(Environment.getVirtualSpace())){
			PlayGround2005 pg = (PlayGround2005)Environment.getVirtualSpace();
			if(ballPossession ==  AiboRobot.BLUE){
				if(ballx < 0){
					b.setX(pg.getBrm());
				}else{
				b.setX(pg.getO());
				}
			}else if(ballPossession ==  AiboRobot.RED){
				if(ballx < 0){
					b.setX(pg.getO());
				}else{
				b.setX(pg.getYrm());
				}
			}
			if(bally > 0){
				b.setY(pg.getTop());
			}else{
				b.setY(pg.getBottom());
			}
			// Speed is zeroed so the returned ball stays put.
			b.setLinearSpeed(0.0);
		}else{
			Environment.getBall().resetBall();
		}
	}

	private void checkGoals() {
		double ballx = Environment.getBall().getDoubleX();
		double bally = Environment.getBall().getDoubleY();
		// Blue scores when the ball lies wholly past the right end line and wholly inside the goal
		// mouth. With width 600, goal height 100 and radius 5, x 306 and y 20 count: 301 > 300 and
		// -50 < 15, 25 < 50.
		if((ballx - Environment.getBall().getRadio()) > 
		Environment.getFootballSpace().getFieldwidth()/2
		&& (bally - Environment.getBall().getRadio())  >
		-(Environment.getFootballSpace().getGoalheight()/2)
		&& (bally + Environment.getBall().getRadio())  <
			(Environment.getFootballSpace().getGoalheight()/2)){
				//Gol
			Environment.setBlueTeamGoals(Environment.getBlueTeamGoals() + 1);
			Environment.getBall().resetBall();
		}
		// The mirror test on the left end line credits red.
		if((Environment.getBall().getDoubleX() + Environment.getBall().getRadio())  < 
				-(Environment.getFootballSpace().getFieldwidth()/2)
				&& (bally - Environment.getBall().getRadio())  >
				-(Environment.getFootballSpace().getGoalheight()/2)
				&& (bally + Environment.getBall().getRadio())  <
					(Environment.getFootballSpace().getGoalheight()/2)){
					//Gol
				Environment.setRedTeamGoals(Environment.getRedTeamGoals() + 1);
				Environment.getBall().resetBall();
			}	
		
	}

	public int getBallPossession() {
		return ballPossession;
	}

	public void setBallPossession(int ballPossession) {
		this.ballPossession = ballPossession;
	}
}
