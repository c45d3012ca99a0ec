/*
 * Maps one persistent class onto the olstore_friend table through an RdbAdapter, and configures a
 * second mapping, held in jonasCMRUser_FriendGCM, for the collection stored in the
 * OLSTORE_USER_OLSTORE_FRIEND table. Setup comes first: configureRefFields (or the setPNameCoder
 * and setGenClassMapping pair) supplies the naming coders and the collection mapping, and
 * setPBinder supplies the binder that getPType and setPType delegate to. After that,
 * init(PMappingCallback, MetaObject) registers types and columns and precomputes the read, extent
 * and prefetched extent SQL strings. At run time, read, write and exist each check the binding's
 * status transition with PStateGraph and run a prepared statement on the Connection taken from the
 * container DSI. They copy values between the row and either the class-specific accessor or a
 * generic accessor, then store the new status on the binding.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.Olstore_friendAccessor;
import jorm.Olstore_friendBinding;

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
 * Mapping class of Olstore_friend.
 *
 */
public class Olstore_friendMapping
  extends RdbFactory
  implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

  // static final attributes

  /** Mapper name. */
  protected static final String MAPPER_NAME = "rdb";

  /** Project name. */
  protected static final String PROJECT_NAME = "jonas";

  /** <code>jorm.Olstore_friend . id</code> field name. */
  protected static final String id_NAME = "id";

  /** <code>jorm.Olstore_friend . jonasCMRUser_Friend</code> field name. */
  protected static final String jonasCMRUser_Friend_NAME = "jonasCMRUser_Friend";

  /** <code>jorm.Olstore_friend . user</code> field name. */
  protected static final String user_NAME = "user";

  /** <code>jorm.Olstore_friend . user . username</code> field name. */
  protected static final String user_username_NAME = "user_username";
  /**
   * Empty list of super types. It is passed to createPType in init and returned unchanged by
   * getSuperClassNames.
   */
  private static final String[][] SUPER_TYPES = { };

  /** JORM class name. */
  protected static final String JORM_CLASS_NAME = "jorm.Olstore_friend";
  /**
   * Set by setPBinder. getPType and setPType go straight through it, so it must be set before
   * init, which calls setPType.
   */
  private PBinder binder;
  /**
   * Coder used by decode to turn an id column back into a PName; set only through
   * setClassPNameCoder.
   */
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;
  /**
   * Naming context for the collection reference. Its PType is set in init to a Collection of
   * jorm.Olstore_user.
   */
  public PNameCoder jonasCMRUser_FriendPnc;
  /**
   * Mapping of the collection held in the association table. It must be set before init, which
   * casts it to GenClassProp and RdbGenClassProp, and before setLogger, which casts it to
   * Loggable.
   */
  PClassMapping jonasCMRUser_FriendGCM;
  /**
   * Coder for the user reference. Its encoded string form is what goes into the
   * olstore_user_username column.
   */
  public PNameCoder userPnc;
  /**
   * Cache for getSubPCMs. It is rebuilt only when the number of subtypes differs from the cached
   * length.
   */
  private PClassMapping[] subPCMs = null;

  // Prefetched queries
  private int beginIndex = 0;
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;
  public PNameCoder getJonasCMRUser_FriendPNameCoder() {
    return jonasCMRUser_FriendPnc;
  }
  public PNameCoder getUserPNameCoder() {
    return userPnc;
  }
  public void setPNameCoder(PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    // Only per-field coders are accepted. A coder for the whole class is always refused.
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public void setPNameCoder(String fieldRef, PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    // Only the two reference fields are accepted. The cast means a coder that is not a
    // PNamingContext fails with ClassCastException instead of being stored.
    if ("jonasCMRUser_Friend".equals(fieldRef)) {
      jonasCMRUser_FriendPnc = (PNamingContext) pnc;
    } else if ("user".equals(fieldRef)) {
      userPnc = (PNamingContext) pnc;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldRef);
    }
  }
  public void setGenClassMapping(PClassMapping genClassMapping)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public void setGenClassMapping(String fieldName, PClassMapping genClassMapping)
    throws UnsupportedOperationException {
    // Only jonasCMRUser_Friend refers to a generic class. The user field is a plain reference, so
    // asking for its gen class mapping is refused.
    if ("jonasCMRUser_Friend".equals(fieldName)) {
      jonasCMRUser_FriendGCM = genClassMapping;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field referencing a generic class");
    }
  }
  /**
   * The argument is ignored; getProjectName always answers PROJECT_NAME.
   */
  public void setProjectName(String name) { }
  /**
   * Initialize class mapping
   * @param mapper          Callback mapper
   * @param moc             MetaObjectClass for this class
   */
  public void init(PMappingCallback mapper, MetaObject moc)
    throws PException {
    try {
      if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
        logger.log(BasicLevel.DEBUG, "");
      }
      // register class mapping and Columns properties in the mapper.
      this.mapper = mapper;
      // The cast requires a Class meta object. Any other MetaObject fails here, before any type is
      // registered.
      this.moc = (org.objectweb.jorm.metainfo.api.Class)moc;
      // register primitive Fields properties in the Mapper.
      PType pType = this.mapper.getPTypeSpace().createPType("jorm.Olstore_friend", SUPER_TYPES);
      setPType(pType);
      // Gives the user coder the PType of the referenced class. userPnc must already be set by
      // setPNameCoder or configureRefFields, otherwise this line fails with a
      // NullPointerException.
      PType pnTypeoolstore_user = this.mapper.getPTypeSpace().createPType("jorm.Olstore_user", new String[][] {  });
      userPnc.setPType(pnTypeoolstore_user);
      try {
        // The cast requires the mapper to be a PMapperRdb. The adapter fetched here is also used
        // later by the query builders and by every SQL parameter setter.
        adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
        if (adapter == null) {
          throw new PException("No rdb adapter found on the mapper: " + this.mapper);
        }
        String id_colType = null;
        String user_username_colType = null;
        // Setting gen classes attributes
        FieldDesc[] identifierDSIFields = new FieldDesc[1];
        // The collection is identified by one OBJINT column, olstore_friend_id, in the association
        // table. It is the same id value that identifies the friend row.
        identifierDSIFields[0] = new RdbFieldDesc("jorm.Olstore_friend_id", "", PTypeSpace.OBJINT, "olstore_friend_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
        ((GenClassProp)jonasCMRUser_FriendGCM).setIdentifierDesc(identifierDSIFields);
        // A zero-length index description: the collection elements carry no index column.
        FieldDesc[] indexDSIFields = new FieldDesc[0];
        ((GenClassProp)jonasCMRUser_FriendGCM).setIndexDesc(indexDSIFields);        
        // Two element descriptors: a REFTOP entry with no names, followed by the string column
        // olstore_user_username that holds the referenced user's key.
        FieldDesc[] refTopFields = new FieldDesc[2];
        refTopFields[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
        refTopFields[1] = new RdbFieldDesc("jorm.Olstore_user_username", "", PTypeSpace.STRING, "olstore_user_username", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
        ((GenClassProp)jonasCMRUser_FriendGCM).setElemDesc(refTopFields);
        ((RdbGenClassProp)jonasCMRUser_FriendGCM).setTableName("OLSTORE_USER_OLSTORE_FRIEND");
        ((RdbGenClassProp)jonasCMRUser_FriendGCM).setColocated(false);
        ((RdbGenClassProp)jonasCMRUser_FriendGCM).setColocatedMaster(false);
        ((RdbGenClassProp)jonasCMRUser_FriendGCM).setReadOnly(false);
        ((RdbGenClassProp)jonasCMRUser_FriendGCM).setTypeConverter(adapter);
        String[] pTypeNames = new String[] {"java.util.Collection"};
        String[][] superTypeNames = new String[][] {  };
        // One container PType, a Collection of jorm.Olstore_user, is given to both the gen class
        // mapping and its coder so that the two agree.
        PType containerType = this.mapper.getPTypeSpace().createPType(pTypeNames, "jorm.Olstore_user", superTypeNames);
        ((GenClassProp)jonasCMRUser_FriendGCM).setPType(containerType);
        jonasCMRUser_FriendPnc.setPType(containerType);
        // The collection mapping is initialised only after all of its properties are set, and it
        // receives a null meta object.
        jonasCMRUser_FriendGCM.init(mapper, null);
        // Registers the tables and columns. This call also declares the class defined at its end.
        init(this.mapper.getPMappingStructuresManager());
      } catch(Exception e) {
        // Adapter errors while computing column types are reported separately; every other failure
        // is wrapped as a generic initialisation error.
        if (e instanceof RdbAdapterException) {
          throw new PException(e, "Column type computing error: ");
        }
        throw new PException(e, "Mapping initialization error: ");
      }
      // The queries can only be built once the adapter is set. They are built in order: read
      // query, extent query, prefetched extent query.
      computeReadQuery();
      try {
        computeExtentQuery();
      } catch(org.objectweb.medor.expression.api.ExpressionException me) {
        throw new PException(me);
      }
      computePrefetchedExtentQuery();
    } finally {}
  }
  /**
   * Registry of JORM class mapping porperties
   * @param pmsm    Basic registry (declaration of JORM classes and table definition)
   */
  public void init(PMappingStructuresManager pmsm)
    throws PException {
    // The class is declared before its columns and dependency are added.
    pmsm.declareClass("jorm.Olstore_friend");
    try {
      // register mapping properties in the RDB PMSManager.
      RdbPMappingStructuresManager rpmsm = (RdbPMappingStructuresManager)pmsm;
      // When the structures manager calls this method directly, init(PMappingCallback, MetaObject)
      // has not yet run, so the mapper and adapter are taken from the manager.
      if (mapper == null) { // PMappingStructuresManager.init
        mapper = rpmsm.getPMapper();
      }
      if (adapter == null) {
        adapter = ((PMapperRdb)mapper).getRdbAdapter();
        if (adapter == null) {
          throw new PException("No rdb adapter found on the mapper: " + mapper);
        }
      }
      // Two columns go to olstore_friend (username and id) and two to the association table
      // (username and friend id). Each uses the adapter's SQL type for STRING or OBJINT.
      rpmsm.addTableColumn("jorm.Olstore_friend", "olstore_friend", "olstore_user_username", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      rpmsm.addTableColumn("jorm.Olstore_friend", "olstore_friend", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1), true, true, true);
      rpmsm.addTableColumn("jorm.Olstore_friend", "OLSTORE_USER_OLSTORE_FRIEND", "olstore_user_username", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);
      rpmsm.addTableColumn("jorm.Olstore_friend", "OLSTORE_USER_OLSTORE_FRIEND", "olstore_friend_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);
      // Records that this class depends on jorm.Olstore_user.
      pmsm.addDependency("jorm.Olstore_friend", "jorm.Olstore_user");
    } catch (Exception e) {
      // Only the message text of the caught exception is carried into the new PException.
      throw new PException("Error while registering mapping structures: " + e.getMessage());
    } finally {}
    // Reached only if every registration above succeeded.
    classDefined(pmsm);
  }
  protected void classDefined()
    throws PException {
    classDefined(mapper.getPMappingStructuresManager());
  }
  /**
   * Registry of JORM class definition
   * @param pmsm    Basic registry (declaration of JORM classes and table definition)
   */
  public void classDefined(PMappingStructuresManager pmsm)
    throws PException {
    // A null manager is refused with a PException instead of failing on the call below.
    if (pmsm == null) {
      throw new PException("PMappingStructureManager is null: jorm.Olstore_friend cannot be registered in a cluster.");
    } else {
      pmsm.classDefined("jorm.Olstore_friend");
    }
  }
  //
  // Methods defined in interface PClassMappingCtrl and PClassMappingGenCtrl
  //
  public PMapper getPMapper() {
    return mapper;
  }
  public PBinder getPBinder() {
    return binder;
  }
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }
  public PNameCoder getPNameCoder()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public PNameCoder getPNameCoder(String fieldRef)
    throws UnsupportedOperationException {
    if ("jonasCMRUser_Friend".equals(fieldRef)) {
      return jonasCMRUser_FriendPnc;
    } else if ("user".equals(fieldRef)) {
      return userPnc;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldRef);
    }
  }
  public String getClassName() {
    return "jorm.Olstore_friend";
  }
  public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public PClassMapping getGenClassMapping(String fieldRef)
    throws UnsupportedOperationException {
    if ("jonasCMRUser_Friend".equals(fieldRef)) {
      return jonasCMRUser_FriendGCM;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " + fieldRef + " field which would reference a generic class");
    }
  }
  /**
   * Prefix test: for example "rdb" and "rdb.mysql" conform, but "jdbc" does not. A null name
   * throws NullPointerException.
   */
  public boolean isConform(String mapperName) { return mapperName.startsWith(MAPPER_NAME); }
  public String getProjectName() { return PROJECT_NAME; }
  public MetaObject getMetaInfo() { return moc; }
  public String[][] getSuperClassNames() { return SUPER_TYPES; }
  public void setPBinder(PBinder binder) { this.binder = binder; }
  public void setClassPNameCoder(PNameCoder classPNC)
    throws PException { this.classPNC = classPNC; }
  //
  // Methods defined in interface PClassMapping
  //
  public PBinding createPBinding()
    throws PException {
    try {
      if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
        logger.log(BasicLevel.DEBUG, "");
      }
      // Each call returns a fresh binding, initialised with this mapping.
      PBinding pBinding = new Olstore_friendBinding();
      pBinding.init(this);
      return pBinding;
    } finally {}
  }
  public Iterator getPNameIterator(Object containerDSI)//Connection
    throws PException {
    // No deferred loading, no prefetch and no prefetch information.
    return getPNameIterator(containerDSI, false, false, null);
  }
  /**
   * Builds a new PName iterator using the specified container.
   *
   * @param containerDSI     the container
   * @param deferredLoading  <code>true</code> to activate a deferred loading of
   *                         pnames in the iterator (the loading is fully made
   *                         just before the first call to next())
   * @param prefetch         true if the data have to be prefetched
   * @param prefetchInfo     the prefetch information to use (which has been calculated
   *                         in a precedent navigation)
   * @return a new PNameIterator
   */
  public PNameIterator getPNameIterator(Object containerDSI, boolean deferredLoading, boolean prefetch, Object prefetchInfo)
    throws PException {
    PreparedStatement stm = null;
    Connection connection = RdbConnectionWrapper.narrow2SQL(containerDSI);
    try {
      // The mapper name is cut at its first dot, for example "rdb.postgres" becomes "rdb". That
      // shortened name is used to look up the class mapping in the meta information.
      String mappingName = mapper.getMapperName();
      if (mappingName.indexOf(".") != -1) {
        mappingName = mappingName.substring(0, mappingName.indexOf("."));
      }
      RdbClassMapping cm =
        (RdbClassMapping) ((RdbMapping) mapper.
                           getMetaInfoManager().
                           getClass(getClassName()).
                           getClassProject(getProjectName()).
                           getMapping(mappingName)).getClassMapping();
      String filter = "";
      int begin = 0;
      // With prefetch the query selects id, username and id again; without it, only id. Both were
      // built in init.
      String query = prefetch?prefetchedExtentQuery:extentQuery;
      int resultType = 3;
      // the statement stays open while the iterator is in use
      stm = connection.prepareStatement(query);
      // On success the statement and its result set pass to the iterator and are not closed here.
      return new Olstore_friendResultIterator(prefetchInfo, stm, stm.executeQuery(), binder, prefetch, deferredLoading, logger, resultType, this);
    } catch (SQLException e) {
      // On an SQL failure the statement is closed and any close error is dropped, so the original
      // SQL error is the one reported.
      if (stm != null) try { stm.close(); } catch (SQLException ignored) { }
      throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: "+ "class <Olstore_friend>.");
    } catch (MedorException e) {
      // Medor failures raised while building the iterator are wrapped as I/O exceptions.
      throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: "+ "class <Olstore_friend>.");
    }
  }
  /**
   * Returns the PClassMapping which corresponds to the sub-types of the class
   * managed by this PClassMapping.
   * @return an array of PClassMapping, or null if no subtypes exists
   */
  public PClassMapping[] getSubPCMs() throws PException {
    // Requires the binder to be set, since getPType reads the type through it.
    PType type = getPType();
    if (type == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + "jorm.Olstore_friend");
    }
    PType[] subTypes = type.getSubTypes();
    // Returns null rather than an empty array when there are no subtypes.
    if(subTypes==null || subTypes.length==0) {
      return null;
    }
    // Example: if the cache holds 2 mappings and the type now has 3 subtypes, all 3 are looked up
    // again in the mapper. If the count is the same, the cached array is returned as it is, even
    // if the subtypes themselves changed.
    if (subPCMs == null || subPCMs.length != subTypes.length) {
      subPCMs = new PClassMapping[subTypes.length];
      for (int i = 0; i < subTypes.length; i++) {
        subPCMs[i] = mapper.lookup(subTypes[i].getJormName());
      }
    }
    return subPCMs;
  }
  //
  // Methods defined in interface PClassMappingDecoder
  //
  public synchronized PName resolve(Object dsi, PName pn)
    throws PException {
    // no resolution of the instance in the base
    return pn;
  }
  /**
   * Because this always answers false, getDecodedPName uses its own binder only when there are no
   * subtypes.
   */
  public boolean match(Object dsi, boolean includesSubclasses)
    throws PException {
    // no test of the instance in the base
    return false;
  }
  public PName getDecodedPName(TupleCollection tc, PName pn,
                               boolean resolv) throws PException {
    // decodage a partir de la cle primaire
    PBinder binder = null;
    // With subtypes, each subtype mapping is asked to match the tuple collection in turn. binder
    // ends up as the binder of the last subtype tried, which is the matching one when found is
    // true.
    if (match(tc, resolv) || getSubPCMs() == null) {
      binder = getPBinder();
    } else {
      boolean found = false;
      for (int i = 0; i < subPCMs.length && !found; i++) {
        found = subPCMs[i].match(tc, resolv);
        binder = subPCMs[i].getPBinder();
      }
      if (!found) {
        throw new PException(
          "Problem with Medor while resolving pname on the PCM jorm.Olstore_friend. No class"
          + " found for the pname " + pn.toString() + ".");
      }
    }
    // The PName is re-encoded as an oint and decoded by the chosen binder, so the result belongs
    // to that binder's class.
    return binder.decodeOint(pn.encodeOint());
  }
  public void configureRefFields(ReferenceConfigurator rc)
    throws PException, UnsupportedOperationException {
    PNamingContext pnc;
    PClassMapping genClassMapping;
    // The collection coder and mapping are requested as a java.util.Collection whose elements are
    // jorm.Olstore_user.
    pnc = (PNamingContext)rc.getPNameCoder("jorm.Olstore_friend", "jonasCMRUser_Friend", new String[] {"java.util.Collection"});
    jonasCMRUser_FriendPnc = pnc;
    genClassMapping = rc.getGenClassMapping("jorm.Olstore_friend", "jonasCMRUser_Friend", new String[] {"java.util.Collection"}, "jorm.Olstore_user");
    jonasCMRUser_FriendGCM = genClassMapping;
    // The user reference is a single jorm.Olstore_user reference, so no container type is given.
    pnc = (PNamingContext)rc.getPNameCoder("jorm.Olstore_friend", "user", "jorm.Olstore_user");
    userPnc = pnc;
  }
  public PType getPType() {
    // binder must be set first, otherwise this throws NullPointerException.
    return binder.getPType();
  }
  public void setPType(PType pType) {
    binder.setPType(pType);
  }
  public void write(PBinding target, Object containerDSI, PAccessor values)//Connection
    throws PException {
    Olstore_friendAccessor acj = null;
    PAccessorGen acg = null;
    // The class-specific accessor is tested first, so an accessor that implements both types is
    // handled as Olstore_friendAccessor.
    if(values == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if(values instanceof Olstore_friendAccessor) {
      acj = (Olstore_friendAccessor) values;
    } else if(values instanceof PAccessorGen) {
      acg = (PAccessorGen) values;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + values);
    }
    byte oldStatus = target.getStatus();
    // A next state of 5 is treated as refused. The check runs before any SQL, so a refused write
    // leaves the row untouched.
    byte newStatus = PStateGraph.nextStatePBinding(oldStatus, (byte) 7);
    if(newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + oldStatus);
    }
    String sqlOperation = null;
    // Write attributes in DSI
    try {
      Connection connection = RdbConnectionWrapper.narrow2SQL(containerDSI);
      // The old status chooses the statement: 2 deletes, 3 inserts, 1 updates. Any other allowed
      // status runs no SQL, but the new status is still stored below.
      if(oldStatus == 2) {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
          logger.log(BasicLevel.DEBUG, "Remove");
        }
        sqlOperation = deleteolstore_friend7Table(connection, containerDSI, acg, acj, target.getPName());
        if(sqlOperation != null) {
          // A non-null result means the statement did not affect exactly one row. The returned SQL
          // text is put in the message, and the status is not changed.
          throw new PExceptionIO("Risk to loose modifications to class [Olstore_friend]: problematic SQL query -> {" + sqlOperation + "}");
        }
      } else if(oldStatus == 3) {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
          logger.log(BasicLevel.DEBUG, "Insert");
        }
        sqlOperation = insertolstore_friend7Table(connection, containerDSI, acg, acj, target.getPName());
        if(sqlOperation != null) {
          throw new PExceptionIO("Risk to loose modifications to class [Olstore_friend]: problematic SQL query -> {" + sqlOperation + "}");
        }
      } else if(oldStatus == 1) {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
          logger.log(BasicLevel.DEBUG, "Update");
        }
        sqlOperation = updateolstore_friend7Table(connection, containerDSI, acg, acj, target.getPName());
        if(sqlOperation != null) {
          throw new PExceptionIO("Risk to loose modifications to class [Olstore_friend]: problematic SQL query -> {" + sqlOperation + "}");
        }
      }
    } catch(SQLException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch(RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } finally {}
    ((PBindingCtrl) target).setStatus(newStatus);
  }
  public void read(PBinding target, Object containerDSI, PAccessor values)//Connection
    throws PException {
    // A plain read takes no row lock.
    read(target, containerDSI, values, false);
  }
  /**
   * Reads the DSI, optionally locking the row for update.
   */
  public void read(PBinding target, Object containerDSI, PAccessor values,
                   boolean forUpdate)
    throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "Read");
    }
    byte oldStatus = target.getStatus();
    Olstore_friendAccessor acj = null;
    PAccessorGen acg = null;
    if(values == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if(values instanceof Olstore_friendAccessor) {
      acj = (Olstore_friendAccessor) values;
    } else if(values instanceof PAccessorGen) {
      acg = (PAccessorGen) values;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + values);
    }
    // Reads use operation code 6 for the transition. A result of 5 means the read is not allowed
    // from the current status.
    byte newStatus = PStateGraph.nextStatePBinding(oldStatus, (byte) 6);
    if(newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + oldStatus);
    }
    PName pn = target.getPName();
    Connection connection = RdbConnectionWrapper.narrow2SQL(containerDSI);
    // Call entity DSI read method
    PreparedStatement stm = null;
    ResultSet rs = null;
    PException failure = null;
    try {
      String sqlOperation = readQuery;
      if(forUpdate) {
        // Appends a row lock to the precomputed read query, which selects id and username for one
        // id.
        sqlOperation += " FOR UPDATE";
      }
      stm = connection.prepareStatement(sqlOperation);
      // The PName is encoded as an Integer id and bound to the query's single placeholder.
      adapter.setOint(stm, 1, pn.encodeOint());
      rs = stm.executeQuery();
      if(rs.next()) {
        if(acj != null) {
          // Column 1 is the id and column 2 the username. The row id is also used as the
          // identifier of this friend's collection.
          acj.paSetId(adapter.getOint(rs, 1, null));
          String userId = adapter.getString(rs, 2, null);
          PName pName;
          // wasNull refers to column 2, the last column read. A null username is still passed to
          // decodeString, as null.
          if(rs.wasNull()) {
            pName = userPnc.decodeString(null);
          } else {
            pName = userPnc.decodeString(userId);
          }
          acj.paSetUser(pName, containerDSI);
          // Column 1 is read again so that the next wasNull check refers to the id and not to the
          // username.
          Integer id = adapter.getOint(rs, 1, null);
          if(rs.wasNull()) {
            pName = jonasCMRUser_FriendPnc.decodeOint(null);
          } else {
            pName = jonasCMRUser_FriendPnc.decodeOint(id);
          }
          acj.paSetJonasCMRUser_Friend(pName, containerDSI);
        } else if(acg != null) {
          // Same values as the branch above, written through field names. Here the collection
          // reference is set before the user reference.
          acg.paSetOintField("id", adapter.getOint(rs, 1, null));
          Integer id = adapter.getOint(rs, 1, null);
          PName pName;
          if(rs.wasNull()) {
            pName = jonasCMRUser_FriendPnc.decodeOint(null);
          } else {
            pName = jonasCMRUser_FriendPnc.decodeOint(id);
          }
          acg.paSetRefField("jonasCMRUser_Friend", pName, containerDSI);
          String userId = adapter.getString(rs, 2, null);
          if(rs.wasNull()) {
            pName = userPnc.decodeString(null);
          } else {
            pName = userPnc.decodeString(userId);
          }
          acg.paSetRefField("user", pName, containerDSI);
        }
      } else {
        // No matching row. The exception is caught below and rethrown only after the result set
        // and statement are closed.
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + pn + ", query=" + sqlOperation);
      }
    } catch (PException exc) {
      // A PException from the accessors or coders is kept as it is; any other exception is wrapped
      // as an I/O failure.
      failure = exc;
    } catch (Exception e) {
      failure = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (stm != null) {
          stm.close();
          stm = null;
        }
      } catch (SQLException e) {
        // A close error is reported only when nothing failed earlier, so the first error is the
        // one thrown.
        if (failure == null) {
          failure = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      if (failure != null) {
        throw failure;
      }
    }
    ((PBindingCtrl) target).setStatus(newStatus);
  }
  public void read(PBinding target, Object containerDSI, PAccessor values,  //Connection
                   Object prefetchInfo)
    throws PException {
    read(target, containerDSI, values, prefetchInfo, false);
  }
  /**
   * Reads the DSI from the prefetch cache when a prefetched tuple is available,
   * unless the read is for update.
   */
  public void read(PBinding target, Object containerDSI, PAccessor values,  //Connection
                   Object prefetchInfo, boolean forUpdate)
    throws PException {
    PrefetchCache cache = getPMapper().getPrefetchCache();
    // Falls back to the database read when there is no cache, no prefetch information, or a lock
    // is needed, since cached data cannot lock a row.
    if (cache == null || prefetchInfo == null || forUpdate) {
      read(target, containerDSI, values, forUpdate);
    } else {
      PName pn = target.getPName();
      try {
        // The cache may have no tuple for this PName; in that case the row is read from the
        // database.
        Tuple tuple = cache.getPrefetchTuple(pn, this, prefetchInfo);
        if (tuple == null) {
          read(target, containerDSI, values, forUpdate);
        } else {
            Olstore_friendAccessor acj = null;
            PAccessorGen acg = null;
            if(values == null) {
              throw new PExceptionProtocol("Accessor must not be null");
            } else if(values instanceof Olstore_friendAccessor) {
              acj = (Olstore_friendAccessor) values;
            } else if(values instanceof PAccessorGen) {
              acg = (PAccessorGen) values;
            } else {
              throw new PExceptionProtocol("Wrong type of accessor: " + values);
            }
            byte oldStatus = target.getStatus();
            byte newStatus = PStateGraph.nextStatePBinding(oldStatus, (byte) 6);
            if(newStatus == 5) {
              throw new PExceptionProtocol("Unauthorized READ operation, status=" + oldStatus);
            }
            if(acj != null) {
              // Tuple column 1 carries the id and column 2 the username. Unlike the database path,
              // an undefined value maps to the coder's getNull() instead of decoding null.
              acj.paSetId((Integer)TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT));
              Integer id = (Integer)TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT);
              if(tuple.isDefined(1)) {
                acj.paSetJonasCMRUser_Friend(jonasCMRUser_FriendPnc.decodeOint(id), containerDSI);
              } else {
                acj.paSetJonasCMRUser_Friend(jonasCMRUser_FriendPnc.getNull(), containerDSI);
              }
              String userId = tuple.getString(2);
              if(tuple.isDefined(2)) {
                acj.paSetUser(userPnc.decodeString(userId), containerDSI);
              } else {
                acj.paSetUser(userPnc.getNull(), containerDSI);
              }
            } else if(acg != null) {
              acg.paSetOintField("id", (Integer)TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT));
              Integer id = (Integer)TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT);
              if(tuple.isDefined(1)) {
                acg.paSetRefField("jonasCMRUser_Friend", jonasCMRUser_FriendPnc.decodeOint(id), containerDSI);
              } else {
                acg.paSetRefField("jonasCMRUser_Friend", jonasCMRUser_FriendPnc.getNull(), containerDSI);
              }
              String userId = tuple.getString(2);
              if(tuple.isDefined(2)) {
                acg.paSetRefField("user", userPnc.decodeString(userId), containerDSI);
              } else {
                acg.paSetRefField("user", userPnc.getNull(), containerDSI);
              }
            }
            ((PBindingCtrl) target).setStatus(newStatus);
        }
      } catch (MedorException e) {
        // Only Medor errors are wrapped here; a PException from the accessors or coders passes
        // through unchanged.
        throw new PExceptionProtocol(e,"Problem while trying to prefetch data from Medor");
      }
    }
  }
  public boolean exist(PBinding target, Object containerDSI)//Connection
    throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "Exist");
    }
    byte oldStatus = target.getStatus();
    // Operation code 5 is checked first. The status is stored before the query runs, so it changes
    // even if the query then fails.
    byte newStatus = PStateGraph.nextStatePBinding(oldStatus, (byte) 5);
    if(newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + oldStatus);
    }
    ((PBindingCtrl) target).setStatus(newStatus);
    // Resolve reference
    PName pn = target.getPName();
    Connection connection = RdbConnectionWrapper.narrow2SQL(containerDSI);
    // Call entity DSI exists method
    PreparedStatement stm = null;
    ResultSet rs = null;
    PExceptionIO failure = null;
    boolean exists = false;
    try {
      // A fixed SQL string, not built by the adapter. It matches on the id column only.
      stm = connection.prepareStatement("SELECT olstore_friend.id FROM olstore_friend WHERE olstore_friend.id = ?");
      adapter.setOint(stm, 1, pn.encodeOint());
      rs = stm.executeQuery();
      // True when at least one row matches; no other column is read.
      exists = rs.next();
    } catch (SQLException e) {
      failure = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (stm != null) {
          stm.close();
          stm = null;
        }
      } catch (SQLException e) {
        if (failure == null) {
          failure = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      if (failure != null) {
        throw failure;
      }
    }
    return exists;
  }
  // association table for prepared statements
  private HashMap associationTable = new HashMap();
  /**
   * Returns the statement association table.
   *
   * @return the association table uses by this class.
   */
  public HashMap getAssociationTable() {
    return associationTable;
  }
  /**
   * Adds an association between a preparedstatement and indexes list.
   *
   * @param ps the prepared statement
   * @param indexes the list of indexes of the collection fields declared in
   * this statement
   */
  public void addAssociation(PClassMapping ps, int[] indexes) {
    // A second call with the same key replaces the earlier indexes.
    associationTable.put(ps, indexes);
  }
  /**
   * Retrieves an indexes list from the association table.
   *
   * @param ps the prepared statement
   * @return the indexes list
   */
  public int[] getIndexesTable(PClassMapping ps) {
    // Returns null when no association was added for the key.
    return (int[]) associationTable.get(ps);
  }
  // reference on the Adapter (specific to the RDB platform)
  public RdbAdapter adapter;
  /**
   * Updates the row of the olstore_friend table.
   *
   * @return the SQL query if the update did not affect exactly one row, null otherwise
   */
  private String updateolstore_friend7Table(Connection connection, Object containerDSI, PAccessorGen acg,
                                            Olstore_friendAccessor acj, PName pn)
    throws PException, SQLException, IOException, RdbAdapterException {
    // The key for WHERE comes from the accessor's id, not from the pn argument. For example, id 42
    // and user key "u" give SET olstore_user_username='u', id=42 WHERE id=42, so the id column is
    // rewritten with its own value.
    String sqlOperation = null;
    PreparedStatement stm = null;
    try {
      if(acj != null) {
        sqlOperation = "UPDATE olstore_friend SET olstore_user_username = ?, id = ? WHERE id = ?";
        stm = connection.prepareStatement("UPDATE olstore_friend SET olstore_user_username = ?, id = ? WHERE id = ?");
        // The user reference is encoded to a string by userPnc. A null encoding is bound as SQL
        // NULL of the adapter's STRING type.
        String userId = userPnc.encodeString(acj.paGetUser(containerDSI));
        if(userId == null) {
          adapter.setNull(stm, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stm, 1, userId);
        }
        Integer id = acj.paGetId();
        // A null id is bound as SQL NULL, and WHERE id = NULL matches no row. The update then
        // returns its SQL text and write fails.
        if(id == null) {
          adapter.setNull(stm, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(stm, 2, id);
        }
        Integer keyId = acj.paGetId();
        if(keyId == null) {
          adapter.setNull(stm, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(stm, 3, keyId);
        }
      } else if(acg != null) {
        sqlOperation = "UPDATE olstore_friend SET olstore_user_username = ?, id = ? WHERE id = ?";
        stm = connection.prepareStatement("UPDATE olstore_friend SET olstore_user_username = ?, id = ? WHERE id = ?");
        // Same bindings as above, read through the generic accessor's field names "user" and "id".
        String userId = userPnc.encodeString(acg.paGetRefField("user", containerDSI));
        if(userId == null) {
          adapter.setNull(stm, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stm, 1, userId);
        }
        Integer id = acg.paGetOintField("id");
        if(id == null) {
          adapter.setNull(stm, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(stm, 2, id);
        }
        Integer keyId = acg.paGetOintField("id");
        if(keyId == null) {
          adapter.setNull(stm, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(stm, 3, keyId);
        }
      }
      // Exactly one affected row clears the returned text. Zero or several rows return the SQL so
      // that write can report it. write makes sure one of the two accessors is non-null, so stm is
      // set here.
      if(stm.executeUpdate() == 1) {
        sqlOperation = null;
      }
    } finally {
      if (stm != null) {
        stm.close();
        stm = null;
      }
    }
    return sqlOperation;
  }
  /**
   * Inserts a row into the olstore_friend table.
   *
   * @return the SQL query if the insert did not affect exactly one row, null otherwise
   */
  private String insertolstore_friend7Table(Connection connection, Object containerDSI, PAccessorGen acg,
                                            Olstore_friendAccessor acj, PName pn)
    throws PException, SQLException, IOException, RdbAdapterException {
    String sqlOperation = null;
    PreparedStatement stm = null;
    try {
      if(acj != null) {
        sqlOperation = "INSERT INTO olstore_friend (olstore_user_username, id) VALUES (?, ?)";
        stm = connection.prepareStatement("INSERT INTO olstore_friend (olstore_user_username, id) VALUES (?, ?)");
        // The username is bound first and the id second, matching the column order in the INSERT
        // text.
        String userId = userPnc.encodeString(acj.paGetUser(containerDSI));
        if(userId == null) {
          adapter.setNull(stm, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stm, 1, userId);
        }
        Integer id = acj.paGetId();
        if(id == null) {
          adapter.setNull(stm, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(stm, 2, id);
        }
      } else if(acg != null) {
        sqlOperation = "INSERT INTO olstore_friend (olstore_user_username, id) VALUES (?, ?)";
        stm = connection.prepareStatement("INSERT INTO olstore_friend (olstore_user_username, id) VALUES (?, ?)");
        String userId = userPnc.encodeString(acg.paGetRefField("user", containerDSI));
        if(userId == null) {
          adapter.setNull(stm, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stm, 1, userId);
        }
        Integer id = acg.paGetOintField("id");
        if(id == null) {
          adapter.setNull(stm, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(stm, 2, id);
        }
      }
      // An insert that adds no row, or more than one, returns its SQL text instead of null.
      if(stm.executeUpdate() == 1) {
        sqlOperation = null;
      }
    } finally {
      if (stm != null) {
        stm.close();
        stm = null;
      }
    }
    return sqlOperation;
  }
  /**
   * Deletes the row of the olstore_friend table.
   *
   * @return the SQL query if the delete did not affect exactly one row, null otherwise
   */
  private String deleteolstore_friend7Table(Connection connection, Object containerDSI, PAccessorGen acg,
                                            Olstore_friendAccessor acj, PName pn)
    throws PException, SQLException, RdbAdapterException {
    PreparedStatement stm = null;
    String sqlOperation;
    try {
      sqlOperation = "DELETE FROM olstore_friend WHERE id = ?";
      stm = connection.prepareStatement("DELETE FROM olstore_friend WHERE id = ?");
      // The id comes from whichever accessor write supplied; acg is used only when acj is null.
      Integer id = acj != null ? acj.paGetId() : acg.paGetOintField("id");
      if(id == null) {
        adapter.setNull(stm, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
      } else {
        adapter.setOint(stm, 1, id);
      }
      // Deleting no row, for example because the id is already gone, returns the SQL text and
      // makes write fail.
      if(stm.executeUpdate() == 1) {
        sqlOperation = null;
      }
    } finally {
      if (stm != null) {
        stm.close();
        stm = null;
      }
    }
    return sqlOperation;
  }
  // query used by readDSI
  public String readQuery = null;
  /**
   * Prefetched query used to prefetch data
   */
  public String prefetchedExtentQuery = null;
  /**
   * Returns the joined table associated to this mapping
   */
  private JoinedTable getJoinedTable() {
    // The class lives in a single table with no joins.
    JoinedTable joinedTable = new JoinedTable("olstore_friend");
    String[] notNullfields = null;
    return joinedTable;
  }
  /**
   * Returns the select cols of the prefetch query
   */
  public String[] getPrefetchSelectCols() {
    // Id first, then username: the same order as the prefetch tuple columns read in read().
    return new String[] {
        "olstore_friend.id",
        "olstore_friend.olstore_user_username"};
  }
  /**
   * Returns the where clause of the prefetch query
   */
  public String getPrefetchWhereClause() {
    // No extra filter is added to the prefetch query.
    return null;
  }
  /**
   * Returns the matching cnId/column
   */
  public Properties getCNId2Column() {
    Properties cnId2ColumnProperties = new Properties();
    // The empty key maps to the id column.
    cnId2ColumnProperties.setProperty("", "olstore_friend.id");
    return cnId2ColumnProperties;
  }
  /**
   * Returns the list of all the ancestor and current JoinedTables for the mapped class.
   *
   * @return the list of all JoinedTable.
   */
  public List getPrefetchTables() {
    return Collections.singletonList(getJoinedTable());
  }
  public void computeReadQuery() {
    // Selects id and username from olstore_friend where the id equals the single bound parameter.
    // It is rebuilt on every call, unlike the extent queries.
    readQuery = adapter.getQuery("olstore_friend.id, olstore_friend.olstore_user_username", Collections.singletonList(getJoinedTable()), "olstore_friend.id = ?", false, false);
  }
  /**
   * Query that selects the identity of the matching instances.
   */
  public String extentQuery = null;
  /**
   * Computes and returns the <code>SELECT</code> SQL query to return the
   * extent of instances of this class.
   */
  public void computeExtentQuery()
    throws ExpressionException {
    // Computed only once
    if(extentQuery == null) {
      // Selects only the id of every row in the table, with no filter.
      extentQuery = adapter.getQuery("olstore_friend.id", Collections.singletonList(getJoinedTable()), null, false, false);
    }
  }
  /**
   * Computes and returns the <code>SELECT</code> SQL query to return the
   * extent of instances of this class with a prefetch of data to avoid fetching
   * datas later.
   */
  public void computePrefetchedExtentQuery() {
    // Computed only once
    if(prefetchedExtentQuery == null) {
      StringBuffer colsBuf = new StringBuffer();
      // Three aliased columns: id as id, username as user_username, and id again as pk0. The alias
      // syntax comes from the adapter.
      colsBuf.append("olstore_friend.id").append(adapter.getColumnAliasExpr("id"));
      colsBuf.append(", ").append("olstore_friend.olstore_user_username").append(adapter.getColumnAliasExpr("user_username"));
      colsBuf.append(", ").append("olstore_friend.id").append(adapter.getColumnAliasExpr("pk0"));
      colsBuf.append("");
      prefetchedExtentQuery = adapter.getQuery(colsBuf.toString(), Collections.singletonList(getJoinedTable()), null, false, false);
    }
  }
  public PName decode(ResultSet rs, int colIndex,
                      Object extentDSI) throws IOException, SQLException, PException {
    // Reads column colIndex as an Integer and decodes it with the class coder, which must already
    // have been set by setClassPNameCoder.
    return classPNC.decodeOint(adapter.getOint(rs, colIndex, null));
  }
  public Logger logger;
  public LoggerFactory loggerFactory;
  /**
   * Set the logger for this mapping.
   */
  public void setLogger(Logger logger) {
    // The logger is also handed to the collection mapping, so jonasCMRUser_FriendGCM must already
    // be set and must be Loggable.
    this.logger = logger;
    ((Loggable) jonasCMRUser_FriendGCM).setLogger(logger);
  }
  /**
   * Set the loggerFactory for this mapping.
   */
  public void setLoggerFactory(LoggerFactory loggerFactory) {
    this.loggerFactory = loggerFactory;
  }
  /**
   * Retrieves logger associated with this loggable object.
   */
  public Logger getLogger() {
    return logger;
  }
  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }
}
