// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.adapter.api;

import java.util.ArrayList;
import java.util.List;

/** A table that a query reads from, with the tables joined to it (left outer joins). */
public class JoinedTable {
    private final String name;
    private final List<JoinedTable> children = new ArrayList<>();
    private final List<String> joins = new ArrayList<>();

    public JoinedTable(String name) {
        this.name = name;
    }

    /** Joins a table to this one; its join columns are added on the answer. */
    public JoinedTable createChildren(String table) {
        JoinedTable child = new JoinedTable(table);
        children.add(child);
        return child;
    }

    /** This table's column equals the parent table's column. */
    public JoinedTable addJoinColumn(String parentColumn, String column) {
        joins.add(parentColumn + "=" + column);
        return this;
    }

    /** The FROM text: this table, then each child as LEFT OUTER JOIN ... ON ... */
    public String getName() {
        StringBuilder sb = new StringBuilder(name);
        for (JoinedTable c : children) {
            sb.append(" LEFT OUTER JOIN ").append(c.name).append(" ON ");
            for (int i = 0; i < c.joins.size(); i++) {
                String[] cols = c.joins.get(i).split("=");
                sb.append(i == 0 ? "" : " AND ").append(name).append('.').append(cols[0])
                  .append(" = ").append(c.name).append('.').append(cols[1]);
            }
        }
        return sb.toString();
    }
}
