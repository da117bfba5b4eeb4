/*
 * Stand-in for the Brain class of the pl.gdan.elsy.qconf Q-learning library, which no registry
 * serves. Written from its callers in this project (rl.players.Robot): a small tabular Q(lambda)
 * learner over the perceived inputs.
 */
package pl.gdan.elsy.qconf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Learns the value of each action in each perceived state and picks the next action.
 */
public class Brain {

	// exploracion del modo voraz
	private static final double EPSILON = 0.1;

	private Perception perception;
	private Action[] actions;
	private double alpha;
	private double gamma;
	private double lambda;
	private boolean useBoltzmann;
	private double temperature;

	private Map<ArrayList<Double>, double[]> values = new HashMap<ArrayList<Double>, double[]>();
	private Map<ArrayList<Double>, double[]> traces = new HashMap<ArrayList<Double>, double[]>();
	private ArrayList<Double> lastState;
	private int action = -1;
	private int executionResult;
	private Random random = new Random();

	public Brain(Perception perception, Action[] actions) {
		this.perception = perception;
		this.actions = actions;
	}

	/**
	 * Takes the perceived inputs as the state and the perception's reward for the action last
	 * executed, updates the values along the eligibility traces and picks the next action.
	 */
	public void count() {
		ArrayList<Double> state = perception.getInputs();
		double[] q = row(values, state);
		int best = 0;
		for (int a = 1; a < q.length; a++) {
			if (q[a] > q[best])
				best = a;
		}
		int next = useBoltzmann ? boltzmann(q) : (random.nextDouble() < EPSILON ? random.nextInt(q.length) : best);
		if (lastState != null && action >= 0) {
			double delta = perception.getReward() + gamma * q[best] - row(values, lastState)[action];
			row(traces, lastState)[action] += 1;
			for (Map.Entry<ArrayList<Double>, double[]> entry : traces.entrySet()) {
				double[] value = row(values, entry.getKey());
				double[] trace = entry.getValue();
				for (int a = 0; a < trace.length; a++) {
					value[a] += alpha * delta * trace[a];
					// Watkins: an exploratory action cuts the traces
					trace[a] = (q[next] == q[best]) ? trace[a] * gamma * lambda : 0;
				}
			}
		}
		lastState = state;
		action = next;
	}

	private int boltzmann(double[] q) {
		double[] weights = new double[q.length];
		double sum = 0;
		for (int a = 0; a < q.length; a++) {
			weights[a] = Math.exp(q[a] / temperature);
			sum += weights[a];
		}
		double r = random.nextDouble() * sum;
		for (int a = 0; a < q.length; a++) {
			r -= weights[a];
			if (r < 0)
				return a;
		}
		return q.length - 1;
	}

	/**
	 * The row of the table for the state, one entry per action, made on first use.
	 */
	private double[] row(Map<ArrayList<Double>, double[]> table, ArrayList<Double> state) {
		if (!table.containsKey(state))
			table.put(state, new double[actions.length]);
		return table.get(state);
	}

	/**
	 * Runs the action picked by the last count() and keeps what it returned.
	 */
	public void executeAction() {
		executionResult = actions[action].execute();
	}

	public int getAction() {
		return action;
	}

	public int getExecutionResult() {
		return executionResult;
	}

	public void setAlpha(double alpha) {
		this.alpha = alpha;
	}

	public void setGamma(double gamma) {
		this.gamma = gamma;
	}

	public void setLambda(double lambda) {
		this.lambda = lambda;
	}

	public void setUseBoltzmann(boolean useBoltzmann) {
		this.useBoltzmann = useBoltzmann;
	}

	public void setTemperature(double temperature) {
		this.temperature = temperature;
	}
}
