package errorHandling;

/**
 * Indica que el elemento a añadir ya se encuentra en la lista.
 */
public class IsInListException extends Exception{

	/**
	 * Carries no message or fields of its own.
	 */
	private static final long serialVersionUID = 1L;
	
}
