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

import jorm.Olstore_pictureAccessor;
import jorm.Olstore_pictureBinding;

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
 * Acts as the class mapping, its own naming factory through RdbFactory, and a prefetch source. The
 * inherited adapter-free state is limited to the binder, the two name coders, the mapper and the
 * computed query strings, all filled during configuration and init.
 */
public class Olstore_pictureMapping extends RdbFactory
implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM{
    /**
     * Prefix that isConform tests mapper names against, so any mapper name starting with these
     * letters is accepted.
     */
    protected final static String MAPPER_NAME = "rdb";
    protected final static String PROJECT_NAME = "jonas";
    
    /**
     * Field names that the generic PAccessorGen path uses as keys when reading and setting values.
     * They must match the field names the generic accessor was built with.
     */
    protected final static String JONASAUTOPKFIELD_NAME = "JONASAUTOPKFIELD";
    protected final static String jonasCMRItem_Picture_NAME = "jonasCMRItem_Picture";
    protected final static String location_NAME = "location";
    protected final static String priority_NAME = "priority";
    protected final static String text_NAME = "text";
    protected final static String jonasCMRItem_Picture_itemId_NAME = "jonasCMRItem_Picture_itemId";
    
    /**
     * Empty super-type table: the class is created with no super types, and getSuperClassNames
     * returns this same static array.
     */
    private final static String[][] SUPER_TYPES = new String[][] {};

    /**
     * Persistent class name used to declare the class, register its columns, create its PType and
     * build every error message.
     */
    protected final static String JORM_CLASS_NAME = "jorm.Olstore_picture";
    /**
     * getPType and setPType both delegate to this binder, so it must be set through setPBinder
     * before init or any PType access, or those calls fail with a NullPointerException.
     */
    private PBinder binder;
    /**
     * Class-level coder that decode uses to turn a key column into a PName. It is only assigned
     * through setClassPNameCoder.
     */
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;
    /**
     * Coder for the reference to jorm.Olstore_item. Insert and update use it to encode the
     * reference to an Integer column value, and reads use it to decode that value. It must be
     * non-null before init, which sets its PType.
     */
    public PNameCoder jonasCMRItem_PicturePnc;
    /**
     * Cache of sub-class mappings that getSubPCMs fills. It is rebuilt only when the number of
     * subtypes changes.
     */
    private PClassMapping[] subPCMs = null;
    private int beginIndex = 0;
    private QueryTree queryTree = null;
    private FieldOperand[] fieldOperands = null;
    private String[]compositeFieldNames=null;

    public Olstore_pictureMapping(){
    }

    /**
     * Used by the insert and update helpers to encode the referenced item's PName into the
     * olstore_item_itemId column value.
     */
    public PNameCoder getJonasCMRItem_PicturePNameCoder(){
        return jonasCMRItem_PicturePnc;
    }

    /**
     * The single-coder form always throws, because the class is configured per reference field
     * instead.
     */
    public void setPNameCoder(PNameCoder pnc)
        throws PException, UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Accepts only the jonasCMRItem_Picture field name. Any other name throws
     * UnsupportedOperationException. The cast means a coder that is not a PNamingContext fails
     * with a ClassCastException rather than being stored.
     */
    public void setPNameCoder(String fieldName, PNameCoder pnc)
        throws PException, UnsupportedOperationException{
        if (jonasCMRItem_Picture_NAME.equals(fieldName)) {
            this.jonasCMRItem_PicturePnc = (PNamingContext)pnc;
            return;
        }
        throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
    }

    /**
     * Always throws: the class holds no generic-class mapping to set.
     */
    public void setGenClassMapping(PClassMapping gcm)
        throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Always throws for every field name, since none of the fields refers to a generic class.
     */
    public void setGenClassMapping(String fieldName, PClassMapping gcm)
        throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * The argument is ignored; getProjectName always returns the fixed project name.
     */
    public void setProjectName(String name){
    }

    /**
     * The order matters here. The PTypes come first, because they need the binder and the
     * reference coder. The adapter is next, then the mapping structures. The query strings come
     * last, because each is built through adapter.getQuery.
     */
    public void init(PMappingCallback pmc, MetaObject mo)
        throws PException{
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");

        this.mapper = pmc;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) mo;

        // Initialize PTypes
        String[][] superClassNames0 = SUPER_TYPES;
        // Set this mapping PType
        setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,
                                                 superClassNames0));

        // The referenced class jorm.Olstore_item is given a PType with no super types.
        // jonasCMRItem_PicturePnc must already be set, either by setPNameCoder or
        // configureRefFields.
        String[][] superClassNames1 = new String[][] {};
        // Set the PType of the jonasCMRItem_Picture reference coder
        jonasCMRItem_PicturePnc.setPType(mapper.getPTypeSpace().createPType("jorm.Olstore_item",
                                                              superClassNames1));

        // A PException raised for a missing adapter inside this block is also caught below. It is
        // wrapped again as a mapping initialization error, not passed through unchanged.
        try{
            // Get the RdbAdapter
            adapter = ((PMapperRdb)mapper).getRdbAdapter();
            if (adapter == null){
                throw new PException("No rdb adapter found on the mapper: " + mapper);
            }

            // Init table and columns names
            init(mapper.getPMappingStructuresManager());
        }
        catch (Exception e){
            // Adapter failures while computing SQL column types get their own message. Every other
            // exception is reported as a general initialization error.
            if (e instanceof RdbAdapterException){
                throw new PException((RdbAdapterException) e, "Column type computing error: ");
            }
            throw new PException(e, "Mapping initialization error: ");
        }

        // computeReadQuery always rebuilds readQuery. The two extent builders do nothing when
        // their string is already non-null, so a second init keeps the first extent queries.
        computeReadQuery();
        try{
            computeExtentQuery();
        }
        catch (ExpressionException ee){
            throw new PException(ee);
        }
        computePrefetchedExtentQuery();
    }

    /**
     * Declares the class, registers its five columns in olstore_picture and its dependency on
     * jorm.Olstore_item, then marks the class defined. Any exception in between is rethrown as a
     * PException carrying only the original message text.
     */
    public void init(PMappingStructuresManager mm)
        throws PException{
        mm.declareClass(JORM_CLASS_NAME);

        try{
            // The manager must be the RDB flavour. Any other implementation fails this cast, and
            // the failure is reported through the catch below.
            RdbPMappingStructuresManager rpms = (RdbPMappingStructuresManager)mm;

            // Lets this method run on its own, as when a manager calls it before the callback
            // init: mapper and adapter are taken from the manager only when not yet set.
            if (mapper == null){
                mapper = rpms.getPMapper();
            }

            if (adapter == null){
                adapter = ((PMapperRdb)mapper).getRdbAdapter();
                if (adapter == null){
                    throw new PException("No rdb adapter found on the mapper: " + mapper);
                }
            }

            // JONASAUTOPKFIELD of class jorm.Olstore_picture in table olstore_picture column JPK_
            int type0 = PTypeSpace.OBJINT.getTypeCode();

            // JPK_ is the only column registered with true for the getSqlType flag and for the
            // next two addTableColumn flags. The other four columns pass false, false, true.
            rpms.addTableColumn(JORM_CLASS_NAME, "olstore_picture", "JPK_", adapter.getSqlType(type0, true, -1, -1), true, true, true);
            // text of class jorm.Olstore_picture in table olstore_picture column text
            int type1 = PTypeSpace.STRING.getTypeCode();
            rpms.addTableColumn(JORM_CLASS_NAME, "olstore_picture", "text", adapter.getSqlType(type1, false, -1, -1), false, false, true);
            // jonasCMRItem_Picture of class jorm.Olstore_picture in table olstore_picture column olstore_item_itemId
            int type2 = PTypeSpace.OBJINT.getTypeCode();

            rpms.addTableColumn(JORM_CLASS_NAME, "olstore_picture", "olstore_item_itemId", adapter.getSqlType(type2, false, -1, -1), false, false, true);
            // location of class jorm.Olstore_picture in table olstore_picture column location
            int type3 = PTypeSpace.STRING.getTypeCode();
            rpms.addTableColumn(JORM_CLASS_NAME, "olstore_picture", "location", adapter.getSqlType(type3, false, -1, -1), false, false, true);
            // priority of class jorm.Olstore_picture in table olstore_picture column priority
            int type4 = PTypeSpace.INT.getTypeCode();

            rpms.addTableColumn(JORM_CLASS_NAME, "olstore_picture", "priority", adapter.getSqlType(type4, false, -1, -1), false, false, true);
            // Dependency on the referenced class
            mm.addDependency(JORM_CLASS_NAME, "jorm.Olstore_item");
        }
        catch (Exception e){
            throw new PException("Error while registering mapping structures: " + e.getMessage());
        }

        // Runs only after every column and the dependency are registered, so the manager sees the
        // class as complete.
        classDefined(mm);
    }

    /**
     * Takes the manager from the mapper, so the mapper must already be set.
     */
    protected void classDefined()
        throws PException{
        classDefined(mapper.getPMappingStructuresManager());
    }

    public void classDefined(PMappingStructuresManager mm)
        throws PException{
        // A null manager is refused with a PException naming the class, rather than failing later
        // with a NullPointerException.
        if (mm == null){
            throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME + " cannot be registered in a cluster.");
        }
        mm.classDefined(JORM_CLASS_NAME);
    }

    public PMapper getPMapper(){
        return mapper;
    }

    public PBinder getPBinder(){
        return binder;
    }

    public PNameCoder getClassPNameCoder(){
        return classPNC;
    }

    /**
     * Always throws: coders are kept per reference field, and getPNameCoder(String) returns them.
     */
    public PNameCoder getPNameCoder()
        throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Only jonasCMRItem_Picture has a coder. Any other name throws, matching the rule in
     * setPNameCoder(String, PNameCoder).
     */
    public PNameCoder getPNameCoder(String fieldName)
        throws UnsupportedOperationException{
        if (jonasCMRItem_Picture_NAME.equals(fieldName)) {
            return this.jonasCMRItem_PicturePnc;
        }
        throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
    }

    public String getClassName(){
        return JORM_CLASS_NAME;
    }

    /**
     * Always throws, like the other generic-class accessors of this mapping.
     */
    public PClassMapping getGenClassMapping()
        throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    public PClassMapping getGenClassMapping(String fieldName)
        throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * Matches by prefix. For example, "rdb.mysql" gives true and "jdbc" gives false. A null name
     * throws a NullPointerException.
     */
    public boolean isConform(String mapperName){
        return mapperName.startsWith(MAPPER_NAME);
    }

    public String getProjectName(){
        return PROJECT_NAME;
    }

    public MetaObject getMetaInfo(){
        return this.moc;
    }

    /**
     * Returns the shared static empty array, not a copy.
     */
    public String[][] getSuperClassNames(){
        return SUPER_TYPES;
    }

    public void setPBinder(PBinder pb){
        this.binder = pb;
    }

    public void setClassPNameCoder(PNameCoder pnc)
        throws PException{
        this.classPNC = pnc;
    }

    /**
     * Each call creates a fresh binding and initialises it with this mapping, so the binding can
     * reach this mapping's coders and binder.
     */
    public PBinding createPBinding()
        throws PException{
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        PBinding pb = new Olstore_pictureBinding();
        pb.init(this);
        return pb;
    }

    /**
     * Default extent iteration: not updatable, no prefetch, no store.
     */
    public Iterator getPNameIterator(Object backend)
        throws PException {
        return getPNameIterator(backend, false, false, null);
    }

    /**
     * Runs the extent query, or the prefetched extent query when prefetch is set. It returns an
     * iterator over the open result set, and on success neither the statement nor the result set
     * is closed here.
     */
    public PNameIterator getPNameIterator(Object backend, boolean isUpdatable, boolean prefetch, Object store)
        throws PException {
        Object res = null;
        Connection con = RdbConnectionWrapper.narrow2SQL(backend);
        PreparedStatement statement = null;

        try{
            // Cuts the mapper name at its first dot before the mapping lookup. For example,
            // "rdb.postgres" becomes "rdb", and a name without a dot is used whole.
            String mapperName = mapper.getMapperName();
            int dotIndex = mapperName.indexOf(".");
            if (dotIndex != -1){
                mapperName = mapperName.substring(0, dotIndex);
            }
            RdbMapping mapping = (RdbMapping) mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).getMapping(mapperName);
            RdbClassMapping cmap = (RdbClassMapping) mapping.getClassMapping();

            String queryString = "";
            int extraBehavior = 0;
            // Choosing the prefetched query gives rows that carry every field, not just the key.
            // The iterator is also told about prefetch and the store.
            if (prefetch){
                queryString = prefetchedExtentQuery;
            }
            else{
                queryString = extentQuery;
            }

            // Passed unchanged to the result iterator.
            int concurModes = 6;

            // The statement is prepared without parameters because neither extent query has a
            // WHERE clause.
            statement 
                = con.prepareStatement(queryString);
            res = statement.executeQuery();

            return new Olstore_pictureResultIterator(store, statement, (ResultSet)res, binder, prefetch, isUpdatable, logger, concurModes, this);
        }
        catch (SQLException e){
            // On an SQL failure the statement is closed if it was prepared. A failure while
            // closing is dropped, so the original SQLException is the one reported.
            if (statement != null) try { statement.close(); } catch (SQLException ignored) { }
            throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <Olstore_picture>.");
        }
        catch (MedorException e){
            throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <Olstore_picture>.");
        }
    }

    /**
     * Returns null when the PType has no subtypes, and otherwise one mapping per subtype, looked
     * up by JORM name. Throws when no PType is set.
     */
    public PClassMapping[] getSubPCMs()
        throws PException{
        PType pt = getPType();
        if (pt == null){
            throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
        }

        PType[] sts = pt.getSubTypes();

        if ((sts == null) || (sts.length == 0)){
            return null;
        }
        else{
            // The cache is checked only by length. With 2 subtypes the array holds 2 lookups and
            // is reused on later calls. If the count becomes 3, a new array is built. A change
            // that keeps the count reuses stale entries.
            if ((subPCMs == null) || (subPCMs.length != sts.length)){
                subPCMs = new PClassMapping[sts.length];
                for (int i = 0; i < sts.length; i++){
                    subPCMs[i] = mapper.lookup((sts[i]).getJormName());
                }
            }
        }

        return subPCMs;
    }

    /**
     * Returns the given name unchanged, without touching the backend.
     */
    public synchronized PName resolve(Object backend, PName pn)
        throws PException{
        return pn;
    }

    /**
     * Always answers false, whatever the backend and flag.
     */
    public boolean match(Object backend, boolean isDecodePName)
        throws PException{
        return false;
    }

    /**
     * Because match always returns false here, this mapping's binder is used only when there are
     * no sub-mappings. Otherwise the sub-mappings are tried in order until one matches, and if
     * none does a PException is thrown.
     */
    public PName getDecodedPName(TupleCollection tc, PName pn, boolean isDecodePName)
        throws PException{
        PBinder binder = null;
        // The getSubPCMs call also fills the subPCMs field that the loop below reads, so the order
        // of these two conditions matters.
        if (match(tc, isDecodePName) || getSubPCMs() == null) {
            binder = getPBinder();
        } else{
            boolean ok=false;            
            // The loop stops right after the first match, so binder holds that sub-mapping's
            // binder.
            for (int i = 0; ((i < subPCMs.length) && !ok); i++) {
                    ok =subPCMs[i].match(tc, isDecodePName);
                    binder = subPCMs[i].getPBinder();                    
            }
            if (!ok)
                throw new PException("Problem with Medor while resolving pname on the PCM " + JORM_CLASS_NAME + ". No class found for the pname " + pn.toString()+".");
        }
        // Re-decodes the name by encoding it to its Integer key and decoding that key with the
        // chosen binder.
        return binder.decodeOint(pn.encodeOint());
    }

    /**
     * Sets the reference coder from the configurator, as an alternative to setPNameCoder(String,
     * PNameCoder). It must run before init, and the result must be a PNamingContext.
     */
    public void configureRefFields(ReferenceConfigurator refc)
        throws PException, UnsupportedOperationException{
        this.jonasCMRItem_PicturePnc = (PNamingContext) refc.getPNameCoder(JORM_CLASS_NAME,"jonasCMRItem_Picture", "jorm.Olstore_item");
    }

    /**
     * Delegates to the binder; with no binder set this throws a NullPointerException.
     */
    public PType getPType(){
        return binder.getPType();
    }

    public void setPType(PType pt){
        binder.setPType(pt);
    }

    /**
     * Writes one object according to the binding's current status: insert, update or delete. It
     * then stores the next status given by PStateGraph. If the helper throws, or reports a row
     * count other than one, the status is left unchanged.
     */
    public void write(PBinding binding, Object backend, PAccessor pa)
        throws PException{
        Olstore_pictureAccessor a = null;
        PAccessorGen gpa = null;

        // After these checks exactly one of a and gpa is non-null. The private helpers rely on
        // that, since each prepares its statement only inside one of the two branches.
        if (pa == null){
            throw new PExceptionProtocol("Accessor must not be null");
        }
        else if (pa instanceof Olstore_pictureAccessor){
            a = (Olstore_pictureAccessor)pa;
        }
        else if (pa instanceof PAccessorGen){
            gpa = (PAccessorGen)pa;
        }
        else{
            throw new PExceptionProtocol("Wrong type of accessor: " + pa);
        }

        // The next status is computed and checked before any SQL runs, so a refused write never
        // touches the database.
        byte oldStatus = binding.getStatus();
        // nextState is where the DSI attached to the PBinding passed as a parameter is in
        byte nextState = PStateGraph.nextStatePBinding(oldStatus, (byte) 7);

        // A next status of 5 is treated as a refused transition for this operation.
        if (nextState == 5){
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + oldStatus);
        }

        Connection con = RdbConnectionWrapper.narrow2SQL(backend);

        try{
            // The statement kind is chosen from the status before the transition, not from
            // nextState.
            switch (oldStatus){
            case 3:{
                // INSERT attached DSI
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                    logger.log(BasicLevel.DEBUG, "Insert");
                // Write on schema object
                String wm = insertolstore_picture2Table(con, backend, gpa, a, binding.getPName());
                // A non-null result is the SQL text of a statement that did not affect exactly one
                // row. It is turned into a PExceptionIO so the change is not silently lost.
                if (wm != null){
                    // If problem to write on schema object
                    throw new PExceptionIO("Risk to loose modifications to class [Olstore_picture]: problematic SQL query -> {" + wm + "}");
                }
                break;
            }
            case 1:{
                // UPDATE attached DSI
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                    logger.log(BasicLevel.DEBUG, "Update");
                // Write on schema object
                String wm = updateolstore_picture2Table(con, backend, gpa, a, binding.getPName());
                if (wm != null){
                    // If problem to write on schema object
                    throw new PExceptionIO("Risk to loose modifications to class [Olstore_picture]: problematic SQL query -> {" + wm + "}");
                }
                break;
            }
            case 2:{
                // DELETE attached DSI
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                    logger.log(BasicLevel.DEBUG, "Remove");
                // Write on schema object
                String wm = deleteolstore_picture2Table(con, backend, gpa, a, binding.getPName());
                if (wm != null){
                    // If problem to write on schema object
                    throw new PExceptionIO("Risk to loose modifications to class [Olstore_picture]: problematic SQL query -> {" + wm + "}");
                }
                break;
            }
            // For other statuses no SQL is sent, but the status below is still advanced.
            default:{
                // Nothing to write for other statuses
            }
            }
        }
        catch (SQLException e){
            // SQL, stream and adapter failures are all rethrown as PExceptionIO. Since these
            // throws skip the setStatus below, the binding keeps its old status.
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        }
        catch (IOException e){
            throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
        }
        catch (RdbAdapterException e){
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        }
        // Set the new status to the DSI attached to the pb
        ((PBindingCtrl)binding).setStatus(nextState);
    }

    /**
     * Plain read without row locking.
     */
    public void read(PBinding binding, Object backend, PAccessor pa)
        throws PException{
        read(binding, backend, pa, false);
    }

    /**
     * Loads one row by key into the accessor and then advances the binding status. Every failure
     * is raised only after the result set and statement are closed.
     */
    public void read(PBinding binding, Object backend, PAccessor pa, boolean isUpdatable)
        throws PException{
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "Read");
        // oldStatus is status of the PBinding attached to the DSI
        byte oldStatus = binding.getStatus();
        // nextState is where the DSI attached to the PBinding passed as a parameter is in
        byte nextState;
        Olstore_pictureAccessor a = null;
        PAccessorGen gpa = null;

        if (pa == null){
            throw new PExceptionProtocol("Accessor must not be null");
        }
        else if (pa instanceof Olstore_pictureAccessor){
            a = (Olstore_pictureAccessor)pa;
        }
        else if (pa instanceof PAccessorGen){
            gpa = (PAccessorGen)pa;
        }
        else{
            throw new PExceptionProtocol("Wrong type of accessor: " + pa);
        }

        // As in write, a computed next status of 5 refuses the read before any SQL is sent.
        nextState = PStateGraph.nextStatePBinding(oldStatus, (byte) 6);

        if (nextState == 5){
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + oldStatus);
        }

        // Get the pname
        PName pname = binding.getPName();

        // Get its connection
        Connection con = RdbConnectionWrapper.narrow2SQL(backend);

        PreparedStatement statement = null;
        ResultSet results = null;
        PException toRaise = null;

        // With isUpdatable the fixed query gets " FOR UPDATE" appended, so the row is locked for
        // the rest of the transaction. That relies on the database accepting this suffix after the
        // adapter-built query.
        try{
            String queryStr = readQuery;
            if (isUpdatable ) queryStr += " FOR UPDATE";
            statement = con.prepareStatement(queryStr);
            // The binding's name is encoded to its Integer key and bound to the single placeholder
            // in the WHERE clause of readQuery.
            adapter.setOint(statement, 1, pname.encodeOint());

            // Execute the query, get the result, move the cursor
            results = statement.executeQuery();

            // A missing row raises PExceptionNoDSI. The PException catch below keeps it as it is,
            // and it is thrown only after the cleanup in finally.
            if (!results.next()){
                throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname + ", query=" + queryStr);
            }

            // Selected columns: JPK_, location, olstore_item_itemId, priority, text
            Integer jonasCMRItem_PictureiPK = null;
            // The result indexes follow the column order of readQuery: JPK_ 1, location 2,
            // olstore_item_itemId 3, priority 4, text 5. If that query's column list changes,
            // these indexes must change with it.
            String locationTmp = null;
            int priorityTmp = -1;
            String textTmp = null;

            // The generated key is read with a null default and stored unchanged, even when null.
            Integer JONASAUTOPKFIELDTmp = adapter.getOint(results, 1, null);

            if (a != null){
                a.paSetJONASAUTOPKFIELD(JONASAUTOPKFIELDTmp);
            }
            else if (gpa != null){
                gpa.paSetOintField(JONASAUTOPKFIELD_NAME, JONASAUTOPKFIELDTmp);
            }
            locationTmp = adapter.getString(results, 2, null);

            if (a != null){
                a.paSetLocation(locationTmp);
            }
            else if (gpa != null){
                gpa.paSetStringField(location_NAME, locationTmp);
            }
            // -1 is passed as the default for the priority column, so that value reaches the
            // accessor whenever the adapter falls back to the default.
            priorityTmp = adapter.getInt(results, 4, -1);

            if (a != null){
                a.paSetPriority(priorityTmp);
            }
            else if (gpa != null){
                gpa.paSetIntField(priority_NAME, priorityTmp);
            }
            textTmp = adapter.getString(results, 5, null);

            if (a != null){
                a.paSetText(textTmp);
            }
            else if (gpa != null){
                gpa.paSetStringField(text_NAME, textTmp);
            }

            // Decode the reference; a NULL column is decoded from null
            jonasCMRItem_PictureiPK = adapter.getOint(results, 3, null);

            // The reference column is read last, right before wasNull. wasNull reports only on the
            // last column read, so any read placed between the two would change its answer.
            PName jonasCMRItem_Picture = null;

            // A NULL column is decoded from a null key, so the coder, not this method, decides
            // what PName stands for a missing item.
            if (results.wasNull()){
                jonasCMRItem_Picture = jonasCMRItem_PicturePnc.decodeOint(null);
            }
            else{
                jonasCMRItem_Picture = jonasCMRItem_PicturePnc.decodeOint(jonasCMRItem_PictureiPK);
            }
            if (a != null){
                a.paSetJonasCMRItem_Picture(jonasCMRItem_Picture, backend);
            }
            else if (gpa != null){
                gpa.paSetRefField(jonasCMRItem_Picture_NAME, jonasCMRItem_Picture, backend);
            }
        }
        catch (PException e){
            toRaise = e;
        }
        catch (Exception e){
            toRaise = new PExceptionIO(e, "Problem while reading the DSI.");
        }
        finally{
            // The result set is closed before its statement. A failure while closing is reported
            // only when no earlier error is pending, so the first cause wins.
            try{
                if (results != null){
                    results.close();
                    results = null;
                }
                if (statement != null){
                    statement.close();
                    statement = null;
                }
            }
            catch (SQLException e){
                if (toRaise == null){
                    toRaise = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }
            // The status is set only when no error was raised, so a failed read leaves the
            // binding's status as it was.
            if (toRaise != null){
                throw toRaise;
            }
        }

        ((PBindingCtrl)binding).setStatus(nextState);
    }

    /**
     * Store-aware read without row locking; it may be served from the prefetch cache.
     */
    public void read(PBinding binding, Object backend, PAccessor pa, Object store)
        throws PException{
        read(binding, backend, pa, store, false);
    }

    /**
     * Serves the read from a prefetched tuple when a cache exists, a store is given and no lock is
     * requested. Every other case, and a cache miss, goes to the SQL read.
     */
    public void read(PBinding binding, Object backend, PAccessor pa, Object store, boolean isUpdatable)
        throws PException{
        // An updatable read always goes to the database, since only the SQL path can add FOR
        // UPDATE.
        PrefetchCache pc = getPMapper().getPrefetchCache();        
        if ((pc != null) &&
            (store != null) && !isUpdatable){
            PName pName = binding.getPName();
            try{
                Tuple pt = pc.getPrefetchTuple(pName, this, store);
    
                // On a cache miss the SQL read runs with the same isUpdatable flag, which is false
                // on this path.
                if (pt == null) {
                    read(binding, backend, pa, isUpdatable);
                    return;
                }

                Olstore_pictureAccessor a = null;
                PAccessorGen gpa = null;


                // Protocol exceptions thrown here are not caught by the MedorException handler
                // below, so they reach the caller unchanged.
                if (pa == null){
                    throw new PExceptionProtocol("Accessor must not be null");
                }
                else if (pa instanceof Olstore_pictureAccessor){
                    a = (Olstore_pictureAccessor)pa;
                }
                else if (pa instanceof PAccessorGen){
                    gpa = (PAccessorGen)pa;
                }
                else{
                    throw new PExceptionProtocol("Wrong type of accessor: " + pa);
                }

                byte oldStatus = binding.getStatus();
                // nextState is where the DSI attached to the PBinding passed as a parameter is in
                byte nextState = PStateGraph.nextStatePBinding(oldStatus, (byte) 6);

                // Same transition check as in the SQL read; with a refused status no field is set.
                if (nextState == 5){
                    throw new PExceptionProtocol("Unauthorized READ operation, status=" + oldStatus);
                }

                //Decode field in DBMS representation
                // Tuple columns: JPK_, location, olstore_item_itemId, priority, text
                Integer jonasCMRItem_PictureiPK = null;
                // The tuple indexes follow getPrefetchSelectCols and the prefetched extent query:
                // JPK_ 1, location 2, olstore_item_itemId 3, priority 4, text 5.
                String locationTmp = null;
                int priorityTmp = -1;
                String textTmp = null;

                // TupleAdapter converts tuple column 1 to the OBJINT type so it can be cast to
                // Integer.
                Integer JONASAUTOPKFIELDTmp = (Integer)(TupleAdapter.getObject(pt, 1, PTypeSpace.OBJINT));

                if (a != null){
                    a.paSetJONASAUTOPKFIELD(JONASAUTOPKFIELDTmp);
                }
                else if (gpa != null){
                    gpa.paSetOintField(JONASAUTOPKFIELD_NAME, JONASAUTOPKFIELDTmp);
                }

                // Decode the reference; an undefined value gives the null PName
                jonasCMRItem_PictureiPK = (Integer)(TupleAdapter.getObject(pt, 3, PTypeSpace.OBJINT));

                PName jonasCMRItem_Picture = null;

                // An undefined reference column gives the coder's null name. The SQL read, by
                // contrast, decodes a null key.
                if (!pt.isDefined(3)){
                    jonasCMRItem_Picture = jonasCMRItem_PicturePnc.getNull();
                }
                else{
                    jonasCMRItem_Picture = jonasCMRItem_PicturePnc.decodeOint(jonasCMRItem_PictureiPK);
                }

                if (a != null){
                    a.paSetJonasCMRItem_Picture(jonasCMRItem_Picture, backend);
                }
                else if (gpa != null){
                    gpa.paSetRefField(jonasCMRItem_Picture_NAME, jonasCMRItem_Picture, backend);
                }

                // The remaining fields are read straight from the tuple, in tuple-index order 2,
                // 4, 5. For example, priority comes from index 4.
                locationTmp = pt.getString(2);

                if (a != null){
                    a.paSetLocation(locationTmp);
                }
                else if (gpa != null){
                    gpa.paSetStringField(location_NAME, locationTmp);
                }

                priorityTmp = pt.getInt(4);

                if (a != null){
                    a.paSetPriority(priorityTmp);
                }
                else if (gpa != null){
                    gpa.paSetIntField(priority_NAME, priorityTmp);
                }

                textTmp = pt.getString(5);

                if (a != null){
                    a.paSetText(textTmp);
                }
                else if (gpa != null){
                    gpa.paSetStringField(text_NAME, textTmp);
                }
    
                ((PBindingCtrl)binding).setStatus(nextState);
            }
            catch (MedorException me) {
                // Medor failures while reading the tuple are reported as a protocol error, and the
                // binding status is not advanced.
                throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
            }
        }
        else{
            // Without a cache, without a store, or for a locking read, the ordinary SQL read is
            // used.
            read(binding, backend, pa, isUpdatable);
        }
    }

    /**
     * Reports whether a row with the binding's key exists. The binding status is advanced before
     * the query, so it has already changed even when the query fails or finds no row.
     */
    public boolean exist(PBinding binding, Object backend)
        throws PException{
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "Exist");
        byte oldStatus = binding.getStatus();
        byte nextState = PStateGraph.nextStatePBinding(oldStatus, (byte) 5);

        // As in read and write, a computed next status of 5 refuses the call.
        if (nextState == 5){
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + oldStatus);
        }

        ((PBindingCtrl)binding).setStatus(nextState);

        // Get the pname
        PName pname = binding.getPName();

        // Get its connection
        Connection con = RdbConnectionWrapper.narrow2SQL(backend);

        PreparedStatement statement = null;
        ResultSet results = null;
        PExceptionIO toRaise = null;

        try{
            // Selects only the key column, because only the presence of a row matters.
            statement = con.prepareStatement("SELECT olstore_picture.JPK_ FROM olstore_picture WHERE olstore_picture.JPK_ = ?");

            // The binding's name is encoded to its Integer key for the single placeholder.
            adapter.setOint(statement, 1, pname.encodeOint());

            // Execute the query
            results = statement.executeQuery();

            // The answer is whether the cursor reached a row. The finally block still closes the
            // result set and statement before the value is returned.
            return results.next();
        }
        catch (SQLException e){
            //Transform exception
            toRaise = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
        }
        finally{
            try{
                if (results != null){
                    results.close();
                    results = null;
                }
                if (statement != null){
                    statement.close();
                    statement = null;
                }
            }
            catch (SQLException e){
                if (toRaise == null){
                    toRaise = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }
            if (toRaise != null){
                throw toRaise;
            }
        }
        return false;
    }

    /* Start jorm rdb specific code */

    private HashMap associationTable = new HashMap();
    /**
     * Gives direct access to the live map from a mapping to its column-index array, so changes to
     * it affect later lookups.
     */
    public HashMap getAssociationTable(){
        return associationTable;
    }

    /**
     * Putting the same mapping twice replaces its earlier column array.
     */
    public void addAssociation(PClassMapping mapping, int[] columns){
        associationTable.put(mapping, columns);
    }

    /**
     * Returns null for a mapping that was never added.
     */
    public int[] getIndexesTable(PClassMapping mapping){
        return (int[])associationTable.get(mapping);
    }

    /**
     * Builds every query string and performs all value conversions. It is set during init, and
     * every SQL method here needs it.
     */
    public RdbAdapter adapter;

    /**
     * Rewrites all five columns of the row found by its key. It returns null when exactly one row
     * changed, and otherwise the SQL text, which write turns into an exception.
     */
    private String updateolstore_picture2Table(Connection con, Object backend, PAccessorGen gpa,
                                                      Olstore_pictureAccessor a, PName pname)
        throws PException, SQLException, IOException,RdbAdapterException{
        Olstore_pictureAccessor za = null;
        PAccessorGen zgpa = null;
        String query = null;
        PreparedStatement statement = null;

        try{
            if (a != null){
                za = a;

                // Parameters 1 to 5 are the SET values, in the order JPK_, text,
                // olstore_item_itemId, location, priority. Parameter 6 is the WHERE key. Both JPK_
                // and the WHERE key come from the same field, so with key 42 the row matching 42
                // keeps 42.
                query = "UPDATE olstore_picture SET JPK_ = ?, text = ?, olstore_item_itemId = ?, location = ?, priority = ? WHERE JPK_ = ?";
                statement = con.prepareStatement(query);
            
                Integer JPK_ = null;

                JPK_ = za.paGetJONASAUTOPKFIELD();
                // A null object field is bound as a typed SQL NULL of the column's kind instead of
                // going through setOint.
                if (JPK_ == null){
                    adapter.setNull(statement, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, 1, JPK_);
                }
                String text = null;

                text = za.paGetText();
                if (text == null){
                    adapter.setNull(statement, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, 2, text);
                }
                PName jonasCMRItem_PicturePName = null;
                Integer jonasCMRItem_Picture = null;

                jonasCMRItem_PicturePName = za.paGetJonasCMRItem_Picture(backend);
                // The referenced item's PName is encoded to an Integer key. A null result stores
                // SQL NULL in olstore_item_itemId.
                jonasCMRItem_Picture = getJonasCMRItem_PicturePNameCoder().encodeOint(jonasCMRItem_PicturePName);
                if (jonasCMRItem_Picture == null){
                    adapter.setNull(statement, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, 3, jonasCMRItem_Picture);
                }
                String location = null;

                location = za.paGetLocation();
                if (location == null){
                    adapter.setNull(statement, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, 4, location);
                }
                int priority = -1;

                priority = za.paGetPriority();
                // priority is a primitive int, so it is always bound and is never NULL.
                adapter.setInt(statement, 5, priority);
                // Set values for the whereCriterion
                Integer JONASAUTOPKFIELD = null;

                JONASAUTOPKFIELD = za.paGetJONASAUTOPKFIELD();
                if (JONASAUTOPKFIELD == null){
                    adapter.setNull(statement, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, 6, JONASAUTOPKFIELD);
                }

            }
            else if (gpa != null){
                zgpa = gpa;

                // The generic branch sends the same statement and placeholder order as the typed
                // branch, reading each value by its field-name key.
                query = "UPDATE olstore_picture SET JPK_ = ?, text = ?, olstore_item_itemId = ?, location = ?, priority = ? WHERE JPK_ = ?";
                statement = con.prepareStatement(query);
            
                Integer jPK_ = null;

                jPK_ = zgpa.paGetOintField(JONASAUTOPKFIELD_NAME);
                if (jPK_ == null){
                    adapter.setNull(statement, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, 1, jPK_);
                }
                String text0 = null;

                text0 = zgpa.paGetStringField(text_NAME);
                if (text0 == null){
                    adapter.setNull(statement, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, 2, text0);
                }
                PName jonasCMRItem_Picture0PName = null;
                Integer jonasCMRItem_Picture0 = null;

                jonasCMRItem_Picture0PName = zgpa.paGetRefField(jonasCMRItem_Picture_NAME, backend);
                jonasCMRItem_Picture0 = getJonasCMRItem_PicturePNameCoder().encodeOint(jonasCMRItem_Picture0PName);
                if (jonasCMRItem_Picture0 == null){
                    adapter.setNull(statement, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, 3, jonasCMRItem_Picture0);
                }
                String location0 = null;

                location0 = zgpa.paGetStringField(location_NAME);
                if (location0 == null){
                    adapter.setNull(statement, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, 4, location0);
                }
                int priority0 = -1;

                priority0 = zgpa.paGetIntField(priority_NAME);
                adapter.setInt(statement, 5, priority0);
                // Set values for the whereCriterion
                Integer JONASAUTOPKFIELD0 = null;

                JONASAUTOPKFIELD0 = zgpa.paGetOintField(JONASAUTOPKFIELD_NAME);
                if (JONASAUTOPKFIELD0 == null){
                    adapter.setNull(statement, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, 6, JONASAUTOPKFIELD0);
                }

            }

            // A count of 0, when no row has the key, or of more than one leaves the query text to
            // be returned. Only a count of exactly 1 clears it.
            int rowCount = statement.executeUpdate();
            if (rowCount != 1){
                // Keep the query so that the caller reports it
            }
            else{
                query = null;
            }
        }
        finally{
            // The statement is closed whether the update succeeded or threw.
            if (statement != null){
                statement.close();
                statement = null;
            }
        }
        return query;
    }

    /**
     * Inserts one row and returns null when exactly one row was added, or else the SQL text. The
     * column order here differs from the read queries, so the indexes must follow this statement's
     * own list.
     */
    private String insertolstore_picture2Table(Connection con, Object backend, PAccessorGen gpa,
                                                      Olstore_pictureAccessor a, PName pname)
        throws PException, SQLException, IOException, RdbAdapterException{
        Olstore_pictureAccessor za = null;
        PAccessorGen zgpa = null;
        String wm = null;
        PreparedStatement statement = null;

        try{
            if (a != null){
                za = a;

                // Placeholders are filled in the order JPK_, text, olstore_item_itemId, location,
                // priority. This is the order of the column list in this statement.
                wm = "INSERT INTO olstore_picture (JPK_, text, olstore_item_itemId, location, priority) VALUES (?, ?, ?, ?, ?)";
                statement = con.prepareStatement(wm);

                // columnIndex rises by one after each value, running from 1 to 5, so each value
                // must be bound in the statement's column order.
                int columnIndex = 1;
            
                Integer JONASAUTOPKFIELDTmp = null;

                JONASAUTOPKFIELDTmp = za.paGetJONASAUTOPKFIELD();
                if (JONASAUTOPKFIELDTmp == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, columnIndex, JONASAUTOPKFIELDTmp);
                }
                columnIndex++;
                String textTmp = null;

                textTmp = za.paGetText();
                if (textTmp == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, columnIndex, textTmp);
                }
                columnIndex++;
                PName jonasCMRItem_PictureTmpPName = null;
                Integer jonasCMRItem_PictureTmp = null;

                jonasCMRItem_PictureTmpPName = za.paGetJonasCMRItem_Picture(backend);
                jonasCMRItem_PictureTmp = getJonasCMRItem_PicturePNameCoder().encodeOint(jonasCMRItem_PictureTmpPName);
                // An item reference whose encoding gives null is stored as SQL NULL.
                if (jonasCMRItem_PictureTmp == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, columnIndex, jonasCMRItem_PictureTmp);
                }
                columnIndex++;
                String locationTmp = null;

                locationTmp = za.paGetLocation();
                if (locationTmp == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, columnIndex, locationTmp);
                }
                columnIndex++;
                int priorityTmp = -1;

                priorityTmp = za.paGetPriority();
                adapter.setInt(statement, columnIndex, priorityTmp);
                columnIndex++;

            }
            else if (gpa != null){
                zgpa = gpa;

                wm = "INSERT INTO olstore_picture (JPK_, text, olstore_item_itemId, location, priority) VALUES (?, ?, ?, ?, ?)";
                statement = con.prepareStatement(wm);

                int columnIndex = 1;
            
                Integer jPK_Tmp = null;

                jPK_Tmp = zgpa.paGetOintField(JONASAUTOPKFIELD_NAME);
                if (jPK_Tmp == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, columnIndex, jPK_Tmp);
                }
                columnIndex++;
                String textTmp0 = null;

                textTmp0 = zgpa.paGetStringField(text_NAME);
                if (textTmp0 == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, columnIndex, textTmp0);
                }
                columnIndex++;
                PName jonasCMRItem_PictureTmp0PName = null;
                Integer jonasCMRItem_PictureTmp0 = null;

                jonasCMRItem_PictureTmp0PName = zgpa.paGetRefField(jonasCMRItem_Picture_NAME, backend);
                jonasCMRItem_PictureTmp0 = getJonasCMRItem_PicturePNameCoder().encodeOint(jonasCMRItem_PictureTmp0PName);
                if (jonasCMRItem_PictureTmp0 == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                }
                else{
                    adapter.setOint(statement, columnIndex, jonasCMRItem_PictureTmp0);
                }
                columnIndex++;
                String locationTmp0 = null;

                locationTmp0 = zgpa.paGetStringField(location_NAME);
                if (locationTmp0 == null){
                    adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                }
                else{
                    adapter.setString(statement, columnIndex, locationTmp0);
                }
                columnIndex++;
                int priorityTmp0 = -1;

                priorityTmp0 = zgpa.paGetIntField(priority_NAME);
                adapter.setInt(statement, columnIndex, priorityTmp0);
                columnIndex++;

            }

            // Any row count other than 1 keeps the SQL text as the result, and write reports it as
            // a possible lost change.
            int rowCount = statement.executeUpdate();
            if (rowCount != 1){
                // Keep the query so that the caller reports it
            }
            else{
                wm = null;
            }
        }
        finally{
            if (statement != null){
                statement.close();
                statement = null;
            }
        }
        return wm;
    }

    /**
     * Deletes the row whose JPK_ equals the accessor's key field. It returns null when exactly one
     * row went, and otherwise the SQL text.
     */
    private String deleteolstore_picture2Table(Connection con, Object backend,
                                                      PAccessorGen gpa, Olstore_pictureAccessor a, PName pname)
        throws PException, SQLException, RdbAdapterException{
        Olstore_pictureAccessor za = null;
        PAccessorGen zgpa = null;
        String wm = null;
        PreparedStatement statement = null;

        try{
            // Values of olstore_picture
            wm = "DELETE FROM olstore_picture WHERE JPK_ = ?";
            // The statement is prepared before the accessor is inspected, because both accessor
            // kinds bind the same single key.
            statement = con.prepareStatement(wm);

            int columnIndex = 1;
            Integer JONASAUTOPKFIELD = null;
            if (a != null){
                za = a;
                JONASAUTOPKFIELD = za.paGetJONASAUTOPKFIELD();
            }
            else if (gpa != null){
                zgpa = gpa;
                JONASAUTOPKFIELD = zgpa.paGetOintField(JONASAUTOPKFIELD_NAME);
            }
            // A null key is bound as SQL NULL. A comparison with NULL matches no row, so the count
            // is 0 and the query text is returned.
            if (JONASAUTOPKFIELD == null){
                adapter.setNull(statement, columnIndex, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            }
            else{
                adapter.setOint(statement, columnIndex, JONASAUTOPKFIELD);
            }
            columnIndex++;
            // As with insert and update, the statement is closed in finally even when
            // executeUpdate throws.
            int rowCount = statement.executeUpdate();
            if (rowCount != 1){
                // Keep the query so that the caller reports it
            }
            else{
                wm = null;
            }
        }
        finally{
            if (statement != null){
                statement.close();
                statement = null;
            }
        }
        return wm;
    }

    /* End jorm rdb specific code */
    public String readQuery = null;
    /**
     * Set once by init through the compute methods and reused by every later call. The extent
     * queries are not rebuilt while they are non-null.
     */
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;

    /**
     * The class lives in one table with no joins, and a new descriptor is built on each call.
     */
    private JoinedTable getJoinedTable(){
        JoinedTable jt0 = new JoinedTable("olstore_picture");

        return jt0;
    }

    /**
     * The order of this array sets the prefetch tuple indexes used by the store-aware read:
     * position 0 here is tuple index 1 (JPK_), and so on up to text at index 5.
     */
    public String[] getPrefetchSelectCols(){
        int index = 0;
        
        String[] selectColumns = new String[5];
    
        selectColumns[index] = "olstore_picture.JPK_";
        index++;

        selectColumns[index] = "olstore_picture.location";
        index++;

        selectColumns[index] = "olstore_picture.olstore_item_itemId";
        index++;

        selectColumns[index] = "olstore_picture.priority";
        index++;

        selectColumns[index] = "olstore_picture.text";
        index++;

        return selectColumns;
    }

    /**
     * Always returns null, so prefetching adds no filter of its own.
     */
    public String getPrefetchWhereClause(){
        String whereClause = null;
        return whereClause;
    }

    /**
     * Holds a single property whose value is the key column, olstore_picture.JPK_.
     */
    public Properties getCNId2Column(){
        Properties ref2sqlCols = new Properties();


        String select;

        select = "olstore_picture.JPK_";
        ref2sqlCols.setProperty("", select);


        return ref2sqlCols;
    }

    /**
     * Prefetching reads from the same single table as the other queries.
     */
    public List getPrefetchTables(){
        return Collections.singletonList(getJoinedTable());
    }

    /**
     * Rebuilt on every call. It selects the five columns in the order that the SQL read's result
     * indexes rely on, with a single key placeholder that read binds at position 1.
     */
    public void computeReadQuery(){
        // Columns to select
        String columnsBuf = "olstore_picture.JPK_, olstore_picture.location, olstore_picture.olstore_item_itemId, olstore_picture.priority, olstore_picture.text";

        // WHERE identifying an olstore_picture
        String whereBuf = "olstore_picture.JPK_ = ?";

        // Query ready to be prepared for faster execution
        readQuery = adapter.getQuery(columnsBuf, Collections.singletonList(getJoinedTable()), whereBuf, false, false);
    }

    /**
     * Built only once. It selects only the key column of every row, with no WHERE clause, and
     * getPNameIterator uses it when prefetch is off.
     */
    public void computeExtentQuery()
        throws ExpressionException{
        // Extent requested
        if (extentQuery == null){
            String extentColumns = "olstore_picture.JPK_";

            // The final two flags are false, the same as in the other query builders of this
            // class.
            extentQuery = adapter.getQuery(extentColumns, Collections.singletonList(getJoinedTable()), null, false, false);  
        }
    }

    public void computePrefetchedExtentQuery(){
        // Prefetched extent requested
        if (prefetchedExtentQuery == null){
            // Each column is followed by an adapter-supplied alias named after its field. The
            // first five columns follow the order of getPrefetchSelectCols.
            StringBuffer extentColumns = new StringBuffer("olstore_picture.JPK_");
            extentColumns.append(adapter.getColumnAliasExpr("JONASAUTOPKFIELD"));


            extentColumns.append(", olstore_picture.location");
            extentColumns.append(adapter.getColumnAliasExpr("location"));


            extentColumns.append(", olstore_picture.olstore_item_itemId");
            extentColumns.append(adapter.getColumnAliasExpr("jonasCMRItem_Picture_itemId"));


            extentColumns.append(", olstore_picture.priority");
            extentColumns.append(adapter.getColumnAliasExpr("priority"));


            extentColumns.append(", olstore_picture.text");
            extentColumns.append(adapter.getColumnAliasExpr("text"));


            // JPK_ is selected a second time under the alias pk0, which makes six columns in all.
            extentColumns.append(", olstore_picture.JPK_");
            extentColumns.append(adapter.getColumnAliasExpr("pk0")).append("");

            // Built only once, like the plain extent query, and chosen by getPNameIterator when
            // prefetch is requested.
            prefetchedExtentQuery = adapter.getQuery(extentColumns.toString(), Collections.singletonList(getJoinedTable()), null, false, false);  
        }
    }
    /**
     * Reads the key at the given column and decodes it with the class coder. A NULL column is read
     * as null and passed to decodeOint, and classPNC must already be set.
     */
    public PName decode(ResultSet rs, int columnIndex, Object backend)
        throws IOException, SQLException, PException{
        return classPNC.decodeOint(adapter.getOint(rs, columnIndex, null));
    }
    // -- Implementation of Loggable interface --
    public Logger logger;
    /**
     * The logger may be null, so every debug call above checks for null before logging.
     */
    public LoggerFactory loggerFactory;

    public void setLogger(Logger logger){
        this.logger = logger;
    }

    public void setLoggerFactory(LoggerFactory lf){
        this.loggerFactory = lf;
    }

    public Logger getLogger(){
        return this.logger;
    }

    public LoggerFactory getLoggerFactory(){
        return this.loggerFactory;
    }

    // -- End Implementation of Loggable interface --

}
