// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.adapter.api;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.objectweb.jorm.type.api.PTypeSpace;

/** SQL types and typed column access, for H2. */
public class RdbAdapter {

    public String getSqlType(int typeCode, boolean isPk, int size, int scale) throws RdbAdapterException {
        switch (typeCode) {
        case PTypeSpace.TYPECODE_INT:
        case PTypeSpace.TYPECODE_OBJINT:
            return "INTEGER";
        case PTypeSpace.TYPECODE_STRING:
            return "VARCHAR(255)";
        case PTypeSpace.TYPECODE_OBJBOOLEAN:
            return "BOOLEAN";
        case PTypeSpace.TYPECODE_BIGDECIMAL:
            return "DECIMAL(19,2)";
        default:
            throw new RdbAdapterException("No SQL type for the type code " + typeCode);
        }
    }

    public int getSqlTypeCode(int typeCode, Object hints) {
        switch (typeCode) {
        case PTypeSpace.TYPECODE_INT:
        case PTypeSpace.TYPECODE_OBJINT:
            return Types.INTEGER;
        case PTypeSpace.TYPECODE_OBJBOOLEAN:
            return Types.BOOLEAN;
        case PTypeSpace.TYPECODE_BIGDECIMAL:
            return Types.DECIMAL;
        default:
            return Types.VARCHAR;
        }
    }

    /** SELECT cols FROM the tables [WHERE where]. */
    public String getQuery(String cols, List tables, String where, boolean distinct, boolean forUpdate) {
        StringBuilder sb = new StringBuilder("SELECT ");
        if (distinct) {
            sb.append("DISTINCT ");
        }
        sb.append(cols).append(" FROM ");
        for (int i = 0; i < tables.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(((JoinedTable) tables.get(i)).getName());
        }
        if (where != null) {
            sb.append(" WHERE ").append(where);
        }
        if (forUpdate) {
            sb.append(" FOR UPDATE");
        }
        return sb.toString();
    }

    public String getColumnAliasExpr(String alias) {
        return " AS " + alias;
    }

    public void setNull(PreparedStatement ps, int i, int sqlType) throws SQLException {
        ps.setNull(i, sqlType);
    }

    public void setString(PreparedStatement ps, int i, String v) throws SQLException {
        ps.setString(i, v);
    }

    public String getString(ResultSet rs, int i, String nullValue) throws SQLException {
        String v = rs.getString(i);
        return rs.wasNull() ? nullValue : v;
    }

    public void setOint(PreparedStatement ps, int i, Integer v) throws SQLException {
        if (v == null) {
            ps.setNull(i, Types.INTEGER);
        } else {
            ps.setInt(i, v);
        }
    }

    public Integer getOint(ResultSet rs, int i, Integer nullValue) throws SQLException {
        int v = rs.getInt(i);
        return rs.wasNull() ? nullValue : Integer.valueOf(v);
    }

    public void setInt(PreparedStatement ps, int i, int v) throws SQLException {
        ps.setInt(i, v);
    }

    public int getInt(ResultSet rs, int i, int nullValue) throws SQLException {
        int v = rs.getInt(i);
        return rs.wasNull() ? nullValue : v;
    }

    public void setOboolean(PreparedStatement ps, int i, Boolean v) throws SQLException {
        if (v == null) {
            ps.setNull(i, Types.BOOLEAN);
        } else {
            ps.setBoolean(i, v);
        }
    }

    public Boolean getOboolean(ResultSet rs, int i, Boolean nullValue) throws SQLException {
        boolean v = rs.getBoolean(i);
        return rs.wasNull() ? nullValue : Boolean.valueOf(v);
    }

    public void setBigDecimal(PreparedStatement ps, int i, BigDecimal v) throws SQLException {
        ps.setBigDecimal(i, v);
    }

    public BigDecimal getBigDecimal(ResultSet rs, int i, BigDecimal nullValue) throws SQLException {
        BigDecimal v = rs.getBigDecimal(i);
        return v == null ? nullValue : v;
    }
}
