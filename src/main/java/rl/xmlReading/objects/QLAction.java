/*
 * Describes one action read from the actions document and renders it as an XML state fragment. The
 * preconditions object supplies the element names for the action and the transition. The static
 * firstState names the target state of every transition. toString emits output only when the
 * preconditions language is "xml". iterate and time decide whether the transition is plain or
 * carries a timer event.
 */
package rl.xmlReading.objects;

public class QLAction {
    private String name;
    private boolean text;
    private boolean iterate;
    private String action;

    private QLPreconditions preConditions;
    private QLTransition transitions;
    /**
     * Static, so a single value is shared by all actions; it stays null until setFirstState is
     * called, in which case toString writes state='null'.
     */
    private static String firstState;
    /**
     * Written as the timer value only when iterate is true; otherwise it is ignored.
     */
    private int time;

    /**
     * Prefix added to the start of every line toString writes, used to indent the fragment.
     */
    private String tab = "";

    /**
     * Leaves preConditions null, so it must be set before toString, which reads it first.
     */
    public QLAction(){
    }

    public QLAction(String name, boolean text,boolean iterate, String action, QLPreconditions preConditions) {
        this.name = name;
        this.text = text;
        this.iterate = iterate;
        this.action = action;
        this.preConditions = preConditions;
        // Starts with a fresh default transition, which the content handler replaces with any
        // ql-transition it reads.
        this.transitions = new QLTransition();
        time = 0;
    }

    public QLAction(String name, boolean text,boolean iterate, String action, QLPreconditions preConditions, int time) {
        this.name = name;
        this.text = text;
        this.iterate = iterate;
        this.action = action;
        this.preConditions = preConditions;
        this.transitions = new QLTransition();
        this.time = time;
    }

    public QLAction(String name, boolean text,boolean iterate, String action, QLPreconditions preConditions, QLTransition transitions, int time) {
        this.name = name;
        this.text = text;
        this.iterate = iterate;
        this.action = action;
        this.preConditions = preConditions;
        // Keeps the given transition object itself instead of creating a new one.
        this.transitions = transitions;
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isIterate() {
        return iterate;
    }

    public void setIterate(boolean iterate) {
        this.iterate = iterate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QLPreconditions getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(QLPreconditions preConditions) {
        this.preConditions = preConditions;
    }

    public boolean isText() {
        return text;
    }

    public void setText(boolean text) {
        this.text = text;
    }

    public QLTransition getTransitions() {
        return transitions;
    }

    public void setTransitions(QLTransition transitions) {
        this.transitions = transitions;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTab(){
        return tab;
    }

    public void setTab(String tab){
        this.tab = tab;
    }

    public static String getFirstState() {
        return firstState;
    }

    public static void setFirstState(String firstState) {
        QLAction.firstState = firstState;
    }

    //Builds the net description of this action as a single state; only the "xml" language is supported.

    @Override
    public String toString(){

        if(preConditions.getLanguage().equals("xml")) {
            // The state tag always says iterate='true'; the iterate field only changes the
            // transition's form below.
            String actionString =  tab + "<state name='" + name + "' iterate='true'> \n";

            actionString += tab + "\t"  + "<" + preConditions.getAction()+ " "+ action + "/> \n";

            // Example: name go, action x='1', precondition action do, transition goto, firstState
            // s0 and an empty tab produce a state tag, then "<do x='1'/>", then "<goto
            // state='s0'/>", then the closing state tag.
            if(!iterate){
                actionString += tab + "\t"  + "<" + preConditions.getTransition() + " state='" + firstState + "'/>\n";
            }else{
                // For a timed action with time 5, the goto element wraps "<analogEvent
                // name='timer' value='5'/>" and is closed with its own end tag.
                actionString += tab + "\t"  + "<" + preConditions.getTransition() + " state='" + firstState + "'>\n";
                actionString += tab + "\t\t" + "<analogEvent name='timer' value='" + time + "'/>\n";
                actionString += tab + "\t"  + "</" + preConditions.getTransition() + ">\n";
            }

            actionString += tab + "</state> \n";

            return actionString;
        }else
            return "";

    }
}
