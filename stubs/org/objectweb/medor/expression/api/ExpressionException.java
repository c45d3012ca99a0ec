// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.expression.api;

import org.objectweb.medor.api.MedorException;

public class ExpressionException extends MedorException {
    public ExpressionException(String msg) { super(msg); }
}
