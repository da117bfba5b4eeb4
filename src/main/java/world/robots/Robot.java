package world.robots;

import errorHandling.EventException;

import java.util.ArrayList;

import world.Environment;
import world.PhysicsMechanics.Collisionable;
import world.PhysicsMechanics.PhysicObject;
import world.PhysicsMechanics.StoresPositions;

import calbeVik.Action;
import calbeVik.Behavior;
import calbeVik.EventSet;

/**
 *  Clase robot que sirve como base a los distintos tipos de robots
 */

public abstract class Robot  implements Collisionable, StoresPositions{

    //conjutno de eventos del robot
    protected EventSet eventSet;
    //comportamiento del robot en formado por estados y acciones
    protected Behavior behavior;
    //un robot puede estar pausado
    protected boolean pause=false;

    //variable para actualizar las pantallas de forma correcta
    private double updateScreenCounter=101.0;
    //recomendable que este relacionado con el tiempo que tarda en generar un ciclo de comportamiento
    private final double TICKS= 5.0;

    /**
     * Read by the loop in runBehavior and set through setParar, from another thread.
     */
    private volatile boolean parar=false;

    public Robot(){}

    public abstract void runAtomicActions(ArrayList atomicActions);

    protected abstract void updateEvents() throws EventException;
 
    protected abstract void updateScreen();
 
    public abstract String getName();

    public abstract void setSelected(boolean selected);
    
    public abstract boolean isSelected();

    public abstract void showInfo();

    public abstract void setPosition();

    public abstract Action getAction(String actionString);

    public abstract PhysicObject getPhysicObject();



    /**
     * Runs until parar becomes true. A pause stops the actions and transitions, but positions are
     * still stored and the screen still refreshes.
     */
    protected void runBehavior() throws InterruptedException {
        ArrayList actions = new ArrayList();
        while (parar==false) {
        	// Stored before the pause check, so the trajectory buffer keeps filling while paused.
        	storeActualPosition();
            Thread.sleep(Environment.getRobotDelay());
            if(pause==false){
	            // The same list is reused: getAction fills it, the actions run, then it is cleared
	            // before checkTransitions gets it.
	            behavior.getAction(actions);
	            runAtomicActions(actions);
	            actions.clear();
	            behavior.checkTransitions(actions);
        	}
        	// The counter starts at 101, above TICKS, so the first loop refreshes the screen at
        	// once. After that it refreshes every sixth loop, since the counter goes from 0 up to
        	// 6 before it exceeds 5.
        	updateScreenCounter++;
        	if (updateScreenCounter>TICKS){
        		updateScreenCounter=0;
        		updateScreen();
        	}
        }    
    }

    public EventSet getEventSet() {
        return eventSet;
    }

    public void setEventSet(EventSet eventSet) {
        this.eventSet = eventSet;
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public void setBehavior(Behavior behavior) {
        this.behavior = behavior;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean isParar() {
        return parar;
    }

    public void setParar(boolean parar) {
        this.parar = parar;
    }
 
 
}
