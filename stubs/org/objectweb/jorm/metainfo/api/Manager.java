// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.metainfo.api;

/** Gives the meta information of each persistent class. */
public interface Manager {
    Class getClass(String className);
}
