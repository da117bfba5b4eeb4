/*
 * Links a state to its successor under an optional event condition and prints itself as an XML
 * transition element, with the event nested one tab deeper than the transition.
 */
package biology;

public class TransitionGen implements Gen{
	
	EventGen event=null;
	StateGen state;
	String space="";
	public boolean inamovible=false;//si esta a false, se puede mover
	
	
	public TransitionGen(EventGen event, StateGen state) {
		this.event=event;
		this.state=state;
	}
	/**
	 * Copies the event by its runtime type, checking the boolean and analog kinds before the plain
	 * one so the copy keeps its type; a null event stays null, and the target state is shared
	 * rather than copied.
	 */
	public TransitionGen(TransitionGen t) {
		if(t.getEventGen()!=null){
			if(t.getEventGen() instanceof BooleanEventGen)
				this.event=new BooleanEventGen((BooleanEventGen)t.getEventGen());
			else if(t.getEventGen() instanceof AnalogEventGen)
				this.event=new AnalogEventGen((AnalogEventGen)t.getEventGen());
			else if(t.getEventGen() instanceof EventGen)
				this.event=new EventGen(t.getEventGen());
		}
		this.state=t.state;
		this.space=t.space;
		this.inamovible=t.inamovible;
	}

	public EventGen getEventGen() {
		return event;
	}

	@Override
	public String toString() {
		// Without an event the transition prints as a self-closing element.
		if(event!=null){
			event.setSpace("\t"+space);
		return space+"<transition state=\""+state.getName()+"\"> \n"
		+(event!=null?event.toString():"")+"\n"
		+space+"</transition>\n";}
		else
			return space+"<transition state=\""+state.getName()+"\"/> \n";   
	
	}
	
	public void setSpace(String space) {
		this.space=space;
	}
	public StateGen getStateGen() {
		return state;
	}
	public void setState(StateGen state) {
		this.state = state;
	}
	public void setEventGen(EventGen gen) {
	System.err.println("trampa!!");
		this.event=gen;	
	}


	
}
