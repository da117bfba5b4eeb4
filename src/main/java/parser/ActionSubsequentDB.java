/*
 * Translates motion action names into XML fragments that reference behaviors or options, along
 * with their parameters and output symbols. getConversion builds the opening and closing tags from
 * isBasicBehavior and getOption, and fills the body from getParameters. The lookup map is filled
 * lazily on the first getOption call. getParameters and getOutput return shared static
 * collections, so a caller has to use a result before the next call replaces or extends it.
 */
package parser;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ActionSubsequentDB {
	/**
	 * Maps action names to the referenced behavior or option name.
	 */
	private static Map<String, String> database;
	/**
	 * Reused by every getParameters call and cleared at the start of each one.
	 */
	private static Map<String, String> parameters;
	private static ArrayList<String> output;
	public static boolean thereWasAKickFlag;
	
	static
	{
		
		database= new TreeMap<String, String>();
		parameters= new TreeMap<String, String>();
		output= new ArrayList<String>();
	}
	
	public static String getOption(String option)
	{
		String ref=null;
		// The table is filled only on the first lookup, while it is still empty.
		if(database.size()==0)
		{
			database.put("MOTION-doNothing", "do-nothing");
			database.put("MOTION-turnRight", "walk");
			database.put("MOTION-turnLeft", "walk");
			database.put("MOTION-goForward", "walk");
			database.put("MOTION-goBackward", "walk");
			database.put("MOTION-lateralLeft", "walk");
			database.put("MOTION-lateralRight", "walk");
			
			database.put("MOTION-turnRightWithBall", "walk");
			database.put("MOTION-turnLeftWithBall", "walk");
			
			database.put("MOTION-shootFront", "do-kick");
			database.put("MOTION-shootFrontRight", "do-kick");
			database.put("MOTION-shootFrontLeft", "do-kick");
			database.put("MOTION-rightBlock", "do-kick");
			database.put("MOTION-leftBlock", "do-kick");
			database.put("MOTION-shootRightSoft", "do-kick");
			database.put("MOTION-shootLeftSoft", "do-kick");
		}
		
		ref = database.get(option);
		if(ref==null)
		{
			// An unknown option yields a not-found message that contains the option name, and that
			// message ends up in the ref attribute.
			ref = "no se encuentra a "+ option;
		}
		
		return ref;
	}
	
	
	public static boolean isBasicBehavior(String option)
	{
		// Names that contain "shoot" but not "COMPLEX", such as "MOTION-shootFront", are emitted
		// as options; every other name, including the blocks, is treated as a basic behavior.
		if (option.contains("shoot") && !option.contains("COMPLEX"))
		{
			return false;
		}
		
		return true;
		
	}
	
	
	
	public static String getConversion(String option, String tabulador)
	{
		StringBuilder sb = new StringBuilder();
		
		//objetos de la base de datos
		
		
		if(isBasicBehavior(option))
		{
			// For example, "MOTION-goForward" produces a basic-behavior element whose ref is
			// "walk".
			sb.append(tabulador + "<subsequent-basic-behavior ref=\"" + getOption(option)+ "\">"+"\n");			
		}
		else
		{
			sb.append(tabulador + "<subsequent-option ref=\"" + getOption(option) + "\">" +"\n");
		}
		
		
		
		//obtencion de bloques
		Map<String, String> optionParameters = ActionSubsequentDB.getParameters(option);
		
		
		//set-parameter	
		for(String parameterName: optionParameters.keySet())
		{
			sb.append(tabulador + "\t" + "<set-parameter ref=\"" + parameterName +  "\">"+ "\n");
			sb.append(tabulador + "\t\t" + optionParameters.get(parameterName) + "\n");
			sb.append(tabulador + "\t" +"</set-parameter>"+"\n");
		}
		
		if(isBasicBehavior(option))
		{
			sb.append(tabulador + "</subsequent-basic-behavior>" + "\n");
		}
		else
		{
			sb.append(tabulador + "</subsequent-option>" + "\n");
		}

		
		
		return sb.toString();
	}
	
	
	public static Map<String,String> getParameters(String option)
	{
		parameters.clear();
		
		
		// Walk options set a speed or rotation value whose sign gives the direction, and kick
		// options select a special action; any other name leaves the map empty, so no
		// set-parameter blocks are written.
		if(option.equals("MOTION-goForward"))
		{
			parameters.put("walk.speed-x","<decimal-value value=\"250\"/>");
		}
		else
		if(option.equals("MOTION-goBackward"))
		{
			parameters.put("walk.speed-x","<decimal-value value=\"-100\"/>");
		}
		else
		if(option.equals("MOTION-lateralLeft"))
		{
			parameters.put("walk.speed-y","<decimal-value value=\"100\"/>");
		}
		else
		if(option.equals("MOTION-lateralRight"))
		{
			parameters.put("walk.speed-y","<decimal-value value=\"-100\"/>");
		}
		else
		if(option.equals("MOTION-turnRight") || option.equals("MOTION-turnRightWithBall"))
		{
			parameters.put("walk.rotation-speed","<decimal-value value=\"-100\"/>");
		}
		else
		if(option.equals("MOTION-turnLeft") || option.equals("MOTION-turnLeftWithBall"))
		{
			parameters.put("walk.rotation-speed","<decimal-value value=\"100\"/>");
		}
		else
		if(option.equals("MOTION-shootFront"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.adela\"/>");
		}
		else
		if(option.equals("MOTION-shootFrontRight"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.pataizq\"/>");
		}
		else
		if(option.equals("MOTION-shootFrontLeft"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.pataDere\"/>");
		}
		else
		if(option.equals("MOTION-rightBlock"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.dere\"/>");
		}
		else
		if(option.equals("MOTION-leftBlock"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.izq\"/>");
		}
		else
		if(option.equals("MOTION-shootRightSoft"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.anyRight\"/>");
		}
		else
		if(option.equals("MOTION-shootLeftSoft"))
		{
			parameters.put("do-kick.special-action-id","<constant-ref ref=\"special-action.anyLeft\"/>");
		}
		
		
		return parameters;
	}
	
	
	public static ArrayList<String> getOutput(String option)
	{
		// Each matching call appends to the shared output list, which keeps its earlier entries,
		// and that same list is returned.
		if(option.equals("MOTION-turnRightWithBall") || option.equals("MOTION-turnLeftWithBall"))
		{
			output.add("<set-output-symbol ref=\"head-control-mode\" value=\"head-control-mode.catch-ball\"/>");
		}
		else
		if(option.equals("COMPLEX-headToBall"))
		{
			output.add("<set-output-symbol ref=\"head-control-mode\" value=\"head-control-mode.search-for-ball\"/>");
		}
		else
		if(option.equals("COMPLEX-headSearch"))
		{
			output.add("<set-output-symbol ref=\"head-control-mode\" value=\"head-control-mode.search-for-ball\"/>");
		}
		else
		if(option.equals("MOTION-turnHeadRight"))
		{
			output.add("<set-output-symbol ref=\"head-control-mode\" value=\"head-control-mode.look-right\"/>");
		}
		else
		if(option.equals("MOTION-turnHeadLeft"))
		{
			output.add("<set-output-symbol ref=\"head-control-mode\" value=\"head-control-mode.look-left\"/>");
		}
		
		return output;
	}


	/**
	 * Shoots and blocks, which the database maps to do-kick, count as kicks.
	 */
	public static boolean thereWasAKick(String option) 
	{
		// The match is case-sensitive, so "MOTION-rightBlock" counts as a kick through "Block" and
		// "MOTION-shootFront" through "shoot".
		if(!option.contains("shoot") && !option.contains("Block"))
			return false;
		else 
			return true;	
		
	}
	
	
	
}
