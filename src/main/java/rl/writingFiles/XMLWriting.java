/*
 * Writes a behaviorSet XML file for the learned behavior to rl/finalBehavior/<fileName>.xml. The
 * constructor opens the file. Callers fill or replace the two action sets through the getters and
 * setters, then call writeFile() once. writeFile() writes the header, an iterating first state
 * with one transition per BADRL action, one state per learned action, and the closing tags, then
 * closes the writer.
 */
package rl.writingFiles;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import rl.files_conf.FileConf;
import rl.files_conf.Files;
import rl.xmlReading.objects.QLAction;
import rl.xmlReading.objects.QLActionSet;

public class XMLWriting {

	private FileWriter writer;

	private final static String firstState = "firstState";

	private final static String path = "rl/finalBehavior/";

	private final static String extension = ".xml";

	/**
	 * Read once at class load from FileConf; the cast is needed because FileConf is an untyped
	 * HashMap.
	 */
	private final static String dtdFile = (String)FileConf.getInstance().get(Files.DTD_FILE);

	private final String tabBehaviorSet = "";

	private String fileName;

	private Date date;

	private QLActionSet actionSet;

	private QLActionSet badrlActionSet;

	/**
	 * Opening the writer here truncates any existing file of that name as soon as the object is
	 * built.
	 */
	public XMLWriting(String fileName) throws IOException {
		date = new Date();
		actionSet = new QLActionSet();
		badrlActionSet = new QLActionSet();
		this.fileName = fileName;
		writer = new FileWriter(path + fileName + extension);
	}

	private void writeOpenPrerrequisites() throws IOException {
		writer.write("<?xml version='1.0'?>\n");
		// The DOCTYPE names behaviorSet as the root and uses the DTD URI from FileConf as its
		// system identifier.
		writer.write("<!DOCTYPE behaviorSet SYSTEM '" + dtdFile + "'>\n\n");
		// TAG BEHAVIORSET
		writer.write(tabBehaviorSet + "<behaviorSet>\n");
		// TAG BEHAVIOR
		writer.write(tabBehaviorSet + "\t" + "<behavior name='" + fileName
				+ "' isInitialBehavior='true'>\n");
	}

	private void writeBADRLStates() throws IOException {
		writer.write("\n<!-- DEBUG XMLWriting: BADRL STATES -->\n\n");

		// STATE
		writer.write(
			tabBehaviorSet + "\t\t" +
			"<state name='" + firstState + "' iterate='true'>\n"
		);

		// First state
		writer.write(tabBehaviorSet + "\t\t\t" + "<action id='MOTION-doNothing'/>\n");

		// Other states
		for (QLAction action : badrlActionSet.getActions()) {
			writer.write(tabBehaviorSet + "\t\t\t" +
					"<transition state='" + action.getName() + "'>\n");
			// The transition text is a comma-separated list; each piece becomes an empty element
			// named after the transition. For example, name 'cond' with text "a='1',b='2'" gives
			// <cond a='1' /> and <cond b='2' />.
			for (String part : action.getTransitions().getText().split(",")) {
				writer.write(tabBehaviorSet + "\t\t\t\t" +
						"<" + action.getTransitions().getName() + " " + part + " /> \n");
			}
			writer.write(tabBehaviorSet + "\t\t\t" + "</transition>\n");
		}

		// End states
		writer.write(tabBehaviorSet + "\t\t" + "</state>\n");
	}

	private void writeStates() throws IOException {
		writer.write("\n<!-- DEBUG XMLWriting: ACTION STATES -->\n\n");
		String tab = tabBehaviorSet + "\t\t";
		for (QLAction action : actionSet.getActions()) {
			// setFirstState is static, so it applies to every QLAction; the action's toString()
			// output is then written as is.
			action.setTab(tab);
			QLAction.setFirstState(firstState);
			writer.write(action.toString());
		}
	}

	private void writeClosePrerrequisites() throws IOException {
		writer.write(tabBehaviorSet + "\t" + "</behavior>\n");
		writer.write(tabBehaviorSet + "</behaviorSet>\n");
		writer.write("<!-- File created by: BADRL; " + date + " -->");
		writer.close();
	}

	public void writeFile() throws IOException {
		writeOpenPrerrequisites();
		writeBADRLStates();
		writeStates();
		writeClosePrerrequisites();
	}

	public QLActionSet getActionSet() {
		return actionSet;
	}

	public void setActionSet(QLActionSet actionSet) {
		this.actionSet = actionSet;
	}

	public QLActionSet getBadrlActionSet() {
		return badrlActionSet;
	}

	public void setBadrlActionSet(QLActionSet badrlActionSet) {
		this.badrlActionSet = badrlActionSet;
	}
}
