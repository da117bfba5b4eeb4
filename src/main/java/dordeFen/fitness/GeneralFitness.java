package dordeFen.fitness;

import java.util.ArrayList;

import world.robots.aiboRobots.AiboRobot;

/**
 * Presents the tools to generate the fitness of an evolved structure.<br>
 * 
 * This class is the base for other fitness classes
 */
public abstract class GeneralFitness {
	
	/*tiempo*/
	double tiempo;
	/*fitness*/
	double fitness;
	/**
	 * counter is the length of the current streak; the subclasses multiply it into each reward and
	 * reset it to 0 when the streak breaks.
	 */
	double counter;
	/*formula para regresar el fitness*/
	double alternate;
	ArrayList<AiboRobot> aibo;
	/**
	 * Calculates the fitness.
	 * @return Return the fitness of the individual.
	 */
	public abstract double calculateValue();
	/**
	 * Adds time to the total time on the environment.
	 * @param t is the time to add
	 */
	public abstract void addTime(double t);
	
	/**
	 * 
	 * @return Returns the time in the fitness.
	 */
	public  double getTime() {
		return tiempo;
	}
	
	/**
	 * Reset the value of the timer.
	 */
	public void resetTime() {
		// Only the time is reset; fitness and counter carry over.
		tiempo=0;
	}
	public void setAlternate(double i) {
		alternate=i;
	}
	/**
	 * Get the alternative result formule.
	 */
	public double getAlternate() {
		return alternate;
	}
	
}
