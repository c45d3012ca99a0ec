/*
 * Persists an entity bean whose primary key is the String field name and which holds two
 * multi-valued relations, mapping its state to storage through JORM bindings and MEDOR queries.
 * The container drives it in order: setEntityContext links the factory and builds both relation
 * Sets once, _ejbCreate and ejbPostCreate export and write a new instance, ejbLoad reads state and
 * marks the relations unloaded, ejbStore writes whatever changed, and ejbRemove clears the
 * relations and unexports everything. Relation Sets load lazily on first access, guarded by
 * per-relation flags that ejbLoad resets. The entity context's dirty flag records whether scalar
 * state must be written, and each persistence method takes its own connection from the factory and
 * releases it in a finally block.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.Olstore_typeAccessor;
import jorm.Olstore_typeState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Extends the state class that holds the raw persistent fields and implements PAccessor itself, so
 * bindings read and write directly into this instance (getMemoryInstance returns this).
 */
public class JOnASType_1858868499Bean extends Olstore_typeState 
    implements PAccessor, Olstore_typeAccessor
{

  /**
   * CMR Field composing the Set this for the properties field.
   */
  private Set properties = null;



  /**
   * Whether the properties relation has been loaded.
   */
  private boolean propertiesloaded = false;

  /**
   * CMR Field composing the Set this for the jonasCMRItem_Type field.
   */
  private Set jonasCMRItem_Type = null;



  /**
   * Whether the jonasCMRItem_Type relation has been loaded.
   */
  private boolean jonasCMRItem_Typeloaded = false;

  /**
   * Context of this entity bean.
   */
  protected JEntityContext ejbContext = null;

  // JORM stuff
  private MedorFactory factory = null;

  /**
   * Guards setName: true only while _ejbCreate runs super.ejbCreate; setEntityContext and
   * ejbActivate reset it to false.
   */
  private boolean setPkAllowed = false;

  /**
   * Copied from the factory in setEntityContext and passed to every read in ejbLoad.
   */
  private boolean selectForUpdate = false;


  /**
   * Looks up the name coder registered under the relation key and encodes the PName; a null PName
   * is first replaced by the coder's null name, so encodeAbstract never receives a Java null.
   */
  public PNameGetter encode(String cmrKey, PName pk) throws PExceptionNaming {
    PNameCoder pnc = factory.getPNameCoder(cmrKey);
    if (pk == null) {
      pk = pnc.getNull();
    }
    return (PNameGetter) pnc.encodeAbstract(pk);
  }

  /**
   * Inverse of encode: a null getter maps to the coder's null PName without calling
   * decodeAbstract.
   */
  public PName decode(String cmrKey, PNameGetter pk, Object cx) throws PExceptionNaming {
    PNameCoder pnc = factory.getPNameCoder(cmrKey);
    if (pk == null) {
      return pnc.getNull();
    }
    return pnc.decodeAbstract(pk, cx);
  }


  /**
   * Get a persistent field 
   */
  public String getName() {
    return paGetName();
  }

  /**
   * Set a persistent field 
   */
  public void setName(String name) {
    // setName works only inside the create window opened by _ejbCreate; any later call throws,
    // because the primary key must not change once the instance is exported.
    if (setPkAllowed == false) {
      throw new java.lang.IllegalStateException("Must not reset a primary key value(paGetName() field)");
    }

    // Marks the context dirty so the next ejbStore writes the new value.
    ejbContext.setDirty(true);

    paSetName(name);

  }


  /**
   * Update the properties field by encoding the gcGetPBinding() Set
   */
  private void updateproperties() {
    // Exports the properties Set's binding under the owner's PName through the naming context and
    // stores the resulting PName; a PException becomes an unchecked RuntimeException.
    try {
      Object cx = factory.getConnection(null);
      paSetProperties(((PNamingContext) factory.getPNameCoder("properties")).export(cx, properties.gcGetPBinding(), 
          ((PBinding)ejbContext.getEntitySwitch()).getPName()));
    } catch(PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'properties' field", e);
    }
  }

  private void loadGCProperties() {
    // Reads the relation at most once per load cycle, using the current transaction; ejbLoad
    // clears the flag so the next access rereads. On failure the flag stays false, so a later call
    // retries, and the innermost cause is logged and wrapped in EJBException.
    if (!propertiesloaded) {
      try {
        properties.read(paGetProperties(), null, jonasGetCurrentTransaction());
        propertiesloaded = true;
      } catch (PException e) {
        Exception nestedEx = getInnerException(e);
        TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", nestedEx);
        throw new EJBException("Impossible to load the CMR field", nestedEx);
      }
    }
  }


  /**
   * Get a cmr field
   */
  public java.util.Collection getProperties() {
    loadGCProperties();
    return properties;
  }

  /**
   * Set a cmr field
   */
  public void setProperties(java.util.Collection _properties) {
    // Null is rejected because a multi-valued relation is never absent, only empty.
    if (_properties == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCProperties();
    // Assigning the Set to itself is skipped: clearing it first would empty the source before
    // anything was copied.
    if (_properties != properties) {
      ejbContext.setDirty(true);
      properties.clear();
      Iterator it = _properties.iterator();
      while (it.hasNext()) {
        properties.add(it.next());
      }
    }
  }


  /**
   * Get the PName of a persistent relationship field 
   */
  private PName paGetProperties() {
    try {
      // Passes a null context to the superclass and turns the checked PException into
      // RuntimeException; returns null while no relation PName has been assigned, which callers
      // use as their test.
      return super.paGetProperties(null);
    } catch(PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Persistent access utility only:
   * Set the PName of a cmr field
   * @param pn may be null
   */
  private void paSetProperties(PName pn) {
    try {
      super.paSetProperties(pn, null);
    } catch(PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Persistent access utility only:
   * Get the PName of a persistent relationship field 
   * Return non-null value, create a PName if necessary.
   */
  public PName paGetProperties(Object cx) throws PExceptionIO {
    // Creates the relation PName on demand by exporting the Set's binding under the owner's PName,
    // so callers always get a non-null name; PExceptionIO is rethrown as is and any other
    // PException is wrapped in one.
    if (paGetProperties() == null) {
      try {
        paSetProperties(((PNamingContext) factory.getPNameCoder("properties")).export(cx, properties.gcGetPBinding(), 
            ((PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch (PExceptionIO e) {
        throw e;
      } catch (PException e) {
        throw new PExceptionIO(e, "Impossible to fetch a PName of the 'properties' field");
      }
    }
    return paGetProperties();
  }

  /**
   * Set the PName of the cmr field
   */
  public void paSetProperties(PName pn, Object cx) throws PExceptionIO {
    // The context argument is ignored; the private overload does the work.
    paSetProperties(pn);
  }

  /**
   * Same lazy load as getProperties, exposed under the container-side name.
   */
  public java.util.Collection jonasGetProperties() {
    loadGCProperties();
    return properties;
  }

  /**
   * Like setProperties, but each element is added with the extra false argument.
   */
  public void jonasSetProperties(java.util.Collection _properties) {
    if (_properties == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCProperties();
    if (_properties != properties) {
      ejbContext.setDirty(true);
      properties.clear();
      Iterator it = _properties.iterator();
      while (it.hasNext()) {
        properties.add(it.next(), false);
      }
    }
  }

  /**
   * Loads first so the element joins the stored contents rather than an unloaded, empty Set.
   */
  public void jonasAddProperties(JOnASPropertyCoherenceHelper _properties) {
    loadGCProperties();
    properties.add(_properties, false);
  }

  /**
   * Loads first so the removal applies to the stored contents.
   */
  public void jonasRemoveProperties(JOnASPropertyCoherenceHelper _properties) {
    loadGCProperties();
    properties.remove(_properties, false);
  }

  /**
   * Do nothing
   */
  public void jonasElemWrittenProperties(JOnASPropertyCoherenceHelper elem) {
  }


  /**
   * Update the jonasCMRItem_Type field by encoding the gcGetPBinding() Set
   */
  private void updatejonasCMRItem_Type() {
    // Same export as updateproperties, for the second relation's Set and its own name coder.
    try {
      Object cx = factory.getConnection(null);
      paSetJonasCMRItem_Type(((PNamingContext) factory.getPNameCoder("jonasCMRItem_Type")).export(cx, jonasCMRItem_Type.gcGetPBinding(), 
          ((PBinding)ejbContext.getEntitySwitch()).getPName()));
    } catch(PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'jonasCMRItem_Type' field", e);
    }
  }

  private void loadGCJonasCMRItem_Type() {
    // Same load-once rule as loadGCProperties, with its own flag, also reset by ejbLoad.
    if (!jonasCMRItem_Typeloaded) {
      try {
        jonasCMRItem_Type.read(paGetJonasCMRItem_Type(), null, jonasGetCurrentTransaction());
        jonasCMRItem_Typeloaded = true;
      } catch (PException e) {
        Exception nestedEx = getInnerException(e);
        TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", nestedEx);
        throw new EJBException("Impossible to load the CMR field", nestedEx);
      }
    }
  }


  /**
   * Get a cmr field
   */
  public java.util.Collection getJonasCMRItem_Type() {
    loadGCJonasCMRItem_Type();
    return jonasCMRItem_Type;
  }

  /**
   * Set a cmr field
   */
  public void setJonasCMRItem_Type(java.util.Collection _jonasCMRItem_Type) {
    // Null rejected and self-assignment skipped, for the same reasons as setProperties.
    if (_jonasCMRItem_Type == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCJonasCMRItem_Type();
    if (_jonasCMRItem_Type != jonasCMRItem_Type) {
      ejbContext.setDirty(true);
      jonasCMRItem_Type.clear();
      Iterator it = _jonasCMRItem_Type.iterator();
      while (it.hasNext()) {
        jonasCMRItem_Type.add(it.next());
      }
    }
  }


  /**
   * Get the PName of a persistent relationship field 
   */
  private PName paGetJonasCMRItem_Type() {
    try {
      // Null context, checked exception wrapped; null result means no PName assigned yet.
      return super.paGetJonasCMRItem_Type(null);
    } catch(PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Persistent access utility only:
   * Set the PName of a cmr field
   * @param pn may be null
   */
  private void paSetJonasCMRItem_Type(PName pn) {
    try {
      super.paSetJonasCMRItem_Type(pn, null);
    } catch(PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Persistent access utility only:
   * Get the PName of a persistent relationship field 
   * Return non-null value, create a PName if necessary.
   */
  public PName paGetJonasCMRItem_Type(Object cx) throws PExceptionIO {
    // Creates the relation PName on first need by exporting under the owner's PName, so the result
    // is non-null.
    if (paGetJonasCMRItem_Type() == null) {
      try {
        paSetJonasCMRItem_Type(((PNamingContext) factory.getPNameCoder("jonasCMRItem_Type")).export(cx, jonasCMRItem_Type.gcGetPBinding(), 
            ((PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch (PExceptionIO e) {
        throw e;
      } catch (PException e) {
        throw new PExceptionIO(e, "Impossible to fetch a PName of the 'jonasCMRItem_Type' field");
      }
    }
    return paGetJonasCMRItem_Type();
  }

  /**
   * Set the PName of the cmr field
   */
  public void paSetJonasCMRItem_Type(PName pn, Object cx) throws PExceptionIO {
    paSetJonasCMRItem_Type(pn);
  }

  public java.util.Collection jonasGetJonasCMRItem_Type() {
    loadGCJonasCMRItem_Type();
    return jonasCMRItem_Type;
  }

  /**
   * Container-side setter; elements are added with the false argument, as in jonasSetProperties.
   */
  public void jonasSetJonasCMRItem_Type(java.util.Collection _jonasCMRItem_Type) {
    if (_jonasCMRItem_Type == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCJonasCMRItem_Type();
    if (_jonasCMRItem_Type != jonasCMRItem_Type) {
      ejbContext.setDirty(true);
      jonasCMRItem_Type.clear();
      Iterator it = _jonasCMRItem_Type.iterator();
      while (it.hasNext()) {
        jonasCMRItem_Type.add(it.next(), false);
      }
    }
  }

  /**
   * Load before mutating, as for the properties relation.
   */
  public void jonasAddJonasCMRItem_Type(JOnASItemCoherenceHelper _jonasCMRItem_Type) {
    loadGCJonasCMRItem_Type();
    jonasCMRItem_Type.add(_jonasCMRItem_Type, false);
  }

  public void jonasRemoveJonasCMRItem_Type(JOnASItemCoherenceHelper _jonasCMRItem_Type) {
    loadGCJonasCMRItem_Type();
    jonasCMRItem_Type.remove(_jonasCMRItem_Type, false);
  }

  /**
   * Do nothing
   */
  public void jonasElemWrittenJonasCMRItem_Type(JOnASItemCoherenceHelper elem) {
  }


  // EJB Lifecycle
  /**
   * Writes the newly created instance to the support.
   */
  public void ejbPostCreate(String name) throws CreateException {
    // Runs the superclass post-create logic first, then writes the whole instance through the
    // entity switch's binding and clears dirty, since storage now matches memory.
    super.ejbPostCreate(name);

    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object cx = null;

    try {
      cx = factory.getConnection(null);
      pb.write(cx, this);
      ejbContext.setDirty(false);
    } catch(Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      // Only the innermost cause's message travels in the EJBException.
      throw new EJBException("Failed to create bean: "+getInnerException(e).getMessage());
    } finally {
      try {
        if (cx != null) {
          // A failed release is only logged so it never replaces the exception already
          // propagating.
          factory.releaseConnection(cx);
        }
      } catch (Exception runtime) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", runtime);
      }
    }
  }

  public PName _ejbCreate(String name) throws CreateException {


    // Clears the key and both relation PNames and resets the Sets, so an instance reused for a new
    // create carries no state from an earlier identity.
    this.paSetName(null);

    properties.reset();
    this.paSetProperties(null);



    jonasCMRItem_Type.reset();
    this.paSetJonasCMRItem_Type(null);

    // Opens the window in which setName is allowed, for the duration of the superclass ejbCreate
    // only.
    setPkAllowed = true;
    super.ejbCreate(name);               
    setPkAllowed = false;

    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object cx = null;

    try {
      cx = factory.getConnection(null);
      // Exports the binding keyed by the name value; the PName JORM assigns is returned to the
      // container as the new identity.
      pb.export(cx, JavaType.toObject(getName()));
      return pb.getPName(); 
    } catch (PExceptionExistingDSI pedsi) {
      // An existing data-store instance and an existing name both mean the key is taken, so both
      // become DuplicateKeyException; any other naming failure is reported as an uninitialized
      // key.
      throw new javax.ejb.DuplicateKeyException(pedsi.getMessage());
    } catch (PExceptionExistingName pen) {
      throw new javax.ejb.DuplicateKeyException(pen.getMessage());
    } catch (PExceptionNaming pe) {
      throw new javax.ejb.CreateException("The pk fields has not been initialized" +
          " the ejbCreate method of the bean Type");
    } catch(Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      throw new CreateException("Failed to create bean: "+getInnerException(e).getMessage());
    }
    finally {
      try {
        if (cx != null) {
          factory.releaseConnection(cx);
        }
      } catch (Exception runtime) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", runtime);
      }
    }
  }




  /*
   * Custom finder.
   */

  public PName ejbFindByName(java.lang.String name) throws FinderException {

    TupleCollection tc = null;
    Object cx = null;

    try {
      ParameterOperand[] po = new ParameterOperand[1];
      // Binds the finder argument as the single string parameter named ?1.
      po[0]=new BasicParameterOperand(PTypeSpace.STRING,"?1",name);

      cx = factory.getConnection(null);
      // Evaluates the factory's prepared query identified by this number with the bound parameter.
      tc = factory.evaluate(cx, 8, po);

      if (tc.isEmpty()) {
        // ObjectNotFoundException is not a PException or MedorException, so it passes the catch
        // clauses below unchanged.
        throw new ObjectNotFoundException("The bean was not found in the support");
      }

      // Fetch the result
      PName pn = (PName) tc.getTuple().getObject((tc.getMetaData()).getSize());
      // A single-object finder must match exactly one row: if the first tuple is not the last, a
      // second match exists and the call fails.
      if (!tc.isLast()) {
        throw new javax.ejb.FinderException("There is more than one object in response to the FindByName single-object finder");
      }
      return pn;
    } catch (PException pe) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method FindByName", 
          getInnerException(pe));
      throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByName request:" + pe.getMessage());
    } catch (MedorException me) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method FindByName", 
          getInnerException(me));
      throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByName request:" + me.getMessage());
    } finally {
      // close the TupleCollection in all cases
      if (tc != null) {
        // Closing happens in finally so the result set is freed on every path, including the
        // not-found throw.
        try {
          tc.close();
        } catch (Exception pe) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByName", pe);
        }
      }
      // release the connection in all cases
      if (cx != null) {
        try {
          factory.releaseConnection(cx);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
        }
      }
    }
  }

  /**
   * Decodes the string key through the local home when one exists, otherwise the remote home, both
   * used as Coder; a decode failure becomes FinderException before any storage access, and the
   * decoded PName goes to the PName overload.
   */
  public PName ejbFindByPrimaryKey(String strpk) throws FinderException {
    // Decode the string key
    Coder home = (Coder) ejbContext.getEntityFactory().getLocalHome();
    if (home == null) {
      home = (Coder) ejbContext.getEntityFactory().getHome();
    }
    Object cx = null;
    PName pk;
    try {              
      pk = home.decode(strpk);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:"+strpk, e);
      throw new javax.ejb.FinderException("Failed to decode the primary key:"+strpk);
    }
    return ejbFindByPrimaryKey(pk);
  }


  public PName ejbFindByPrimaryKey(PName pk) throws javax.ejb.FinderException {

    // First get collaborators instance
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object cx = null;

    try {
      cx = factory.getConnection(null);

      // Binds the switch to the key before testing existence; if absent it is unbound again so it
      // is not left pointing at a missing object.
      pb.bind(pk);
      if (pb.exist(cx) == false) {
        pb.unbind();
        throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+pk+"))");
      }
      return pk;
    } catch (ObjectNotFoundException fe) {
      // Rethrown as is so the generic catch below does not turn it into a plain FinderException.
      throw fe;
    } catch(Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey"+pk, getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (cx != null) {
          factory.releaseConnection(cx);
        }
      } catch (Exception runtime) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", runtime);
      }
    }
  }

  public Collection ejbFindAll() throws FinderException {
    TupleCollection res = null;
    Object cx = null;
    try {
      ParameterOperand[] po = new ParameterOperand[0];
      cx = factory.getConnection(null);
      // Evaluates the factory's prepared query for this number with no parameters.
      res = factory.evaluate(cx, 7, po);

      // Fetch the result
      ArrayList v = new ArrayList();
      // An empty result yields an empty list; otherwise the do-while reads the current tuple
      // before advancing, so with three rows it adds three PNames and stops when next returns
      // false after the third.
      if (!res.isEmpty()) {
        do {
          v.add(res.getTuple().getObject(res.getMetaData().getSize()));
        } while (res.next());
      }
      return v;
    } catch (PException pe) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll",pe );
      throw new FinderException("An error occured during the evaluation of the FindAll request:" + pe.getMessage());
    } catch (MedorException me) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll",me );
      throw new FinderException("An error occured during the evaluation of the FindAll request:" + me.getMessage());
    } finally {
      if (res != null) {
        try {
          res.close();
        } catch (Exception pe) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", pe);
        }
      }
      if (cx != null) {
        try {
          factory.releaseConnection(cx);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
        }
      }
    }
  }

  public void setEntityContext(EntityContext ec) {
    // Reset here because a pooled instance may receive a new context without passing through
    // create.
    setPkAllowed = false;
    ejbContext = (JEntityContext) ec;
    // The factory doubles as a marker: relation Sets are built only on the first call, so a later
    // context swap keeps the same Sets and only re-points ejbContext and the superclass.
    if (factory == null) {
      factory=(MedorFactory)ejbContext.getEntityFactory();
      // init the relation fields
      Object obj = null;

      selectForUpdate = factory.getSelectForUpdate();


      properties = new Set();
      PClassMapping pcmproperties = factory.getGenClassMapping("properties");
      properties.setPClassMapping(pcmproperties);
      properties.setEntityContext(ejbContext);
      // The listener holds a reference to this bean so relation changes can be reported back to
      // it.
      properties.setListener(new propertiesOfTypeListener(this));
      try {
        // Each Set gets its own binding from the relation's class mapping; without one the Set
        // cannot read or write.
        properties.setPBinding(pcmproperties.createPBinding());
      } catch (PException pe) {
        TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to create a PBinding for the relation properties", pe);
        throw new EJBException ("Impossible to create a PBinding for the relation properties", pe);
      }


      jonasCMRItem_Type = new Set();
      PClassMapping pcmjonasCMRItem_Type = factory.getGenClassMapping("jonasCMRItem_Type");
      jonasCMRItem_Type.setPClassMapping(pcmjonasCMRItem_Type);
      jonasCMRItem_Type.setEntityContext(ejbContext);
      jonasCMRItem_Type.setListener(new jonasCMRItem_TypeOfTypeListener(this));
      try {
        jonasCMRItem_Type.setPBinding(pcmjonasCMRItem_Type.createPBinding());
      } catch (PException pe) {
        TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to create a PBinding for the relation jonasCMRItem_Type", pe);
        throw new EJBException ("Impossible to create a PBinding for the relation jonasCMRItem_Type", pe);
      }
    }


    // The superclass receives the context only after the relation fields are ready.
    super.setEntityContext(ec);
  }

  public void ejbActivate() {
    // Activation must not inherit an open key-setting window from an earlier instance state.
    setPkAllowed = false;
    super.ejbActivate();
  }

  public void ejbLoad() {
    Object cx = null;
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();

    try {
      cx = factory.getConnection(null);
      // Rebinds to the container's current primary key, then reads all fields into this instance
      // under the current transaction, with a locking read when selectForUpdate is set.
      pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
      pb.read(cx, this, jonasGetCurrentTransaction(),selectForUpdate);

      // clean cmr fields
      propertiesloaded=false;
      jonasCMRItem_Typeloaded=false;

      // Memory now matches storage, so dirty is cleared before the superclass ejbLoad runs on the
      // fresh state.
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (cx != null) {
          factory.releaseConnection(cx);
        }
      } catch (Exception runtime) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", runtime);
      }
    }
    super.ejbLoad();
  }

  public void ejbStore() {
    // The superclass ejbStore runs first so changes it makes are seen by the dirty check below.
    super.ejbStore();

    // Nothing is written unless the scalar state is dirty or either relation Set reports a change.
    if (ejbContext.isDirty() ||  properties.gcIsModified()
        || jonasCMRItem_Type.gcIsModified()) {
      Object cx = null;

      try {
        // The primary key PName is resolved once and reused by the relation exports below.
        PName pn = null;
        if (ejbContext.isDirty()) {
          cx = factory.getConnection(null);

          PBinding pb = (PBinding) ejbContext.getEntitySwitch();
          pn = (PName)((JEntitySwitch)pb).getPrimaryKey();
          pb.bind(pn);
          pb.write(cx, this);
          ejbContext.setDirty(false);
        }


        if (properties.gcIsModified()) {
          // A relation written for the first time needs a PName; it is exported under the owner's
          // primary key.
          if (paGetProperties() == null) {
            if (pn == null) pn = (PName)ejbContext.getEntitySwitch().getPrimaryKey();
            try {
              paSetProperties(((PNamingContext) factory.getPNameCoder("properties")).export(cx, properties.gcGetPBinding(), pn));
            } catch (PExceptionIO e) {
              throw e;
            } catch (PException e) {
              throw new PExceptionIO(e, "Impossible to fetch a PName of the 'properties' field");
            }
          }
          // A connection is opened only if the scalar write did not already open one.
          if (cx == null) {
            cx = factory.getConnection(null);
          }
          properties.write(paGetProperties(), cx);
        }

        // Same steps for the second relation, sharing the connection and primary key found above.
        if (jonasCMRItem_Type.gcIsModified()) {
          if (paGetJonasCMRItem_Type() == null) {
            if (pn == null) pn = (PName)ejbContext.getEntitySwitch().getPrimaryKey();
            try {
              paSetJonasCMRItem_Type(((PNamingContext) factory.getPNameCoder("jonasCMRItem_Type")).export(cx, jonasCMRItem_Type.gcGetPBinding(), pn));
            } catch (PExceptionIO e) {
              throw e;
            } catch (PException e) {
              throw new PExceptionIO(e, "Impossible to fetch a PName of the 'jonasCMRItem_Type' field");
            }
          }
          if (cx == null) {
            cx = factory.getConnection(null);
          }
          jonasCMRItem_Type.write(paGetJonasCMRItem_Type(), cx);
        }

      } catch(Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
        throw new EJBException(e);
      } finally {
        try {
          if (cx != null) {
            factory.releaseConnection(cx);
          }
        } catch (Exception runtime) {
          TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", runtime);
        }
      }
    }

  }

  /**
   * Set while ejbRemove is running so nested calls back into it return at once.
   */
  private boolean ejbRemoveCalled = false;

  public void ejbRemove() throws javax.ejb.RemoveException {
    // Ignore recursive calls to ejbRemove
    if (ejbRemoveCalled) {
      return;
    } else {
      ejbRemoveCalled = true;
    }


    try {
      super.ejbRemove();
      // Load or faults the objects of the properties relation 
      loadGCProperties();
      // The relation is loaded first so gcClear acts on its stored members rather than an empty,
      // unloaded Set.
      properties.gcClear(true);


      // Load or faults the objects of the jonasCMRItem_Type relation 
      loadGCJonasCMRItem_Type();
      jonasCMRItem_Type.gcClear(true);



    } finally {
      ejbRemoveCalled = false;
    }

    // Remove this object's version from the database
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object cx = null;

    try {
      cx = factory.getConnection(null);
      // The owner's primary key is kept for exporting relation PNames that do not exist yet.
      PName pkPName = (PName)((JEntitySwitch)pb).getPrimaryKey();
      pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
      // Unexports the bean's binding and then writes, so the removal reaches storage.
      pb.unexport(cx);
      pb.write(cx, this);


      // A relation that never had a PName gets one now, so its binding can be bound and unexported
      // like the others.
      if (paGetProperties() == null) {
        paSetProperties(((PNamingContext) factory.getPNameCoder("properties")).export(cx, properties.gcGetPBinding(), pkPName));
      }
      PBinding cmrFieldPB = properties.gcGetPBinding();
      cmrFieldPB.bind(paGetProperties());
      // Each relation binding is unexported and its Set written, removing the relation data
      // together with the bean.
      cmrFieldPB.unexport(cx);
      properties.write(paGetProperties(), cx);


      if (paGetJonasCMRItem_Type() == null) {
        paSetJonasCMRItem_Type(((PNamingContext) factory.getPNameCoder("jonasCMRItem_Type")).export(cx, jonasCMRItem_Type.gcGetPBinding(), pkPName));
      }
      PBinding itemFieldPB = jonasCMRItem_Type.gcGetPBinding();
      itemFieldPB.bind(paGetJonasCMRItem_Type());
      itemFieldPB.unexport(cx);
      jonasCMRItem_Type.write(paGetJonasCMRItem_Type(), cx);

      // Storage no longer holds this instance, so dirty is cleared to keep any later store from
      // writing it back.
      ejbContext.setDirty(false);

    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
      // Only the message survives in RemoveException; the full cause was logged above.
      throw new javax.ejb.RemoveException(e.getMessage());
    } finally {
      try {
        if (cx != null) {
          factory.releaseConnection(cx);
        }
      } catch (Exception runtime) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", runtime);
      }
    }
  }

  /**
   * Returns a bean corresponding to a PName 
   */
  private Object getPObject(PName opn, boolean isLocal) throws PException {
    // A null reference or a null-valued PName yields null; otherwise the owning factory comes from
    // the PName's binder class mapping, and the local or remote home resolves the object.
    if (opn == null || opn.isNull()) {
      return null;
    }
    JEntityFactory ejbFactory = (JEntityFactory)
      ((PBinder)opn.getPNameManager()).getBinderClassMapping();
    if (isLocal) {
      return ((PObjectHome)ejbFactory.getLocalHome()).getPObject(opn);
    } else {
      return ((PObjectHome)ejbFactory.getHome()).getPObject(opn);
    }
  }




  /**
   * Bindings read and write this instance directly, since it is its own accessor.
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Follows nested-exception chains through PException, MedorException and EJBException until none
   * remains; e.g. an EJBException caused by a PException that nests an IOException returns the
   * IOException, while an exception with no nested cause is returned as is.
   */
  private static Exception getInnerException(Exception ex) {
    boolean hasNext = true;
    Exception result = ex;
    while (hasNext) {
      if ((result instanceof PException)&&(((PException)result).getNestedException()!=null)) {
        result = ((PException)result).getNestedException();
      } else if ((result instanceof MedorException)&&(((MedorException)result).getNestedException()!=null)) {
        result = ((MedorException)result).getNestedException();
      } else if ((result instanceof EJBException)&&(((EJBException)result).getCausedByException()!=null)) {
        result = ((EJBException)result).getCausedByException();
      } else {
        hasNext = false;
      }
    }
    return result;
  }

  /**
   * Returns the transaction bound to the calling thread by the factory's transaction manager; a
   * SystemException is logged and null is returned, so reads proceed without a transaction.
   */
  private Object jonasGetCurrentTransaction() {
    try {
      return factory.getTransactionManager().getTransaction();
    } catch (SystemException se) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", se);
      return null;
    }
  }

}
