package rl.xmlReading.objects;

/**
 * The transition of an action: the element name of its events and their attributes, one event per
 * comma-separated part of the text.
 */
public class QLTransition {
    private String name;
    private String text;

    public QLTransition() {
    }

    public QLTransition(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    /**
     * Replaces the whole text, so every event listed in it changes at once.
     */
    public void setText(String text) {
        this.text = text;
    }
}
