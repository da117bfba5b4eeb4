/*
 * Stand-in for the Action class of the pl.gdan.elsy.qconf Q-learning library, which no registry
 * serves. Written from its callers in this project (rl.actions).
 */
package pl.gdan.elsy.qconf;

import java.io.Serializable;

/**
 * An action the Brain can pick; execute() runs it and returns its result.
 */
public abstract class Action implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract int execute();
}
