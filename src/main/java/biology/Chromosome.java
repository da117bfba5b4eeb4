/*
 * Groups a list of StateGen in a package-private field and has no behavior of its own.
 */
package biology;

import java.util.ArrayList;

public class Chromosome {
    ArrayList<StateGen> states;
}
