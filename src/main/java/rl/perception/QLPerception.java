/*
 * Feeds a Robot's state to the learning library: one input taken from collision, and a reward
 * chosen from the robot's flags.
 */
package rl.perception;

import pl.gdan.elsy.qconf.Perception;

import rl.players.Robot;

public class QLPerception extends Perception {

	private static final long serialVersionUID = 1L;

	private Robot player;

	public QLPerception(Robot player) {
		this.player = player;
	}

	public double getReward() {
		// Exactly one set flag picks moving-well or collides; both set or neither set falls to the
		// default reward.
		if (player.goWell && !player.goBad)
			return player.rewards.getMovingWell();
		if (player.goBad && !player.goWell)
			return player.rewards.getCollides();
		else
			return player.rewards.get_default();
	}

	@Override
	protected void updateInputValues() {
		setNextValue(player.collides() ? 5
				: -5);
	}
}
