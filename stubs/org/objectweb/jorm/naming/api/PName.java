// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

/** The name of a persistent object: its key, known to the coder that made it. */
public interface PName {
    boolean isNull();
    String encodeString() throws PExceptionNaming;
    Integer encodeOint() throws PExceptionNaming;
    PNameCoder getPNameManager();
}
