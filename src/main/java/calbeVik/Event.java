/*
 * Base of the conditions used by transitions: each subclass decides isActive and getType, while
 * this class holds the name, the operator code that subclasses apply, and the module and id fields
 * that RobotBooleanEvent fills in. operatorCode turns an operator name given as text into one of
 * the NONE..NOTEQUAL codes.
 */
package calbeVik;

public abstract class Event 
{
	/**
	 * One of ROBOT, INTERNAL, TIMER or ANALOG; EventSet reads getType to decide how to treat an
	 * event.
	 */
	protected int type;
	
	//Constantes para el tipo de eventos.
	public static final int ROBOT	= 0;
	public static final int INTERNAL		= 1;
	public static final int TIMER		= 2;
	public static final int ANALOG       = 3;
	
	/**
	 * Holds one of the NONE..NOTEQUAL codes.
	 */
	protected int operator = NONE;

	protected int module = 0;
	
	public static final int AIBO			= 0;
	public static final int VISION		= 1;
	public static final int COMMUNICATION	= 2;
	
	protected int id;
	
	public static final int NONE			= 0;
	public static final int NOT				= 1;
	public static final int EQUAL			= 2;
	public static final int LESS			= 3;
	public static final int LESSOREQUAL		= 4;
	public static final int GREATER			= 5;
	public static final int GREATEROREQUAL	= 6;
	public static final int NOTEQUAL		= 7;

	private String name;
	
	/**
	 * Metodo abstracto para chequear si el evento esta activo
	 * 
	 * @return TRUE si el evento esta activo, FALSE en caso contrario.
	 */
	public abstract boolean isActive();
	
	/**
	 * Imprime eventos
	 */
	public abstract String toString();
	
	//Obtiene el tipo del evento.
	public abstract int getType();

	public Event(String name) {
			super();
			this.name = name;
			// getType runs in the subclass before its constructor body, so a subclass that returns
			// a field instead of a constant still sees 0 here.
			type = getType();
	}
	public Event(String name, int operator) {
		this(name);
		this.operator = operator;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public static int operatorCode(String op){
		if (op.equalsIgnoreCase("NOT")){
			return Event.NOT;
		}else if(op.equalsIgnoreCase("EQUAL")){
			return Event.EQUAL;
		}else if(op.equalsIgnoreCase("LESS")){
			return Event.LESS;
		}else if(op.equalsIgnoreCase("LESSOREQUAL")){
			return Event.LESSOREQUAL;
		}else if(op.equalsIgnoreCase("GREATER")){
			return Event.GREATER;
		}else if(op.equalsIgnoreCase("GREATEROREQUAL")){
			return Event.GREATEROREQUAL;
		}else if(op.equalsIgnoreCase("NOTEQUAL")){
			return Event.NOTEQUAL;
		}else{
			// Matching ignores case; any other text, such as "GT", gives NONE.
			return Event.NONE;
		}
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public int getOperator() {
		return operator;
	}

}
