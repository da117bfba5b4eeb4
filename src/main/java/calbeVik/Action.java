package calbeVik;

import java.util.Vector;

/**
 * Accion que ejecuta un estado o una transicion. Las subclases fijan el nombre, el modulo que la
 * ejecuta y su indice dentro de ese modulo.
 */
public class Action
{
	protected String name;
	protected int module;
	protected int id;
	//parametros de la accion (param1, param2, ... del archivo de comportamiento)
	private Vector<String> params = new Vector<String>();

	public Action() {
		super();
	}

	public String getName() {
		return name;
	}

	public int getModule() {
		return module;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the live vector, so a caller that changes it changes this action's parameters.
	 */
	public Vector<String> getParams() {
		return params;
	}

	/**
	 * Parameters keep the order they are added in.
	 */
	public void addParam(String param) {
		params.add(param);
	}
}
