// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

public class PExceptionExistingDSI extends PException {
    public PExceptionExistingDSI(String msg) { super(msg); }
    public PExceptionExistingDSI(Exception nested, String msg) { super(nested, msg); }
}
