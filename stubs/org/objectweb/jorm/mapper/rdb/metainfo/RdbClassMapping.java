// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.metainfo;

import org.objectweb.jorm.metainfo.api.MetaObject;

/** The relational mapping of a class itself. */
public class RdbClassMapping implements MetaObject {
}
