package olstore.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A type of item: its name and the names of its properties.
 */
public class TypeValue implements Serializable {

    private String name;
    private ArrayList properties = new ArrayList();

    public TypeValue() {
    }

    public TypeValue(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /** The property names (String). */
    public ArrayList getProperties() { return properties; }
    public void setProperties(ArrayList properties) { this.properties = properties; }
}
