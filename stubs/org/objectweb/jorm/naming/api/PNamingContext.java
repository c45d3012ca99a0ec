// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;

/** Names the objects that a reference field reaches. */
public interface PNamingContext extends PNameCoder {
    PName export(Object connection, PBinding pb, Object hints) throws PException;
}
