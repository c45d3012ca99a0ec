// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.genclass;

import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.type.api.PType;

/** A field of a generic class and the column that holds it. */
public class RdbFieldDesc extends FieldDesc {
    public final String columnName;

    public RdbFieldDesc(String name, String compositeName, PType type, String columnName, String sqlType) {
        super(name, type);
        this.columnName = columnName;
    }
}
