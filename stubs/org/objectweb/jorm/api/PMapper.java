// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.Manager;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

/** The store: it knows every class mapping by its class name. */
public interface PMapper {
    String getMapperName();
    Manager getMetaInfoManager();
    PMappingStructuresManager getPMappingStructuresManager();
    PTypeSpace getPTypeSpace();
    PrefetchCache getPrefetchCache();
    PClassMapping lookup(String className);
}
