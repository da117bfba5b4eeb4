/*
 * Builds one Behavior per behavior element by handling SAX start and end events in document order.
 * The current behavior, state, transition and event set live in fields that later elements read,
 * so behavior must open before state, state before transition, and transition before any event
 * element. The parseState and parseTransition flags send each action element either to the current
 * state or to the current transition. Closing a transition attaches its events to it and adds it
 * to the current state. Closing a behavior adds the behavior to the set held by xmlReading.
 */
package talneBex;

import errorHandling.IsInListException;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.XMLFilterImpl;

import calbeVik.Action;
import calbeVik.AnalogEvent;
import calbeVik.Behavior;
import calbeVik.Event;
import calbeVik.EventSet;
import calbeVik.InternalEvent;
import calbeVik.RobotAnalogEvent;
import calbeVik.RobotBooleanEvent;
import calbeVik.State;
import calbeVik.Transition;

class BehaviorContentHandler extends XMLFilterImpl 
{
	/**
	 * Set to true when a transition element opens and reset at the end of every startElement call,
	 * so it is only true during that call.
	 */
	boolean printMe = false;
	boolean parseState = false;
	boolean parseTransition = false;
	boolean parseEvent = false;
	
	boolean parseBehavior = false;
	
	EventSet events;
	State nextState;
	/**
	 * Reset to zero when a state opens and incremented once per transition inside it.
	 */
	int transitionCount=0;
	
	XmlReading xmlReading;
	State state;
	Behavior behavior;
	Event event;
	Transition transition;
	
	public BehaviorContentHandler(XmlReading xmlReading)
	{
	    this.xmlReading = xmlReading;
	}
	
	private boolean getPrintValue() {
	    return printMe;
	}

	private void setPrintValue(boolean printValue) {
	    printMe = printValue;
	}
	
    ////////////////////////////////////////////////////////////////////
    // Event handlers.
    ////////////////////////////////////////////////////////////////////
	
	/**
     * Characters.
     */
    @Override
    public void characters(char[] ch, int start, int length)
    {
    }

    /**
     * Start element.
     */
    @Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes )
    {
    	// Matching uses localName, which SAX parsers fill only when namespace processing is on;
    	// otherwise it may be empty and no branch matches.
    	if(localName.equals("behavior"))
    	{
    		parseBehavior = true;
    		
    		String name = attributes.getValue("name");
    		
    		String isAtomicStr = attributes.getValue("isAtomic");
    		//-------- Hace esta validacion porque puede suceder que QT no genere el valor y en realidad seria falso
    		boolean isAtomic = true;
    		
    		// A missing attribute means false, and the comparison ignores case, so "TRUE" counts
    		// as true while "yes" counts as false.
    		if(isAtomicStr == null)
    			isAtomic = false;
    		else
    			isAtomic = isAtomicStr.equalsIgnoreCase("true");
    		
    		String isInitialStr = attributes.getValue("isInitialBehavior");
    		//-------- Hace esta validacion porque puede suceder que QT no genere el valor y en realidad seria falso
    		boolean isInitialBehavior = false;
    		
    		if(isInitialStr == null)
    			isInitialBehavior = false;
    		else
    			isInitialBehavior = isInitialStr.equalsIgnoreCase("true");
    		
    		behavior = new Behavior(name,isAtomic,isInitialBehavior);
    		System.out.println("Behavior: " + behavior.getName());
    	} 
    	else if(localName.equals("state"))
    	{
    		parseState = true;
    		transitionCount = 0;
    		
    		String name = attributes.getValue("name");
    		String iterateStr = attributes.getValue("iterate");
    		
    		//--------Hace esta validacion porque puede suceder que QT no genere el valor y en realidad seria falso
    		boolean iterate = false;
    		
    		if(iterateStr == null)
    			iterate = false;
    		else
    			iterate = iterateStr.equalsIgnoreCase("true");
    		
    		String finalStateStr = attributes.getValue("finalState");
    		//--------Hace esta validacion porque puede suceder que QT no genere el valor y en realidad seria falso
    		boolean finalState = false;
    		
    		if(finalStateStr == null)
    			finalState = false;
    		else
    			finalState = finalStateStr.equalsIgnoreCase("true");
    		
    		// A transition may name a target state before that state's own element appears, which
    		// creates a placeholder; reusing it here keeps that transition pointing at the same
    		// object, whose flags are then overwritten below.
    		if(behavior.getStateSet().isInList(name))
    		{
    			state = behavior.getStateSet().get(name);
    		}
    		else
    		{
    			state = new State(attributes.getValue("name"),iterate);
    			behavior.getStateSet().add(state);
    		}
    		
    		// Every state starts out atomic; a complexAction element inside it switches this back
    		// to false.
    		state.setAtomicState(true);
    		state.setIterate(iterate);
    		state.setFinalState(finalState);
    		
    	} 
    	else if(localName.equals("action") && parseState && !parseTransition)
    	{
    			String id = attributes.getValue("id");
        		
    			ArrayList<String> params = new ArrayList<String>();
    			// Runs one time fewer than the attribute count, on the assumption that id is the
    			// only other attribute. For example, id, param1 and param2 give 3 attributes, so i
    			// is 0 and 1 and param1 and param2 are read. Empty values are skipped below.
    			for(int i=0;i<attributes.getLength()-1;i++)
    			{
    				System.out.println("Param" + (i+1) + " = " + attributes.getValue("param" + (i+1)));
    				params.add(attributes.getValue("param" + (i+1)));
    			}
    			
    			// The action is looked up on the robot by id, and the parameters are appended to
    			// the object that this lookup returns.
    			Action actionObj = xmlReading.getRobot().getAction(id);
    			System.out.println(actionObj);
    			for(String s:params)
    			{
    				if(!s.equals("")){
    				System.out.println("Metiendo el parametro" + s);
    				actionObj.addParam(s);
    				}
    			}
    			
    			state.addAtomicAction(actionObj);
	    	}
	    	else if(localName.equals("action") && parseState && parseTransition)
	    	{
	    		String id = attributes.getValue("id");
	    		
    			ArrayList<String> params = new ArrayList<String>();
    			for(int i=0;i<attributes.getLength()-1;i++)
    			{
    				params.add(attributes.getValue("param" + (i+1)));
    			}
    			
    			Action actionObj = xmlReading.getRobot().getAction(id);
    			System.out.println(actionObj);
    			for(String s:params)
    			{
    				if(!s.equals(""))
    				actionObj.addParam(s);
    			}
	    		
	    		transition.addAtomicAction(actionObj);
	    	}
	    	else if(localName.equals("complexAction"))
	    	{
	    		String name = attributes.getValue("name");
	    		// The sub-behavior is linked only if it is already in the set, and behaviors enter
	    		// the set only when they close, so a nested behavior must be defined earlier in
	    		// the document.
	    		state.setAtomicState(false);
	    		
	    		if(xmlReading.getBehaviorSet().isInList(name))
	    		{
	    			state.setBehavior(xmlReading.getBehaviorSet().get(name));
	    		}
	    	}
	    	else if(localName.equals("transition"))
	    	{
	    		parseTransition = true;
	    		
	    		transitionCount++;
	    		
	    		String stateName = attributes.getValue("state");
	    		
	    		printMe = true;
	    		
	    		// An unknown target becomes a non-iterating placeholder state that a later state
	    		// element with the same name fills in.
	    		if(behavior.getStateSet().isInList(stateName))
	    		{	
	    			nextState = behavior.getStateSet().get(stateName);
	    		}
	    		else
	    		{
	    			nextState = new State(stateName,false);
	    			behavior.getStateSet().add(nextState);
	    			// Re-reads the state from the set so the transition uses whatever object the
	    			// set holds under that name.
	    			nextState = behavior.getStateSet().get(stateName);
	    		}
	    		transition = new Transition(nextState);
	    		//Agrega conjunto de eventos a la transicion
	    		events = new EventSet();
	    	}
	    	else if(localName.equalsIgnoreCase("event") || localName.equalsIgnoreCase("logicEvent") || localName.equalsIgnoreCase("boleanEvent"))
	    	{
	    		// The three tag names are matched ignoring case and all become InternalEvent. The
	    		// robot event looked up by name must be a RobotBooleanEvent, or the cast throws
	    		// ClassCastException.
	    		parseEvent = true;
	    		String name = attributes.getValue("name");
	    		String op = attributes.getValue("operator");
	    		//--------Hace esta validacion porque puede suceder que QT no genere el valor y en realidad seria un sin operador o normal
	    		if(op == null)
	    			op = "";
	    		
	    		event = new InternalEvent(name,Event.operatorCode(op), (RobotBooleanEvent)xmlReading.getEvent(name));
	    		
	    		events.add(event);
	    	}
	    	else if(localName.equalsIgnoreCase("analogEvent"))
	    	{
	    		parseEvent = true;
	    		String name = attributes.getValue("name");
	    		String op = attributes.getValue("operator");
	    		String value = attributes.getValue("value");
	    		//--------Hace esta validacion porque puede suceder que QT no genere el valor y en realidad seria un sin operador o normal
	    		if(op == null)
	    			op = "";
	    		// A missing value becomes a threshold of 0.
	    		if(value == null)
	    			value = "0";
	    		
	    		// The name is not stored on the event; it is used only for the robot lookup and
	    		// the timer check.
	    		event = new AnalogEvent("",Event.operatorCode(op),(RobotAnalogEvent)xmlReading.getEvent(name));
	    		
	    		// An event named "timer", ignoring case, gets type TIMER.
	    		if(name.equalsIgnoreCase("timer"))
	    		{
	    			event.setType(Event.TIMER);
	    		}
	    		
	    		// The threshold must parse as a long, so "12.5" fails; the message is printed and
	    		// the threshold keeps whatever the constructor set.
	    		try
	    		{
	    			((AnalogEvent)event).setThreshold(Long.parseLong(value));
	    		}
	    		catch(NumberFormatException e)
	    		{
	    			System.out.println("Rango no valido como dato analogo");
	    		}
	    		
	    		events.add(event);
	    	}
    	printMe = false;
    }

    /**
     * End element.
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
    {
    	if(localName.equals("behavior"))
    	{
    		try {
    			// A behavior with a duplicate name raises IsInListException, which is ignored, so
    			// only the first behavior with that name stays in the set.
    			xmlReading.getBehaviorSet().add(behavior);
    		} catch (IsInListException e) {
    		}
    		System.out.println("////////////Termino el behavior: " + behavior.getName());
    	}
    	else if(localName.equals("state"))
    	{
    		parseState = false;
    	} 
    	else if(localName.equals("transition"))
    	{
    		// A transition with no event children gets null events and the noEvent flag set to
    		// true.
    		if(events.size() == 0) //No se especificaron eventos para la transicion
    		{	
    			transition.setEvents(null);
    			transition.setNoEvent(true);
    		}
    		else
    		{
    			transition.setEvents(events);
    			transition.setNoEvent(false);
    		}
    		// The transition goes to whichever state is current when it closes.
    		state.addTransition(transition);
    		
    		parseTransition = false;
    	} 
    	else if(localName.equals("event"))
    	{
    		parseEvent = false;
    	}
    	
    }
}
