package dordeFen.environments;

import biology.Robot;

/**
 * Generates the shootball environment
 */

public class ShootBallEnvironment extends GenerateEnvironmentBase {
	
	private String fileSearcher="";

	public ShootBallEnvironment(String fileSearcher){
		/*Se crea un archivo xml*/
		this.fileSearcher=fileSearcher;
		init();
		// init must run before generateXMLFile, since it sets the output file name and adds the
		// robot that the XML lists.
		generateXMLFile();
	}

	public void init(){
		file="shootballenvironment.xml";
		/*Se agrega un objeto tipo robot*/
		robots.add(new Robot(fileSearcher,-100,-200,"Cuau","LEFTATACKER","BLUE"));
	}


}
