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

import jorm.Olstore_userAccessor;
import jorm.Olstore_userBinding;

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
 * Mapping class for the class jorm.Olstore_user .
 */
public class Olstore_userMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder,
        RdbPrefetchablePCM {

    /**
     * Name of the mapper handling this class.
     */
    protected static final String MAPPER_NAME = "rdb";

    /**
     * Name of the project containing this class.
     */
    protected static final String PROJECT_NAME = "jonas";

    protected static final String address_NAME = "address";

    protected static final String emailAdd_NAME = "emailAdd";

    protected static final String fname_NAME = "fname";

    protected static final String friends_NAME = "friends";

    protected static final String jonasCMRFriend_User_NAME = "jonasCMRFriend_User";

    protected static final String lname_NAME = "lname";

    protected static final String orders_NAME = "orders";

    protected static final String passwd_NAME = "passwd";

    protected static final String phoneNum_NAME = "phoneNum";

    protected static final String purchased_NAME = "purchased";

    protected static final String role_NAME = "role";

    protected static final String username_NAME = "username";

    protected static final String address_JONASAUTOPKFIELD_NAME = "address_JONASAUTOPKFIELD";

    /**
     * Constant defining this class direct super types.
     */
    private static final String[][] SUPER_TYPES = {};

    /**
     * Constant defining the name of the class persistently managed by this
     * ClassMapping.
     */
    protected static final String JORM_CLASS_NAME = "jorm.Olstore_user";

    /**
     * PBinder linked to this ClassMapping.
     */
    private PBinder binder;

    /**
     * String PNameCoder associated to this ClassMapping.
     */
    private PNameCoder classPNC;

    /**
     * Descirption MetaObject containing class meta information.
     */
    private org.objectweb.jorm.metainfo.api.Class moc;

    /**
     * Mapper that manages this.
     */
    private PMapper mapper;

    /**
     * PNameCoder encoding for references fields of class jorm.Olstore_user
     */
    public PNameCoder addressPnc;

    /**
     * Coder for the friends collection. init gives it a PType over java.util.Collection with
     * jorm.Olstore_friend as the element class.
     */
    public PNameCoder friendsPnc;

    /**
     * GenClass mapping instance for friends field.
     */
    PClassMapping friendsGCM;

    /**
     * Coder for the jonasCMRFriend_User collection, which shares its element class
     * jorm.Olstore_friend with friends but is stored in a different table.
     */
    public PNameCoder jonasCMRFriend_UserPnc;

    /**
     * GenClass mapping instance for jonasCMRFriend_User field.
     */
    PClassMapping jonasCMRFriend_UserGCM;

    /**
     * Coder for the orders collection, whose elements are jorm.Olstore_order.
     */
    public PNameCoder ordersPnc;

    /**
     * GenClass mapping instance for orders field.
     */
    PClassMapping ordersGCM;

    /**
     * Coder for the purchased collection, whose elements are jorm.Olstore_item.
     */
    public PNameCoder purchasedPnc;

    /**
     * GenClass mapping instance for purchased field.
     */
    PClassMapping purchasedGCM;

    /**
     * Array of the PCMs of this' subclasses.
     */
    private PClassMapping[] subPCMs = null;

    private int beginIndex = 0;

    private QueryTree queryTree = null;

    private FieldOperand[] fieldOperands = null;

    private String[] compositeFieldNames = null;

    /**
     * Accessor to the PNameCoder encoding the address field
     */
    public PNameCoder getAddressPNameCoder() {
        return addressPnc;
    }

    /**
     * Accessor to the PNameCoder encoding the friends field
     */
    public PNameCoder getFriendsPNameCoder() {
        return friendsPnc;
    }

    /**
     * Accessor to the PNameCoder encoding the jonasCMRFriend_User field
     */
    public PNameCoder getJonasCMRFriend_UserPNameCoder() {
        return jonasCMRFriend_UserPnc;
    }

    /**
     * Accessor to the PNameCoder encoding the orders field
     */
    public PNameCoder getOrdersPNameCoder() {
        return ordersPnc;
    }

    /**
     * Accessor to the PNameCoder encoding the purchased field
     */
    public PNameCoder getPurchasedPNameCoder() {
        return purchasedPnc;
    }

    /**
     * Definition of the PNameCoder for the class managed by this PClassMapping
     * 
     * @throws UnsupportedOperationException cannot set a PNamecoder on a non
     *         generic class
     */
    public void setPNameCoder(final PNameCoder coder) throws PException, UnsupportedOperationException {
        // This is not a gen class...
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Set a PNameCoder to a field declared with a reference <br>
     * (implementation of the PClassMapping interface)
     */
    public void setPNameCoder(final String fieldName, final PNameCoder coder) throws PException, UnsupportedOperationException {

        // Is it the address ref?
        if (address_NAME.equals(fieldName)) {
            // The coder must be a PNamingContext. Any other coder fails with a ClassCastException
            // before the field is set.
            addressPnc = (PNamingContext) coder;

        } else if (friends_NAME.equals(fieldName)) {
            friendsPnc = (PNamingContext) coder;

        } else if (jonasCMRFriend_User_NAME.equals(fieldName)) {
            jonasCMRFriend_UserPnc = (PNamingContext) coder;

        } else if (orders_NAME.equals(fieldName)) {
            ordersPnc = (PNamingContext) coder;

        } else if (purchased_NAME.equals(fieldName)) {
            purchasedPnc = (PNamingContext) coder;

        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
        }
    }

    /**
     * Definition of the PClassMapping of the class handled by this
     * PClassMapping (only for generic classe !!)
     * @throws UnsupportedOperationException This PClassMapping is not a
     *         PClassMapping for a generic class. It can't manage different
     *         types in the same collection field, thus it can not specify
     *         which sub-type to map with objects from database.
     */
    public void setGenClassMapping(final PClassMapping mapping) throws UnsupportedOperationException {
        // This is not a gen class...
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Set a generic ClassMapping to its collection field <br>
     * (implementation of the PClassMapping interface)
     */
    public void setGenClassMapping(final String fieldName, final PClassMapping mapping) throws UnsupportedOperationException {
        // Is it the friends gen class ?
        if (friends_NAME.equals(fieldName)) {
            friendsGCM = mapping;

        } else if (jonasCMRFriend_User_NAME.equals(fieldName)) {
            jonasCMRFriend_UserGCM = mapping;

        } else if (orders_NAME.equals(fieldName)) {
            ordersGCM = mapping;

        } else if (purchased_NAME.equals(fieldName)) {
            purchasedGCM = mapping;

        } else {
            // address is a single reference with a coder but no gen class mapping, so its name
            // ends up here.
            throw new UnsupportedOperationException("This class does not contain a " + fieldName + " " + "field referencing a generic class");
        }
    }

    /**
     * Ignored, because the project name is fixed by PROJECT_NAME.
     */
    public void setProjectName(final String p) {
    }

    /**
     * Init of the PClassMapping
     * 
     * @param mapper the mapper managing this class mapping
     * @param object metainfo description of the current class mapping.
     * @throws PException
     */
    public void init(final PMappingCallback mapper, final MetaObject object) throws PException {

        // Preconditions: setPBinder and configureRefFields must already have run. This method
        // stores the PType through the binder and uses every reference coder and gen class mapping
        // without null checks.
        if (logger != null) {
            if (logger.isLoggable(BasicLevel.DEBUG)) {
                logger.log(BasicLevel.DEBUG, "");
            }
        }

        // Keep a ref on the mapper
        this.mapper = mapper;

        // Keep a ref on the mclass descriptor
        this.moc = (org.objectweb.jorm.metainfo.api.Class) object;

        // Associate a PType with the current PClassMapping
        this.setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

        // Create the PType of the reference field, associate it to the
        // PNameCoder

        String[][] superTypes = {};
        // The address reference gets a PType for its target class with no supertypes, and the
        // PType is stored on its coder.
        PType pType = this.mapper.getPTypeSpace().createPType("jorm.Olstore_address", superTypes);
        addressPnc.setPType(pType);
        // Create a index and elem description required for CMR field mapping
        FieldDesc[] indexDesc = null;
        FieldDesc[] elemDesc = null;

        try {
            // Get the rdb adapter from the mapper
            this.adapter = ((PMapperRdb) this.mapper).getRdbAdapter();

            // getSqlType here and getQuery in the query builders both need the adapter, so a
            // mapper without one is rejected.
            if (this.adapter == null) {
                throw new PException("No rdb adapter found on the mapper: " + this.mapper);
            }

            // Create the mapping for the jonasCMRFriend_User field
            FieldDesc[] identifierDesc = null;

            // Every collection is identified by the owning user's username, held in the
            // olstore_user_username column. read relies on this when it decodes all four
            // collection names from that value.
            identifierDesc = new FieldDesc[1];
            identifierDesc[0] = new RdbFieldDesc("jorm.Olstore_user_username", "", PTypeSpace.STRING, "olstore_user_username", this.adapter
                    .getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));

            ((GenClassProp) jonasCMRFriend_UserGCM).setIdentifierDesc(identifierDesc);

            // An empty index description means the collection elements have no position column.
            indexDesc = new FieldDesc[0];
            ((GenClassProp) jonasCMRFriend_UserGCM).setIndexDesc(indexDesc);

            // Describe the elements of this collection
            elemDesc = new FieldDesc[2];
            // Slot 0 describes the reference itself, with REFTOP and no name or column. Slot 1 is
            // the key column of the referenced element in the collection table.
            elemDesc[1] = new RdbFieldDesc("jorm.Olstore_friend_id", "", PTypeSpace.OBJINT, "id", this.adapter.getSqlType(
                    PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
            elemDesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp) jonasCMRFriend_UserGCM).setElemDesc(elemDesc);
            ((RdbGenClassProp) jonasCMRFriend_UserGCM).setTableName("olstore_friend");

            ((RdbGenClassProp) jonasCMRFriend_UserGCM).setColocated(true);
            ((RdbGenClassProp) jonasCMRFriend_UserGCM).setColocatedMaster(false);

            ((RdbGenClassProp) jonasCMRFriend_UserGCM).setReadOnly(true);

            // Register the mapper used for fields types conversion
            ((RdbGenClassProp) jonasCMRFriend_UserGCM).setTypeConverter(this.adapter);

            // Set the PType of the reference field mapping
            String[] interfaces = {"java.util.Collection"};
            String[][] superTypes2 = {};
            // The collection PType has java.util.Collection as its interface and the element class
            // as its target. The same PType object is given to both the gen class mapping and the
            // field's coder.
            PType pType2 = this.mapper.getPTypeSpace().createPType(interfaces, "jorm.Olstore_friend", superTypes2);
            ((GenClassProp) jonasCMRFriend_UserGCM).setPType(pType2);
            jonasCMRFriend_UserPnc.setPType(pType2);
            // The gen class mapping is initialized only after its descriptors, type converter and
            // PType are set. Its metainfo argument is null.
            jonasCMRFriend_UserGCM.init(mapper, null);

            // Create the mapping for the purchased field
            identifierDesc = new FieldDesc[1];
            identifierDesc[0] = new RdbFieldDesc("jorm.Olstore_user_username", "", PTypeSpace.STRING, "olstore_user_username", this.adapter
                    .getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));

            ((GenClassProp) purchasedGCM).setIdentifierDesc(identifierDesc);

            indexDesc = new FieldDesc[0];
            ((GenClassProp) purchasedGCM).setIndexDesc(indexDesc);

            // Describe the elements of this collection
            elemDesc = new FieldDesc[2];
            // purchased lives in the join table OLSTORE_USER_OLSTORE_ITEM and is marked not
            // colocated. jonasCMRFriend_User and orders use the target tables olstore_friend and
            // olstore_order and are marked colocated.
            elemDesc[1] = new RdbFieldDesc("jorm.Olstore_item_itemId", "", PTypeSpace.OBJINT, "olstore_item_itemId", this.adapter.getSqlType(
                    PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
            elemDesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp) purchasedGCM).setElemDesc(elemDesc);
            ((RdbGenClassProp) purchasedGCM).setTableName("OLSTORE_USER_OLSTORE_ITEM");

            ((RdbGenClassProp) purchasedGCM).setColocated(false);
            ((RdbGenClassProp) purchasedGCM).setColocatedMaster(false);

            ((RdbGenClassProp) purchasedGCM).setReadOnly(true);

            // Register the mapper used for fields types conversion
            ((RdbGenClassProp) purchasedGCM).setTypeConverter(this.adapter);

            // Set the PType of the reference field mapping
            String[] interfaces2 = {"java.util.Collection"};
            String[][] superTypes3 = {};
            PType pType3 = this.mapper.getPTypeSpace().createPType(interfaces2, "jorm.Olstore_item", superTypes3);
            ((GenClassProp) purchasedGCM).setPType(pType3);
            purchasedPnc.setPType(pType3);
            purchasedGCM.init(mapper, null);

            // Create the mapping for the orders field
            identifierDesc = new FieldDesc[1];
            identifierDesc[0] = new RdbFieldDesc("jorm.Olstore_user_username", "", PTypeSpace.STRING, "olstore_user_username", this.adapter
                    .getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));

            ((GenClassProp) ordersGCM).setIdentifierDesc(identifierDesc);

            indexDesc = new FieldDesc[0];
            ((GenClassProp) ordersGCM).setIndexDesc(indexDesc);

            // Describe the elements of this collection
            elemDesc = new FieldDesc[2];
            elemDesc[1] = new RdbFieldDesc("jorm.Olstore_order_orderId", "", PTypeSpace.OBJINT, "orderId", this.adapter.getSqlType(
                    PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
            elemDesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp) ordersGCM).setElemDesc(elemDesc);
            ((RdbGenClassProp) ordersGCM).setTableName("olstore_order");

            ((RdbGenClassProp) ordersGCM).setColocated(true);
            ((RdbGenClassProp) ordersGCM).setColocatedMaster(false);

            ((RdbGenClassProp) ordersGCM).setReadOnly(true);

            // Register the mapper used for fields types conversion
            ((RdbGenClassProp) ordersGCM).setTypeConverter(this.adapter);

            // Set the PType of the reference field mapping
            String[] interfaces3 = {"java.util.Collection"};
            String[][] superTypes4 = {};
            PType pType4 = this.mapper.getPTypeSpace().createPType(interfaces3, "jorm.Olstore_order", superTypes4);
            ((GenClassProp) ordersGCM).setPType(pType4);
            ordersPnc.setPType(pType4);
            ordersGCM.init(mapper, null);

            // Create the mapping for the friends field
            identifierDesc = new FieldDesc[1];
            identifierDesc[0] = new RdbFieldDesc("jorm.Olstore_user_username", "", PTypeSpace.STRING, "olstore_user_username", this.adapter
                    .getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));

            ((GenClassProp) friendsGCM).setIdentifierDesc(identifierDesc);

            indexDesc = new FieldDesc[0];
            ((GenClassProp) friendsGCM).setIndexDesc(indexDesc);

            // Describe the elements of this collection
            elemDesc = new FieldDesc[2];
            elemDesc[1] = new RdbFieldDesc("jorm.Olstore_friend_id", "", PTypeSpace.OBJINT, "olstore_friend_id", this.adapter.getSqlType(
                    PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
            elemDesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp) friendsGCM).setElemDesc(elemDesc);
            ((RdbGenClassProp) friendsGCM).setTableName("OLSTORE_USER_OLSTORE_FRIEND");

            ((RdbGenClassProp) friendsGCM).setColocated(false);
            ((RdbGenClassProp) friendsGCM).setColocatedMaster(false);

            ((RdbGenClassProp) friendsGCM).setReadOnly(true);

            // Register the mapper used for fields types conversion
            ((RdbGenClassProp) friendsGCM).setTypeConverter(this.adapter);

            // Set the PType of the reference field mapping
            String[] interfaces4 = {"java.util.Collection"};
            String[][] superTypes5 = {};
            PType pType5 = this.mapper.getPTypeSpace().createPType(interfaces4, "jorm.Olstore_friend", superTypes5);
            ((GenClassProp) friendsGCM).setPType(pType5);
            friendsPnc.setPType(pType5);
            // Once all four gen class mappings are initialized, the table columns are declared by
            // init(manager) within the same try block.
            friendsGCM.init(mapper, null);
            // Declare the DSI structures to their manager
            this.init(this.mapper.getPMappingStructuresManager());

        } catch (Exception e) {
            // An adapter failure while computing column types is reported as a column type error.
            // Every other failure, including a missing adapter or a failed cast above, is reported
            // as a general initialization error.
            if (e instanceof RdbAdapterException) {
                throw new PException(e, "Column type computing error: ");
            } else {
                throw new PException(e, "Mapping initialization error: ");
            }
        }

        // The queries are built only after the adapter is known, because the adapter produces
        // them. readQuery is rebuilt on every init, while the two extent queries keep their first
        // value.
        computeReadQuery();

        try {
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }

        computePrefetchedExtentQuery();
    }

    /**
     * Declares this class DSI structure to the given manager.
     * 
     * @throws PException declaration error.
     */
    public void init(final PMappingStructuresManager manager) throws PException {
        // PClassMapping
        manager.declareClass(JORM_CLASS_NAME);

        try {
            RdbPMappingStructuresManager rdbm = (RdbPMappingStructuresManager) manager;
            // init(manager) can also run on its own, so the mapper and adapter are taken from the
            // manager when the full init has not set them.
            if (this.mapper == null) {
                this.mapper = rdbm.getPMapper();
            }

            if (this.adapter == null) {
                // Get the rdb adapter from the mapper
                this.adapter = ((PMapperRdb) this.mapper).getRdbAdapter();

                if (this.adapter == null) {
                    throw new PException("No rdb adapter found on the mapper: " + this.mapper);
                }
            }
            // Columns of olstore_user. username is the only column whose getSqlType call passes
            // true and the only one registered with the two flags after its SQL type set to true.
            // It is also the column every WHERE clause in this class filters on.
            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "lname", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,
                    -1), false, false, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "fname", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,
                    -1), false, false, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "emailAdd", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,
                    -1, -1), false, false, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "passwd", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,
                    -1), false, false, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "username", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true,
                    -1, -1), true, true, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "role", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,
                    -1), false, false, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "phoneNum", this.adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,
                    -1, -1), false, false, true);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_user", "olstore_address_JPK_", this.adapter.getSqlType(PTypeSpace.OBJINT
                    .getTypeCode(), false, -1, -1), false, false, true);

            // Columns of the collection tables are registered under this class as well, with all
            // three trailing flags false.
            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_friend", "olstore_user_username", this.adapter.getSqlType(PTypeSpace.STRING
                    .getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_friend", "id",
                    this.adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "OLSTORE_USER_OLSTORE_ITEM", "olstore_user_username", this.adapter.getSqlType(
                    PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "OLSTORE_USER_OLSTORE_ITEM", "olstore_item_itemId", this.adapter.getSqlType(
                    PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_order", "olstore_user_username", this.adapter.getSqlType(
                    PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "olstore_order", "orderId",
                    this.adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "OLSTORE_USER_OLSTORE_FRIEND", "olstore_user_username", this.adapter.getSqlType(
                    PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);

            rdbm.addTableColumn(JORM_CLASS_NAME, "OLSTORE_USER_OLSTORE_FRIEND", "olstore_friend_id", this.adapter.getSqlType(
                    PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);

            manager.addDependency(JORM_CLASS_NAME, "jorm.Olstore_friend");
            manager.addDependency(JORM_CLASS_NAME, "jorm.Olstore_order");
            manager.addDependency(JORM_CLASS_NAME, "jorm.Olstore_address");
            manager.addDependency(JORM_CLASS_NAME, "jorm.Olstore_item");

        } catch (Exception e) {
            // Only the message of the original failure is kept in the new exception.
            throw new PException("Error while registering mapping structures: " + e.getMessage());
        }

        // The class is marked as defined only after every column and dependency has been
        // registered without error.
        classDefined(manager);
    }

    /**
     * Helper method.
     */
    protected void classDefined() throws PException {
        classDefined(this.mapper.getPMappingStructuresManager());
    }

    /**
     * Declares the end of the current class DSI structure declaration to the
     * given manager.
     * 
     * @throws PException declaration error.
     */
    public void classDefined(final PMappingStructuresManager manager) throws PException {
        // A null manager is rejected with a PException rather than skipped.
        if (manager != null) {
            manager.classDefined(JORM_CLASS_NAME);
        } else {
            throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME + "" + " cannot be registered in a cluster.");
        }
    }

    /**
     * Accessor to the Mapper of the current PClassMapping <br>
     * (implementation of the PClassMapping interface)
     */
    public PMapper getPMapper() {
        return this.mapper;
    }

    /**
     * Accessor to the PBinder managed by this ClassMapping <br>
     * (implementation of the PClassMapping interface)
     */
    public PBinder getPBinder() {
        return this.binder;
    }

    /**
     * Accessor to the PNameCoder managed by this ClassMapping <br>
     * (implementation of the PClassMapping interface)
     */
    public PNameCoder getClassPNameCoder() {
        return this.classPNC;
    }

    /**
     * Accessor to the PNameCoder managed by this ClassMapping <br>
     * (implementation of the PClassMapping interface)
     * @throws UnsupportedOperationException This is not a PNameCoder for a
     *         collection field
     */
    public PNameCoder getPNameCoder() throws UnsupportedOperationException {
        // This is not a gen class...
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Access to the PNameCoder associated to the fieldName field <br>
     * (implementation of the PClassMapping interface)
     * @param fieldName Name of the field for which the PNameCoder is required
     * @throws UnsupportedOperationException The field named by fieldName is not
     *         a field of type reference
     */
    public PNameCoder getPNameCoder(final String fieldName) throws UnsupportedOperationException {
        if (address_NAME.equals(fieldName)) {
            return this.addressPnc;
        }

        if (friends_NAME.equals(fieldName)) {
            return this.friendsPnc;
        }

        if (jonasCMRFriend_User_NAME.equals(fieldName)) {
            return this.jonasCMRFriend_UserPnc;
        }

        if (orders_NAME.equals(fieldName)) {
            return this.ordersPnc;
        }

        if (purchased_NAME.equals(fieldName)) {
            return this.purchasedPnc;
        }

        throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
    }

    /**
     * Accessor to the name of the class managed by this pclassmapping <br>
     * (implementation of the PClassMapping interface)
     */
    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * Accessor to the ClassMapping that contains the PCM for a given Class.
     * @throws UnsupportedOperationException This is not a ClassMapping for a
     *         gen class but an other on a simple class (even collection
     *         fields...)
     */
    public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
        // This is not a gen class...
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Accessor to the ClassMapping that contains the PCM for the given field
     * fieldName.
     * @param fieldName Name of the field for which the Genclass PCM is wanted.
     * @throws UnsupportedOperationException This is not a ClassMapping for a
     *         gen class but an other on a simple class (even collection
     *         fields...)
     */
    public PClassMapping getGenClassMapping(final String fieldName) throws UnsupportedOperationException {
        if (friends_NAME.equals(fieldName)) {
            return this.friendsGCM;
        }

        if (jonasCMRFriend_User_NAME.equals(fieldName)) {
            return this.jonasCMRFriend_UserGCM;
        }

        if (orders_NAME.equals(fieldName)) {
            return this.ordersGCM;
        }

        if (purchased_NAME.equals(fieldName)) {
            return this.purchasedGCM;
        }

        throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field which " + "would reference a generic class");
    }

    /**
     * Check if a mapper that is given as a param is able to manage the
     * PClassMapping that implement this interface <br>
     * (implementation of the PClassMapping interface)
     */
    public boolean isConform(final String mapperClass) {
        // This is a prefix test, so a mapper name such as 'rdb.default' is accepted as well as
        // 'rdb'.
        return mapperClass.startsWith(MAPPER_NAME);
    }

    /**
     * Accessor to the name of the project containing related classes <br>
     * (implementation of the PClassMapping interface)
     */
    public String getProjectName() {
        return PROJECT_NAME;
    }

    /**
     * Get the MetaObject describing metainfo of the current PCM
     */
    public MetaObject getMetaInfo() {
        return moc;
    }

    /**
     * @return the super classes (and super interfaces!) of the current class.
     */
    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    /**
     * Set the PBinder managed by this ClassMapping <br>
     */
    public void setPBinder(final PBinder binder) {
        this.binder = binder;
    }

    /**
     * Definition of the PNameCoder managed by this ClassMapping <br>
     * (implementation of the PClassMapping interface)
     */
    public void setClassPNameCoder(final PNameCoder classPNC) throws PException {
        this.classPNC = classPNC;
    }

    /**
     * Create a PBinding of the right type that match this class context. <br>
     * (implementation of the PClassMapping interface)
     */
    public PBinding createPBinding() throws PException {
        if (logger != null) {
            if (logger.isLoggable(BasicLevel.DEBUG)) {
                logger.log(BasicLevel.DEBUG, "");
            }
        }

        PBinding pb = new Olstore_userBinding();
        pb.init(this);
        return pb;
    }

    /**
     * Get an alias PName to DSI iterator.
     */
    public Iterator getPNameIterator(final Object source) throws PException {
        return getPNameIterator(source, false, false, null);
    }

    /**
     * Get an alias PName to DSI iterator.
     */
    public PNameIterator getPNameIterator(final Object source, final boolean onlyInstances, final boolean prefetch, final Object parent)
            throws PException {
        RdbClassMapping cm;
        String cmMapperName;
        PreparedStatement stmt = null;

        // Obtain the connection through the connection wrapper
        Connection connection = RdbConnectionWrapper.narrow2SQL(source);
        try {
            // Look for the mapper name that manages this class
            cmMapperName = this.mapper.getMapperName();
            // Only the part before the first dot names the mapping. For example, 'rdb.default'
            // becomes 'rdb'.
            if (cmMapperName.indexOf(".") != -1) {
                // cmMapperName is something like 'rdb.default'
                cmMapperName = cmMapperName.substring(0, cmMapperName.indexOf("."));
            }

            // Get the mapping
            cm = (RdbClassMapping) ((RdbMapping) mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).
                    getMapping(cmMapperName)).getClassMapping();

            String cmName = "";

            String q = this.extentQuery;
            if (prefetch) {
                q = this.prefetchedExtentQuery;
            }

            // 9 is the column count of the prefetched extent query: the eight fields plus username
            // selected a second time under the pk0 alias. The same count is passed when prefetch
            // is false.
            int columnCount = 9;

            // initialise the PName Iterator
            stmt = connection.prepareStatement(q);

            // On success the iterator receives the statement and its open result set and is
            // responsible for both. The statement is closed here only on the SQLException path.
            return new Olstore_userResultIterator(parent, stmt, stmt.executeQuery(), this.binder, prefetch, onlyInstances, logger,
                    columnCount, this);

        } catch (SQLException sqlE) {
            if (stmt != null) try { stmt.close(); } catch (SQLException ignored) { }
            throw new PExceptionIO(sqlE, "SQL problem while computing" + " the PName Iterator: class <" + "Olstore_user" + ">.");
        } catch (MedorException me) {
            throw new PExceptionIO(me, "Medor problem while initializing" + " the PName Iterator: class <" + "Olstore_user" + ">.");
        }
    }

    /**
     * Return the childrens of this pcm, if any. <br>
     * (implementation of the PClassMapping interface)
     */
    public PClassMapping[] getSubPCMs() throws PException {
        // Needs the binder and its PType, so it cannot be used before setPBinder and init.
        PType pType = this.getPType();
        if (pType == null) {
            throw new PException("No PType defined for the PClassMapping of the " + "class" + JORM_CLASS_NAME);
        }

        PType[] subPTypes = pType.getSubTypes();
        if ((subPTypes == null) || (subPTypes.length == 0)) {
            // Returns null, not an empty array, when there are no subtypes. getDecodedPName checks
            // for null to decide whether subclasses exist.
            return null;
        }

        // lazy initialization of children array
        if ((subPCMs == null) || (subPCMs.length != subPTypes.length)) {
            // The array is rebuilt only when it is missing or when the number of subtypes has
            // changed since the last call.
            subPCMs = new PClassMapping[subPTypes.length];
            for (int i = 0; i < subPTypes.length; i++) {
                subPCMs[i] = this.mapper.lookup(subPTypes[i].getJormName());
            }
        }
        return subPCMs;
    }

    /**
     * Inspect a data server to resolve the PName corresponding to the given
     * PName. <br>
     * (implementation of the PClassMapping interface)
     */
    public synchronized PName resolve(final Object source, final PName pName) throws PException {
        // The given PName is returned unchanged.
        return pName;
    }

    /**
     * Check if a target given as a parameter could be mapped with the current
     * ClassMapping <br>
     * (implementation of the PClassMapping interface)
     */
    public boolean match(final Object virtualData, final boolean b) throws PException {
        return false;
    }

    /**
     * Inspect a given data source to compute the PName corresponding to the
     * given pName. <br>
     * This default implementation rely on match and relatives <br>
     * (implementation of the PClassMapping interface)
     */
    public PName getDecodedPName(final TupleCollection col, final PName pName, final boolean b)
            throws PException {
        PBinder targetBinder = null;
        // match always returns false in this class, so this mapping's own binder is used only when
        // there are no subclasses.
        if (match(col, b) || getSubPCMs() == null)
        //check if the current PClassMapping is sufficient.
        {
            targetBinder = this.getPBinder();
        } else
        //Look in children for the right PClassMapping.
        {
            boolean match = false;
            // targetBinder is overwritten on each pass, but the loop stops right after the first
            // match, so it ends up as that subclass's binder.
            for (int i = 0; i < subPCMs.length && !match; i++) {
                match = subPCMs[i].match(col, b);
                targetBinder = subPCMs[i].getPBinder();
            }
            //If no children match, no solution was found: exception !
            if (!match) {
                throw new PException("Problem with Medor while resolving pname " + "on the PCM " + "jorm.Olstore_user"
                        + ". " + "No class found for the pname " + pName.toString() + ".");
            }
        }

        // The chosen binder decodes the PName again from its string form.
        return targetBinder.decodeString(pName.encodeString());
    }

    /**
     * Configure the reference coders
     * 
     * @param refConf the PClassMapping implementation that will return PCM for
     *        the object referenced by the current class
     * 
     * @throws PException
     */
    public void configureRefFields(final PClassMapping.ReferenceConfigurator refConf) throws PException, UnsupportedOperationException {
        // Must run before init and setLogger, which use every coder and gen class mapping set here
        // without null checks.
        PNameCoder pnc0;
        PClassMapping pcm = null;

        //Configure the PNameCoder for the Olstore_address class
        String fieldRef = "jorm.Olstore_user";
        String fieldName = "address";
        String fieldRefType = "jorm.Olstore_address";

        // address is a single reference, so its coder is looked up by the target class name. The
        // collection coders below are looked up by the java.util.Collection interface.
        pnc0 = refConf.getPNameCoder(fieldRef, fieldName, fieldRefType);

        // Each coder is cast to PNamingContext, so the configurator must return naming contexts.
        this.addressPnc = (PNamingContext) pnc0;

        //Configure the PNameCoder for the Olstore_friend class
        fieldRef = "jorm.Olstore_user";
        fieldName = "friends";
        String[] targetType = {
            "java.util.Collection"
        };

        pnc0 = refConf.getPNameCoder(fieldRef, fieldName, targetType);

        this.friendsPnc = (PNamingContext) pnc0;

        //Gen class mapping for the set friends
        fieldRef = "jorm.Olstore_user";
        fieldName = "friends";
        String[] targetGCM1 = {
            "java.util.Collection"
        };
        fieldRefType = "jorm.Olstore_friend";

        // For collections the gen class mapping is looked up with both the collection interface
        // and the element class.
        pcm = refConf.getGenClassMapping(fieldRef, fieldName, targetGCM1, fieldRefType);

        this.friendsGCM = pcm;

        //Configure the PNameCoder for the Olstore_friend class
        fieldRef = "jorm.Olstore_user";
        fieldName = "jonasCMRFriend_User";
        String[] targetType2 = {
            "java.util.Collection"
        };

        pnc0 = refConf.getPNameCoder(fieldRef, fieldName, targetType2);

        this.jonasCMRFriend_UserPnc = (PNamingContext) pnc0;

        //Gen class mapping for the set jonasCMRFriend_User
        fieldRef = "jorm.Olstore_user";
        fieldName = "jonasCMRFriend_User";
        String[] targetGCM12 = {
            "java.util.Collection"
        };
        fieldRefType = "jorm.Olstore_friend";

        pcm = refConf.getGenClassMapping(fieldRef, fieldName, targetGCM12, fieldRefType);

        this.jonasCMRFriend_UserGCM = pcm;

        //Configure the PNameCoder for the Olstore_order class
        fieldRef = "jorm.Olstore_user";
        fieldName = "orders";
        String[] targetType3 = {
            "java.util.Collection"
        };

        pnc0 = refConf.getPNameCoder(fieldRef, fieldName, targetType3);

        this.ordersPnc = (PNamingContext) pnc0;

        //Gen class mapping for the set orders
        fieldRef = "jorm.Olstore_user";
        fieldName = "orders";
        String[] targetGCM13 = {
            "java.util.Collection"
        };
        fieldRefType = "jorm.Olstore_order";

        pcm = refConf.getGenClassMapping(fieldRef, fieldName, targetGCM13, fieldRefType);

        this.ordersGCM = pcm;

        //Configure the PNameCoder for the Olstore_item class
        fieldRef = "jorm.Olstore_user";
        fieldName = "purchased";
        String[] targetType4 = {
            "java.util.Collection"
        };

        pnc0 = refConf.getPNameCoder(fieldRef, fieldName, targetType4);

        this.purchasedPnc = (PNamingContext) pnc0;

        //Gen class mapping for the set purchased
        fieldRef = "jorm.Olstore_user";
        fieldName = "purchased";
        String[] targetGCM14 = {
            "java.util.Collection"
        };
        fieldRefType = "jorm.Olstore_item";

        pcm = refConf.getGenClassMapping(fieldRef, fieldName, targetGCM14, fieldRefType);

        this.purchasedGCM = pcm;

    }

    /**
     * Get the PType describing the managed class. This PType is used to compute
     * binding's compliancy.
     */
    public PType getPType() {
        // Delegates to the binder, which must be set first. There is no null check.
        return binder.getPType();
    }

    /**
     * Set the PType describing the managed class on the associated Binder.
     */
    public void setPType(final PType type) {
        binder.setPType(type);
    }

    /**
     * Binding capabilities: Save the state of an object into a data server.
     * 
     * @param source DataSource containing the managed object (see
     *        PBindingCtrl#write).
     */
    public void write(final PBinding pb, final Object source, PAccessor acc) throws PException {
        Olstore_userAccessor ra = null;
        PAccessorGen gen = null;
        // After these checks exactly one of ra and gen is non-null. The table helpers rely on
        // this, because neither prepares a statement when both are null.
        if (acc == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        } else if (acc instanceof Olstore_userAccessor) {
            ra = (Olstore_userAccessor) acc;
        } else if (acc instanceof PAccessorGen) {
            gen = (PAccessorGen) acc;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + acc);
        }
        byte status = pb.getStatus();
        // The state graph gives the binding's next status for this action. A result of 5 is
        // treated as a refused transition, and nothing is written.
        byte target = PStateGraph.nextStatePBinding(status, (byte) 7);
        if (target == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
        }

        Connection connection = RdbConnectionWrapper.narrow2SQL(source);
        try {
            // The current status selects the statement: 2 deletes, 3 inserts, 1 updates. Any other
            // allowed status runs no SQL but still moves the binding to the target status.
            if (status == 2) {
                if (logger != null) {
                    if (logger.isLoggable(BasicLevel.DEBUG)) {
                        logger.log(BasicLevel.DEBUG, "Remove");
                    }
                }
                String errorMsg = deleteolstore_user5Table(connection, source, gen, ra, pb.getPName());

                // A non-null message is the SQL text of a statement that did not affect exactly
                // one row.
                if (errorMsg != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [" + "Olstore_user" + "]:" + " problematic SQL query -> {"
                            + errorMsg + "}");
                }

            } else if (status == 3) {
                if (logger != null) {
                    if (logger.isLoggable(BasicLevel.DEBUG)) {
                        logger.log(BasicLevel.DEBUG, "Insert");
                    }
                }
                String errorMsg = insertolstore_user5Table(connection, source, gen, ra, pb.getPName());

                if (errorMsg != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [" + "Olstore_user" + "]:" + " problematic SQL query -> {"
                            + errorMsg + "}");
                }

            } else if (status == 1) {
                if (logger != null) {
                    if (logger.isLoggable(BasicLevel.DEBUG)) {
                        logger.log(BasicLevel.DEBUG, "Update");
                    }
                }
                String errorMsg = updateolstore_user5Table(connection, source, gen, ra, pb.getPName());

                if (errorMsg != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [" + "Olstore_user" + "]:" + " problematic SQL query -> {"
                            + errorMsg + "}");
                }

            }
        } catch (java.sql.SQLException e) {
            // SQL, stream and adapter failures all become PExceptionIO, and the binding status is
            // left unchanged because the update below is skipped.
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        } catch (java.io.IOException e) {
            throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
        } catch (org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException e) {
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        }
        // Set the new status
        ((PBindingCtrl) pb).setStatus(target);
    }

    /**
     * Binding capabilities: Load the state of an object from a data server, in
     * read-only mode.
     * 
     * @param source DataSource containing the managed object (see
     *        PBindingCtrl#read).
     */
    public void read(final PBinding pb, final Object source, PAccessor acc) throws PException {
        read(pb, source, acc, false);
    }

    /**
     * Binding capabilities: Load the state of an object from a data server, in
     * read-write mode.
     * 
     * @param source DataSource containing the managed object (see
     *        PBindingCtrl#read).
     * @param forUpdate if true, udpate lock on the result of the read.
     */
    public void read(final PBinding pb, final Object source, PAccessor acc, final boolean forUpdate) throws PException {
        if (logger != null) {
            if (logger.isLoggable(BasicLevel.DEBUG)) {
                logger.log(BasicLevel.DEBUG, "Read");
            }
        }
        byte status = pb.getStatus();
        Olstore_userAccessor ra = null;
        PAccessorGen gen = null;
        if (acc == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        } else if (acc instanceof Olstore_userAccessor) {
            ra = (Olstore_userAccessor) acc;
        } else if (acc instanceof PAccessorGen) {
            gen = (PAccessorGen) acc;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + acc);
        }
        byte target = PStateGraph.nextStatePBinding(status, (byte) 6);

        if (target == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }
        PName virtualPName = pb.getPName();
        Connection connection = RdbConnectionWrapper.narrow2SQL(source);
        PreparedStatement selectStatement = null;

        ResultSet rs = null;
        // Errors are kept in cause so that the finally block can close the result set and the
        // statement before rethrowing. A failure while closing is reported only when nothing
        // failed earlier.
        Exception cause = null;
        try {

            String query = this.readQuery;

            // The lock clause is appended to the query built by the adapter, so it must stay the
            // last part of the SQL.
            if (forUpdate) {
                query += " FOR UPDATE";
            }

            selectStatement = connection.prepareStatement(query);
            // The string encoding of the PName is the username bound to the single parameter of
            // the WHERE clause.
            adapter.setString(selectStatement, 1, virtualPName.encodeString());

            rs = selectStatement.executeQuery();

            // With zero rows, this exception goes through cause and the finally block, which skips
            // the status update, so the binding keeps its status.
            if (!rs.next()) {
                throw new PExceptionNoDSI("No entry matching with the following identifier: " + virtualPName + ", query=" + query);
            }

            // Set values read from table
            if (ra != null) {

                // Column numbers follow the select list built in computeReadQuery: 1 emailAdd, 2
                // fname, 3 lname, 4 olstore_address_JPK_, 5 passwd, 6 phoneNum, 7 role, 8
                // username. Reordering that list shifts every index here, in the generic branch
                // and in the prefetch path.
                String emailAdd = adapter.getString(rs, 1, null);

                ra.paSetEmailAdd(emailAdd);

                String fname = adapter.getString(rs, 2, null);

                ra.paSetFname(fname);

                String lname = adapter.getString(rs, 3, null);

                ra.paSetLname(lname);

                // Column 4 is skipped here. It holds the address key and is read as an integer
                // further down.
                String passwd = adapter.getString(rs, 5, null);

                ra.paSetPasswd(passwd);

                String phoneNum = adapter.getString(rs, 6, null);

                ra.paSetPhoneNum(phoneNum);

                String role = adapter.getString(rs, 7, null);

                ra.paSetRole(role);

                String username = adapter.getString(rs, 8, null);

                ra.paSetUsername(username);

                // Each collection field is decoded from column 8, the owner's username. Every
                // collection mapping is configured in init with olstore_user_username as its
                // identifier, so the collection's name is keyed by the user's username and not by
                // a column of its own.
                String jonasCMRFriend_User = adapter.getString(rs, 8, null);
                PName jonasCMRFriend_UserKey;
                if (rs.wasNull()) {
                    jonasCMRFriend_UserKey = this.jonasCMRFriend_UserPnc.decodeString(null);

                } else {
                    jonasCMRFriend_UserKey = this.jonasCMRFriend_UserPnc.decodeString(jonasCMRFriend_User);

                }

                ra.paSetJonasCMRFriend_User(jonasCMRFriend_UserKey, source);

                String purchased = adapter.getString(rs, 8, null);
                PName purchasedKey;
                if (rs.wasNull()) {
                    purchasedKey = this.purchasedPnc.decodeString(null);

                } else {
                    purchasedKey = this.purchasedPnc.decodeString(purchased);

                }

                ra.paSetPurchased(purchasedKey, source);

                // The address reference is stored as a nullable integer key. wasNull reports only
                // on the last column read, so it must be checked right after this getOint and
                // before any other getter.
                Integer address = adapter.getOint(rs, 4, null);
                PName addressKey;
                if (rs.wasNull()) {
                    addressKey = this.addressPnc.decodeOint(null);

                } else {
                    addressKey = this.addressPnc.decodeOint(address);

                }

                ra.paSetAddress(addressKey, source);

                String orders = adapter.getString(rs, 8, null);
                PName ordersKey;
                if (rs.wasNull()) {
                    ordersKey = this.ordersPnc.decodeString(null);

                } else {
                    ordersKey = this.ordersPnc.decodeString(orders);

                }

                ra.paSetOrders(ordersKey, source);

                String friends = adapter.getString(rs, 8, null);
                PName friendsKey;
                if (rs.wasNull()) {
                    friendsKey = this.friendsPnc.decodeString(null);

                } else {
                    friendsKey = this.friendsPnc.decodeString(friends);

                }

                ra.paSetFriends(friendsKey, source);

            } else if (gen != null) {

                // Reads the same columns as the typed branch and stores them through the generic
                // accessor by field name.
                String emailAdd = adapter.getString(rs, 1, null);

                gen.paSetStringField("emailAdd", emailAdd);

                String fname = adapter.getString(rs, 2, null);

                gen.paSetStringField("fname", fname);

                String lname = adapter.getString(rs, 3, null);

                gen.paSetStringField("lname", lname);

                String passwd = adapter.getString(rs, 5, null);

                gen.paSetStringField("passwd", passwd);

                String phoneNum = adapter.getString(rs, 6, null);

                gen.paSetStringField("phoneNum", phoneNum);

                String role = adapter.getString(rs, 7, null);

                gen.paSetStringField("role", role);

                String username = adapter.getString(rs, 8, null);

                gen.paSetStringField("username", username);

                String jonasCMRFriend_User = adapter.getString(rs, 8, null);
                PName jonasCMRFriend_UserKey;
                if (rs.wasNull()) {
                    jonasCMRFriend_UserKey = this.jonasCMRFriend_UserPnc.decodeString(null);

                } else {
                    jonasCMRFriend_UserKey = this.jonasCMRFriend_UserPnc.decodeString(jonasCMRFriend_User);

                }

                gen.paSetRefField("jonasCMRFriend_User", jonasCMRFriend_UserKey, source);

                String purchased = adapter.getString(rs, 8, null);
                PName purchasedKey;
                if (rs.wasNull()) {
                    purchasedKey = this.purchasedPnc.decodeString(null);

                } else {
                    purchasedKey = this.purchasedPnc.decodeString(purchased);

                }

                gen.paSetRefField("purchased", purchasedKey, source);

                Integer address = adapter.getOint(rs, 4, null);
                PName addressKey;
                if (rs.wasNull()) {
                    addressKey = this.addressPnc.decodeOint(null);

                } else {
                    addressKey = this.addressPnc.decodeOint(address);

                }

                gen.paSetRefField("address", addressKey, source);

                String orders = adapter.getString(rs, 8, null);
                PName ordersKey;
                if (rs.wasNull()) {
                    ordersKey = this.ordersPnc.decodeString(null);

                } else {
                    ordersKey = this.ordersPnc.decodeString(orders);

                }

                gen.paSetRefField("orders", ordersKey, source);

                String friends = adapter.getString(rs, 8, null);
                PName friendsKey;
                if (rs.wasNull()) {
                    friendsKey = this.friendsPnc.decodeString(null);

                } else {
                    friendsKey = this.friendsPnc.decodeString(friends);

                }

                gen.paSetRefField("friends", friendsKey, source);

            }

        } catch (PException e) {
            cause = e;
        } catch (Exception e) {
            cause = new PExceptionIO(e, "Problem while reading the DSI.");
        }

        finally {

            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }

                if (selectStatement != null) {
                    selectStatement.close();
                    selectStatement = null;
                }
            } catch (SQLException e) {
                if (cause == null) {
                    cause = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }

            if (cause != null) {
                // The cast holds because cause is only ever assigned a PException or a
                // PExceptionIO.
                throw (PException) cause;
            }
        }
        // Set the new status
        ((PBindingCtrl) pb).setStatus(target);
    }

    /**
     * Binding capabilities: Load the state of an object from a data server,
     * using the prefetch cache of the given parent if any.
     * @param source DataSource containing the managed object (see
     *        PBindingCtrl#read).
     */
    public void read(final PBinding pb, final Object source, PAccessor acc, final Object parent) throws PException {
        read(pb, source, acc, parent, false);
    }

    /**
     * Binding capabilities: Load the state of an object from a data server.
     * This method allows to read def data (non-relationship) in optimized way.
     */
    public void read(final PBinding pb, final Object source, PAccessor acc, final Object parent, final boolean forUpdate)
            throws PException {
        PrefetchCache pc = getPMapper().getPrefetchCache();
        // Cached tuples are used only when a prefetch cache and a parent both exist and no lock is
        // requested. A read for update always goes to the database so that the row lock is taken.
        if ((pc != null) && (parent != null) && !forUpdate) {
            Tuple tuple;
            PName pname = pb.getPName();
            try {
                // Get the data from the Medor Cache
                tuple = pc.getPrefetchTuple(pname, this, parent);
                // Case 2: The parent entry is not in the cache
                if (tuple == null) {
                    // No tuple is cached for this parent, so a direct SQL read takes over.
                    read(pb, source, acc, forUpdate);
                    return;
                }
                // Case 3: The parent is present
                Olstore_userAccessor ra = null;
                PAccessorGen gen = null;
                // The accessor and status checks run only once a tuple is found. Without a tuple,
                // the SQL read performs the same checks itself.
                if (acc == null) {
                    throw new PExceptionProtocol("Accessor must not be null");
                } else if (acc instanceof Olstore_userAccessor) {
                    ra = (Olstore_userAccessor) acc;
                } else if (acc instanceof PAccessorGen) {
                    gen = (PAccessorGen) acc;
                } else {
                    throw new PExceptionProtocol("Wrong type of accessor: " + acc);
                }
                byte status = pb.getStatus();
                byte target = PStateGraph.nextStatePBinding(status, (byte) 6);
                if (target == 5) {
                    throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
                }
                // Set values read from Medor Cache
                if (ra != null) {
                    // Tuple slots use the same 1 to 8 order as the read query. The address is
                    // fetched as an object so that an undefined slot can be detected with
                    // isDefined and mapped to the coder's null PName.
                    Integer address = (Integer) TupleAdapter.getObject(tuple, 4, PTypeSpace.OBJINT);
                    if (tuple.isDefined(4)) {
                        ra.paSetAddress(this.addressPnc.decodeOint(address), source);
                    } else {
                        ra.paSetAddress(this.addressPnc.getNull(), source);
                    }
                    String emailAdd = tuple.getString(1);
                    ra.paSetEmailAdd(emailAdd);

                    String fname = tuple.getString(2);
                    ra.paSetFname(fname);

                    // As in the SQL read, every collection name is decoded from slot 8, the
                    // owner's username.
                    String friends = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        ra.paSetFriends(this.friendsPnc.decodeString(friends), source);
                    } else {
                        ra.paSetFriends(this.friendsPnc.getNull(), source);
                    }

                    String jonasCMRFriend_User = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        ra.paSetJonasCMRFriend_User(this.jonasCMRFriend_UserPnc.decodeString(jonasCMRFriend_User), source);
                    } else {
                        ra.paSetJonasCMRFriend_User(this.jonasCMRFriend_UserPnc.getNull(), source);
                    }

                    String lname = tuple.getString(3);
                    ra.paSetLname(lname);

                    String orders = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        ra.paSetOrders(this.ordersPnc.decodeString(orders), source);
                    } else {
                        ra.paSetOrders(this.ordersPnc.getNull(), source);
                    }

                    String passwd = tuple.getString(5);
                    ra.paSetPasswd(passwd);

                    String phoneNum = tuple.getString(6);
                    ra.paSetPhoneNum(phoneNum);

                    String purchased = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        ra.paSetPurchased(this.purchasedPnc.decodeString(purchased), source);
                    } else {
                        ra.paSetPurchased(this.purchasedPnc.getNull(), source);
                    }

                    String role = tuple.getString(7);
                    ra.paSetRole(role);

                    String username = tuple.getString(8);
                    ra.paSetUsername(username);

                } else if (gen != null) {
                    Integer address = (Integer) TupleAdapter.getObject(tuple, 4, PTypeSpace.OBJINT);
                    if (tuple.isDefined(4)) {
                        gen.paSetRefField("address", this.addressPnc.decodeOint(address), source);
                    } else {
                        gen.paSetRefField("address", this.addressPnc.getNull(), source);
                    }
                    String emailAdd = tuple.getString(1);
                    gen.paSetStringField("emailAdd", emailAdd);

                    String fname = tuple.getString(2);
                    gen.paSetStringField("fname", fname);

                    String friends = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        gen.paSetRefField("friends", this.friendsPnc.decodeString(friends), source);
                    } else {
                        gen.paSetRefField("friends", this.friendsPnc.getNull(), source);
                    }

                    String jonasCMRFriend_User = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        gen
                                .paSetRefField("jonasCMRFriend_User", this.jonasCMRFriend_UserPnc.decodeString(jonasCMRFriend_User),
                                        source);
                    } else {
                        gen.paSetRefField("jonasCMRFriend_User", this.jonasCMRFriend_UserPnc.getNull(), source);
                    }

                    String lname = tuple.getString(3);
                    gen.paSetStringField("lname", lname);

                    String orders = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        gen.paSetRefField("orders", this.ordersPnc.decodeString(orders), source);
                    } else {
                        gen.paSetRefField("orders", this.ordersPnc.getNull(), source);
                    }

                    String passwd = tuple.getString(5);
                    gen.paSetStringField("passwd", passwd);

                    String phoneNum = tuple.getString(6);
                    gen.paSetStringField("phoneNum", phoneNum);

                    String purchased = tuple.getString(8);
                    if (tuple.isDefined(8)) {
                        gen.paSetRefField("purchased", this.purchasedPnc.decodeString(purchased), source);
                    } else {
                        gen.paSetRefField("purchased", this.purchasedPnc.getNull(), source);
                    }

                    String role = tuple.getString(7);
                    gen.paSetStringField("role", role);

                    String username = tuple.getString(8);
                    gen.paSetStringField("username", username);

                }

                ((PBindingCtrl) pb).setStatus(target);
            } catch (MedorException me) {
                // Cache failures are reported as protocol errors. This path has no fallback to
                // SQL.
                throw new PExceptionProtocol(me, "Problem while trying to prefetch" + " data from Medor");
            }
        } else {
            // Case 1: No prefetch cache or no parent
            read(pb, source, acc, forUpdate);
        }
    }

    /**
     * Binding capabilities: Check if an object exist inside a data server.
     * @param source DataSource containing the managed object (see
     *        PBindingCtrl#read).
     */
    public boolean exist(final PBinding pb, final Object source) throws PException {
        if (logger != null) {
            if (logger.isLoggable(BasicLevel.DEBUG)) {
                logger.log(BasicLevel.DEBUG, "Exist");
            }
        }
        byte status = pb.getStatus();
        byte target = PStateGraph.nextStatePBinding(status, (byte) 5);
        if (target == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
        }

        // Set the new status
        ((PBindingCtrl) pb).setStatus(target);
        // The status is already advanced at this point. A failing query below does not revert it.
        PName virtualPName = pb.getPName();

        ResultSet rs = null;
        Connection connection = RdbConnectionWrapper.narrow2SQL(source);
        PreparedStatement selectStatement = null;
        PExceptionIO cause = null;
        boolean result = false;
        try {

            // Only the key column is selected, so any returned row means the user exists.
            String query = "SELECT olstore_user.username FROM olstore_user" + " WHERE olstore_user.username = ?";

            selectStatement = connection.prepareStatement(query);

            adapter.setString(selectStatement, 1, virtualPName.encodeString());

            rs = selectStatement.executeQuery();

            // True when at least one row matches. The number of rows is not checked.
            result = rs.next();

        }

        catch (java.sql.SQLException e) {
            cause = new PExceptionIO(e, "SQL problem while testing the" + " existence of a DSI.");
        }

        finally {

            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }

                if (selectStatement != null) {
                    selectStatement.close();
                    selectStatement = null;
                }

            } catch (SQLException e) {
                if (cause == null) {
                    cause = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }

            if (cause != null) {
                throw cause;
            }

        }
        return result;
    }

    /** Adjacence list for this type of PCM. */
    private HashMap associationTable = new HashMap();

    public RdbAdapter adapter;

    /**
     * Accessor to the HashMap of PCM fields to corresponding field indexes in
     * class managed by this class mapping. <br>
     * (implementation of the PClassMapping interface)
     */
    public HashMap getAssociationTable() {
        return associationTable;
    }

    /**
     * Add the given PCM to the Adjacence list.
     * @param idxList Indexes of fields to link to specified PCM.
     */
    public void addAssociation(final PClassMapping pcm, final int[] idxList) {
        // A later call for the same PCM replaces its index list.
        associationTable.put(pcm, idxList);
    }

    /**
     * Return corresponding field index in the class managed by this PCM.
     * @return Null if an association between the given PCM and this PCM does
     *         not exist.
     */
    public int[] getIndexesTable(final PClassMapping pcm) {
        // Returns null when no association was added for this PCM.
        return (int[]) associationTable.get(pcm);
    }

    /**
     * Update to olstore_user in table olstore_user.
     */
    private String updateolstore_user5Table(Connection connection, Object dataSource, PAccessorGen gen, Olstore_userAccessor ra,
            PName pName) throws PException, SQLException, java.io.IOException, org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException {

        int updateCount;
        String errorMsg = null;

        // Create a Statement
        PreparedStatement stmt = null;

        try {
            if (ra != null) {
                // errorMsg holds the SQL text from the start and is cleared only when exactly one
                // row changes. An update of zero rows or of several rows is therefore reported by
                // write as a failure.
                errorMsg = "UPDATE olstore_user SET lname = ?, fname = ?, emailAdd =" + " ?, passwd = ?, username = ?, role = ?, phoneNum = ?,"
                        + " olstore_address_JPK_ = ? WHERE username = ?";

                // Nine parameters: the eight SET columns in list order, then the username for the
                // WHERE clause. username is both written and used as the key, and both values come
                // from the accessor rather than from pName.
                stmt = connection.prepareStatement("UPDATE olstore_user SET lname = ?, fname = ?, " + "emailAdd = ?, passwd = ?, username = ?,"
                        + " role = ?, phoneNum = ?, olstore_address_JPK_ = ? "
                        + "WHERE username = ?");

                // Mapping for lname field
                String lname = ra.paGetLname();

                // A null field is bound with setNull and the SQL type code of its JORM type, so
                // the parameter is sent as a typed NULL.
                if (lname == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, lname);
                }
                // Mapping for fname field
                String fname = ra.paGetFname();

                if (fname == null) {
                    adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 2, fname);
                }
                // Mapping for emailAdd field
                String emailAdd = ra.paGetEmailAdd();

                if (emailAdd == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, emailAdd);
                }
                // Mapping for passwd field
                String passwd = ra.paGetPasswd();

                if (passwd == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, passwd);
                }
                // Mapping for username field
                String username = ra.paGetUsername();

                if (username == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, username);
                }
                // Mapping for role field
                String role = ra.paGetRole();

                if (role == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, role);
                }
                // Mapping for phoneNum field
                String phoneNum = ra.paGetPhoneNum();

                if (phoneNum == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, phoneNum);
                }
                // Mapping for address field
                Integer addressField = this.addressPnc.encodeOint(ra.paGetAddress(dataSource));
                if (addressField == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(stmt, 8, addressField);
                }

                // Mapping for the identifier in the WHERE clause
                String olstore_user_username = ra.paGetUsername();

                if (olstore_user_username == null) {
                    adapter.setNull(stmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 9, olstore_user_username);
                }

            } else if (gen != null) {
                errorMsg = "UPDATE olstore_user SET lname = ?, fname = ?, emailAdd =" + " ?, passwd = ?, username = ?, role = ?, phoneNum = ?,"
                        + " olstore_address_JPK_ = ? WHERE username = ?";

                stmt = connection.prepareStatement("UPDATE olstore_user SET lname = ?, fname = ?, " + "emailAdd = ?, passwd = ?, username = ?,"
                        + " role = ?, phoneNum = ?, olstore_address_JPK_ = ? "
                        + "WHERE username = ?");

                // Mapping for lname field
                String lname = gen.paGetStringField("lname");
                if (lname == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, lname);
                }
                // Mapping for fname field
                String fname = gen.paGetStringField("fname");
                if (fname == null) {
                    adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 2, fname);
                }
                // Mapping for emailAdd field
                String emailAdd = gen.paGetStringField("emailAdd");
                if (emailAdd == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, emailAdd);
                }
                // Mapping for passwd field
                String passwd = gen.paGetStringField("passwd");
                if (passwd == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, passwd);
                }
                // Mapping for username field
                String username = gen.paGetStringField("username");
                if (username == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, username);
                }
                // Mapping for role field
                String role = gen.paGetStringField("role");
                if (role == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, role);
                }
                // Mapping for phoneNum field
                String phoneNum = gen.paGetStringField("phoneNum");
                if (phoneNum == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, phoneNum);
                }
                // Mapping for address field
                Integer addressField = this.addressPnc.encodeOint(gen.paGetRefField("address", dataSource));
                if (addressField == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(stmt, 8, addressField);
                }

                // Mapping for the identifier in the WHERE clause
                String olstore_user_username = gen.paGetStringField("username");

                if (olstore_user_username == null) {
                    adapter.setNull(stmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 9, olstore_user_username);
                }

            }

            // stmt is non-null here only if ra or gen was non-null, which write guarantees.
            updateCount = stmt.executeUpdate();

            // On success no query is reported as problematic
            if (updateCount == 1) {
                errorMsg = null;
            }
        } finally {
            // The statement is closed even when binding or execution throws, and the exception
            // still reaches write.
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }

        }
        return errorMsg;
    }

    /**
     * Insert inside olstore_user from table olstore_user.
     */
    private String insertolstore_user5Table(Connection connection, Object dataSource, PAccessorGen gen, Olstore_userAccessor ra,
            PName pName) throws PException, SQLException, java.io.IOException, org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException {

        int insertCount;
        String errorMsg = null;

        // Create a Statement
        PreparedStatement stmt = null;

        try {
            if (ra != null) {
                errorMsg = "INSERT INTO olstore_user (lname, fname, emailAdd, passwd,"
                        + " username, role, phoneNum, olstore_address_JPK_) VALUES (?, ?, ?, ?,"
                        + " ?, ?, ?, ?)";

                // Eight parameters, one per column in the listed order. Unlike the update, there
                // is no WHERE parameter, and collection fields are not part of this row.
                stmt = connection.prepareStatement("INSERT INTO olstore_user " + "(lname, fname, emailAdd, passwd, username,"
                        + " role, phoneNum, olstore_address_JPK_)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

                // Mapping for lname field
                String lname = ra.paGetLname();
                if (lname == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, lname);
                }
                // Mapping for fname field
                String fname = ra.paGetFname();
                if (fname == null) {
                    adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 2, fname);
                }
                // Mapping for emailAdd field
                String emailAdd = ra.paGetEmailAdd();
                if (emailAdd == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, emailAdd);
                }
                // Mapping for passwd field
                String passwd = ra.paGetPasswd();
                if (passwd == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, passwd);
                }
                // Mapping for username field
                String username = ra.paGetUsername();
                if (username == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, username);
                }
                // Mapping for role field
                String role = ra.paGetRole();
                if (role == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, role);
                }
                // Mapping for phoneNum field
                String phoneNum = ra.paGetPhoneNum();
                if (phoneNum == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, phoneNum);
                }
                // Mapping for address field
                Integer addressField = this.addressPnc.encodeOint(ra.paGetAddress(dataSource));
                if (addressField == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(stmt, 8, addressField);
                }

            } else if (gen != null) {
                errorMsg = "INSERT INTO olstore_user (lname, fname, emailAdd, passwd,"
                        + " username, role, phoneNum, olstore_address_JPK_)" + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

                stmt = connection.prepareStatement("INSERT INTO olstore_user " + "(lname, fname, emailAdd, passwd," + " username, role, phoneNum,"
                        + " olstore_address_JPK_) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

                // Mapping for lname field
                String lname = gen.paGetStringField("lname");
                if (lname == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, lname);
                }
                // Mapping for fname field
                String fname = gen.paGetStringField("fname");
                if (fname == null) {
                    adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 2, fname);
                }
                // Mapping for emailAdd field
                String emailAdd = gen.paGetStringField("emailAdd");
                if (emailAdd == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, emailAdd);
                }
                // Mapping for passwd field
                String passwd = gen.paGetStringField("passwd");
                if (passwd == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, passwd);
                }
                // Mapping for username field
                String username = gen.paGetStringField("username");
                if (username == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, username);
                }
                // Mapping for role field
                String role = gen.paGetStringField("role");
                if (role == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, role);
                }
                // Mapping for phoneNum field
                String phoneNum = gen.paGetStringField("phoneNum");
                if (phoneNum == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, phoneNum);
                }
                // Mapping for address field
                Integer addressField = this.addressPnc.encodeOint(gen.paGetRefField("address", dataSource));
                if (addressField == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(stmt, 8, addressField);
                }

            }

            insertCount = stmt.executeUpdate();

            // Exactly one inserted row clears the message. Any other count leaves the SQL text for
            // write to report.
            if (insertCount == 1) {
                errorMsg = null;
            }
        } finally {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }

        }
        return errorMsg;
    }

    /**
     * Delete to olstore_user in table olstore_user.
     */
    private String deleteolstore_user5Table(Connection connection, Object dataSource, PAccessorGen gen, Olstore_userAccessor ra, PName pName)
            throws PException, SQLException, org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException {

        int deleteCount;
        String errorMsg = null;

        // Create a Statement
        PreparedStatement stmt = null;

        try {
            errorMsg = "DELETE FROM olstore_user WHERE username = ?";

            stmt = connection.prepareStatement("DELETE FROM olstore_user " + "WHERE username = ?");

            // Mapping for the identifier in the WHERE clause
            String olstore_user_username = ra != null ? ra.paGetUsername() : gen.paGetStringField("username");
            if (olstore_user_username == null) {
                adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else {
                adapter.setString(stmt, 1, olstore_user_username);
            }

            deleteCount = stmt.executeUpdate();

            // Any count other than one, including zero for a user that is already gone, keeps the
            // SQL text so that write reports it as an error.
            if (deleteCount == 1) {
                errorMsg = null;
            }

            // if some errors are presents, return the SQL statement in the
            // errorMsg
            // String variable

        } finally {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }

        }
        return errorMsg;
    }

    /**
     * Query to read values in olstore_user (& extent).
     * (see read method)
     */
    public String readQuery = null;

    /**
     * Extent query that also selects all the fields of the olstore_users.
     */
    public String prefetchedExtentQuery = null;

    /**
     * Query returning the PNames associated to all the olstore_users in the
     * database.
     * (see getPNameIterator method in PClassMapping API)
     */
    public String extentQuery = null;

    private JoinedTable getJoinedTable() {

        // A single table with no joins. The query builders and getPrefetchTables all use it.
        JoinedTable table = new JoinedTable("olstore_user");

        return table;
    }

    /**
     * Build selected columns part of the SQL query for a prefetching of all the
     * fields underneath a collection.
     */
    public String[] getPrefetchSelectCols() {

        // The same eight columns, in the same order, as the select list of the read query.
        return ((new java.lang.String[] {
                "olstore_user.emailAdd", "olstore_user.fname", "olstore_user.lname",
                "olstore_user.olstore_address_JPK_", "olstore_user.passwd", "olstore_user.phoneNum", "olstore_user.role",
                "olstore_user.username"
        }));
    }

    /**
     * Build join part of the SQL query for a prefetching of all the fields
     * underneath a collection.
     */
    public String getPrefetchWhereClause() {

        // No join condition is needed, because the prefetch reads the single olstore_user table.
        return (null);
    }

    /**
     * Fulfil composite name id structure.
     */
    public Properties getCNId2Column() {
        Properties cols = new Properties();

        // The identifier maps to the single column olstore_user.username.
        cols.setProperty("", "olstore_user.username");

        return cols;
    }

    public List getPrefetchTables() {

        return (Collections.singletonList(getJoinedTable()));
    }

    /**
     * Compute the query to read the object described by the PName used on its
     * construction. If executed, this query will set all state fields of the
     * object managed by this PBinding.
     */
    public void computeReadQuery() {

        // The order of this select list fixes the column numbers used by read, from emailAdd at 1
        // to username at 8. The username is the only parameter.
        readQuery = adapter.getQuery("olstore_user.emailAdd, olstore_user.fname," + " olstore_user.lname, olstore_user.olstore_address_JPK_,"
                + " olstore_user.passwd, olstore_user.phoneNum, olstore_user.role," + " olstore_user.username", Collections
                .singletonList(getJoinedTable()), "olstore_user.username = ?", false, false);

    }

    /**
     * Computes the SQL query that lists the identifiers of all instances of the
     * type managed by this mapping.
     */
    public void computeExtentQuery() throws ExpressionException {

        if (extentQuery == null) {
            // Built once. Later calls keep the cached query, which selects only the username
            // column.
            extentQuery = adapter.getQuery("olstore_user.username", Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }

    /**
     * Computes the extent query with all fields prefetched.
     */
    public void computePrefetchedExtentQuery() {
        if (prefetchedExtentQuery == null) {
            // Selects the eight fields under aliases, then username again under pk0, for nine
            // columns in all, as getPNameIterator declares. The address column is aliased as
            // address_JONASAUTOPKFIELD rather than by the field name.
            prefetchedExtentQuery = adapter.getQuery("olstore_user.emailAdd" + adapter.getColumnAliasExpr("emailAdd")
                    + ", olstore_user.fname" + adapter.getColumnAliasExpr("fname") + ", olstore_user.lname"
                    + adapter.getColumnAliasExpr("lname") + ", olstore_user.olstore_address_JPK_"
                    + adapter.getColumnAliasExpr("address_JONASAUTOPKFIELD") + ", olstore_user.passwd"
                    + adapter.getColumnAliasExpr("passwd") + ", olstore_user.phoneNum" + adapter.getColumnAliasExpr("phoneNum")
                    + ", olstore_user.role" + adapter.getColumnAliasExpr("role") + ", olstore_user.username"
                    + adapter.getColumnAliasExpr("username") + ", olstore_user.username" + adapter.getColumnAliasExpr("pk0") + "",
                    Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }

    /**
     * Decodes the PName stored in the given column of the result set.
     * @param resultSet ResultSet containing the data to extract
     * @param columnNumber Column number
     * @return the PName decoded by the class PNameCoder
     * @throws java.io.IOException IO error while extracting the PName
     * @throws java.sql.SQLException SQL error while extracting the PName
     * @throws PException Binding error
     */
    public PName decode(final ResultSet resultSet, final int columnNumber, final Object ds) throws IOException, SQLException,
            PException {
        // The class coder decodes the column as a string. An SQL NULL reaches the coder as the
        // null default of getString.
        return this.classPNC.decodeString(this.adapter.getString(resultSet, columnNumber, null));
    }

    /**
     * Set the logger and pass it down to the embedded gen. class mappings
     */
    public void setLogger(Logger logger) {
        this.logger = logger;

        Loggable cMap = null;

        // All four gen class mappings must already be set and must implement Loggable, or this
        // throws. Each one is given the same logger as this mapping.
        cMap = (Loggable) this.friendsGCM;
        cMap.setLogger(logger);

        cMap = (Loggable) this.jonasCMRFriend_UserGCM;
        cMap.setLogger(logger);

        cMap = (Loggable) this.ordersGCM;
        cMap.setLogger(logger);

        cMap = (Loggable) this.purchasedGCM;
        cMap.setLogger(logger);

    }

    /**
     * Set the logger factory.
     */
    public void setLoggerFactory(LoggerFactory factory) {
        this.loggerFactory = factory;
    }

    /**
     * Get the logger.
     */
    public Logger getLogger() {
        return this.logger;
    }

    /**
     * Get the loggerfactory.
     */
    public LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    /** Class's name Logger. */
    public Logger logger;

    /** Class's Logger Factory. */
    public LoggerFactory loggerFactory;

}
