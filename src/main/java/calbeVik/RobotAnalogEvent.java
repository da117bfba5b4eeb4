/*
 * Holds the latest numeric reading, 0 until setReading, for AnalogEvent to compare; isActive
 * always returns false, so on its own it never fires a transition.
 */
package calbeVik;

public class RobotAnalogEvent extends Event
{
	private double reading = 0;

	public RobotAnalogEvent(String name) {
		super(name);
	}

	public int getType(){
		return Event.ANALOG;
	}
	public boolean isActive() 
	{
		return false;
	}

	public String toString() 
	{
		return getName();
	}

	public double getReading() {
		return reading;
	}

	public void setReading(double reading) {
		this.reading = reading;
	}

}
