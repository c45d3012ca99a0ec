// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import java.util.Iterator;

/** An iterator over the names of the objects found in the store. */
public interface PNameIterator extends Iterator {
    void close() throws PException;
}
