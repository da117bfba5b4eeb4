package calbeVik;

import java.util.ArrayList;
import java.util.Vector;

public class TransitionSet
{
	private Vector transitions = new Vector();
	
	
	/**
	 * chequea todas las transiciones a ver si estan activas, luego devuelve
	 * el estado al cual va a ir el robhan
	 * @param period tiempo transcurrido en el estado actual
	 * @param actions vector donde se incluyen las acciones de la transicion
	 * @return el estado siguiente, o null si ninguna transicion esta activa
	 */
	public State checkTransitions(long period, ArrayList actions) 
	{
		// Transitions are tried in insertion order and the first one that fires wins. A null
		// transition placed first therefore hides all later ones, and only the winner adds
		// actions.
		for (int i=0; i<size(); i++) 
		{
			State nextState = get(i).checkTransition(period, actions);
			if (nextState != null)
				return nextState;
		}
		return null;
	}
	
	/**
	 * @param i Indice de la transicion a conseguir
	 * @return transicion i
	 */
	public Transition get(int i) 
	{
		return (Transition) transitions.get(i);
	}
	
	/**
	 * Devuelve la cantidad de transiciones que tiene un estado
	 * @return int cantidad de transiciones
	 */
	public int size() 
	{
		return transitions.size();
	}
	
	/**
	 * Agrega una transicion al vector de transiciones
	 * @param transition transicion que se agrega al vector
	 */
	public void add(Transition transition)
	{
		transitions.add(transition);
	}

	public String toString()
	{
		String returnString = "";
		for (int i=0; i<size(); i++)
		{
			returnString += "\n   ("+i+")";
			returnString += get(i);
		}
		return returnString;
	}
}
