/*
 * Base gene for a transition condition: holds an optional Event and an indentation prefix and
 * renders an event element. AnalogEventGen and BooleanEventGen extend it with a null Event and
 * their own fields, reusing only the space field.
 */
package biology;

public class EventGen implements Gen {
    Event event;
    String space;

    public EventGen(Event event){
        this.event = event;
    }

    public EventGen(EventGen other) {
        this.event = other.event;
        this.space = other.space;
    }

    @Override
    public String toString() {
        // With no event set this renders nothing, so a null-event gene adds no text to the output.
        if (this.event != null) {
            return space + "<event name=\"" + this.event.toString() + "\"></event> ";
        } else {
            return "";
        }
    }

    public void setEvent(Event event){
        this.event = event;
    }

    @Override
    public void setSpace(String space) {
        this.space = space;
    }

     @Override
    public boolean equals(Object o) {
        // Compares Event by identity, which for enum constants means the same constant. Two genes
        // with null events are equal.
        if (o instanceof EventGen) {
            if (this.event == ((EventGen) o).event) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
