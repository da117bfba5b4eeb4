package dordeFen.environments;

import dordeFen.IndividualType;
import dordeFen.behaviorSet.GenerateBehaviorGen;

/**
 * Is the class in charge of managing different class who implement GenerateEnvironment Interface.
 */

public class GenerateEnvironmentGen{

	/**
	 * Holds the last environment built; each call replaces it.
	 */
	private GenerateEnvironmentBase geb;
	/*tipo de individuo que evalua*/
	IndividualType it;

	/**
	 * Constructor
	 * @param it asigna el tipo de individuo que se debe referir el entorno de evolucion
	 */
	public GenerateEnvironmentGen(IndividualType it) {
		this.it=it;
	}

	/**
	 * Each call builds its environment, writing its XML file at construction time, and returns
	 * that file's name; it returns null for any type not handled in the switch.
	 */
	public String generateEnvironment(GenerateBehaviorGen gn)
	{
		switch(it)
		{
		case alignBall:return generateAlignBallEnvironment(gn);
		case approachBall:return generateApproachBallEnvironment(gn);
		case alignBallGoal:return generateAlignGoalEnvironment(gn);
		// Only this overload handles search; the String overload returns null for it.
		case search:return generateSearchBallEnvironment(gn);
		case shootBall:return generateShootBallEnvironment(gn);
		}
		return null;
	}
	
	private String generateAlignGoalEnvironment(GenerateBehaviorGen gn) {
		geb=new AlignGoalEnvironment(gn.fileName);
		return geb.getFile();
	}

	private String generateShootBallEnvironment(GenerateBehaviorGen gn) {
		geb=new ShootBallEnvironment(gn.fileName);
		return geb.getFile();
	}

	private String generateAlignBallEnvironment(GenerateBehaviorGen gn) {
		geb=new AlignBallEnvironment(gn.fileName);
		return geb.getFile();
	}
	
	/**
	 * Generate the environment of ADFs
	 * @param env is the name of the ADF that wants to generate the environment
	 */
	public String generateEnvironment(String env)
	{
		switch(it)
		{
		case alignBall:return generateAlignBallEnvironment(env);
		case approachBall:return generateApproachBallEnvironment(env);
		case alignBallGoal:return generateAlignGoalEnvironment(env);
		case shootBall:return generateShootBallEnvironment(env);
		}
		return null;
	}
	
	private String generateAlignGoalEnvironment(String env) {
		geb=new AlignGoalEnvironment(env);
		return geb.getFile();
	}

	private String generateShootBallEnvironment(String env) {
		geb=new ShootBallEnvironment(env);
		return geb.getFile();
	}

	private String generateApproachBallEnvironment(GenerateBehaviorGen gn){
		geb=new ApproachBallEnvironment(gn.fileName);
		return geb.getFile();
	}
	private String generateAlignBallEnvironment(String env) {
		geb=new AlignBallEnvironment(env);
		return geb.getFile();
	}

	private String generateApproachBallEnvironment(String env){
		geb=new ApproachBallEnvironment(env);
		return geb.getFile();
	}
	
	public String generatePenaltyKickEnvironment(){
		// The shooter and goalie behavior files are fixed paths.
		geb=new PenaltyKickEnvironment("TRBehaviors/attack.xml","keeper2.xml");
		return geb.getFile();
	}
	public String generateSearchBallEnvironment(GenerateBehaviorGen gn) {
		// Environments of the same type overwrite the same fixed file name, so only the latest one
		// is kept on disk.
		geb=new SearchBallEnvironment(gn.fileName);
		return geb.getFile();
	}


}
