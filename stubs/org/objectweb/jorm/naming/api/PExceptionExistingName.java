// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

/** A name is exported a second time. */
public class PExceptionExistingName extends PExceptionNaming {
    public PExceptionExistingName(String msg) { super(msg); }
}
