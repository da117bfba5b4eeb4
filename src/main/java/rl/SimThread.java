/*
 * Runs one simulation as a Runnable: run() builds a Simulator from the stored environment file,
 * object list, arguments and visibility flag, and stop() halts it and drops it. Between those two
 * calls, getEnvironment() reads through to the live simulator.
 */
package rl;

import java.util.ArrayList;

import world.Environment;
import world.Simulator;

public class SimThread implements Runnable {
	
	Simulator simulator;
	private String envFileName;
	private ArrayList<String> object;
	private String[] args;
	private boolean visible;
	
	public SimThread(String envFileName, ArrayList<String> object, String[] args, boolean visible) {
		super();
		this.envFileName = envFileName;
		this.object = object;
		this.args = args;
		this.visible = visible;
	}


	public void run() {
		simulator = new Simulator(envFileName, object, args, visible);
	}
	
	public void stop() {
		if (simulator != null) {
			simulator.stop();
			// Clearing the field makes a second stop() call do nothing.
			simulator = null;
		}
	}
	
	public String getEnvFileName() {
		return envFileName;
	}
	
	/**
	 * Null before run() has set the simulator or after stop() has cleared it.
	 */
	public Environment getEnvironment() {
		return simulator == null ? null : simulator.getEnvironment();
	}

}
