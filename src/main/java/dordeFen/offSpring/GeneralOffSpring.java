/*
 * Contract for producing a new Population of offspring on request.
 */
package dordeFen.offSpring;

import dordeFen.Population;

public interface GeneralOffSpring {
	
	public Population getOffSpring();
}
