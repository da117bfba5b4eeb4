package calbeVik;

import java.util.Vector;

public class StateSet
{
	Vector states = new Vector();
	
	public String toString()
	{
		String returnString = "";
		for (int i=0; i<size(); i++)
		{			
			returnString += get(i) + "\n ";
		}
		return returnString;
	}
	
	/**
	 * Metodo para saber si un estado ya existe
	 * @param name nombre del estado a checkear
	 * @return verdadero o falso si el estado existe o no	
	 */
	public boolean isInList(String name)
	{
		for (int i=0; i<size(); i++)
		{
			if (get(i).isEqualTo(name)) return true;
		}
		return false;
	}
	
	/**
	 * agrega un estado al vector de estados
	 * 
	 * @param state estado a agregar
	 */
	public void add(State state)
	{
		// Duplicates are not rejected, and get(String) and getIndex(String) return only the first
		// match.
		states.add(state);
	}

	/**
	 * Metodo para buscar un estado
	 * 
	 * @param name nombre del estado
	 * @return State, el estado
	 */
	public State get(String name)
	{
		for (int i=0; i<size(); i++) 
		{
			if (get(i).isEqualTo(name)) return get(i);
		}
		return null;
	}
	
	/**
	 * Index 0 is the state that Behavior.initBehavior takes as initial.
	 */
	public State get(int x) 
	{
		return (State) states.get(x);
	}
	
	/**
	 * Metodo para obtener cual es el indice del estado
	 * 
	 * @param name nombre del estado
	 * @return int, el indice del estado, si no lo encuentra devuelve -1
	 */
	public int getIndex(String name)
	{
		for (int i=0; i<size(); i++) 
		{
			if (get(i).isEqualTo(name)) return i;
		}
		return -1;
	}	
	
	/**
	 * Devuelve la posicion de un estado dentro del vector de estados
	 * 
	 * @param state estado que se esta buscando
	 * @return int, la posicion del estado, -1 si no se encontro
	 */
	public int getIndex(State state)
	{
		// Compares by identity, not by name, so a different State with the same name is not found.
		for (int i=0; i<size(); i++) 
		{
			if (get(i) == state) return i;
		}
		return -1;
	}
	
	public int size() 
	{
		return states.size();
	}
}
