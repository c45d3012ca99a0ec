/*
 * Maps persistent order objects to the olstore_order table. It registers that table's columns and
 * its dependencies on the user and item classes, builds the SQL strings once, and then moves field
 * values between rows and accessors. init must run first: it sets the type and the two reference
 * coders' types, fetches the adapter and computes the read and extent queries that read, exist and
 * getPNameIterator use. Reads select one row by encoded orderId and fill either a class-specific
 * or a generic accessor, decoding the item and user foreign keys through their own coders. Writes
 * pick DELETE, INSERT or UPDATE from the binding's status. A prefetch path fills accessors from
 * cached tuples when a cache entry exists.
 */
package jorm.rdb;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.Olstore_orderAccessor;
import jorm.Olstore_orderBinding;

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
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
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
import org.objectweb.medor.eval.lib.TupleAdapter;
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
 * Holds the per-class mapping state. The binder, the two reference coders and the logger are
 * injected through setters, and init and getPType dereference the binder and coders, so those must
 * be set first.
 */
public class Olstore_orderMapping extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

  /** Constants for mapper, project and field names */
  protected static final String MAPPER_NAME = "rdb";
  /**
   * Returned by getProjectName. setProjectName ignores its argument, so this value cannot be
   * changed.
   */
  protected static final String PROJECT_NAME = "jonas";
  protected static final String dateReceived_NAME = "dateReceived";
  protected static final String item_NAME = "item";
  protected static final String orderId_NAME = "orderId";
  protected static final String pricePaid_NAME = "pricePaid";
  protected static final String quantity_NAME = "quantity";
  protected static final String status_NAME = "status";
  protected static final String user_NAME = "user";
  protected static final String item_itemId_NAME = "item_itemId";
  protected static final String user_username_NAME = "user_username";

  /**
   * Empty array: the class is registered with no super types, and getSuperClassNames returns this
   * same array.
   */
  private final static String[][] SUPER_TYPES = {};
  /**
   * Name under which the class, its table columns and its dependencies are registered with the
   * structures manager.
   */
  protected final static String JORM_CLASS_NAME = "jorm.Olstore_order";
  /** Binder to extract PName from Object datas */
  private PBinder binder;
  /**
   * Coder for this class's own names. decode relies on it, so setClassPNameCoder must have been
   * called first.
   */
  private PNameCoder classPNC;
  /** Class meta-information */
  private org.objectweb.jorm.metainfo.api.Class moc;
  /** Mapper to which is attached this PClassMapping */
  private PMapper mapper;
  /** PNameCoder for each PClassMapping reference field */
  public PNameCoder itemPnc;
  /**
   * Coders for the user and item references. They are set by setPNameCoder(String, ...) or by
   * configureRefFields, and they turn foreign-key column values into names and back.
   */
  public PNameCoder userPnc;
  /** Sub-class PClassMappings */
  private PClassMapping[] subPCMs = null;
  private int beginIndex = 0;

  // Queries
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;
  /** PNameCoder accessor for Olstore_order class **/
  public PNameCoder getItemPNameCoder(){return itemPnc;}
  public PNameCoder getUserPNameCoder(){return userPnc;}
  /**
   * The single-coder form is rejected; this class only accepts coders for each reference field.
   */
  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException{
	  throw new UnsupportedOperationException("This class is not a gen class");
  }
  /**
   * Only the names item and user are accepted, and any other name throws
   * UnsupportedOperationException. The coder is cast to PNamingContext, so a coder of any other
   * type fails with ClassCastException.
   */
  public void setPNameCoder(String refName, PNameCoder pnc) throws PException, UnsupportedOperationException {
    if ("item".equals(refName)) {
      itemPnc = (PNamingContext) pnc;
      return;
    }
    if ("user".equals(refName)) {
      userPnc = (PNamingContext) pnc;
      return;
    }
    throw new UnsupportedOperationException("This class does'nt contain field reference: " +
  	    refName);
  }


  /** PClassMapping accessor for Olstore_order class **/
  public void setGenClassMapping( PClassMapping genPCM) throws UnsupportedOperationException {
	  throw new UnsupportedOperationException("This class is not a gen class");
  }
  /**
   * This class holds no generic class references, so both forms of setGenClassMapping reject every
   * call.
   */
  public void setGenClassMapping(String refName, PClassMapping genPCM) throws UnsupportedOperationException {
  throw new UnsupportedOperationException("This class does not contain references to generic class");
}

  /** The project name is fixed **/
  public void setProjectName(String projectName) {};

  /**
   * Main initialization. The binder, userPnc and itemPnc must already be set, because setPType and
   * the two coder setPType calls below dereference them.
   */
  public void init(PMappingCallback mapper, MetaObject mo) throws PException {
    // The logger may be null, so every debug call is guarded; the same guard recurs throughout the
    // class.
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    this.mapper = mapper;
    moc = (org.objectweb.jorm.metainfo.api.Class) mo;
    // Creates the PType for jorm.Olstore_order with no super types and stores it in the binder.
    PType pt = this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES);
    setPType(pt);
    {
    	String[][] superTypes = {};
    	// Each referenced class gets its own PType, so the user and item coders produce names of
    	// the matching type.
    	PType pt1 = this.mapper.getPTypeSpace().createPType("jorm.Olstore_user", superTypes);
    	userPnc.setPType(pt1);
    }
    {
    	String[][] superTypes = {};
    	PType pt1 = this.mapper.getPTypeSpace().createPType("jorm.Olstore_item", superTypes);
    	itemPnc.setPType(pt1);
    }

    try {
      // The adapter supplies SQL types and query text. The query builders called below depend on
      // it, so it is fetched before them.
      adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
      // A missing adapter throws inside the try, so the PException is wrapped again below as a
      // mapping initialization error.
      if (adapter == null)
        throw new PException("No rdb adapter found on the mapper: " + this.mapper);
      init(this.mapper.getPMappingStructuresManager());
    } catch (Exception e) {
      // Adapter errors come from the column type lookups in init(psm) and get their own message.
      // Any other exception, including PException, is wrapped with a generic message.
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: ");
      } else {
        throw new PException(e, "Mapping initialization error: ");
      }
    }

    // Queries are built only after the adapter is known; read, exist and getPNameIterator rely on
    // these strings being non-null.
    computeReadQuery();
    try {
      computeExtentQuery();
    } catch(ExpressionException ee){
      throw new PException(ee);
    }
    computePrefetchedExtentQuery();
  }

  /**
   * Can run on its own: it fills mapper and adapter from the RdbPMappingStructuresManager when
   * they are not already set. The manager must be that RDB subtype, or the cast fails and is
   * reported as a registration error.
   */
  public void init(PMappingStructuresManager psm) throws PException {
    // The declaration sits outside the try, so an error here propagates unchanged instead of being
    // turned into a registration error.
    psm.declareClass(JORM_CLASS_NAME);
    try {
      RdbPMappingStructuresManager rdbPsm = (RdbPMappingStructuresManager) psm ;
      if (this.mapper == null) {
        this.mapper = rdbPsm.getPMapper();
      }
      if (this.adapter == null) {
        this.adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
        if (adapter == null)
          throw new PException("No rdb adapter found on the mapper: " + this.mapper);
      }
      /** Build relational mapping structure with JORM mapping informations */
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "dateReceived",
                                      adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                                      false, false, true);
      // Reference fields are stored as foreign-key columns: the user as its username string and
      // the item as its integer itemId.
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "olstore_user_username",
                                      adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                                      false, false, true);
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "olstore_item_itemId",
                                      adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1),
                                      false, false, true);
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "pricePaid",
                                      adapter.getSqlType(PTypeSpace.BIGDECIMAL.getTypeCode(), false, -1, -1),
                                      false, false, true);
      // orderId is the only column registered with every boolean flag set to true, and it is the
      // key that every WHERE clause in this class uses.
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "orderId",
                                      adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1),
                                      true, true, true);
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "status",
                                      adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                                      false, false, true);
      rdbPsm.addTableColumn(JORM_CLASS_NAME,
                                      "olstore_order", "quantity",
                                      adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1),
                                      false, false, true);


      // Records that this class depends on the two classes it references.
      psm.addDependency(JORM_CLASS_NAME,"jorm.Olstore_user");
      psm.addDependency(JORM_CLASS_NAME,"jorm.Olstore_item");
        } catch (Exception e) {
      // Only the message of the original exception is carried into the new PException.
      throw new PException("Error while registering mapping structures: " + e.getMessage());
    }
    /** Declare the mapping construction as finished */
    classDefined(psm);
  }

  /**
   * Ends registration using the mapper's own structures manager.
   */
  protected void classDefined() throws PException {
    classDefined(mapper.getPMappingStructuresManager());
  }

  public void classDefined(PMappingStructuresManager psm) throws PException {
	// A null manager is rejected with an explicit message rather than a NullPointerException.
	if (psm == null){
	  throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME +" cannot be registered in a cluster.");
	}
    psm.classDefined(JORM_CLASS_NAME);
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
   * Only the per-reference forms are supported. getPNameCoder(String) returns null for item or
   * user if that coder has not been set yet.
   */
  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
	throw new UnsupportedOperationException("This class is not a gen class");
}

  public PNameCoder getPNameCoder(String refName) throws UnsupportedOperationException {
    if ("item".equals(refName)) {
      return itemPnc;
    }
    if ("user".equals(refName)) {
      return userPnc;
    }
    throw new UnsupportedOperationException("This class does'nt contain field reference "+refName);
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  public PClassMapping getGenClassMapping() throws UnsupportedOperationException{
	  throw new UnsupportedOperationException("This class is not a gen class");
}

  public PClassMapping getGenClassMapping(String refName) throws UnsupportedOperationException {
	  throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  /**
   * Prefix test against rdb: for example, rdb and rdb.local both conform while jdbc does not. A
   * null protocol throws NullPointerException.
   */
  public boolean isConform(String accessProtocol) {
    if (accessProtocol.startsWith(MAPPER_NAME)) {
      return true;
    }
    return false;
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

  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }

  public void setClassPNameCoder(PNameCoder classPNC) throws PException {
	  this.classPNC = classPNC;
}


  /**
   * Each call returns a new binding initialised against this mapping.
   */
  public PBinding createPBinding() throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    PBinding pb = new Olstore_orderBinding();
    pb.init(this);
    return pb;
  }

  /**
   * Plain form: a writable, non-prefetched iteration with no prefetch state.
   */
  public Iterator getPNameIterator(Object dataSource) throws PException {
    return getPNameIterator(dataSource, false, false, null);
  }

  /**
   * The statement and its result set are handed to the iterator, which owns them from then on.
   * This method closes the statement itself only if preparing or executing it throws SQLException.
   */
  public PNameIterator getPNameIterator(Object dataSource, boolean readonly, boolean prefetched, Object prefetchState)
       throws PException {
    PreparedStatement ps = null;
    Connection connection = RdbConnectionWrapper.narrow2SQL(dataSource);

	try {
	  // The mapper name is cut at its first dot, so rdb.local becomes rdb and a name with no dot
	  // is kept whole. The result selects the mapping in the meta-information.
	  String mapperName = mapper.getMapperName();
	  if (mapperName.indexOf(".") != -1)
	    mapperName = mapperName.substring(0, mapperName.indexOf("."));
	  RdbClassMapping rcm = (RdbClassMapping)((RdbMapping)mapper.
		getMetaInfoManager().getClass(getClassName()).
		getClassProject(getProjectName()).
		getMapping(mapperName)).getClassMapping();
	  String queryString = "";
	  int nbQuery = 0;
	  // A prefetched iteration reads every column under aliases so the rows can feed a prefetch
	  // cache; otherwise only orderId is selected.
	  queryString = prefetched ? prefetchedExtentQuery : extentQuery;
	  int fetchSize = 8;
	  ps = connection.prepareStatement(queryString);
	  return new Olstore_orderResultIterator(prefetchState, ps, ps.executeQuery(), binder,
		  prefetched, readonly, logger, fetchSize, this);
	}
	catch(SQLException e) {
	  if (ps != null) try { ps.close(); } catch (SQLException ignored) { }
	  throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <" + "Olstore_order>.");
	} catch (MedorException me) {
	  throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <" + "Olstore_order>.");
	}
  }

  /**
   * Looks up a mapping for each sub-type by its name and caches them. Returns null, not an empty
   * array, when the type has no sub-types, and getDecodedPName tests for that null.
   */
  public PClassMapping[] getSubPCMs() throws PException {
    PType pt = getPType();
    // The PType comes from the binder, so init must have set it first.
    if (pt == null)
      throw new PException("No PType defined for the PClassMapping of the class"
                           + JORM_CLASS_NAME);
    PType[] subTypes = pt.getSubTypes();
    if (subTypes == null || subTypes.length == 0)
      return null;
    // The cached array is rebuilt when it does not exist yet or when the number of sub-types
    // differs from its length.
    if (subPCMs == null || subPCMs.length != subTypes.length) {
      subPCMs = new PClassMapping[subTypes.length];
      for (int i=0; i<subTypes.length; i++) {
        subPCMs[i] = mapper.lookup(subTypes[i].getJormName());
      }
    }
    return subPCMs;
  }

  /**
   * Names need no resolution here, so the given name is returned unchanged.
   */
  public synchronized PName resolve(Object o, PName pn) throws PException {
    return pn;
  }

  /**
   * Always reports no match, so getDecodedPName takes its binder from the sub-mappings whenever
   * any exist.
   */
  public boolean match(Object dataSource, boolean strict) throws PException {
    return false;
  }

  /**
   * Decodes a nested name again through the binder of the class that matches the tuple. The name's
   * integer encoding is passed to that binder's decodeOint, so the result belongs to the chosen
   * binder.
   */
  public PName getDecodedPName(TupleCollection pet, PName nestedPName, boolean nullAware) throws PException {
    PBinder pb = null;
    if (match(pet, nullAware) || getSubPCMs() == null) {
      pb = getPBinder();
    } else {
      boolean found = false;
      // The loop stops after the first matching sub-mapping. pb then holds that sub-mapping's
      // binder, because it is assigned in the same pass that sets found.
      for (int i=0; !found && (i < subPCMs.length); i++) {
        found = subPCMs[i].match(pet, nullAware);
        pb = subPCMs[i].getPBinder();
      }
        // No sub-mapping matched, so the name cannot be decoded.
        if (!found)
          throw new PException("Problem with Medor while resolving pname on the PCM " +
                               "jorm.Olstore_order. " +
                               "No class found for the pname " +
                               nestedPName.toString() + ".");
    }
    return pb.decodeOint(nestedPName.encodeOint());
  }


  /**
   * Alternative to setPNameCoder(String, ...): both reference coders come from the configurator,
   * keyed by owning class, field name and target class. Each one must be a PNamingContext.
   */
  public void configureRefFields(ReferenceConfigurator referenceConf)
      throws PException, UnsupportedOperationException {
    itemPnc = (PNamingContext) referenceConf.getPNameCoder("jorm.Olstore_order", "item", "jorm.Olstore_item");
    userPnc = (PNamingContext) referenceConf.getPNameCoder("jorm.Olstore_order", "user", "jorm.Olstore_user");
  }

  /** Returns the PType of this PClassMapping. */
  public PType getPType() {
    // The PType is kept in the binder, so both this getter and setPType need setPBinder to have
    // been called.
    return binder.getPType();
  }

  public void setPType(PType pt){
    binder.setPType(pt);
  }

  /**
   * Writes one object. A class-specific accessor is preferred, and any other PAccessorGen is
   * handled through named fields. A null accessor or one of another type is rejected, so exactly
   * one of pka and pa is set below.
   */
  public void write(PBinding binding, Object dataSource, PAccessor paccess) throws PException {
    Olstore_orderAccessor pka = null;
    PAccessorGen pa = null;
    if (paccess == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if (paccess instanceof Olstore_orderAccessor) {
      pka = (Olstore_orderAccessor) paccess;
    } else if (paccess instanceof PAccessorGen) {
      pa = (PAccessorGen) paccess;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + paccess);
    }
    /** Checks the current status (action 7: write, state 5: error) */
    byte status = binding.getStatus();
    // PStateGraph gives the state reached by action 7 from the current status; a result of 5 means
    // the write is not allowed.
    byte nextStatus = PStateGraph.nextStatePBinding(status,(byte) 7);
    if (nextStatus == 5)
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
    /** Extracts the Connection in order to execute the SQL request */
    Connection connection = RdbConnectionWrapper.narrow2SQL(dataSource);
    String insertQuery = null;
    String updateQuery = null;
    String deleteQuery = null;
    try {
      /** Get the binding's PName */
      PName pname = binding.getPName();
      // Status selects the statement: 2 deletes, 3 inserts and 1 updates. Any other allowed status
      // writes nothing, but the state is still advanced below.
      if (status == 2) {    /** Generate DELETE statement */
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Remove");
        deleteQuery = deleteolstore_order3Table(connection, dataSource, pa, pka, pname);
		// Helpers return null when exactly one row changed. A non-null result is the statement
		// that affected zero or several rows, and it is reported so the change is not silently
		// lost.
		if(deleteQuery != null)
			throw new PExceptionIO("Risk to loose modifications to class [Olstore_order]: " +
							 "problematic SQL query -> {" + deleteQuery + "}");
      } else if (status == 3) {        /** Generate INSERT statement */
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Insert");
        insertQuery = insertolstore_order3Table(connection, dataSource, pa, pka, pname);
		if(insertQuery != null)
			throw new PExceptionIO("Risk to loose modifications to class [Olstore_order]: " +
							 "problematic SQL query -> {" + insertQuery + "}");
      } else if (status == 1) {        /** Generate UPDATE statement */
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Update");
        updateQuery = updateolstore_order3Table(connection, dataSource, pa, pka, pname);
		if(updateQuery != null)
			throw new PExceptionIO("Risk to loose modifications to class [Olstore_order]: " +
							 "problematic SQL query -> {" + updateQuery + "}");
      }
    } catch(SQLException e) {
      // SQL, stream and adapter failures are all wrapped as PExceptionIO; the status is then left
      // unchanged.
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch(IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch(RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }
    /** Set the new status of the Beans */
    ((PBindingCtrl) binding).setStatus(nextStatus);
  }


  /**
   * Plain read without row locking.
   */
  public void read(PBinding binding, Object dataSource, PAccessor paccess)
    throws PException {
    read(binding, dataSource, paccess, false);
  }

  /**
   * Loads one row by the object's encoded orderId and copies each column into the accessor. The
   * status advances only if everything succeeds, including closing the statement.
   */
  public void read(PBinding binding, Object dataSource, PAccessor paccess, boolean forUpdate)
    throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Read");
    byte status = binding.getStatus();
    Olstore_orderAccessor pka = null;
    PAccessorGen pa = null;
    if (paccess == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if (paccess instanceof Olstore_orderAccessor) {
      pka = (Olstore_orderAccessor) paccess;
    } else if (paccess instanceof PAccessorGen) {
      pa = (PAccessorGen) paccess;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + paccess);
    }
    /** Checks the current status (action 6: read, state 5: error) */
    byte nextStatus = PStateGraph.nextStatePBinding(status,(byte) 6);
    // Action 6 is read; reaching state 5 means reading is not allowed in the current status.
    if (nextStatus == 5)
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
    /** Get the binding's PName, find the RDB connection */
    PName pname = binding.getPName();
    Connection connection = RdbConnectionWrapper.narrow2SQL(dataSource);
    /** Get all table access necessary for feeding the Beans */
    PreparedStatement ps = null;
    ResultSet rs = null;
    PException exc = null;
    try {
      // Exécution de la requête de récupération des données
      String forUpdateSuffix = " FOR UPDATE";
      // With forUpdate the suffix is appended to the prepared read query, giving for example ...
      // WHERE olstore_order.orderId = ? FOR UPDATE, which locks the selected row.
      String query = forUpdate ? readQuery+forUpdateSuffix : readQuery;
      ps = connection.prepareStatement(query);
      // The single placeholder is bound to the orderId taken from the PName's integer encoding.
      adapter.setOint(ps, 1, pname.encodeOint());
      rs = ps.executeQuery();
      // Only the first row of the result is read.
      if (rs.next()) {
        /** Transfer the columns into the accessor */
        if (pka!=null) {        // Données lues depuis une entité
          // Column indexes follow readQuery's select list: 1 dateReceived, 2 item_itemId, 3
          // user_username, 4 orderId, 5 pricePaid, 6 quantity, 7 status.
          pka.paSetDateReceived(adapter.getString(rs,1,null));
          pka.paSetOrderId(adapter.getOint(rs,4,null));
          pka.paSetPricePaid(adapter.getBigDecimal(rs,5,null));
          pka.paSetQuantity(adapter.getOint(rs,6,null));
          pka.paSetStatus(adapter.getString(rs,7,null));
          // wasNull refers to the most recent getter, so each reference column is read just before
          // its null check. A SQL NULL is passed to the coder as a null value.
          Integer itemId = adapter.getOint(rs,2,null);
          PName itemPName;
          if(rs.wasNull()) {
            itemPName = itemPnc.decodeOint(null);
          } else {
            itemPName = itemPnc.decodeOint(itemId);
          }
          pka.paSetItem(itemPName, dataSource);
          String username = adapter.getString(rs,3,null);
          PName userPName;
          if(rs.wasNull()) {
            userPName = userPnc.decodeString(null);
          } else {
            userPName = userPnc.decodeString(username);
          }
          pka.paSetUser(userPName, dataSource);
        } else if (pa!=null) {
          // Generic accessors take the same columns by field name. The reference columns are read
          // in the other order here, but each is still read just before its wasNull check.
          pa.paSetStringField("dateReceived", adapter.getString(rs,1,null));
          pa.paSetOintField("orderId", adapter.getOint(rs,4,null));
          pa.paSetBigDecimalField("pricePaid", adapter.getBigDecimal(rs,5,null));
          pa.paSetOintField("quantity", adapter.getOint(rs,6,null));
          pa.paSetStringField("status", adapter.getString(rs,7,null));
          String username = adapter.getString(rs,3,null);
          PName userPName;
          if(rs.wasNull() ) {
            userPName = userPnc.decodeString(null);
          } else {
            userPName = userPnc.decodeString(username);
          }
          pa.paSetRefField("user", userPName, dataSource);
          Integer itemId = adapter.getOint(rs,2,null);
          PName itemPName;
          if(rs.wasNull() ) {
            itemPName = itemPnc.decodeOint(null);
          } else {
            itemPName = itemPnc.decodeOint(itemId);
          }
          pa.paSetRefField("item", itemPName, dataSource);
        }
      } else {        /** No tuple could be found, Throw Exception */
        // Thrown inside the try so the finally block still closes the statement. PException and
        // its subclasses are kept as they are.
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname + ", query=" + query);
      }
    } catch (PException e) {
      exc = e;
    }
    catch(Exception e) {
      // Any other failure, including SQLException, is wrapped as PExceptionIO.
      exc = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      // The result set is closed before the statement. A close failure is reported only when no
      // earlier exception is pending, so the first error is the one thrown.
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (ps != null) {
          ps.close();
          ps = null;
        }
      } catch(SQLException e) {
        if (exc == null)
          exc = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
      }
      /** Finally, maybe the exception must be thrown */
      if (exc != null)
        throw exc;
    }
    /** Set the new status of the Beans */
    ((PBindingCtrl) binding).setStatus(nextStatus);
  }

  /**
   * Prefetch-aware read without locking.
   */
  public void read(PBinding binding, Object dataSource, PAccessor paccess, Object prefetchState)
      throws PException {
	  read(binding, dataSource, paccess, prefetchState, false);
  }  
  
  /**
   * The cached tuple is used only when a prefetch cache exists, a prefetch state is given and no
   * lock is requested; a locking read always goes to the database.
   */
  public void read(PBinding binding, Object dataSource, PAccessor paccess, Object prefetchState, boolean forUpdate)
      throws PException {
    PrefetchCache prefetchCache = getPMapper().getPrefetchCache();
    if (prefetchCache != null && prefetchState != null && !forUpdate) {
      PName pname = binding.getPName();
      try {
        // A cache miss returns null, and the method falls back to the SQL read with the same
        // forUpdate flag.
        Tuple pt = prefetchCache.getPrefetchTuple(pname, this, prefetchState);
        if (pt == null) {
          read(binding, dataSource, paccess, forUpdate);
          return;
        }
        Olstore_orderAccessor pka = null;
        PAccessorGen pa = null;
        if (paccess == null) {
          throw new PExceptionProtocol("Accessor must not be null");
        } else if (paccess instanceof Olstore_orderAccessor) {
          pka = (Olstore_orderAccessor) paccess;
        } else if (paccess instanceof PAccessorGen) {
          pa = (PAccessorGen) paccess;
        } else {
          throw new PExceptionProtocol("Wrong type of accessor: " + paccess);
        }

        // The state check is repeated here because this path does not go through read(...,
        // forUpdate).
        byte status = binding.getStatus();
        byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        if (nextStatus == 5) {
          throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }
        // Tuple positions match the prefetch select columns: 1 dateReceived, 2 item id, 3
        // username, 4 orderId, 5 pricePaid, 6 quantity, 7 status.
        if (pka != null) {    // données lues depuis une entité
          pka.paSetDateReceived(pt.getString(1));
          // Integer columns are read through TupleAdapter with the OBJINT type and cast to
          // Integer.
          Integer itemId = (Integer) TupleAdapter.getObject(pt, 2, PTypeSpace.OBJINT);
          PName itemPName;
          // Here isDefined decides nullness instead of wasNull, and an undefined reference becomes
          // the coder's null name from getNull.
          if (pt.isDefined(2)) {
            itemPName = itemPnc.decodeOint(itemId);
            pka.paSetItem(itemPName, dataSource);
          } else {
            itemPName = itemPnc.getNull();
            pka.paSetItem(itemPName, dataSource);
          }
          pka.paSetOrderId((Integer) TupleAdapter.getObject(pt, 4, PTypeSpace.OBJINT));
          pka.paSetPricePaid(pt.getBigDecimal(5));
          pka.paSetQuantity((Integer) TupleAdapter.getObject(pt, 6, PTypeSpace.OBJINT));
          pka.paSetStatus(pt.getString(7));
          String username = pt.getString(3);
          PName userPName = null;
          if (pt.isDefined(3)) {
            userPName = userPnc.decodeString(username);
            pka.paSetUser(userPName, dataSource);
          } else {
            userPName = userPnc.getNull();
            pka.paSetUser(userPName, dataSource);
          }
        } else if (pa != null) {
          pa.paSetStringField("dateReceived", pt.getString(1));
          Integer itemId = (Integer) TupleAdapter.getObject(pt, 2, PTypeSpace.OBJINT);
          PName itemPName;
          if (pt.isDefined(2)) {
            itemPName = itemPnc.decodeOint(itemId);
            pa.paSetRefField("item", itemPName, dataSource);
          } else {
            itemPName = itemPnc.getNull();
            pa.paSetRefField("item", itemPName, dataSource);
          }
          pa.paSetOintField("orderId", (Integer) TupleAdapter.getObject(pt, 4, PTypeSpace.OBJINT));
          pa.paSetBigDecimalField("pricePaid", pt.getBigDecimal(5));
          pa.paSetOintField("quantity", (Integer) TupleAdapter.getObject(pt, 6, PTypeSpace.OBJINT));
          pa.paSetStringField("status", pt.getString(7));
          String username = pt.getString(3);
          PName userPName = null;
          if (pt.isDefined(3)) {
            userPName = userPnc.decodeString(username);
            pa.paSetRefField("user", userPName, dataSource);
          } else {
            userPName = userPnc.getNull();
            pa.paSetRefField("user", userPName, dataSource);
          }
        }
        ((PBindingCtrl) binding).setStatus(nextStatus);
      } catch (MedorException e) {
        // Only Medor errors are wrapped here; a PException from the accessor or the coders
        // propagates unchanged.
        throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
      }
    } else {
      // No cache, no prefetch state, or a locking read: the data is read with SQL.
      read(binding, dataSource, paccess, forUpdate);
    }
  }


  /**
   * Checks whether a row with the object's orderId exists in olstore_order.
   */
  public boolean exist(PBinding binding, Object dataSource)
    throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Exist");
    byte status = binding.getStatus();
    // Action 5 is the existence test. Unlike read and write, the new status is stored before the
    // query runs, so it stays set even if the query fails.
    byte nextStatus = PStateGraph.nextStatePBinding(status,(byte) 5);
    if (nextStatus == 5)
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
    ((PBindingCtrl) binding).setStatus(nextStatus);
    PName pname = binding.getPName();
    Connection connection = RdbConnectionWrapper.narrow2SQL(dataSource);
    PreparedStatement ps = null;
    ResultSet rs = null;
    PExceptionIO exc = null;
    boolean exist = false;
    try {
      // The query text is built here rather than at init, and it selects only the key column.
      ps = connection.prepareStatement("SELECT olstore_order.orderId FROM olstore_order WHERE olstore_order.orderId = ?");
      adapter.setOint(ps, 1, pname.encodeOint());
      rs = ps.executeQuery();
      // True as soon as one row is returned.
      exist = rs.next();
    } catch (SQLException e) {
      exc = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
	if (rs != null) {
	  rs.close();
	  rs = null;
	}
        if (ps != null) {
	  ps.close();
	  ps = null;
	}
      } catch(SQLException e) {
	// A close failure is reported only when the query itself succeeded.
	if (exc == null) {
	  exc = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
	}
      }
      /** Finally, maybe the exception must be thrown */
      if (exc != null) {
	throw exc;
      }
    }

    return exist;
  }

  // Association table
  private HashMap associationTable = new HashMap();
  /**
   * Maps a PClassMapping to an array of column numbers. Entries are added by addAssociation and
   * read back by getIndexesTable, which returns null for a mapping that was never added.
   */
  public HashMap getAssociationTable() {
    return associationTable;
  }
  /**
   * A second call for the same mapping replaces its earlier array.
   */
  public void addAssociation(PClassMapping pcm, int[] pcmColumnsNumbers) {
    associationTable.put(pcm, pcmColumnsNumbers);
  }
  public int[] getIndexesTable(PClassMapping pcm) {
    return (int[])associationTable.get(pcm);
  }

  /**
   * Rewrites all seven columns of the row whose orderId equals the accessor's orderId. orderId is
   * both set and used in the WHERE clause, so it is rewritten with the same value. Returns null
   * when exactly one row is updated, otherwise the query text.
   */
  private String updateolstore_order3Table(Connection connection, Object dataSource, PAccessorGen pa, Olstore_orderAccessor pka, PName pname) throws PException, SQLException, IOException, RdbAdapterException {
    PreparedStatement ps = null;
    String updateQuery = null;
    try {
      if (pka!=null) {
        // Placeholder order follows the SET list: 1 dateReceived, 2 username, 3 itemId, 4
        // pricePaid, 5 orderId, 6 status, 7 quantity, then 8 for the key.
        updateQuery = "UPDATE olstore_order SET "
           + "dateReceived = ?, "
           + "olstore_user_username = ?, "
           + "olstore_item_itemId = ?, "
           + "pricePaid = ?, "
           + "orderId = ?, "
           + "status = ?, "
           + "quantity = ? "
           + "WHERE orderId = ?";
        ps = connection.prepareStatement(updateQuery);
        String field1 = pka.paGetDateReceived();
        // A null field is bound with setNull, using the SQL type code the adapter derives from the
        // field's PType. Every parameter below follows the same rule.
        if(field1 == null){
                adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 1, field1);
        }
        // The user reference is stored as its encoded string and the item reference as its encoded
        // integer.
        String field2 = userPnc.encodeString(pka.paGetUser(dataSource));
        if(field2 == null){
                adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 2, field2);
        }
        Integer field3 = itemPnc.encodeOint(pka.paGetItem(dataSource));
        if(field3 == null){
                adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 3, field3);
        }
        BigDecimal field4 = pka.paGetPricePaid();
        if(field4 == null){
                adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(),null));
        } else {
                adapter.setBigDecimal(ps, 4, field4);
        }
        Integer field5 = pka.paGetOrderId();
        if(field5 == null){
                adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 5, field5);
        }
        String field6 = pka.paGetStatus();
        if(field6 == null){
                adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 6, field6);
        }
        Integer field7 = pka.paGetQuantity();
        if(field7 == null){
                adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 7, field7);
        }
        // The key value comes from the accessor's orderId field, not from pname.
        Integer field8 = pka.paGetOrderId();
        if(field8 == null){
                adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 8, field8);
        }
      } else if (pa != null) {
        // Same statement and binding order as above, with the values read by field name from the
        // generic accessor.
        updateQuery = "UPDATE olstore_order SET "
           + "dateReceived = ?, "
           + "olstore_user_username = ?, "
           + "olstore_item_itemId = ?, "
           + "pricePaid = ?, "
           + "orderId = ?, "
           + "status = ?, "
           + "quantity = ? "
           + "WHERE orderId = ?";
        ps = connection.prepareStatement(updateQuery);
        String field1 = pa.paGetStringField("dateReceived");
        if(field1 == null){
                adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 1, field1);
        }
        String field2 = userPnc.encodeString(pa.paGetRefField("user", dataSource));
        if(field2 == null){
                adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 2, field2);
        }
        Integer field3 = itemPnc.encodeOint(pa.paGetRefField("item", dataSource));
        if(field3 == null){
                adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 3, field3);
        }
        BigDecimal field4 = pa.paGetBigDecimalField("pricePaid");
        if(field4 == null){
                adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(),null));
        } else {
                adapter.setBigDecimal(ps, 4, field4);
        }
        Integer field5 = pa.paGetOintField("orderId");
        if(field5 == null){
                adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 5, field5);
        }
        String field6 = pa.paGetStringField("status");
        if(field6 == null){
                adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 6, field6);
        }
        Integer field7 = pa.paGetOintField("quantity");
        if(field7 == null){
                adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 7, field7);
        }
        Integer field8 = pa.paGetOintField("orderId");
        if(field8 == null){
                adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 8, field8);
        }
      }
      // Zero rows means no row matched the key, so the query text is returned for write to report.
      if (ps.executeUpdate() == 1)
        updateQuery = null;
    } finally {
      // The statement is closed whether binding and execution succeeded or threw.
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return updateQuery;
  }
  /**
   * Inserts one row with all seven columns. Returns null when exactly one row is inserted,
   * otherwise the query text.
   */
  private String insertolstore_order3Table(Connection connection, Object dataSource, PAccessorGen pa, Olstore_orderAccessor pka, PName pname) throws PException, SQLException, IOException, RdbAdapterException {
    PreparedStatement ps = null;
    String insertQuery = null;
    try {
      if (pka!=null) {
        // Parameter positions mirror the column list, from 1 dateReceived to 7 quantity. orderId
        // is supplied by the accessor and is not generated here.
        insertQuery = "INSERT INTO olstore_order ("
           + "dateReceived, "
           + "olstore_user_username, "
           + "olstore_item_itemId, "
           + "pricePaid, "
           + "orderId, "
           + "status, "
           + "quantity) "
           + "VALUES (?, ?, ?, ?, ?, ?, ?)";
        ps = connection.prepareStatement(insertQuery);
        String field1 = pka.paGetDateReceived();
        if(field1 == null){
                adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 1, field1);
        }
        String field2 = userPnc.encodeString(pka.paGetUser(dataSource));
        if(field2 == null){
                adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 2, field2);
        }
        Integer field3 = itemPnc.encodeOint(pka.paGetItem(dataSource));
        if(field3 == null){
                adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 3, field3);
        }
        BigDecimal field4 = pka.paGetPricePaid();
        if(field4 == null){
                adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(),null));
        } else {
                adapter.setBigDecimal(ps, 4, field4);
        }
        Integer field5 = pka.paGetOrderId();
        if(field5 == null){
                adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 5, field5);
        }
        String field6 = pka.paGetStatus();
        if(field6 == null){
                adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 6, field6);
        }
        Integer field7 = pka.paGetQuantity();
        if(field7 == null){
                adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 7, field7);
        }
      } else if (pa != null) {
        // Generic accessor variant that binds the same positions by field name.
        insertQuery = "INSERT INTO olstore_order ("
           + "dateReceived, "
           + "olstore_user_username, "
           + "olstore_item_itemId, "
           + "pricePaid, "
           + "orderId, "
           + "status, "
           + "quantity) "
           + "VALUES (?, ?, ?, ?, ?, ?, ?)";
        ps = connection.prepareStatement(insertQuery);
        String field1 = pa.paGetStringField("dateReceived");
        if(field1 == null){
                adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 1, field1);
        }
        String field2 = userPnc.encodeString(pa.paGetRefField("user", dataSource));
        if(field2 == null){
                adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 2, field2);
        }
        Integer field3 = itemPnc.encodeOint(pa.paGetRefField("item", dataSource));
        if(field3 == null){
                adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 3, field3);
        }
        BigDecimal field4 = pa.paGetBigDecimalField("pricePaid");
        if(field4 == null){
                adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(),null));
        } else {
                adapter.setBigDecimal(ps, 4, field4);
        }
        Integer field5 = pa.paGetOintField("orderId");
        if(field5 == null){
                adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 5, field5);
        }
        String field6 = pa.paGetStringField("status");
        if(field6 == null){
                adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
                adapter.setString(ps, 6, field6);
        }
        Integer field7 = pa.paGetOintField("quantity");
        if(field7 == null){
                adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
                adapter.setOint(ps, 7, field7);
        }
      }
      // Any row count other than one keeps the query text as the result, and write reports it.
      if (ps.executeUpdate() == 1)
        insertQuery = null;
    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return insertQuery;
  }
  /**
   * Deletes by the orderId held in the accessor; when pka is null the generic accessor supplies
   * it, and write ensures one of them is set.
   */
  private String deleteolstore_order3Table(Connection connection, Object dataSource, PAccessorGen pa, Olstore_orderAccessor pka, PName pname) throws PException, SQLException, RdbAdapterException {
    PreparedStatement ps = null;
    String deleteQuery = null;
    try {
      deleteQuery = "DELETE FROM olstore_order WHERE orderId = ?";
      ps = connection.prepareStatement(deleteQuery);
      Integer field1 = (pka != null) ? pka.paGetOrderId() : pa.paGetOintField("orderId");
      if(field1 == null){
              adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
      } else {
              adapter.setOint(ps, 1, field1);
      }
      // A missing row (zero rows deleted) returns the query text, so write raises an error.
      if (ps.executeUpdate() == 1)
        deleteQuery = null;
    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return deleteQuery;
  }
  // Queries computed at initialisation

  public String readQuery = null;
  /**
   * Filled by computeReadQuery, computePrefetchedExtentQuery and computeExtentQuery; they stay
   * null until init has run.
   */
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;

  /**
   * Single-table source: the entity is stored entirely in olstore_order, so no joins are added. A
   * new object is built on each call.
   */
  private JoinedTable getJoinedTable() {
    JoinedTable dsijt;
    dsijt = new JoinedTable("olstore_order");

    return dsijt;
  }

  public String[] getPrefetchSelectCols() {
    // Same columns in the same order as readQuery, so prefetch tuples and read result sets share
    // positions 1 to 7.
    String[] cols = new String[] { "olstore_order.dateReceived", "olstore_order.olstore_item_itemId", "olstore_order.olstore_user_username", "olstore_order.orderId", "olstore_order.pricePaid", "olstore_order.quantity", "olstore_order.status" };
    return cols;
  }

  public String getPrefetchWhereClause() {
    // Prefetch queries add no extra filter.
    return null;
  }

  /**
   * Returns a single entry that maps a composite-name id key to the orderId column, the only key
   * column.
   */
  public Properties getCNId2Column() {
    Properties map = new Properties();
    String cnId = "";
    String column = "olstore_order.orderId";
    map.setProperty(cnId, column);
    return map;
  }

  public List getPrefetchTables() {
    // One-element immutable list built by Collections.singletonList.
    return Collections.singletonList(getJoinedTable());
  }

  /**
   * Prepare read query of the Olstore_order entity.
   * Called by init().
   */
  public void computeReadQuery() {
    // Builds the SELECT of all seven columns from olstore_order with orderId = ? as the condition.
    // Unlike the extent queries, it is rebuilt on every call.
    readQuery = adapter.getQuery(
                "olstore_order.dateReceived, olstore_order.olstore_item_itemId, olstore_order.olstore_user_username, olstore_order.orderId, olstore_order.pricePaid, olstore_order.quantity, olstore_order.status",
                Collections.singletonList(getJoinedTable()),
                "olstore_order.orderId" + " = ?",
                false, false);
  }

  /**
   * Prepare extent query of the Olstore_order entity.
   * Called by init().
   */
  public void computeExtentQuery() throws ExpressionException {
    // Built only once, so later calls keep the first string. It selects only orderId with no
    // condition, which yields the key of every stored order.
    if (extentQuery == null) {
      extentQuery = adapter.getQuery(
                  "olstore_order.orderId",
                  Collections.singletonList(getJoinedTable()),
                  null,
                  false, false);
    }
  }

  public void computePrefetchedExtentQuery() {
    if (prefetchedExtentQuery == null) {
      // Each column gets an alias from the adapter, for example olstore_order.dateReceived
      // followed by the alias expression for dateReceived. orderId is selected a second time under
      // the alias pk0, giving eight select items.
      prefetchedExtentQuery = adapter.getQuery(
                  "olstore_order.dateReceived" + adapter.getColumnAliasExpr(dateReceived_NAME) + ", olstore_order.olstore_item_itemId" + adapter.getColumnAliasExpr(item_itemId_NAME) + ", olstore_order.olstore_user_username" + adapter.getColumnAliasExpr(user_username_NAME) + ", olstore_order.orderId" + adapter.getColumnAliasExpr(orderId_NAME) + ", olstore_order.pricePaid" + adapter.getColumnAliasExpr(pricePaid_NAME) + ", olstore_order.quantity" + adapter.getColumnAliasExpr(quantity_NAME) + ", olstore_order.status" + adapter.getColumnAliasExpr(status_NAME) + ", olstore_order.orderId" + adapter.getColumnAliasExpr("pk0") + "",
                  Collections.singletonList(getJoinedTable()),
                  null,
                  false, false);
    }
  }

  /** RdbAdapter for the olstore_order table **/
  public RdbAdapter adapter;
  /**
   * Reads the integer at column col and decodes it with the class coder, which must already be
   * set. decodeOint receives whatever getOint returns for a SQL NULL.
   */
  public  PName decode(ResultSet rs, int col, Object dataSource) throws IOException, SQLException, PException {
    return classPNC.decodeOint(adapter.getOint(rs,col,null));
  }
  // logging support
  public Logger logger;
  public LoggerFactory loggerFactory;
  /**
   * The logger stays null until set, which is why every log call in this class checks for null
   * first.
   */
  public void setLogger(Logger logger){this.logger = logger;};
  public void setLoggerFactory(LoggerFactory factory){this.loggerFactory = factory;};
  public Logger getLogger(){return logger;};
  public LoggerFactory getLoggerFactory(){return loggerFactory;};


}
