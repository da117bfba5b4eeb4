/*
 * Holds five learning settings: the float values alfa, gamma, lambda and temperature, plus the
 * boolean boltzmann flag. RLParametersContentHandler creates an instance with the no-argument
 * constructor and then fills it through the setters, one XML child tag at a time.
 */
package rl.xmlReading.objects;

public class QParameters {
    private float alfa_param;
    private float gamma_param;
    private float lambda_param;
    private boolean boltzmann_param;
    private float temperature_param;

    /**
     * Three of the float arguments come one after another, so passing them in the wrong order
     * compiles without error and silently swaps their values.
     */
    public QParameters(float alfa_param, float gamma_param, float lambda_param, boolean boltzmann_param, float temperature_param) {
        this.alfa_param = alfa_param;
        this.gamma_param = gamma_param;
        this.lambda_param = lambda_param;
        this.boltzmann_param = boltzmann_param;
        this.temperature_param = temperature_param;
    }

    /**
     * These zero and false values remain for any parameter whose tag is missing from the XML,
     * since only tags that are present call a setter.
     */
    public QParameters(){
        this.alfa_param = 0;
        this.gamma_param = 0;
        this.lambda_param = 0;
        this.boltzmann_param = false;
        this.temperature_param = 0;
    }

    public float getAlfa_param() {
        return alfa_param;
    }

    public void setAlfa_param(float alfa_param) {
        this.alfa_param = alfa_param;
    }

    public boolean isBoltzmann_param() {
        return boltzmann_param;
    }

    public void setBoltzmann_param(boolean boltzmann_param) {
        this.boltzmann_param = boltzmann_param;
    }

    public float getGamma_param() {
        return gamma_param;
    }

    public void setGamma_param(float gamma_param) {
        this.gamma_param = gamma_param;
    }

    public float getLambda_param() {
        return lambda_param;
    }

    public void setLambda_param(float lambda_param) {
        this.lambda_param = lambda_param;
    }

    public float getTemperature_param() {
        return temperature_param;
    }

    public void setTemperature_param(float temperature_param) {
        this.temperature_param = temperature_param;
    }
}
