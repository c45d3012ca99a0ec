// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.ResultSet;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/** Decodes the name of an object from a result-set column. */
public interface PClassMappingDecoder {
    PName decode(ResultSet rs, int pos, Object connection) throws java.io.IOException, java.sql.SQLException, PException;
}
