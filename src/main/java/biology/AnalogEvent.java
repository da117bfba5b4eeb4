/*
 * Names the numeric sensor readings that AnalogEventGen can compare against a threshold.
 */
package biology;

public enum AnalogEvent {
    timer("timer"),
    angleToBall("angleToBall"),
    distanceToBall("distanceToBall");
    
    private String name;

    AnalogEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
    
}
