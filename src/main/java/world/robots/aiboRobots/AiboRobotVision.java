/*
 * Turns the simulated robot's pose and the shared environment into a per-robot perception snapshot
 * and a fixed set of boolean vision events. updateVision refreshes the robot's position, then the
 * ball, the goal and the opponent data, and finally sets each event's active flag from those
 * cached fields. Bearings are degrees in [0, 360), in the atan2 sense, so a positive turn goes
 * from +x toward +y. They are measured either from the body heading (angleToObjectDeg) or from the
 * body heading plus the head angle (headObjectAngle). getPredefinedPosition gives each role's
 * target spot, which feeds the position events. addEvents must run before the first updateVision,
 * because it fills the event array that updateEvents writes to.
 */
package world.robots.aiboRobots;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import utilities.Recta;

import world.Environment;

import calbeVik.Event;
import calbeVik.EventSet;
import calbeVik.RobotBooleanEvent;

//this class calculates all the values
//and fills events

public class AiboRobotVision {
	/**
	 * Robot whose physics state (position, body angle, head angle, radius) the geometry methods
	 * read live on each call.
	 */
	AiboRobot aiboRobot;
	//vision de 30 grados
	final double visibleAngleDeg = 30; 
	//valores de la pelota
	private boolean ballVisible = false; //se ve
	/**
	 * -1 until the first updateBall, 100000 while the ball is unseen, and otherwise the Euclidean
	 * distance in field units.
	 */
	private double distanceToBall = -1; //distancia
	/**
	 * Last seen ball coordinates; they keep their old value while the ball is out of view.
	 */
	public double positionBallX; // posicion real
	public double positionBallY; // posicion real
	//valores del robot
	private double positionRobotX; // posicion real
	private double positionRobotY; // posicion real
	/**
	 * Recomputed by every updateGoal: true if either post or the goal centre lies within 30
	 * degrees of the body heading.
	 */
	private boolean goalVisible = false; //se ve
	private double distanceToGoal = -1; //distancia al centro de la porteria
	/**
	 * Both post distances change only while the matching post is in the cone, so otherwise they
	 * hold an earlier value, or -1.
	 */
	private double distanceToGoalLeft = -1; //distancia al poste izquierdo
	private double distanceToGoalRight = -1; //distancia al poste derecho
	//valores de los angulos
	private double angleToGoal = 0;
	/**
	 * Refreshed only while the ball is seen, so the ball-side events read the last seen bearing.
	 */
	private double angleToBall = 0;
	/**
	 * Head-relative bearing to the ball, also refreshed only while the ball is seen.
	 */
	private double angleHeadBall = 0;
	//eventos constantes
	public static final int BALL_FOUND = 0;
	public static final int BALL_AT_RIGHT = 1;
	public static final int BALL_AT_LEFT = 2;
	public static final int BALL_NEAR = 3;
	public static final int BALL_VERY_NEAR = 4;
	public static final int BALL_ON_OWN_PENALTY_AREA = 5;
	public static final int BALL_ON_OWN_FIELD = 6;
	public static final int SHOOT_DISTANCE = 7;
	public static final int GOAL_VISIBLE = 8;
	public static final int GOAL_AT_FRONT = 9;
	public static final int GOAL_AT_BACK = 10;
	public static final int GOAL_AT_RIGHT = 11;
	public static final int GOAL_AT_LEFT = 12;
	public static final int POSITION_AT_FRONT = 13;
	public static final int POSITION_AT_BACK = 14;
	public static final int POSITION_AT_RIGHT = 15;
	public static final int POSITION_AT_LEFT = 16;
	public static final int ON_POSITION = 17;
	public static final int ROBOT_ON_OWN_PENALTY_AREA = 18;
	/**
	 * Slots stay null until addEvents fills them.
	 */
	private RobotBooleanEvent events [];
	public static String eventStrings [] = {
			"VISION-ballFound",
			"VISION-ballAtRight",
			"VISION-ballAtLeft",
			"VISION-ballNear",
			"VISION-ballVeryNear",
			"VISION-ballOnOwnPenaltyArea",
			"VISION-ballOnOwnField",
			"VISION-shootDistance",
			"VISION-goalVisible",
			"VISION-goalAtFront",
			"VISION-goalAtBack",
			"VISION-goalAtRight",
			"VISION-goalAtLeft",
			"VISION-positionAtFront",
			"VISION-positionAtBack",
			"VISION-positionAtRight",
			"VISION-positionAtLeft",
			"VISION-onPosition",
			"VISION-robotOnOwnPenaltyArea",
	};
	/**
	 * Field and goal sizes are read once at construction; the penalty-area checks instead query
	 * the environment on every call.
	 */
	private int fieldwidth;
	private int goalheight;
	private int fieldheight;
	private int goalwidth;
	
	public boolean isBallVisible() {
		return ballVisible;
	}
	public double getDistanceToBall() {
		return distanceToBall;
	}
	public double getDistanceToGoal() {
		return distanceToGoal;
	}
	public double getDistanceToGoalRight() {
		return distanceToGoalRight;
	}
	public double getDistanceToGoalLeft() {
		return distanceToGoalLeft;
	}
	public boolean getGoalVisible() {
		return goalVisible;
	}
	public double getAngleToGoal() {
		return angleToGoal;
	}
	public double getAngleToBall() {
		return angleToBall;
	}
	public double getPositionBallX() {
		return positionBallX;
	}
	public double getPositionBallY() {
		return positionBallY;
	}
	/**
	 * Caches the field and goal sizes, so the environment must already hold a football space, and
	 * allocates one empty event slot per name.
	 */
	public AiboRobotVision(AiboRobot aiboRobot) {
		this.aiboRobot = aiboRobot;
		fieldwidth = Environment.getFootballSpace().getFieldwidth();
		fieldheight = Environment.getFootballSpace().getFieldheight();
		goalheight = Environment.getFootballSpace().getGoalheight();
		goalwidth = Environment.getFootballSpace().getGoalwidth();
		events = new RobotBooleanEvent[eventStrings.length];
	}
	/**
	 * This method updates all the information
	 */
	void updateVision(){
		// Ball data must be current before updateEvents, because the events and the dynamic target
		// positions read ballVisible and the ball coordinates.
		updatePosition();
		updateBall();
		updateGoal();
		updateOppositePlayers();
		updateEvents();
	}
	/**
	 * This method updates the robot own position
	 */
	public void updatePosition(){
		// Only copies the coordinates; the bearing and distance helpers read the physics object
		// directly and do not use these fields.
		positionRobotY = aiboRobot.aiboRobotPhysicsMechanics.getY();
		positionRobotX = aiboRobot.aiboRobotPhysicsMechanics.getX();
	}
	/**
	 * This method update the ball information
	 */
	public void updateBall(){
    	// Example: robot at (0,0) with body and head angles 0 and the ball at (10,5): atan2 gives
    	// about 26.6 degrees, which is inside the cone, so the ball is seen. A ball at (0,10)
    	// gives 90 degrees and is not seen.
    	double viewAngle = headObjectAngle(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
        // viewAngle is already in [0, 360), so these two tests accept the 60-degree wedge centred
        // on the head direction; 330 is 360 minus 30.
        if (viewAngle<visibleAngleDeg || viewAngle>330) {
        	angleHeadBall = viewAngle;
        	// Measured from the body heading, not the head, so it differs from angleHeadBall by
        	// the head angle.
        	angleToBall = angleToObjectDeg(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
    		ballVisible = true;
    		distanceToBall = distanceToObject(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
		    positionBallX = Environment.getBall().getDoubleX();
		    positionBallY = Environment.getBall().getDoubleY();
        } else  {
        	ballVisible = false;
        	// The large value keeps the shoot-distance test false without a separate visibility
        	// check.
        	distanceToBall = 100000;
		}

	}

	/**
	 * In oppositePlayers, column 2 is 1 for a filled row and -1 for an unused one; filled rows
	 * come first.
	 */
	private final int TEAM_MAX_SIZE = 10;
	//[x, y, occupied]
	private int oppositePlayers[][] =  new int[TEAM_MAX_SIZE][3];
	/**
	 * find the players from the other team on the robots vision
	 */
	private void updateOppositePlayers(){
		// Scans every robot in the environment and keeps those of another team inside the head's
		// view cone; j counts the filled rows.
		ArrayList players = Environment.getAiboRobot();
		int j = 0;
		for (int i=0; i<players.size(); i++){
    		AiboRobot ar = (AiboRobot)players.get(i);
    		double viewAngle = headObjectAngle(ar.getPhysicObject().getX(), ar.getPhysicObject().getY());
            if ((viewAngle<visibleAngleDeg || viewAngle>330) && ar.getTeam()!=aiboRobot.getTeam()) {
            // Coordinates round to the nearest integer, e.g. 12.5 becomes 13 and -12.5 becomes
            // -12.
            oppositePlayers[j][0] = (int)Math.round(ar.getPhysicObject().getX());
        	oppositePlayers[j][1] = (int)Math.round(ar.getPhysicObject().getY());
        	oppositePlayers[j++][2] = 1;
            }
        }
		// Flags every remaining row as unused, so rows filled by an earlier call are marked in
		// column 2.
		for (;j<TEAM_MAX_SIZE; j++){
        	oppositePlayers[j][2] = -1;
		}
		
	}
	/**
	 * This method updates the goal information
	 */
	public void updateGoal(){
		double xp,yp;
        // Posts and the goal centre are tested against the body heading through angleToObjectDeg,
        // not against the head direction used for the ball.
        double robotY = aiboRobot.aiboRobotPhysicsMechanics.getY();
        double robotX = aiboRobot.aiboRobotPhysicsMechanics.getX();
		double post1X=fieldwidth/2; //Poste 1
		double post1Y=goalheight/2;
		double post2X=fieldwidth; //Poste 2
		double post2Y=-goalheight/2;
		double goalX=fieldwidth/2+goalheight; //Centro de la porteria
		double goalY=0;
		// BLUE uses the goal on the +x side and RED the goal on the -x side. Both posts share
		// one x; their y is plus or minus goalheight/2. The goal centre point lies goalwidth
		// beyond the goal line.
		if(aiboRobot.getTeam() == AiboRobot.BLUE){
			post1X=fieldwidth/2; //Poste 1
			post2X=fieldwidth/2; //Poste 2
			goalX=fieldwidth/2+goalwidth; //Centro de la porteria
		}else{
		
			post1X=-fieldwidth/2; //Poste 1
			post2X=-fieldwidth/2; //Poste 2
			goalX=-fieldwidth/2-goalwidth; //Centro de la porteria
		}
		
		// post1 sits at y = +goalheight/2 and feeds distanceToGoalRight; post2 sits at y =
		// -goalheight/2 and feeds distanceToGoalLeft.
		xp=post1X-robotX;
		yp=post1Y-robotY;
		double angleToObject = angleToObjectDeg(post1X, post1Y);
		// Reset here so the flag reflects only this call's three checks.
		goalVisible=false;
		if (angleToObject<30 || angleToObject>330){
			    	goalVisible=true;
					distanceToGoalRight = Math.sqrt(Math.pow(xp, 2)+Math.pow(yp, 2));
		}
		
		xp=post2X-robotX;
		yp=post2Y-robotY;

		angleToObject = angleToObjectDeg(post2X, post2Y);
		if (angleToObject<30 || angleToObject>330){
		    	goalVisible=true;
					distanceToGoalLeft = Math.sqrt(Math.pow(xp, 2)+Math.pow(yp, 2));
		}
		xp=goalX-robotX;
		yp=goalY-robotY;

		angleToObject = angleToObjectDeg(goalX, goalY);
		if (angleToObject<30 || angleToObject>330){
		    	goalVisible=true;
		}
		// Recomputed unconditionally. Example: BLUE with fieldwidth 400 and goalwidth 20 puts
		// goalX at 220, so a robot at (100,0) gets a distance of 120.
		distanceToGoal = Math.sqrt(Math.pow(xp, 2)+Math.pow(yp, 2));
		angleToGoal = angleToObjectDeg(goalX, goalY);    }
	/**
	 * @return Returns the angle from the robot position to the predefinedPosition
	 */
	public double getAngleToPosition(){
		// Recomputes the target on each call, so it reflects the ball data from the latest
		// updateBall.
		Point2D.Double position = getPredefinedPosition();
		return angleToObjectDeg(position.getX(),position.getY());
	}
	/**
	 * @return Returns the distance from the robot position to the predefinedPosition
	 */
	public double getDistanceToPosition (){
		Point2D.Double position = getPredefinedPosition();
		return distanceToObject(position.getX(),position.getY());
	}
	/**
	 * This method calculates the actual position that the robot should go to position itself correctly on the field
	 */
	public Point2D.Double getPredefinedPosition(){
		// For GOALKEEPER through CENTERDEFENDER, BLUE's target is RED's point reflected through
		// the centre. With fieldwidth 400 and fieldheight 300, RED's right defender goes to (100,
		// 75) and BLUE's to (-100, -75). The int fields divide as integers, so a width of 401 also
		// gives 100.
		if(aiboRobot.getPlayer() == AiboRobot.GOALKEEPER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(fieldwidth/2,0);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(-fieldwidth/2,0);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.RIGHTDEFENDER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(+fieldwidth/4,+fieldheight/4);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(-fieldwidth/4,-fieldheight/4);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.LEFTDEFENDER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(fieldwidth/4,-fieldheight/4);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(-fieldwidth/4,fieldheight/4);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.RIGHTATACKER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(-fieldwidth/4,-fieldheight/4);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(fieldwidth/4,fieldheight/4);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.LEFTATACKER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(-fieldwidth/4,fieldheight/4);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(fieldwidth/4,-fieldheight/4);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.CENTERATACKER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(-fieldwidth/4,0);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(fieldwidth/4,0);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.CENTERDEFENDER){
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(fieldwidth/4,0);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(-fieldwidth/4,0);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.DINAMICDEFENDER){
			// The dynamic defender and attacker hold a fixed x and follow the ball's y. When the
			// ball is unseen, y is 0.
			double ballX=0,ballY=0;
			if(ballVisible){
				ballX=positionBallX;
				ballY=positionBallY;
			}
			if(aiboRobot.getTeam() == AiboRobot.RED){
				// Both teams use the ball's y unchanged here; only x is mirrored.
				return new Point2D.Double(fieldwidth/4,ballY);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(-fieldwidth/4,ballY);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.DINAMICATACKER){
			double ballX=0,ballY=0;
			if(ballVisible){
				ballX=positionBallX;
				ballY=positionBallY;
			}
			if(aiboRobot.getTeam() == AiboRobot.RED){
				return new Point2D.Double(-fieldwidth/4,ballY);
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				return new Point2D.Double(fieldwidth/4,ballY);
			}
		}
		if(aiboRobot.getPlayer() == AiboRobot.DINAMICKEEPER){
			double ballX=0,ballY=0;
			if(ballVisible){
				ballX=positionBallX;
				ballY=positionBallY;
			}
			// The dynamic keeper goes to the point, at x half a goal width in front of its goal line, given
			// by Recta.eval on the line from the ball to a point goalwidth behind that line. The
			// ball counts as (0, 0) when unseen.
			Recta recta = new Recta(ballX,ballY,0,0);
			if(aiboRobot.getTeam() == AiboRobot.RED){
				recta = new Recta(ballX,ballY,fieldwidth/2+goalwidth,0);
				// With fieldwidth 400 and goalwidth 20, the RED keeper's x is 200 - 10 = 190 and
				// the line's far end is (220, 0).
				return new Point2D.Double(fieldwidth/2-goalwidth/2,recta.eval(fieldwidth/2-goalwidth/2));
			}
			else if(aiboRobot.getTeam() == AiboRobot.BLUE){
				recta = new Recta(ballX,ballY,-fieldwidth/2-goalwidth,0);
				return new Point2D.Double(-fieldwidth/2+goalwidth/2,recta.eval(-fieldwidth/2+goalwidth/2));
			}
		}
		// Origin is the fallback when no role-and-team pair above matches.
		return new Point2D.Double(0,0);
	}
	/**
	 * Example: a robot at (0,0) facing 90 degrees looks at the point (10,0). atan2 gives 0, and 0
	 * - 90 = -90, which normalises to 270 and so reads as right in updateEvents.
	 */
	public double angleToObjectDeg(double x, double y){
        double robotY = aiboRobot.aiboRobotPhysicsMechanics.getY();
        double robotX = aiboRobot.aiboRobotPhysicsMechanics.getX();
        double angleTo;
        double xp, yp;
        xp=x-robotX;
        yp=y-robotY;
        angleTo=Math.atan2(yp, xp);
        // getAngle is in radians, hence the conversion before normalising.
        double robotAngle = normAngleDegrees(Math.toDegrees(aiboRobot.aiboRobotPhysicsMechanics.getAngle())); 
        angleTo = normAngleDegrees(Math.toDegrees(angleTo));
        angleTo = normAngleDegrees(angleTo-robotAngle);
    	return angleTo;
	}
    /**
     * Maps any angle into [0, 360): -30 gives floor(-0.083) = -1 and becomes 330; 725 gives
     * floor(2.01) = 2 and becomes 5.
     */
    public double normAngleDegrees(double angle) {
        double norm = Math.floor(angle / 360.0);

        angle -= (norm * 360.0);

        // Guards against a negative remainder after the floor step.
        while (angle < 0)
            angle += 360.0;

        return angle;
    }

	/**
	 * Same as angleToObjectDeg, except that the reference direction adds the head angle to the
	 * body angle, both in radians, so it measures from where the head points.
	 */
	private double headObjectAngle(double x, double y){
        double robotY = aiboRobot.aiboRobotPhysicsMechanics.getY();
        double robotX = aiboRobot.aiboRobotPhysicsMechanics.getX();
        double angleTo;
        double xp, yp;
        xp=x-robotX;
        yp=y-robotY;
        angleTo=Math.atan2(yp, xp);
        double robotAngle = normAngleDegrees(Math.toDegrees(aiboRobot.aiboRobotPhysicsMechanics.getHeadAngle()+aiboRobot.aiboRobotPhysicsMechanics.getAngle())); 
        angleTo = normAngleDegrees(Math.toDegrees(angleTo));
        angleTo = normAngleDegrees(angleTo-robotAngle);
    	return angleTo;
	}
	
	/**
	 * Distance from the robot's live physics position, not from the cached positionRobotX and
	 * positionRobotY.
	 */
	public double distanceToObject (double x, double y){
        double robotY = aiboRobot.aiboRobotPhysicsMechanics.getY();
        double robotX = aiboRobot.aiboRobotPhysicsMechanics.getX();
       double xp, yp;
       xp=x-robotX;
       yp=y-robotY;
		return Math.sqrt(Math.pow(xp, 2)+Math.pow(yp, 2));
	}

	/**
	 * Builds one event per name, with id equal to its index and category Event.VISION, then stores
	 * and registers it. Calling again replaces the stored events and adds the new ones to the
	 * given set.
	 */
	public void addEvents(EventSet eventSet){
		for (int i=0; i<eventStrings.length; i++){
			RobotBooleanEvent e = new RobotBooleanEvent(eventStrings[i],i,Event.VISION);
			events[i] = e;
			eventSet.add(e);
		}
		
	}
	/**
	 * Sets every event from the cached perception values, so updateBall and updateGoal must have
	 * run just before.
	 */
	private void updateEvents(){
		events[BALL_FOUND].setActive(ballVisible);
		// Left is a bearing strictly between 0 and 180, and right strictly between 180 and 360, so
		// a bearing of exactly 0 or 180 sets neither.
		events[BALL_AT_LEFT].setActive(angleToBall>0 && angleToBall<180);
		events[BALL_AT_RIGHT].setActive(angleToBall>180 && angleToBall<360);
		// The threshold is ball radius plus robot radius plus 3; e.g. a diameter of 8 and a radius
		// of 10 give 4 + 10 + 3 = 17. The >= 0 test keeps the event off before the first
		// updateBall, while the distance is still -1.
		events[SHOOT_DISTANCE].setActive(getDistanceToBall()<Environment.getBall().getBallDiameter()/2 + aiboRobot.aiboRobotPhysicsMechanics.getRadio() + 3f && getDistanceToBall()>=0);
        // With fieldwidth 400, near means under 80 and very near means under 40; both need the
        // ball in view.
        events[BALL_NEAR].setActive(isBallVisible() && getDistanceToBall()<Environment.getFootballSpace().getFieldwidth()/5);
        events[BALL_VERY_NEAR].setActive(isBallVisible() && getDistanceToBall()<Environment.getFootballSpace().getFieldwidth()/10);
        events[BALL_ON_OWN_PENALTY_AREA].setActive(isBallVisible() && ballOnOwnPenaltyArea(getPositionBallX(),getPositionBallY()));
        // Tests the robot's cached position but is also gated on ball visibility, so it is false
        // whenever the ball is unseen.
        events[ROBOT_ON_OWN_PENALTY_AREA].setActive(isBallVisible() && robotOnOwnPenaltyArea(getPositionRobotX(),getPositionRobotY()));
        events[BALL_ON_OWN_FIELD].setActive(isBallVisible() && ballOnOwnField(getPositionBallX(),getPositionBallY()));
		events[GOAL_VISIBLE].setActive(goalVisible);
		events[GOAL_AT_LEFT].setActive(angleToGoal>0 && angleToGoal<180);
		events[GOAL_AT_RIGHT].setActive(angleToGoal>180 && angleToGoal<360);
		// Bearings lie in [0, 360), so front covers [0, 45] and [270, 360) and back covers (45,
		// 270); exactly one of the pair is active.
		events[GOAL_AT_FRONT].setActive(angleToGoal >= 0 && angleToGoal <= 45 || angleToGoal <= 365 && angleToGoal >= 270);
		events[GOAL_AT_BACK].setActive(angleToGoal >45 && angleToGoal <270);
		events[POSITION_AT_LEFT].setActive(getAngleToPosition()>0 && getAngleToPosition()<180);
		events[POSITION_AT_RIGHT].setActive(getAngleToPosition()>180 && getAngleToPosition()<360);
		events[POSITION_AT_FRONT].setActive(getAngleToPosition () >= 0 && getAngleToPosition () <= 45 || getAngleToPosition () <= 365 && getAngleToPosition () >= 270);
		events[POSITION_AT_BACK].setActive(getAngleToPosition () >45 && getAngleToPosition () <270);
		// On position means within 10 field units of the target.
		events[ON_POSITION].setActive(getDistanceToPosition()<10);
		
	}
	/**
	 * The penalty area runs goalLineWidth in from the goal line at the team's end, and its y lies
	 * strictly inside plus or minus goalLineHeight/2. BLUE owns the -x end and RED the +x
	 * end. Any other team value gives false.
	 */
	public boolean ballOnOwnPenaltyArea(double ballX,double ballY){
		if(aiboRobot.getTeam() == AiboRobot.BLUE){
			// Example: fieldwidth 400, goal line width 50 and goal line height 100 put BLUE's area
			// at x < -150 and -50 < y < 50.
			if(ballX<-(Environment.getFootballSpace().getFieldwidth()/2)+(Environment.getFootballSpace().getGoalLineWidth()) && ballY < Environment.getFootballSpace().getGoalLineHeight()/2 && ballY > -Environment.getFootballSpace().getGoalLineHeight()/2)return true;
			else return false;
		}
		else if(aiboRobot.getTeam() == AiboRobot.RED){
			if(ballX>Environment.getFootballSpace().getFieldwidth()/2-(Environment.getFootballSpace().getGoalLineWidth()) && ballY < Environment.getFootballSpace().getGoalLineHeight()/2 && ballY > -Environment.getFootballSpace().getGoalLineHeight()/2)return true;
			else return false;
		}
		return false;
	}
	/**
	 * Same bounds as ballOnOwnPenaltyArea, applied to a robot position.
	 */
	public boolean robotOnOwnPenaltyArea(double robotX,double robotY){
		if(aiboRobot.getTeam() == AiboRobot.BLUE){
			if(robotX<-(Environment.getFootballSpace().getFieldwidth()/2)+(Environment.getFootballSpace().getGoalLineWidth()) && robotY < Environment.getFootballSpace().getGoalLineHeight()/2 && robotY > -Environment.getFootballSpace().getGoalLineHeight()/2)return true;
			else return false;
		}
		else if(aiboRobot.getTeam() == AiboRobot.RED){
			if(robotX>Environment.getFootballSpace().getFieldwidth()/2-(Environment.getFootballSpace().getGoalLineWidth()) && robotY < Environment.getFootballSpace().getGoalLineHeight()/2 && robotY > -Environment.getFootballSpace().getGoalLineHeight()/2)return true;
			else return false;
		}
		return false;
	}
	/**
	 * BLUE's half is x < 0 and RED's half is x > 0. A ball exactly at x = 0 belongs to neither.
	 */
	public boolean ballOnOwnField(double ballX,double ballY){
		if(aiboRobot.getTeam() == AiboRobot.BLUE){
			if(ballX<0)return true;
			else return false;
		}
		else if(aiboRobot.getTeam() == AiboRobot.RED){
			if(ballX>0)return true;
			else return false;
		}
		return false;
	}
	//Metodos de acceso
	
	public double getPositionRobotX() {
		return positionRobotX;
	}
	/**
	 * A value set here lasts only until the next updatePosition overwrites it.
	 */
	public void setPositionRobotX(double positionRobotX) {
		this.positionRobotX = positionRobotX;
	}
	public double getPositionRobotY() {
		return positionRobotY;
	}
	public void setPositionRobotY(double positionRobotY) {
		this.positionRobotY = positionRobotY;
	}
	public double getAngleHeadBall() {
		return angleHeadBall;
	}
	/**
	 * Returns the internal array itself, so callers see later updates, and any change they make
	 * alters this object's state.
	 */
	public int[][] getOppositePlayers() {
		return oppositePlayers;
	}


}
