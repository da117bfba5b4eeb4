/*
 * Turns an EventGen into a numeric test that compares an AnalogEvent with an integer through an
 * AnalogEventOperators value. It serializes to one analogEvent element using the space prefix
 * inherited from EventGen.
 */
package biology;

public class AnalogEventGen extends EventGen {

    private AnalogEvent event;
    private AnalogEventOperators operator;
    private int value;

    public AnalogEventGen(AnalogEvent event, AnalogEventOperators operator, int value) {
        // The base Event is always null here, because this class keeps its condition in its own
        // field and overrides toString and equals.
        super((Event) null);
        setAnalogicEvent(event);
        this.operator = operator;
        this.value = value;
    }

    public AnalogEventGen(AnalogEventGen gen) {
        super((Event) null);
        setAnalogicEvent(gen.event);
        this.operator = gen.operator;
        this.value = gen.value;
    }

    public void setAnalogicEvent(AnalogEvent event) {
        this.event = event;
    }

    public void setOperator(AnalogEventOperators operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // AnalogEvent does not override toString, so the constant name is written. Example: timer,
        // greater, 5 gives <analogEvent name="timer" operator="greater" value="5"/>, with no
        // trailing newline.
        return space + "<analogEvent name=\"" + event.toString() + "\" operator=\"" + operator + "\" value=\"" + value + "\"/>";

    }

    public void setValue(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at the AnalogEvent, so two genes that differ in operator or value
        // still count as equal.
        if (o instanceof AnalogEventGen) {
            if (this.event == ((AnalogEventGen) o).event) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    
}
