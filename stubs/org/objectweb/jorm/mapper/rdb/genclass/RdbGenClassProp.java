// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.genclass;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.lib.BasicBinder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * A multi-valued reference field (a generic class) stored in a table: the
 * identifier column holds the owner's key, the element column the key of each
 * element. A colocated collection lives in the element table's foreign key and
 * is written by the element itself; a read-only one is written by the other
 * side of the relation. Otherwise (a join table) it is written here.
 */
public class RdbGenClassProp implements PClassMapping, GenClassProp, Loggable {
    private final String name;
    private final BasicBinder binder = new BasicBinder(this);
    private PMapper mapper;
    private String elementClass;
    private FieldDesc[] identifierDesc;
    private FieldDesc[] elemDesc;
    private String tableName;
    private boolean colocated;
    private boolean readOnly;

    public RdbGenClassProp(String name) {
        this.name = name;
    }

    /** The binding of one collection: it is named by its owner's key. */
    private class Binding implements PBinding, PBindingCtrl {
        private PName pname;
        private byte status = 4;

        public void bind(PName pn) throws PException { binder.bind(pn, this); }
        public boolean exist(Object cx) throws PException { return RdbGenClassProp.this.exist(this, cx); }
        public PName export(Object cx) throws PException { return binder.export(cx, this); }
        public PName export(Object cx, Object hints) throws PException { return binder.export(cx, this, hints); }
        public PClassMapping getPClassMapping() { return RdbGenClassProp.this; }
        public PName getPName() { return pname; }
        public byte getStatus() { return status; }
        public void init(PClassMapping pcm) { }
        public void read(Object cx, PAccessor data) throws PException { RdbGenClassProp.this.read(this, cx, data); }
        public void read(Object cx, PAccessor data, Object tx) throws PException { RdbGenClassProp.this.read(this, cx, data); }
        public void read(Object cx, PAccessor data, Object tx, boolean forUpdate) throws PException { RdbGenClassProp.this.read(this, cx, data); }
        public void unbind() throws PException { binder.unbind(this); }
        public void unexport(Object cx) throws PException { binder.unexport(cx, pname, this); }
        public void write(Object cx, PAccessor data) throws PException { RdbGenClassProp.this.write(this, cx, data); }
        public void setPName(PName pn) { pname = pn; }
        public void setStatus(byte s) { status = s; }
    }

    public void setElementClass(String elementClass) { this.elementClass = elementClass; }
    public void setIdentifierDesc(FieldDesc[] desc) { identifierDesc = desc; }
    public void setIndexDesc(FieldDesc[] desc) { }
    public void setElemDesc(FieldDesc[] desc) { elemDesc = desc; }
    public void setPType(PType type) { binder.setPType(type); }
    public void setTableName(String tableName) { this.tableName = tableName; }
    public void setColocated(boolean colocated) { this.colocated = colocated; }
    public void setColocatedMaster(boolean master) { }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    public void setTypeConverter(RdbAdapter adapter) { }
    public void setLogger(Logger logger) { }
    public void setLoggerFactory(LoggerFactory factory) { }

    public void init(PMappingCallback mapper, MetaObject meta) {
        this.mapper = mapper;
    }

    public String getClassName() { return name; }
    public PBinder getPBinder() { return binder; }
    public PBinding createPBinding() { return new Binding(); }

    private String idColumn() { return ((RdbFieldDesc) identifierDesc[0]).columnName; }
    private RdbFieldDesc elem() { return (RdbFieldDesc) elemDesc[elemDesc.length - 1]; }

    private static void setKey(PreparedStatement ps, int i, FieldDesc desc, PName pn) throws SQLException, PException {
        if (desc.type == PTypeSpace.OBJINT) {
            ps.setObject(i, pn.encodeOint());
        } else {
            ps.setString(i, pn.encodeString());
        }
    }

    /** The names of the elements of the collection named id. */
    public List<PName> readElements(Object cx, PName id) throws PException {
        PNameCoder elements = mapper.lookup(elementClass).getPBinder();
        List<PName> res = new ArrayList<>();
        String sql = "SELECT " + elem().columnName + " FROM " + tableName + " WHERE " + idColumn() + " = ?";
        try (PreparedStatement ps = ((Connection) cx).prepareStatement(sql)) {
            setKey(ps, 1, identifierDesc[0], id);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object key = rs.getObject(1);
                    if (key != null) {
                        res.add(key instanceof Integer ? elements.decodeOint((Integer) key) : elements.decodeString(key.toString()));
                    }
                }
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "SQL problem while reading the collection " + name);
        }
        return res;
    }

    /** Writes the elements of the collection named id, unless the other side of the relation does. */
    public void writeElements(Object cx, PName id, Collection<PName> elements) throws PException {
        if (readOnly || colocated) {
            return;
        }
        Connection c = (Connection) cx;
        try (PreparedStatement del = c.prepareStatement("DELETE FROM " + tableName + " WHERE " + idColumn() + " = ?");
             PreparedStatement ins = c.prepareStatement("INSERT INTO " + tableName + " (" + idColumn() + ", " + elem().columnName + ") VALUES (?, ?)")) {
            setKey(del, 1, identifierDesc[0], id);
            del.executeUpdate();
            for (PName e : elements) {
                setKey(ins, 1, identifierDesc[0], id);
                setKey(ins, 2, elem(), e);
                ins.executeUpdate();
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "SQL problem while writing the collection " + name);
        }
    }

    public boolean exist(PBinding pb, Object cx) throws PException {
        return !readElements(cx, pb.getPName()).isEmpty();
    }

    public void read(PBinding pb, Object cx, PAccessor accessor) throws PException {
        throw new UnsupportedOperationException("A collection is read with readElements");
    }

    public void read(PBinding pb, Object cx, PAccessor accessor, Object tx) throws PException {
        read(pb, cx, accessor);
    }

    public void read(PBinding pb, Object cx, PAccessor accessor, Object tx, boolean forUpdate) throws PException {
        read(pb, cx, accessor);
    }

    public void write(PBinding pb, Object cx, PAccessor accessor) throws PException {
        throw new UnsupportedOperationException("A collection is written with writeElements");
    }

    public Iterator getPNameIterator(Object cx) throws PException {
        throw new UnsupportedOperationException("The elements of a collection are read with readElements");
    }

    public boolean match(Object source, boolean isReadPrefetch) {
        return false;
    }

    public void setPBinder(PBinder binder) {
        throw new UnsupportedOperationException("A generic class has its own binder");
    }

    public void setClassPNameCoder(PNameCoder pnc) {
        throw new UnsupportedOperationException("A generic class has its own binder");
    }

    public void configureRefFields(ReferenceConfigurator rc) {
    }
}
