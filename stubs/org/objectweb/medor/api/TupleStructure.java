// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.api;

/** The shape of the tuples of a result. */
public interface TupleStructure {
    int getSize();
}
