// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

public class PExceptionIO extends PException {
    public PExceptionIO(String msg) { super(msg); }
    public PExceptionIO(Exception nested, String msg) { super(nested, msg); }
}
