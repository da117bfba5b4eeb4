/*
 * Turns an EventGen into a test of one BooleanEvent, either as stated or negated. It serializes to
 * an event element whose operator attribute is "none" or "not".
 */
package biology;

public class BooleanEventGen extends EventGen {

    private BooleanEvent booleanEvent;
    /**
     * Holds "none" for a plain test and "not" for a negated one. Both constructors and setOperator
     * map true and false the same way.
     */
    String operator;

    public BooleanEventGen(BooleanEvent event, boolean operator) {
        // The base Event stays null; the condition lives in booleanEvent, and this class overrides
        // toString and equals.
        super((Event) null);
        setBooleanEvent(event);
        if (operator) {
            this.operator = "none";
        } else {
            this.operator = "not";
        }
    }

    
    public BooleanEventGen(BooleanEventGen gen) {
        super((Event)null);
        booleanEvent = gen.getBooleanEvent();
        operator = gen.operator;
    }

    @Override
    public String toString() {
        // Example: VISIONballNear with operator false and space "\t" gives a tab, then <event
        // name="VISION-ballNear" operator="not"></event>, then a trailing space and no newline.
        return space + "<event name=\"" + getBooleanEvent().toString() + "\" operator=\"" + operator + "\"></event> ";
    }

    public void setBooleanEvent(BooleanEvent booleanEvent){
        this.booleanEvent = booleanEvent;
    }

    BooleanEvent getBooleanEvent(){
        return this.booleanEvent;
    }

    public void setOperator(boolean operator) {
        if (operator) {
            this.operator = "none";
        } else {
            this.operator = "not";
        }
    }

     @Override
    public boolean equals(Object o) {
        // Equality compares only the BooleanEvent, so a negated and a plain test of the same event
        // are equal.
        if (o instanceof BooleanEventGen) {
            if (this.booleanEvent == ((BooleanEventGen) o).booleanEvent) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
