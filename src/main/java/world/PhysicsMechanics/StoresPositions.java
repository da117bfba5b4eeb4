package world.PhysicsMechanics;

/**
 * Objetos que guardan sus ultimas posiciones para dibujar su trayectoria.
 */
public interface StoresPositions {
	public void storeActualPosition();

	public Position[] getStoredData();

	/**
	 * Ball returns the slot its next sample goes into.
	 */
	public int getPositionIndex();

	public int[] getRGBTrajectory();
}
