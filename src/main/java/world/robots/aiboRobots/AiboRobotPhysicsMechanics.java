/*
 * Models the robot body as a PhysicObject with a square collision part, a heading and a head angle
 * in radians. Walking moves it by a fixed 4-unit step along the heading or an offset of it,
 * turning changes the heading by 5 degrees per call, and the head is kept within 90 degrees either
 * side of the front.
 */
package world.robots.aiboRobots;

import java.awt.geom.Point2D;

import utilities.AngleTransform;

import world.Environment;
import world.PhysicsMechanics.PhysicObject;
import world.PhysicsMechanics.RectanglePart;

/**
 * This class describes the features of the physical world robot.
 */
public class AiboRobotPhysicsMechanics extends PhysicObject {

    /**
     * Scaled from 200 units; abs keeps it positive and the cast truncates. With a scale of 0.1 the
     * diameter is 20 and radio is 10.
     */
    final int robotDiameter = (int) Math.abs(200 * Environment.getVirtualSpace().getScale());
    private float angle = 0;
    private final float radio = robotDiameter / 2;
    private final float step = 4;
    private Point2D.Double initialPosition;
    private double headAngle = 0;

    public AiboRobotPhysicsMechanics(Point2D.Double initialPosition) {
        super();
        // Square collision part with sides of two thirds of the diameter, centred on the inherited
        // position.
        super.add(new RectanglePart(position.getX() - robotDiameter / 3,
                position.getY() - robotDiameter / 3,
                robotDiameter * 2 / 3,
                robotDiameter * 2 / 3));
        // Copied so that later changes to the caller's point do not move the reset spot.
        this.initialPosition = new Point2D.Double(initialPosition.x, initialPosition.y);
        position.setCenter(initialPosition);
        
        rawMove(initialPosition.x, initialPosition.y);
    }

    /**
     * Restores only the coordinates; heading and head angle stay as they are.
     */
    public void goToInitialPosition() {
        position.setX(initialPosition.x);
        position.setY(initialPosition.y);
    }

    public void increaseAngle() {
        angle += Math.toRadians(5);
        if (angle > 2 * Math.PI) {
            // Wraps by subtracting whole turns. An angle just over 2*pi becomes a small angle near 0.
            angle -= Math.floor(angle / (2 * Math.PI)) * 2 * Math.PI;
        }
    }

    /**
     * Wraps by whole turns: -2*pi - 0.05 gives floor(1.008) = 1, so one turn is added, leaving
     * -0.05.
     */
    public void decreaseAngle() {
        angle -= Math.toRadians(5);
        if (angle < -2 * Math.PI) {
            angle += Math.floor(angle / -(2 * Math.PI)) * 2 * Math.PI;
        }
    }

    /**
     * The argument is a bearing in degrees relative to the heading, so 0 steps straight ahead.
     */
    public void rawMove(double angle) {
        angle += Math.toDegrees(this.angle);
        move(step * Math.cos(Math.toRadians(angle)), step * Math.sin(Math.toRadians(angle)));
    }

    public void forward() {
        move(step * Math.cos(angle), step * Math.sin(angle));
    }

    public void backward() {
        move(step * Math.cos(angle + Math.PI), step * Math.sin(angle + Math.PI));
    }

    public void lateralRight() {
        move(step * Math.cos(angle - Math.PI / 2), step * Math.sin(angle - Math.PI / 2));
    }

    public void lateralLeft() {
        move(step * Math.cos(angle + Math.PI / 2), step * Math.sin(angle + Math.PI / 2));
    }

    public float getAngle() {
        return angle;
    }

    public float getRadio() {
        return radio;
    }

    public float getStep() {
        return step;
    }

    public void setAngle(float f) {
        angle = f;
    }

    /**
     * After normalisation, any value between 90 and 180 degrees is pulled back to 90, so the head
     * stops at 90 degrees left.
     */
    public void increaseHeadAngle() {
        headAngle += Math.toRadians(5);
        headAngle = AngleTransform.normAngleRadians(headAngle);
        if (headAngle > Math.toRadians(90) && headAngle < Math.PI) {
            headAngle = Math.toRadians(90);
        }
    }

    /**
     * Any value between 180 and 270 degrees is clamped to 270, the right-hand limit.
     */
    public void decreaseHeadAngle() {
        headAngle -= Math.toRadians(5);
        headAngle = AngleTransform.normAngleRadians(headAngle);
        if (headAngle < 3 * Math.PI / 2 && headAngle > Math.PI) {
            headAngle = Math.toRadians(270);
        }
    }

    public double getHeadAngle() {
        return headAngle;
    }

    public void setHeadAngle(float headAngle) {
        this.headAngle = headAngle;
    }
}
