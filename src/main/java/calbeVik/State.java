/*
 * One node of a Behavior's state machine: either atomic, holding a list of actions, or composite,
 * wrapping a nested Behavior. The owning Behavior calls setInit(true) on entry; the next getAction
 * then records the entry time and emits actions. checkTransitions passes the milliseconds since
 * that entry to the TransitionSet, which returns the target of the first transition that fires.
 * Atomic states emit their actions only on that first call unless iterate is set.
 */
package calbeVik;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

public class State
{
	private String name;
	private boolean atomicState;
	private Behavior complexAction;
	private Vector atomicActions;
	private boolean iterate;
	/**
	 * Set by the owning Behavior on entry and cleared by the first getAction or getForcedAction
	 * after it.
	 */
	private boolean init;
	private TransitionSet transitionSet;
	private boolean finalState = false;
	/**
	 * Wall-clock milliseconds at the last entry; the base for the elapsed period given to
	 * transitions.
	 */
	private long time;
	
	public State(String name, boolean iterate) {
		this.name = name;
		atomicActions = new Vector();
		this.iterate = iterate;
		atomicState = true;
		complexAction = null;
		transitionSet = new TransitionSet();
	}
	
	public State(String name, Action atomicAction, boolean iterate) {
		this.name = name;
		atomicActions = new Vector();
		atomicActions.add(atomicAction);
		this.iterate = iterate;
		atomicState = true;
		complexAction = null;
		transitionSet = new TransitionSet();
	}

	
	public State(String name, Behavior behaviour, boolean iterate)
	{
		this.name = name;
		complexAction = behaviour;
		this.iterate = iterate;
		atomicState = false;
		atomicActions = new Vector();
		transitionSet = new TransitionSet();
	}
	
	/**
	 * Obtiene las acciones que ejecuta el estado
	 * @param actions vector donde se incluyen las acciones
	 */
	public void getAction(ArrayList actions)
	{
		if (!atomicState) {
			if (init) {
				init= false;
				time = Calendar.getInstance().getTimeInMillis();
				// Makes the nested behavior restart from its first state each time this state is
				// entered.
				complexAction.setInit(true);
			}
			// The composite constructor leaves this list empty, so only actions added by
			// addAtomicAction come before the nested behavior's actions.
			for (int i=0; i<atomicActions.size() ; i++) {
				actions.add(atomicActions.get(i));
			}
			complexAction.getAction(actions);
			return;
		}
		
		// With iterate false, actions go out once per entry: entering and then calling getAction
		// three times yields the actions only on the first call.
		if (iterate || init)
		{
			if (init) {
				init= false;
				time = Calendar.getInstance().getTimeInMillis();
			}

			for (int i=0; i<atomicActions.size() ; i++) {
				actions.add(atomicActions.get(i));
			}
			return;
		}
	}
	
	/**
	 * Obtiene las acciones que se van a ejecutar forzadamente
	 * @param actions vector donde se incluyen las acciones
	 */
	public void getForcedAction(ArrayList actions) 
	{
		// Unlike getAction, ignores iterate and the composite flag, always appending this state's
		// own actions.
		if (init){
			init = false;
			time = Calendar.getInstance().getTimeInMillis();
		}
		for (int i=0; i<atomicActions.size(); i++) 
		{
			actions.add(atomicActions.get(i));
		}
		return;
	}	
	
	/**
	 * Agrega al estado una transicion
	 * 
	 * @param t, Transicion a agregar al vector de transiciones
	 * @return int, La cantidad de transiciones que tiene el estado 
	 */
	public int addTransition(Transition t)
	{
		transitionSet.add(t);
		return transitionSet.size();
	}
	
	public State checkTransitions(ArrayList actions) 
	{
		// Example: entered at 1000 ms and checked at 3500 ms gives a period of 2500, which
		// EventSet puts into TIMER events before comparing them with their thresholds.
		return transitionSet.checkTransitions(Calendar.getInstance().getTimeInMillis()-time, actions);
	}

	public String toString() {
		String returnString = "";
		returnString  += "\n\tName: "+name;
		if (atomicState)
		{
			returnString  += "\n\tAtomic action: ";
			for (int i=0; i<atomicActions.size(); i++)
			{
				if (i!=0) returnString+=",";
				returnString  += atomicActions.get(i);
			}
		}
		else
		{
			returnString  += "\n\tComplex action: " + complexAction.getName();
		}
		
		returnString  += "\n\tIterate: " + iterate+"\n\tFinal State: "+finalState;
		
		if (transitionSet != null)
			returnString  += "\n\tTransiciones:  " + transitionSet;
		else
			returnString  += "\n\tTransiciones:  null";
		
		return returnString;
	}
	
	/**
	 * Metodo para comparar dos strings
	 * @param name nombre con el cual se compara el estado
	 * @return true si el nombre del estado coincide con name
	 */
	public boolean isEqualTo(String name) 
	{
		return this.name.equals(name);
	}
	
	public void addAtomicAction(Action atomicAction) 
	{
		if (atomicActions == null) 
		{
			atomicActions = new Vector();
		}	
		atomicActions.add(atomicAction);
	}

	public boolean isAtomicState() {
		return atomicState;
	}

	public Behavior getBehavior() {
		return complexAction;
	}

	public boolean isFinalState() {
		return finalState;
	}

	public boolean isIterate() {
		return iterate;
	}

	public String getName() {
		return name;
	}

	public void setAtomicState(boolean atomicState) {
		this.atomicState = atomicState;
	}

	public void setBehavior(Behavior behaviour) {
		this.complexAction = behaviour;
	}

	public void setFinalState(boolean finalState) {
		this.finalState = finalState;
	}

	public void setIterate(boolean iterate) {
		this.iterate = iterate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TransitionSet getTransitionSet() {
		return transitionSet;
	}

	public void setTransitionSet(TransitionSet set) {
		transitionSet = set;
	}
	
	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}
}
