/*
 * Wraps a list of QLAction objects. The list constructor, the copy constructor and setActions all
 * keep the given list itself instead of a copy, so several sets or callers can share one list.
 */
package rl.xmlReading.objects;

import java.util.ArrayList;

public class QLActionSet {
    private ArrayList<QLAction> actions;

    public QLActionSet(){
        this.actions = new ArrayList<>();
    }

    public QLActionSet(ArrayList<QLAction> actions) {
        this.actions = actions;
    }

    //Shares the other set's action list rather than copying it.
    public QLActionSet(QLActionSet qlActionSet){
        this.actions = qlActionSet.getActions();
    }

    public ArrayList<QLAction> getActions() {
        return actions;
    }

    public void setActions(ArrayList<QLAction> actions) {
        this.actions = actions;
    }

    /**
     * Empties the list in place, which also empties it for every set or caller sharing that list.
     */
    public void clearQLActionSet(){
        this.actions.clear();
    }
}
