// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.api;

public class MedorException extends Exception {
    private final Exception nested;

    public MedorException(String msg) { this(null, msg); }
    public MedorException(Exception nested) { this(nested, nested.getMessage()); }
    public MedorException(Exception nested, String msg) {
        super(msg, nested);
        this.nested = nested;
    }

    public Exception getNestedException() { return nested; }
}
