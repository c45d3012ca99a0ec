/*
 * Maps the persistent class jorm.Olstore_type onto the table olstore_type, whose single name
 * column is also its identifier. It also configures two collection fields, jonasCMRItem_Type over
 * olstore_item and properties over olstore_properties, through generic class mappings. The binder,
 * both name coders and both generic mappings must be supplied before init(callback, metaObject)
 * runs. That init fetches the RDB adapter, describes both collections, registers columns and
 * dependencies with the structures manager, and precomputes the read, extent and prefetched-extent
 * queries. Later, write inserts or deletes the row according to the binding's status. read fills
 * either the class-specific or the generic accessor from a JDBC query or from a prefetch cache
 * tuple.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;

import jorm.Olstore_typeAccessor;
import jorm.Olstore_typeBinding;

import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionNoDSI;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PMappingStructuresManager;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.genclass.RdbFieldDesc;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.mapper.rdb.lib.RdbPrefetchablePCM;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbClassMapping;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbMapping;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.medor.filter.api.FieldOperand;
import org.objectweb.medor.query.api.QueryTree;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Implements the JORM class-mapping contract for one non-generic class. It also provides decoding
 * of names from result sets and the table and column information used for prefetching. The adapter
 * field at the end backs every SQL statement and query built here.
 */
public class Olstore_typeMapping extends RdbFactory
  implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM
{

 
  // constant values

  protected static final String MAPPER_NAME = "rdb";
  /**
   * Returned by getProjectName and used in getPNameIterator to select this class's project in the
   * meta-information.
   */
  protected static final String PROJECT_NAME = "jonas";

  protected static final String jonasCMRItem_Type_NAME = "jonasCMRItem_Type";
  protected static final String name_NAME = "name";
  protected static final String properties_NAME = "properties";
  
  /**
   * Empty, so the class has no super types. The same array is passed to createPType in init and
   * returned by getSuperClassNames.
   */
  private static final String[][] SUPER_TYPES = new String[][] {};
  /**
   * Used as the JORM name of this class's PType in init and in the classDefined error message.
   */
  protected static final String JORM_CLASS_NAME = "jorm.Olstore_type";

  // Internal fields
  private PBinder binder;
  /**
   * Set through setClassPNameCoder. decode depends on it to turn a column value into a PName, so
   * it must be set before any decoding.
   */
  private PNameCoder classPNC;
  /**
   * Holds the meta object given to init, cast to a JORM metainfo Class. It is returned unchanged
   * by getMetaInfo.
   */
  private org.objectweb.jorm.metainfo.api.Class moc;
  /**
   * Assigned from the init callback. When init(manager) is called while this is still null, it is
   * taken from the structures manager.
   */
  private PMapper mapper;

  /**
   * Name coder for the jonasCMRItem_Type collection. It is set by setPNameCoder or
   * configureRefFields. init gives it the collection PType, and read uses it to decode the
   * collection's name.
   */
  public PNameCoder jonasCMRItem_TypePnc;
   /**
    * Generic mapping for the jonasCMRItem_Type collection. init casts it to GenClassProp and
    * RdbGenClassProp, so it must be set beforehand.
    */
   PClassMapping jonasCMRItem_TypeGCM;

  /**
   * Name coder for the properties collection. It follows the same set-before-init rule as
   * jonasCMRItem_TypePnc.
   */
  public PNameCoder propertiesPnc;
   /**
    * Generic mapping for the properties collection, configured in init over the olstore_properties
    * table.
    */
   PClassMapping propertiesGCM;

  /**
   * Cache for getSubPCMs. It is rebuilt only when the number of sub types differs from the cached
   * length.
   */
  private PClassMapping[] subPCMs = null;

  // fetching mechanism datas
  private int beginIndex = 0;
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;
     
  // Logging properties and methods
  public Logger logger;
  public LoggerFactory loggerFactory;
 
  // JORM PCM specific methods



  public PNameCoder getJonasCMRItem_TypePNameCoder() {
    return jonasCMRItem_TypePnc; 
  }

  public PNameCoder getPropertiesPNameCoder() {
    return propertiesPnc; 
  }

  /**
   * Always throws, because this mapping is not a generic class. Only the field-named overload is
   * accepted.
   */
  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Accepts only the two collection field names. The coder is cast to PNamingContext, so a coder
   * of another kind fails here with a ClassCastException rather than later.
   */
  public void setPNameCoder(String name, PNameCoder pnc) throws PException, UnsupportedOperationException {
    if (("jonasCMRItem_Type").equals(name)) {
      
      jonasCMRItem_TypePnc = (PNamingContext) pnc;
      
      return;
    }
    if (("properties").equals(name)) {
      
      propertiesPnc = (PNamingContext) pnc;
      
      return;
    }
    // Any other field name, including null, ends here.
    throw new UnsupportedOperationException("This class does'nt contain field reference: " + name);
  }

  public void setGenClassMapping(PClassMapping pcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Stores the generic mapping for a collection field. This must happen before init, which
   * configures both mappings through casts to GenClassProp and RdbGenClassProp.
   */
  public void setGenClassMapping(String name, PClassMapping pcm) throws UnsupportedOperationException {
    if (("jonasCMRItem_Type").equals(name)) {
      
      jonasCMRItem_TypeGCM = pcm;
      
      return;
    }
    if (("properties").equals(name)) {
      
      propertiesGCM = pcm;
      
      return;
    }
    throw new UnsupportedOperationException("This class does not contain a " + name + " field referencing a generic class");
  }

  /**
   * The argument is not stored. getProjectName returns the PROJECT_NAME constant whatever is
   * passed here.
   */
  public void setProjectName(String name) {
  }  

  /**
   * Runs the full setup in a fixed order: store the mapper and meta object, set this class's PType
   * on the binder, obtain the adapter, configure each collection's generic mapping and coder, then
   * register structures. The queries are computed last because they are built by the adapter.
   */
  public void init(PMappingCallback callback, MetaObject metaObject) throws PException {
    if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    } 
    // gets meta info
    this.mapper = callback;
    this.moc = (org.objectweb.jorm.metainfo.api.Class) metaObject;
    // setPType writes into the binder, so a binder must already have been set through setPBinder,
    // or this throws a NullPointerException before the try block.
    setPType(mapper.getPTypeSpace().createPType(
        JORM_CLASS_NAME,
        SUPER_TYPES));
    
      try {
          
          // Casting to PMapperRdb fails for a non-RDB mapper. The catch below turns that failure
          // into a PException with the initialization error message.
          adapter = ((PMapperRdb) mapper).getRdbAdapter();
          
          if (adapter == null) {
              throw new PException("No rdb adapter found on the mapper: "+mapper);
          }

          
           
           
          org.objectweb.jorm.genclass.api.FieldDesc[] idesc = null;

          // The properties collection is identified by the olstore_type_name string column, which
          // holds the owner's name. Its SQL type is asked from the adapter.
          idesc = new FieldDesc[] {
            new RdbFieldDesc(
                "jorm.Olstore_type_name",
                "",
                PTypeSpace.STRING,
                "olstore_type_name",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1))
          };
 
          ((GenClassProp) propertiesGCM).setIdentifierDesc(idesc);

          // No index fields are given for this collection.
          org.objectweb.jorm.genclass.api.FieldDesc[] indx = new FieldDesc[]{};

          ((GenClassProp) propertiesGCM).setIndexDesc(indx);

          // Two element descriptors are given, the second mapping each element to the integer
          // column JPK_. The mapping is then placed on table olstore_properties, flagged colocated
          // but not master and read-only, and uses the adapter as its type converter.
          idesc = new FieldDesc[]{
            new RdbFieldDesc(
                null,
                null,
                PTypeSpace.REFTOP,
                null,
                null),
            new RdbFieldDesc(
                "jorm.Olstore_properties_JONASAUTOPKFIELD",
                "",
                PTypeSpace.OBJINT,
                "JPK_",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1))
          };
          ((GenClassProp) propertiesGCM).setElemDesc(idesc);
          ((RdbGenClassProp) propertiesGCM).setTableName("olstore_properties");

          ((RdbGenClassProp) propertiesGCM).setColocated(true);

          ((RdbGenClassProp) propertiesGCM).setColocatedMaster(false);

          ((RdbGenClassProp) propertiesGCM).setReadOnly(true);

          ((RdbGenClassProp) propertiesGCM).setTypeConverter(adapter);

           
          // The collection PType is a java.util.Collection of jorm.Olstore_properties with no
          // super types.
          String[] pt = new String[] {
           "java.util.Collection"
          };
          String[][] st = new String[][] {};
          PType type = mapper.getPTypeSpace().createPType(
              pt,
              "jorm.Olstore_properties",
              st);
          ((GenClassProp) propertiesGCM).setPType(type);
          // The coder receives the same PType as the generic mapping, so both agree on the
          // collection type. A coder that was never set causes a NullPointerException, which is
          // wrapped by the catch.
          this.propertiesPnc.setPType(type);
          
          // The meta object is passed as null because the mapping has already been configured
          // through the setters above.
          propertiesGCM.init(callback, null);
           
          // Repeats the same configuration for jonasCMRItem_Type. It is identified by
          // olstore_type_name and stored in olstore_item, with each element in the integer column
          // itemId.
          org.objectweb.jorm.genclass.api.FieldDesc[] idesc1 = null;

          idesc1 = new FieldDesc[] {
            new RdbFieldDesc(
                "jorm.Olstore_type_name",
                "",
                PTypeSpace.STRING,
                "olstore_type_name",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1))
          };
 
          ((GenClassProp) jonasCMRItem_TypeGCM).setIdentifierDesc(idesc1);

          org.objectweb.jorm.genclass.api.FieldDesc[] indx1 = new FieldDesc[]{};

          ((GenClassProp) jonasCMRItem_TypeGCM).setIndexDesc(indx1);

          idesc1 = new FieldDesc[]{
            new RdbFieldDesc(
                null,
                null,
                PTypeSpace.REFTOP,
                null,
                null),
            new RdbFieldDesc(
                "jorm.Olstore_item_itemId",
                "",
                PTypeSpace.OBJINT,
                "itemId",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1))
          };
          ((GenClassProp) jonasCMRItem_TypeGCM).setElemDesc(idesc1);
          ((RdbGenClassProp) jonasCMRItem_TypeGCM).setTableName("olstore_item");

          ((RdbGenClassProp) jonasCMRItem_TypeGCM).setColocated(true);

          ((RdbGenClassProp) jonasCMRItem_TypeGCM).setColocatedMaster(false);

          
          ((RdbGenClassProp) jonasCMRItem_TypeGCM).setReadOnly(true);

          

          ((RdbGenClassProp) jonasCMRItem_TypeGCM).setTypeConverter(adapter);

           
          // The PType is a java.util.Collection of jorm.Olstore_item.
          String[] pt1 = new String[] {
           "java.util.Collection"
          };
          String[][] st1 = new String[][] {};
          PType type1 = mapper.getPTypeSpace().createPType(
              pt1,
              "jorm.Olstore_item",
              st1);
          ((GenClassProp) jonasCMRItem_TypeGCM).setPType(type1);
          this.jonasCMRItem_TypePnc.setPType(type1);
          
          // As with the properties mapping, the meta object is null and the configuration comes
          // from the setters above.
          jonasCMRItem_TypeGCM.init(callback, null);
          
            
          // Registers tables, columns and dependencies, and finally calls classDefined. It runs
          // only after both generic mappings are initialised.
          init(mapper.getPMappingStructuresManager());

      } catch (Exception e) {
          // Adapter failures while computing column types get their own message. Every other
          // exception, including casts and null references, is reported as a mapping
          // initialization error.
          if (e instanceof RdbAdapterException) {
              throw new PException(e, "Column type computing error: ");
          }
          throw new PException(e, "Mapping initialization error: ");
      }
              // The read query is rebuilt on each init. The two extent queries are built only
              // while their fields are still null, so a second init keeps the first versions.
              computeReadQuery();
      try {
        computeExtentQuery();
      } catch (ExpressionException e) {
        throw new PException(e);
      }
            computePrefetchedExtentQuery();
    

}

  /**
   * Can run without the full init. It fills mapper and adapter lazily from the structures manager.
   * Any failure while registering is rethrown as a PException carrying only the message text.
   */
  public void init(PMappingStructuresManager manager) throws PException {
            manager.declareClass("jorm.Olstore_type");
    try {
        RdbPMappingStructuresManager rdbPmsm = (RdbPMappingStructuresManager) manager;
        if (mapper == null)
            mapper = rdbPmsm.getPMapper();
        if (adapter == null) {
            adapter = ((PMapperRdb) mapper).getRdbAdapter();
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: "+mapper);
            }
        }
        
        // fields which are part of caller table (one table to one table relation)
        rdbPmsm.addTableColumn("jorm.Olstore_type",
                               "olstore_type",
                               "name",
                               adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1),
                               true, true, true);
        // fields of multivalued fields tables
        rdbPmsm.addTableColumn("jorm.Olstore_type",
                               "olstore_properties",
                               "JPK_",
                               adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1),
                               false, false, false);
        rdbPmsm.addTableColumn("jorm.Olstore_type",
                               "olstore_properties",
                               "olstore_type_name",
                               adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                               false, false, false);
            rdbPmsm.addTableColumn("jorm.Olstore_type",
                                   "olstore_item",
                                   "olstore_type_name",
                                   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                                   false, false, false);
        rdbPmsm.addTableColumn("jorm.Olstore_type",
                               "olstore_item",
                               "itemId",
                               adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1),
                               false, false, false);

        // submappings dependencies
        manager.addDependency(
              "jorm.Olstore_type",
              "jorm.Olstore_properties");
        manager.addDependency(
              "jorm.Olstore_type",
              "jorm.Olstore_item");

    } catch (Exception e) {
        throw new PException("Error while registering mapping structures: "+e.getMessage());
    }
    // Runs only after every column and dependency has been added.
    classDefined(manager);
  }

  /**
   * Uses the mapper's own structures manager. It therefore needs init to have set the mapper.
   */
  protected void classDefined() throws PException {
    classDefined(mapper.getPMappingStructuresManager());
  }

  /**
   * A null manager is rejected with a PException instead of a NullPointerException.
   */
  public void classDefined(PMappingStructuresManager manager) throws PException {
    if (manager == null) {
	throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME +
			     " cannot be registered in a cluster.");
    }
    manager.classDefined("jorm.Olstore_type");
  }
  
  public PMapper getPMapper() {
    return mapper;
  }

  public PBinder getPBinder() {
    return binder;
  }

  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  /**
   * Always throws. Coders are available only per field, through getPNameCoder(String).
   */
  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  /**
   * Returns the coder for one of the two collection fields. Any other name throws.
   */
  public PNameCoder getPNameCoder(String name) throws UnsupportedOperationException {
    if (("jonasCMRItem_Type").equals(name)) {
      
      return jonasCMRItem_TypePnc;
      
    }
    if (("properties").equals(name)) {
      
      return propertiesPnc;
      
    }
    throw new UnsupportedOperationException("This class does'nt contain field reference " + name);
  }

  public String getClassName() {
    return "jorm.Olstore_type";
  }
  
  /**
   * Always throws, because only per-field generic mappings exist.
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Returns the generic mapping for one of the two collection fields. Any other name throws.
   */
  public PClassMapping getGenClassMapping(String name) throws UnsupportedOperationException {
    if (("jonasCMRItem_Type").equals(name)) {
            
      return jonasCMRItem_TypeGCM;
            
    }
    if (("properties").equals(name)) {
            
      return propertiesGCM;
            
    }
    throw new UnsupportedOperationException("This class does not contain a " + name + " field which would reference a generic class");
  }

  /**
   * Prefix test. For example, both rdb and rdb.sub are accepted. A null mapper name throws a
   * NullPointerException.
   */
  public boolean isConform(String mapper) {
    // accept rdb.* mappers
    return mapper.startsWith(MAPPER_NAME);
  }

  public String getProjectName() {
    return PROJECT_NAME;
  }

  public MetaObject getMetaInfo() {
    return moc;
  }
  
  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  public void setPBinder(PBinder pbinder) {
    this.binder = pbinder;
  }

  public void setClassPNameCoder(PNameCoder pnc) 
      throws PException {
    this.classPNC = pnc;
  }

  /**
   * Each call creates a new binding and initialises it with this mapping, so the binding can reach
   * the coders and the mapper.
   */
  public PBinding createPBinding() throws PException {
    if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    PBinding ret = new Olstore_typeBinding();
    ret.init(this);
    return ret;
  }


  public Iterator getPNameIterator(Object session) throws PException {
    return getPNameIterator(session, false, false, null);
  }
  
  /**
   * Opens a statement on the session's JDBC connection and hands it, with its result set, to a new
   * result iterator. If preparing or executing fails with an SQLException, the statement is closed
   * here before the exception is wrapped.
   */
  public PNameIterator getPNameIterator(Object session, boolean forUpdate, boolean isTopLevel, Object rootOwner) throws PException {
    Connection cx = RdbConnectionWrapper.narrow2SQL(session);
    PreparedStatement stmt = null;
    try {
        // mapper name without its sub-mapper suffix
        String mapperName = mapper.getMapperName();
        if (mapperName.indexOf(".") != -1) {
            mapperName = mapperName.substring(0, mapperName.indexOf("."));
        }
        RdbClassMapping classMapping = (RdbClassMapping) ((RdbMapping) mapper.getMetaInfoManager()
            .getClass(getClassName()).getClassProject(getProjectName()).getMapping(mapperName))
            .getClassMapping();
        String pcmName = "";
        int idReturn = 0;
        // Top-level iteration uses the prefetched extent query, which selects the name column
        // twice under two aliases. Other iteration uses the plain extent query.
        String query = isTopLevel?
            prefetchedExtentQuery
            :
            extentQuery;
        int fetchMode = 2;
        stmt = cx.prepareStatement(query);
        
        // The query is executed before the iterator is built. A MedorException thrown while the
        // iterator is built is wrapped as a PExceptionIO.
        return new Olstore_typeResultIterator(rootOwner, stmt, stmt.executeQuery(), binder, isTopLevel, forUpdate, logger, fetchMode, this);
    } catch(SQLException e) {
        if (stmt != null) try { stmt.close(); } catch (SQLException ignored) { }
        throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <Olstore_type>.");
    } catch (MedorException e) {
      throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <Olstore_type>.");
    }
  }

  /**
   * Returns null when the PType has no sub types. Otherwise each sub type is looked up on the
   * mapper by its JORM name. The result is cached in subPCMs until the number of sub types
   * changes.
   */
  public PClassMapping [] getSubPCMs () throws PException {
    PType pt = getPType();
    if(pt == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + getClassName());
    }
    PType[] pts = pt.getSubTypes();
    
    if((pts == null) || (pts.length == 0)) {
      return null;
    }
    if((subPCMs == null) || (subPCMs.length != pts.length)) {
      subPCMs = new PClassMapping[pts.length];
      for(int i = 0; i < pts.length; i++) {
        subPCMs[i] = mapper.lookup(pts[i].getJormName());
      }
    }
    return subPCMs;
  }
  
  /**
   * No resolution is done; the given name is returned as is.
   */
  public synchronized PName resolve(Object session, PName pn) throws PException {
    return pn;
  }
  
  /**
   * Always returns false. In getDecodedPName this mapping's own binder is therefore used only when
   * getSubPCMs returns null.
   */
  public boolean match(Object session, boolean isReadPrefetch) throws PException {
    return false;
  }
   
  /**
   * Chooses a binder, then re-encodes the name through it. For example, with two sub-mappings
   * where only the second matches, the loop stops after i = 1 and that sub-mapping's binder
   * decodes the string.
   */
  public PName getDecodedPName(TupleCollection tpc, PName pn, boolean isReadPrefetch) throws PException {
    PBinder binder = null;
    
    // if this PCM match tpc, or has no sub PCM, then return this.binder
    if(match(tpc, isReadPrefetch) || getSubPCMs() == null) {
      binder = getPBinder(); // return this PCM binder
    } else {
      boolean matched = false;
      // The binder is reassigned on every pass. It stops changing once a match is found, so it
      // ends as the binder of the first matching sub-mapping.
      for(int i = 0; (i < subPCMs.length) && (!matched); i++) {
        matched = subPCMs[i].match(tpc, isReadPrefetch);
        binder = subPCMs[i].getPBinder(); // return a subPCM binder
      }
      // No sub-mapping matched, so no class can decode the name.
      if(!matched) {
        throw new PException("Problem with Medor while resolving pname" +
        " on the PCM " + getClassName() + "." +
        " No class found for the pname " + pn.toString() + ".");
      }
    }
    
    // return value
    return binder.decodeString(pn.encodeString());
  }

  /**
   * Obtains the coder and the generic mapping of each collection field from the configurator. Each
   * is keyed by this class name, the field name, the Collection type and the element class name.
   * This must run before init, which depends on all four fields.
   */
  public void configureRefFields(ReferenceConfigurator rc) throws PException, UnsupportedOperationException {
    PClassMapping refPCM = null;


    
        this.jonasCMRItem_TypePnc = (PNamingContext) rc.getPNameCoder("jorm.Olstore_type", "jonasCMRItem_Type", new String[]{"java.util.Collection"});
        this.jonasCMRItem_TypeGCM = rc.getGenClassMapping("jorm.Olstore_type", "jonasCMRItem_Type", new String[]{"java.util.Collection"}, "jorm.Olstore_item");
        refPCM = jonasCMRItem_TypeGCM;
        
        this.propertiesPnc = (PNamingContext) rc.getPNameCoder("jorm.Olstore_type", "properties", new String[]{"java.util.Collection"});
        this.propertiesGCM = rc.getGenClassMapping("jorm.Olstore_type", "properties", new String[]{"java.util.Collection"}, "jorm.Olstore_properties");
        refPCM = propertiesGCM;
        
      

  }
  
  /**
   * Delegates to the binder, so the binder must be set first.
   */
  public PType getPType() {
    return binder.getPType();
  }
  
  /**
   * Delegates to the binder, so the binder must be set first.
   */
  public void setPType(PType type) {
    binder.setPType(type);
  }
  
  // JORM Communication methods



  public void write(PBinding pb, Object session, PAccessor accessor) throws PException {
    // Writes this object's row according to the binding's status. The binding moves to the
    // computed next state only if no exception was thrown.
    Olstore_typeAccessor acc = null;
    PAccessorGen acci = null;

    // Exactly one of acc or acci is non-null after these checks. The insert and delete helpers
    // rely on that.
    if (accessor == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (accessor instanceof Olstore_typeAccessor)
      acc = (Olstore_typeAccessor)accessor;
    else if (accessor instanceof PAccessorGen)
      acci = (PAccessorGen)accessor;
    else
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);

    // state graph check
    byte state = pb.getStatus();
    // The state graph yields the next status for this operation. A result of 5 is rejected as an
    // unauthorized write.
    byte nextState = PStateGraph.nextStatePBinding(state, (byte) 7);
    if (nextState == 5)
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + state);

    String didWentWrong = null;
    Connection cx = RdbConnectionWrapper.narrow2SQL(session);

    try {
      // Status 2 deletes the row and status 3 inserts it. Status 1 only logs at debug level and
      // issues no SQL. A non-null result from a helper is the SQL text whose update did not affect
      // exactly one row, and it is reported in the exception.
      if (state == 2) {
        if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
          logger.log(BasicLevel.DEBUG, "Remove");
        }
  
        didWentWrong = deleteolstore_type0Table(cx, session, acci, acc, pb.getPName());

        if (didWentWrong !=null) {
          throw new PExceptionIO("Risk to loose modifications to class [Olstore_type]: problematic SQL query -> {"+didWentWrong+"}");
        }

      } else if (state == 3) {
        if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
          logger.log(BasicLevel.DEBUG, "Insert");
        }
  
        didWentWrong = insertolstore_type0Table(cx, session, acci, acc, pb.getPName());

        if (didWentWrong !=null) {
          throw new PExceptionIO("Risk to loose modifications to class [Olstore_type]: problematic SQL query -> {"+didWentWrong+"}");
        }

      } else if (state == 1) {
        if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
          logger.log(BasicLevel.DEBUG, "Update");
        }
      }
    } catch (SQLException e) {
      // Every failure is raised before the setStatus call below, so the binding keeps its old
      // status.
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch(RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }

    ((PBindingCtrl) pb).setStatus(nextState);
  }

  /**
   * Plain read without a row lock.
   */
  public void read(PBinding pb, Object session, PAccessor accessor) throws PException {
    read(pb, session, accessor, false);
  }

  public void read(PBinding pb, Object session, PAccessor accessor, boolean forUpdate) throws PException {
    // Loads the row whose name equals the binding's encoded PName, then copies the values into
    // whichever accessor was given.
    if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "Read");
    }
    // state graph
    byte state =  pb.getStatus();
    Olstore_typeAccessor acc = null;
    PAccessorGen acci = null;

    if (accessor == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (accessor instanceof Olstore_typeAccessor)
      acc = (Olstore_typeAccessor)accessor;
    else if (accessor instanceof PAccessorGen)
      acci = (PAccessorGen)accessor;
    else
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);

    // state graph check
    byte nextState = PStateGraph.nextStatePBinding(state, (byte) 6);
    // A next state of 5 means the read is not allowed from the current status.
    if (nextState == 5)
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + state);


    PName pn = pb.getPName();
    Connection cx = RdbConnectionWrapper.narrow2SQL(session);

    PreparedStatement stmt = null;
    ResultSet rs = null;
    PException re = null;
    try {
        String query = readQuery;
        // For example, a locking read runs readQuery + " FOR UPDATE".
        if (forUpdate)
            query = query + " FOR UPDATE";
        stmt = cx.prepareStatement(query);
          
        
  
        // The identifier is the name itself, so the encoded PName is bound to the single name
        // placeholder.
        adapter.setString(stmt, 1, pn.encodeString());



        rs = stmt.executeQuery();
        // No matching row raises PExceptionNoDSI. The catch below keeps it as is, and it is
        // rethrown after the statement is closed.
        if (!rs.next())
            throw new PExceptionNoDSI("No entry matching with the following identifier: " + pn + ", query=" + query);
        // Column 1, the owner's name, supplies the name field. Each collection coder also decodes
        // it to name the collection. When the column is SQL NULL, null is passed to decodeString.
        if (acc!= null) {
          acc.paSetName(adapter.getString(rs, 1, null));
          PName fieldPN;
          String fpn = adapter.getString(rs, 1, null);
          if (rs.wasNull()) {
            fpn = null; //fpn is null if the list is null
            fieldPN = jonasCMRItem_TypePnc.decodeString(fpn);
          }
          else {
            fieldPN = jonasCMRItem_TypePnc.decodeString(fpn);
          }
          
          acc.paSetJonasCMRItem_Type(fieldPN, session);
          PName fieldPN1;
          String fpn1 = adapter.getString(rs, 1, null);
          if (rs.wasNull()) {
            fpn1 = null; //fpn is null if the list is null
            fieldPN1 = propertiesPnc.decodeString(fpn1);
          }
          else {
            fieldPN1 = propertiesPnc.decodeString(fpn1);
          }
          
          acc.paSetProperties(fieldPN1, session);
    
        } else if (acci != null) {
          acci.paSetStringField("name", adapter.getString(rs, 1, null));
          PName fieldPN;
          String fpn = adapter.getString(rs, 1, null);
          if (rs.wasNull()) {
            fpn = null; //fpn is null if the list is null
            fieldPN = jonasCMRItem_TypePnc.decodeString(fpn);
          }
          else {
            fieldPN = jonasCMRItem_TypePnc.decodeString(fpn);
          }
          
          acci.paSetRefField("jonasCMRItem_Type", fieldPN, session);
          PName fieldPN1;
          String fpn1 = adapter.getString(rs, 1, null);
          if (rs.wasNull()) {
            fpn1 = null; //fpn is null if the list is null
            fieldPN1 = propertiesPnc.decodeString(fpn1);
          }
          else {
            fieldPN1 = propertiesPnc.decodeString(fpn1);
          }
          
          acci.paSetRefField("properties", fieldPN1, session);
    
        }
    } catch (PException e) {
        re = e;
    } catch (Exception e) {
        re = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
        try {
          if (rs != null) {
            rs.close();
            rs = null;
          }
          if (stmt != null) {
            stmt.close();
            stmt = null;
          }
        } catch (SQLException e) {
          if (re == null) re = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }

        // Reached only on success does the status update below run.
        if (re != null)
            throw re;  
    }

    ((PBindingCtrl) pb).setStatus(nextState);
  }

  /**
   * Prefetch-aware read without a row lock.
   */
  public void read(PBinding pb, Object session, PAccessor accessor,
		   Object rootOwner) throws PException {
    read(pb, session, accessor, rootOwner, false);
  }

  /**
   * Uses the prefetch cache only when a cache exists, a root owner is given and no lock is
   * requested. Otherwise, or when the cache has no tuple for this name, it falls back to the JDBC
   * read.
   */
  public void read(PBinding pb, Object session, PAccessor accessor,
      Object rootOwner, boolean forUpdate) throws PException {
    PrefetchCache prefetchCache = getPMapper().getPrefetchCache();
    if (prefetchCache != null && rootOwner != null && !forUpdate) {
      PName pn = pb.getPName();
      try {
        Tuple currentTuple = prefetchCache.getPrefetchTuple(pn, this, rootOwner);
        if (currentTuple == null) {
          read(pb, session, accessor, forUpdate);
          return;
        }
        Olstore_typeAccessor acc = null;
        PAccessorGen acci = null;

        if (accessor == null)
          throw new PExceptionProtocol("Accessor must not be null");
        if (accessor instanceof Olstore_typeAccessor)
          acc = (Olstore_typeAccessor)accessor;
        else if (accessor instanceof PAccessorGen)
          acci = (PAccessorGen)accessor;
        else
          throw new PExceptionProtocol("Wrong type of accessor: " + accessor);

        // state graph check
        byte state = pb.getStatus();
        byte nextState = PStateGraph.nextStatePBinding(state, (byte) 6);
        if (nextState == 5)
          throw new PExceptionProtocol("Unauthorized READ operation, status=" + state);


        // Tuple column 1 supplies the name and both collection names. When that column is
        // undefined, each collection gets its coder's null PName instead of a decoded one.
        if (acc!= null) {
          PName fieldPN;
          String pName = currentTuple.getString(1);
          if(currentTuple.isDefined(1)) {
            fieldPN = jonasCMRItem_TypePnc.decodeString(pName);
            acc.paSetJonasCMRItem_Type(fieldPN, session);
          } else {
            acc.paSetJonasCMRItem_Type(jonasCMRItem_TypePnc.getNull(), session);
          }
          

          acc.paSetName((currentTuple.getString(1)));
          PName fieldPN1;
          String pName1 = currentTuple.getString(1);
          if(currentTuple.isDefined(1)) {
            fieldPN1 = propertiesPnc.decodeString(pName1);
            acc.paSetProperties(fieldPN1, session);
          } else {
            acc.paSetProperties(propertiesPnc.getNull(), session);
          }
          

        } else if (acci != null) {
          // Same mapping as above, applied through the generic accessor by field name.
          PName fieldPN;
          String pName = currentTuple.getString(1);
          if(currentTuple.isDefined(1)) {
            fieldPN = jonasCMRItem_TypePnc.decodeString(pName);
            acci.paSetRefField("jonasCMRItem_Type", fieldPN, session);
          } else {
            acci.paSetRefField("jonasCMRItem_Type", jonasCMRItem_TypePnc.getNull(), session);
          }
          

          acci.paSetStringField("name", currentTuple.getString(1));
          PName fieldPN1;
          String pName1 = currentTuple.getString(1);
          if(currentTuple.isDefined(1)) {
            fieldPN1 = propertiesPnc.decodeString(pName1);
            acci.paSetRefField("properties", fieldPN1, session);
          } else {
            acci.paSetRefField("properties", propertiesPnc.getNull(), session);
          }
          

        }
        ((PBindingCtrl) pb).setStatus(nextState);
      } catch (MedorException e) {
        // Cache lookup and tuple access failures are reported as a protocol error.
        throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
      }
    } else {
      read(pb, session, accessor, forUpdate);
    }
  }

  /**
   * Checks whether a row with the binding's name exists. The status transition is applied before
   * the query runs, so it takes effect even when the query then fails.
   */
  public boolean exist(PBinding pb, Object session) throws PException {
    if (logger!= null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "Exist");
    }
    // state graph
    byte state =  pb.getStatus();
    byte nextState = PStateGraph.nextStatePBinding(state, (byte) 5);
    if (nextState == 5)
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + state);
    ((PBindingCtrl) pb).setStatus(nextState);

    PName pn = pb.getPName();
    Connection cx = RdbConnectionWrapper.narrow2SQL(session);
     
    PreparedStatement stmt = null;
    ResultSet rs = null;
    PExceptionIO pex = null; 
    boolean res = false;
    try { 
        stmt = cx.prepareStatement("SELECT olstore_type.name FROM olstore_type WHERE olstore_type.name = ?");

        
    
        adapter.setString(stmt, 1, pn.encodeString());



        
    
        rs = stmt.executeQuery();
        
        // True when at least one row matches. Only the first row is inspected.
        res = rs.next();
    
    
    } catch(SQLException e) {
        pex = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
    } finally {
        try {
          if (rs != null) {
            rs.close();
            rs = null;
          }
          if (stmt != null) {
            stmt.close();
            stmt = null;
          }
        } catch (SQLException e) {
          if (pex == null) pex = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }

        if (pex != null)
          throw pex;  
    }
     
    return res;
  }

  /**
   * Maps a PClassMapping to an index array. put replaces any earlier array stored for the same
   * mapping.
   */
  private java.util.HashMap associationTable = new java.util.HashMap();

  public java.util.HashMap getAssociationTable() {
    return this.associationTable;
  }

  public void addAssociation(PClassMapping pcm, int [] inst) {
    associationTable.put(pcm, inst);
  }

  /**
   * Returns null for a mapping never added.
   */
  public int [] getIndexesTable(PClassMapping pcm) {
    return (int [])associationTable.get(pcm);
  }

  /**
   * Returns the INSERT text as a failure marker unless exactly one row was inserted. For example,
   * an update count of 0 returns the text, and write then throws with it.
   */
  private String insertolstore_type0Table(Connection cx, Object session,
                                          PAccessorGen acci, Olstore_typeAccessor acc, PName pn)
    throws PException, SQLException, java.io.IOException, RdbAdapterException {
    String didWentWrong = null;

    PreparedStatement stmt = null;
    try {
      if(acc != null) {
        
        didWentWrong = "INSERT INTO olstore_type (name) VALUES (?)";
        stmt = cx.prepareStatement("INSERT INTO olstore_type (name) VALUES (?)");
        String name = null;
        name = acc.paGetName();
        // A null name is bound as SQL NULL, using the adapter's type code for strings.
        if (name == null) {
          adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stmt, 1, name);
        }
      } else if (acci != null) {
        
        didWentWrong = "INSERT INTO olstore_type (name) VALUES (?)";
        stmt = cx.prepareStatement("INSERT INTO olstore_type (name) VALUES (?)");
        String name = null;
        name = acci.paGetStringField("name");
        if (name == null) {
          adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stmt, 1, name);
        }
      }
  
    
      if (stmt.executeUpdate() == 1) {
        didWentWrong = null;
      }
    } finally {
      if (stmt != null) {
        stmt.close();
        stmt = null;
      }
    }

    return didWentWrong;
  }

  /**
   * Same failure-marker rule as the insert helper. The name comes from whichever accessor write
   * accepted.
   */
  private String deleteolstore_type0Table(Connection cx, Object session,
                                          PAccessorGen acci, Olstore_typeAccessor acc, PName pn)
    throws PException, SQLException, RdbAdapterException {
    String didWentWrong = null;

    PreparedStatement stmt = null;
    try {
      

      didWentWrong = "DELETE FROM olstore_type WHERE name = ?";
      stmt = cx.prepareStatement("DELETE FROM olstore_type WHERE name = ?");
      String name = null;
      name = acc != null ? acc.paGetName() : acci.paGetStringField("name");
      if (name == null) {
        adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(stmt, 1, name);
      }
    
      if (stmt.executeUpdate() == 1) {
        didWentWrong = null;
      }
    } finally {
      if (stmt != null) {
        stmt.close();
        stmt = null;
      }
    }

    return didWentWrong;
  }
  
  /**
   * Filled during init by the compute methods below. read and getPNameIterator use them as built.
   */
  public String readQuery = null;
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;

  /**
   * The class uses one table with no joins.
   */
  private JoinedTable getJoinedTable() {
    
    JoinedTable tmpjt = null;
    tmpjt = new JoinedTable("olstore_type");

    

    return tmpjt;
  }

  /**
   * Only the name column is fetched for prefetching.
   */
  public String[] getPrefetchSelectCols() {
    return new String[] {
        "olstore_type.name"
    };
  }
  
  /**
   * Returns null, so no extra filter is added to the prefetch query.
   */
  public String getPrefetchWhereClause() {
    return null;
  }

  public java.util.Properties getCNId2Column() {
    java.util.Properties p = new java.util.Properties();
    p.setProperty("", "olstore_type.name");
    return p;
  }


  /**
   * The prefetch source is the single joined table.
   */
  public java.util.List getPrefetchTables() {
    return java.util.Collections.singletonList(getJoinedTable());
  }
 
  /**
   * Asks the adapter for a select of olstore_type.name filtered on name = ?. The one placeholder
   * is bound in read.
   */
  public void computeReadQuery() {
    readQuery =  adapter.getQuery("olstore_type.name", Collections.singletonList(getJoinedTable()), "olstore_type.name = ?", false, false);
    
  }
  
  /**
   * Builds the unfiltered extent query at most once.
   */
  public void computeExtentQuery() throws ExpressionException {
    if(extentQuery == null) {
      extentQuery = adapter.getQuery("olstore_type.name", Collections.singletonList(getJoinedTable()), null, false, false);
    } 
  }
  
  /**
   * Selects the name column twice, aliased as name and pk0 using the adapter's alias syntax, so
   * both a field and a key can be read from the same row.
   */
  public void computePrefetchedExtentQuery() {
    if(prefetchedExtentQuery == null) {
      prefetchedExtentQuery = adapter.getQuery("olstore_type.name" + adapter.getColumnAliasExpr("name") + ", olstore_type.name" + adapter.getColumnAliasExpr("pk0") + "", Collections.singletonList(getJoinedTable()), null, false, false);
    } 
  }
  
  /**
   * Reads the column at pos as a string and decodes it with the class coder, which must already be
   * set.
   */
  public PName decode(ResultSet res, int pos, Object session) throws java.io.IOException, java.sql.SQLException, PException {
    return classPNC.decodeString(adapter.getString(res, pos, null));
  }

  // Logging
   
  public void setLogger(Logger logger) {
    // Propagates the logger to both generic mappings. They must be set and be Loggable, or this
    // call throws.
    this.logger = logger;
  
    ((Loggable) jonasCMRItem_TypeGCM).setLogger(logger);
    ((Loggable) propertiesGCM).setLogger(logger);
  }

  public void setLoggerFactory(LoggerFactory loggerFactory) {
    this.loggerFactory = loggerFactory;
  }

  public Logger getLogger() {
    return logger;
  }

  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }

  /**
   * Set during init or init(manager). Every parameter binding, column type and query in this class
   * goes through it.
   */
  public RdbAdapter adapter;



}
