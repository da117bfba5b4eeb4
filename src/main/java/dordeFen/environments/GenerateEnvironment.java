package dordeFen.environments;

import biology.Robot;

import java.util.ArrayList;

/**
 * Is the interface that implements all the methods needed to create an enviroment.
 */

public interface GenerateEnvironment {
	/*Delays que asume*/
	public final int robot_delay=40;
	
	/**
	 * These constants are written as the robot_delay, object_delay and friction attributes of
	 * every generated environment element.
	 */
	public final int object_delay=150;
	
	public final int friction=120;
	
	/**
	 * Implementations write their state to the file named by getFile when generateXMLFile runs.
	 */
	public void setVirtualSpace(String s);
	
	public String getVirtualSpace();
	
	public ArrayList<Robot> getRobots();
	
	public void setRobots(ArrayList<Robot> rb);
	
	public String getFile();
	
	public void setFile(String s);
	
	public String toString();
	
	/**
	 * Returns false when the file could not be written.
	 */
	public boolean generateXMLFile();
}
