/*
 * Maps each training scenario to the pieces a run needs: a behavior generator, a fitness
 * evaluator, a time limit, and a special state name with the event that triggers it. For
 * shootBall, the special state, its condition and estadoEspecifico share three counters. Their
 * answers therefore depend on the order and number of earlier calls.
 */
package dordeFen;

import biology.Event;
import biology.StateGen;

import dordeFen.behaviorSet.AlignBallBehaviorGen;
import dordeFen.behaviorSet.AlignGoalBehaviorGen;
import dordeFen.behaviorSet.ApproachBallBehaviorGen;
import dordeFen.behaviorSet.GenerateBehaviorGen;
import dordeFen.behaviorSet.SearchBallBehaviorGen;
import dordeFen.behaviorSet.ShootBallBehaviorGen;
import dordeFen.fitness.AlignBallFitness;
import dordeFen.fitness.AlignGoalFitness;
import dordeFen.fitness.ApproachBallFitness;
import dordeFen.fitness.GeneralFitness;
import dordeFen.fitness.SearchBallFitness;
import dordeFen.fitness.ShootBallFitness;

import java.util.ArrayList;

import world.robots.aiboRobots.AiboRobot;

public enum IndividualType {
	normal, penaltyKick, alignBall, approachBall, alignBallGoal, search, shootBall;

	/**
	 * Enum constants are singletons, so these counters are shared by every user of a constant;
	 * only the shootBall branches read or change them.
	 */
	private int counter;
	private int counter2;
	private int counter3;

	/**
	 * penaltyKick has no case and yields null.
	 */
	public GenerateBehaviorGen getGenerator() {
		switch (this) {
		case normal:
			return new GenerateBehaviorGen();
		case alignBall:
			return new AlignBallBehaviorGen();
		case approachBall:
			return new ApproachBallBehaviorGen();
		case alignBallGoal:
			return new AlignGoalBehaviorGen();
		case search:
			return new SearchBallBehaviorGen();
		case shootBall:
			return new ShootBallBehaviorGen();
		}
		return null;
	}

	public GenerateBehaviorGen getGenerator(String name) {
		switch (this) {
		case normal:
			return new GenerateBehaviorGen(name);
		case alignBall:
			return new AlignBallBehaviorGen(name);
		case approachBall:
			return new ApproachBallBehaviorGen(name);
		case alignBallGoal:
			return new AlignGoalBehaviorGen(name);
		case search:
			return new SearchBallBehaviorGen(name);
		case shootBall:
			return new ShootBallBehaviorGen(name);
		}
		return null;
	}

	/**
	 * normal and penaltyKick have no case and yield null.
	 */
	public GeneralFitness getFitness(
			final ArrayList<AiboRobot> aibo) {
		switch (this) {
		case alignBall:
			return new AlignBallFitness(aibo);
		case approachBall:
			return new ApproachBallFitness(aibo);
		case alignBallGoal:
			return new AlignGoalFitness(aibo);
		case search:
			return new SearchBallFitness(aibo);
		case shootBall:
			return new ShootBallFitness(aibo);
		}
		return null;
	}

	/**
	 * Tiempo adds 0.1 to the fitness clock every 100 ms and ends an evaluation once the clock
	 * passes this value; normal and penaltyKick fall through to 15.
	 */
	public int getTime() {
		switch (this) {
		case alignBall:
			return 6;
		case approachBall:
			return 8;
		case alignBallGoal:
			return 10;
		case search:
			return 6;
		case shootBall:
			return 13;
		}
		return 15;
	}

	/**
	 * For shootBall the state alternates. With counter 0 it returns "approach" and clears counter2
	 * and counter3. The condition call then raises counter to 1, so the next call resets counter
	 * to 0, sets the other two to 1 and returns "alignG".
	 */
	public String getSpecialState() {
		switch (this) {
		case alignBall:
			return "search";
		case approachBall:
			return "align";
		case alignBallGoal:
			return "approach";
		case search:
			return "";
		case shootBall:
			if (counter == 0) {
				counter3 = 0;
				counter2 = 0;
				System.out.println("hola");
				return "approach";
			}
			counter = 0;
			counter2 = 1;
			counter3 = 1;
			return "alignG";
		}
		return "";
	}

	/**
	 * For shootBall, counter2 0 gives VISIONshootDistance and increments counter, which is what
	 * moves the next getSpecialState call on to "alignG"; otherwise VISIONgoalAtLeft.
	 */
	public Event getSpecialStateCondition() {
		switch (this) {
		case alignBall:
			return Event.VISIONballFound;
		case approachBall:
			return Event.VISIONballAtLeft;
		case alignBallGoal:
			return Event.VISIONshootDistance;
		case search:
			return null;
		case shootBall:
			if (counter2 == 0) {
				counter++;
				return Event.VISIONshootDistance;
			}
			return Event.VISIONgoalAtLeft;
		}
		return null;
	}

	/**
	 * Returns the state named "alignG" only for shootBall while counter3 is 0, that is after an
	 * "approach" answer; otherwise null.
	 */
	public StateGen estadoEspecifico(final ArrayList<StateGen> result) {
		switch (this) {
		case shootBall:
			if (counter3 == 0)
				for (StateGen temp : result)
					if (temp.getName().equals("alignG"))
						return temp;
			break;
		}
		return null;
	}
}
