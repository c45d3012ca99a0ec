// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.tuple.api;

import java.math.BigDecimal;

import org.objectweb.medor.api.MedorException;

/** One row of a result; columns count from 1. */
public interface Tuple {
    Object getObject(int i) throws MedorException;
    String getString(int i) throws MedorException;
    int getInt(int i) throws MedorException;
    BigDecimal getBigDecimal(int i) throws MedorException;
    boolean isDefined(int i) throws MedorException;
}
