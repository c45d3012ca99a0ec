/*
 * Holds a picture's text, location and priority as a serializable value with plain getters and
 * setters.
 */
package olstore.dto;

import java.io.Serializable;

/**
 * A picture of an item: its text, location and priority (lowest first).
 */
public class PictureValue implements Serializable {

    private String text;
    private String location;
    /**
     * The no-argument constructor leaves priority at 0. Since lower priorities come first, such a
     * picture sorts ahead of any with a positive priority.
     */
    private int priority;

    public PictureValue() {
    }

    public PictureValue(String text, String location, int priority) {
        this.text = text;
        this.location = location;
        this.priority = priority;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
