package world.PhysicsMechanics;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import world.Environment;
import world.robots.Robot;

/**
 * Objeto fisico formado por segmentos y rectangulos colocados respecto de su posicion, de modo que
 * al moverse el objeto se mueven sus partes.
 */
public class PhysicObject implements Collisionable {

	protected Position position = new Position();
	private ArrayList<LinePart> lineParts = new ArrayList<LinePart>();
	private ArrayList<RectanglePart> rectangleParts = new ArrayList<RectanglePart>();

	public void add(LinePart part) {
		lineParts.add(part);
	}

	public void add(RectanglePart part) {
		rectangleParts.add(part);
	}

	public double getX() {
		return position.getX();
	}

	public double getY() {
		return position.getY();
	}

	public Position getPosition() {
		return position;
	}

	/**
	 * Coloca el objeto en (x, y) sin comprobar choques.
	 */
	public void rawMove(double x, double y) {
		position.setX(x);
		position.setY(y);
	}

	/**
	 * Desplaza el objeto salvo que entonces choque con el espacio virtual o con otro robot; en ese
	 * caso se queda donde esta.
	 */
	public void move(double dx, double dy) {
		// The move is all or nothing. A blocked step leaves the object where it was, with no
		// sliding along the wall.
		double x = position.getX() + dx;
		double y = position.getY() + dy;
		if (!collidesAt(x, y)) {
			rawMove(x, y);
		}
	}

	private boolean collidesAt(double x, double y) {
		// The environment's own object is the walls. The check skips it when this object is that
		// one.
		PhysicObject space = Environment.getPhysicObject();
		if (space != null && space != this && collisionAt(x, y, space)) {
			return true;
		}
		// copia de una vez: Simulator.stop vacia la lista mientras los robots se mueven
		for (Object robot : Environment.getAiboRobot().toArray()) {
			// A null entry is taken as this object, so it is skipped.
			PhysicObject other = (robot == null) ? this : ((Robot) robot).getPhysicObject();
			if (other != this && collisionAt(x, y, other)) {
				return true;
			}
		}
		return false;
	}

	public boolean collision(PhysicObject physicObject) {
		return collisionAt(getX(), getY(), physicObject);
	}

	/**
	 * Si alguna parte de este objeto, puesto en (x, y), toca alguna parte del otro.
	 */
	protected boolean collisionAt(double x, double y, PhysicObject other) {
		// This object is placed at (x, y) while the other stays where it is. Rectangles that share
		// only an edge do not touch, because Rectangle2D.intersects needs overlapping interiors.
		// Lines that meet at an end do touch.
		for (RectanglePart part : rectangleParts) {
			Rectangle2D rectangle = part.getRectangle(x, y);
			for (RectanglePart otherPart : other.rectangleParts) {
				if (rectangle.intersects(otherPart.getRectangle(other.getX(), other.getY()))) {
					return true;
				}
			}
			for (LinePart otherPart : other.lineParts) {
				if (rectangle.intersectsLine(otherPart.getLine(other.getX(), other.getY()))) {
					return true;
				}
			}
		}
		for (LinePart part : lineParts) {
			Line2D line = part.getLine(x, y);
			for (RectanglePart otherPart : other.rectangleParts) {
				if (otherPart.getRectangle(other.getX(), other.getY()).intersectsLine(line)) {
					return true;
				}
			}
			for (LinePart otherPart : other.lineParts) {
				if (line.intersectsLine(otherPart.getLine(other.getX(), other.getY()))) {
					return true;
				}
			}
		}
		return false;
	}
}
