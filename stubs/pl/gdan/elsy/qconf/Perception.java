/*
 * Stand-in for the Perception class of the pl.gdan.elsy.qconf Q-learning library, which no
 * registry serves. Written from its callers in this project (rl.perception).
 */
package pl.gdan.elsy.qconf;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the agent perceives: perceive() gathers the inputs that updateInputValues() hands over
 * through setNextValue, and getReward() scores the last action.
 */
public abstract class Perception implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<Double> inputs = new ArrayList<Double>();

	public void perceive() {
		inputs = new ArrayList<Double>();
		updateInputValues();
	}

	protected void setNextValue(double value) {
		inputs.add(value);
	}

	ArrayList<Double> getInputs() {
		return inputs;
	}

	protected abstract void updateInputValues();

	public abstract double getReward();
}
