/*
 * Adapts a QLAction to the library's Action type; this base execute() returns 0, and subclasses
 * override it.
 */
package rl.actions;

import pl.gdan.elsy.qconf.Action;

import rl.xmlReading.objects.QLAction;

public class ActionImpl extends Action {
	
	private static final long serialVersionUID = 1L;

	private QLAction action;
	
	public ActionImpl(QLAction action) {
				this.action = action;
	}

	public int execute() {
		return 0;
	}
}
