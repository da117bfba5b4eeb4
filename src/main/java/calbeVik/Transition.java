package calbeVik;

import java.util.ArrayList;
import java.util.Vector;

public class Transition {
	private EventSet events;
	private State state;
	private boolean noEvent = false;
	private Vector atomicActions;
	
	/**
	 * Copies the event list and shares the target state; the atomic actions are not copied.
	 */
	public Transition(Transition transition) {
		noEvent = transition.isNoEvent();
		if (!noEvent){
			events = new EventSet(transition.getEvents());
		}
		state = transition.getState();
		atomicActions = new Vector();
	}
	
	public Transition(EventSet events, State state) {
		// Keeps its own copy of the list, so later additions to the caller's set do not affect
		// this transition.
		this.events = new EventSet(events);
		this.state = state;
		noEvent = false;
		atomicActions = new Vector();
	}
	public Transition(State state){
		events= null;
		this.state=state;		
		noEvent = true;
		atomicActions = new Vector();
	}
	
	/**
	 * Devuelve el estado destino, los eventos y las acciones de la transicion.
	 */
	public String toString(){
		String returnString = state.getName();
		if (noEvent || (events == null)) {//la transicion nula
			returnString  += ": Transicin Nula ";
			return returnString;
		}
		returnString  += ": ";
		for (int i=0; i<events.size(); i++){
			returnString  += "\n      - ";
			returnString  += events.get(i);
		}
		if (atomicActions.size()>0) {
			returnString  += "\n      Acciones:";
			for (int i=0; i<atomicActions.size(); i++){
				returnString  += "\n         - ";
				returnString  += atomicActions.get(i);
			}
		}
		return returnString;
	}
	
	/**
	 * Chequea si la transicion esta activa o no.
	 * Ademas, si la transicion es nula agrega las acciones atomicas 
	 * de la transicion en el vector
	 * 
	 * @param actions acciones del estado
	 * @return State a dond va a ir el robhan segun la transicion
	 */
	public State checkTransition(long period, ArrayList actions) 
	{
		// A transition without events always fires, adding its actions and returning its target.
		if (noEvent || (events == null)){//la transicion nula
			for (int j=0; j<atomicActions.size(); j++) 
			{
				actions.add(atomicActions.get(j));
			}
			return state;
		}
		// Actions are added only when every event is active; otherwise this returns null and adds
		// nothing.
		if (events.isActive(period)) 
		{
			for (int j=0; j<atomicActions.size(); j++) 
			{
				actions.add(atomicActions.get(j));
			}
			return state;
		}
		return null;
	}
	
	public void addAtomicAction(Action atomicAction) 
	{
		if (atomicActions == null) 
		{
			atomicActions = new Vector();
		}	
		atomicActions.add(atomicAction);
	}

	public EventSet getEvents() {
		return events;
	}

	public void setEvents(EventSet set) {
		// Setting an event set turns a null transition into an event-driven one.
		events = set;
		noEvent = false;
	}

	public void setState(State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}

	public boolean isNoEvent() {
		return noEvent;
	}

	public void setNoEvent(boolean noEvent) {
		this.noEvent = noEvent;
	}

	
}
