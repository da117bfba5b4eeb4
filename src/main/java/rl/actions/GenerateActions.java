/*
 * Turns each QLAction in a QLActionSet into a library Action for one Robot, keeping the set's
 * order in the returned array.
 */
package rl.actions;

import pl.gdan.elsy.qconf.Action;

import rl.players.Robot;
import rl.xmlReading.objects.QLAction;
import rl.xmlReading.objects.QLActionSet;

public class GenerateActions {
	
	private QLActionSet actionSet;
	private Action[] actions;
	private Robot robot;
	
	public GenerateActions(Robot robot, QLActionSet actionSet) {
		this.robot = robot;
		this.actionSet = actionSet;
	}
	
	public Action[] generateActions() {
		int actionCounter = 0;
		actions = new Action[actionSet.getActions().size()];
		for (final QLAction qlAction : actionSet.getActions()) {
			ActionImpl actionImpl = new ActionImpl(qlAction) {
			
				private static final long serialVersionUID = 1L;

				// Running the action records its QLAction in the robot's list and reports 1, the
				// result that Robot.movingForwardWell() tests for.
				@Override
				public int execute() {
					robot.getQlActions().add(qlAction);
					return 1;
				}
			};
			actions[actionCounter++] = actionImpl;
		}
		return actions;
	}
}
