/*
 * Copies an environment file to a temp file line by line, replacing each line that contains the
 * robot name with a robot element whose file attribute points at the given behavior file. The
 * constructor opens both files and truncates the temp file. updateEnvironment() closes both, so
 * each instance is used once.
 */
package rl.writingFiles;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class EnvironmentWriting {
	
	private String file;
	private String path;
	private String extension;
	private PrintWriter writer;
	private FileReader reader;
	private String nameRobot = "CuauBADRL";
	
	public EnvironmentWriting(String environmentFile, String environmentTemp, String path, String file, String extension) throws IOException {
		this.file = file;
		this.path = path;
		this.extension = extension;
		reader = new FileReader(environmentFile);
		writer = new PrintWriter(new BufferedWriter(
				new FileWriter(environmentTemp, false)));
	}
	
	public void updateEnvironment() throws IOException {
		String line = null;
		BufferedReader br = new BufferedReader(reader);
		while((line = br.readLine()) != null) {
			if (!line.contains(nameRobot))
				writer.println(line);
			else
				writer.println("\t<robot type='aibo' file='" + path + file + extension + "' team='BLUE' name='" + nameRobot + "' initial_positionX='-50' " +
						"initial_positionY='0' " + "position='LEFTATACKER'/>");
		}
		br.close();
		writer.close();
	}
}
