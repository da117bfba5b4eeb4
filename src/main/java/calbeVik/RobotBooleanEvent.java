/*
 * On/off robot signal, off at creation, switched by EventSet.setEventOn and setEventOff and read
 * by InternalEvent; the id and module go into the inherited fields.
 */
package calbeVik;

public class RobotBooleanEvent extends Event 
{
	private boolean active = false;
	
	public RobotBooleanEvent(String aname, int anid, int amodule) {
		super(aname);
		this.id = anid;
		this.module = amodule;
	}

	public int getType(){
		return Event.ROBOT;
	}
	public boolean isActive(){
		return active;
	}
	public void setActive (boolean a){
		this.active = a;
	}
	public String toString() 
	{
		if (isActive()){
			return getName()+"(on)";
		}else{
			return getName()+"(off)";
		}
	}
	
}
