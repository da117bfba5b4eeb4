/*
 * Field and goal dimensions of a playing space; the referee reads the width, height and goal
 * height.
 */
package world;

public interface FootballSpace {

	public int getFieldwidth();

	public int getFieldheight();

	public int getGoalLineHeight();

	public int getGoalLineWidth();

	public int getGoalheight();

	public int getGoalwidth();

	
}
