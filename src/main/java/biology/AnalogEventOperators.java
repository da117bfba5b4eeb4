/*
 * Lists the comparison operators an analog event test can use.
 */
package biology;

public enum AnalogEventOperators {
    not,
    greater,
    less,
    lessOrEqual,
    greaterOrEqual,
    equal,
    notEqual;

    /**
     * Concatenating with "" calls the default toString, so the result is the constant's declared
     * name, e.g. "lessOrEqual".
     */
    public String getName() {
        return "" + this;
    }
}
