/*
 * Builds an XML environment description (inline DTD, environment attributes taken from the
 * interface constants, then one line per robot) and writes it to the path held in `file`. Subclass
 * constructors call init() to set `file` and add robots before calling generateXMLFile(), which
 * writes toString() output; the public fields are shared with subclasses and read at write time.
 */
package dordeFen.environments;

import biology.Robot;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Is the abstract class that it implements all the methods needed to create an enviroment.
 */

public abstract class GenerateEnvironmentBase implements GenerateEnvironment{
	public String virtualSpace="PlayGround2005";
	/**
	 * getRobots returns this live list, so robots added through it appear in the next toString
	 * output.
	 */
	public ArrayList<Robot> robots=new ArrayList<Robot>();
	public String file="";
	public abstract void init();

	public void setVirtualSpace(String virtualSpace) {
		this.virtualSpace = virtualSpace;
	}
	
	public String getVirtualSpace() {
		return virtualSpace;
	}

	public ArrayList<Robot> getRobots() {
		return robots;
	}

	public void setRobots(ArrayList<Robot> robots) {
		this.robots = robots;
	}

	public String toString(){
		StringBuilder fString = new StringBuilder();
		//Inicia la creación del archivo xml
		fString.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?> \n"
				+"<!DOCTYPE environment [\n"
				+"<!ELEMENT environment (robot*)>\n"
				+"<!ATTLIST environment virtual_space CDATA #IMPLIED> \n"
				+"<!ATTLIST environment robot_delay CDATA #REQUIRED>\n");
		fString.append("<!ATTLIST environment object_delay CDATA #REQUIRED>\n"
				+"\t<!ATTLIST environment friction CDATA #REQUIRED>\n"
				//declaracion tipo robot
				+"<!ELEMENT robot EMPTY>\n"
				+"\t<!ATTLIST robot type (aibo) #REQUIRED>\n"
				+"\t<!ATTLIST robot file CDATA #REQUIRED>\n");
		fString.append("\t<!ATTLIST robot team (BLUE|RED) #REQUIRED>\n");
		fString.append("\t<!ATTLIST robot name CDATA #REQUIRED>\n");
		fString.append("\t<!ATTLIST robot initial_positionX CDATA #REQUIRED>\n");
		fString.append("\t<!ATTLIST robot initial_positionY CDATA #REQUIRED>\n");
		// Robot team and position strings must match these enumerations for the document to
		// validate.
		fString.append("\t<!ATTLIST robot position (LEFTATACKER|GOALKEEPER|RIGHTATACKER|LEFTDEFENDER|RIGHTDEFENDER|CENTERDEFENDER|CENTERATACKER|DINAMICDEFENDER|DINAMICATACKER|DINAMICKEEPER) #REQUIRED>\n]>\n");
		fString.append("<environment "+"virtual_space="+"\""+virtualSpace+"\" " );
		fString.append("robot_delay="+"\""+robot_delay+"\" ");
		fString.append("object_delay="+"\""+object_delay+"\" ");
		fString.append("friction="+"\""+friction+"\">");
		fString.append("\n");
		// Each robot's own toString becomes one tab-indented line; an empty list still yields a
		// valid element, since the DTD allows robot*.
		for(Robot r:robots)
		fString.append("\t"+r.toString()+"\n");
		fString.append("</environment>");

		return fString.toString();
	}


	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public boolean generateXMLFile(){
		if(file.equals(null)||toString().equals(null)) //Si no se genero el archivo
			return false;
		// FileWriter creates or overwrites the file, resolved against the working directory;
		// try-with-resources closes it even when write fails.
		try(FileWriter fw = new FileWriter(file)){
			//Se escribe el archivo
			fw.write(this.toString());
		}catch(IOException e){
			e.printStackTrace();
			System.out.println("PenaltyKickEnvironment: No se pudo crear archivo "+file);
			// Write failures are reported only by printing and this false result.
			return false;
		}
		return true;
	}

}
