/*
 * Command-line entry point that loads "environment.xml" through EnvironmentDefinition, passes the
 * resulting environment to FileXABSLWriter to write the option files, and then exits the JVM.
 * firstExample loads a given file and returns the robot at index 1 of the static robot list.
 */
package parser;

import java.io.IOException;

import world.Environment;
import world.robots.aiboRobots.AiboRobot;

import talneBex.EnvironmentDefinition;

public class MainParse {
	
	private static String fileName = "environment.xml";
	static Environment environment = new Environment();
	static EnvironmentDefinition ed;
	
	public static void main(String[] args) {
		
		System.out.println("Main Parser");
		
		// ed is static, so the file is parsed only when no definition has been loaded yet in this
		// JVM.
		if(ed == null){
			ed = new EnvironmentDefinition(fileName, null);
			environment = ed.getEnvironment();

		}
				
		FileXABSLWriter fxw = new FileXABSLWriter(environment);
		
		try {
			System.out.println("\nParsing Principal File: " + fileName + "\n");
			fxw.writeFile();
		} catch (IOException e) {
			// An I/O failure is only printed; System.exit still runs.
			e.printStackTrace();
		}
		
		System.exit(0);
	}
	
	public static AiboRobot firstExample(String fileName) {
		ed = new EnvironmentDefinition(fileName, null);
		// Reads index 1 through the static accessor, so the list must hold at least two robots.
		AiboRobot aibo = (AiboRobot) Environment.getAiboRobot().get(1);
		System.out.println(aibo.getName());

		return aibo;
	}	
}
