/*
 * Holds one individual's full set of behaviors and renders it as a complete behaviorSet XML
 * document. The behaviors come either as a name-to-states map or as a list of BehaviorGen, and
 * whichever constructor was used decides the branch every method takes. Win counts drive
 * compareTo, so sorting a list of sets orders them by wins.
 */
package biology;

import java.util.ArrayList;
import java.util.Map;

public class BehaviorSetGen implements Comparable{
    /**
     * Set only by the map constructors; null when the list constructor was used.
     */
    private Map<String,ArrayList<StateGen>> behaviors;
    /**
     * Set only by the list constructor; null when a map constructor was used.
     */
    private ArrayList<BehaviorGen> bg;
    /**
     * Name of the behavior that the map path marks as initial, and the key or prefix that
     * getBehavior looks up.
     */
    public String ultimo;
    private int generation = 1;
    private int wins = 0;
    /**
     * Pre-rendered XML fragments that toString copies verbatim ahead of the generated behaviors.
     */
    private ArrayList<String> artificialBehaviors;

    public BehaviorSetGen(Map<String,ArrayList<StateGen>> behs){
        this.behaviors = behs;
    }
    public BehaviorSetGen(ArrayList<BehaviorGen> bg){
        this.bg = bg;
    }

    public BehaviorSetGen(Map<String,ArrayList<StateGen>> behs, ArrayList<String> artificial){
        this(behs);
        this.artificialBehaviors = artificial;
    }

    public String getName(){
        // Takes the first list entry, or the first key in the map's iteration order, which depends
        // on the Map implementation supplied. It fails if the chosen collection is empty.
        if(bg!=null)
            return generation + "-" + bg.get(0).name;
        else
            return generation + "-" + (String)behaviors.keySet().toArray()[0];
    }

    public String getRealName(){
        if(bg!=null)
            return bg.get(0).name;
        else
            return (String)behaviors.keySet().toArray()[0];
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\"?>\n<!DOCTYPE behaviorSet SYSTEM \"file:behavior.dtd\">\n");
        sb.append("<behaviorSet>\n");
        if(artificialBehaviors!=null){
            for(String k : artificialBehaviors){
                sb.append(k);
            }
        }
        if(bg!=null){
            for(BehaviorGen b : bg){
                // Pushes this set's generation into each stored BehaviorGen, changing those
                // objects; a generation of 0 is ignored by BehaviorGen.
                b.setGeneration(generation);
                sb.append(b.toString());
            }
            sb.append("</behaviorSet>\n");
            return sb.toString();
        }
        for(String name : behaviors.keySet()){
            ArrayList<StateGen> result = behaviors.get(name);
            // On the map path each call builds fresh BehaviorGen objects, and only the key equal
            // to ultimo is flagged initial. If ultimo is null or matches no key, no behavior is
            // flagged.
            BehaviorGen b = new BehaviorGen(result, name,name.equals(ultimo));
            b.setGeneration(generation);
            sb.append(b.toString());
        }
        sb.append("</behaviorSet>\n");
        return sb.toString();
    }

    public void setUltimo(String ultimo){
        this.ultimo = ultimo;
    }

    /**
     * The map path needs an exact key match. The list path returns the states of the first
     * behavior whose name starts with ultimo, so "att" would match "attack". Both paths print to
     * standard output while searching.
     */
    public ArrayList<StateGen> getBehavior() {
        System.out.println(ultimo);
        if(behaviors!=null)
            return behaviors.get(ultimo);
        else{
            for(BehaviorGen b : bg){
                System.out.println(b.name);
                if(b.name.startsWith(ultimo))
                    return b.states;
            }
            // Reached when no name matches; prints a message to standard error and returns null,
            // which callers must handle.
            System.err.println("MALOMALO");
            return null;
        }
    }

    public void setGeneration(int generation) {
        this.generation = generation;
    }

    public int getGeneration(){
        return this.generation;
    }

    @Override
    public int compareTo(Object o){
        // Ascending by wins: a set with 2 wins sorts before one with 5. Passing anything other
        // than a BehaviorSetGen throws ClassCastException.
        return Integer.valueOf(wins).compareTo(Integer.valueOf(((BehaviorSetGen)o).getWins()));
    }

    public void addWin() {
        wins++;
    }

    public void resetWins(){
        wins=0;
    }
    public int getWins(){
        return wins;
    }

    public ArrayList<String> getArtificialBehaviors(){
        return this.artificialBehaviors;
    }
    public void setArtificialBehaviors(ArrayList<String> artificialBehaviors){
        this.artificialBehaviors = artificialBehaviors;
    }

    /**
     * Works only on the list form; it throws NullPointerException if the set was built from a map.
     * Every state named name in every behavior named behaviorName is marked.
     */
    public void setUsed(String name, String behaviorName) {
        for(BehaviorGen temp : bg){
            if(temp.name.equals(behaviorName)){
                for(StateGen temp2 : temp.states){
                    if(temp2.getName().equals(name)){
                        temp2.setUsed();
                    }
                }
            }
        }
    }
}
