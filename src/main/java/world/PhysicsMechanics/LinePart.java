package world.PhysicsMechanics;

import java.awt.Point;
import java.awt.geom.Line2D;

/**
 * Segmento de un objeto fisico, relativo a la posicion del objeto.
 */
public class LinePart {
	private Point start;
	private Point end;

	public LinePart(Point start, Point end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * El segmento colocado con el objeto en (x, y).
	 */
	Line2D getLine(double x, double y) {
		// The offsets are integer points, so only the object's position adds fractions.
		return new Line2D.Double(start.x + x, start.y + y, end.x + x, end.y + y);
	}
}
