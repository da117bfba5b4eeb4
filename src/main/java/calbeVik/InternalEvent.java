/*
 * Mirrors a RobotBooleanEvent: isActive returns the robot flag, inverted when the operator is NOT;
 * every other operator, NONE included, passes it through unchanged.
 */
package calbeVik;

public class InternalEvent extends Event {
	
	//Evento del robot que se chequea para saber si este evento esta activo.
	
	private RobotBooleanEvent robotEvent;

	public InternalEvent(String name, int operator, RobotBooleanEvent event){
		super(name, operator);
		robotEvent = event;
	}
	public InternalEvent(String name, RobotBooleanEvent event){
		this(name, Event.NONE, event);
	}
	public int getType(){
		return Event.INTERNAL;
	}

	public boolean isActive() {
		if (operator == Event.NOT) 
			return !robotEvent.isActive();
		else 
			return robotEvent.isActive();
	}
	public String toString() 
	{
		String op = "";
		if (operator == Event.NOT) {
			op += "not";
		}
		// The on/off text shows the result after NOT is applied, not the raw robot flag.
		if (isActive()){
			return op+" " + getName() + "Estado: on ";			
		}
		else{
			return op+" " + getName() + "Estado: off ";			
		}
	}
	public RobotBooleanEvent getRobotEvent() {
		return robotEvent;
	}
	
	public void setRobotEvent(RobotBooleanEvent event){
		robotEvent = event;
		setName(robotEvent.getName());
	}
}
