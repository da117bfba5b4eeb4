/*
 * Adapts Action and State objects to the XML conversion in ActionSubsequentDB by passing on their
 * names.
 */
package parser;

import java.util.ArrayList;

import calbeVik.Action;
import calbeVik.State;

public class ActionToSubsequent 
{
	

		static ArrayList<Action> actions;
		
		
		public static void main(String[] args) 
		{
			// Starts parsing from "environment.xml" through MainParse.
			MainParse.firstExample("environment.xml");
		}

		@Deprecated
		public static String transform(State action, String tabulador)
		{
			actions= new ArrayList<Action>();
			
			
			StringBuilder sb=new StringBuilder();
			
			// getForcedAction fills the list; only the first action is converted, so an empty list
			// throws.
			action.getForcedAction(actions);
			
			sb.append(ActionSubsequentDB.getConversion(actions.get(0).getName(), tabulador));
			
			// Clearing the static list keeps it empty between calls.
			actions.clear();
			return sb.toString();
		}
		
		
		public static String transform(Action action, String tabulador)
		{
			return ActionSubsequentDB.getConversion(action.getName(), tabulador);
		}


		public static boolean thereWasAKick(Action action) 
		{
			return ActionSubsequentDB.thereWasAKick(action.getName());
		}
		
	
	
}
