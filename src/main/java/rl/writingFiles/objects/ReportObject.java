/*
 * Holds one report entry: an iteration number, an array of names, a reward, an average and a debug
 * string. All are set together by the constructor and can each be read or replaced later through
 * their getters and setters.
 */
package rl.writingFiles.objects;

public class ReportObject {
    private  int iteration;
    private String[] names;
    private double reward;
    private double average;

    private String debug;

    public ReportObject(int iteration, String[] names, double reward, double average, String debug) {
        this.iteration = iteration;
        // Keeps the caller's array itself rather than a copy, so later changes to that array show
        // through getNames.
        this.names = names;
        this.reward = reward;
        this.average = average;
        this.debug = debug;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public int getIteration() {
        return iteration;
    }

    public void setIteration(int iteration) {
        this.iteration = iteration;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }


}
