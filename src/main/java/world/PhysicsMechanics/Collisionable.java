package world.PhysicsMechanics;

/**
 * Objetos que pueden chocar con un objeto fisico.
 */
public interface Collisionable {
	/**
	 * True when the two objects overlap at their current positions.
	 */
	public boolean collision(PhysicObject physicObject);
}
