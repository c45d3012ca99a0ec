// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PMappingStructuresManager;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbMapping;
import org.objectweb.jorm.metainfo.api.Class;
import org.objectweb.jorm.metainfo.api.Manager;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.lib.BasicBinder;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

/**
 * The relational mapper over one JDBC connection: it names each class's
 * objects, gives the mappings their reference fields, initialises them and
 * creates their tables.
 */
public class PMapperRdb implements PMappingCallback, PClassMapping.ReferenceConfigurator {
    private final Connection connection;
    private final RdbAdapter adapter = new RdbAdapter();
    private final PTypeSpace typeSpace = new PTypeSpace();
    private final RdbPMappingStructuresManager structures = new RdbPMappingStructuresManager(this);
    private final Map<String, PClassMapping> mappings = new LinkedHashMap<>();
    private final Map<String, RdbGenClassProp> genClasses = new LinkedHashMap<>();

    public PMapperRdb(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public RdbAdapter getRdbAdapter() {
        return adapter;
    }

    public String getMapperName() {
        return "rdb";
    }

    public Manager getMetaInfoManager() {
        return className -> new Class() {
            public Class getClassProject(String projectName) {
                return this;
            }

            public MetaObject getMapping(String mapperName) {
                return new RdbMapping();
            }
        };
    }

    public PMappingStructuresManager getPMappingStructuresManager() {
        return structures;
    }

    public PTypeSpace getPTypeSpace() {
        return typeSpace;
    }

    /** No read-ahead here: each object is read by its own query. */
    public PrefetchCache getPrefetchCache() {
        return null;
    }

    public PClassMapping lookup(String className) {
        return mappings.get(className);
    }

    /** Registers the mapping of a class and gives it its binder. */
    public void map(PClassMapping pcm) throws PException {
        BasicBinder binder = new BasicBinder(pcm);
        pcm.setPBinder(binder);
        pcm.setClassPNameCoder(binder);
        mappings.put(pcm.getClassName(), pcm);
    }

    /** Once every class is mapped: reference fields, initialisation, then the tables. */
    public void start() throws PException, SQLException {
        for (PClassMapping pcm : mappings.values()) {
            pcm.configureRefFields(this);
        }
        for (PClassMapping pcm : mappings.values()) {
            pcm.init(this, null);
        }
        structures.createTables(connection);
    }

    public PNameCoder getPNameCoder(String className, String fieldName, String referencedClass) {
        return mappings.get(referencedClass).getPBinder();
    }

    public PNameCoder getPNameCoder(String className, String fieldName, String[] genClassTypes) {
        return genClass(className, fieldName).getPBinder();
    }

    public PClassMapping getGenClassMapping(String className, String fieldName, String[] genClassTypes, String elementClass) {
        RdbGenClassProp gcm = genClass(className, fieldName);
        gcm.setElementClass(elementClass);
        return gcm;
    }

    private RdbGenClassProp genClass(String className, String fieldName) {
        return genClasses.computeIfAbsent(className + "." + fieldName, RdbGenClassProp::new);
    }
}
