// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.expression.api;

import org.objectweb.jorm.type.api.PType;

/** A query parameter: its type, name and value. */
public interface ParameterOperand {
    PType getType();
    String getName();
    Object getObject();
}
