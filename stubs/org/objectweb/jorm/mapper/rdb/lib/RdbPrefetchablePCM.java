// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.lib;

/** A class mapping whose data can be read ahead with a query. */
public interface RdbPrefetchablePCM {
}
