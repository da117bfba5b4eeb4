/*
 * Holds the simulation's global state in static fields: the active virtual space, the ball, the
 * robot list, the step delays, the friction, both team scores and one referee. Other classes read
 * and write this state through the static accessors. sendMessage hands a string to every listed
 * robot that implements Communicable. setVirtualSpace(String) also replaces the ball.
 */
package world;

import java.util.ArrayList;

import world.PhysicsMechanics.PhysicObject;
import world.objects.Ball;
import world.objects.PlayGround;
import world.objects.PlayGround2005;
import world.robots.Communicable;
import world.robots.aiboRobots.AiboRobot;

public class Environment {

	/**
	 * Starts null, so setVirtualSpace(String) or setBall must run before anything steps or draws
	 * the ball.
	 */
	static Ball ball;
	static VirtualSpace virtualSpace = new PlayGround();
	static int robotDelay;
	static int objectDelay;
	static double friction = 0.5;


	/**
	 * Raw list whose elements the drawing code casts to AiboRobot, so it should hold only
	 * AiboRobot instances, including a list passed to setAiboRobot.
	 */
	static ArrayList aiboRobot = new ArrayList();
	
	static int blueTeamGoals = 0;
	static int redTeamGoals = 0;

	
	static FootballReferee referee = new FootballReferee();

	public static void sendMessage(String toSend) {
		for(int i = 0 ; i< aiboRobot.size() ; i++)
			if(Communicable.class.isInstance(aiboRobot.get(i)))
				((Communicable)aiboRobot.get(i)).receiveMessage(toSend);
	}



	/**
	 * Returns null when the current space does not implement FootballSpace, and the referee
	 * dereferences the result without checking.
	 */
	public static FootballSpace getFootballSpace(){
		if(FootballSpace.class.isInstance(virtualSpace))
			return (FootballSpace)virtualSpace;
		return null;
	}


	public static PhysicObject getPhysicObject(){
		if(PhysicObject.class.isInstance(virtualSpace))
			return (PhysicObject)virtualSpace;
		return null;
	}

	
	public static void addRobot(AiboRobot robot){
		aiboRobot.add(robot);
	}
	
	public static void resetRobot(){
		aiboRobot.clear();
	}
	
	/**
	 * Any title other than "PlayGround2005" selects PlayGround. A fresh Ball is created on every
	 * call, so the old ball's position and trail are dropped.
	 */
	public static void setVirtualSpace(String title){
		if(title.equals("PlayGround2005")){
			virtualSpace = new PlayGround2005();
		}else{
			virtualSpace = new PlayGround();
		}
		ball = new Ball();
	}
	
	public static int getObjectDelay() {
		return objectDelay;
	}

	public static int getRobotDelay() {
		return robotDelay;
	}

	public static void setObjectDelay(int delay) {
		objectDelay = delay;
	}

	public static void setRobotDelay(int delay) {
		robotDelay = delay;
	}

	public static Ball getBall() {
		return ball;
	}

	public static void setBall(Ball ball) {
		Environment.ball = ball;
	}

	public static ArrayList getAiboRobot() {
		return aiboRobot;
	}

	public static void setAiboRobot(ArrayList vector) {
		// Keeps the caller's list itself, so later addRobot and resetRobot calls change that list.
		aiboRobot = vector;
	}



	public static double getFriction() {
		return friction;
	}

	public static void setFriction(double friction) {
		Environment.friction = friction;
	}

	public static int getBlueTeamGoals() {
		return blueTeamGoals;
	}
	
	public static void setBlueTeamGoals(int n) {
		blueTeamGoals = n;
	}

	public static int getRedTeamGoals() {
		return redTeamGoals;
	}

	public static void setRedTeamGoals(int n) {
		redTeamGoals = n;
	}

	public static VirtualSpace getVirtualSpace() {
		return virtualSpace;
	}

	public static void setVirtualSpace(VirtualSpace virtualSpace) {
		Environment.virtualSpace = virtualSpace;
	}

	public static FootballReferee getReferee() {
		return referee;
	}



	
}
