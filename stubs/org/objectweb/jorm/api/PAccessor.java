// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

/** The memory side of a persistent object, which the mappings fill and read. */
public interface PAccessor {
}
