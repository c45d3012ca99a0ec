// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;

/** Names the objects of one class and binds the names to bindings. */
public interface PBinder extends PNameCoder {
    void bind(PName pn, PBinding pb) throws PException;
    void unbind(PBinding pb) throws PException;
    PName export(Object connection, PBinding pb) throws PException;
    PName export(Object connection, PBinding pb, Object hints) throws PException;
    void unexport(Object connection, PName pn, PBinding pb) throws PException;
    PClassMapping getBinderClassMapping();
}
