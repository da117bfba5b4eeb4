/*
 * Holds one named behavior as an ordered list of StateGen and renders it as a behavior element
 * wrapping each state's XML. The element name is prefixed with a generation number, and the
 * initial flag is written as an attribute.
 */
package biology;

import java.util.ArrayList;

public class BehaviorGen implements Gen {

    /**
     * Defaults to one tab; nested states are written one tab deeper than this.
     */
    private String space="\t";
    ArrayList<StateGen> states;
    String name;
    private boolean isInitial;
    /**
     * Starts at 1 and is used as the prefix of the emitted behavior name.
     */
    private int generation=1;

    public BehaviorGen(ArrayList<StateGen> states, String name, boolean isInitial) {
        this.states = states;
        this.name = name;
        this.isInitial = isInitial;
    }
    
    public BehaviorGen(ArrayList<StateGen> states, String name, boolean isInitial, int generation) {
        this(states, name, isInitial);
        this.generation = generation;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: generation 3, name "attack", isInitial true gives <behavior name="3-attack"
        // isInitialBehavior="true">.
        sb.append(space + "<behavior name=\"" + generation + "-" + name + "\" isInitialBehavior=\"" + isInitial + "\">\n");

        for (StateGen sg : states) {
            // Overwrites each state's shared space field before rendering it, so the state keeps
            // this indentation after the call.
            sg.space = space + "\t";
            sb.append(sg.toString());
        }
        sb.append(space + "</behavior>\n");
        return sb.toString();
    }

    public void setGeneration(int generation){
            // A value of 0 is ignored and the previous generation stays, so callers cannot reset
            // the prefix to 0.
            if(generation!=0)
                this.generation=generation;
    }

    public void setMutated(boolean mutated){
        
    }
    
    }
