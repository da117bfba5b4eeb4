package world.PhysicsMechanics;

import java.awt.geom.Rectangle2D;

/**
 * Rectangulo de lados paralelos a los ejes, relativo a la posicion del objeto; (x, y) es su
 * esquina inferior izquierda.
 */
public class RectanglePart {
	private double x;
	private double y;
	private double width;
	private double height;

	public RectanglePart(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * El rectangulo colocado con el objeto en (px, py).
	 */
	Rectangle2D getRectangle(double px, double py) {
		// Parts are offsets. A part (-4, -4, 8, 8) placed at (10, 0) spans x from 6 to 14 and y
		// from -4 to 4.
		return new Rectangle2D.Double(x + px, y + py, width, height);
	}
}
