// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingStructuresManager;

/** Collects the columns that the mappings declare and creates their tables. */
public class RdbPMappingStructuresManager implements PMappingStructuresManager {
    private final PMapper mapper;
    /** table -> column -> SQL type */
    private final Map<String, Map<String, String>> tables = new LinkedHashMap<>();
    /** table -> primary-key columns */
    private final Map<String, List<String>> keys = new LinkedHashMap<>();

    public RdbPMappingStructuresManager(PMapper mapper) {
        this.mapper = mapper;
    }

    public PMapper getPMapper() {
        return mapper;
    }

    public void declareClass(String className) {
    }

    public void classDefined(String className) {
    }

    public void addDependency(String className, String dependsOn) {
    }

    /** Declares a column of a table; a column that several classes declare is kept once. */
    public void addTableColumn(String className, String table, String column, String sqlType,
                               boolean notNull, boolean primaryKey, boolean classTable) {
        String t = table.toUpperCase();
        String c = column.toUpperCase();
        tables.computeIfAbsent(t, k -> new LinkedHashMap<>()).putIfAbsent(c, sqlType);
        List<String> pk = keys.computeIfAbsent(t, k -> new ArrayList<>());
        if (primaryKey && !pk.contains(c)) {
            pk.add(c);
        }
    }

    /** CREATE TABLE IF NOT EXISTS for each declared table. */
    public void createTables(Connection cx) throws SQLException {
        try (Statement st = cx.createStatement()) {
            for (Map.Entry<String, Map<String, String>> t : tables.entrySet()) {
                StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS " + t.getKey() + " (");
                String sep = "";
                for (Map.Entry<String, String> c : t.getValue().entrySet()) {
                    sb.append(sep).append(c.getKey()).append(' ').append(c.getValue());
                    sep = ", ";
                }
                List<String> pk = keys.get(t.getKey());
                if (!pk.isEmpty()) {
                    sb.append(", PRIMARY KEY (").append(String.join(", ", pk)).append(')');
                }
                st.execute(sb.append(')').toString());
            }
        }
    }
}
