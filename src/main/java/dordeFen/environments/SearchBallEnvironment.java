package dordeFen.environments;

import biology.Robot;

/**
 * Generates the searchball environment
 */

public final class SearchBallEnvironment extends GenerateEnvironmentBase{
	
	private String fileSearcher="";

	public SearchBallEnvironment(String fileSearcher){
		/*Se crea un archivo xml*/
		this.fileSearcher=fileSearcher;
		init();
		// init must run before generateXMLFile, since it sets the output file name and adds the
		// robot that the XML lists.
		generateXMLFile();
	}

	public void init(){
		file="searchballenvironment.xml";
		/*Se agrega un objeto tipo robot*/
		robots.add(new Robot(fileSearcher,-100,-200,"Cuau","LEFTATACKER","BLUE"));
	}
	
}
