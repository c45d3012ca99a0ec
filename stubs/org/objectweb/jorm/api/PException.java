// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

/** A persistence failure; it may carry the exception that caused it. */
public class PException extends Exception {
    private final Exception nested;

    public PException() { this(null, null); }
    public PException(String msg) { this(null, msg); }
    public PException(Exception nested) { this(nested, nested == null ? null : nested.getMessage()); }
    public PException(Exception nested, String msg) {
        super(msg, nested);
        this.nested = nested;
    }

    public Exception getNestedException() { return nested; }
}
