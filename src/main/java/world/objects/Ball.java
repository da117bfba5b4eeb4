package world.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import world.Environment;
import world.PhysicsMechanics.PhysicObject;
import world.PhysicsMechanics.Position;
import world.PhysicsMechanics.RectanglePart;
import world.PhysicsMechanics.StoresPositions;
import world.robots.aiboRobots.AiboRobot;
import world.robots.aiboRobots.AiboRobotPhysicsMechanics;

/**
 * La pelota: 80 mm de diametro, empieza en el centro del campo. La velocidad va en mm/s y la
 * friccion del entorno en mm/s^2.
 */
public class Ball extends PhysicObject implements StoresPositions {

	// pasos seguidos atrapada contra un robot tras los que se devuelve al centro
	private static final int BLOCK_LIMIT = 40;

	public int blockTime = 0;
	private double ballDiameter;
	private int radio;
	private double linearSpeed = 0;
	private double directionAngle = 0;
	private BufferedImage img;

	public Ball() {
		// The virtual space must exist before a ball is built. With scale 0.1 the diameter is 8
		// units and radio is 4, which gives an 8 by 8 image.
		ballDiameter = 80 * Environment.getVirtualSpace().getScale();
		radio = (int) Math.round(ballDiameter / 2);
		// One square centred on the position. Walls see a square ball, while robots are tested
		// against the radius.
		add(new RectanglePart(-ballDiameter / 2, -ballDiameter / 2, ballDiameter, ballDiameter));
		img = new BufferedImage(2 * radio, 2 * radio, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.orange);
		g.fillOval(0, 0, 2 * radio, 2 * radio);
		g.dispose();
	}

	/**
	 * Un paso de object_delay ms. La pelota avanza en tramos de a lo sumo un radio, para no
	 * atravesar las paredes; rebota en ellas y en los robots hacia los que va, y pierde velocidad
	 * por la friccion.
	 */
	public synchronized void step() {
		// Frees the ball from any robot standing on it before this step moves it.
		pushOut();
		double dt = Environment.getObjectDelay() / 1000.0;
		// Speed 1000 mm/s, scale 0.1 and a 40 ms delay give distance 4. With radio 4 that is one
		// part. Zero speed gives zero parts and no movement.
		double distance = linearSpeed * Environment.getVirtualSpace().getScale() * dt;
		int parts = (int) Math.ceil(distance / radio);
		for (int i = 0; i < parts; i++) {
			// This is recomputed for each part, so a bounce takes effect from the next part. The
			// part that bounces does not move.
			double dx = Math.cos(directionAngle) * distance / parts;
			double dy = Math.sin(directionAngle) * distance / parts;
			double x = getX() + dx;
			double y = getY() + dy;
			AiboRobotPhysicsMechanics robot = touchedRobot(x, y, null);
			if (touchesWall(x, y)) {
				// se invierte la componente que cruza la pared; en una esquina, las dos
				boolean crossX = touchesWall(x, getY());
				boolean crossY = touchesWall(getX(), y);
				// Equal also covers the case where neither axis touches alone and only the
				// diagonal reaches a corner. Both components then reverse.
				if (crossX == crossY) {
					dx = -dx;
					dy = -dy;
				} else if (crossX) {
					dx = -dx;
				} else {
					dy = -dy;
				}
				directionAngle = Math.atan2(dy, dx);
			} else if (robot != null && distance(robot, x, y) < distance(robot, getX(), getY())) {
				// se refleja sobre la normal que va del centro del robot a la pelota
				double normal = Math.atan2(getY() - robot.getY(), getX() - robot.getX());
				directionAngle = 2 * normal - directionAngle + Math.PI;
			} else {
				rawMove(x, y);
			}
		}
		// Friction 500 mm/s^2 at 40 ms takes 20 mm/s off per step. The speed never drops below
		// zero.
		linearSpeed = Math.max(0, linearSpeed - Environment.getFriction() * dt);
		storeActualPosition();
	}

	/**
	 * Un robot que camina sobre la pelota la empuja hasta su borde, por la linea entre sus
	 * centros. Si no puede soltarla (pared u otro robot) la pelota sigue atrapada.
	 */
	private void pushOut() {
		for (AiboRobotPhysicsMechanics robot : robots()) {
			if (distance(robot, getX(), getY()) < robot.getRadio() + radio) {
				double angle = Math.atan2(getY() - robot.getY(), getX() - robot.getX());
				// The ball is placed one unit beyond touching, so the next overlap test is false.
				double x = robot.getX() + Math.cos(angle) * (robot.getRadio() + radio + 1);
				double y = robot.getY() + Math.sin(angle) * (robot.getRadio() + radio + 1);
				if (touchesWall(x, y) || touchedRobot(x, y, robot) != null) {
					// Returning here skips the remaining robots and keeps the count running. Only
					// a step that frees the ball, or finds none trapped, resets it.
					blockTime++;
					return;
				}
				rawMove(x, y);
			}
		}
		blockTime = 0;
	}

	private boolean touchesWall(double x, double y) {
		PhysicObject space = Environment.getPhysicObject();
		return space != null && collisionAt(x, y, space);
	}

	private AiboRobotPhysicsMechanics touchedRobot(double x, double y, AiboRobotPhysicsMechanics except) {
		for (AiboRobotPhysicsMechanics robot : robots()) {
			// Robots count here as circles of their radius, not by their rectangle parts.
			if (robot != except && distance(robot, x, y) < robot.getRadio() + radio) {
				return robot;
			}
		}
		return null;
	}

	/**
	 * Los robots del entorno, copiados de una vez: Simulator.stop vacia la lista mientras este hilo
	 * la recorre.
	 */
	private static ArrayList<AiboRobotPhysicsMechanics> robots() {
		ArrayList<AiboRobotPhysicsMechanics> robots = new ArrayList<AiboRobotPhysicsMechanics>();
		for (Object robot : Environment.getAiboRobot().toArray()) {
			if (robot != null) {
				robots.add(((AiboRobot) robot).aiboRobotPhysicsMechanics);
			}
		}
		return robots;
	}

	private static double distance(PhysicObject object, double x, double y) {
		return Math.sqrt(Math.pow(x - object.getX(), 2) + Math.pow(y - object.getY(), 2));
	}

	public boolean isBlocked() {
		// True from the 41st trapped step in a row.
		return blockTime > BLOCK_LIMIT;
	}

	public void resetBall() {
		// The origin is the field centre. The heading is kept.
		rawMove(0, 0);
		linearSpeed = 0;
		blockTime = 0;
	}

	public int getRadio() {
		return radio;
	}

	public double getBallDiameter() {
		return ballDiameter;
	}

	public double getDoubleX() {
		return getX();
	}

	public double getDoubleY() {
		return getY();
	}

	/**
	 * Sets the position with no collision check.
	 */
	public void setX(double x) {
		position.setX(x);
	}

	public void setY(double y) {
		position.setY(y);
	}

	public void setLinearSpeed(double linearSpeed) {
		this.linearSpeed = linearSpeed;
	}

	public void setDirectionAngle(double directionAngle) {
		this.directionAngle = directionAngle;
	}

	public BufferedImage getImg() {
		return img;
	}

	int indice = 0;
	int bufferSize = 20;
	Position[] positions = new Position[bufferSize];
	int frecData = 0;

	/**
	 * Como AiboRobot: una muestra cada cuatro llamadas en un buffer circular de 20.
	 */
	public void storeActualPosition() {
		// Samples are taken on calls 4, 8, 12 and so on. Slots stay null until first written.
		if (frecData == 3) {
			positions[indice] = new Position(position);
			indice = ++indice % bufferSize;
			frecData = 0;
		} else
			frecData++;
	}

	public Position[] getStoredData() {
		return positions;
	}

	public int getPositionIndex() {
		return indice;
	}

	public int[] getRGBTrajectory() {
		return new int[] { 255, 140, 0 };
	}
}
