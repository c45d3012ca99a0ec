// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.api.TupleStructure;

/** The rows of a result, positioned on the first row. */
public interface TupleCollection {
    TupleStructure getMetaData() throws MedorException;
    boolean isEmpty() throws MedorException;
    Tuple getTuple() throws MedorException;
    boolean next() throws MedorException;
    boolean isLast() throws MedorException;
    void close() throws MedorException;
}
