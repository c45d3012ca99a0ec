// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

/** Codes the reference fields of a persistent object by field name. */
public interface FieldCoder {
    PNameGetter encode(String field, PName pn) throws PExceptionNaming;
    PName decode(String field, PNameGetter getter, Object context) throws PExceptionNaming;
}
