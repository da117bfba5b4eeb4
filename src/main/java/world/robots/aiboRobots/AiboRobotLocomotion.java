/*
 * Turns action codes carried by an AiboAction into motion of a simulated robot body, and, for
 * kicks, stops, turns with the ball and blocks, into changes to the shared ball and referee
 * reached through Environment. runAction stores the action, takes its first parameter as the walk
 * limit and dispatches on the id; most cases first ask blocked(), which compares the wall clock
 * with timeToBlock, a deadline each action pushes forward (0 ms for moves, 300 ms for kicks, 1000
 * ms for blocks). Movement methods read their repeat count from the stored action, so runAction
 * must store it before dispatching. Ball effects apply only when the ball is within the two radii
 * plus a small margin. form records the block pose, and most other actions set it back to default.
 */
package world.robots.aiboRobots;

import java.util.Calendar;
import java.util.Vector;

import utilities.AngleTransform;

import world.Environment;
import world.PhysicsMechanics.Position;

/**
 * This class allows to control the AIBO robot.
 */
public class AiboRobotLocomotion {

    /**
     * Body that every move, turn and head change is delegated to; its position, heading and radius
     * also drive the ball-distance checks.
     */
    AiboRobotPhysicsMechanics aiboRobotPhysicsMechanics;
    /**
     * Passed to the referee as ball possession after each kick, stop, turn with the ball and
     * block.
     */
    int team = 0;
    /**
     * Last action handed to runAction; a movement or shoot method called directly uses whichever
     * action was stored last.
     */
    private AiboAction action = new AiboAction();
    private Position position;
    /**
     * Upper limit for alreadyWalkedCounter in the GO_FORWARD case, overwritten by runAction
     * whenever the action has a parameter.
     */
    private int walkParam = 1;
    /**
     * Repeat counts for one walk or turn call, reset to 1 on each call and then taken from the
     * first parameter.
     */
    private int maxWalk = 1;
    private int maxTurn = 1;
    /**
     * Kick speed and angle in degrees used by shootWithParams; they keep their last values when an
     * action brings fewer than two parameters.
     */
    private int maxStrengthShoot = 800;
    private int maxAngleShoot = 0;
    //blocked
    public static final int MOTION_BUSY = 0;
    public static final int WALK_BUSY = 1;
    public static final int HEAD_BUSY = 2;
    //Action Codes
    public static final int DO_NOTHING = 0;
    /**
     * Each code equals the index of its name in actionStrings, so getActionIndex on a name yields
     * the matching code.
     */
    public static final int TURN_RIGHT = 1;
    public static final int TURN_LEFT = 2;
    public static final int GO_FORWARD = 3;
    public static final int GO_BACKWARD = 4;
    public static final int SHOOT_FRONT = 5;
    public static final int SHOOT_RIGHT = 6;
    public static final int SHOOT_LEFT = 7;
    public static final int SHOOT_RIGHT_SOFT = 8;
    public static final int SHOOT_LEFT_SOFT = 9;
    public static final int SHOOT_FRONT_RIGHT = 10;
    public static final int SHOOT_FRONT_LEFT = 11;
    public static final int LATERAL_RIGHT = 12;
    public static final int LATERAL_LEFT = 13;
    public static final int TURN_HEAD_RIGHT = 14;
    public static final int TURN_HEAD_LEFT = 15;
    public static final int TURN_RIGHT_WITH_BALL = 16;
    public static final int TURN_LEFT_WITH_BALL = 17;
    public static final int STOP_BALL = 18;
    public static final int LEFT_BLOCK = 19;
    public static final int RIGHT_BLOCK = 20;
    public static final int GO_TO_POSITION = 21;
    //Action Classes
    public static final String[] actionStrings = {
        "MOTION-doNothing", "MOTION-turnRight", "MOTION-turnLeft", "MOTION-goForward",
        "MOTION-goBackward", "MOTION-shootFront", "MOTION-shootRight", "MOTION-shootLeft",
        "MOTION-shootRightSoft", "MOTION-shootLeftSoft", "MOTION-shootFrontRight", "MOTION-shootFrontLeft",
        "MOTION-lateralRight", "MOTION-lateralLeft", "MOTION-turnHeadRight", "MOTION-turnHeadLeft",
        "MOTION-turnRightWithBall", "MOTION-turnLeftWithBall", "MOTION-stopBall",
        "MOTION-leftBlock", "MOTION-rightBlock", "MOTION-goToPosition"
    };
    //Robot Variables
    public int form = DEFAULT_FORM;
    /**
     * Set to 0 and then to 1 by every successful walk or turn, so it only ever holds 0 or 1 and
     * canBeDone compares that against walkParam.
     */
    private int alreadyWalkedCounter = 0;
    /**
     * Form values: blocks set their own form, and most other actions in runAction reset it to
     * DEFAULT_FORM.
     */
    public static final int DEFAULT_FORM = 0;
    public static final int LEFT_BLOCK_FORM = 1;
    public static final int RIGHT_BLOCK_FORM = 2;

    /**
     * The team number is kept only for reporting ball possession to the referee.
     */
    public AiboRobotLocomotion(AiboRobotPhysicsMechanics aiboRobotPhysicsMechanics, int team) {
        this.aiboRobotPhysicsMechanics = aiboRobotPhysicsMechanics;
        this.team = team;
    }

    /*
    * Orders the robot action according the action code.
     */
    public void runAction(AiboAction action) {
        // Must precede the dispatch, because the movement and shoot methods read their parameters
        // from this field rather than from the argument.
        this.action = action;
        if (action.getParams().size() > 0) {
            // The first parameter must be a number, otherwise parseDouble throws
            // NumberFormatException out of runAction; a decimal one, such as a go-to-position
            // coordinate, is truncated. With no parameters walkParam keeps its previous value.
            walkParam = (int) Double.parseDouble(action.getParams().get(0));
        }
        // Ids without a case, including DO_NOTHING, do nothing beyond the walkParam update above.
        switch (action.getId()) {
            case TURN_RIGHT:
                if (!blocked()) {
                    turnRight();
                    form = DEFAULT_FORM;
                }
                break;
            case TURN_LEFT:
                if (!blocked()) {
                    turnLeft();
                    form = DEFAULT_FORM;
                }
                break;
            // With walkParam 1, consecutive GO_FORWARD actions alternate: the first runs and
            // leaves the counter at 1, the second finds 1 < 1 false and resets it to 0, the third
            // runs again. A turn or other walk before it also leaves the counter at 1.
            case GO_FORWARD:
                if (!blocked() && canBeDone()) {
                    forward();
                    form = DEFAULT_FORM;
                } else if (!canBeDone()) {
                    // Reached only when the limit is hit; clearing the counter lets the next
                    // GO_FORWARD run. When the robot is merely blocked, nothing changes.
                    alreadyWalkedCounter = 0;
                }
                break;
            case GO_BACKWARD:
                if (!blocked()) {
                    backward();
                    form = DEFAULT_FORM;
                }
                break;
            // Front kicks go through shootWithParams, so their strength and angle come from the
            // parameters or from earlier values.
            case SHOOT_FRONT:
                if (!blocked()) {
                    shootWithParams();
                    form = DEFAULT_FORM;
                }
                break;
            case SHOOT_RIGHT:
                if (!blocked()) {
                    shootRight();
                    form = DEFAULT_FORM;
                }
                break;
            case SHOOT_LEFT:
                if (!blocked()) {
                    shootLeft();
                    form = DEFAULT_FORM;
                }
                break;
            case SHOOT_RIGHT_SOFT:
                if (!blocked()) {
                    shootRightSoft();
                    form = DEFAULT_FORM;
                }
                break;
            case SHOOT_LEFT_SOFT:
                if (!blocked()) {
                    shootLeftSoft();
                    form = DEFAULT_FORM;
                }
                break;
            case SHOOT_FRONT_RIGHT:
                if (!blocked()) {
                    shootFrontRight();
                    form = DEFAULT_FORM;
                }
                break;
            case SHOOT_FRONT_LEFT:
                if (!blocked()) {
                    shootFrontLeft();
                    form = DEFAULT_FORM;
                }
                break;
            case LATERAL_RIGHT:
                if (!blocked()) {
                    lateralRight();
                    form = DEFAULT_FORM;
                }
                break;
            case LATERAL_LEFT:
                if (!blocked()) {
                    lateralLeft();
                    form = DEFAULT_FORM;
                }
                break;
            // Head turns skip the blocked check, so they work even during a kick or block delay.
            case TURN_HEAD_RIGHT:
                turnHeadRight();
                form = DEFAULT_FORM;
                break;
            case TURN_HEAD_LEFT:
                turnHeadLeft();
                form = DEFAULT_FORM;
                break;
            case TURN_RIGHT_WITH_BALL:
                if (!blocked()) {
                    turnRightWithBall();
                    form = DEFAULT_FORM;
                }
                break;
            case TURN_LEFT_WITH_BALL:
                if (!blocked()) {
                    turnLeftWithBall();
                    form = DEFAULT_FORM;
                }
                break;
            case STOP_BALL:
                if (!blocked()) {
                    stopBall();
                    form = DEFAULT_FORM;
                }
                break;
            // The block methods set their own form, so these cases leave form alone.
            case LEFT_BLOCK:
                if (!blocked()) {
                    leftBlock();
                }
                break;
            case RIGHT_BLOCK:
                if (!blocked()) {
                    rightBlock();
                }
                break;
            case GO_TO_POSITION:
                if (!blocked()) {
                    goToPosition(action);
                }
                break;
        }
    }

    /**
     * True while the walk counter is below walkParam; a walkParam of 0 or less always yields
     * false.
     */
    private boolean canBeDone() {
        if (alreadyWalkedCounter < walkParam) {
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive linear search; "motion-goforward" returns 3 (GO_FORWARD), and an unknown
     * name returns -1.
     */
    public static int getActionIndex(String action) {
        for (int i = 0; i < actionStrings.length; i++) {
            if (actionStrings[i].equalsIgnoreCase(action)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Epoch-millisecond deadline; 0 means the robot starts unblocked.
     */
    long timeToBlock = 0;
    /**
     * Moves set the deadline to the current time, and blocked() uses a strict comparison, so a
     * move blocks nothing afterwards.
     */
    final long actionDelay = 0;
    /**
     * Applied after every shoot call, whether or not the ball was in reach.
     */
    final long shootDelay = 300;

    /*
    * Returns whether the robot is still blocked by its last action.
     */
    public boolean blocked() {
        // Strict less-than: once the clock reaches the deadline the robot is free again.
        if (Calendar.getInstance().getTimeInMillis() < timeToBlock) {
            return true;
        }
        return false;
    }

    /**
     * Decreasing is right and increasing is left, matching the body turns; the head limits are
     * kept by the body.
     */
    public void turnHeadRight() {
        aiboRobotPhysicsMechanics.decreaseHeadAngle();
    }

    public void turnHeadLeft() {
        aiboRobotPhysicsMechanics.increaseHeadAngle();
    }

    /**
     * Each repetition lowers the heading by 5 degrees, so a first parameter of "3" turns 15
     * degrees; it must be integer text for parseInt, and 0 or a negative count turns nothing but
     * still updates the counter and deadline.
     */
    public void turnRight() {
        alreadyWalkedCounter = 0;
        if (!blocked()) {
            maxTurn = 1;
            Vector<String> params = action.getParams();
            if (params.size() > 0) {
                maxTurn = Integer.parseInt(params.get(0));
            }
            for (int i = 0; i < maxTurn; i++) {
                aiboRobotPhysicsMechanics.decreaseAngle();
            }
            // Sets the deadline to the current time, which blocks nothing afterwards.
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
            ++alreadyWalkedCounter;
        }
    }

    /**
     * Mirror of turnRight, raising the heading by 5 degrees per repetition.
     */
    public void turnLeft() {
        alreadyWalkedCounter = 0;
        if (!blocked()) {
            maxTurn = 1;
            Vector<String> params = action.getParams();
            if (params.size() > 0) {
                maxTurn = Integer.parseInt(params.get(0));
            }
            for (int i = 0; i < maxTurn; i++) {
                aiboRobotPhysicsMechanics.increaseAngle();
            }
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
            ++alreadyWalkedCounter;
        }
    }

    /**
     * Each repetition moves the body one fixed step along its heading, so "5" advances five steps
     * in one call; the parameter must be integer text.
     */
    public void forward() {
        alreadyWalkedCounter = 0;
        if (!blocked()) {
            maxWalk = 1;
            Vector<String> params = action.getParams();
            if (params.size() > 0) {
                maxWalk = Integer.parseInt(params.get(0));
            }
            for (int i = 0; i < maxWalk; i++) {
                aiboRobotPhysicsMechanics.forward();
            }
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
            ++alreadyWalkedCounter;
        }
    }

    /**
     * Like forward, but each step points half a turn away from the heading.
     */
    public void backward() {
        alreadyWalkedCounter = 0;
        if (!blocked()) {
            maxWalk = 1;
            Vector<String> params = action.getParams();
            if (params.size() > 0) {
                maxWalk = Integer.parseInt(params.get(0));
            }
            for (int i = 0; i < maxWalk; i++) {
                aiboRobotPhysicsMechanics.backward();
            }
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
            ++alreadyWalkedCounter;
        }
    }

    /**
     * Like forward, with steps a quarter turn below the heading.
     */
    public void lateralRight() {
        alreadyWalkedCounter = 0;
        if (!blocked()) {
            maxWalk = 1;
            Vector<String> params = action.getParams();
            if (params.size() > 0) {
                maxWalk = Integer.parseInt(params.get(0));
            }
            for (int i = 0; i < maxWalk; i++) {
                aiboRobotPhysicsMechanics.lateralRight();
            }
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
            ++alreadyWalkedCounter;
        }
    }

    /**
     * Like forward, with steps a quarter turn above the heading.
     */
    public void lateralLeft() {
        alreadyWalkedCounter = 0;
        if (!blocked()) {
            maxWalk = 1;
            Vector<String> params = action.getParams();
            if (params.size() > 0) {
                maxWalk = Integer.parseInt(params.get(0));
            }
            for (int i = 0; i < maxWalk; i++) {
                aiboRobotPhysicsMechanics.lateralLeft();
            }
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
            ++alreadyWalkedCounter;
        }
    }

    /**
     * Offsets the heading by -1.4 rad (about -80 degrees) and gives a speed of 200 plus up to 20
     * at random.
     */
    public void shootRightSoft() {
        shoot(-1.4, 200, 20);
    }

    public void shootLeftSoft() {
        shoot(1.4, 200, 20);
    }

    /**
     * Full-strength side kick: speed between 800 and 1000, 1.4 rad off the heading.
     */
    public void shootRight() {
        shoot(-1.4, 800, 200);
    }

    public void shootLeft() {
        shoot(1.4, 800, 200);
    }

    /**
     * Straight kick along the heading at full strength.
     */
    public void shootFront() {
        shoot(0, 800, 200);
        System.out.println("SHOOOT FRONT");
    }

    /**
     * Offset of 0.5 rad (about 29 degrees) toward the right side.
     */
    public void shootFrontRight() {
        shoot(-0.5, 800, 200);
    }

    public void shootFrontLeft() {
        shoot(0.5, 800, 200);
    }

    /**
     * Maps degrees so that 90 becomes 1.4 rad. With "600" and "45", the angle is 0.7 rad and the
     * speed falls between 600 and 1200, because strength is used for both the base and the random
     * part.
     */
    public void shootWithParams() {
        Vector<String> params = action.getParams();
        if (params.size() > 1) {
            maxStrengthShoot = Integer.parseInt(params.get(0));
            maxAngleShoot = Integer.parseInt(params.get(1));
        }
        shoot(((maxAngleShoot * 1.4) / 90), maxStrengthShoot, maxStrengthShoot);
    }

    /**
     * Kicks only when the ball centre is closer than both radii plus 3. The speed is strength plus
     * a random share of randomStrength, and the direction is the heading plus angle in radians;
     * one ball step then carries the ball off at once.
     */
    public void shoot(double angle, int strength, int randomStrength) {
        double yp = aiboRobotPhysicsMechanics.getY() - Environment.getBall().getDoubleY();
        double xp = aiboRobotPhysicsMechanics.getX() - Environment.getBall().getDoubleX();
        double distance = Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2));
        if (distance < Environment.getBall().getRadio() + aiboRobotPhysicsMechanics.getRadio() + 3) {
            Environment.getBall().setLinearSpeed(Math.random() * randomStrength + strength);
            Environment.getBall().setDirectionAngle(aiboRobotPhysicsMechanics.getAngle() + angle);
            Environment.getBall().step();
            System.out.println("exito en la patada " + distance + ",bx " + Environment.getBall().getDoubleX() + ",by" + Environment.getBall().getDoubleY());
        }
        System.out.println("Distance " + distance);
        // Possession and the 300 ms delay are applied even when the ball was out of reach.
        Environment.getReferee().setBallPossession(team);
        timeToBlock = Calendar.getInstance().getTimeInMillis() + shootDelay;
    }

    /**
     * Stops the ball only when the robot is free and the ball is within both radii plus 3;
     * possession and the deadline are set either way.
     */
    public void stopBall() {
        double yp = aiboRobotPhysicsMechanics.getY() - Environment.getBall().getDoubleY();
        double xp = aiboRobotPhysicsMechanics.getX() - Environment.getBall().getDoubleX();
        double distance = Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2));
        if (!blocked() && distance < Environment.getBall().getRadio() + aiboRobotPhysicsMechanics.getRadio() + 3) {
            Environment.getBall().setLinearSpeed(0);
        }
        Environment.getReferee().setBallPossession(team);
        timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
    }

    /**
     * Distance and bearing are taken before the 5-degree turn. If the ball was close and within 40
     * degrees either side of the old heading (bearing 350 counts), it is placed at rest just in
     * front of the new heading, at both radii plus 1, so the robot carries it round.
     */
    public void turnRightWithBall() {
        double yp = aiboRobotPhysicsMechanics.getY() - Environment.getBall().getDoubleY();
        double xp = aiboRobotPhysicsMechanics.getX() - Environment.getBall().getDoubleX();
        double angleToBall = angleToObjectDeg(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
        double distance = Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2));
        if (!blocked()) {
            aiboRobotPhysicsMechanics.decreaseAngle();
            if (distance < Environment.getBall().getRadio() + aiboRobotPhysicsMechanics.getRadio() + 3) {
                if (angleToBall < 40 || angleToBall > 320) {
                    double xBall = aiboRobotPhysicsMechanics.getX() + Math.cos(aiboRobotPhysicsMechanics.getAngle()) * (aiboRobotPhysicsMechanics.getRadio() + Environment.getBall().getRadio() + 1);
                    double yBall = aiboRobotPhysicsMechanics.getY() + Math.sin(aiboRobotPhysicsMechanics.getAngle()) * (aiboRobotPhysicsMechanics.getRadio() + Environment.getBall().getRadio() + 1);
                    Environment.getBall().rawMove(xBall, yBall);
                    Environment.getBall().setLinearSpeed(0);
                }
            }
            Environment.getReferee().setBallPossession(team);
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
        }
    }

    public void goToPosition(AiboAction action) {
        double x = 0, y = 0;
        try {
            // Needs two parameters. Fewer throws ArrayIndexOutOfBoundsException, which this catch
            // does not handle. Unparsable numbers reject the action.
            x = Double.parseDouble(action.getParams().get(0)) * Environment.getVirtualSpace().getScale();
            y = Double.parseDouble(action.getParams().get(1)) * Environment.getVirtualSpace().getScale();
        } catch (NumberFormatException e) {
            System.out.println("Error al obtener par\u00e1metros");
            return;
        }
        goToPosition(x, y);
    }

    /**
     * Takes one body step toward the point: the bearing relative to the heading goes to rawMove,
     * which adds the heading back. The heading itself is not changed, so reaching a target takes
     * repeated calls.
     */
    public void goToPosition(double x, double y) {
        double angleToPosition = angleToObjectDeg(x, y);
        aiboRobotPhysicsMechanics.rawMove(angleToPosition);
        timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
    }

    /**
     * Mirror of turnRightWithBall: turns 5 degrees left and drags a ball that was in front along
     * with the new heading.
     */
    public void turnLeftWithBall() {
        double yp = aiboRobotPhysicsMechanics.getY() - Environment.getBall().getDoubleY();
        double xp = aiboRobotPhysicsMechanics.getX() - Environment.getBall().getDoubleX();
        double angleToBall = angleToObjectDeg(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
        double distance = Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2));
        if (!blocked()) {
            aiboRobotPhysicsMechanics.increaseAngle();
            if (distance < Environment.getBall().getRadio() + aiboRobotPhysicsMechanics.getRadio() + 3) {
                if (angleToBall < 40 || angleToBall > 320) {
                    double xBall = aiboRobotPhysicsMechanics.getX() + Math.cos(aiboRobotPhysicsMechanics.getAngle()) * (aiboRobotPhysicsMechanics.getRadio() + Environment.getBall().getRadio() + 1);
                    double yBall = aiboRobotPhysicsMechanics.getY() + Math.sin(aiboRobotPhysicsMechanics.getAngle()) * (aiboRobotPhysicsMechanics.getRadio() + Environment.getBall().getRadio() + 1);
                    Environment.getBall().rawMove(xBall, yBall);
                    Environment.getBall().setLinearSpeed(0);
                }
            }
            Environment.getReferee().setBallPossession(team);
            timeToBlock = Calendar.getInstance().getTimeInMillis() + actionDelay;
        }
    }

    /**
     * Turns 5 degrees left and centres the head. If the ball is within both radii plus 15 and its
     * bearing is below 180, it is knocked away at 800 to 850, 70 degrees left of the heading. Then
     * the robot holds for 1000 ms in LEFT_BLOCK_FORM.
     */
    public void leftBlock() {
        double yp = aiboRobotPhysicsMechanics.getY() - Environment.getBall().getDoubleY();
        double xp = aiboRobotPhysicsMechanics.getX() - Environment.getBall().getDoubleX();
        double angleToBall = angleToObjectDeg(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
        double distance = Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2));

        double angle = 0;
        if (!blocked()) {
            aiboRobotPhysicsMechanics.increaseAngle();
            aiboRobotPhysicsMechanics.setHeadAngle(0);
            if (distance < Environment.getBall().getRadio() + aiboRobotPhysicsMechanics.getRadio() + 15) {
                if (angleToBall < 180) {
                    Environment.getBall().setLinearSpeed(Math.random() * 50 + 800);
                    angle = 70;
                    Environment.getBall().setDirectionAngle(aiboRobotPhysicsMechanics.getAngle() + Math.toRadians(angle));
                    Environment.getBall().step();
                }
            }
            Environment.getReferee().setBallPossession(team);
            timeToBlock = Calendar.getInstance().getTimeInMillis() + 1000;
            form = LEFT_BLOCK_FORM;
        }
    }

    /**
     * Mirror of leftBlock: turns right, reacts to bearings above 180, sends the ball 70 degrees
     * right of the heading, and sets RIGHT_BLOCK_FORM.
     */
    public void rightBlock() {
        double yp = aiboRobotPhysicsMechanics.getY() - Environment.getBall().getDoubleY();
        double xp = aiboRobotPhysicsMechanics.getX() - Environment.getBall().getDoubleX();
        double angleToBall = angleToObjectDeg(Environment.getBall().getDoubleX(), Environment.getBall().getDoubleY());
        double distance = Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2));
        double angle = 0;
        if (!blocked()) {
            aiboRobotPhysicsMechanics.decreaseAngle();
            aiboRobotPhysicsMechanics.setHeadAngle(0);
            if (distance < Environment.getBall().getRadio() + aiboRobotPhysicsMechanics.getRadio() + 15) {
                if (angleToBall > 180) {
                    Environment.getBall().setLinearSpeed(Math.random() * 50 + 800);
                    angle = 70;
                    Environment.getBall().setDirectionAngle(aiboRobotPhysicsMechanics.getAngle() - Math.toRadians(angle));
                    Environment.getBall().step();
                }
            }
            Environment.getReferee().setBallPossession(team);
            timeToBlock = Calendar.getInstance().getTimeInMillis() + 1000;
            form = RIGHT_BLOCK_FORM;
        }
    }

    public double getHeadAngle() {
        return aiboRobotPhysicsMechanics.getHeadAngle();
    }

    /**
     * Gives the bearing of a point relative to the robot heading in degrees: atan2 gives the
     * absolute direction, both angles are normalised by AngleTransform, and the difference is
     * normalised again. Callers compare it with 40, 180 and 320.
     */
    public double angleToObjectDeg(double x, double y) {
        double angleTo;
        double robotAngle;
        double robotY = aiboRobotPhysicsMechanics.getY();
        double robotX = aiboRobotPhysicsMechanics.getX();

        double xp = x - robotX;
        double yp = y - robotY;

        angleTo = Math.atan2(yp, xp);
        robotAngle = AngleTransform.normAngleDegrees(Math.toDegrees(aiboRobotPhysicsMechanics.getAngle()));
        angleTo = AngleTransform.normAngleDegrees(Math.toDegrees(angleTo));
        return (AngleTransform.normAngleDegrees(angleTo - robotAngle));
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getWalkParam() {
        return walkParam;
    }

    /**
     * runAction overwrites this value whenever its action has a parameter.
     */
    public void setWalkParam(int walkParam) {
        this.walkParam = walkParam;
    }

    public Position getPosition() {
        return position;
    }
}
