package world.robots;

/**
 * Capacidad de los robots de comunicarse con otros robots.
 */
public interface Communicable {
    /**
     * Callers hand the text of an incoming message to this robot; the interface sets no format for
     * it.
     */
    void receiveMessage(String msg);
    void getCommunicationId();
}
