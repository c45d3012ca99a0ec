// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.type.api.PType;

/** Turns key values into names and back. */
public interface PNameCoder {
    PName decodeOint(Integer key) throws PExceptionNaming;
    PName decodeString(String key) throws PExceptionNaming;
    Integer encodeOint(PName pn) throws PExceptionNaming;
    String encodeString(PName pn) throws PExceptionNaming;
    PName decodeAbstract(Object getter, Object context) throws PExceptionNaming;
    Object encodeAbstract(PName pn) throws PExceptionNaming;
    PName getNull();
    PType getPType();
    void setPType(PType type);
}
