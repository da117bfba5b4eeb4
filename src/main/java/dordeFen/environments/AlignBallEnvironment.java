package dordeFen.environments;

import biology.Robot;

/**
 * Generates the alignball environment
 */

public class AlignBallEnvironment extends GenerateEnvironmentBase{
	private String fileSearcher="";

	public AlignBallEnvironment(String fileSearcher){
		/*Se crea un archivo xml*/
		this.fileSearcher=fileSearcher;
		// init must run before generateXMLFile, since it sets the output file name and adds the
		// robot that the XML lists.
		init();
		generateXMLFile();
	}

	public void init(){
		file="alignballenvironment.xml";
		/*Se agrega un objeto tipo robot*/
		robots.add(new Robot(fileSearcher,-100,-200,"Cuau","LEFTATACKER","BLUE"));
	}

}
