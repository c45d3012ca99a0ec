// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

public class PExceptionNoDSI extends PException {
    public PExceptionNoDSI(String msg) { super(msg); }
    public PExceptionNoDSI(Exception nested, String msg) { super(nested, msg); }
}
