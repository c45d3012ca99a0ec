// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.genclass.api;

import org.objectweb.jorm.type.api.PType;

/** The description of a generic class: its identifier, index and element fields. */
public interface GenClassProp {
    void setIdentifierDesc(FieldDesc[] desc);
    void setIndexDesc(FieldDesc[] desc);
    void setElemDesc(FieldDesc[] desc);
    void setPType(PType type);
}
