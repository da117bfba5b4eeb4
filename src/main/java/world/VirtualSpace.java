package world;

import java.awt.image.BufferedImage;

/**
 * Espacio virtual donde juegan los robots: su imagen y el paso de milimetros a unidades de
 * simulacion.
 */
public interface VirtualSpace {

	public int getSimulationCenterX();

	public int getSimulationCenterY();

	public BufferedImage getImg();

	/**
	 * Millimetres multiplied by this give simulation units. Ball's 80 mm uses it.
	 */
	public double getScale();
}
