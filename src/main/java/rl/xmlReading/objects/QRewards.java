/*
 * Holds three double reward values: movingWell, collides and _default. They are zero unless the
 * constructor or the setters supply others, as RLParametersContentHandler does for each reward tag
 * it reads.
 */
package rl.xmlReading.objects;

public class QRewards {
    private double movingWell;
    private double collides;
    private double _default;

    public QRewards(double movingWell, double collides, double _default) {
        this.movingWell = movingWell;
        this.collides = collides;
        this._default = _default;
    }

    public QRewards(){
        this.movingWell = 0;
        this.collides = 0;
        this._default = 0;
    }

    public double get_default() {
        return _default;
    }

    public void set_default(double _default) {
        this._default = _default;
    }

    public double getCollides() {
        return collides;
    }

    public void setCollides(double collides) {
        this.collides = collides;
    }

    public double getMovingWell() {
        return movingWell;
    }

    public void setMovingWell(double movingWell) {
        this.movingWell = movingWell;
    }

    @Override
    public String toString(){
        // Example: the values 1, -1 and 0 print as "movingWell: 1.0, collides: -1.0, default:
        // 0.0".
        return "movingWell: " + movingWell + ", collides: " + collides + ", default: " + _default;
    }
}
