/*
 * Maps persistent objects of class "jorm.Olstore_address" onto the olstore_address table, joined
 * to olstore_user for the single reference field. init wires the mapper, the PType, the rdb
 * adapter and the table columns, then builds the read, extent and prefetched-extent SQL strings
 * that later calls reuse. read, write and exist move values between a JDBC connection and either
 * the class-specific accessor or a generic PAccessorGen, and advance the binding status through
 * PStateGraph. The reference jonasCMRUser_Address is decoded from olstore_user.username through
 * jonasCMRUser_AddressPnc. The binder and that coder must both be set before init, because init
 * calls setPType on each of them. Extent iteration hands an open statement and result set to
 * Olstore_addressResultIterator.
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

import jorm.Olstore_addressAccessor;
import jorm.Olstore_addressBinding;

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
 * This class is the RdbClassMapping for the persistent-capable class
 * <code>jorm.Olstore_address</code>
 */
public class Olstore_addressMapping        
    extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable,
	PClassMappingDecoder, RdbPrefetchablePCM
{
    /** Name of the mapper name of this mapping */
    protected static final String MAPPER_NAME = "rdb";
    /** Name of the project of this mapping */
    protected static final String PROJECT_NAME = "jonas";
    /** Generated class name access string */
    protected static final String JORM_CLASS_NAME = "jorm.Olstore_address";
    /** List of the super mappings names */
    private static final String[][] SUPER_TYPES = new String[][]{};
    /** Name of the field  JONASAUTOPKFIELD */
    protected static final String JONASAUTOPKFIELD_NAME = "JONASAUTOPKFIELD";
    /** Name of the field  city */
    protected static final String city_NAME = "city";
    /** Name of the field  country */
    protected static final String country_NAME = "country";
    /** Name of the field  jonasCMRUser_Address */
    protected static final String jonasCMRUser_Address_NAME = "jonasCMRUser_Address";
    /** Name of the field  postalCode */
    protected static final String postalCode_NAME = "postalCode";
    /** Name of the field  province */
    protected static final String province_NAME = "province";
    /** Name of the field  street1 */
    protected static final String street1_NAME = "street1";
    /** Name of the field  street2 */
    protected static final String street2_NAME = "street2";
    /** Name of the field  jonasCMRUser_Address_username */
    protected static final String jonasCMRUser_Address_username_NAME = "jonasCMRUser_Address_username";

    /** Binder of the class */
    private PBinder binder;
    /** Class PName coder used */
    private PNameCoder classPNC;
    /** Generated Class metainfo */
    private org.objectweb.jorm.metainfo.api.Class moc;
    /** Associated mapper */
    private PMapper mapper;
    /** Field PNameCoder */
    public PNameCoder  jonasCMRUser_AddressPnc;
    /** PClassMappings of the subclasses, used to find the binder
     * of a decoded PName.
     */
    private PClassMapping[] subPCMs = null;
    /** Begin index of the FieldOperand array */
    private int beginIndex = 0;
    /** QueryTree */
    private QueryTree queryTree = null;
    /** queryFieldOperands */
    private FieldOperand[] fieldOperands = null;
    /** compositeFieldNames */
    private String[] compositeFieldNames = null;

    /** get the PNameCoder used for the jonasCMRUser_Address field
     * @return PNameCoder the associated PNameCoder
     **/
    public PNameCoder getJonasCMRUser_AddressPNameCoder() {
	// Stays null until setPNameCoder("jonasCMRUser_Address", ...) or configureRefFields stores a
	// coder; init dereferences it, so one of those calls must come first.
	return jonasCMRUser_AddressPnc;
    }

    /** set the PNameCoder used for a generic class reference field
     * @param pnc the new PNameCoder
     * Throw an UnsupportedOperationException if this class is not a gen class
     **/
    public void setPNameCoder(PNameCoder pnc) 
            throws PException, UnsupportedOperationException {
        // Throws on every call, whatever pnc is; this mapping only supports the named-field
        // overload.
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** set the PNameCoder used for the given class reference field
     * @param fieldName The field name
     * @param pnc the new PNameCoder
     * Throw an UnsupportedOperationException if the given field does not exist
     * or does not contain reference
     **/
    public void setPNameCoder(String fieldName, PNameCoder pnc) 
            throws PException, UnsupportedOperationException {
	// Only the exact name "jonasCMRUser_Address" is accepted, and calling equals on the constant
	// means a null fieldName falls to the exception instead of failing with NullPointerException.
	// The coder is cast to PNamingContext, so a coder that is not a naming context fails with
	// ClassCastException and the field keeps its old value.
	if (jonasCMRUser_Address_NAME.equals(fieldName))
          jonasCMRUser_AddressPnc = (PNamingContext) pnc;
	else
	    throw new UnsupportedOperationException("This class does'nt contain field reference: "+fieldName);
    }

    /** set the classMapping of a generic class reference field
     * @param mapping the new classMapping
     * Throw an UnsupportedOperationException if this class is not a gen class
     **/
    public void setGenClassMapping(PClassMapping mapping)
            throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** set the classMapping of a generic class reference field
     * @param fieldName The field name
     * @param mapping the new classMapping
     * Throw an UnsupportedOperationException if this class is not a gen class
     * or if the given field does not exist
     * or does not contain reference
     **/
    public void setGenClassMapping(String fieldName, PClassMapping mapping)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * Has no effect; getProjectName keeps returning the constant PROJECT_NAME whatever name is
     * passed here.
     */
    public void setProjectName(String name) {
    }

    /**
     * Initialize the fields
     * @param mapper The 'owner' of this mapping
     */
    public void init(PMappingCallback mapper, MetaObject mc) 
            throws PException {
	// Each debug log in this class first checks that logger is not null, because setLogger may
	// never have been called.
	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
	  logger.log(BasicLevel.DEBUG, "");
	}
        this.mapper = mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) mc;
        // setPType delegates to the binder, so setPBinder must have been called before init or
        // this line throws NullPointerException. SUPER_TYPES is empty, so the class PType is
        // created with no super types.
        setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

	// The reference field points at jorm.Olstore_user, which has no super types here; its coder
	// receives that PType so the names it decodes are typed as users.
	PType jonasCMRUser_AddressPType = this.mapper.getPTypeSpace().createPType("jorm.Olstore_user",new String[][] {});
        this.jonasCMRUser_AddressPnc.setPType(jonasCMRUser_AddressPType);

	try {
	  // A mapper that is not a PMapperRdb raises ClassCastException, which the catch below turns
	  // into a "Mapping initialization error" PException.
	  this.adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
	  if (this.adapter == null) 
	    throw new PException("No rdb adapter found on the mapper: "+this.mapper);

	  // The adapter is already set at this point, so the nested init skips its own adapter lookup
	  // and only declares the class, registers columns and marks the class as defined.
	  init(this.mapper.getPMappingStructuresManager());

        } catch (Exception e) {
	  // The exception type only chooses the message text; in both branches the original exception
	  // is kept as the cause.
	  if (e instanceof RdbAdapterException)
	    throw new PException(e,"Column type computing error: ");
	  else
	    throw new PException(e, "Mapping initialization error: ");
        }
        // The three query builders call the adapter, so they must run after the adapter is
        // assigned above. The extent builders keep an existing query, while the read query is
        // rebuilt on every init.
        computeReadQuery();
	try {
	  computeExtentQuery();
	} catch (ExpressionException ee) {
	  throw new PException(ee);
	}
	computePrefetchedExtentQuery();
    }


    /**
     * Declare the persistent capable class 'jorm.Olstore_address', register
     * its tables and columns in the specified structure manager and
     * mark the class as defined.
     * @param psm the mapping structures manager
     * @throws PException if the mapping structures cannot be registered.
     */
    public void init(PMappingStructuresManager psm) 
	throws PException {
        // The class is declared before any of its columns are added through the same manager.
        psm.declareClass(JORM_CLASS_NAME);
	try {
          // A manager that is not an RdbPMappingStructuresManager raises ClassCastException,
          // caught below. There only the message text is carried into the new PException, not the
          // original exception.
          RdbPMappingStructuresManager rdbPsm = (RdbPMappingStructuresManager) psm;
	  // When this overload is called on its own rather than from init(PMappingCallback,
	  // MetaObject), the mapper is taken from the structures manager, and the adapter is then
	  // looked up from that mapper.
	  if (this.mapper == null)
	    this.mapper = rdbPsm.getPMapper();

	  if (this.adapter == null) {
	    this.adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
	    if (this.adapter == null) 
	      throw new PException("No rdb adapter found on the mapper: "+this.mapper);
	  }


	  
	  // Registers the key column JPK_ with an OBJINT-based SQL type. The seven olstore_address
	  // columns are registered in the same order as the INSERT and UPDATE statements below list
	  // them.
	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "JPK_",
	   			  adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), 
	   					     true,
	   					     -1, -1),
	   			  true, true, true);

	  // The six string columns all use the same STRING-based SQL type and the same flags,
	  // differing only by column name.
	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "postalCode",
	   			  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), 
	   					     false,
	   					     -1, -1),
	   			  false, false, true);

	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "street2",
	   			  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), 
	   					     false,
	   					     -1, -1),
	   			  false, false, true);

	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "country",
	   			  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), 
	   					     false,
	   					     -1, -1),
	   			  false, false, true);

	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "street1",
	   			  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), 
	   					     false,
	   					     -1, -1),
	   			  false, false, true);

	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "province",
	   			  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), 
	   					     false,
	   					     -1, -1),
	   			  false, false, true);

	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_address",
	   			  "city",
	   			  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), 
	   					     false,
	   					     -1, -1),
	   			  false, false, true);
	  // The username column of olstore_user is registered under this class because the read query
	  // takes the reference value from that joined table. Its last flag is false, unlike every
	  // olstore_address column.
	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_user","username",
	  			adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),false,-1,-1),
	  			false, false, false);


	  // olstore_user.olstore_address_JPK_ is the join column that getJoinedTable matches against
	  // olstore_address.JPK_.
	  rdbPsm.addTableColumn(JORM_CLASS_NAME,"olstore_user",
	  			    "olstore_address_JPK_",
	  			    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), 
						       false,
						       -1, -1),
			   	    true, false, false);
	  // Records that this class depends on jorm.Olstore_user, the target of the reference field.
	  psm.addDependency(JORM_CLASS_NAME,"jorm.Olstore_user");
        } catch (Exception e) {
	  throw new PException("Error while registering mapping structures: "+e.getMessage());
        }
	// Called outside the try block, so a PException from classDefined reaches the caller as it is,
	// without the registration-error wrapping.
	classDefined(psm);
    }

    protected void classDefined() 
        throws PException {
      // Uses the mapper's own structures manager, so the mapper must already be set, either by
      // init or by init(PMappingStructuresManager).
      classDefined(mapper.getPMappingStructuresManager());
    }

    /**
     * Mark this class as defined in the mapping structures definition
     * @param psm the mapping structures manager
     * @throws PException this persistent class is not mapped or
     * mapping structures have not been declared.
     */
    public void classDefined(PMappingStructuresManager psm)
        throws PException {
	// A null manager is rejected here with a PException rather than failing later with
	// NullPointerException.
	if (psm == null) {
	  throw new PException("PMappingStructureManager is null: "+JORM_CLASS_NAME+
	                       " cannot be registered in a cluster.");
	}
        psm.classDefined(JORM_CLASS_NAME);
    }

    /** Get the PMapper of this PClassMapping instance
     * @return the PMapper of this PClassMapping.
     */
    public PMapper getPMapper() {
	return mapper;
    }

    /** Get the binder of this PClassMapping instance
     * @return the binder of this PClassMapping.
     */
    public PBinder getPBinder() {
	return binder;
    }

    /** Always throws an UnsupportedOperationException: this class is not
     * a gen class.
     */
    public PClassMapping getGenClassMapping() 
            throws UnsupportedOperationException {
          throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** Always throws an UnsupportedOperationException: this class does not
     * contain references to generic class.
     */
    public PClassMapping getGenClassMapping(String fieldName)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /** Get the PNameCoder of this PClassMapping instance
     * @return the PNameCoder of this PClassMapping.
     */
    public PNameCoder getClassPNameCoder() {
	return classPNC;
    }

    /** Always throws an UnsupportedOperationException: this class is not
     * a gen class.
     */
    public PNameCoder getPNameCoder() 
            throws UnsupportedOperationException {
            throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** Get the PNameCoder of the given reference field
     * @param fieldName The field name
     * @return the PNameCoder of the field.
     */
    public PNameCoder getPNameCoder(String fieldName)
            throws UnsupportedOperationException {
	// Returns the same coder that setPNameCoder or configureRefFields stored; it can still be null
	// if neither has run.
	if (jonasCMRUser_Address_NAME.equals(fieldName))
	    return jonasCMRUser_AddressPnc;
	throw new UnsupportedOperationException("This class does'nt contain field reference "+fieldName);
    }

    /** Get the name of the class handled by this PClassMapping instance
     * @return the name of the class handled by this PClassMapping instance
     */
    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * Check if a Name belongs to this mapper
     * @param n A String to compare with the name of this mapper
     * @return true if the string parameter starts with the mapper name,
     * false otherwise.
     */
    public boolean isConform(String n) {
        // Only a prefix is tested: "rdb" and "rdb.mysql" both give true, and so does "rdbx". A
        // null argument throws NullPointerException.
        return n.startsWith(MAPPER_NAME);
    }

    /**
     * Get the project name
     * @return the project name of this mapping
     */
    public String getProjectName() {
        return PROJECT_NAME;
    }

    /** Get the meta information of the class
     * @return the class metainfo
     */
    public MetaObject getMetaInfo() {
	return moc;
    }

    /**
     * Get the JORM_CLASS_NAMEs of the super classes
     * @return an array of String which contains the list of the super classes
     */
    public String[][] getSuperClassNames() {
        // Returns the shared static array itself, which is empty because this class has no super
        // types.
        return SUPER_TYPES;
    }

    /**
     * Set the binder
     * @param binder the binder
     */
    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }

    /** Set the PNameCoder of this PClassMapping instance
     * @param pnc  the PNameCoder of this PClassMapping.
     */
    public void setClassPNameCoder(PNameCoder pnc) throws PException {
	this.classPNC = pnc;
    }

    /**
     * Create a new <i>PBinding</i>
     * @return a new instance of a <code>PBinding</code>
     */
    public PBinding createPBinding()
	throws PException
    {
	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
	  logger.log(BasicLevel.DEBUG, "");
        }
        // Each call creates a new binding and ties it to this mapping through init before
        // returning it.
        PBinding binding = new Olstore_addressBinding();
        binding.init(this);
        return binding;
    }

    public Iterator getPNameIterator(Object connection) 
	            	throws PException {
	// Uses the default settings: no PNames are requested, no prefetch, and no transaction object.
	return getPNameIterator(connection,false,false,null);
    }

    public PNameIterator getPNameIterator(Object connection,
                                          boolean needPName,boolean prefetchRequested,
                                          Object transaction) 
	            	throws PException {

	Connection con = RdbConnectionWrapper.narrow2SQL(connection);
	java.sql.PreparedStatement ppStmt = null;

	  try {
	    String mapperName = this.mapper.getMapperName();
	    int pIndex = mapperName.indexOf(".");
	    if (pIndex != -1)
	      mapperName = mapperName.substring(0, pIndex);
            RdbMapping rm = (RdbMapping) mapper.getMetaInfoManager().
	                          getClass(getClassName()).getClassProject(getProjectName()).getMapping(mapperName);

	    RdbClassMapping rcm = (RdbClassMapping) rm.getClassMapping();
	    
	    String baseTableName = "";
	    int myIndex = 0;

	    String queryToUse;

	    // With prefetch requested, the query selects every aliased field so the iterator can fill
	    // the prefetch cache. Otherwise only JPK_ is selected and the iterator yields keys alone.
	    if (prefetchRequested) {
	      queryToUse = this.prefetchedExtentQuery;
	    } else {
	      queryToUse = this.extentQuery;
            }

	    int fetchSize;

	  // The same fixed fetch size is passed to the iterator on every call, whatever the extent
	  // holds.
	  fetchSize = 9;

            // The statement and its result set are not closed here on success. Ownership passes to
            // Olstore_addressResultIterator, which receives both.
            ppStmt = con.prepareStatement(queryToUse);

	    java.sql.ResultSet rs = ppStmt.executeQuery();    
	    return new Olstore_addressResultIterator(transaction, ppStmt, rs,binder,
	                                       prefetchRequested,needPName,logger,
					       fetchSize, this);
        } catch (java.sql.SQLException sqlE) {
    	    // Closes the statement only when the query failed. An error while closing is ignored
    	    // so that the original SQL error is the one reported.
    	    if (ppStmt != null) try { ppStmt.close(); } catch (java.sql.SQLException ignored) { }
    	    throw new PExceptionIO(sqlE, "SQL problem while computing the PName Iterator: class <Olstore_address>.");
    	  } catch (MedorException medE) {
    	    // Medor errors raised while building the iterator are wrapped as PExceptionIO with the
    	    // class name in the message.
    	    throw new PExceptionIO(medE, "Medor problem while initializing the PName Iterator: class <Olstore_address>.");
    	  }
    }

    public PClassMapping [] getSubPCMs() throws PException {
      // getPType delegates to the binder, so this needs setPBinder to have run. The null check
      // only covers a binder that has no PType.
      PType currentPType = this.getPType();
      if (currentPType == null) {
	  throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
      }
      PType[] subPTypes = currentPType.getSubTypes();
      // Returns null, not an empty array, when the class has no subtypes; getDecodedPName treats
      // null as "decode with my own binder".
      if ( subPTypes == null || subPTypes.length == 0 ) {
	return null;
      } else {
        // The cached array is rebuilt only when its length differs from the current subtype count,
        // so a change that keeps the count reuses the old lookups.
        if ((subPCMs == null) || (subPCMs.length != subPTypes.length)) {
	  subPCMs = new PClassMapping[subPTypes.length];
	  for (int i = 0; i<subPTypes.length; i++ ) {
	    subPCMs[i] = this.mapper.lookup(subPTypes[i].getJormName());
	  }
	} 
        return subPCMs;
      }
    }

    /** Check if the dsi given in parameter corresponds to this PClassMapping 
     * @param dsi the Data storage identifier.
     * @return true if the dsi correspond to this PClassMapping, false otherwise.
     * @throw PException Generic exception.
     */
    public boolean match(Object dsi, boolean subClassesIncluded) throws PException {
        // Returns false for every dsi, so getDecodedPName uses its own binder only when getSubPCMs
        // returns null and otherwise asks the subclass mappings.
        return false;
    }

    /**
     * Returns the given PName unchanged.
     */
    public synchronized PName resolve(Object resource, PName pname) throws PException {
	// Returns the given PName as is, without reading the resource.
	return pname;
    }

    public PName getDecodedPName(TupleCollection tc, PName aPName, 
            boolean subClassesIncluded) throws PException {
        PBinder decodedBinder = null;

  	// Check if I can handle this TupleCollection
        if (this.match(tc, subClassesIncluded) || getSubPCMs() == null)
	  decodedBinder = getPBinder();
	else
	  {
	    boolean found = false;
	    // The loop stops at the first sub mapping whose match returns true. decodedBinder is
	    // assigned on every pass, so when a match is found it holds that mapping's binder.
	    for (int i=0; i<subPCMs.length &&!found; i++) {
	      found = subPCMs[i].match(tc, subClassesIncluded);
	      decodedBinder = subPCMs[i].getPBinder();
	    }

	    // No sub mapping matched, so the name cannot be placed in any class and the method fails
	    // with the PName text in the message.
	    if (!found) {
              PException exc = 
              	new PException("Problem with Medor while resolving pname on the PCM "+
	      	    this.getClassName()+". No class found for the pname "+
	      	    aPName.toString()+".");

	      throw(exc);    
	    }
        }

	// Re-creates the name in the chosen binder by encoding it as an oint and decoding it again;
	// for example, a name encoding 42 becomes binder.decodeOint(42).
	return decodedBinder.decodeOint(aPName.encodeOint());
    }

    public void configureRefFields(ReferenceConfigurator cfg) 
            throws PException ,UnsupportedOperationException {
        // Looks the coder up by owning class, field name and target class, and replaces whatever
        // setPNameCoder stored earlier. The result is cast to PNamingContext.
        this.jonasCMRUser_AddressPnc = (PNamingContext) cfg.getPNameCoder("jorm.Olstore_address", "jonasCMRUser_Address", "jorm.Olstore_user");
    }

    public PType getPType() {
        // Delegates entirely to the binder, so it throws NullPointerException before setPBinder is
        // called.
        return binder.getPType();
    }

    public void setPType(PType type) {
        binder.setPType(type);
    }

    public void write(PBinding binding, Object resource, PAccessor pa)
      throws PException
    {
	Olstore_addressAccessor accessor = null;
	PAccessorGen genAccessor = null;
        if (pa == null) 
	  throw new PExceptionProtocol("Accessor must not be null");
	// The class-specific accessor is preferred. Any other PAccessorGen falls back to field access
	// by name, and every other accessor type is rejected.
	if (pa instanceof Olstore_addressAccessor)
	  accessor = (Olstore_addressAccessor) pa;
	else {
	  if (pa instanceof PAccessorGen)
	    genAccessor = (PAccessorGen)pa;
	  else
	    throw new PExceptionProtocol("Wrong type of accessor: "+pa);
	}

        byte bindingStatus = binding.getStatus();

        // Find next status
        // Compute the next status (on binding); 5 means the operation is not allowed
        byte nextStatePB = PStateGraph.nextStatePBinding(bindingStatus,(byte) 7);
        // Operation code 7 is used for write. A next state of 5 means the graph forbids writing
        // from the current status, and nothing is sent to the database.
        if( nextStatePB == 5 ) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + bindingStatus);
        }

        String sql = null;

	// The resource is narrowed to a JDBC Connection; all three helper methods run their statements
	// on it.
	Connection con = RdbConnectionWrapper.narrow2SQL(resource);
	try {
	    // Status 2 leads to a DELETE, status 3 to an INSERT and status 1 to an UPDATE. Any other
	    // allowed status sends no SQL but still moves the binding to nextStatePB.
	    if (bindingStatus == 2) {
	     if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
	       logger.log(BasicLevel.DEBUG, "Remove");
             }
	      // A non-null return means the statement did not affect exactly one row; the SQL text is
	      // put in the exception message. The PExceptionIO thrown here is caught by the catch
	      // below and wrapped a second time.
	      sql = deleteolstore_address6Table(con,resource,genAccessor,accessor,binding.getPName());
	    if (sql != null) 
	      throw new PExceptionIO("Risk to loose modifications to class [Olstore_address]: problematic SQL query -> {"+sql+"}"); 
	    }
	    else {
	      if (bindingStatus == 3) {
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
		  logger.log(BasicLevel.DEBUG, "Insert");
                }
		sql = insertolstore_address6Table(con,resource,genAccessor,accessor,binding.getPName());
		if (sql != null) throw new PExceptionIO("Risk to loose modifications to class [Olstore_address]: problematic SQL query -> {"+sql+"}"); 
	      }
	    else {
	      if (bindingStatus == 1) {
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
		  logger.log(BasicLevel.DEBUG, "Update");
                }
		sql = updateolstore_address6Table(con,resource,genAccessor,accessor,binding.getPName());
		if (sql != null) throw new PExceptionIO("Risk to loose modifications to class [Olstore_address]: problematic SQL query -> {"+sql+"}"); 
	      }
	    }
          }
          } catch (Exception e) {
	    // Every failure, including the PExceptionIO thrown inside the try, is wrapped here. The
	    // binding status is then left unchanged, because setStatus is only reached on success.
	    throw new PExceptionIO(e, "Problem while writing the DSI");
	  }
	  ((PBindingCtrl) binding).setStatus(nextStatePB);
    }

    public void read(PBinding binding, Object resource, PAccessor pa) 
                          throws PException {
      // A plain read never adds the row lock.
      read(binding,resource,pa,false);
    }
    public void read(PBinding binding, Object resource, PAccessor pa,
		     boolean loadForUpdate) 
        throws PException {
	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
	  logger.log(BasicLevel.DEBUG, "Read");
        }
	// The status is taken before any work, and the new status is only stored after the row has
	// been read and closed without error.
	byte s = binding.getStatus();
	Olstore_addressAccessor accessor = null;
	PAccessorGen genAccessor = null;
        if (pa == null) 
	  throw new PExceptionProtocol("Accessor must not be null");
	if (pa instanceof Olstore_addressAccessor)
	  accessor = (Olstore_addressAccessor) pa;
	else {
	  if (pa instanceof PAccessorGen)
	    genAccessor = (PAccessorGen)pa;
	  else
	    throw new PExceptionProtocol("Wrong type of accessor: "+pa);
	}

        // Compute the next status (on binding)
        byte newStatus = PStateGraph.nextStatePBinding(s,(byte) 6);
        // Operation code 6 is used for read. A next state of 5 means reading is not allowed from
        // status s and no SQL runs.
        if( newStatus == 5 ) 
	  throw new PExceptionProtocol("Unauthorized READ operation, status=" + s);

	PName toRead = binding.getPName();

        // Retrieve values of the DSI and pass it to the accessor

	Connection con = RdbConnectionWrapper.narrow2SQL(resource);
	PreparedStatement pstmt = null;
	ResultSet jdbcrs = null;
	PException pex = null;

	try {
          // For a locking read the clause is appended to the built query, so "... WHERE
          // olstore_address.JPK_ = ?" becomes "... WHERE olstore_address.JPK_ = ? FOR UPDATE".
          String readQueryToUse = readQuery;
	  if (loadForUpdate) {
	    readQueryToUse = readQueryToUse + " FOR UPDATE";
          }
	  pstmt = con.prepareStatement(readQueryToUse);
	  // The single placeholder is bound to the binding's PName encoded as an oint, which is
	  // compared with JPK_.
	  adapter.setOint(pstmt, 1, toRead.encodeOint());
		
	  jdbcrs = pstmt.executeQuery();
		
	  // Only the first row is used. With no row a PExceptionNoDSI is thrown, caught below as a
	  // PException, and rethrown after the statement is closed.
	  if (jdbcrs.next()) {
	      

	  if (accessor != null) {
	    // Result columns follow the select order of readQuery: 1 JPK_, 2 city, 3 country, 4
	    // postalCode, 5 province, 6 street1, 7 street2, 8 olstore_user.username.
	    accessor.paSetJONASAUTOPKFIELD(adapter.getOint(jdbcrs,1,null));
	    accessor.paSetCity( adapter.getString(jdbcrs,2,null));
	    accessor.paSetCountry( adapter.getString(jdbcrs,3,null));
	    accessor.paSetPostalCode( adapter.getString(jdbcrs,4,null));
	    accessor.paSetProvince( adapter.getString(jdbcrs,5,null));
	    accessor.paSetStreet1( adapter.getString(jdbcrs,6,null));
	    accessor.paSetStreet2( adapter.getString(jdbcrs,7,null));
	    java.lang.String jonasCMRUser_Address_username_Temp = adapter.getString(jdbcrs,8,null);
	    PName jonasCMRUser_Address_Temp = null;
	    // wasNull refers to the last column read, column 8, so this must stay directly after
	    // reading the username. A SQL NULL is passed to the coder as decodeString(null), and a
	    // value such as "u1" as decodeString("u1").
	    if (jdbcrs.wasNull())
	      jonasCMRUser_Address_Temp = jonasCMRUser_AddressPnc.decodeString(null);
	    else
	      jonasCMRUser_Address_Temp = jonasCMRUser_AddressPnc.decodeString( jonasCMRUser_Address_username_Temp);
	    accessor.paSetJonasCMRUser_Address(jonasCMRUser_Address_Temp,resource);
	  } else 
	    if (genAccessor != null) {
	  // Same column positions as the specific-accessor branch; fields are set by their name
	  // constants instead of typed setters.
	  genAccessor.paSetOintField(JONASAUTOPKFIELD_NAME, adapter.getOint(jdbcrs,1,null));
	  genAccessor.paSetStringField(city_NAME, adapter.getString(jdbcrs,2,null));
	  genAccessor.paSetStringField(country_NAME, adapter.getString(jdbcrs,3,null));
	  genAccessor.paSetStringField(postalCode_NAME, adapter.getString(jdbcrs,4,null));
	  genAccessor.paSetStringField(province_NAME, adapter.getString(jdbcrs,5,null));
	  genAccessor.paSetStringField(street1_NAME, adapter.getString(jdbcrs,6,null));
	  genAccessor.paSetStringField(street2_NAME, adapter.getString(jdbcrs,7,null));
	    java.lang.String jonasCMRUser_Address_username_Temp = adapter.getString(jdbcrs,8,null);
	    PName jonasCMRUser_Address_Temp = null;
	    // The reference is decoded the same way as in the branch above, with the NULL check made
	    // right after column 8 is read.
	    if (jdbcrs.wasNull())
	      jonasCMRUser_Address_Temp = jonasCMRUser_AddressPnc.decodeString(null);
	    else
	      jonasCMRUser_Address_Temp = jonasCMRUser_AddressPnc.decodeString( jonasCMRUser_Address_username_Temp);
	    genAccessor.paSetRefField(jonasCMRUser_Address_NAME,jonasCMRUser_Address_Temp,resource);
	    }
	  
	} else
	  throw new PExceptionNoDSI("No entry matching with the following identifier: "+toRead+", query="+readQueryToUse);

	} catch (PException pe) {
	  // Failures are stored instead of thrown, so the result set and statement are closed before
	  // the exception leaves the method.
	  pex = pe;
	} catch (Exception e) {
	  pex = new PExceptionIO(e, "Problem while reading the DSI.");
	} finally { 
	  try {
            if (jdbcrs != null) {
	      jdbcrs.close();
	      jdbcrs = null;
            }
            if (pstmt != null) {
	      pstmt.close();
	      pstmt = null;
            }
	  } catch (SQLException sqle) {
	    // A closing error is reported only when nothing failed earlier, so an earlier read error
	    // is never hidden by it.
	    if (pex == null)
	      pex = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");  
	  }
	  // Throwing here skips the status update below, so a failed read leaves the binding status
	  // unchanged.
	  if (pex != null) {
	    throw pex;
	  }
	}

	((PBindingCtrl) binding).setStatus(newStatus);
    }

    public void read(PBinding binding, Object resource, 
		     PAccessor pa, Object aTuple) 
        throws PException {
	// Tuple-based read without a row lock.
	read(binding,resource,pa,aTuple,false);
    }

    public void read(PBinding binding, Object resource, 
		     PAccessor pa, Object aTuple,boolean loadForUpdate) 
        throws PException {
	PrefetchCache pc = getPMapper().getPrefetchCache();
	// Falls back to the SQL read when no prefetch cache exists, no tuple context is given, or a
	// lock is wanted, since only the SQL path appends FOR UPDATE.
	if (pc == null || aTuple == null || loadForUpdate) {
            read(binding, resource, pa,loadForUpdate);
        } else {
	  PName toRead = binding.getPName();
	  try {
	    // A null tuple is a cache miss for this PName; the SQL read then does the whole job,
	    // including its own status check.
	    Tuple tp = pc.getPrefetchTuple(toRead, this,aTuple);

	    if (tp == null) {
              read(binding,resource,pa,loadForUpdate);
              return;
            }

	    Olstore_addressAccessor accessor = null;
	    PAccessorGen genAccessor = null;
	    if (pa == null) 
	      throw new PExceptionProtocol("Accessor must not be null");
	    if (pa instanceof Olstore_addressAccessor)
	      accessor = (Olstore_addressAccessor) pa;
	    else {
	      if (pa instanceof PAccessorGen)
		genAccessor = (PAccessorGen)pa;
	      else
		throw new PExceptionProtocol("Wrong type of accessor: "+pa);
	    }

	    byte s = binding.getStatus();

	    // Compute the next status (on binding)
	    byte newStatus = PStateGraph.nextStatePBinding(s,(byte) 6);
	    // The status check runs only after a cached tuple was found. On a miss the fallback read
	    // makes the same check itself.
	    if( newStatus == 5 ) 
	      throw new PExceptionProtocol("Unauthorized READ operation, status=" + s);

	    // Retrieve values of the DSI and pass it to the accessor
	    if (accessor != null) {
	      // Tuple positions follow getPrefetchSelectCols: 1 JPK_, 2 city, 3 country, 4 postalCode,
	      // 5 province, 6 street1, 7 street2, 8 username. Position 1 is read as an OBJINT Integer.
	      accessor.paSetJONASAUTOPKFIELD((Integer)TupleAdapter.getObject(tp,1,PTypeSpace.OBJINT));
	      accessor.paSetCity(tp.getString(2));
	      accessor.paSetCountry(tp.getString(3));
	      String jonasCMRUser_Address_username_Temp = tp.getString(8);
	      // An undefined username gives the coder's getNull() name. The SQL path instead calls
	      // decodeString(null) for a NULL column.
	      if (tp.isDefined(8)) {
	        accessor.paSetJonasCMRUser_Address(jonasCMRUser_AddressPnc.decodeString(jonasCMRUser_Address_username_Temp),resource);
	      } else 
	        accessor.paSetJonasCMRUser_Address(jonasCMRUser_AddressPnc.getNull(),resource);
	      accessor.paSetPostalCode(tp.getString(4));
	      accessor.paSetProvince(tp.getString(5));
	      accessor.paSetStreet1(tp.getString(6));
	      accessor.paSetStreet2(tp.getString(7));
	    } else if (genAccessor != null) {

	      genAccessor.paSetOintField(JONASAUTOPKFIELD_NAME,(Integer)TupleAdapter.getObject(tp,1,PTypeSpace.OBJINT));
	      genAccessor.paSetStringField(city_NAME,tp.getString(2));
	      genAccessor.paSetStringField(country_NAME,tp.getString(3));
	      String jonasCMRUser_Address_username_Temp = tp.getString(8);
	      // Same handling of position 8 as the specific-accessor branch, with the reference set
	      // through paSetRefField by field name.
	      if (tp.isDefined(8)) {
	        genAccessor.paSetRefField(jonasCMRUser_Address_NAME,jonasCMRUser_AddressPnc.decodeString(jonasCMRUser_Address_username_Temp),resource);
	      } else 
	        genAccessor.paSetRefField(jonasCMRUser_Address_NAME,jonasCMRUser_AddressPnc.getNull(),resource);
	      genAccessor.paSetStringField(postalCode_NAME,tp.getString(4));
	      genAccessor.paSetStringField(province_NAME,tp.getString(5));
	      genAccessor.paSetStringField(street1_NAME,tp.getString(6));
	      genAccessor.paSetStringField(street2_NAME,tp.getString(7));
	    }
	    ((PBindingCtrl) binding).setStatus(newStatus);
          } catch (MedorException medE) {
	    // Medor failures while reading the cached tuple are wrapped as a protocol exception; the
	    // binding status is not changed then.
	    throw new PExceptionProtocol(medE, "Problem while trying to prefetch data from Medor");
	  }
        }
    }


    public boolean exist(PBinding binding, Object resource) 
        throws PException {
	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
	  logger.log(BasicLevel.DEBUG, "Exist");
        }
	byte s = binding.getStatus();

        byte newStatus = PStateGraph.nextStatePBinding(s,(byte) 5);
        // Operation code 5 is used for exist. Unlike read, the new status is stored before the
        // query runs, so it stays changed even if the query fails.
        if( newStatus == 5 ) 
	  throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + s);

	((PBindingCtrl) binding).setStatus(newStatus);
	PName toRead = binding.getPName();
        boolean success = false;

	Connection con = RdbConnectionWrapper.narrow2SQL(resource);
	PreparedStatement pstmt = null;
	ResultSet jdbcrs = null;
	PExceptionIO pex = null;

	try {
	  // Queries olstore_address alone, without the olstore_user join, and only selects the key
	  // column.
	  pstmt = con.prepareStatement("SELECT olstore_address.JPK_ FROM olstore_address WHERE olstore_address.JPK_ = ?");
	  adapter.setOint(pstmt, 1, toRead.encodeOint());
		
	  jdbcrs = pstmt.executeQuery()  ;
		
	  // true when at least one row has that key, false when none does.
	  success = jdbcrs.next();

	} catch (SQLException sqle) {
	  // Only SQL errors are caught here; the failure is kept so that cleanup runs before it is
	  // thrown.
	  pex = new PExceptionIO(sqle, "SQL problem while testing the existence of a DSI.");
	} finally { 
	  try {
            if (jdbcrs != null) {
	      jdbcrs.close();
	      jdbcrs = null;
            }
            if (pstmt != null) {
	      pstmt.close();
	      pstmt = null;
            }
	  } catch (SQLException sqle) {
	    // As in read, a close error replaces nothing and is only reported when the query itself
	    // succeeded.
	    if (pex == null)
	      pex = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");  
	  }
	  if (pex != null) {
	    throw pex;	
	  }
	}

        return success;
    }

	/**
	 * Maps a referencing class mapping to its int[] of indexes; a second addAssociation for the
	 * same mapping replaces the earlier array.
	 */
	private HashMap associationTable = new HashMap();

	public HashMap getAssociationTable() {
		return associationTable;
	}

	public void addAssociation(PClassMapping referencingClass, int [] indexes) {
		associationTable.put(referencingClass,indexes);
	}
	
    public int[] getIndexesTable(PClassMapping refClassMapping) {
        // Returns null for a mapping that was never registered through addAssociation.
        return (int[])associationTable.get(refClassMapping);
    }

    /**
     * Returns null when the UPDATE changed exactly one row and returns the SQL text otherwise, for
     * example when 0 rows matched because the row is gone. write turns that text into an
     * exception.
     */
    private String updateolstore_address6Table(Connection con,
						   Object resource,PAccessorGen genAccessor,
						   Olstore_addressAccessor accessor,
						   PName pn)
	                          throws PException,SQLException,IOException,RdbAdapterException {
	PreparedStatement pstmt = null;
	String sql = null;
	try {
	  if (accessor != null) {
	    // Parameter indexes follow the SET order, not the read order: 1 JPK_, 2 postalCode, 3
	    // street2, 4 country, 5 street1, 6 province, 7 city, and 8 the WHERE key.
	    sql = "UPDATE olstore_address SET JPK_ = ?, postalCode = ?, street2 = ?, country = ?, street1 = ?, province = ?, city = ? WHERE JPK_ = ?";
	    pstmt = con.prepareStatement("UPDATE olstore_address SET JPK_ = ?, postalCode = ?, street2 = ?, country = ?, street1 = ?, province = ?, city = ? WHERE JPK_ = ?");
	    java.lang.Integer jonasAutoPkField_Temp = accessor.paGetJONASAUTOPKFIELD();
	    // A null value is bound with setNull and the SQL type code the adapter gives for that
	    // field type; a non-null value uses the typed setter.
	    if (jonasAutoPkField_Temp == null) {
	      adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
	    } else {
	      adapter.setOint(pstmt,1,jonasAutoPkField_Temp);
	    }

	    java.lang.String postalCode_Temp = accessor.paGetPostalCode();
	    if (postalCode_Temp == null) {
	      adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,2,postalCode_Temp);
	    }

	    java.lang.String street2_Temp = accessor.paGetStreet2();
	    if (street2_Temp == null) {
	      adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,3,street2_Temp);
	    }

	    java.lang.String country_Temp = accessor.paGetCountry();
	    if (country_Temp == null) {
	      adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,4,country_Temp);
	    }

	    java.lang.String street1_Temp = accessor.paGetStreet1();
	    if (street1_Temp == null) {
	      adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,5,street1_Temp);
	    }

	    java.lang.String province_Temp = accessor.paGetProvince();
	    if (province_Temp == null) {
	      adapter.setNull(pstmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,6,province_Temp);
	    }

	    java.lang.String city_Temp = accessor.paGetCity();
	    if (city_Temp == null) {
	      adapter.setNull(pstmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,7,city_Temp);
	    }

	    // The WHERE key is read again from the same accessor field, so the row is found by the key
	    // value that parameter 1 also writes.
	    java.lang.Integer jonasAutoPkField_Temp2 = accessor.paGetJONASAUTOPKFIELD();
	    if (jonasAutoPkField_Temp2 == null) {
	      adapter.setNull(pstmt,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
	    } else {
	      adapter.setOint(pstmt,8,jonasAutoPkField_Temp2);
	    }

	  } else {
	    if (genAccessor != null) {
	      sql = "UPDATE olstore_address SET JPK_ = ?, postalCode = ?, street2 = ?, country = ?, street1 = ?, province = ?, city = ? WHERE JPK_ = ?";
	      pstmt = con.prepareStatement("UPDATE olstore_address SET JPK_ = ?, postalCode = ?, street2 = ?, country = ?, street1 = ?, province = ?, city = ? WHERE JPK_ = ?");
	      // The generic branch binds the same eight parameters in the same order, reading each
	      // field by its name constant.
	      java.lang.Integer jonasAutoPkField_Temp = genAccessor.paGetOintField(JONASAUTOPKFIELD_NAME);
	      if (jonasAutoPkField_Temp == null) {
	        adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
	      } else {
	        adapter.setOint(pstmt,1,jonasAutoPkField_Temp);
	      }

	      java.lang.String postalCode_Temp = genAccessor.paGetStringField(postalCode_NAME);
	      if (postalCode_Temp == null) {
	        adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,2,postalCode_Temp);
	      }

	      java.lang.String street2_Temp = genAccessor.paGetStringField(street2_NAME);
	      if (street2_Temp == null) {
	        adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,3,street2_Temp);
	      }

	      java.lang.String country_Temp = genAccessor.paGetStringField(country_NAME);
	      if (country_Temp == null) {
	        adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,4,country_Temp);
	      }

	      java.lang.String street1_Temp = genAccessor.paGetStringField(street1_NAME);
	      if (street1_Temp == null) {
	        adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,5,street1_Temp);
	      }

	      java.lang.String province_Temp = genAccessor.paGetStringField(province_NAME);
	      if (province_Temp == null) {
	        adapter.setNull(pstmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,6,province_Temp);
	      }

	      java.lang.String city_Temp = genAccessor.paGetStringField(city_NAME);
	      if (city_Temp == null) {
	        adapter.setNull(pstmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,7,city_Temp);
	      }

	      java.lang.Integer jonasAutoPkField_Temp2 = genAccessor.paGetOintField(JONASAUTOPKFIELD_NAME);
	      if (jonasAutoPkField_Temp2 == null) {
	        adapter.setNull(pstmt,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
	      } else {
	        adapter.setOint(pstmt,8,jonasAutoPkField_Temp2);
	      }

	    } 
	  } 
		
	  // executeUpdate returning 1 clears sql, so the caller sees null; a count of 0 or 2 keeps the
	  // SQL text as the failure signal.
	  if ( pstmt.executeUpdate() == 1 ) {
	    sql = null;
	  }
	} finally {
	  // The statement is closed in finally, so it is released whether the update succeeded,
	  // returned a count other than 1, or threw.
	  if (pstmt != null) { 
	    pstmt.close();
	    pstmt = null;
	  } 
	}

	return sql;
    }

    /**
     * Returns null when exactly one row was inserted and the SQL text otherwise. Only
     * olstore_address columns are written; the username reference held in olstore_user is not set
     * by this method.
     */
    private String insertolstore_address6Table(Connection con,
						   Object resource,PAccessorGen genAccessor,
						   Olstore_addressAccessor accessor,
						   PName pn) 
	                          throws PException,SQLException,IOException,RdbAdapterException {
	PreparedStatement pstmt = null;
	String sql = null;
	try {
	  if (accessor != null) {
	    // Seven parameters in column order: 1 JPK_, 2 postalCode, 3 street2, 4 country, 5 street1,
	    // 6 province, 7 city. The key is taken from the accessor, not from pn.
	    sql = "INSERT INTO olstore_address (JPK_, postalCode, street2, country, street1, province, city) VALUES (?, ?, ?, ?, ?, ?, ?)";
	    pstmt = con.prepareStatement("INSERT INTO olstore_address (JPK_, postalCode, street2, country, street1, province, city) VALUES (?, ?, ?, ?, ?, ?, ?)");
	    java.lang.Integer jonasAutoPkField_Temp = accessor.paGetJONASAUTOPKFIELD();
	    if (jonasAutoPkField_Temp == null) {
	      adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
	    } else {
	      adapter.setOint(pstmt,1,jonasAutoPkField_Temp);
	    }

	    java.lang.String postalCode_Temp = accessor.paGetPostalCode();
	    if (postalCode_Temp == null) {
	      adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,2,postalCode_Temp);
	    }

	    java.lang.String street2_Temp = accessor.paGetStreet2();
	    if (street2_Temp == null) {
	      adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,3,street2_Temp);
	    }

	    java.lang.String country_Temp = accessor.paGetCountry();
	    if (country_Temp == null) {
	      adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,4,country_Temp);
	    }

	    java.lang.String street1_Temp = accessor.paGetStreet1();
	    if (street1_Temp == null) {
	      adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,5,street1_Temp);
	    }

	    java.lang.String province_Temp = accessor.paGetProvince();
	    if (province_Temp == null) {
	      adapter.setNull(pstmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,6,province_Temp);
	    }

	    java.lang.String city_Temp = accessor.paGetCity();
	    if (city_Temp == null) {
	      adapter.setNull(pstmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	    } else {
	      adapter.setString(pstmt,7,city_Temp);
	    }

	  } else {
	    if (genAccessor != null) {
	      sql = "INSERT INTO olstore_address (JPK_, postalCode, street2, country, street1, province, city) VALUES (?, ?, ?, ?, ?, ?, ?)";
	      pstmt = con.prepareStatement("INSERT INTO olstore_address (JPK_, postalCode, street2, country, street1, province, city) VALUES (?, ?, ?, ?, ?, ?, ?)");
	      // The generic branch binds the same seven parameters in the same order, reading each
	      // field by its name constant.
	      java.lang.Integer jonasAutoPkField_Temp = genAccessor.paGetOintField(JONASAUTOPKFIELD_NAME);
	      if (jonasAutoPkField_Temp == null) {
	        adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
	      } else {
	        adapter.setOint(pstmt,1,jonasAutoPkField_Temp);
	      }

	      java.lang.String postalCode_Temp = genAccessor.paGetStringField(postalCode_NAME);
	      if (postalCode_Temp == null) {
	        adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,2,postalCode_Temp);
	      }

	      java.lang.String street2_Temp = genAccessor.paGetStringField(street2_NAME);
	      if (street2_Temp == null) {
	        adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,3,street2_Temp);
	      }

	      java.lang.String country_Temp = genAccessor.paGetStringField(country_NAME);
	      if (country_Temp == null) {
	        adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,4,country_Temp);
	      }

	      java.lang.String street1_Temp = genAccessor.paGetStringField(street1_NAME);
	      if (street1_Temp == null) {
	        adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,5,street1_Temp);
	      }

	      java.lang.String province_Temp = genAccessor.paGetStringField(province_NAME);
	      if (province_Temp == null) {
	        adapter.setNull(pstmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,6,province_Temp);
	      }

	      java.lang.String city_Temp = genAccessor.paGetStringField(city_NAME);
	      if (city_Temp == null) {
	        adapter.setNull(pstmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	      } else {
	        adapter.setString(pstmt,7,city_Temp);
	      }

	    } 
	  } 
		
	  // An insert that reports one row clears sql. Any other count returns the statement text so
	  // that write raises PExceptionIO.
	  if ( pstmt.executeUpdate() == 1 ) {
	    sql = null;
	  }
	} finally {
	  // Released in finally on every path, including SQL errors thrown by executeUpdate.
	  if (pstmt != null) { 
	    pstmt.close();
	    pstmt = null;	    
	  } 
	}

	return sql;
    }

    private String deleteolstore_address6Table(Connection con,
						   Object resource,
                                                   PAccessorGen genAccessor,
                                                   Olstore_addressAccessor accessor,
						   PName pn)
	                          throws PException,SQLException,RdbAdapterException {
	PreparedStatement pstmt = null;
	String sql = null;

	try {
	  // The row is found by the key held in the accessor, not by the pn parameter.
	  sql = "DELETE FROM olstore_address WHERE JPK_ = ?";
	  pstmt = con.prepareStatement("DELETE FROM olstore_address WHERE JPK_ = ?");
	  // When the specific accessor is null the generic one is read. write always supplies one of
	  // the two, since it rejects other accessor types.
	  java.lang.Integer jonasAutoPkField_Temp = (accessor != null)
	      ? (java.lang.Integer) (accessor.paGetJONASAUTOPKFIELD())
	      : (java.lang.Integer) (genAccessor.paGetOintField(JONASAUTOPKFIELD_NAME));
	  if (jonasAutoPkField_Temp == null) {
	    adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
  	  } else {
	    adapter.setOint(pstmt,1,jonasAutoPkField_Temp);
	  }

	  // A delete affecting exactly one row returns null; deleting a row that is already gone
	  // leaves the SQL text as the result.
	  if ( pstmt.executeUpdate() == 1 )
	    sql = null;
	} finally {
	  if (pstmt != null) {
	    pstmt.close();
	    pstmt = null;
	  } 
	}

	return sql;
    }

    public PName decode(ResultSet jdbcrs, int firstColumn, Object con) 
	    throws IOException, SQLException, PException{
	    
	  // Reads the oint key at firstColumn of the current row and turns it into a PName with the
	  // class coder, so setClassPNameCoder must have been called first.
	  return classPNC.decodeOint(adapter.getOint(jdbcrs, firstColumn,null));
          
    }

    /**
     * Filled by computeReadQuery on every init; read binds its single key placeholder and may
     * append FOR UPDATE.
     */
    public String readQuery = null;
    /**
     * Built once by computePrefetchedExtentQuery and kept while non-null; used by getPNameIterator
     * when prefetch is requested.
     */
    public String prefetchedExtentQuery = null;
    /**
     * Built once by computeExtentQuery and kept while non-null; used by getPNameIterator for
     * key-only iteration.
     */
    public String extentQuery = null;

    /**
     * Set by either init method from the PMapperRdb; every SQL type, query string and parameter
     * binding in this class goes through it.
     */
    public RdbAdapter adapter;

   /**
    * Builds a new join description on each call: olstore_address as the root, with olstore_user as
    * a child joined on olstore_address.JPK_ = olstore_user.olstore_address_JPK_.
    */
   private JoinedTable getJoinedTable() {
    JoinedTable joinedTable;

    joinedTable = new JoinedTable("olstore_address");

    Object tabAlias = null;

    joinedTable.createChildren("olstore_user").addJoinColumn("JPK_","olstore_address_JPK_");
    return joinedTable;
   }

    // Return the set of select cols
    public String[] getPrefetchSelectCols() {
        // The order here fixes the tuple positions used by the prefetched read: 1 is JPK_ and 8 is
        // olstore_user.username.
        return new String[] {"olstore_address.JPK_","olstore_address.city","olstore_address.country","olstore_address.postalCode","olstore_address.province","olstore_address.street1","olstore_address.street2","olstore_user.username"};
    }

    public String getPrefetchWhereClause () {
	// No extra filter is applied when rows are prefetched for this class.
	return null;
    }
    
    public java.util.Properties getCNId2Column() {
            // Returns a new Properties on each call, holding a single entry that maps to the key
            // column olstore_address.JPK_.
            Properties cnId2Column = new Properties();
        cnId2Column.setProperty("","olstore_address.JPK_");
        return cnId2Column;
    }

    public List getPrefetchTables() {
        // The prefetch covers one joined table structure, the same one used by the read and extent
        // queries.
        return Collections.singletonList(getJoinedTable());

    }

    public void computeReadQuery() {
      // Selects the eight columns in the order read expects, over the olstore_address/olstore_user
      // join, with one key placeholder in the WHERE clause.
      readQuery = 
          adapter.getQuery("olstore_address.JPK_, olstore_address.city, olstore_address.country, olstore_address.postalCode, olstore_address.province, olstore_address.street1, olstore_address.street2, olstore_user.username",
    		     Collections.singletonList(getJoinedTable()),
		     "olstore_address.JPK_ = ?", false, false);
    }
    
    
    public void computeExtentQuery() throws ExpressionException {
      if (extentQuery == null) {
        // Selects only the key with no condition, so the iterator gets one JPK_ per row of the
        // joined tables.
        extentQuery = adapter.getQuery("olstore_address.JPK_",Collections.singletonList(getJoinedTable()),
	                                      null, false, false);
      }
    }

    
    public void computePrefetchedExtentQuery() {
      if (prefetchedExtentQuery == null) {
        // Each column is followed by an alias from the adapter, named after the field it fills.
        // JPK_ is selected twice, aliased JONASAUTOPKFIELD and pk0.
        prefetchedExtentQuery = adapter.getQuery("olstore_address.JPK_"+adapter.getColumnAliasExpr("JONASAUTOPKFIELD")+", olstore_address.city"+adapter.getColumnAliasExpr("city")+", olstore_address.country"+adapter.getColumnAliasExpr("country")+", olstore_address.postalCode"+adapter.getColumnAliasExpr("postalCode")+", olstore_address.province"+adapter.getColumnAliasExpr("province")+", olstore_address.street1"+adapter.getColumnAliasExpr("street1")+", olstore_address.street2"+adapter.getColumnAliasExpr("street2")+", olstore_user.username"+adapter.getColumnAliasExpr("jonasCMRUser_Address_username")+", olstore_address.JPK_"+adapter.getColumnAliasExpr("pk0"),
        Collections.singletonList(getJoinedTable()),
	                                      null, false, false);
	
      }
    }

    /**
     * May stay null; each debug call in this class checks for null before logging.
     */
    public Logger logger;
    public void setLogger(Logger logger) {
      this.logger = logger;
    }    
    public LoggerFactory loggerFactory;
    /**
     * Only stored and returned by getLoggerFactory; no method shown here builds loggers from it.
     */
    public void setLoggerFactory(LoggerFactory loggerFactory) {
      this.loggerFactory = loggerFactory;
    }
    public Logger getLogger() {
      return logger;
    }
    public LoggerFactory getLoggerFactory() {
      return loggerFactory;
    }
}
