// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

public class PExceptionProtocol extends PException {
    public PExceptionProtocol(String msg) { super(msg); }
    public PExceptionProtocol(Exception nested, String msg) { super(nested, msg); }
}
