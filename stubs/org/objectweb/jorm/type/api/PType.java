// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.type.api;

/** A persistent type: a primitive field type, a class, or a generic class. */
public interface PType {
    int getTypeCode();
    String getJormName();
    PType[] getSubTypes();
}
