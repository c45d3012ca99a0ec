// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.EJBException;
import javax.transaction.TransactionManager;

import org.objectweb.jonas_ejb.container.JContainer;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.api.TupleStructure;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;

/**
 * An entity factory with queries: the finders' EJB-QL is not compiled here,
 * the descriptor gives the SQL of each finder by its method number.
 */
public abstract class MedorFactory extends JEntityFactory {
    private JContainer container;
    private int lastPk;

    public abstract PClassMapping getGenClassMapping(String field);

    public abstract PNameCoder getPNameCoder(String field);

    public void setContainer(JContainer container) {
        this.container = container;
    }

    public JContainer getContainer() {
        return container;
    }

    /** The connection of the store, shared by every call. */
    public Object getConnection(Object hints) throws PException {
        return container.getConnection();
    }

    /** The shared connection stays open. */
    public void releaseConnection(Object cx) {
    }

    public boolean getSelectForUpdate() {
        return Boolean.parseBoolean(dd.get("selectForUpdate"));
    }

    public TransactionManager getTransactionManager() {
        return container.getTransactionManager();
    }

    /** A new key, greater than every key of the table and every key given before. */
    public synchronized int calculateAutomaticPk() {
        int max = lastPk;
        try {
            for (Iterator it = ((PClassMapping) this).getPNameIterator(getConnection(null)); it.hasNext(); ) {
                max = Math.max(max, ((PName) it.next()).encodeOint());
            }
        } catch (PException e) {
            throw new EJBException("Cannot read the keys of " + dd.getEjbName(), e);
        }
        lastPk = max + 1;
        return lastPk;
    }

    /**
     * Runs the SQL of finder number n with the parameters bound in order (a
     * PName as its key value) and answers its rows, the last column turned
     * into the PName of the bean found.
     */
    public TupleCollection evaluate(Object cx, int n, ParameterOperand[] params) throws PException, MedorException {
        String sql = dd.get("query." + n);
        if (sql == null) {
            throw new MedorException("No query " + n + " for the bean " + dd.getEjbName());
        }
        List<Object[]> rows = new ArrayList<>();
        try (PreparedStatement ps = ((Connection) cx).prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                Object v = params[i].getObject();
                if (v instanceof PName) {
                    v = ((PName) v).isNull() ? null : ((PName) v).encodeString();
                }
                ps.setObject(i + 1, v);
            }
            try (ResultSet rs = ps.executeQuery()) {
                int size = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] row = new Object[size];
                    for (int i = 0; i < size; i++) {
                        row[i] = rs.getObject(i + 1);
                    }
                    Object key = row[size - 1];
                    row[size - 1] = key instanceof Integer
                        ? ((PClassMapping) this).getPBinder().decodeOint((Integer) key)
                        : ((PClassMapping) this).getPBinder().decodeString(key == null ? null : key.toString());
                    rows.add(row);
                }
            }
        } catch (SQLException | PException e) {
            throw new MedorException(e, "Query " + n + " of " + dd.getEjbName() + " failed: " + e.getMessage());
        }
        return new Rows(rows);
    }

    /** The rows of a result, positioned on the first one. */
    private static class Rows implements TupleCollection, TupleStructure {
        private final List<Object[]> rows;
        private int current;

        Rows(List<Object[]> rows) {
            this.rows = rows;
        }

        public TupleStructure getMetaData() { return this; }
        public int getSize() { return rows.isEmpty() ? 0 : rows.get(0).length; }
        public boolean isEmpty() { return rows.isEmpty(); }
        public boolean next() { return ++current < rows.size(); }
        public boolean isLast() { return current >= rows.size() - 1; }
        public void close() { }

        public Tuple getTuple() throws MedorException {
            if (current >= rows.size()) {
                throw new MedorException("No current row");
            }
            final Object[] row = rows.get(current);
            return new Tuple() {
                public Object getObject(int i) { return row[i - 1]; }
                public String getString(int i) { return row[i - 1] == null ? null : row[i - 1].toString(); }
                public int getInt(int i) { return ((Number) row[i - 1]).intValue(); }
                public java.math.BigDecimal getBigDecimal(int i) { return (java.math.BigDecimal) row[i - 1]; }
                public boolean isDefined(int i) { return row[i - 1] != null; }
            };
        }
    }
}
