/*
 * Wraps a learning Brain for one robot, holding its tuning parameters, its reward table and the
 * list of QLActions that its actions record. The caller first sets the action array with
 * setActions(), then calls prepareBrain(), which builds the Brain from the perception and that
 * array. After that, each count() runs one step: perceive, update the running average reward, let
 * the Brain learn, and execute an action. count() uses brain with no null check, so prepareBrain()
 * must come first.
 */
package rl.players;

import java.util.ArrayList;

import pl.gdan.elsy.qconf.Action;
import pl.gdan.elsy.qconf.Brain;

import rl.perception.QLPerception;
import rl.xmlReading.objects.QLAction;
import rl.xmlReading.objects.QRewards;

public class Robot {

	private ArrayList<QLAction> qlActions;
	private Action[] actions;

	private QLPerception perception;
	private Brain brain;

	/**
	 * goWell and goBad are public flags that QLPerception reads to choose the reward.
	 */
	public QRewards rewards;

	public boolean goWell;

	public boolean goBad;

	/**
	 * Weight of each new reward in avgReward; the 0.99 in count() is its complement.
	 */
	public final static double AVG_FORGET = 0.01;

	private double avgReward;

	private double alfa_param;

	private double gamma_param;

	private double lambda_param;

	private boolean useBoltzmann;

	private double temperature_param;

	public Robot(float alfa_param, float gamma_param, float lambda_param,
			boolean useBoltzmann, float temperature_param, QRewards rewards) {
		this.alfa_param = alfa_param;
		this.gamma_param = gamma_param;
		this.lambda_param = lambda_param;
		this.useBoltzmann = useBoltzmann;
		this.temperature_param = temperature_param;
		this.rewards = rewards;
		qlActions = new ArrayList<QLAction>();
		perception = new QLPerception(this);
	}

	public void prepareBrain() {
		brain = new Brain(perception, actions);
		brain.setAlpha(alfa_param);
		brain.setGamma(gamma_param);
		brain.setLambda(lambda_param);
		brain.setUseBoltzmann(useBoltzmann);
		brain.setTemperature(temperature_param);
	}

	/**
	 * True when the Brain's last chosen action index lies within the actions array and its
	 * execution result is 1, the value the generated actions return. False before prepareBrain()
	 * or setActions().
	 */
	public boolean movingForwardWell() {
		if (brain == null || actions == null)
			return false;
		for (int i = 0; i < actions.length; i++) {
			if (brain.getAction() == i
					&& brain.getExecutionResult() == 1)
				return true;
		}
		return false;
	}

	/**
	 * Collides doesn't return how is it moving but if all it tries to move
	 * forward it remains in the same place then.
	 */
	public boolean collides() {
		if (brain == null || actions == null)
			return false;
		// Same index check as movingForwardWell(), but for execution result 0, the value the base
		// ActionImpl returns.
		for (int i = 0; i < actions.length; i++) {
			if (brain.getAction() == i
					&& brain.getExecutionResult() == 0)
				return true;
		}
		return false;
	}

	public void count() {
		perception.perceive();
		// Exponential moving average: starting from 0 with a reward of 10, the average becomes
		// 0*0.99 + 10*0.01 = 0.1.
		avgReward = avgReward * 0.99 + (perception.getReward() * AVG_FORGET);
		brain.count();
		brain.executeAction();
	}

	public double getReward() {
		return perception.getReward();
	}
	
	public double getAverage() {
		return avgReward;
	}

	public ArrayList<QLAction> getQlActions() {
		return qlActions;
	}

	/**
	 * Generated actions add to whichever list this field holds when they run, because they fetch
	 * it through getQlActions().
	 */
	public void setQlActions(ArrayList<QLAction> qlActions) {
		this.qlActions = qlActions;
	}
	
	public void clearQlActions() {
		qlActions.clear();
	}

	public void setActions(Action[] actions) {
		this.actions = actions;
	}
}
