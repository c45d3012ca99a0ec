// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.metainfo;

import org.objectweb.jorm.metainfo.api.MetaObject;

/** The relational mapping of one class. */
public class RdbMapping implements MetaObject {
    private final RdbClassMapping classMapping = new RdbClassMapping();

    public MetaObject getClassMapping() {
        return classMapping;
    }
}
