/*
 * Turns a numeric reading into a true/false condition. isActive compares reading against the long
 * threshold using the inherited operator code, and by default takes reading from the linked
 * RobotAnalogEvent. EventSet.isActive instead puts the time spent in a state into reading for
 * events typed TIMER.
 */
package calbeVik;

public class AnalogEvent extends Event 
{

	private long threshold;

	private double reading;

	private RobotAnalogEvent robotEvent;


	public AnalogEvent(String name, int operator, RobotAnalogEvent event) {
		super(name, operator);
		// Event's constructor stored getType() while this field was still 0, so the type is fixed
		// here; getType below just returns the field.
		type = Event.ANALOG;
		robotEvent = event;
	}
	public int getType(){
		return type;
	}
	public boolean isActive() 
	{
		// Only ANALOG-typed events take the robot reading; after setType to another code, such as
		// TIMER, the value last given to setReading is compared instead.
		if (getType() == Event.ANALOG) {
			reading = robotEvent.getReading();
		}

		// NOT is read as 'not greater': with threshold 10, a reading of 10 is active and 10.5 is
		// not.
		if (operator == Event.NOT) return !(reading > threshold);
		else if (operator == Event.EQUAL) 
		{
			if (reading == threshold) return true;
			else return false;
		} else if (operator == Event.LESS) 
		{
			if (reading < threshold) return true;
			else return false;
		} else if (operator == Event.LESSOREQUAL) 
		{
			if (reading <= threshold) return true;
			else return false;
		} else if (operator == Event.GREATER) 
		{
			if (reading > threshold) return true;
			else return false;
		} else if (operator == Event.GREATEROREQUAL) 
		{
			if (reading >= threshold) return true;
			else return false;
		} else if (operator == Event.NOTEQUAL) 
		{
			if (reading != threshold) return true;
			else return false;
		} else {
			// NONE and any unknown operator code fall back to greater-than, matching the text
			// operadorToString gives.
			if (reading > threshold) return true;
			else return false;
		}
	}

	public String toString() 
	{
		
		return "Reading:"+reading+" Valor:"+threshold+" Operador:"+operadorToString();
	}

	public String operadorToString()
	{
		if (operator == Event.NOT) return "not";
		else if (operator == Event.EQUAL) 
		{
			return "equal";
		} else if (operator == Event.LESS) 
		{
			return "less";
		} else if (operator == Event.LESSOREQUAL) 
		{
			return "less or equal";
		} else if (operator == Event.GREATER) 
		{
			return "greater";
		} else if (operator == Event.GREATEROREQUAL) 
		{
			return "greater or equal";
		} else if (operator == Event.NOTEQUAL) 
		{
			return "not equal";
		} else {
			return "greater";
		}
	}
	//
	// Getters & setters
	public double getReading() {
		return reading;
	}
	
	public void setReading(double reading) {
		this.reading = reading;
	}
	
	public long getThreshold() {
		return threshold;
	}

	
	public void setThreshold(long threshold) {
		this.threshold = threshold;
	}
	
	public RobotAnalogEvent getRobotEvent() {
		return robotEvent;
	}
	
	
}
