package dordeFen.environments;

import biology.Robot;

/**
 * Generates the penalty kick environment
 */

public final class PenaltyKickEnvironment extends GenerateEnvironmentBase{
    private String fileShooter="";
    private String fileGoalie="";

    public PenaltyKickEnvironment(String fileShooter,String fileGoalie){
    	/*Se crea un archivo xml*/
        this.fileShooter=fileShooter;
        this.fileGoalie=fileGoalie;
		init();
		generateXMLFile();
    }

	public void init(){
		setFile("penaltykickenvironment.xml");
		/*Se agregan los robots al entorno*/
		robots.add(new Robot(fileShooter,  30, 0,"FEA","CENTERATACKER","RED"));
        robots.add(new Robot(fileGoalie, -400, 0,  "Oswaldito","GOALKEEPER","BLUE"));
	}

}
