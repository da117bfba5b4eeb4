/*
 * Represents one behavior action as a name, a module constant and an id within that module; the
 * three constants are the modules AiboRobot dispatches on.
 */
package world.robots.aiboRobots;

import calbeVik.Action;

public class AiboAction extends Action{
	public final static int COMPLEX=0;
	public final static int LOCOMOTION=1;
	public final static int COMMUNICATION=2;
	public AiboAction(String name, int module, int id){
		super();
		this.name=name;
		this.module=module;
		this.id=id;
	}
	public AiboAction(){
		super();
	}

    /**
     * The prefix shows the module, so complex actions print as "predefined" followed by their
     * name.
     */
    public String toString(){
        if (module==LOCOMOTION)
            return "locomotion "+name;
        else if (module==COMMUNICATION)
            return "communication "+name;
        else if (module==COMPLEX)
            return "predefined "+name;
        else return "other"+name;
    }

}
