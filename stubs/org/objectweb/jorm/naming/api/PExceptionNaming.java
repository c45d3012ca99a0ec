// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

public class PExceptionNaming extends PException {
    public PExceptionNaming(String msg) { super(msg); }
    public PExceptionNaming(Exception nested, String msg) { super(nested, msg); }
}
