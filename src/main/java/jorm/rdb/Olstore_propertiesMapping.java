/*
 * Maps the persistent class jorm.Olstore_properties onto the single table olstore_properties,
 * whose columns JPK_, name, olstore_item_itemId, olstore_type_name and value hold the identifier,
 * two strings and two references. Before init runs, a binder and both reference name coders must
 * be set. init then registers the columns and dependencies with the structures manager and builds
 * the read, extent and prefetched-extent SQL through the RDB adapter. Each persistent operation
 * checks the binding's status against the state graph. read fills an accessor from a keyed SELECT
 * or a prefetch tuple, write runs DELETE, INSERT or UPDATE depending on the current status, and
 * exist probes the key. read and write accept either the class-specific accessor or a generic
 * accessor addressed by field name.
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

import jorm.Olstore_propertiesAccessor;
import jorm.Olstore_propertiesBinding;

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
 * OLStore_propertiesMapping
 */
public class Olstore_propertiesMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM{

    /**
     * isConform accepts only mapper names that start with this prefix.
     */
    protected final static String MAPPER_NAME = "rdb";
    /**
     * Returned by getProjectName and used to pick the class project when getPNameIterator looks up
     * the mapping meta-information.
     */
    protected final static String PROJECT_NAME = "jonas";
    
    /**
     * Field names used when values go through a generic PAccessorGen instead of the class-specific
     * accessor.
     */
    protected final static String JONASAUTOPKFIELD_NAME = "JONASAUTOPKFIELD";
    /**
     * Reference field names. setPNameCoder(String, PNameCoder) and getPNameCoder(String) use them
     * to pick which of the two coders to set or return.
     */
    protected final static String jonasCMRItem_Property_NAME = "jonasCMRItem_Property";
    protected final static String jonasCMRType_Property_NAME = "jonasCMRType_Property";
    protected final static String name_NAME = "name";
    protected final static String value_NAME = "value";
    
    protected final static String jonasCMRItem_Property_itemId_NAME = "jonasCMRItem_Property_itemId";
    protected final static String jonasCMRType_Property_name_NAME = "jonasCMRType_Property_name";

    /**
     * Empty, so the PType created in init has no super types and getSuperClassNames returns an
     * empty array.
     */
    private final static String [][] SUPER_TYPES = { };
    /**
     * JORM name under which the class is declared, registered, typed and reported in error
     * messages.
     */
    protected final static String JORM_CLASS_NAME = "jorm.Olstore_properties";            
    
    /**
     * Besides naming, the binder holds this mapping's PType: getPType and setPType delegate to it,
     * so it must be set before init.
     */
    private PBinder binder;
    /**
     * Coder that decode uses to turn a key column read from a result set into a PName.
     */
    private PNameCoder classPNC;
    /**
     * Meta-information cast from the MetaObject passed to init. It stays null until init runs.
     */
    private org.objectweb.jorm.metainfo.api.Class moc;
    /**
     * Set by init from its callback, or by init(PMappingStructuresManager) from the manager when
     * still null.
     */
    private PMapper mapper;

    /**
     * Coder for the item reference. Its names are encoded as Oint values stored in
     * olstore_item_itemId. It must be set before init, which gives it a PType.
     */
    public PNameCoder jonasCMRItem_PropertyPnc;
    /**
     * Coder for the type reference. Its names are encoded as strings stored in olstore_type_name.
     * Like the item coder, it must exist before init.
     */
    public PNameCoder jonasCMRType_PropertyPnc;

	//cache
	private PClassMapping[] subPCMs = null;
	private int beginIndex=0;
	private QueryTree queryTree = null;
	private FieldOperand[] fieldOperands = null;
	private String[] compositeFieldNames = null;

    //////////////////////////////////////////////////////////////////
    //                      PClassMapping                           //
    //////////////////////////////////////////////////////////////////

    public PNameCoder getJonasCMRItem_PropertyPNameCoder() {
        return jonasCMRItem_PropertyPnc;
    }
    
    /**
     * Returns null until configureRefFields or setPNameCoder(String, PNameCoder) has stored a
     * coder.
     */
    public PNameCoder getJonasCMRType_PropertyPNameCoder() {
        return jonasCMRType_PropertyPnc;
    }
    /**
     * @see org.objectweb.jorm.api.PClassMappingCtrl#setPNameCoder(PNameCoder)
     */
    public void setPNameCoder(PNameCoder pnc) 
        throws PException, UnsupportedOperationException  {
        // Always throws, because this class keeps one coder per reference field and no single
        // coder.
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    
    /**
     * @see org.objectweb.jorm.api.PClassMappingCtrl#setPNameCoder(String, PNameCoder)
     */
    public void setPNameCoder(String from, PNameCoder pnc) 
      throws PException, UnsupportedOperationException { 
       // The field name is compared exactly. Any other name, including null, falls through to the
       // exception.
       if (jonasCMRItem_Property_NAME.equals(from)) {
          // The cast means a coder that is not a PNamingContext fails with ClassCastException
          // instead of being stored.
          this.jonasCMRItem_PropertyPnc = (PNamingContext)pnc;
       } else if (jonasCMRType_Property_NAME.equals(from)) {
          this.jonasCMRType_PropertyPnc = (PNamingContext)pnc;
       } else {
          throw new UnsupportedOperationException("This class does'nt contain field reference: " + from);
       }
    }

    /**
     * This class is not a gen class
     */
    public void setGenClassMapping(PClassMapping pcm) 
        throws UnsupportedOperationException  {
        // Always throws: the two-argument form also rejects every field, so no generic class
        // mapping is ever stored.
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * This class does not contain references to generic class
     */
    public void setGenClassMapping(String fieldName, PClassMapping pcm) 
        throws UnsupportedOperationException  {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }
        
    /**
     * Does nothing.
     * The name of the jonas_ejb project is not set on these classes
     */
    public void setProjectName(String projectName) { }

    /**
     * @see org.objectweb.jorm.api.PClassMappingCtrl#init(PMappingCallback, MetaObject)
     */
    public void init(PMappingCallback owner, MetaObject moc) 
        throws PException {
        // Every debug log in this class first checks for a null logger, so logging is optional.
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
            logger.log(BasicLevel.DEBUG, ""); 
        }
        // Assigned first because the PType space, the adapter and the structures manager are all
        // reached through the mapper.
        mapper = owner;
        this.moc = (org.objectweb.jorm.metainfo.api.Class)moc;
        // Goes through setPType into the binder, so a missing binder fails here with a
        // NullPointerException.
        setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,SUPER_TYPES));
        // proxy and field type
		String[][] superClassNames = new String[0][];
        // Gives each reference coder the PType of its target class. Both coders must already be
        // set, or these calls fail before any table is registered.
        PType typePType = mapper.getPTypeSpace().createPType("jorm.Olstore_type", superClassNames);
        jonasCMRType_PropertyPnc.setPType(typePType);
        
		superClassNames = new String[0][];
        PType itemPType = mapper.getPTypeSpace().createPType("jorm.Olstore_item", superClassNames);
        jonasCMRItem_PropertyPnc.setPType(itemPType);


		
        // datamodel
        try {
            // The mapper is cast to PMapperRdb. A mapper of another kind raises
            // ClassCastException, which the catch below wraps.
            adapter = ((PMapperRdb)mapper).getRdbAdapter();
            if (adapter == null) {
              throw new PException("No rdb adapter found on the mapper: "+mapper);
            } 
            // Registers the columns and dependencies. Because the adapter is already set, that
            // method does not look it up again.
            init(mapper.getPMappingStructuresManager());
        } catch (Exception e) {
            // Every exception from the try, including the PException for a missing adapter, is
            // wrapped. Only RdbAdapterException gets the column-type message.
            if (e instanceof RdbAdapterException)
              throw new PException(e, "Column type computing error: ");
            throw new PException(e, "Mapping initialization error: ");
        }

        // The three query builders run last because each needs the adapter set above.
        computeReadQuery();
        try {
          // Only the extent query builder declares ExpressionException, so only it needs the wrap
          // into PException.
          computeExtentQuery();
        } catch (ExpressionException e) {
          throw new PException(e);
        }
        computePrefetchedExtentQuery();
    }
       
    /**
     * Registers the table columns and dependencies of this class.
     */
    public void init(PMappingStructuresManager structureManager)
     		throws PException {
         // Declares the class before any column is added, and classDefined closes the registration
         // at the end.
         structureManager.declareClass(JORM_CLASS_NAME);
         try {
             RdbPMappingStructuresManager manager = (RdbPMappingStructuresManager) structureManager;
             // Lets this method run on its own, before or without init, by taking the mapper and
             // adapter from the manager.
             if (mapper == null)
               mapper = manager.getPMapper();
             if (adapter == null) {
                adapter = ((PMapperRdb)mapper).getRdbAdapter();
                if (adapter == null) {
                   throw new PException("No rdb adapter found on the mapper: "+mapper);
                }
             }			
			// JPK_ holds the OBJINT identifier and olstore_item_itemId the OBJINT item reference.
			// The other three columns are strings. Only JPK_ passes true for the flags after the
			// SQL type.
			manager.addTableColumn(JORM_CLASS_NAME,"olstore_properties","JPK_",adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1),true,true,true);
			manager.addTableColumn(JORM_CLASS_NAME,"olstore_properties","olstore_type_name",adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),false,-1,-1),false,false,true);
			manager.addTableColumn(JORM_CLASS_NAME,"olstore_properties","value",adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),false,-1,-1),false,false,true);
			manager.addTableColumn(JORM_CLASS_NAME,"olstore_properties","olstore_item_itemId",adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),false,-1,-1),false,false,true);
			manager.addTableColumn(JORM_CLASS_NAME,"olstore_properties","name",adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),false,-1,-1),false,false,true);
			// Records that this class depends on the item and type classes, the targets of its two
			// references.
			structureManager.addDependency(JORM_CLASS_NAME, "jorm.Olstore_type");
			structureManager.addDependency(JORM_CLASS_NAME, "jorm.Olstore_item");
         } catch (Exception e) {
           // Only the cause's message is kept in the new PException; the cause itself is not
           // attached.
           throw new PException("Error while registering mapping structures: " + e.getMessage());
         }
	     // Reached only when registration succeeded, since every failure above throws first.
	     classDefined(structureManager);
    }
    
    protected void classDefined() throws PException {
    	// Uses the manager of the already-set mapper, so it needs a prior init.
    	classDefined(mapper.getPMappingStructuresManager());
    }

    public void classDefined(PMappingStructuresManager manager) 
      throws PException {
		// A null manager throws instead of being skipped, so the class is never silently left
		// unregistered.
		if ( manager  != null ) {
    		manager.classDefined(JORM_CLASS_NAME);
		}
		else {
			throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME + " cannot be registered in a cluster.");
		}
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPMapper()
     */
    public PMapper getPMapper() {
    	return mapper; 
    }
 
    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPBinder()
     */
    public PBinder getPBinder() {
        return binder;
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getClassPNameCoder()
     */
    public PNameCoder getClassPNameCoder() {
        // Null until setClassPNameCoder is called. decode depends on it.
        return classPNC;
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPNameCoder()
     */
    public PNameCoder getPNameCoder()
        throws UnsupportedOperationException {
        // Always throws, like the one-argument setter.
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPNameCoder(String)
     */
    public PNameCoder getPNameCoder(String from) 
      throws UnsupportedOperationException {
       // Returns the same coders that setPNameCoder stored, chosen by the same exact field names.
       if (jonasCMRItem_Property_NAME.equals(from)) {
          return jonasCMRItem_PropertyPnc;
       }
       if (jonasCMRType_Property_NAME.equals(from)) {
          return jonasCMRType_PropertyPnc;
       }
       throw new UnsupportedOperationException("This class does'nt contain field reference " + from);
     }

    /**
     * @see  org.objectweb.jorm.api.PClassMapping#getClassName()
     */
    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * This class is not a gen class
     */
    public PClassMapping getGenClassMapping()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * This class is not a gen class
     */
    public PClassMapping getGenClassMapping(String name)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * @see  org.objectweb.jorm.api.PClassMapping#isConform(String)
     */
    public boolean isConform(String mapperName) {
        // Prefix test, for example "rdb" and "rdb.postgres" both pass while "jdbc" does not. A
        // null name throws NullPointerException.
        return mapperName.startsWith(MAPPER_NAME);
    }

    /**
     * @see  org.objectweb.jorm.api.PClassMapping#getProjectName()
     */
    public String getProjectName() {
        return PROJECT_NAME;
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getMetaInfo()
     */
    public MetaObject getMetaInfo() {
        // Null until init has run.
        return moc;
    }

    /**
     * @see  org.objectweb.jorm.api.PClassMapping#getSuperClassNames()
     */

    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    /**
     * @see  org.objectweb.jorm.api.PClassMapping#setPBinder(PBinder)
     */
    public void setPBinder(PBinder pb) {
        // Replacing the binder also replaces where the PType is read from and written to.
        this.binder = pb;
    }

    /**
     * @see  org.objectweb.jorm.api.PClassMapping#setClassPNameCoder(PNameCoder)
     */
    public void setClassPNameCoder(PNameCoder pnc) 
        throws PException {
        // Plain assignment; no check is made on the coder.
        this.classPNC = pnc;
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#createPBinding()
     */
    public PBinding createPBinding()
        throws PException {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
            logger.log(BasicLevel.DEBUG, "");
        }
        // A fresh binding is created per call and linked to this mapping through init.
        PBinding pb = new Olstore_propertiesBinding();
        pb.init(this);
        return pb;
    }

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPNameIterator(Object)
     */
	public Iterator getPNameIterator(Object source) throws PException {
		// Plain iteration: no waiting result set, no prefetching and no prefetch context.
		return getPNameIterator(source, false, false, null);
	}

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPNameIterator(Object)
     */
	public PNameIterator getPNameIterator(Object source, boolean waitingRS, boolean prefetched, Object ps) throws PException {
        RdbClassMapping rcm = null;
        PreparedStatement pstmt = null;
        // Unwraps the data store connection object into a JDBC Connection.
        Connection conn = RdbConnectionWrapper.narrow2SQL(source);   
        String query;
        int sqlReuse;
	    try {
	    	String mapperName=mapper.getMapperName();
            // Keeps only the part before the first dot. For example, "rdb.postgres" becomes "rdb",
            // which is the key used to fetch the mapping below.
            int indexDot = mapperName.indexOf(".");
            if (indexDot != -1)
                mapperName = mapperName.substring(0, indexDot);
            // Walks the meta-information from class to project to mapping to class mapping. A
            // missing link fails here before any SQL runs.
            rcm = (RdbClassMapping)((RdbMapping)mapper.
                 getMetaInfoManager().
                 getClass(getClassName()).
                 getClassProject(getProjectName()).
                 getMapping(mapperName)).
                 getClassMapping();
	        // The prefetched query also selects every column with aliases, so the iterator can
	        // fill a prefetch cache. The plain extent query selects only JPK_.
	        if (prefetched) {
	            query = prefetchedExtentQuery;
	        } else {
				query = extentQuery;
	        }
			sqlReuse = 6;
	        // Both queries must already exist, so init must have run before iteration.
	        pstmt = conn.prepareStatement(query);
	        // The statement and its open result set are handed to the iterator and are not closed
	        // here.
	        return new Olstore_propertiesResultIterator(ps, pstmt, pstmt.executeQuery(), binder, prefetched, waitingRS, logger, sqlReuse, this);
	    } catch (SQLException sqle) {
			// Closes the statement only on failure. A close error is ignored so the original SQL
			// error is the one reported.
			if (pstmt != null) try { pstmt.close(); } catch (SQLException ignored) { }
			throw new PExceptionIO(sqle,
				"SQL problem while computing the PName Iterator: class <Olstore_properties>.");
	    } catch (MedorException me) {
			// MedorException can only come from building the iterator, after the statement was
			// prepared and executed.
			throw new PExceptionIO(me,
				"Medor problem while initializing the PName Iterator: class <Olstore_properties>.");
	    }
	}

	/**
	 * @see org.objectweb.jorm.api.PClassMapping#getSubPCMs()
	 */
	public PClassMapping[] getSubPCMs() throws PException {
		// The PType comes from the binder, so this also needs a binder.
		PType pty = getPType();
		if (pty == null) {
			throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
		}
		PType[] sty = pty.getSubTypes();
		// Null, not an empty array, means there are no sub classes. getDecodedPName relies on
		// this.
		if (sty == null || sty.length == 0) {
			return null;
		}
		// Rebuilds the cache only when the number of sub types changed. The same count with
		// different types keeps the old array.
		if (subPCMs == null || subPCMs.length != sty.length) {
			subPCMs = new PClassMapping[sty.length];
			for (int i = 0; i < sty.length; i++) {
				// Each entry is whatever the mapper returns for that JORM name and may be null if
				// the class is not mapped.
				subPCMs[i] = mapper.lookup(sty[i].getJormName());
			}
		}
		return subPCMs;
	}

	/**
	 * @see org.objectweb.jorm.api.PClassMapping#resolve(Object, PName)
	 */
	public synchronized PName resolve(Object connection, PName pname)
			throws PException {
		// Identity: the PName comes back unchanged and the connection is not used.
		return pname;
	}

	/**
	 * @see org.objectweb.jorm.api.PClassMapping#match(Object, boolean)
	 */
	public boolean match(Object instance, boolean exist) throws PException {
		// Always false, so getDecodedPName never decodes with this class's own binder because of a
		// match.
		return false;
	}

	/**
	 * @see org.objectweb.jorm.api.PClassMapping#getDecodedPName(TupleCollection, PName, boolean)
	 */
	public PName getDecodedPName(TupleCollection ts, PName pname, boolean strict)
			throws PException {
		PBinder aPbinder = null;
		// Since match is always false, this branch is taken only when getSubPCMs returns null.
		// Otherwise that call has just filled the subPCMs cache the loop reads.
		if (match(ts, strict) || getSubPCMs() == null) {
			aPbinder = getPBinder();
		} else {
			boolean decoded = false;
			// Stops at the first sub-PCM that matches. aPbinder is assigned after match in the
			// same pass, so it ends up as that sub-PCM's binder.
			for (int i = 0; i < subPCMs.length && !decoded; i++) {
				decoded = subPCMs[i].match(ts, strict);
				aPbinder = subPCMs[i].getPBinder();
			}
			// No sub-PCM matched, so there is no binder to decode with.
			if (!decoded) {
				throw new PException(
						"Problem with Medor while resolving pname on the PCM "+
						JORM_CLASS_NAME+". No class found for the pname "+pname.toString()+".");
			}
		}
		// Re-decodes the PName's Oint through the chosen binder. The PName must therefore be
		// Oint-encodable.
		return aPbinder.decodeOint(pname.encodeOint());
	}
	
    /**
	 * @see org.objectweb.jorm.api.PClassMapping#configureRefFields(ReferenceConfigurator)
	 */
    public void configureRefFields(ReferenceConfigurator mapping)
        throws PException, UnsupportedOperationException {
        // Asks the configurator for the item coder (target jorm.Olstore_item) and the type coder
        // (target jorm.Olstore_type). The same PNamingContext cast applies as in setPNameCoder.
        jonasCMRItem_PropertyPnc = (PNamingContext) mapping.getPNameCoder(JORM_CLASS_NAME, jonasCMRItem_Property_NAME, "jorm.Olstore_item");
        jonasCMRType_PropertyPnc = (PNamingContext) mapping.getPNameCoder(JORM_CLASS_NAME, jonasCMRType_Property_NAME, "jorm.Olstore_type");
    }

    //////////////////////////////////////////////////////////////////
    //                      PClass                                  //
    //////////////////////////////////////////////////////////////////

    /**
     * @see org.objectweb.jorm.api.PClassMapping#getPType()
     */
    public PType getPType() {
        // Fails with NullPointerException while no binder is set.
        return binder.getPType();
    }
    
    /**
     * @see org.objectweb.jorm.api.PClassMapping#setPType()
     */
    public void setPType(PType t) {
        binder.setPType(t);
    }

    //////////////////////////////////////////////////////////////////
    //                      PGetSet                                 //
    //////////////////////////////////////////////////////////////////

    public void write(PBinding pb, Object dsi, PAccessor pa)
        throws PException {
        Olstore_propertiesAccessor accessor = null;
        PAccessorGen genAccessor = null;
        // Both read and write accept the class-specific accessor first, then any generic accessor.
        // After this block exactly one of the two locals is non-null.
        if (pa == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if (pa instanceof Olstore_propertiesAccessor) {
            accessor = (Olstore_propertiesAccessor) pa;
        } else if (pa instanceof PAccessorGen) {
            genAccessor = (PAccessorGen) pa;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + pa);
        }
        // The action code 7 is looked up against the current status. A result of 5 is refused, and
        // the new status is stored only after the SQL below succeeds.
        byte oldState = pb.getStatus();
        byte nextState = PStateGraph.nextStatePBinding(oldState, (byte)7);
        if (nextState == 5) {
          throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + oldState);
        }
        // The status chosen above decides the statement: 2 deletes, 3 inserts and 1 updates. Any
        // other allowed status runs no SQL but still moves to the next status.
        Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
        try {
            if (oldState == 2) {
                if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
                    logger.log(BasicLevel.DEBUG, "Remove");
                }
                // Each helper returns null when exactly one row changed and otherwise returns its
                // SQL text. That text is put in the exception so the failed statement is visible.
                String query = deleteolstore_properties1Table(conn, dsi, genAccessor, accessor, pb.getPName());
                if (query != null)
                    throw new PExceptionIO("Risk to loose modifications to class [Olstore_properties]: problematic SQL query -> {" + query + "}");
            } else if (oldState == 3) {
                if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "Insert");
                }
                String query = insertolstore_properties1Table(conn, dsi, genAccessor, accessor, pb.getPName());
                if (query != null)
                    throw new PExceptionIO("Risk to loose modifications to class [Olstore_properties]: problematic SQL query -> {" + query + "}");
	    } else if (oldState == 1) {
                if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "Update");
                }
                String query = updateolstore_properties1Table(conn, dsi, genAccessor, accessor, pb.getPName());
                if (query != null)
                    throw new PExceptionIO("Risk to loose modifications to class [Olstore_properties]: problematic SQL query -> {" + query + "}");
	    }
        } catch (java.sql.SQLException sqle) {
            // Checked SQL, stream and adapter errors are all rethrown as PExceptionIO, and the
            // binding keeps its old status.
            throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
        } catch (java.io.IOException ioe) {
            throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException rae) {
            throw new PExceptionIO(rae, "SQL problem while writing the DSI."); 
        }
        ((PBindingCtrl)pb).setStatus(nextState);
    }

    public void read(PBinding pb, Object dsi, PAccessor pa)
        throws PException {
        // Plain read with no row lock.
        read(pb, dsi, pa, false);
    }

    public void read(PBinding pb, Object dsi, PAccessor pa, boolean forUpdate)
        throws PException {
	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
            logger.log(BasicLevel.DEBUG, "Read");
        }
        byte oldState = pb.getStatus();
        Olstore_propertiesAccessor accessor = null;
        PAccessorGen genAccessor = null;
        if (pa == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if (pa instanceof Olstore_propertiesAccessor) {
            accessor = (Olstore_propertiesAccessor) pa;
        } else if (pa instanceof PAccessorGen) {
            genAccessor = (PAccessorGen) pa;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + pa);
        }
        // The read action code is 6. A result of 5 refuses the read before any SQL runs.
        byte nextState = PStateGraph.nextStatePBinding(oldState, (byte)6);
        if (nextState == 5) {
          throw new PExceptionProtocol("Unauthorized READ operation, status=" + oldState);
        }
        PName pn = pb.getPName();
        Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        PException excpt = null;
        try {
            // readQuery is built by init. With forUpdate, " FOR UPDATE" is appended so the row is
            // locked on databases that support that clause.
            String query = readQuery;
            if (forUpdate)
              query += " FOR UPDATE";
            pstmt = conn.prepareStatement(query);
            // The only parameter is JPK_, taken from the binding's PName encoded as an Oint.
            adapter.setOint(pstmt, 1, pn.encodeOint());
            rs = pstmt.executeQuery();
            // A missing row becomes PExceptionNoDSI. It is kept in excpt and thrown after the
            // statement is closed.
            if (!rs.next()) {
              throw new PExceptionNoDSI("No entry matching with the following identifier: " + pn + ", query=" + query);
            }
			// Result columns follow the select list: 1 JPK_, 2 name, 3 olstore_item_itemId, 4
			// olstore_type_name, 5 value.
			if (accessor != null) {
			accessor.paSetJONASAUTOPKFIELD(adapter.getOint(rs,1,null));
			accessor.paSetName(adapter.getString(rs,2,null));
			accessor.paSetValue(adapter.getString(rs,5,null));
			Integer jonasCMRItem_Property0_ = adapter.getOint(rs,3,null);
			PName ref_ = null;
			// wasNull reports only on the last getter, so each reference check must come right
			// after its own getter. A SQL NULL is decoded as a null Oint or String, not as the raw
			// value.
			if (rs.wasNull()) {
                ref_ = jonasCMRItem_PropertyPnc.decodeOint(null);
			} else {
              ref_ = jonasCMRItem_PropertyPnc.decodeOint(jonasCMRItem_Property0_);
			}
			accessor.paSetJonasCMRItem_Property(ref_, dsi);
			// Column 4 is the type reference, read as a string and decoded by the type coder.
			String jonasCMRType_Property0_ = adapter.getString(rs,4,null);
			PName ref__ = null;
			if (rs.wasNull()) {
                ref__ = jonasCMRType_PropertyPnc.decodeString(null);
			} else {
              ref__ = jonasCMRType_PropertyPnc.decodeString(jonasCMRType_Property0_);
			}
			accessor.paSetJonasCMRType_Property(ref__, dsi);
            } else if (genAccessor != null) {
			// The generic path fills the same fields by name. It reads the type reference before
			// the item reference, and each wasNull still follows its own getter.
			genAccessor.paSetOintField(JONASAUTOPKFIELD_NAME, adapter.getOint(rs,1,null));
			genAccessor.paSetStringField(name_NAME, adapter.getString(rs,2,null));
			genAccessor.paSetStringField(value_NAME, adapter.getString(rs,5,null));
			String jonasCMRType_Property0__= adapter.getString(rs,4,null);
			PName ref___ = null;
			if (rs.wasNull()) {
                ref___ = jonasCMRType_PropertyPnc.decodeString(null);
			} else {
              ref___ = jonasCMRType_PropertyPnc.decodeString(jonasCMRType_Property0__);
			}
			genAccessor.paSetRefField(jonasCMRType_Property_NAME, ref___, dsi);
			Integer jonasCMRItem_Property1_ = adapter.getOint(rs,3,null);
			PName ref____ = null;
			if (rs.wasNull()) {
                ref____ = jonasCMRItem_PropertyPnc.decodeOint(null);
			} else {
              ref____ = jonasCMRItem_PropertyPnc.decodeOint(jonasCMRItem_Property1_);
			}
			genAccessor.paSetRefField(jonasCMRItem_Property_NAME, ref____, dsi);
            }
        } catch (PException pe) {
          // Exceptions are stored instead of thrown so the finally block can close the result set
          // and statement first.
          excpt = pe;
        } catch (Exception e) {
          excpt = new PExceptionIO(e,"Problem while reading the DSI.");
        } finally {
            // The result set is closed before the statement. If the result set's close throws, the
            // statement's close is skipped.
            try {
              if (rs != null) {
                rs.close();
                rs = null;
              }
              if (pstmt != null) {
                pstmt.close();
                pstmt = null;
              }
            } catch (SQLException sqle) {
              // An error that happened during the read takes priority over a later close error.
              if (excpt == null) {
                excpt = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
              }
            }
            // When an exception is thrown here, the status update after the block is skipped, so a
            // failed read leaves the status unchanged.
            if (excpt != null)
              throw excpt;
        }	
        ((PBindingCtrl)pb).setStatus(nextState);
    }

    public void read(PBinding pb, Object dsi, PAccessor pa, Object psc)
        throws PException {
        // Prefetch-aware read without a row lock.
        read(pb, dsi, pa, psc, false);
    }

    public void read(PBinding pb, Object dsi, PAccessor pa, Object psc, boolean forUpdate)
        throws PException {
        // The prefetch cache is used only when the mapper has one, a prefetch context is given and
        // no lock is requested. A locking read always goes to the database.
        PrefetchCache pc = getPMapper().getPrefetchCache();
        if (pc != null && psc != null && !forUpdate) {
            PName key = pb.getPName();
            Tuple t;
            try {
                // Looks up the row prefetched for this PName in the given context. On a miss, it
                // falls back to the SQL read and returns without touching the status here.
                t = pc.getPrefetchTuple(key, this, psc);
			    if (t == null) {
 			        read(pb, dsi, pa, forUpdate);
				return;	
			    }
                Olstore_propertiesAccessor accessor = null;
			    PAccessorGen genAccessor = null;
			    if (pa==null){
                            throw new PExceptionProtocol("Accessor must not be null");
			        }
			    if (pa instanceof Olstore_propertiesAccessor){
    			        accessor = (Olstore_propertiesAccessor)pa;
			    } else if (pa instanceof PAccessorGen){
    			        genAccessor = (PAccessorGen)pa;
			    } else 
         		    throw new PExceptionProtocol("Wrong type of accessor: "+pa);
			    // The status is checked only after a tuple is found, so a refused read on a cache
			    // miss is reported by the SQL read instead.
			    byte oldState = pb.getStatus();
			    byte nextState = PStateGraph.nextStatePBinding(oldState, (byte)6);
			    if (nextState == 5)
         		    throw new PExceptionProtocol("Unauthorized READ operation, status="+oldState);
			    if (accessor != null) {
				// Tuple positions match the prefetch select order: 1 JPK_, 2 name, 3 item id, 4
				// type name, 5 value.
				accessor.paSetJONASAUTOPKFIELD((Integer)TupleAdapter.getObject(t,1,PTypeSpace.OBJINT));
				Integer jonasCMRItem_Property2_ = (Integer)TupleAdapter.getObject(t,3, PTypeSpace.OBJINT);
                // An undefined tuple entry sets the coder's null PName via getNull. The SQL path
                // instead decodes a null value.
                if (t.isDefined(3)) {
                  accessor.paSetJonasCMRItem_Property(
					jonasCMRItem_PropertyPnc.decodeOint(jonasCMRItem_Property2_), dsi);
				} else {
                  accessor.paSetJonasCMRItem_Property(jonasCMRItem_PropertyPnc.getNull(), dsi);
				}
				String jonasCMRType_Property2_ = t.getString(4);
                if (t.isDefined(4)) {
                  accessor.paSetJonasCMRType_Property(
					jonasCMRType_PropertyPnc.decodeString(jonasCMRType_Property2_), dsi);
				} else {
                  accessor.paSetJonasCMRType_Property(jonasCMRType_PropertyPnc.getNull(), dsi);
				}
				accessor.paSetName(t.getString(2));
				accessor.paSetValue(t.getString(5));
    			    } else if (genAccessor != null) {
                        // Same mapping as above through the generic accessor, with fields
                        // addressed by name.
                        genAccessor.paSetOintField(JONASAUTOPKFIELD_NAME,
				(Integer)TupleAdapter.getObject(t,1, PTypeSpace.OBJINT));
				Integer jonasCMRItem_Property2__ = (Integer)TupleAdapter.getObject(t,3, PTypeSpace.OBJINT);
                if (t.isDefined(3)) {
                  genAccessor.paSetRefField(jonasCMRItem_Property_NAME,
					jonasCMRItem_PropertyPnc.decodeOint(jonasCMRItem_Property2__), dsi);
				} else {
                  genAccessor.paSetRefField(jonasCMRItem_Property_NAME, jonasCMRItem_PropertyPnc.getNull(), dsi);
				}
				String jonasCMRType_Property2__ = t.getString(4);
                if (t.isDefined(4)) {
                  genAccessor.paSetRefField(jonasCMRType_Property_NAME,
					jonasCMRType_PropertyPnc.decodeString(jonasCMRType_Property2__), dsi);
				} else {
                  genAccessor.paSetRefField(jonasCMRType_Property_NAME, jonasCMRType_PropertyPnc.getNull(), dsi);
				}
				genAccessor.paSetStringField(name_NAME, t.getString(2));
				genAccessor.paSetStringField(value_NAME, t.getString(5));
                    }
                    ((PBindingCtrl)pb).setStatus(nextState);
		        // The status moves only after every field has been set from the tuple.
		        return;
		    } catch (MedorException me) {
			    // Only MedorException from the cache or tuple access is wrapped. Other PExceptions
			    // pass through unchanged.
			    throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
		    }
        }
        // Reached when there is no cache, no context, or a lock is requested.
        read(pb, dsi, pa, forUpdate);
    }

    public boolean exist(PBinding pb, Object dsi)
        throws PException {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)){
            logger.log(BasicLevel.DEBUG, "Exist");
        }
        byte oldState = pb.getStatus();
        // The exist action code is 5. The new status is stored before the query runs, so it has
        // already changed even if the query fails.
        byte nextState = PStateGraph.nextStatePBinding(oldState, (byte)5);
        if (nextState == 5) {
          throw new PExceptionProtocol("Unauthorized EXIST operation, status="+oldState);
        }
        ((PBindingCtrl)pb).setStatus(nextState);
        PName pn = pb.getPName();
        Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        PException pe = null;
        try {
            // Selects only the key column, filtered by the PName's Oint value.
            pstmt = conn.prepareStatement("SELECT olstore_properties.JPK_ FROM olstore_properties WHERE olstore_properties.JPK_ = ?");
            adapter.setOint(pstmt, 1, pn.encodeOint());
            rs = pstmt.executeQuery();
            // True when at least one row matches. The finally block still closes both resources
            // before returning.
            return (rs.next());
        } catch (java.sql.SQLException sqle) {
            pe = new PExceptionIO(sqle, "SQL problem while testing the existence of a DSI.");
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (pstmt != null) {
                    pstmt.close();
                    pstmt = null;
                }
            } catch (SQLException sqle) {
                // As in read, a query error takes priority over a close error.
                if (pe == null) {
                    pe = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
                }
            }
            if (pe != null) {
                throw pe;
            }
	}
	return false;
    }

    //////////////////////////////////////////////
    //            Association table             //
    //////////////////////////////////////////////

    private HashMap associationTable = new HashMap();
    
    /**
     * Get the table of PClassMapping associated with indexes.
     * The table uses PClassMappings as keys, associated with 
     * their indexes in arrays of PName and column aliases.
     * @return associationTable
     */
    public HashMap getAssociationTable() {
        // Returns the live map, so changes by callers affect this mapping directly.
        return associationTable;
    }
    
    /**
     * Adds an association in the associationTable
     * @param pcm the PClassMapping to associate
     * @param i the integer indexes of this PClassMapping 
     *          in arrays of Pname and column aliases
     */
	public void addAssociation(PClassMapping pcm, int [] i) {
        // A second call with the same mapping replaces its earlier index array.
        associationTable.put(pcm, i);
	}

    /**
     * Gets indexes of a classMapping
     * @param pcm the PClassMapping to associate
     * @return the integer index of this PClassMapping 
     *          in arrays of Pname and column aliases
     */
    public int [] getIndexesTable(PClassMapping pcm) {
        // Null when the mapping was never added.
        return (int [])associationTable.get(pcm);
    }
      
    //////////////////////////////////////////////
    //              Write queries               //
    //////////////////////////////////////////////		

    private String updateolstore_properties1Table(Connection conn, Object mysource, PAccessorGen accessorGen, Olstore_propertiesAccessor accessor, PName pname)
        throws PException,
               SQLException,
               IOException, RdbAdapterException {

        String pcm = null;
        String query = null;
        PreparedStatement pstmt = null;

        try{
		if (accessor != null) {
            // Six parameters: 1 JPK_, 2 olstore_type_name, 3 value, 4 olstore_item_itemId, 5 name,
            // and 6 the JPK_ in the WHERE clause.
            query = "UPDATE olstore_properties SET JPK_ = ?, olstore_type_name = ?, value = ?, olstore_item_itemId = ?, name = ? WHERE JPK_ = ?";
            pstmt = conn.prepareStatement("UPDATE olstore_properties SET JPK_ = ?, olstore_type_name = ?, value = ?, olstore_item_itemId = ?, name = ? WHERE JPK_ = ?");
            // Each null field is bound as a typed SQL NULL through the adapter instead of being
            // skipped, so every placeholder is always set.
            Integer JONASAUTOPKFIELD_0__ = accessor.paGetJONASAUTOPKFIELD();
			if (JONASAUTOPKFIELD_0__ == null){
				adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,1,JONASAUTOPKFIELD_0__.intValue());
			}
            // The type reference is stored as its string encoding and the item reference below as
            // its Oint encoding. A null encoding becomes SQL NULL.
            String jonasCMRType_Property_0__ = jonasCMRType_PropertyPnc.encodeString(accessor.paGetJonasCMRType_Property(mysource));
			if (jonasCMRType_Property_0__ == null){
				adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,2,jonasCMRType_Property_0__);
			}
            String value_0__ = accessor.paGetValue();
			if (value_0__ == null){
				adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,3,value_0__);
			}
            Integer jonasCMRItem_Property_0__ = jonasCMRItem_PropertyPnc.encodeOint(accessor.paGetJonasCMRItem_Property(mysource));
			if (jonasCMRItem_Property_0__ == null){
				adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,4,jonasCMRItem_Property_0__.intValue());
			}
            String name_0__ = accessor.paGetName();
			if (name_0__ == null){
				adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,5,name_0__);
			}
            // The WHERE key comes from the same identifier field as parameter 1, so JPK_ is
            // written back with the value that selects the row.
            Integer key0_0__ = accessor.paGetJONASAUTOPKFIELD();
			if (key0_0__ == null){
				adapter.setNull(pstmt,6,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,6,key0_0__.intValue());
			}
		} else if (accessorGen != null) {
            // Same statement and parameter order, with values fetched by field name from the
            // generic accessor.
            query = "UPDATE olstore_properties SET JPK_ = ?, olstore_type_name = ?, value = ?, olstore_item_itemId = ?, name = ? WHERE JPK_ = ?";
            pstmt = conn.prepareStatement("UPDATE olstore_properties SET JPK_ = ?, olstore_type_name = ?, value = ?, olstore_item_itemId = ?, name = ? WHERE JPK_ = ?");
            Integer JONASAUTOPKFIELD_0____ = accessorGen.paGetOintField(JONASAUTOPKFIELD_NAME);
			if (JONASAUTOPKFIELD_0____ == null){
				adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,1,JONASAUTOPKFIELD_0____.intValue());
			}
            String jonasCMRType_Property_0____ = jonasCMRType_PropertyPnc.encodeString(accessorGen.paGetRefField(jonasCMRType_Property_NAME, mysource));
			if (jonasCMRType_Property_0____ == null){
				adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,2,jonasCMRType_Property_0____);
			}
            String value_0____ = accessorGen.paGetStringField(value_NAME);
			if (value_0____ == null){
				adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,3,value_0____);
			}
            Integer jonasCMRItem_Property_0____ = jonasCMRItem_PropertyPnc.encodeOint(accessorGen.paGetRefField(jonasCMRItem_Property_NAME, mysource));
			if (jonasCMRItem_Property_0____ == null){
				adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,4,jonasCMRItem_Property_0____.intValue());
			}
            String name_0____ = accessorGen.paGetStringField(name_NAME);
			if (name_0____ == null){
				adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,5,name_0____);
			}
            Integer key0_0____ = accessorGen.paGetOintField(JONASAUTOPKFIELD_NAME);
			if (key0_0____ == null){
				adapter.setNull(pstmt,6,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,6,key0_0____.intValue());
			}
		}
            // Exactly one updated row counts as success and clears query. Zero or several rows
            // return the SQL text to write.
            if (pstmt.executeUpdate() == 1)
                query = null;
        } finally {
            // The statement is closed even when binding or executing throws, and those exceptions
            // propagate to write.
            if (pstmt != null) {
                pstmt.close();
                pstmt = null;
            }
		}

        return query;
    }

    /** Take care of null values **/
    private String insertolstore_properties1Table(Connection conn, Object mysource, PAccessorGen accessorGen, Olstore_propertiesAccessor accessor, PName pname)
        throws PException,
               SQLException,
               IOException, RdbAdapterException {

        String pcm = null;
        String query = null;
        PreparedStatement pstmt = null;
        try{
		if (accessor != null) { 
            // Five parameters in column order: 1 JPK_, 2 olstore_type_name, 3 value, 4
            // olstore_item_itemId, 5 name.
            query = "INSERT INTO olstore_properties (JPK_, olstore_type_name, value, olstore_item_itemId, name) VALUES (?, ?, ?, ?, ?)";
            pstmt = conn.prepareStatement("INSERT INTO olstore_properties (JPK_, olstore_type_name, value, olstore_item_itemId, name) VALUES (?, ?, ?, ?, ?)");
            // The identifier is inserted from the accessor's field, so it must be known before the
            // insert.
            Integer JONASAUTOPKFIELD_01_ = accessor.paGetJONASAUTOPKFIELD();
			if (JONASAUTOPKFIELD_01_ == null){
				adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,1,JONASAUTOPKFIELD_01_.intValue());
			}
            String jonasCMRType_Property_01_ = jonasCMRType_PropertyPnc.encodeString(accessor.paGetJonasCMRType_Property(mysource));
			if (jonasCMRType_Property_01_ == null){
				adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,2,jonasCMRType_Property_01_);
			}
            String value_01_ = accessor.paGetValue();
			if (value_01_ == null){
				adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,3,value_01_);
			}
            Integer jonasCMRItem_Property_01_ = jonasCMRItem_PropertyPnc.encodeOint(accessor.paGetJonasCMRItem_Property(mysource));
			if (jonasCMRItem_Property_01_ == null){
				adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,4,jonasCMRItem_Property_01_.intValue());
			}
            String name_01_ = accessor.paGetName();
			if (name_01_ == null){
				adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,5,name_01_);
			}
		} else if (accessorGen != null) {			
            query = "INSERT INTO olstore_properties (JPK_, olstore_type_name, value, olstore_item_itemId, name) VALUES (?, ?, ?, ?, ?)";
            pstmt = conn.prepareStatement("INSERT INTO olstore_properties (JPK_, olstore_type_name, value, olstore_item_itemId, name) VALUES (?, ?, ?, ?, ?)");
            Integer JONASAUTOPKFIELD_01_____ = accessorGen.paGetOintField(JONASAUTOPKFIELD_NAME);
			if (JONASAUTOPKFIELD_01_____ == null){
				adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,1,JONASAUTOPKFIELD_01_____.intValue());
			}
            String jonasCMRType_Property_01_____ = jonasCMRType_PropertyPnc.encodeString(accessorGen.paGetRefField(jonasCMRType_Property_NAME, mysource));
			if (jonasCMRType_Property_01_____ == null){
				adapter.setNull(pstmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,2,jonasCMRType_Property_01_____);
			}
            String value_01_____ = accessorGen.paGetStringField(value_NAME);
			if (value_01_____ == null){
				adapter.setNull(pstmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,3,value_01_____);
			}
            Integer jonasCMRItem_Property_01_____ = jonasCMRItem_PropertyPnc.encodeOint(accessorGen.paGetRefField(jonasCMRItem_Property_NAME, mysource));
			if (jonasCMRItem_Property_01_____ == null){
				adapter.setNull(pstmt,4,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,4,jonasCMRItem_Property_01_____.intValue());
			}
            String name_01_____ = accessorGen.paGetStringField(name_NAME);
			if (name_01_____ == null){
				adapter.setNull(pstmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
			} else {
				adapter.setString(pstmt,5,name_01_____);
			}
		}		
            // Same one-row rule as the update: a single inserted row returns null.
            if (pstmt.executeUpdate() == 1)
                query = null;
        } finally {
            if (pstmt != null) {
                pstmt.close();
                pstmt = null;
            }
		}
		return query;
    }

    private String deleteolstore_properties1Table(Connection conn, Object mysource, PAccessorGen accessorGen, Olstore_propertiesAccessor accessor, PName pname)
        throws PException,
               SQLException, RdbAdapterException {

        String query = null;
        PreparedStatement pstmt = null;

        try{
            // The row is deleted by JPK_ alone, whatever the other columns hold.
            query = "DELETE FROM olstore_properties WHERE JPK_ = ?";
            pstmt = conn.prepareStatement("DELETE FROM olstore_properties WHERE JPK_ = ?");

            // Uses the class-specific accessor when present, otherwise the generic one. write
            // guarantees that one of them is non-null.
            Integer key0_02_ = accessor != null
                    ? accessor.paGetJONASAUTOPKFIELD()
                    : accessorGen.paGetOintField(JONASAUTOPKFIELD_NAME);
			if (key0_02_ == null){
				adapter.setNull(pstmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
			} else {
				adapter.setOint(pstmt,1,key0_02_.intValue());
			}

            // Deleting zero rows, for example when the row is already gone, returns the query so
            // write reports it.
            if (pstmt.executeUpdate() == 1)
                query = null;
        } finally {
            if (pstmt != null) {
                pstmt.close();
                pstmt = null;
            }
        }

        return query;
    }

    //////////////////////////////////////////////
    //              Read queries                //
    //////////////////////////////////////////////

    public String readQuery = null; // read query
    /**
     * Built once in init and reused, since computePrefetchedExtentQuery skips the build when it is
     * non-null.
     */
    public String prefetchedExtentQuery = null; // prefetched extent query
    /**
     * Also built only once, and only read by getPNameIterator.
     */
    public String extentQuery = null; // extent query

    // Joined table fragments for read queries
	private JoinedTable getJoinedTable() {
		// A single table with no joins, rebuilt on each call.
		JoinedTable jt = new JoinedTable("olstore_properties");
		Object whereFrag = null;
        return jt;
    }

    //////////////////////  for prefetch queries /////////////////////////	
			
	   /**
	 	* @see RdbPrefetchablePCM#getPrefetchSelectCols()
	 	*/
	  public String[] getPrefetchSelectCols(){
			// Order matches the positions read from prefetch tuples: JPK_, name, item id, type
			// name, value.
			return new String[]{"olstore_properties.JPK_",	
			"olstore_properties.name",	
			"olstore_properties.olstore_item_itemId",	
			"olstore_properties.olstore_type_name",	
			"olstore_properties.value"	
		};
	}
			
	   /**
	 	* @see RdbPrefetchablePCM#getPrefetchWhereClause()
	 	*/
	  public String getPrefetchWhereClause(){
		// No extra filter is added to prefetch queries.
		return null;
	}
			
	   /**
	 	* @see RdbPrefetchablePCM#getCNId2Column()
	 	*/
	public Properties getCNId2Column(){
		// Holds a single entry whose value is the JPK_ column.
		Properties idMap = new Properties();		

		idMap.setProperty("",	
			"olstore_properties.JPK_");	
		return idMap;
	}
			
	   /**
	 	* @see RdbPrefetchablePCM#getPrefetchTables()
	 	*/
	  public List getPrefetchTables(){
		// Prefetch reads use the same one-table JoinedTable as the other queries.
		return Collections.singletonList(getJoinedTable());
	}

        public void computeReadQuery() {
          // Selects the five columns in the order that read expects, filtered by JPK_ = ?. Unlike
          // the extent queries, this query is rebuilt on every call.
          readQuery = adapter.getQuery(
						"olstore_properties.JPK_" + ", "
		+				"olstore_properties.name" + ", "
		+				"olstore_properties.olstore_item_itemId" + ", "
		+				"olstore_properties.olstore_type_name" + ", "
		+				"olstore_properties.value" + ""
					    ,Collections.singletonList(getJoinedTable()), "olstore_properties.JPK_" + " = ?", false, false);
        }

    ///////////////////////////////
    //  for extent queries 
    ///////////////////////////////

    public void computeExtentQuery()
      throws ExpressionException {
        // Built only once; later calls keep the first result. It selects just JPK_ with no filter.
        if (extentQuery == null) {
            extentQuery = adapter.getQuery(
			"olstore_properties.JPK_"
		,Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }

    ///////////////////////////////////////
    //   for prefetched extent queries   //
    ///////////////////////////////////////

    public void computePrefetchedExtentQuery() {
      if (prefetchedExtentQuery == null) {
        // Aliases every column with its field name and selects JPK_ a second time under the alias
        // pk0. It is built only once.
        prefetchedExtentQuery = adapter.getQuery(
			"olstore_properties.JPK_"+adapter.getColumnAliasExpr("JONASAUTOPKFIELD")+", "
				+"olstore_properties.name"+adapter.getColumnAliasExpr("name")+", "
				+"olstore_properties.olstore_item_itemId"+adapter.getColumnAliasExpr("jonasCMRItem_Property_itemId")+", "
				+"olstore_properties.olstore_type_name"+adapter.getColumnAliasExpr("jonasCMRType_Property_name")+", "
				+"olstore_properties.value"+adapter.getColumnAliasExpr("value")+", "
				+"olstore_properties.JPK_"+adapter.getColumnAliasExpr("pk0")+""
		,Collections.singletonList(getJoinedTable()), null, false, false);
      }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //                                  Other methods
    //////////////////////////////////////////////////////////////////////////////////

	/**
	 * @see org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder#decode(ResultSet, int, Object)
	 */

	public PName decode(ResultSet rs, int num, Object descriptor) throws IOException, SQLException, PException {
		// Reads the Oint at column num and decodes it with the class coder, so setClassPNameCoder
		// must have been called.
		return classPNC.decodeOint(adapter.getOint(rs,num,null));
	}

    //////////////////////////////////////////////////////////////////
    //              			Loggable               					//
    //////////////////////////////////////////////////////////////////
    public Logger logger;
    public LoggerFactory loggerFactory;

    /**
     * Passing null turns debug logging off, since every log call checks for null first.
     */
    public void setLogger(Logger log) {
        logger=log;
    }
    
    public void setLoggerFactory(LoggerFactory factory){
        loggerFactory=factory;
    }
    
    /**
     * Null until setLogger is called.
     */
    public Logger getLogger(){
        return logger;
    }

    public LoggerFactory getLoggerFactory(){
        return loggerFactory;
    }
    /**
     * Set in init or init(PMappingStructuresManager). Query building, parameter binding and column
     * reads all go through it.
     */
    public RdbAdapter adapter;
}
