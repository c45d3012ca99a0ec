// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.metainfo.api;

/** A piece of meta information. */
public interface MetaObject {
}
