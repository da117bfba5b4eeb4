/*
 * Drives the reinforcement-learning loop. prepareBrain reads parameters, rewards and actions
 * through XMLReading and builds the Robot; run then repeats these steps: step the robot, write an
 * environment file and an action file, start an RLTimer simulation, wait for it, and append a
 * report row. RLTimer's timer thread sets the static targetReached, semaforo and debug fields.
 * prepareBrain must run before run, because run uses the robot and the stored XMLReading.
 */
package rl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import rl.actions.GenerateActions;
import rl.players.Robot;
import rl.writingFiles.GenerateEnvironment;
import rl.writingFiles.HTMLReportWriting;
import rl.writingFiles.XMLWriting;
import rl.writingFiles.objects.ReportObject;
import rl.xmlReading.XMLReading;
import rl.xmlReading.objects.QLAction;
import rl.xmlReading.objects.QLActionSet;

public class RLMainThread {

	/**
	 * Static, so MainRLClass's assignment applies everywhere; it also sizes the names array in
	 * generateReport, which must hold every QL action.
	 */
	public static int numberOfTransitions = 6;

	private static Robot robot;
	private XMLReading xml;
	private String fileName;
	private static GenerateEnvironment xmlExec;
	private static String envFileName = "BADRLenv.xml";
	/**
	 * Set by RLTimer; the outer loop checks it only after the current iteration ends.
	 */
	public static volatile boolean targetReached;
	private RLTimer timerExec;
	/**
	 * True while a simulation runs.
	 */
	public static volatile boolean semaforo;
	private String[] args = new String[10];

	private boolean visible;

	private static String reportFile = "BADRL_Report_File";
	private static ArrayList<ReportObject> reportObjects;
	/**
	 * RLTimer appends text here during a run; generateReport stores it in the report row and then
	 * clears it.
	 */
	public static String debug = "";

	private static ReportObject ro;
	private static QLActionSet qas;
	private static Date date;

	public RLMainThread(String fileName, boolean visible) {
		this.fileName = fileName;
		robot = null;
		reportObjects = new ArrayList<ReportObject>();
		qas = new QLActionSet();
		date = new Date();
		this.visible = visible;
	}

	public void prepareBrain() {

		XMLReading xmlReading = new XMLReading();
		xmlReading.readAllFiles();

		robot = new Robot(xmlReading.getParams().getAlfa_param(), xmlReading
				.getParams().getGamma_param(), xmlReading.getParams()
				.getLambda_param(),
				xmlReading.getParams().isBoltzmann_param(), xmlReading
						.getParams().getTemperature_param(), xmlReading
						.getRewards());

		GenerateActions ga = new GenerateActions(robot,
				xmlReading.getActionSet());
		robot.setActions(ga.generateActions());


		robot.prepareBrain();
		setXML(xmlReading);
	}

	public void updateBrain(int algo) {

	}

	public void run() {
		// tm is taken once, so tm minus the current time is zero or negative and the sleep is
		// clamped to 0; an interrupt during the sleep ends the stepping early.
		long tm = System.currentTimeMillis();
		int runs = 0;
		int count = 0;
		while (!targetReached) {

			for (count = 0; count < numberOfTransitions; count++) {
				try {
					Thread.sleep(Math.max(0, tm - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					break;
				}
				robot.count();
				// The flags are cleared after each count() call, so only the first call in this
				// loop still sees the flags RLTimer set in the previous simulation.
				robot.goBad = false;
				robot.goWell = false;
			}


			xmlExec = new GenerateEnvironment(envFileName, fileName);
			xmlExec.generateEnvironment();
			generateBADRLFile();

			// semaforo is cleared by the timer task when a run ends, so it is set before the timer
			// exists.
			semaforo = true;
			timerExec = new RLTimer(envFileName, null, args, robot, visible);
			timerExec.start();
			// wait until the timer task ends the simulation run
			while (semaforo) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			timerExec.destroy();

			// Rows are numbered 0, 1, 2, and so on; the report after the loop takes the next
			// number, and RLTimer adds a row numbered -1 when the target is reached.
			generateReport(runs++);
			robot.clearQlActions();

		}

		generateReport(runs);
		System.out.println("\n\nBADRL work finished");

	}

	private void generateBADRLFile() {
		System.out.println("generating file: " + fileName + ".xml");
		// Snapshot of the robot's QL actions, which generateReport reads for the column names.
		qas = new QLActionSet(robot.getQlActions());
		try {
			XMLWriting writer = new XMLWriting(fileName);
			writer.setBadrlActionSet(qas);
			writer.setActionSet(xml.getActionSet());
			writer.writeFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each call appends one row and rewrites the whole HTML file with every row collected so far.
	 * qas is cleared at the end, so another call before generateBADRLFile refills it gets a names
	 * array of nulls.
	 */
	public static void generateReport(int iteration) {
		int counter = 0;

		String[] names = new String[numberOfTransitions];
		for (QLAction qlAction : qas.getActions()) {
			names[counter++] = qlAction.getName();
		}

		try {
			System.out.println("generating report file: " + reportFile
					+ ".html");
			ro = new ReportObject(iteration, names, robot.getReward(),
					robot.getAverage(), debug);
			reportObjects.add(ro);
			debug = "";
			HTMLReportWriting htmlrw = new HTMLReportWriting("rl/report/",
					reportFile, reportObjects, date);
			htmlrw.writeFile();
			qas.clearQLActionSet();

		} catch (IOException e) {
			e.printStackTrace();
		}


	}

	public void setXML(XMLReading xml) {
		this.xml = xml;
	}

	public XMLReading getXML() {
		return xml;
	}

}
