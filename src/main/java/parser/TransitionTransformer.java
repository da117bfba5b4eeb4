/*
 * Builds the decision-tree XML for one state's transitions as a string, which FileXABSLWriter
 * writes out. transformTransitions decides whether each transition becomes an if, else-if or else
 * branch; createTransition renders one branch with its event conditions; automaticTransition adds
 * an else branch that leads back to the state itself.
 */
package parser;

import calbeVik.TransitionSet;

public class TransitionTransformer {
	
	/**
	 * Example with three transitions and isIterate false: i=0 gives if; i=1 gives else-if because
	 * it is not last and size > 2; i=2 gives else, or, if it has events, else-if followed by an
	 * else back to myself. With isIterate true and no kick, every branch after the first is
	 * else-if, and the self else is added after the loop.
	 */
	public static String transformTransitions(String myself, TransitionSet ts, String tabulador, boolean isIterate, boolean thereWasAKick){
		StringBuilder sb = new StringBuilder();
		sb.append(tabulador+"<decision-tree>\n");
		String outerTab = tabulador;
		tabulador += "	";
		
		if(ts.size() == 1){
			// A single transition becomes an unconditional move; its events are not written.
			sb.append(tabulador + "	" + "<transition-to-state ref=\"" + ts.get(0).getState().getName() + "\"/>\n");
		}
		else {
			for (int i = 0; i < ts.size(); i++) {
	
				if (i == 0)
				{	sb.append(createTransition(tabulador, "<if>", ts, i, "</if>",thereWasAKick,isIterate));
				}
				else if ((i != ts.size() - 1 && ts.size() > 2) || (isIterate == true && thereWasAKick == false))
				{	sb.append(createTransition(tabulador, "<else-if>", ts, i, "</else-if>",thereWasAKick,isIterate));
				}
				else if (i == ts.size() - 1 && isIterate == false && ts.get(i).getEvents() != null && ts.get(i).getEvents().size() != 0)
				{	sb.append(createTransition(tabulador, "<else-if>", ts, i, "</else-if>",thereWasAKick,isIterate));
					sb.append(automaticTransition(tabulador, myself ));
				}
				else
				{	sb.append(createTransition(tabulador, "<else>", ts, i, "</else>",thereWasAKick,isIterate));
				}
			}
			// an iterating state without a kick falls back to itself
			if (isIterate == true && thereWasAKick == false){
				sb.append(automaticTransition(tabulador, myself ));
			}
		}
		sb.append(outerTab + "</decision-tree>\n");
		return sb.toString();
	}

	/**
	 * With a kick, the events are combined in an and block with a condition that the subsequent
	 * option reached its target state, so the branch fires only after the kick finishes. Events
	 * always use two tabs, whatever tabulador holds.
	 */
	private static String createTransition(String tabulador, String operator, TransitionSet ts, int i, String closingTag, boolean thereWasAKick, boolean isIterative) {
		StringBuilder sb = new StringBuilder();
		sb.append(tabulador + operator + "\n");
			if(thereWasAKick){
				sb.append(tabulador + "	<and>\n");
				sb.append(tabulador + "		<condition description=\"Kick finished\">\n");
				sb.append(tabulador + "			<subsequent-option-reached-target-state/>\n");
				sb.append(tabulador + "		</condition>\n");
				// Indents the target line one level deeper inside the kick wrapper.
				tabulador += "	";
			}
			sb.append(EventTransformer.getTransformedEvents(ts.get(i).getEvents(), "		"));
			if(thereWasAKick)
				sb.append("</and>\n");		
		sb.append(tabulador + "	" + "<transition-to-state ref=\"" + ts.get(i).getState().getName() + "\"/>\n");
		sb.append(tabulador + closingTag + "\n");
		return sb.toString();
	}

	private static String automaticTransition(String tabulador, String myself ){
		StringBuilder sb = new StringBuilder();
			sb.append(tabulador + "<else>\n");
			sb.append(tabulador + "	" + "<transition-to-state ref=\"" + myself + "\"/>\n");
			sb.append(tabulador + "</else>\n");
		return sb.toString();
	}	
}
