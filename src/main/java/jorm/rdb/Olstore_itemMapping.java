/*
 * Maps persistent item objects to the olstore_item table, and to four collection-valued relations
 * stored in other tables, through the JORM mapping API, with an RDB adapter generating the SQL.
 * The reference fields' naming contexts and generic class mappings are supplied first, by
 * configureRefFields or the per-field setters. Then init gives every type its PType, describes
 * each relation's columns, registers tables and dependencies in the structure manager and builds
 * the read, extent and prefetched extent queries. read, write and exist then move one object's
 * state between a JDBC connection and either a typed or a generic accessor, checking the binding's
 * status against PStateGraph first and advancing it when the operation succeeds. getPNameIterator
 * walks the whole extent. Calls share the adapter, binder, naming coders, generic mappings and
 * computed query strings held in fields, so nothing works before init has run.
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

import jorm.Olstore_itemAccessor;
import jorm.Olstore_itemBinding;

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
 * This class implements a 'PClassMapping' abstraction for the class 
 * 'jorm.Olstore_item'. It is dedicated to a 'rdb' Mapper.
 */
public class Olstore_itemMapping extends RdbFactory
 implements PClassMapping, PClassMappingCtrl,
            Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

  /**
   * isConform compares mapper names against this value as a prefix, not for equality.
   */
  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";

  // Field name constants:

  protected static final String itemId_NAME = "itemId";
  /**
   * Of these field name constants, only the names of scalar columns and typeId_name are read in
   * the shown code, as column aliases in computePrefetchedExtentQuery; the relation names appear
   * as literals wherever fields are dispatched by name.
   */
  protected static final String jonasCMROrder_Item_NAME = "jonasCMROrder_Item";
  protected static final String jonasCMRUser_Item_NAME = "jonasCMRUser_Item";
  protected static final String longDesc_NAME = "longDesc";
  protected static final String mainPage_NAME = "mainPage";
  protected static final String name_NAME = "name";
  protected static final String pictures_NAME = "pictures";
  protected static final String price_NAME = "price";
  protected static final String properties_NAME = "properties";
  protected static final String shortDesc_NAME = "shortDesc";
  protected static final String specialOffer_NAME = "specialOffer";
  protected static final String typeId_NAME = "typeId";
  /**
   * Alias for the olstore_type_name column, which holds the string encoding of the typeId
   * reference in the item row.
   */
  protected static final String typeId_name_NAME = "typeId_name";

  /**
   * Empty, so the class has no super types; the same array goes to createPType in init and is
   * returned by getSuperClassNames.
   */
  private static final String[][] SUPER_TYPES = new String[][] {
    
  };

  /**
   * Key under which this class is declared, registered and looked up: in the structure manager, in
   * the PType space, in getClassName and in the meta-information navigation of getPNameIterator.
   */
  protected static final String JORM_CLASS_NAME = "jorm.Olstore_item";

  // State variables. -------------------------------------------------------

  private PBinder binder;
  /**
   * Coder for the class's own names, set only through setClassPNameCoder; decode relies on it to
   * turn an itemId column into a PName, so it must be set before any extent iteration decodes
   * rows.
   */
  private PNameCoder classPNC;

  /**
   * Holds the meta-object given to init, narrowed to a class descriptor; init fails with
   * ClassCastException if another kind of meta-object is passed.
   */
  private org.objectweb.jorm.metainfo.api.Class moc;

  /**
   * Set by init(PMappingCallback), or lazily from the structure manager in
   * init(PMappingStructuresManager) when that runs first.
   */
  private PMapper mapper;

  /**
   * Naming context for the order collection; init gives it a Collection PType, and read decodes
   * the item's own id with it, because the relation rows are keyed by the owning item.
   */
  public PNameCoder jonasCMROrder_ItemPnc;

  public PNameCoder getJonasCMROrder_ItemPNameCoder() {
    return jonasCMROrder_ItemPnc;
  }

  /**
   * Generic class mapping describing the order relation's columns; it is configured and
   * initialised inside init, so it must be assigned before init runs.
   */
  PClassMapping jonasCMROrder_ItemGCM;
  /**
   * Naming context for the user collection, read the same way as the order one, from the item's id
   * column.
   */
  public PNameCoder jonasCMRUser_ItemPnc;

  public PNameCoder getJonasCMRUser_ItemPNameCoder() {
    return jonasCMRUser_ItemPnc;
  }

  /**
   * Generic mapping for the user relation; unlike the other three it is set up by init on a
   * separate join table and left writable.
   */
  PClassMapping jonasCMRUser_ItemGCM;
  /**
   * Naming context for the picture collection; its PType is shared with picturesGCM so names and
   * the generic mapping agree.
   */
  public PNameCoder picturesPnc;

  public PNameCoder getPicturesPNameCoder() {
    return picturesPnc;
  }

  /**
   * Generic mapping for the picture relation stored in olstore_picture.
   */
  PClassMapping picturesGCM;
  /**
   * Naming context for the properties collection, keyed like the others by the owning item's id.
   */
  public PNameCoder propertiesPnc;

  public PNameCoder getPropertiesPNameCoder() {
    return propertiesPnc;
  }

  /**
   * Generic mapping for the properties relation stored in olstore_properties.
   */
  PClassMapping propertiesGCM;
  /**
   * Naming context for the single typeId reference, whose encoded form is a string held in the
   * item row itself; no generic class mapping exists for it.
   */
  public PNameCoder typeIdPnc;

  public PNameCoder getTypeIdPNameCoder() {
    return typeIdPnc;
  }

  /**
   *   Not a genclass: raise 'UnsupportedOperationException'.
   */
  public void setPNameCoder(PNameCoder pnc) throws PException,
                                                   UnsupportedOperationException
  {
    // The field-less variant is meant for generic classes only; this mapping always refuses it and
    // expects the named variant below.
    throw new UnsupportedOperationException
      ("This class is not a gen class");
  }

  /**
   *   Set a PNameCoder associated to the complex field reference named 
   * 'fieldName'.
   * @param fieldName the name of the resolved field.
   * @param pnc the PNameCoder to be used for this field.
   */
  public void setPNameCoder(String fieldName,
                            PNameCoder pnc) throws PException,
                                                   UnsupportedOperationException
  {
    // Dispatches on the field name; every accepted coder is cast to PNamingContext, so a plain
    // PNameCoder raises ClassCastException. Of the five accepted names, typeId is the only one
    // with no generic mapping; any other name ends in UnsupportedOperationException.
    if ("jonasCMROrder_Item".equals(fieldName)) {
      jonasCMROrder_ItemPnc = (PNamingContext) pnc;
      return;
    }
    if ("jonasCMRUser_Item".equals(fieldName)) {
      jonasCMRUser_ItemPnc = (PNamingContext) pnc;
      return;
    }
    if ("pictures".equals(fieldName)) {
      picturesPnc = (PNamingContext) pnc;
      return;
    }
    if ("properties".equals(fieldName)) {
      propertiesPnc = (PNamingContext) pnc;
      return;
    }
    if ("typeId".equals(fieldName)) {
      typeIdPnc = (PNamingContext) pnc;
      return;
    }
    throw new UnsupportedOperationException("This class does'nt contain field "
                                            + "reference: "+fieldName);
  }

  /**
   *   Not a genclass: raise 'UnsupportedOperationException'.
   */
  public void setGenClassMapping(PClassMapping gcm)
    throws UnsupportedOperationException
  {
    // The field-less variant is reserved for generic classes, so it always throws here.
    throw new UnsupportedOperationException
      ("This class is not a gen class");
  }

  /**
   *   Set a GenClassMapping associated to the complex field reference named 
   * 'fieldName'.
   * @param fieldName the name of the resolved field.
   * @param gcm the GenClassMapping to be used for this field.
   */
  public void setGenClassMapping(String fieldName,
                                 PClassMapping gcm)
    throws UnsupportedOperationException
  {
    // Only the four collection fields are accepted; typeId is not, because it refers to a single
    // object rather than to a generic collection, and it falls through to the exception.
    if ("jonasCMROrder_Item".equals(fieldName)) {
      jonasCMROrder_ItemGCM = gcm;
      return;
    }
    if ("jonasCMRUser_Item".equals(fieldName)) {
      jonasCMRUser_ItemGCM = gcm;
      return;
    }
    if ("pictures".equals(fieldName)) {
      picturesGCM = gcm;
      return;
    }
    if ("properties".equals(fieldName)) {
      propertiesGCM = gcm;
      return;
    }
    throw new UnsupportedOperationException("This class does not contain a "
                                            + fieldName
                                            + " field referencing a generic "
                                            + "class");
  }

  /**
   * The project name is fixed; this method does nothing.
   * @param project the name of the project, or null if no project
   */
  public void setProjectName(String project) {
  }

  /**
   * Initializes this mapping and the mappings of its generic class fields.
   * @param m The parent mapper used in this mapping.
   * @param moc The corresponding class meta-information.
   */
  public void init(PMappingCallback m, MetaObject moc) throws PException {
    // Logger is null until setLogger runs, so every debug call in this class is guarded by a null
    // test first.
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    // Parent dependency:
    mapper = m;
    // Stored before any PType work, so getMetaInfo returns it even if the steps below fail.
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;


    // Determine the PType corresponding to the mapped class, and consistent
    // with the super PTypes:
    setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

    // associate the jorm's Java types to the PTypes of the reference fields

    String[][] noSuperTypes = {};
    // The typeId reference receives the Olstore_type PType with no super types; typeIdPnc must
    // already be set by configureRefFields or setPNameCoder, otherwise this line throws
    // NullPointerException.
    PType typeIdPT =  mapper.getPTypeSpace().
      createPType("jorm.Olstore_type", noSuperTypes);
    typeIdPnc.setPType(typeIdPT);

    // One try block covers the adapter lookup, the configuration of all four generic mappings and
    // the structure registration, so any failure in them surfaces as a PException, with a distinct
    // message for adapter column-type errors.
    try {
      // The adapter is kept in a field because every SQL-building and parameter-binding method
      // reads it afterwards; the mapper must be a PMapperRdb or the cast fails and is wrapped
      // below.
      adapter = ((PMapperRdb)mapper).getRdbAdapter();
      if (adapter == null) {
        throw new PException("No rdb adapter found on the mapper: "
                            +mapper);
      }

    // The picture collection is identified by its owner's integer itemId, stored in the column
    // olstore_item_itemId; for example, item 42 owns the olstore_picture rows whose
    // olstore_item_itemId is 42.
    FieldDesc[] fromfieldsPictures = null;
    fromfieldsPictures = new FieldDesc[1];
    fromfieldsPictures[0] =
       new RdbFieldDesc("jorm.Olstore_item_itemId", "",
                   PTypeSpace.OBJINT, "olstore_item_itemId",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
    ((GenClassProp) picturesGCM).setIdentifierDesc(fromfieldsPictures);
    // A zero-length index descriptor gives the collection no index columns.
    FieldDesc[] fromiFieldsPictures = new FieldDesc[0];
    ((GenClassProp) picturesGCM).setIndexDesc(fromiFieldsPictures);
    // Element descriptor with two slots: slot 1 names the element's integer key column JPK_, and
    // slot 0 is a REFTOP entry with no name, column or SQL type.
    FieldDesc[] fromrfieldsPictures = new FieldDesc[2];
    fromrfieldsPictures[1] =
       new RdbFieldDesc("jorm.Olstore_picture_JONASAUTOPKFIELD",
                   "", PTypeSpace.OBJINT, "JPK_",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
   // Slot 0 is filled after slot 1; both must be set before setElemDesc, since the array is passed
   // as a whole.
   fromrfieldsPictures[0] =
    new RdbFieldDesc(null, null,  PTypeSpace.REFTOP, null, null);
    ((GenClassProp) picturesGCM).setElemDesc(fromrfieldsPictures);
    ((RdbGenClassProp) picturesGCM).setTableName("olstore_picture");
    ((RdbGenClassProp) picturesGCM).setColocated(true);
    ((RdbGenClassProp) picturesGCM).setColocatedMaster(false);
    ((RdbGenClassProp) picturesGCM).setReadOnly(true);
    ((RdbGenClassProp) picturesGCM).setTypeConverter(adapter);
    // The collection PType pairs java.util.Collection with element class jorm.Olstore_picture; the
    // same PType goes to the generic mapping and to picturesPnc.
    String[] jormTypesPictures = new String[] {
                                 "java.util.Collection" };
    String[][] super_typesPictures = new String[][] {
                                    };
    // Built with no super types, like the class's own PType.
    PType pTypePictures = mapper.getPTypeSpace().
         createPType(jormTypesPictures, "jorm.Olstore_picture", 
        super_typesPictures);
    ((GenClassProp) picturesGCM).setPType(pTypePictures);
    // Giving the naming context the identical PType instance keeps the names it decodes typed like
    // the generic mapping's collection.
    picturesPnc.setPType(pTypePictures);
    // Initialised last, with the same callback and no meta-object, after its identifier, index,
    // element, table, colocation, read-only and type-converter settings are all in place.
    picturesGCM.init(m,null);

    // The order relation repeats the picture pattern: owner id in olstore_item_itemId, element key
    // orderId, stored in olstore_order, colocated, not master and read-only.
    FieldDesc[] fromfieldsjonasCMROrder_Item = null;
    fromfieldsjonasCMROrder_Item = new FieldDesc[1];
    fromfieldsjonasCMROrder_Item[0] =
       new RdbFieldDesc("jorm.Olstore_item_itemId", "",
                   PTypeSpace.OBJINT, "olstore_item_itemId",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
    ((GenClassProp) jonasCMROrder_ItemGCM).setIdentifierDesc(fromfieldsjonasCMROrder_Item);
    FieldDesc[] fromiFieldsjonasCMROrder_Item = new FieldDesc[0];
    ((GenClassProp) jonasCMROrder_ItemGCM).setIndexDesc(fromiFieldsjonasCMROrder_Item);
    FieldDesc[] fromrfieldsjonasCMROrder_Item = new FieldDesc[2];
    // Unlike the picture and properties relations, the order element key is the existing orderId
    // column rather than a JPK_ column.
    fromrfieldsjonasCMROrder_Item[1] =
       new RdbFieldDesc("jorm.Olstore_order_orderId",
                   "", PTypeSpace.OBJINT, "orderId",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
   fromrfieldsjonasCMROrder_Item[0] =
    new RdbFieldDesc(null, null,  PTypeSpace.REFTOP, null, null);
    ((GenClassProp) jonasCMROrder_ItemGCM).setElemDesc(fromrfieldsjonasCMROrder_Item);
    ((RdbGenClassProp) jonasCMROrder_ItemGCM).setTableName("olstore_order");
    ((RdbGenClassProp) jonasCMROrder_ItemGCM).setColocated(true);
    ((RdbGenClassProp) jonasCMROrder_ItemGCM).setColocatedMaster(false);
    ((RdbGenClassProp) jonasCMROrder_ItemGCM).setReadOnly(true);
    ((RdbGenClassProp) jonasCMROrder_ItemGCM).setTypeConverter(adapter);
    String[] jormTypesjonasCMROrder_Item = new String[] {
                                 "java.util.Collection" };
    String[][] super_typesjonasCMROrder_Item = new String[][] {
                                    };
    PType pTypejonasCMROrder_Item = mapper.getPTypeSpace().
         createPType(jormTypesjonasCMROrder_Item, "jorm.Olstore_order", 
        super_typesjonasCMROrder_Item);
    ((GenClassProp) jonasCMROrder_ItemGCM).setPType(pTypejonasCMROrder_Item);
    jonasCMROrder_ItemPnc.setPType(pTypejonasCMROrder_Item);
    jonasCMROrder_ItemGCM.init(m,null);

    // The properties relation repeats the picture pattern on table olstore_properties, with
    // element key JPK_.
    FieldDesc[] fromfieldsProperties = null;
    fromfieldsProperties = new FieldDesc[1];
    fromfieldsProperties[0] =
       new RdbFieldDesc("jorm.Olstore_item_itemId", "",
                   PTypeSpace.OBJINT, "olstore_item_itemId",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
    ((GenClassProp) propertiesGCM).setIdentifierDesc(fromfieldsProperties);
    FieldDesc[] fromiFieldsProperties = new FieldDesc[0];
    ((GenClassProp) propertiesGCM).setIndexDesc(fromiFieldsProperties);
    FieldDesc[] fromrfieldsProperties = new FieldDesc[2];
    fromrfieldsProperties[1] =
       new RdbFieldDesc("jorm.Olstore_properties_JONASAUTOPKFIELD",
                   "", PTypeSpace.OBJINT, "JPK_",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
   fromrfieldsProperties[0] =
    new RdbFieldDesc(null, null,  PTypeSpace.REFTOP, null, null);
    ((GenClassProp) propertiesGCM).setElemDesc(fromrfieldsProperties);
    ((RdbGenClassProp) propertiesGCM).setTableName("olstore_properties");
    ((RdbGenClassProp) propertiesGCM).setColocated(true);
    ((RdbGenClassProp) propertiesGCM).setColocatedMaster(false);
    ((RdbGenClassProp) propertiesGCM).setReadOnly(true);
    ((RdbGenClassProp) propertiesGCM).setTypeConverter(adapter);
    String[] jormTypesProperties = new String[] {
                                 "java.util.Collection" };
    String[][] super_typesProperties = new String[][] {
                                    };
    PType pTypeProperties = mapper.getPTypeSpace().
         createPType(jormTypesProperties, "jorm.Olstore_properties", 
        super_typesProperties);
    ((GenClassProp) propertiesGCM).setPType(pTypeProperties);
    propertiesPnc.setPType(pTypeProperties);
    propertiesGCM.init(m,null);

    // The user relation is described last and differs in three ways: it lives in the separate join
    // table OLSTORE_USER_OLSTORE_ITEM, it is not colocated, and it is not read-only.
    FieldDesc[] fromfieldsjonasCMRUser_Item = null;
    fromfieldsjonasCMRUser_Item = new FieldDesc[1];
    fromfieldsjonasCMRUser_Item[0] =
       new RdbFieldDesc("jorm.Olstore_item_itemId", "",
                   PTypeSpace.OBJINT, "olstore_item_itemId",
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, 
                                       -1));
    ((GenClassProp) jonasCMRUser_ItemGCM).setIdentifierDesc(fromfieldsjonasCMRUser_Item);
    FieldDesc[] fromiFieldsjonasCMRUser_Item = new FieldDesc[0];
    ((GenClassProp) jonasCMRUser_ItemGCM).setIndexDesc(fromiFieldsjonasCMRUser_Item);
    FieldDesc[] fromrfieldsjonasCMRUser_Item = new FieldDesc[2];
    // The element key for users is a string, olstore_user_username, so its SQL type comes from the
    // STRING type code rather than OBJINT.
    fromrfieldsjonasCMRUser_Item[1] =
       new RdbFieldDesc("jorm.Olstore_user_username",
                   "", PTypeSpace.STRING, "olstore_user_username",
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, 
                                       -1));
   fromrfieldsjonasCMRUser_Item[0] =
    new RdbFieldDesc(null, null,  PTypeSpace.REFTOP, null, null);
    ((GenClassProp) jonasCMRUser_ItemGCM).setElemDesc(fromrfieldsjonasCMRUser_Item);
    ((RdbGenClassProp) jonasCMRUser_ItemGCM).setTableName("OLSTORE_USER_OLSTORE_ITEM");
    ((RdbGenClassProp) jonasCMRUser_ItemGCM).setColocated(false);
    ((RdbGenClassProp) jonasCMRUser_ItemGCM).setColocatedMaster(false);
    ((RdbGenClassProp) jonasCMRUser_ItemGCM).setReadOnly(false);
    ((RdbGenClassProp) jonasCMRUser_ItemGCM).setTypeConverter(adapter);
    String[] jormTypesjonasCMRUser_Item = new String[] {
                                 "java.util.Collection" };
    String[][] super_typesjonasCMRUser_Item = new String[][] {
                                    };
    PType pTypejonasCMRUser_Item = mapper.getPTypeSpace().
         createPType(jormTypesjonasCMRUser_Item, "jorm.Olstore_user", 
        super_typesjonasCMRUser_Item);
    ((GenClassProp) jonasCMRUser_ItemGCM).setPType(pTypejonasCMRUser_Item);
    // Same PType instance for naming context and generic mapping, as for the other three
    // relations.
    jonasCMRUser_ItemPnc.setPType(pTypejonasCMRUser_Item);
    jonasCMRUser_ItemGCM.init(m,null);

      // Structure registration runs inside the same try, after the adapter is known; in this call
      // path mapper and adapter are already set, so the fallbacks in that method do nothing.
      init(mapper.getPMappingStructuresManager());
    } catch (Exception e) {
      // Adapter errors from getSqlType get a column-type message; any other failure, including
      // ClassCastException from the casts above, gets the generic initialisation message.
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: ");
      }
      throw new PException(e, "Mapping initialization error: ");
    }

    // set the queries used by this mapping

    computeReadQuery();
    // The queries are built only after the adapter is set; computeReadQuery is called just before
    // this try, and computeExtentQuery is the one wrapped because it declares ExpressionException.
    try {
      computeExtentQuery();
    } catch (ExpressionException ee) {
      throw new PException(ee);
    }
    // Builds the prefetched extent query; this and the extent query are computed only while still
    // null, so calling init again keeps the first strings.
    computePrefetchedExtentQuery();
  }

  /**
   * Registers the tables, columns and class dependencies of this mapping
   * in the given structure manager.
   * @param psms The structure manager.
   */
  public void init(PMappingStructuresManager psms)
    throws PException
  {
    // The class is declared before any column is added, so the columns below are attached to a
    // known class name.
    psms.declareClass(JORM_CLASS_NAME);
    try {
      // Requires the RDB flavour of the structure manager; another kind raises ClassCastException,
      // which the catch below turns into a PException carrying only its message.
      RdbPMappingStructuresManager rpms = (RdbPMappingStructuresManager) psms;
      // Lets this method run on its own, before init(PMappingCallback), by taking the mapper and
      // then its adapter from the manager.
      if (mapper == null) {
        mapper = rpms.getPMapper();
      }
      if (adapter == null) {
        adapter = ((PMapperRdb)mapper).getRdbAdapter();
        if (adapter == null) {
          throw new PException("No rdb adapter found on the mapper: "
                               +mapper);
        }
      }
      // Registers the eight olstore_item columns; only these pass true as the last flag, and
      // itemId is the only column passing true both to getSqlType and to the first two flags.
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","olstore_type_name",
           adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, 
                              -1, -1), false, false, true );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","shortDesc",
           adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, 
                              -1, -1), false, false, true );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","longDesc",
           adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, 
                              -1, -1), false, false, true );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","mainPage",
           adapter.getSqlType(PTypeSpace.OBJBOOLEAN.getTypeCode(), false, 
                              -1, -1), false, false, true );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","price",
           adapter.getSqlType(PTypeSpace.BIGDECIMAL.getTypeCode(), false, 
                              -1, -1), false, false, true );
      // itemId, the column every query filters on, is the one registered with all flags true.
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","itemId",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, 
                              -1, -1), true, true, true );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","specialOffer",
           adapter.getSqlType(PTypeSpace.OBJBOOLEAN.getTypeCode(), false, 
                              -1, -1), false, false, true );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_item","name",
           adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, 
                              -1, -1), false, false, true );
      // The relation tables' columns are also registered under this class, each with false for
      // every flag, covering olstore_picture, olstore_order, olstore_properties and the user join
      // table.
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_picture","JPK_",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_picture","olstore_item_itemId",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_order","olstore_item_itemId",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_order","orderId",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_properties","JPK_",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "olstore_properties","olstore_item_itemId",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
      // The join table's two columns mirror the user relation's element and identifier descriptors
      // set up in init.
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "OLSTORE_USER_OLSTORE_ITEM","olstore_user_username",
           adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, 
                              -1, -1), false, false, false );
      rpms.addTableColumn(JORM_CLASS_NAME, 
          "OLSTORE_USER_OLSTORE_ITEM","olstore_item_itemId",
           adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, 
                              -1, -1), false, false, false );
    // Declares dependencies on the five classes reached through the relations and the typeId
    // reference.
    psms.addDependency(JORM_CLASS_NAME, "jorm.Olstore_picture");
    psms.addDependency(JORM_CLASS_NAME, "jorm.Olstore_properties");
    psms.addDependency(JORM_CLASS_NAME, "jorm.Olstore_type");
    psms.addDependency(JORM_CLASS_NAME, "jorm.Olstore_order");
    psms.addDependency(JORM_CLASS_NAME, "jorm.Olstore_user");
    } catch (Exception pe) {
      throw new PException("Error while registering mapping structures: "+
        pe.getMessage());
    }
    // Called only after registration succeeds; an exception above skips it, so the class is never
    // marked defined with a partial set of columns.
    classDefined(psms);
  }

  /**
   * Marks this class as defined in the mapper's structure manager.
   */
  protected void classDefined() throws PException {
    // Relies on mapper being set; before init this throws NullPointerException.
    classDefined(mapper.getPMappingStructuresManager());
  }

  public void classDefined(PMappingStructuresManager pmsm) throws PException {
    // A null manager is reported with the class name instead of being dereferenced.
    if (pmsm == null) {
      throw new PException("PMappingStructureManager is null: "
                          +JORM_CLASS_NAME
                          +" cannot be registered in a cluster.");
    }
    pmsm.classDefined(JORM_CLASS_NAME);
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
   *   This method is not allowed on non genclasses: it raises
   * 'UnsupportedOperationException'.
   */
  public PNameCoder getPNameCoder() 
    throws UnsupportedOperationException
  {
    // Only the named variant below is supported for this non-generic class.
    throw new UnsupportedOperationException
      ("This class is not a gen class");
  }

  public PNameCoder getPNameCoder(String fieldName)
    throws UnsupportedOperationException
  {
    // Mirrors the setter of the same shape: five field names are recognised, typeId included, and
    // an unknown name throws instead of returning null.
    if ("jonasCMROrder_Item".equals(fieldName)) {
      return jonasCMROrder_ItemPnc;
    }
    if ("jonasCMRUser_Item".equals(fieldName)) {
      return jonasCMRUser_ItemPnc;
    }
    if ("pictures".equals(fieldName)) {
      return picturesPnc;
    }
    if ("properties".equals(fieldName)) {
      return propertiesPnc;
    }
    if ("typeId".equals(fieldName)) {
      return typeIdPnc;
    }
    throw new UnsupportedOperationException("This class does'nt contain field "
                                            + "reference "+fieldName);
  }

  public String getClassName() { 
    return JORM_CLASS_NAME;
  }

  /**
   *   This class is not a gen class, then this method is not allowed: 
   * it raises 'UnsupportedOperationException'.
   */
  public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException
      ("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String fieldName)
    throws UnsupportedOperationException
  {
    // Four collection field names map to their generic mappings; typeId and unknown names throw.
    if ("jonasCMROrder_Item".equals(fieldName)) {
      return jonasCMROrder_ItemGCM;
    }
    if ("jonasCMRUser_Item".equals(fieldName)) {
      return jonasCMRUser_ItemGCM;
    }
    if ("pictures".equals(fieldName)) {
      return picturesGCM;
    }
    if ("properties".equals(fieldName)) {
      return propertiesGCM;
    }
    throw new UnsupportedOperationException("This class does not contain a "
                                            + fieldName
                                            + " field which would reference a "
                                            + "generic class");
  }

  public boolean isConform(String mapperName) { 
    // Prefix match: the name rdb, or rdb followed by any suffix, returns true; a null argument
    // raises NullPointerException.
    return mapperName.startsWith(MAPPER_NAME);
  }

  public String getProjectName() { 
    return PROJECT_NAME;
  }

  /**
   * Returns the meta-object stored by init, or null before init.
   */
  public MetaObject getMetaInfo() {
    return moc;
  }

  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  /**
   * The binder also backs getPType and setPType, so it must be set before init, which calls
   * setPType.
   */
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }

  public void setClassPNameCoder(PNameCoder pnc) throws PException {
    this.classPNC = pnc;
  }

  /**
   * Each call builds a fresh binding and hands it this mapping through init, so the binding is
   * tied to this mapping instance.
   */
  public PBinding createPBinding() throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    PBinding pb = new Olstore_itemBinding();
    pb.init(this);
    return pb;
  }

  public Iterator getPNameIterator(Object dsi) throws PException {
    // Shortcut with no lock, no prefetch and no root owner; its Iterator return type is satisfied
    // by the PNameIterator returned below.
    return getPNameIterator(dsi, false, false, null);
  }

  public PNameIterator getPNameIterator(Object dsi,
                                        boolean forUpdate, 
                                        boolean prefetchData, Object rootOwner)
    throws PException {
    // The connection is taken from the DSI; the statement and result set opened here are passed to
    // the iterator and are not closed on success, so the iterator is left holding them.
    ResultSet rs = null;
    PreparedStatement ps = null;
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
     try {
      // The mapper name is cut at its first dot: for example a name rdb.x becomes rdb, which is
      // then used as the mapping key in the meta-information.
      String mapperName = mapper.getMapperName();
      if (mapperName.indexOf(".") != -1) {
      mapperName = mapperName.substring(0, mapperName.indexOf("."));
    }
    // Navigates the meta-information from class to project jonas to the mapping for the truncated
    // mapper name; a missing level raises an exception here.
    RdbClassMapping rcm = (RdbClassMapping) ((RdbMapping) mapper.getMetaInfoManager()
        .getClass(getClassName()).getClassProject(getProjectName())
        .getMapping(mapperName)).getClassMapping();
    Olstore_itemResultIterator pnameIter;
    String query = "";
    int setFetchSize = 0;
    int fetchSize;
    // Prefetching picks the query whose columns carry aliases for every stored field; otherwise
    // only item ids are selected.
    if (prefetchData) {
      query = prefetchedExtentQuery;
    } else {
      query = extentQuery;
    }
    // The fetch size is fixed and passed to the iterator; it is not applied to the statement here.
    fetchSize = 9;
    ps = conn.prepareStatement(query);
    rs = ps.executeQuery();
    pnameIter = new Olstore_itemResultIterator(rootOwner,
                                 ps,
                                 rs,
                                 binder,
                                 prefetchData,
                                 forUpdate,
                                 logger,
                                 fetchSize,
                                  this);
      return pnameIter;
    } catch (SQLException sqle) {
      // On an SQL failure the statement is closed, if it was created, before the exception is
      // wrapped.
      if (ps != null) try { ps.close(); } catch (SQLException ignored) { }
      throw new PExceptionIO(sqle, "SQL problem while computing the PName "
                             +"Iterator: class <Olstore_item>.");
    } catch (MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the PName "
                             +"Iterator: class <Olstore_item>.");
    }
  }

  /**
   *   Cache of the sub type mappings, filled by 'getSubPCMs' and also read
   * by 'getDecodedPName'.
   */
  private PClassMapping[] subPCMs = null;
  private int beginIndex = 0;
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;

  /**
   * This method returns an array of 'PClassMapping' instances for all the
   * sub types of this one, obtainable via the 'getSubTypes' of the
   * corresponding type.
   *
   * @return null if there is no subclasses, an array of PclassMapping instances
   * otherwise
   */
  public PClassMapping[] getSubPCMs()
      throws PException {
    // Subtypes come from this class's PType, which is held by the binder, so a missing PType is
    // reported rather than dereferenced.
    PType pt = getPType();
    if (pt == null) {
      throw new PException("No PType defined for the PClassMapping of the class"
                          + JORM_CLASS_NAME);
    }
    PType subTypes[] = pt.getSubTypes();

    // Null, not an empty array, is returned when there are no subtypes; getDecodedPName depends on
    // that to pick this class's own binder.
    if (subTypes == null || subTypes.length == 0) {
      return null;
    }
    // Here, we have to initialize the instance attribute:
    if (subPCMs == null || subPCMs.length != subTypes.length) {
      // The cached array is rebuilt only when absent or when the subtype count changed; for
      // example two subtypes yield a two-slot array filled by looking each subtype's JORM name up
      // in the mapper.
      subPCMs = new PClassMapping[subTypes.length];
      for (int i=0; i<subTypes.length; i++) {
        subPCMs[i] = mapper.lookup(subTypes[i].getJormName());
      }
    }
    return subPCMs;
  }

  /**
   * Returns the given name unchanged; the source is not consulted.
   */
  public synchronized PName resolve(Object source, PName pn)
      throws PException { 
    return pn;
  }


  /**
   * Always false, so getDecodedPName never takes this class's own binder through a match and uses
   * it only when getSubPCMs returns null.
   */
  public boolean match(Object source, boolean multiple)
    throws PException {
    return false;
  }

  /*
   * Return a PName for the DSI contained in the TupleCollection.
   * The PName comes from the mapping of this class, if this
   * class match the DSI structure, or for a subclass.
   * @param dsi the DSI
   * @param query the query that produced the DSi
   * @param multiple true if it may be a multiple match (scroll sensitive
   * cursor)
   * @return a PName of the class or one of its subclass that match the DSI
   * Tuple
   */
  public PName getDecodedPName(TupleCollection dsi, PName query, boolean multiple) throws PException {
    PBinder myPBinder = null;

    // Order matters: because match is false, getSubPCMs is evaluated and fills subPCMs, which the
    // else branch then reads.
    if (match(dsi, multiple) || getSubPCMs() == null) {
      myPBinder = getPBinder();
    } else {
      boolean completed = false;
      // The loop stops at the first subclass mapping that matches; myPBinder is taken on every
      // pass, so on exit it is the matching one's binder.
      for (int i = 0; (i < subPCMs.length) && !completed; i++) {
        completed = subPCMs[i].match(dsi, multiple);
        myPBinder = subPCMs[i].getPBinder();
      }
      if (!completed)
        throw new PException("Problem with Medor while resolving pname on the"
                             + " PCM " + JORM_CLASS_NAME
                             + ". No class found for the pname "
                             + query.toString() + ".");
    }

    // The query name is encoded to its integer form and decoded again with the chosen binder,
    // giving a name bound to the class that matched.
    return myPBinder.decodeOint(query.encodeOint());
  }

  /**
   * Fetches every reference field's coder and generic mapping from the configurator, keyed by
   * class and field name; each collection is declared as java.util.Collection with its element
   * class, while typeId gets only a coder for Olstore_type. The returned coders are cast to
   * PNamingContext, so another kind raises ClassCastException.
   */
  public void configureRefFields(PClassMapping.ReferenceConfigurator configurator)
    throws PException, UnsupportedOperationException
  {
  jonasCMROrder_ItemPnc = 
(PNamingContext)
 configurator.getPNameCoder(JORM_CLASS_NAME, 
                            "jonasCMROrder_Item", 
                            new String[]{"java.util.Collection"});
  jonasCMROrder_ItemGCM = 
configurator.getGenClassMapping(JORM_CLASS_NAME, 
                                "jonasCMROrder_Item", 
                                new String[]{"java.util.Collection"}, 
                                "jorm.Olstore_order");
  PClassMapping jonasCMROrder_ItemGCMnoWarning = jonasCMROrder_ItemGCM;
  jonasCMRUser_ItemPnc = 
(PNamingContext)
 configurator.getPNameCoder(JORM_CLASS_NAME, 
                            "jonasCMRUser_Item", 
                            new String[]{"java.util.Collection"});
  jonasCMRUser_ItemGCM = 
configurator.getGenClassMapping(JORM_CLASS_NAME, 
                                "jonasCMRUser_Item", 
                                new String[]{"java.util.Collection"}, 
                                "jorm.Olstore_user");
  PClassMapping jonasCMRUser_ItemGCMnoWarning = jonasCMRUser_ItemGCM;
  picturesPnc = 
(PNamingContext)
 configurator.getPNameCoder(JORM_CLASS_NAME, 
                            "pictures", 
                            new String[]{"java.util.Collection"});
  picturesGCM = 
configurator.getGenClassMapping(JORM_CLASS_NAME, 
                                "pictures", 
                                new String[]{"java.util.Collection"}, 
                                "jorm.Olstore_picture");
  PClassMapping picturesGCMnoWarning = picturesGCM;
  propertiesPnc = 
(PNamingContext)
 configurator.getPNameCoder(JORM_CLASS_NAME, 
                            "properties", 
                            new String[]{"java.util.Collection"});
  propertiesGCM = 
configurator.getGenClassMapping(JORM_CLASS_NAME, 
                                "properties", 
                                new String[]{"java.util.Collection"}, 
                                "jorm.Olstore_properties");
  PClassMapping propertiesGCMnoWarning = propertiesGCM;
  typeIdPnc = 
(PNamingContext)
 configurator.getPNameCoder(JORM_CLASS_NAME, 
                            "typeId", 
                            "jorm.Olstore_type");
  }

  // Principle methods implemented by this mapping ---------------------------

  public PType getPType() {
    // Delegates to the binder; with no binder set this throws NullPointerException, which is why
    // setPBinder must precede init.
    return binder.getPType();
  }

  public void setPType(PType pt) {
    // The PType lives on the binder, not on this mapping, so replacing the binder later also
    // replaces the PType seen here.
    binder.setPType(pt);
  }

  /**
   * Write the state of the Java object into the DSI according to the
   * status of the binding (delete, insert or update).
   * <br>An exception may issue from a problem with RDB, or with stream 
   * encoding if a binary conversion is needed.
   */
  public void write(PBinding pb, Object dsi, PAccessor pa)
    throws PException {
    // Exactly one of these two locals is filled below; the write helpers receive both and test the
    // typed one first.
    Olstore_itemAccessor a = null;
    PAccessorGen aGen = null;

    // A typed accessor is tried before a generic one, so an object implementing both interfaces
    // takes the typed path.
    if (pa == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if (pa instanceof Olstore_itemAccessor) {
      a = (Olstore_itemAccessor) pa;
     } else if (pa instanceof PAccessorGen) {
      aGen = (PAccessorGen) pa;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+pa);
    }

   // Get the status of the given PBinding:
    byte initialStatus = pb.getStatus();
    // Get the next status according to the current operation (7: write):
    byte wrkStatus = PStateGraph.nextStatePBinding(initialStatus,
                                                   (byte) 7);
    // Check the validity of the operation regarding the current status
    // (5: invalid):
    if (wrkStatus == 5) {
      // The status check runs before the connection is narrowed, so a refused write touches no
      // database.
      throw new PExceptionProtocol("Unauthorized WRITE operation, status="
                                   +initialStatus);
    }
    // The operation may be performed, then the 'DSI' is obtained after the
    // potential reconnection:
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);

    try {
      // Status 2 deletes, 3 inserts and 1 updates, as the log messages show; any other initial
      // status runs no SQL but still advances to the next state below.
      if (initialStatus == 2) {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Remove");

         String ret = null;
         // Each helper returns null when exactly one row was affected and the SQL text otherwise;
         // deleting an id with no row, for example, affects 0 rows, returns the query and raises
         // this exception.
         ret = deleteolstore_item4Table(conn, dsi, aGen, a, pb.getPName());
         if (ret != null) {
           throw new PExceptionIO("Risk to loose modifications to class "
             +"[Olstore_item]: problematic SQL query -> {"+ret+"}");
		}
      } else if (initialStatus == 3) {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Insert");

         String ret = null;
         ret = insertolstore_item4Table(conn, dsi, aGen, a, pb.getPName());
         if (ret != null) {
           throw new PExceptionIO("Risk to loose modifications to class "
             +"[Olstore_item]: problematic SQL query -> {"+ret+"}");
		}
      } else if (initialStatus == 1) {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Update");

         String ret = null;
         ret = updateolstore_item4Table(conn, dsi, aGen, a, pb.getPName());
         if (ret != null) {
           throw new PExceptionIO("Risk to loose modifications to class "
             +"[Olstore_item]: problematic SQL query -> {"+ret+"}");
		}
      }

    } catch (SQLException sqle) {
      // Every exception here skips the status update at the end, so the binding keeps its old
      // status when the write fails.
      throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
    } catch (IOException ioe) {
      throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
     } catch (RdbAdapterException rae) {
      throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
    }
    // The next status is then set (see above):
    ((PBindingCtrl) pb).setStatus(wrkStatus);
  }

  /**
   * Get the data from the RDB datasource, and store them in the PAccessor 
   * given object.
   * <br>A SQL exception may occur if a problem happens with the RDB, and 
   * a Stream IO occurs if a binary conversion is needed.
   */
  public void read(PBinding pb, Object dsi, PAccessor pa)
  throws PException {
    // Plain reads never lock the row.
    read(pb, dsi, pa, false);
  }

  /**
   * Reads one row by the binding's name and fills the accessor; the new status is set only when
   * the row is found and all resources close cleanly.
   */
  public void read(PBinding pb, Object dsi, PAccessor pa, boolean forUpdate)
    throws PException {

    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Read");

    // Get the status of the given PBinding:
    byte initialStatus = pb.getStatus();
    // Local reference on a PAccessor:
    Olstore_itemAccessor a = null;
    PAccessorGen aGen = null;
    if (pa == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } 
    if (pa instanceof Olstore_itemAccessor) {
      a = (Olstore_itemAccessor) pa;
    } else if (pa instanceof PAccessorGen) {
      aGen = (PAccessorGen) pa;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+pa);
    }
    // Get the next status according to the current operation (6: read):
    byte wrkStatus = PStateGraph.nextStatePBinding(initialStatus,
                                                   (byte) 6);
    // A status refused by PStateGraph stops the read before any database work.
    if (wrkStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status="
                                   +initialStatus);
    }

    // In any case: get the encoded identifier:
    PName pkey = pb.getPName();

    // The operation may be performed, then the direct 'DSI' is obtained 
    // without reconnecting the transaction itself;
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement ps = null;
    ResultSet rs = null;

    // Protect the JDBC resources allocation,
    // and gather any exceptions
    PException error = null; 
    try {
      // Locking is requested by textual suffix: readQuery followed by FOR UPDATE, which the
      // database must accept.
      String sqlQuery = readQuery;
      if (forUpdate) {
        // Add " FOR UPDATE" to the read query
        sqlQuery += " FOR UPDATE";
      }
      // Prepare the statement from the string query
      ps = conn.prepareStatement(sqlQuery);
      
      // Set key value
      adapter.setOint(ps, 1, pkey.encodeOint());
        
      // Read the result
      rs = ps.executeQuery();
 
      // Column positions follow the select list built in computeReadQuery: 1 itemId, 2 longDesc, 3
      // mainPage, 4 name, 5 olstore_type_name, 6 price, 7 shortDesc, 8 specialOffer; only the
      // first row is read.
      if (rs.next()) {
        if (a != null) {
          a.paSetItemId(adapter.getOint( rs, 1, null));
          a.paSetLongDesc(adapter.getString( rs, 2, null));
          a.paSetMainPage(adapter.getOboolean( rs, 3, null));
          a.paSetName(adapter.getString( rs, 4, null));
          a.paSetPrice(adapter.getBigDecimal( rs, 6, null));
          a.paSetShortDesc(adapter.getString( rs, 7, null));
          a.paSetSpecialOffer(adapter.getOboolean( rs, 8, null));
          // The typeId reference is read as the string in column 5, and wasNull, called right
          // after, refers to that column.
          String typeIdEncValue = adapter.getString( rs, 5, null);
          PName typeIdpName;
          if (rs.wasNull()) {
            // A null column is still passed through the coder, as null, instead of leaving the
            // reference unset.
            typeIdpName = typeIdPnc.decodeString(null);
          } else {
            typeIdpName = 
                   typeIdPnc.decodeString(typeIdEncValue);
          }
          a.paSetTypeId(typeIdpName, dsi);
          // Every collection reference is decoded from column 1, the item's own id, because each
          // relation is keyed by its owning item; wasNull then refers to column 1 again.
          Integer jonasCMRUser_ItemEncValue = 
                   adapter.getOint( rs, 1, null);
          PName jonasCMRUser_ItempName;
          if (rs.wasNull()) {
            jonasCMRUser_ItempName = 
                   jonasCMRUser_ItemPnc.decodeOint(null);
          } else {
            jonasCMRUser_ItempName = 
                   jonasCMRUser_ItemPnc.decodeOint(jonasCMRUser_ItemEncValue);
          }
          a.paSetJonasCMRUser_Item(jonasCMRUser_ItempName, dsi);
          Integer jonasCMROrder_ItemEncValue = 
                   adapter.getOint( rs, 1, null);
          PName jonasCMROrder_ItempName;
          if (rs.wasNull()) {
            jonasCMROrder_ItempName = 
                   jonasCMROrder_ItemPnc.decodeOint(null);
          } else {
            jonasCMROrder_ItempName = 
                   jonasCMROrder_ItemPnc.decodeOint(jonasCMROrder_ItemEncValue);
          }
          a.paSetJonasCMROrder_Item(jonasCMROrder_ItempName, dsi);
          Integer propertiesEncValue = 
                   adapter.getOint( rs, 1, null);
          PName propertiespName;
          if (rs.wasNull()) {
            propertiespName = 
                   propertiesPnc.decodeOint(null);
          } else {
            propertiespName = 
                   propertiesPnc.decodeOint(propertiesEncValue);
          }
          a.paSetProperties(propertiespName, dsi);
          Integer picturesEncValue = 
                   adapter.getOint( rs, 1, null);
          PName picturespName;
          if (rs.wasNull()) {
            picturespName = 
                   picturesPnc.decodeOint(null);
          } else {
            picturespName = 
                   picturesPnc.decodeOint(picturesEncValue);
          }
          a.paSetPictures(picturespName, dsi);
        } else if (aGen != null) {
          aGen.paSetOintField("itemId", 
                              adapter.getOint( rs, 1, null));
          aGen.paSetStringField("longDesc", 
                              adapter.getString( rs, 2, null));
          aGen.paSetObooleanField("mainPage", 
                              adapter.getOboolean( rs, 3, null));
          aGen.paSetStringField("name", 
                              adapter.getString( rs, 4, null));
          aGen.paSetBigDecimalField("price", 
                              adapter.getBigDecimal( rs, 6, null));
          aGen.paSetStringField("shortDesc", 
                              adapter.getString( rs, 7, null));
          aGen.paSetObooleanField("specialOffer", 
                              adapter.getOboolean( rs, 8, null));
          String typeIdpNameValue = 
                   adapter.getString( rs, 5, null);
          PName typeIdpName;
          if (rs.wasNull()) {
            typeIdpName = 
                      typeIdPnc.decodeString(null);
          } else {
            typeIdpName = 
                      typeIdPnc.decodeString(typeIdpNameValue);
          }
          aGen.paSetRefField("typeId", typeIdpName, dsi);
          Integer jonasCMRUser_ItempNameValue = 
                   adapter.getOint( rs, 1, null);
          PName jonasCMRUser_ItempName;
          if (rs.wasNull()) {
            jonasCMRUser_ItempName = 
                      jonasCMRUser_ItemPnc.decodeOint(null);
          } else {
            jonasCMRUser_ItempName = 
                      jonasCMRUser_ItemPnc.decodeOint(jonasCMRUser_ItempNameValue);
          }
          aGen.paSetRefField("jonasCMRUser_Item", jonasCMRUser_ItempName, dsi);
          Integer jonasCMROrder_ItempNameValue = 
                   adapter.getOint( rs, 1, null);
          PName jonasCMROrder_ItempName;
          if (rs.wasNull()) {
            jonasCMROrder_ItempName = 
                      jonasCMROrder_ItemPnc.decodeOint(null);
          } else {
            jonasCMROrder_ItempName = 
                      jonasCMROrder_ItemPnc.decodeOint(jonasCMROrder_ItempNameValue);
          }
          aGen.paSetRefField("jonasCMROrder_Item", jonasCMROrder_ItempName, dsi);
          Integer propertiespNameValue = 
                   adapter.getOint( rs, 1, null);
          PName propertiespName;
          if (rs.wasNull()) {
            propertiespName = 
                      propertiesPnc.decodeOint(null);
          } else {
            propertiespName = 
                      propertiesPnc.decodeOint(propertiespNameValue);
          }
          aGen.paSetRefField("properties", propertiespName, dsi);
          Integer picturespNameValue = 
                   adapter.getOint( rs, 1, null);
          PName picturespName;
          if (rs.wasNull()) {
            picturespName = 
                      picturesPnc.decodeOint(null);
          } else {
            picturespName = 
                      picturesPnc.decodeOint(picturespNameValue);
          }
          aGen.paSetRefField("pictures", picturespName, dsi);
        }
      } else {
        // No matching row raises PExceptionNoDSI; the catch below keeps it as is, since it is
        // already a PException.
        throw new PExceptionNoDSI("No entry matching with the following "
                                  +"identifier: "+pkey
                                  +", query="+sqlQuery);
      } 
    } catch (PException e) {
      // Errors are kept rather than thrown at once so the finally block can close the result set
      // and statement first.
      error = e;
    } catch (Exception e) {
      error = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (ps != null)  {
          ps.close();
          ps = null;
        }
      }  catch (SQLException sqle) {
        // A close failure is reported only when no earlier error exists, so the original cause is
        // never replaced.
        if (error == null) {
          error = new PExceptionIO(sqle, "Problem while closing " + 
                                   "ResultSet or Statment");
        }
      }
      if (error != null) {
        throw error;
      }
    }

    // The next status is then set (see above):
    ((PBindingCtrl) pb).setStatus(wrkStatus);
  }



  /**
   * Get the data from the RDB datasource, and store them in the PAccessor 
   * given object. If the mapper has a prefetch cache, check first if the 
   * data are present in the cache, using the given source.
   */
  public void read(PBinding pb, Object dsi, PAccessor a, Object source)
    throws PException {
    // The source selects prefetched data in the cache; this form never locks.
    read(pb, dsi, a, source, false);
  }

  public void read(PBinding pb, Object dsi, PAccessor pa, Object source,
                   boolean forUpdate)
    throws PException {
    // Falls back to the SQL read when there is no cache, no source, or a lock is wanted, since
    // cached data cannot carry a row lock.
    PrefetchCache cache = getPMapper().getPrefetchCache();
    if (cache == null || source == null || forUpdate) {
      read(pb, dsi, pa, forUpdate);
      return;
    }
    PName pkey = pb.getPName();
    try {
      // A cache miss also falls back to SQL, so callers get the same result either way.
      Tuple t = cache.getPrefetchTuple(pkey, this, source);
      if (t == null) {
        read(pb, dsi, pa, forUpdate);
        return;
      }
      // actually read tuple
      // Local reference on a PAccessor:
      Olstore_itemAccessor a = null;
      PAccessorGen aGen = null;
      if (pa == null) {
        throw new PExceptionProtocol("Accessor must not be null");
      } else if (pa instanceof Olstore_itemAccessor) {
        a = (Olstore_itemAccessor) pa;
       } else if (pa instanceof PAccessorGen) {
        aGen = (PAccessorGen) pa;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: "+pa);
      }

      // Get the status of the given PBinding:
      byte initialStatus = pb.getStatus();
      // Get the next status according to the current operation (6: read):
      byte wrkStatus = PStateGraph.nextStatePBinding(initialStatus, 
                                                     (byte) 6);
      // Check the validity of the operation according to the current status: 
      if (wrkStatus == 5) {
        throw new PExceptionProtocol("Unauthorized READ operation, status="
                                     +initialStatus);
      }
      // Tuple positions are the ones read by the SQL path: 1 itemId, 2 longDesc, 3 mainPage, 4
      // name, 5 type name, 6 price, 7 shortDesc, 8 specialOffer.
      if (a != null) {
        a.paSetItemId((Integer) 
            TupleAdapter.getObject(t, 1, PTypeSpace.OBJINT));
        // Reference field: jonasCMROrder_Item;
        Integer jonasCMROrder_ItempFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        // Set the Reference field to the Accessor:
        if (t.isDefined(1)) {
          // isDefined on position 1 chooses between decoding the item id and the coder's null
          // name, so an undefined id yields a null reference instead of a decode of null.
          a.paSetJonasCMROrder_Item(jonasCMROrder_ItemPnc.decodeOint(jonasCMROrder_ItempFromName), 
                                         dsi);
        } else {
          a.paSetJonasCMROrder_Item(jonasCMROrder_ItemPnc.getNull(),
                                         dsi);
        }
        // Reference field: jonasCMRUser_Item;
        Integer jonasCMRUser_ItempFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        // Set the Reference field to the Accessor:
        if (t.isDefined(1)) {
          a.paSetJonasCMRUser_Item(jonasCMRUser_ItemPnc.decodeOint(jonasCMRUser_ItempFromName), 
                                         dsi);
        } else {
          a.paSetJonasCMRUser_Item(jonasCMRUser_ItemPnc.getNull(),
                                         dsi);
        }
        a.paSetLongDesc(t.getString(2));
        a.paSetMainPage((Boolean) TupleAdapter.getObject(t, 3, PTypeSpace.OBJBOOLEAN));
        a.paSetName(t.getString(4));
        // Reference field: pictures;
        Integer picturespFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        // Set the Reference field to the Accessor:
        if (t.isDefined(1)) {
        a.paSetPictures(picturesPnc.decodeOint(picturespFromName), 
                                         dsi);
        } else {
        a.paSetPictures(picturesPnc.getNull(),
                                         dsi);
        }
        a.paSetPrice(t.getBigDecimal(6));
        // Reference field: properties;
        Integer propertiespFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        // Set the Reference field to the Accessor:
        if (t.isDefined(1)) {
          a.paSetProperties(propertiesPnc.decodeOint(propertiespFromName), 
                                         dsi);
        } else {
          a.paSetProperties(propertiesPnc.getNull(),
                                         dsi);
        }
        a.paSetShortDesc(t.getString(7));
        a.paSetSpecialOffer((Boolean) TupleAdapter.getObject(t, 8, PTypeSpace.OBJBOOLEAN));
        // typeId comes from the string at position 5; an undefined value gives the coder's null
        // name.
        String typeId_nameFromDsi = t.getString(5);
        if (t.isDefined(5)) {
          a.paSetTypeId(typeIdPnc.decodeString(typeId_nameFromDsi), 
                                         dsi);
        } else {
          a.paSetTypeId(typeIdPnc.getNull(),
                                         dsi);
        }
      } else if (aGen != null) {
        // The generic path mirrors the typed one field by field, with the same tuple positions.
        aGen.paSetOintField("itemId", (Integer) 
            TupleAdapter.getObject(t, 1, PTypeSpace.OBJINT));
        // Reference field: jonasCMROrder_Item;
        Integer jonasCMROrder_ItempFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        if (t.isDefined(1)) {
          aGen.paSetRefField("jonasCMROrder_Item", 
                             jonasCMROrder_ItemPnc.decodeOint(jonasCMROrder_ItempFromName), 
                                         dsi);
        } else {
          aGen.paSetRefField("jonasCMROrder_Item", 
                             jonasCMROrder_ItemPnc.getNull(),
                                         dsi);
        }
        // Reference field: jonasCMRUser_Item;
        Integer jonasCMRUser_ItempFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        if (t.isDefined(1)) {
          aGen.paSetRefField("jonasCMRUser_Item", 
                             jonasCMRUser_ItemPnc.decodeOint(jonasCMRUser_ItempFromName), 
                                         dsi);
        } else {
          aGen.paSetRefField("jonasCMRUser_Item", 
                             jonasCMRUser_ItemPnc.getNull(),
                                         dsi);
        }
        aGen.paSetStringField("longDesc", t.getString(2));
        aGen.paSetObooleanField("mainPage", (Boolean) 
            TupleAdapter.getObject(t, 3, PTypeSpace.OBJBOOLEAN));
        aGen.paSetStringField("name", t.getString(4));
        // Reference field: pictures;
        Integer picturespFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        if (t.isDefined(1)) {
          aGen.paSetRefField("pictures", 
                             picturesPnc.decodeOint(picturespFromName), 
                                         dsi);
        } else {
          aGen.paSetRefField("pictures", 
                             picturesPnc.getNull(),
                                         dsi);
        }
        aGen.paSetBigDecimalField("price", t.getBigDecimal(6));
        // Reference field: properties;
        Integer propertiespFromName = 
            (Integer) TupleAdapter.getObject(t, 1, 
                                  PTypeSpace.OBJINT);
        if (t.isDefined(1)) {
          aGen.paSetRefField("properties", 
                             propertiesPnc.decodeOint(propertiespFromName), 
                                         dsi);
        } else {
          aGen.paSetRefField("properties", 
                             propertiesPnc.getNull(),
                                         dsi);
        }
        aGen.paSetStringField("shortDesc", t.getString(7));
        aGen.paSetObooleanField("specialOffer", (Boolean) 
            TupleAdapter.getObject(t, 8, PTypeSpace.OBJBOOLEAN));
        String typeId_nameFromDsi = t.getString(5);
        if (t.isDefined(5)) {
          aGen.paSetRefField("typeId", 
                             typeIdPnc.decodeString(typeId_nameFromDsi), 
                                         dsi);
        } else {
          aGen.paSetRefField("typeId", 
                             typeIdPnc.getNull(),
                                         dsi);
        }
      }

      ((PBindingCtrl) pb).setStatus(wrkStatus);
    } catch (MedorException me) {
      // Only Medor errors are wrapped here; PExceptions pass through, and the status is set only
      // after all fields were copied.
      throw new PExceptionProtocol(me, "Problem while trying to prefetch data"
                                  +" from Medor");
    }
  }

  /**
   * Test if the object denoted by the identifier of the given PBinding is 
   * stored in the RDB. 
   * <br>A SQL exception occuring during the test is raised as a
   * 'PExceptionIO'.
   */
  public boolean exist(PBinding pb, Object dsi) throws PException {

    // Checks whether a row with the binding's id exists; unlike read and write, the status is
    // advanced before the query runs, so it changes even if the query then fails.
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Exist");

    // Get the status of the given PBinding:
    byte initialStatus = pb.getStatus();
    // Get the next status according to the current operation (5: exist):
    byte wrkStatus = PStateGraph.nextStatePBinding(initialStatus, 
                                                   (byte) 5);
    // Check the validity of the operation according to the current status
    // (5: invalid):
    if (wrkStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status="
                                   +initialStatus);
    }
    // The next status is then set (see above):
    ((PBindingCtrl) pb).setStatus(wrkStatus);

    // In any case: get the encoded identifier and the DSI:
    PName pkey = pb.getPName();
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    PException error = null;
    boolean ret = false;

    try {
      // Uses its own fixed query instead of readQuery and selects only the id column.
      ps = conn.prepareStatement("SELECT olstore_item.itemId "
                               +"FROM olstore_item WHERE olstore_item.itemId = ?");       

      adapter.setOint(ps, 1, pkey.encodeOint());
      rs = ps.executeQuery();
      // True when at least one row matches the id.
      ret = rs.next();
 
    } catch (SQLException sqle) {
      error = new PExceptionIO(sqle
        , "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (ps != null)  {
          ps.close();
          ps = null;
        }   
      }  catch (SQLException sqle) {
        if (error == null) {
          error = new PExceptionIO(sqle, "Problem while closing " + 
                                   "ResultSet or Statment");
        }
      }
      // The query error, or else a close error, is thrown only after both resources are closed.
      if (error != null) {
        throw error;
      }
    }
    return ret;

  }

  /**
   * Maps another class mapping to an index array; addAssociation replaces any earlier array for
   * the same mapping.
   */
  private HashMap associationTable = new java.util.HashMap();
  /**
   * Set by init or by init(PMappingStructuresManager); every query builder and parameter binder
   * reads it.
   */
  public RdbAdapter adapter;

  public HashMap getAssociationTable() {
    return associationTable;
  }

  public void addAssociation(PClassMapping other, int[] indexes) {
    associationTable.put(other, indexes);
  }

  /**
   * Returns null for a mapping with no recorded association.
   */
  public int[] getIndexesTable(PClassMapping other) {
    return (int[]) associationTable.get(other);
  }


  /**
   * Updates the item row: parameters 1 to 8 follow the same column order as the insert, and
   * parameter 9 is the WHERE itemId.
   */
  private String updateolstore_item4Table(Connection currentConnection,
                                        Object dsi,
                                        PAccessorGen pag,
                                        Olstore_itemAccessor pa,
                                        PName pkey)
  throws PException, SQLException, java.io.IOException, RdbAdapterException
  {
    PreparedStatement ps = null;
    // The SQL text is kept alongside the statement so it can be returned to write when the row
    // count is not 1.
    String query = null;
    try {
      if (pa != null) {
        query = "UPDATE olstore_item SET olstore_type_name = ?"
         + ", shortDesc = ?"
         + ", longDesc = ?"
         + ", mainPage = ?"
         + ", price = ?"
         + ", itemId = ?"
         + ", specialOffer = ?"
         + ", name = ?"
          + " WHERE itemId = ?";
        ps = currentConnection
          .prepareStatement("UPDATE olstore_item SET olstore_type_name = ?"
         + ", shortDesc = ?"
         + ", longDesc = ?"
         + ", mainPage = ?"
         + ", price = ?"
         + ", itemId = ?"
         + ", specialOffer = ?"
         + ", name = ?"
          + " WHERE itemId = ?");
        // The typeId reference is encoded to its string form through typeIdPnc; a null encoding
        // becomes an SQL NULL typed as a string.
        String typeIdStringValue = 
           typeIdPnc.encodeString(pa.paGetTypeId(dsi));
        if (typeIdStringValue == null) {
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, typeIdStringValue);
        }
        String shortDescStringValue = 
           pa.paGetShortDesc();
        if (shortDescStringValue == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, shortDescStringValue);
        }
        String longDescStringValue = 
           pa.paGetLongDesc();
        if (longDescStringValue == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, longDescStringValue);
        }
        Boolean mainPageObooleanValue = 
           pa.paGetMainPage();
        if (mainPageObooleanValue == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
        } else {
          adapter.setOboolean(ps, 4, mainPageObooleanValue);
        }
        java.math.BigDecimal priceBigDecimalValue = 
           pa.paGetPrice();
        if (priceBigDecimalValue == null) {
          adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(), null));
        } else {
          adapter.setBigDecimal(ps, 5, priceBigDecimalValue);
        }
        Integer itemIdOintValue = 
           pa.paGetItemId();
        if (itemIdOintValue == null) {
          adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(ps, 6, itemIdOintValue);
        }
        Boolean specialOfferObooleanValue = 
           pa.paGetSpecialOffer();
        if (specialOfferObooleanValue == null) {
          adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
        } else {
          adapter.setOboolean(ps, 7, specialOfferObooleanValue);
        }
        String nameStringValue = 
           pa.paGetName();
        if (nameStringValue == null) {
          adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 8, nameStringValue);
        }
        // Parameter 9 is read from the same accessor as parameter 6, so SET itemId receives the
        // value the WHERE clause matches.
        Integer itemId9OintValue = 
           pa.paGetItemId();        if (itemId9OintValue == null) {
          adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(ps, 9, itemId9OintValue);
        }
     } else if (pag != null) {
      // The generic accessor fills the same nine parameters, addressed by field name.
      query = "UPDATE olstore_item SET olstore_type_name = ?"
         + ", shortDesc = ?"
         + ", longDesc = ?"
         + ", mainPage = ?"
         + ", price = ?"
         + ", itemId = ?"
         + ", specialOffer = ?"
         + ", name = ?"
        + " WHERE itemId = ?";
      ps = currentConnection
         .prepareStatement("UPDATE olstore_item SET olstore_type_name = ?"
         + ", shortDesc = ?"
         + ", longDesc = ?"
         + ", mainPage = ?"
         + ", price = ?"
         + ", itemId = ?"
         + ", specialOffer = ?"
         + ", name = ?"
        + " WHERE itemId = ?");
      String typeIdStringValue = 
          typeIdPnc.encodeString(pag.paGetRefField("typeId", dsi));
      if (typeIdStringValue == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, typeIdStringValue);
      }
      String shortDescStringValue = 
          pag.paGetStringField("shortDesc");
      if (shortDescStringValue == null) {
        adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 2, shortDescStringValue);
      }
      String longDescStringValue = 
          pag.paGetStringField("longDesc");
      if (longDescStringValue == null) {
        adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 3, longDescStringValue);
      }
      Boolean mainPageObooleanValue = 
          pag.paGetObooleanField("mainPage");
      if (mainPageObooleanValue == null) {
        adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
      } else {
        adapter.setOboolean(ps, 4, mainPageObooleanValue);
      }
      java.math.BigDecimal priceBigDecimalValue = 
          pag.paGetBigDecimalField("price");
      if (priceBigDecimalValue == null) {
        adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(), null));
      } else {
        adapter.setBigDecimal(ps, 5, priceBigDecimalValue);
      }
      Integer itemIdOintValue = 
          pag.paGetOintField("itemId");
      if (itemIdOintValue == null) {
        adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
      } else {
        adapter.setOint(ps, 6, itemIdOintValue);
      }
      Boolean specialOfferObooleanValue = 
          pag.paGetObooleanField("specialOffer");
      if (specialOfferObooleanValue == null) {
        adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
      } else {
        adapter.setOboolean(ps, 7, specialOfferObooleanValue);
      }
      String nameStringValue = 
          pag.paGetStringField("name");
      if (nameStringValue == null) {
        adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 8, nameStringValue);
      }
      Integer itemId9OintValue = 
           pag.paGetOintField("itemId");      if (itemId9OintValue == null) {
        adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
      } else {
        adapter.setOint(ps, 9, itemId9OintValue);
      }
     }
      // One affected row clears the query to signal success; zero or several rows leave it set for
      // the caller to report.
      int result = ps.executeUpdate();
      // check the result
      if (result == 1) {
        query = null;
      }
    } finally {
     // The statement is closed whether the update succeeded or threw.
     if (ps != null) {
        ps.close();
        ps = null;
      }
    }

    return query;

  }

  /**
   * Inserts only the olstore_item row, eight columns with itemId at position 6; the relation
   * tables are not written here.
   */
  private String insertolstore_item4Table(Connection currentConnection,
                                        Object dsi,
                                        PAccessorGen pag,
                                        Olstore_itemAccessor pa,
                                        PName pkey)
  throws PException, SQLException, java.io.IOException, RdbAdapterException
  {
    PreparedStatement ps = null;
    String query = null;
    try {
      if (pa != null) {
        query = "INSERT INTO olstore_item ("
         + "olstore_type_name"
         + ", shortDesc"
         + ", longDesc"
         + ", mainPage"
         + ", price"
         + ", itemId"
         + ", specialOffer"
         + ", name"
          +") VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        ps = currentConnection
          .prepareStatement("INSERT INTO olstore_item ("
         + "olstore_type_name"
         + ", shortDesc"
         + ", longDesc"
         + ", mainPage"
         + ", price"
         + ", itemId"
         + ", specialOffer"
         + ", name"
          +") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        // typeId is encoded to a string exactly as in the update.
        String typeIdStringValue = 
           typeIdPnc.encodeString(pa.paGetTypeId(dsi));
        if (typeIdStringValue == null) {
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, typeIdStringValue);
        }
        String shortDescStringValue = 
           pa.paGetShortDesc();
        if (shortDescStringValue == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, shortDescStringValue);
        }
        String longDescStringValue = 
           pa.paGetLongDesc();
        if (longDescStringValue == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, longDescStringValue);
        }
        Boolean mainPageObooleanValue = 
           pa.paGetMainPage();
        if (mainPageObooleanValue == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
        } else {
          adapter.setOboolean(ps, 4, mainPageObooleanValue);
        }
        java.math.BigDecimal priceBigDecimalValue = 
           pa.paGetPrice();
        if (priceBigDecimalValue == null) {
          adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(), null));
        } else {
          adapter.setBigDecimal(ps, 5, priceBigDecimalValue);
        }
        Integer itemIdOintValue = 
           pa.paGetItemId();
        if (itemIdOintValue == null) {
          adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(ps, 6, itemIdOintValue);
        }
        Boolean specialOfferObooleanValue = 
           pa.paGetSpecialOffer();
        if (specialOfferObooleanValue == null) {
          adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
        } else {
          adapter.setOboolean(ps, 7, specialOfferObooleanValue);
        }
        String nameStringValue = 
           pa.paGetName();
        if (nameStringValue == null) {
          adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 8, nameStringValue);
        }
     } else if (pag != null) {
         // The generic path binds the same eight parameters by field name.
         query = "INSERT INTO olstore_item ("
         + "olstore_type_name"
         + ", shortDesc"
         + ", longDesc"
         + ", mainPage"
         + ", price"
         + ", itemId"
         + ", specialOffer"
         + ", name"
        +") VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        ps = currentConnection
           .prepareStatement("INSERT INTO olstore_item ("
         + "olstore_type_name"
         + ", shortDesc"
         + ", longDesc"
         + ", mainPage"
         + ", price"
         + ", itemId"
         + ", specialOffer"
         + ", name"
        +") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        String typeIdStringValue = 
            typeIdPnc.encodeString(pag.paGetRefField("typeId", dsi));
        if (typeIdStringValue == null) {
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, typeIdStringValue);
        }
        String shortDescStringValue = 
            pag.paGetStringField("shortDesc");
        if (shortDescStringValue == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, shortDescStringValue);
        }
        String longDescStringValue = 
            pag.paGetStringField("longDesc");
        if (longDescStringValue == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, longDescStringValue);
        }
        Boolean mainPageObooleanValue = 
            pag.paGetObooleanField("mainPage");
        if (mainPageObooleanValue == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
        } else {
          adapter.setOboolean(ps, 4, mainPageObooleanValue);
        }
        java.math.BigDecimal priceBigDecimalValue = 
            pag.paGetBigDecimalField("price");
        if (priceBigDecimalValue == null) {
          adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.BIGDECIMAL.getTypeCode(), null));
        } else {
          adapter.setBigDecimal(ps, 5, priceBigDecimalValue);
        }
        Integer itemIdOintValue = 
            pag.paGetOintField("itemId");
        if (itemIdOintValue == null) {
          adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(ps, 6, itemIdOintValue);
        }
        Boolean specialOfferObooleanValue = 
            pag.paGetObooleanField("specialOffer");
        if (specialOfferObooleanValue == null) {
          adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
        } else {
          adapter.setOboolean(ps, 7, specialOfferObooleanValue);
        }
        String nameStringValue = 
            pag.paGetStringField("name");
        if (nameStringValue == null) {
          adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 8, nameStringValue);
        }
      }      int result = ps.executeUpdate();
      // check the result
      if (result == 1) {
        // Null on exactly one inserted row, as in the update helper.
        query = null;
      }
    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }

    return query;

  }

  /**
   * Deletes only the olstore_item row whose itemId the accessor holds.
   */
  private String deleteolstore_item4Table(Connection currentConnection,
                                        Object dsi,
                                        PAccessorGen pag,
                                        Olstore_itemAccessor pa,
                                        PName pkey)
  throws PException, SQLException, RdbAdapterException
  {
    String query = null;
    PreparedStatement ps = null;
    //QUERY: olstore_item
    try {
      query = "DELETE FROM olstore_item WHERE itemId = ?";
      ps = currentConnection 
        .prepareStatement("DELETE FROM olstore_item WHERE itemId = ?");
      // The typed accessor is used when present, otherwise the generic one.
      Integer itemIdEncValue = 
        pa != null ? pa.paGetItemId() : pag.paGetOintField("itemId");
      if (itemIdEncValue == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
      } else {
        adapter.setOint(ps, 1, itemIdEncValue);
      }
      // One deleted row clears the query; otherwise its text is returned to write.
      if (ps.executeUpdate() == 1) {
        query = null;
      }
    } finally {
      if (ps != null)  {
        ps.close();
        ps = null;
      }
    }
      return query;
  }

  // Query used by this mapping to read a corresponding DSI:
  public String readQuery = null;
  // Query used by this mapping to read the extent of the class, with
  // prefetched information:
  public String prefetchedExtentQuery = null;
   // Query used by this mapping to return the extent of a class
  public String extentQuery = null;

  /**
   * A single-table join description without joins; the read, extent and prefetch queries are all
   * built from it.
   */
  private JoinedTable getJoinedTable() {
    JoinedTable joinedtable = new JoinedTable("olstore_item");
      
  return joinedtable;
  }

  // Methods for RdbPrefetchablePCM

  public String[] getPrefetchSelectCols() {
    // Prefetch columns in the order the cached tuples are read: itemId first, then the remaining
    // columns alphabetically, with the type name at position 5.
    return new String[] {"olstore_item.itemId"
,"olstore_item.longDesc"
,"olstore_item.mainPage"
,"olstore_item.name"
,"olstore_item.olstore_type_name"
,"olstore_item.price"
,"olstore_item.shortDesc"
,"olstore_item.specialOffer"


    };
  }

  public String getPrefetchWhereClause() {
    // No extra where clause is added to prefetch queries.
    return null;
  }

  public Properties getCNId2Column() {
    // A single entry, whose value is the itemId column, links the class's name to the column that
    // holds it.
    Properties prop = new Properties();
    prop.setProperty("","olstore_item.itemId"
);
    return prop;
    }

  public List/*<JoinedTable>*/ getPrefetchTables() {
    // Prefetching reads the one joined table defined by getJoinedTable.
    return Collections.singletonList(getJoinedTable());
  }

  /**
   *   This method is used by this mapping to read a corresponding DSI. The
   * identifier value is bound to the '?' parameter of the query.
   */
  public void computeReadQuery() {
    // The read query selects eight columns, in the order the read methods index them, from
    // olstore_item filtered on itemId = ?; it is rebuilt on every call, unlike the two extent
    // queries.
    readQuery = adapter.getQuery("olstore_item.itemId"
+ ", olstore_item.longDesc"
+ ", olstore_item.mainPage"
+ ", olstore_item.name"
+ ", olstore_item.olstore_type_name"
+ ", olstore_item.price"
+ ", olstore_item.shortDesc"
+ ", olstore_item.specialOffer", Collections.singletonList(getJoinedTable()),
    "olstore_item.itemId" + " = ?", false,false);
  }

  /**
   *   This method is used by this mapping to read the extent of the 
   * corresponding JORM class.
   */
  public void computeExtentQuery()
    throws ExpressionException
  {
    // Built only once; later calls keep the first string.
    if (extentQuery == null) {
      extentQuery = adapter.getQuery("olstore_item.itemId", Collections.singletonList(getJoinedTable()),
               null, false,false);
    }
  }

  /**
   *   This method is used by this mapping to read the extent (oids) of the 
   * corresponding JORM class, with some prefetched data. 
   */
  public void computePrefetchedExtentQuery()
  {
    if (prefetchedExtentQuery == null) {
      // Every column is given an alias from the field constants, and itemId is selected a second
      // time under the alias pk0; it is built once, like the extent query.
      prefetchedExtentQuery = adapter.getQuery("olstore_item.itemId" + 
					     adapter.getColumnAliasExpr(itemId_NAME) +
					     ", olstore_item.longDesc" + 
					     adapter.getColumnAliasExpr(longDesc_NAME) +
					     ", olstore_item.mainPage" + 
					     adapter.getColumnAliasExpr(mainPage_NAME) +
					     ", olstore_item.name" + 
					     adapter.getColumnAliasExpr(name_NAME) +
					     ", olstore_item.olstore_type_name" +
					     adapter.getColumnAliasExpr(typeId_name_NAME) +
					     ", olstore_item.price" + 
					     adapter.getColumnAliasExpr(price_NAME) +
					     ", olstore_item.shortDesc" + 
					     adapter.getColumnAliasExpr(shortDesc_NAME) +
					     ", olstore_item.specialOffer" + 
					     adapter.getColumnAliasExpr(specialOffer_NAME) +
					     ", olstore_item.itemId" + adapter.getColumnAliasExpr("pk0") + "" ,
					     Collections.singletonList(getJoinedTable()),
					     null, false,false);
    }
  }

  /**
   *   This method just reads the current 'resultset' to obtain the 
   * corresponding PName of this class. It is used to build the PName 
   * Iterator for the whole extent.
   */
  public PName decode(ResultSet rs, int offset, Object dsi)
    throws IOException, SQLException, PException {
    // Reads an integer at the given offset and decodes it with the class coder; an offset of 1
    // reads the first selected column, itemId.
    PName classPName = classPNC.decodeOint(adapter.getOint( rs, offset, null));
    return classPName;
  }
  public Logger logger;
  public LoggerFactory loggerFactory;

  public void setLogger(Logger logger) {
    // Passes the logger on to the four generic mappings, so they must be set and Loggable before
    // this call or it throws.
    this.logger = logger;
    ((Loggable)jonasCMROrder_ItemGCM).setLogger(logger);
    ((Loggable)jonasCMRUser_ItemGCM).setLogger(logger);
    ((Loggable)picturesGCM).setLogger(logger);
    ((Loggable)propertiesGCM).setLogger(logger);
  }

  public void setLoggerFactory(LoggerFactory loggerFactory) {
    // Stored only; nothing else in this mapping reads it.
    this.loggerFactory = loggerFactory;
  }

  public Logger getLogger() {
    return logger;
  }

  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }

}
