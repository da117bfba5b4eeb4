package rl.writingFiles;

import java.io.IOException;
import java.io.UncheckedIOException;

public class GenerateEnvironment {
	
	private EnvironmentWriting ew;
	private static final String path = "rl/finalBehavior/";
	private static final String extension = ".xml";
	/**
	 * The input is resolved against the working directory.
	 */
	private String envFile = "environment.xml";
	
	/**
	 * If opening fails, the IOException is passed on unchecked, since no run can go on without it.
	 */
	public GenerateEnvironment(String environmentTemp, String fileName) {
		System.out.println("generating environment file: " + environmentTemp);
		try {
			ew = new EnvironmentWriting(envFile, environmentTemp, path, fileName, extension);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void generateEnvironment() {
		try {
			ew.updateEnvironment();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

}
