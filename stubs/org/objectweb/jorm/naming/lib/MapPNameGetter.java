// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.lib;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.jorm.naming.api.PNameGetter;

/** A name getter over a map of field values; the null field is the key of a one-field name. */
public class MapPNameGetter implements PNameGetter {
    private final Map<String, Object> values = new HashMap<>();

    public void set(String field, Object value) {
        values.put(field, value);
    }

    Object get(String field) {
        return values.get(field);
    }

    public Integer pngetOintField(String field, Object context) {
        return (Integer) values.get(field);
    }

    public String pngetStringField(String field, Object context) {
        return (String) values.get(field);
    }
}
