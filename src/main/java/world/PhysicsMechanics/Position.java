package world.PhysicsMechanics;

import java.awt.geom.Point2D;

/**
 * Posicion de un objeto en coordenadas de simulacion: origen en el centro del campo, y hacia
 * arriba.
 */
public class Position {
	private double x;
	private double y;

	public Position() {
	}

	/**
	 * Copies the values, so a stored snapshot does not follow later moves.
	 */
	public Position(Position position) {
		this.x = position.x;
		this.y = position.y;
	}

	public void setCenter(Point2D center) {
		x = center.getX();
		y = center.getY();
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
