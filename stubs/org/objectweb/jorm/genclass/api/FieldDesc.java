// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.genclass.api;

import org.objectweb.jorm.type.api.PType;

/** A field of a generic class: its name and type. */
public class FieldDesc {
    public final String name;
    public final PType type;

    public FieldDesc(String name, PType type) {
        this.name = name;
        this.type = type;
    }
}
