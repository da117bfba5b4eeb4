package calbeVik;

import errorHandling.EventException;

import java.util.Vector;

public class EventSet 
{
	//Lista de eventos del conjunto.
	
	Vector events;
	
	/**
	 * Only the list is copied. The Event objects are shared, so toggling an event is seen by every
	 * copy.
	 */
	public EventSet(EventSet eventSet) 
	{
		events = new Vector();
		for (int i=0; i<eventSet.size();i++)
		{
			events.add(eventSet.get(i));
		}
	}
	
	public EventSet() {
		events = new Vector();
	}

	/**
	 * Agrega un evento al conjunto de eventos.
	 * 
	 * @param event evento a agregar al conjunto.
	 */
	public void add(Event event) {
		events.add(event);	
	}
	
	// Chequea que todos los eventos de la trasicion esten activos.
	public boolean isActive(long period) 
	{
		// All events must be active, and the check stops at the first inactive one. An empty set
		// is always active.
		for (int i=0; i < size(); i++) 
		{
			Event e = get(i);
			if (e.getType() == Event.TIMER)
			{
				((AnalogEvent) e).setReading(period);
			}
			if (!e.isActive()) {
				return false;				
			}
		}
		return true;			
	}
	
	
	public int size() 
	{
		return events.size();
	}
	
	public Event get(int i) {
		return (Event) events.get(i);
	}
	
	/**
	 * Activa el evento de robot con el nombre dado.
	 */
	public void setEventOn(String eventName) throws EventException 
	{
			// Throws EventException for a non-robot event, and NullPointerException when no event
			// has that name.
			if (get(eventName).getType() == Event.ROBOT)
			{
				((RobotBooleanEvent) get(eventName)).setActive(true);
			}
			else
			{
				throw new EventException();
			}
	}
	/**
	 * Desactiva el evento de robot con el nombre dado.
	 */
	public void setEventOff(String eventName) throws EventException 
	{
		if (get(eventName).getType() == Event.ROBOT)
		{
			((RobotBooleanEvent) get(eventName)).setActive(false);
		}
	else
		{
			throw new EventException();
		}	
	}
	
	public Event get(String event) 
	{
		for (int i=0; i<events.size(); i++)
		{
			// Returns the first event with this name, or null when none matches.
			if (get(i).getName().equals(event))
				return get(i);
		}
		return null;
	}
	
	public String getEventName(int event) 
	{
		return get(event).getName();
	}
	 
	
	public String toString()
	{
		String returnString = "";
		for (int i=0; i<size(); i++)
		{
			returnString = (returnString + get(i) + "-");
		}
		return returnString;
	}
}
