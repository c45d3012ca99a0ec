// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.query.api;

public interface QueryTree {
}
