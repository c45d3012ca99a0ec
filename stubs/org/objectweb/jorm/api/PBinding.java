// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/** Links a memory object to its data in the store, through its name. */
public interface PBinding {
    void bind(PName pn) throws PException;
    boolean exist(Object connection) throws PException;
    PName export(Object connection) throws PException;
    PName export(Object connection, Object hints) throws PException;
    PClassMapping getPClassMapping();
    PName getPName();
    byte getStatus();
    void init(PClassMapping pcm) throws PException;
    void read(Object connection, PAccessor data) throws PException;
    void read(Object connection, PAccessor data, Object txContext) throws PException;
    void read(Object connection, PAccessor data, Object txContext, boolean forUpdate) throws PException;
    void unbind() throws PException;
    void unexport(Object connection) throws PException;
    void write(Object connection, PAccessor data) throws PException;
}
