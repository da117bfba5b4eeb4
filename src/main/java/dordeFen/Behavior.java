package dordeFen;

import biology.StateGen;

import java.util.ArrayList;

/**
 * Clase que guarda y maneja una conducta, o sea, un vector de {@link StateGen}
 *
 */
public class Behavior {
	/**
	 * All state is static, so there is one shared behavior per process. Adding and reading the
	 * size lock the list, but getState does not.
	 */
	private static String nombre;
	private static ArrayList<StateGen> stateGen=new ArrayList<StateGen>();
	
	public static String getNombre() {
		return nombre;
	}
	/**
	 * This locks on the class, which is a different lock from the one on the list.
	 */
	public synchronized static void setNombre(String nombre) {
		Behavior.nombre = nombre;
	}
	public static void addState(StateGen s) {
		synchronized (stateGen) {
			stateGen.add(s);
		}
	}
	public static int getSize() {
		synchronized (stateGen) {
			return stateGen.size();
		}
	}
	public static StateGen getState(int i) {
		return stateGen.get(i);
	}
}
