// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

/** Gives the key fields of a name. */
public interface PNameGetter {
    Integer pngetOintField(String field, Object context) throws PException;
    String pngetStringField(String field, Object context) throws PException;
}
