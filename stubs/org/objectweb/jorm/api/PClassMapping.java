// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import java.util.Iterator;

import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

/** The mapping of one persistent class (or generic class) to the store. */
public interface PClassMapping extends PClassMappingCtrl {

    /** Hands each mapping the naming contexts and generic classes of its reference fields. */
    interface ReferenceConfigurator {
        PNameCoder getPNameCoder(String className, String fieldName, String referencedClass) throws PException;
        PNameCoder getPNameCoder(String className, String fieldName, String[] genClassTypes) throws PException;
        PClassMapping getGenClassMapping(String className, String fieldName, String[] genClassTypes, String elementClass) throws PException;
    }

    String getClassName();
    PBinding createPBinding() throws PException;
    boolean exist(PBinding pb, Object connection) throws PException;
    void read(PBinding pb, Object connection, PAccessor accessor) throws PException;
    void read(PBinding pb, Object connection, PAccessor accessor, Object txContext) throws PException;
    void read(PBinding pb, Object connection, PAccessor accessor, Object txContext, boolean forUpdate) throws PException;
    void write(PBinding pb, Object connection, PAccessor accessor) throws PException;
    PBinder getPBinder();
    Iterator getPNameIterator(Object connection) throws PException;
    boolean match(Object source, boolean isReadPrefetch) throws PException;
}
