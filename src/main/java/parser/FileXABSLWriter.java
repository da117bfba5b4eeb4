/*
 * Writes one XABSL option XML file per behavior of the environment's first AiboRobot, into the
 * parser/XML folder. writeFile opens each file, and the private writers then append to the shared
 * fileWriter in a fixed order: a header with entity references, one or more state elements per
 * state, and the closing option tag. The behavior field gives the header its option name and
 * initial state, so it must hold the behavior being written. thereWasAKick is set while an action
 * is written and read when that same state's decision tree is written, which links the two steps.
 */
package parser;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import world.Environment;
import world.robots.aiboRobots.AiboRobot;

import calbeVik.Action;
import calbeVik.Behavior;
import calbeVik.BehaviorSet;
import calbeVik.State;
import calbeVik.StateSet;

public class FileXABSLWriter {

	/**
	 * Relative path; FileWriter does not create missing folders, so writing fails with an
	 * IOException if this folder is absent.
	 */
	private static String folderName = "parser/XML";

	private Environment environment = new Environment();

	private AiboRobot aiboRobot;
	
	private FileWriter fileWriter;
	
	/**
	 * Index 0, used both to pick the robot and to pick the initial behavior.
	 */
	private final int positionSetOfAibo = 0;
	
	private Behavior behavior;
	
	private boolean thereWasAKick = false;

	public static boolean huboPatadas = false;
	public FileXABSLWriter(Environment enviro) {
		this.environment = enviro;
		// Needs at least one robot in the environment, and the cast fails with a
		// ClassCastException if that robot is not an AiboRobot.
		aiboRobot = (AiboRobot) environment.getAiboRobot().get(positionSetOfAibo);
		// Gives the field a value before writeFile sets it again for each file.
		behavior = aiboRobot.xmlRead.getBehaviorSet().get(positionSetOfAibo);
	}

	/**
	 * Reads the first state of the current behavior as initial-state, so a behavior with no states
	 * fails here.
	 */
	private void writePrerrequisites() throws IOException {
		fileWriter.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
		fileWriter.write("<!DOCTYPE symbol-and-basic-behavior-files SYSTEM \"../symbol-and-basic-behavior-files.dtd\"> "
				+ "\n");
		fileWriter.write("<option xmlns=\"http://www.ki.informatik.hu-berlin.de/XABSL2.2\" "
				+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
				+ "xsi:schemaLocation=\"http://www.ki.informatik.hu-berlin.de/XABSL2.2\n"
				+ "../../../../Tools/Xabsl2/xabsl-2.2/xabsl-2.2.option.xsd\" "
				+ "name=\"" + behavior.getName() + "\" " + "initial-state=\"" + behavior.getStateSet().get(0).getName() + "\"> \n\n");
		fileWriter.write("	" + " &ball-symbols; " + "\n	 &configuration-symbols; " + "\n	 &head-and-tail-symbols; "
				+ "\n	 &kick-selection-symbols; " + "\n	 &led-and-sound-symbols; " + "\n	 &math-functions; "
				+ "\n 	 &motion-request-symbols; " + "\n	 &profiler-symbols; " + "\n	 &angle-symbols;  "
				+ "\n	 &robocup-game-manager-symbols; " + "\n	 &robot-pose-symbols; " + "\n	 &robot-state-symbols; "
				+ "\n	 &special-action-symbols; " + "\n	 &special-vision-symbols; " + "\n	 &strategy-symbols; "
				+ "\n	 &common-basic-behaviors; " + "\n	 &potential-field-basic-behaviors; "
				+ "\n	 &simple-basic-behaviors; " + "\n	 &options; \n"
				+ "\n");
	}

	/**
	 * Each action after the first gets its own state, named by appending the action index to the
	 * previous name so the states chain. Example: state "walk" with no sub-behavior and actions
	 * [a, b] writes state "walk" running a and always moving to "walk0", then state "walk0"
	 * running b with the real transitions. If "walk" also has a sub-behavior, that state is
	 * written first and moves to "walk0", and a then goes to "walk00".
	 */
	private void writeStates(StateSet stateSet) throws IOException {
		for (int i = 0; i < stateSet.size(); i++) {
			State state = stateSet.get(i);

			// Keeps the original name, because the steps below rename the state while they write
			// it.
			String name = new String(state.getName());
			// A kick of an earlier state does not carry over to this one.
			thereWasAKick = false;

			ArrayList<Action> actions = new ArrayList<Action>();
			// getForcedAction fills the list passed in.
			state.getForcedAction(actions);
			if (state.getBehavior() != null) {
				stateComplex(state.getBehavior(), state);

				// Renaming after the opening tag has been written makes the sub-behavior state's
				// unconditional transition point at the first action state.
				if (actions.size() != 0)
					state.setName(state.getName() + "0");

				// Passes true only when no actions follow, so only then does this state get the
				// state's real transitions.
				stateClosing(state, actions.size() == 0);
			}

			// head actions are written together with the action before them
			for (int j = 0; j < actions.size(); j++) {
				if(actions.get(j).getName().contains("head")){
					continue;
				}else{
				// When a head action follows, it goes into the same state element, and that state
				// is the last one if the head action is the list's last entry.
				if (j != actions.size() - 1 && actions.get(j + 1).getName().contains("head"))
					writeStateTemp(state, actions.get(j), actions.get(j + 1), j + 1 == actions.size() - 1, j);
				else{
					writeStateTemp(state, actions.get(j), j == actions.size() - 1, j);
				}
				}
			}

			// Restores the name so other states' transitions that refer to this state still match.
			state.setName(name);

		}
	}

	/**
	 * Writes the action's body followed by the first output line of the head action, inside a
	 * single state element.
	 */
	private void writeStateTemp(State state, Action action, Action nextAction, boolean closing, int acumulador)
			throws IOException {
		stateOpening(state, action, acumulador, closing);

		fileWriter.write("	" + ActionSubsequentDB.getOutput(nextAction.getName()).get(0) + "\n");

		stateClosing(state, closing);
	}

	/**
	 * Leaves the state element open; stateClosing must follow to add the decision tree and the
	 * closing tag.
	 */
	private void stateComplex(Behavior behavior, State state) throws IOException {
		fileWriter.write("\n<state name=\"" + state.getName() + "\">\n");
		System.out.println("Writing state: " + state.getName());

		fileWriter.write("	<subsequent-option ref=\"" + state.getBehavior().getName() + "\"/>\n");
	}

	private void stateOpening(State state, Action action, int acumulador, boolean closing) throws IOException {
		fileWriter.write("\n<state name=\"" + state.getName() + "\">\n");
		System.out.println("Writing state: " + state.getName());
		System.out.println("	Action: " + action.getName());

		// Renaming after the opening tag has been written means the following stateClosing, and
		// the next state's opening tag, use the new name.
		if (closing == false)
			state.setName(state.getName() + acumulador++);

		// If the action cannot be transformed, the error is only logged; the state is still
		// closed, but with no action body.
		try {
			// Overwrites the flag for each action, so a state's decision tree sees the kick status
			// of its last non-head action.
			thereWasAKick = ActionToSubsequent.thereWasAKick(action);
			fileWriter.write(ActionToSubsequent.transform(action, "	"));
			
			System.err.println("There was a kick :"+ thereWasAKick+"\n");
		} catch (IndexOutOfBoundsException e) {
			System.err.println("Error: este error probablemente sale porque le estamos pidiendo un " + "action donde hay un " + "complex action, "
					+ "corregir esto: " + state.getName());
		}	
	}

	/**
	 * With value false, the state always moves to the state's current name, which is the next
	 * chained action state; with true it gets the state's real transitions.
	 */
	private void stateClosing(State state, boolean value) throws IOException {
		if (value == false) {
			fileWriter.write("\n	<decision-tree>\n" + "		<transition-to-state ref=\"" + state.getName() + "\"/>\n" + "	</decision-tree>\n");
		} else {
			fileWriter.write(
					TransitionTransformer.transformTransitions(state.getName(), state.getTransitionSet(), "	", state.isIterate(), thereWasAKick));
		}
		fileWriter.write("</state>\n");
	}
	
	private void writeStateTemp(State state, Action action, boolean closing, int acumulador) throws IOException {
		stateOpening(state, action, acumulador, closing);
		stateClosing(state, closing);
	}

	/**
	 * The finally block closes each file even when a write throws, but the exception still
	 * propagates, so behaviors after the failing one are not written.
	 */
	public void writeFile() throws IOException {
		BehaviorSet behaviorSet = aiboRobot.xmlRead.getBehaviorSet();
		System.out.println(behaviorSet.size());
		for (int i = 0; i < behaviorSet.size(); i++) {

			behavior = behaviorSet.get(i);

			StateSet stateSet = behavior.getStateSet();

			System.out.println("\nWriting File: " + behavior.getName() + ".xml");

			// An existing file with the same name is overwritten.
			fileWriter = new FileWriter(folderName + "/" + behavior.getName() + ".xml");

			try {
				writePrerrequisites();
				writeStates(stateSet);
				fileWriter.write("</option>\n");
			} finally {
				fileWriter.close();
			}
			System.out.println("Closing File: " + behavior.getName() + ".xml\n");

			behavior = null;
			stateSet = null;
		}
	}

	public Environment getEnvironment() {
		return environment;
	}

	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}
}
