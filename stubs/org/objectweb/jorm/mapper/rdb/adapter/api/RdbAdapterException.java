// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.adapter.api;

public class RdbAdapterException extends Exception {
    public RdbAdapterException(String msg) { super(msg); }
}
