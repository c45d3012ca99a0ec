// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;

/** The JDBC connection behind a connection object of the mapper. */
public class RdbConnectionWrapper {
    public static Connection narrow2SQL(Object connection) {
        return (Connection) connection;
    }
}
