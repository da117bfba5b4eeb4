package rl.xmlReading.objects;

/**
 * How the actions are written out: the language, and the names of the action and transition
 * elements.
 */
public class QLPreconditions {
    private String language;
    private String action;
    private String transition;

    /**
     * With this constructor all three fields stay null, and the class has no setters to fill them.
     */
    public QLPreconditions() {
    }

    public QLPreconditions(String language, String action, String transition) {
        this.language = language;
        this.action = action;
        this.transition = transition;
    }

    public String getLanguage() {
        return language;
    }

    public String getAction() {
        return action;
    }

    public String getTransition() {
        return transition;
    }
}
