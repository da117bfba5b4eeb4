/*
 * Runs one hierarchical state machine. getAction collects the actions of the running state and,
 * through composite states, of nested behaviors, while checkTransitions moves to the next state or
 * lets the nested behavior move. The first getAction starts the machine at the first state of
 * stateSet. An atomic behavior stays blocked until its running state is final, and a blocked
 * nested behavior keeps every enclosing behavior from taking its own transitions.
 */
package calbeVik;

import java.util.ArrayList;

public class Behavior
{
	private String name;
	private boolean isAtomic = false;
	private boolean isInitialBehavior = false;
	/**
	 * True until the first getAction; State.getAction sets it again when a composite state is
	 * re-entered, so the nested behavior restarts from its first state.
	 */
	private boolean init = true;
	private StateSet stateSet;
	private State runningState;
	private State initialState;
	private State finalState;
	private boolean block = false;
	
	public Behavior(String name, boolean isAtomic, boolean isInitialBehavior){
		this.name = name;
		this.isAtomic = isAtomic;
		this.isInitialBehavior = isInitialBehavior;
		stateSet = new StateSet();		
	}
	
	/**
	 * Needs at least one state in stateSet, since the state at index 0 is taken as the starting
	 * one.
	 */
	public void initBehavior(){
		//el estado actual es el estado inicial
		initialState = stateSet.get(0);
		runningState = initialState;
		if (isAtomic()) setBlock(true);
	}
	
	/**
	 * Obtiene las acciones que ejecuta el estado
	 * @param actions vector donde se incluyen las acciones
	 */
	public void getAction(ArrayList actions)
	{
		if (init)
		{
			initBehavior();
			init = false;
			runningState.setInit(true);
		}
		// The block is lifted only once the running state is final, so from then on enclosing
		// behaviors may leave this one.
		if (isAtomic() && runningState.isFinalState()) setBlock(false);
		runningState.getAction(actions);
	}
	
	
	public boolean isEqualTo(String name) {
		return name.equals(this.name);
	}

	public void checkTransitions(ArrayList actions){
		State nextState=null;
		if (!blockForward()){
			nextState = runningState.checkTransitions(actions);
		}
		if(nextState != null){
			runningState = nextState;
			runningState.setInit(true);			
		}else{
			if(!runningState.isAtomicState()){
				// No own transition fired, so the nested behavior of a composite state gets a
				// chance to move.
				runningState.getBehavior().checkTransitions(actions);
			}
		}
	}
	
	/**
	 * Devuelve si hacia adelante (atomico) se puede ir o no
	 */
	public boolean blockForward(){
		// A behavior's own block is not checked here; only blocks in nested behaviors stop its
		// transitions.
		if (runningState.isAtomicState()) 
			return false;
		else return runningState.getBehavior().checkBlock();
	}	
	
	/**
	 * Chequea si se puede ir hacia adelante en el estado jerarquico
	 */
	public boolean checkBlock()
	{
		if (isBlock()) return true;
		if (runningState.isAtomicState()){
			return false;
		}
		return runningState.getBehavior().checkBlock();
	}
	
	
	
	public State getFinalState() {
		return finalState;
	}
	public void setFinalState(State finalState) {
		this.finalState = finalState;
	}
	public boolean isInit() {
		return init;
	}
	public void setInit(boolean init) {
		this.init = init;
	}
	
	public State getInitialState() {
		return initialState;
	}
	public void setInitialState(State initialState) {
		this.initialState = initialState;
	}
	
	public boolean isAtomic() {
		return isAtomic;
	}
	public void setAtomic(boolean isAtomic) {
		this.isAtomic = isAtomic;
	}
	public boolean isInitialBehavior() {
		return isInitialBehavior;
	}
	public void setInitialBehavior(boolean isInitialBehavior) {
		this.isInitialBehavior = isInitialBehavior;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public State getRunningState() {
		return runningState;
	}
	public void setRunningState(State runningState) {
		this.runningState = runningState;
	}
	public StateSet getStateSet() {
		return stateSet;
	}
	public void setStateSet(StateSet stateSet) {
		this.stateSet = stateSet;
	}
	public boolean isBlock() {
		return block;
	}
	public void setBlock(boolean block) {
		this.block = block;
	}
	
	
	
	
}
