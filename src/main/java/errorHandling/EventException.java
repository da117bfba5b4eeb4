package errorHandling;

/**
 * Se arrojará cuando haya un error de "lógica" con la información de un Evento.
 * Por ejemplo, se quiere insertar un evento booleano de ruido en el campo de un evento, generando una IBSException.
 * 
 *
 */
public class EventException extends Exception{

	/**
	 * Carries no message or fields of its own.
	 */
	private static final long serialVersionUID = 1L;
}
