package org.objectweb.jonas_gen.olstore.entity;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.Olstore_addressAccessor;
import jorm.Olstore_addressState;

import olstore.entity.UserLocal;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Bean JOnASAddress742731195Bean
 *
 */
public class JOnASAddress742731195Bean 
  extends Olstore_addressState
  implements PAccessor,
	     Olstore_addressAccessor {


  private UserLocal jonasCMRUser_Address = null; 


  protected JEntityContext ejbContext = null;

                     
  // jorm
  private MedorFactory factory = null;


  private boolean setPkAllowed = false;

  private boolean selectForUpdate = false;
  

  /**
   *
   * JOnAS NESTED ENCODERS/DECODERS METHODS
   * 
   */

  public PNameGetter encode(String coderName, PName pname) throws PExceptionNaming {
    PNameCoder coder = factory.getPNameCoder(coderName);
    // A null name is encoded as the coder's null name, so the result is never built from Java
    // null.
    if (pname == null) {
      pname = coder.getNull();
    }
    return (PNameGetter) coder.encodeAbstract(pname);
  }

  
  public PName decode(String coderName, PNameGetter pnamegetter, Object context) throws PExceptionNaming {
    PNameCoder coder = factory.getPNameCoder(coderName);
    // A null getter decodes to the coder's null name, not to Java null.
    if (pnamegetter == null) {
      return coder.getNull();
    }
    return coder.decodeAbstract(pnamegetter, context);
  }
  /**
    * get the value of the field "street2"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.String getStreet2() {
    return paGetStreet2();
  }

  /**
    * set the field street2 to a new value.
    * @param street2 The new field value.
    */
  public void setStreet2(java.lang.String street2) {
    // Dirty is set even when the value is unchanged, so the next ejbStore writes the row.
    ejbContext.setDirty(true);
    paSetStreet2(street2);
  }
    /**
    * get the value of the field "postalcode"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.String getPostalCode() {
    return paGetPostalCode();
  }

  /**
    * set the field postalcode to a new value.
    * @param postalcode The new field value.
    */
  public void setPostalCode(java.lang.String postalcode) {
    ejbContext.setDirty(true);
    paSetPostalCode(postalcode);
  }
    /**
    * get the value of the field "JONASAUTOPKFIELD"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.Integer getJONASAUTOPKFIELD() {
    return paGetJONASAUTOPKFIELD();
  }

  /**
    * set the field JONASAUTOPKFIELD to a new value.
    * @param JONASAUTOPKFIELD The new field value.
    * @exception IllegalStateException if the primary key may not be set.
    */
  public void setJONASAUTOPKFIELD(java.lang.Integer JONASAUTOPKFIELD) {
    // Outside the create window a key change is rejected before the bean is marked dirty.
    if(!setPkAllowed)
      throw new IllegalStateException("Must not reset a primary key value(paGetJONASAUTOPKFIELD() field)");
    ejbContext.setDirty(true);
    paSetJONASAUTOPKFIELD(JONASAUTOPKFIELD);
  }
    /**
    * get the value of the field "country"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.String getCountry() {
    return paGetCountry();
  }

  /**
    * set the field country to a new value.
    * @param country The new field value.
    */
  public void setCountry(java.lang.String country) {
    ejbContext.setDirty(true);
    paSetCountry(country);
  }
    /**
    * get the value of the field "street1"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.String getStreet1() {
    return paGetStreet1();
  }

  /**
    * set the field street1 to a new value.
    * @param street1 The new field value.
    */
  public void setStreet1(java.lang.String street1) {
    ejbContext.setDirty(true);
    paSetStreet1(street1);
  }
    /**
    * get the value of the field "province"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.String getProvince() {
    return paGetProvince();
  }

  /**
    * set the field province to a new value.
    * @param province The new field value.
    */
  public void setProvince(java.lang.String province) {
    ejbContext.setDirty(true);
    paSetProvince(province);
  }
    /**
    * get the value of the field "city"
    * Be sure the instance is loaded first (calling getter of non persistent
    * fields for instance).
    * @return the field value.
    */
  public java.lang.String getCity() {
    return paGetCity();
  }

  /**
    * set the field city to a new value.
    * @param city The new field value.
    */
  public void setCity(java.lang.String city) {
    ejbContext.setDirty(true);
    paSetCity(city);
  }
    // helper methods for manipulating relation jonasCMRUser_Address
	     
  private void updatejonasCMRUser_Address() {
    // This keeps the stored name in step with the cached user. No user maps to the coder's null
    // name, not to Java null.
    if (jonasCMRUser_Address != null) {
      paSetJonasCMRUser_Address(((PObject) jonasCMRUser_Address).getPName());
    } else {
      paSetJonasCMRUser_Address(factory.getPNameCoder("jonasCMRUser_Address").getNull());
    }
  }		    
	     
  /**
   * This runs only while the cache is empty. A null stored name leaves the cache null, so each
   * later call looks it up again.
   */
  private void loadCMRJonasCMRUser_Address() {
    if (jonasCMRUser_Address == null) {
      try {
	jonasCMRUser_Address = (UserLocal) getPObject(paGetJonasCMRUser_Address(),true); 
      } catch (PException pex) {
	TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",pex);
	throw new EJBException("Impossible to load the reference",pex);
      }
    }
  }	     
	     
  /**
   * The relation is loaded first so the user side is cleared even if this bean never touched it.
   * The stored name becomes the null name.
   */
  private void clearJonasCMRUser_Address() throws RemoveException {
    loadCMRJonasCMRUser_Address();
    if (jonasCMRUser_Address != null) {
      ((JOnASUserCoherenceHelper) jonasCMRUser_Address).jonasSetAddress((JOnASAddressCoherenceHelper)null);
    }
    ejbContext.setDirty(true);
    jonasCMRUser_Address = null;
    updatejonasCMRUser_Address();
  }
    /**
    * get the value of the field "JonasCMRUser_Address".
    * Be sure the instance is loaded first (calling getter of non
    * persistent fields for instance).
    * @return the field value.
    */
  public olstore.entity.UserLocal getJonasCMRUser_Address() {
    loadCMRJonasCMRUser_Address();
    return jonasCMRUser_Address;
  }

  /**
    * set the field JonasCMRUser_Address to a new value.
    * @param jonasCMRUser_Address The new field value.
    * @exception IllegalArgumentException if the referenced bean no longer exists.
    */
  public void setJonasCMRUser_Address(olstore.entity.UserLocal jonasCMRUser_Address) {
    // Loading the current user first is needed because the checks and the detach step below use
    // the cached reference, which may not be filled yet.
    loadCMRJonasCMRUser_Address();
    if (jonasCMRUser_Address != null) {
      // the address currently related to the new user loses its relation
      JOnASAddressCoherenceHelper dvr;
      try {
	dvr = ((JOnASUserCoherenceHelper)jonasCMRUser_Address).jonasGetAddress();
      } catch (NoSuchObjectLocalException e) {
	throw new IllegalArgumentException(e.getMessage());
      }
      if (dvr != null) {
	try {
	  dvr.jonasSetJonasCMRUser_Address(null);
	} catch(Exception e) {
	  throw new EJBException("impossible to remove the relation of the bean which references the parameter",e);
	}
      }
      // now we can set the relation value in the referenced bean.
      JOnASAddressCoherenceHelper dv = (JOnASAddressCoherenceHelper)ejbContext.get2EJBLocalObject();
      if (dv == null) {
	dv = (JOnASAddressCoherenceHelper)ejbContext.getEJBObject();
      }
      ((JOnASUserCoherenceHelper) jonasCMRUser_Address).jonasSetAddress(dv);       
    }
    if (this.jonasCMRUser_Address != null) {
      ((JOnASUserCoherenceHelper) this.jonasCMRUser_Address).jonasSetAddress((JOnASAddressCoherenceHelper) null);
    }
    // A null argument always marks the bean dirty. A non-null user equal to the current one
    // changes nothing.
    if (jonasCMRUser_Address == null || !jonasCMRUser_Address.equals(this.jonasCMRUser_Address)) { 
      ejbContext.setDirty(true);
      this.jonasCMRUser_Address = jonasCMRUser_Address;
      updatejonasCMRUser_Address();
    }
  }
	     
  private PName paGetJonasCMRUser_Address() {
    try {
      // The checked PException is wrapped in a RuntimeException, so the private accessors need no
      // throws clause.
      return super.paGetJonasCMRUser_Address((Object) null);
    } catch (PException pex) {
      throw new RuntimeException(pex);
    }
  } 
	     
  private void paSetJonasCMRUser_Address (PName pName) {
    try {
      super.paSetJonasCMRUser_Address(pName,(Object)null);
    } catch (PException pex) {
      throw new RuntimeException(pex);
    }
  } 		 
	     
  /* return the relation name for field jonasCMRUser_Address.*/
  public PName paGetJonasCMRUser_Address(Object tx) throws PExceptionIO {
    // This fills in the stored relation name from the cached user, or from the coder's null name.
    // That way the store never reads a Java null here.
    if (paGetJonasCMRUser_Address() == null) {
      if (jonasCMRUser_Address != null) {
	paSetJonasCMRUser_Address(((PObject) jonasCMRUser_Address).getPName());
      } else {
	paSetJonasCMRUser_Address(factory.getPNameCoder("jonasCMRUser_Address").getNull());
      }
    }
    return paGetJonasCMRUser_Address();
  }
	     
  public void paSetJonasCMRUser_Address (PName pName, Object tx) throws PExceptionIO {
    // The cached user is dropped so that the next access reloads it from the name just set by the
    // store.
    jonasCMRUser_Address = null;
    paSetJonasCMRUser_Address(pName); 
  }
	     
  public JOnASUserCoherenceHelper jonasGetJonasCMRUser_Address() {
    loadCMRJonasCMRUser_Address();
    return (JOnASUserCoherenceHelper) jonasCMRUser_Address;
  }
	     
  public void jonasSetJonasCMRUser_Address(JOnASUserCoherenceHelper pobj) {
    // This is the same rule as in setJonasCMRUser_Address: null always marks dirty, and an equal
    // non-null user is skipped.
    if (pobj == null || !pobj.equals(jonasCMRUser_Address)) { 
      ejbContext.setDirty(true);
      jonasCMRUser_Address = (UserLocal) pobj;
      updatejonasCMRUser_Address();
    }
  }	     
	     

  /**
     *
     * JOnAS BEAN LIFECYCLE METHODS
     *
     */



  public void ejbPostCreate(java.lang.String astreet2,
				    java.lang.String apostalcode,
				    java.lang.String acountry,
				    java.lang.String astreet1,
				    java.lang.String aprovince,
				    java.lang.String acity)
    throws javax.ejb.CreateException {
    super.ejbPostCreate(astreet2,
		      apostalcode,
		      acountry,
		      astreet1,
		      aprovince,
		      acity);
 
    // write the new instance to the store
    PBinding ps = (PBinding) ejbContext.getEntitySwitch();
    Object tx = null;
    try {
      tx = factory.getConnection(null);
      // The new state is written here, after super.ejbPostCreate() has run. The dirty flag is then
      // cleared, so the next ejbStore does not write the same state again.
      ps.write(tx, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
       throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
        try {
            if (tx != null)
                factory.releaseConnection(tx);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
    }
                           
  }

  public org.objectweb.jorm.naming.api.PName _ejbCreate(java.lang.String astreet2,
                            java.lang.String apostalcode,
                            java.lang.String acountry,
                            java.lang.String astreet1,
                            java.lang.String aprovince,
                            java.lang.String acity)
    throws javax.ejb.CreateException {
    // set to null all fields.

    paSetStreet2(null);
    paSetPostalCode(null);
    paSetJONASAUTOPKFIELD(null);
    paSetCountry(null);
    paSetStreet1(null);
    paSetProvince(null);
    paSetCity(null);
    
    // update relation helpers.
    jonasSetJonasCMRUser_Address(null);

    setPkAllowed = true;

    super.ejbCreate(astreet2,
		      apostalcode,
		      acountry,
		      astreet1,
		      aprovince,
		      acity);

    // Create a new auto-generated primary key
    paSetJONASAUTOPKFIELD(new Integer(factory.calculateAutomaticPk()));
    setPkAllowed = false;
    PBinding ps = (PBinding) ejbContext.getEntitySwitch();
    Object tx = null;
    try {
      tx = factory.getConnection(null);
      // Export binds a new name for the key. Existing data or an existing name becomes
      // DuplicateKeyException. Any other naming failure means the key was not set.
      ps.export(tx, JavaType.toObject(getJONASAUTOPKFIELD()));
      return ps.getPName();
    } catch (PExceptionExistingDSI e) {
      throw new DuplicateKeyException(e.getMessage());
    } catch(PExceptionExistingName enn) {
      throw new javax.ejb.DuplicateKeyException(enn.getMessage());
    } catch (PExceptionNaming namingException) {
      throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean Address");
    } catch  (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
       throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
        try {
            if (tx != null)
                factory.releaseConnection(tx);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
    }
  }                                                                                 

  // finders and selectors
    
public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(Integer pk) throws FinderException {
    // find by jonas auto primary key field.
    Coder coder = (Coder)ejbContext.getEntityFactory().getLocalHome();
    // When the local home is null, the remote home is used to decode the key.
    if (coder == null) {
      coder = (Coder)ejbContext.getEntityFactory().getHome();
    }
    // decode the primary key
    Object tx = null;
    PName pname = null;
    try {
      pname = coder.decode(pk );
    } catch (Exception ne) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + pk, ne);
      throw new FinderException("Failed to decode the primary key:" + pk);            
    }
    return ejbFindByPrimaryKey(pname);
 }

public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName pname) throws FinderException {
       PBinding ps = (PBinding) ejbContext.getEntitySwitch();
       Object tx = null;
    try {
       tx = factory.getConnection(null);
       ps.bind(pname);
       // When nothing is found, the switch is unbound so it does not stay bound to a missing name.
       if (ps.exist(tx)) {
           return pname; 
       } else {
           ps.unbind();
           throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" +
                                                       pname + "))");
       }
    } catch (ObjectNotFoundException e) {
        // This is rethrown as is, so callers get ObjectNotFoundException rather than a generic
        // FinderException.
        throw e;
    } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + 
                            pname, getInnerException(e));
        throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
        try {
            if (tx != null)
                factory.releaseConnection(tx);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
    }
}
    public java.util.Collection ejbFindAll()
        throws javax.ejb.FinderException {

          BasicParameterOperand[] bpo = new BasicParameterOperand[]{};

        TupleCollection tc = null;

        Object tx = null;
        try {
	  tx = factory.getConnection(null);
	  tc = factory.evaluate( 
			  tx, 15, bpo);
	  ArrayList result = new ArrayList();
	  // The do/while reads a tuple before calling next(), so an empty collection must be caught
	  // first. The object is in the last column: its 1-based index equals the column count.
	  if (!tc.isEmpty()) {
	    do{
	      Object jso = tc.getTuple().getObject(tc.getMetaData().getSize());
	      result.add(jso);
	    } while(tc.next());
	  }
	  return result;
	} catch (PException pex){
	  TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", pex);
	  throw new FinderException("An error occured during the evaluation of the FindAll request:" + pex.getMessage());
        } catch (MedorException medorException) {
	  TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", medorException);
	  throw new FinderException("An error occured during the evaluation of the FindAll request:" + medorException.getMessage());
        } finally {
          // The tuple collection is closed before the connection is released. Each close failure
          // is only logged.
          if (tc != null) {
            try {
		tc.close();
            } catch (Exception e) {
              TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", e);
            }
          }
          if (tx != null) {
            try {
	      factory.releaseConnection(tx);
            } catch (Exception e) {
              TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
            }
          }
        }
    } 
  
  public void setEntityContext(EntityContext ec) {

    //
    // manage bean lifecylce
    //
    setPkAllowed = false;

    // store the entity context
    ejbContext = (JEntityContext)ec;

    // manage jorm session and getConnection objects
    if (factory == null) { 
            // The factory and the select-for-update setting are read only once per instance. Later
            // contexts reuse them.
            factory = (MedorFactory)ejbContext.getEntityFactory();
	    Object tx = null;
            selectForUpdate = factory.getSelectForUpdate();
    }

    // propagate the setEntityContext
    super.setEntityContext(ec);
  }

  /**
   * An instance taken from the pool starts with primary key changes forbidden.
   */
  public void ejbActivate() {
    // manage bean's lifecycle
    setPkAllowed = false;
    // propagate the ejbactivate
    super.ejbActivate();
  }



  public void ejbLoad() {
    Object tx = null;
    PBinding ps = (PBinding) ejbContext.getEntitySwitch();
    try {
        tx = factory.getConnection(null);
        ps.bind((PName)((JEntitySwitch)ps).getPrimaryKey());
        // The read runs in the current transaction, which is null if it cannot be fetched, and
        // locks per the selectForUpdate setting.
        ps.read(tx, this, jonasGetCurrentTransaction(), selectForUpdate);
        ejbContext.setDirty(false);
    } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
        throw new EJBException(getInnerException(e));
    } finally {
        try {
            if (tx != null)
                factory.releaseConnection(tx);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
    }

    // propagate the ejbLoad
    super.ejbLoad();
  
  }

  public void ejbStore() {
    // propagate the ejbStore
    super.ejbStore();
    if (ejbContext.isDirty()) {
    Object tx = null;
    boolean dirtyflag = false;
    try {
      if (ejbContext.isDirty()) {
        tx = factory.getConnection(null);
        dirtyflag = true;
        PBinding ps = (PBinding) ejbContext.getEntitySwitch();
        ps.bind((PName)((JEntitySwitch)ps).getPrimaryKey());
        ps.write(tx, this);
        ejbContext.setDirty(false);
      }
    } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
        throw new EJBException(e);
    } finally {
        if (tx != null || dirtyflag) {
            try {
                if (tx != null)
                    factory.releaseConnection(tx);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }
    }
  }

  private boolean ejbRemoveCalled = false;
  /**
   * The flag makes a nested ejbRemove on this instance return at once, while super.ejbRemove() or
   * the relation cleanup is running. Only the outer call goes on to delete the stored state. The
   * finally block resets the flag, so a later removal of the same instance still runs in full.
   */
  public void ejbRemove() throws RemoveException {
    if(ejbRemoveCalled) {
      return ;
    } else {
      ejbRemoveCalled = true;
      try {
        // propagate the ejbRemove
        super.ejbRemove();
        // management of the helper coherency for relation jonasCMRUser_Address
        clearJonasCMRUser_Address(); 
      } finally {
	ejbRemoveCalled = false;
      }
    }

    PBinding ps = (PBinding) ejbContext.getEntitySwitch();
    Object tx = null;
    try {
        tx = factory.getConnection(null);
		// bind the pname with primary key.
        PName pn = (PName)((JEntitySwitch)ps).getPrimaryKey();
	ps.bind((PName)((JEntitySwitch)ps).getPrimaryKey());
        // Unexport comes before write, so the write carries the removal of this key's binding to
        // the store.
        ps.unexport(tx);
        ps.write(tx, this);
        ejbContext.setDirty(false);
    } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
        throw new RemoveException(e.getMessage());
    } finally {
        try {
            if (tx != null)
                factory.releaseConnection(tx);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
    }

  }

  private Object getPObject(PName pn, boolean local)throws PException {
    // A Java null or a null name both give null, so callers treat both the same as no related
    // bean.
    if (pn == null || pn.isNull()) {
      return null;
    }
    JEntityFactory mapping = (JEntityFactory)((PBinder)pn.getPNameManager()).getBinderClassMapping();
    // The local flag picks the local or the remote home of the class the name is bound to.
    if (local) {
      PObjectHome pojh = (PObjectHome)mapping.getLocalHome();
      return pojh.getPObject(pn);
    } else {
      PObjectHome pojh = (PObjectHome)mapping.getHome();
      return pojh.getPObject(pn);
    }
  }
    /**
     * get this instance.
     *
     * @return the bean instance.
     *
     */
  public Object getMemoryInstance() {
    return this;
  }

    /**
     * get the cause of an exception
     */
    private static Exception getInnerException(Exception e) {
	// This follows nested PException, MedorException and EJBException causes until none is left.
	// If e has no cause, e itself is returned.
	boolean allInnerExceptionsTraversed = false;
	Exception ex = e;
	while (allInnerExceptionsTraversed == false) {
	    if (ex instanceof PException && 
		((PException) ex).getNestedException() != null) {
		ex = ((PException) ex).getNestedException();
	    } else if (ex instanceof MedorException && 
		((MedorException) ex).getNestedException() != null) {
		ex = ((MedorException) ex).getNestedException();                    
	    } else if (ex instanceof EJBException && 
		((EJBException) ex).getCausedByException() != null) {
		ex = ((EJBException) ex).getCausedByException();                    
	    } else {
		allInnerExceptionsTraversed = true;
	    }
	}
	return ex;
    }

    /**
     * On SystemException the error is logged and null is returned instead of throwing.
     */
    private Object jonasGetCurrentTransaction() {
       try {
            return factory.getTransactionManager().getTransaction();
	} catch(SystemException se) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                "Cannot get the current transaction to do the read:", se);
            return null;
	}
    }

}
