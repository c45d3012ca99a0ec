// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

/** The mapper as the mappings see it while they are initialised. */
public interface PMappingCallback extends PMapper {
}
