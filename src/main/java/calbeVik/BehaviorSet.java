package calbeVik;

import errorHandling.IsInListException;

import java.util.Vector;

public class BehaviorSet
{
	//Lista de comportamientos de un ROBHAN
	Vector behaviors;
	//Posicion del comportamiento inicial.
	private int initialBehavior = 0;
	
	public BehaviorSet() {
		//Crea una nueva lista de comportamientos
		behaviors = new Vector();
	}
	
	/**
	 * Obtiene el comportamiento cuyo indice es i 
	 * @param i : Indice del comportamiento que se desea obtener
	 * @return Behaviour: comportamiento
	 */
	public Behavior get(int i) 
	{
		// Indices follow insertion order. An index outside 0..size()-1 throws.
		return (Behavior) behaviors.get(i);
	}
	
	/**
	 * Agrega un nuevo comportamiento al ROBHAN.
	 * Si el comportamiento ya existe se levanta una excepcion.
	 * 
	 * @param b Comportamiento a insertar;
	 * @throws IsInListException Comportamiento b ya se encuentra en la lista;
	 */
	public void add(Behavior b) throws IsInListException 
	{
		// Names must be unique, because the lookups by name below return only the first match.
		if (isInList(b.getName()))
		{
			throw new IsInListException();
		}
		behaviors.add(b);
	}
	
	/**
	 * Devuelve la cantidad de comportamientos del ROBHAN
	 * 
	 * @return Cantidad de comportamientos
	 */
	public int size()
	{
		return behaviors.size();
	}

	/**
	 * Devuelve la referencia al comportamiento Inicial del ROBHAN
	 * @return Behaviour comportamiento inicial de ROBHAN
	 */
	public Behavior getInitialBehavior()
	{
		// Returns the first behavior flagged as initial, or null when none is flagged.
		for (int i=0; i<size(); i++)
		{
			if (get(i).isInitialBehavior()) return get(i);
		}
		return null;
	}
	
	/**
	 * Devuelve la lista de nombres de los comportamientos con su indice
	 * 
	 * @return String formateado de ROBHAN
	 */
	public String toString()
	{
		String returnString = "";
		for (int i=0; i < size(); i++)
		{
			// Produces one line per behavior, for example "(0)walk" followed by a newline.
			returnString += "(" + i + ")" + get(i).getName() + "\n";
		}
		return returnString;
	}
	
	public boolean isInList(String name)
	{
		for (int i=0; i < size(); i++)
		{
			if (get(i).getName().equals(name))
				return true;
		}
		return false;
	}
	
	/**
	 * Busca un comportamiento.
	 * 
	 * @param name el nombre del comportamiento a buscar
	 * @return Behaviour comportamiento a buscar o null si no lo hayo.  
	 */
	public Behavior get(String name) {
		for (int i=0; i<size(); i++) {
			// isEqualTo calls equals on the argument, so a null name throws NullPointerException.
			if (get(i).isEqualTo(name)) {
				return get(i);
			}
		}
		return null;
	}
	
	/**
	 * Obtiene el indice donde esta el Comportamiento
	 * 
	 * @return el indice del comportamiento o -1 si no lo hayo
	 */
	public int getIndex(String name) {
		for (int i=0; i<size(); i++) {
			if (get(i).isEqualTo(name)) {
				return i;
			}
		}
		return -1;
	}
}
