/*
 * Defines the contract for selection strategies: getWinners returns the chosen individuals.
 */
package dordeFen.selection;

import biology.BehaviorSetGen;

import java.util.ArrayList;

public interface GeneralSelection 
{
	public ArrayList<BehaviorSetGen> getWinners();
}
