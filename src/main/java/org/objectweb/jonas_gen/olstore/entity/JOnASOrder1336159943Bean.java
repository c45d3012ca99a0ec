/*
 * Persists an order entity (date received, price paid, order id, status, quantity) and its
 * single-valued links to a user and an item through a persistence binding obtained from the entity
 * context. Field setters mark the context dirty, and ejbStore writes the state back only while
 * that flag is set; ejbLoad, ejbPostCreate and ejbRemove clear it after their own read or write.
 * The user and item links are cached as local objects and also kept as persistent names in the
 * superclass state, and each change is mirrored on the other bean through its coherence helper.
 * setEntityContext must run first, because every other method relies on the context and the
 * factory it stores.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.Coder;

/**
 * Extends the persistent state class with accessor plumbing and the entity lifecycle callbacks, so
 * the superclass's pa-prefixed getters and setters hold the actual field values.
 */
public class JOnASOrder1336159943Bean extends jorm.Olstore_orderState implements org.objectweb.jorm.api.PAccessor, jorm.Olstore_orderAccessor {

  public org.objectweb.jorm.naming.api.PNameGetter encode (String coder, org.objectweb.jorm.naming.api.PName name) throws org.objectweb.jorm.naming.api.PExceptionNaming {
    // The coder is looked up by name on each call, and a null name is replaced by that coder's
    // null name before it is encoded.
    org.objectweb.jorm.naming.api.PNameCoder pcoder = factory.getPNameCoder(coder);
    if (name == null) {
      name = pcoder.getNull();
    }
    return (org.objectweb.jorm.naming.api.PNameGetter)pcoder.encodeAbstract(name);
  }
  public org.objectweb.jorm.naming.api.PName decode (String coder, org.objectweb.jorm.naming.api.PNameGetter name, Object context) throws org.objectweb.jorm.naming.api.PExceptionNaming {
    org.objectweb.jorm.naming.api.PNameCoder pcoder = factory.getPNameCoder(coder);
    // A null getter decodes to the coder's null name rather than to null, so callers always get a
    // PName back.
    if (name == null) {
      return pcoder.getNull();
    } else {
      return pcoder.decodeAbstract(name, context);
    }
  }
                  
  public String getDateReceived(){
    return super.paGetDateReceived();
  }

  public void setDateReceived(String v){
    // Marking the context dirty before the write is what makes ejbStore persist this change; the
    // same pattern holds for every field setter below.
    ejbContext.setDirty(true);
    super.paSetDateReceived(v);
  }

  public java.math.BigDecimal getPricePaid(){
    return super.paGetPricePaid();
  }

  public void setPricePaid(java.math.BigDecimal v){
    ejbContext.setDirty(true);
    super.paSetPricePaid(v);
  }

  public Integer getOrderId(){
    return super.paGetOrderId();
  }

  public void setOrderId(Integer v){
    // setPkAllowed is true only inside _ejbCreate while the superclass's ejbCreate runs, so any
    // other call to this setter throws.
    if (!setPkAllowed) throw new IllegalStateException("Must not reset a primary key value(paGetOrderId() field)");
    ejbContext.setDirty(true);
    super.paSetOrderId(v);
  }

  public String getStatus(){
    return super.paGetStatus();
  }

  public void setStatus(String v){
    ejbContext.setDirty(true);
    super.paSetStatus(v);
  }

  public Integer getQuantity(){
    return super.paGetQuantity();
  }

  public void setQuantity(Integer v){
    ejbContext.setDirty(true);
    super.paSetQuantity(v);
  }

  /**
   * Cached related objects; null means either not loaded yet or no relation, so the load methods
   * retry the lookup on every access while the relation is empty.
   */
  private olstore.entity.UserLocal user = null;
  private olstore.entity.ItemLocal item = null;

  protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;
  private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null;
  /**
   * Reset to false by setEntityContext and ejbActivate, and raised only around the superclass's
   * ejbCreate.
   */
  private boolean setPkAllowed = false;
  /**
   * Read once from the factory and passed to each read in ejbLoad.
   */
  private boolean selectForUpdate = false;

  /* User Ref Field Management */
  private void updateuser() {
    // Copies the cached object's persistent name into the state; with no user, the coder's null
    // name is stored instead of null.
    if (user != null) {
      paSetUser(((org.objectweb.jonas_ejb.container.jorm.PObject) user).getPName());
    } else {
      paSetUser(factory.getPNameCoder("user").getNull());
    }
  }

  private void loadCMRUser() {
    // Loads only on a cache miss; getPObject turns a null or null-valued name into null, so an
    // absent user stays null and is looked up again on the next call.
    if (user == null) {
      try {
        user = (olstore.entity.UserLocal) getPObject(paGetUser(), true);
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "impossible to load the reference", e);
        throw new javax.ejb.EJBException("Impossible to load the reference", e);
      }
    }
  }

  private void clearUser() throws javax.ejb.RemoveException {
    // Loads first so the other side is updated even when the user was not cached yet.
    loadCMRUser();
    if (user != null) {
      ((JOnASUserCoherenceHelper) user).jonasSetOrders(null);
    }
    ejbContext.setDirty(true);
    user = null;
    updateuser();
  }

  public olstore.entity.UserLocal getUser(){
    // Returns the lazily loaded user, or null when the stored name is null.
    loadCMRUser();
    return user;
  }

  public void setUser(olstore.entity.UserLocal user){
    // Loading first makes this.user reflect the stored link before the comparison, otherwise a
    // cached null would be mistaken for no relation.
    loadCMRUser();
    // A null argument always passes this test; if no user was linked, both helper calls are
    // skipped, yet the state is still marked dirty and a null name stored.
    if ((user == null) || (!user.equals(this.user))) {
      try {
        // The old user drops this order and the new one adds it, so both sides of the relation
        // agree before the local cache changes.
        JOnASOrderCoherenceHelper me = (JOnASOrderCoherenceHelper) ejbContext.get2EJBLocalObject();
        if (this.user != null) {
          ((JOnASUserCoherenceHelper) this.user).jonasRemoveOrders(me);
        }
        if (user != null) {
          ((JOnASUserCoherenceHelper) user).jonasAddOrders(me);
        }
      } catch (javax.ejb.NoSuchObjectLocalException e) {
        // A reference to this bean that no longer exists is reported to the caller as a bad
        // argument.
        throw new IllegalArgumentException(e.getMessage());
      }
      ejbContext.setDirty(true);
      this.user = user;
      updateuser();
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetUser() {
    try {
      // Wraps the superclass accessor so persistence exceptions surface as unchecked ones.
      return super.paGetUser(null);
    } catch (org.objectweb.jorm.api.PException exc) {
      throw new RuntimeException(exc);
    }
  }

  private void paSetUser(org.objectweb.jorm.naming.api.PName name) {
    try {
      // Unlike the public two-argument setter, this one leaves the cached user in place, which is
      // what updateuser needs.
      super.paSetUser(name, null);
    } catch (org.objectweb.jorm.api.PException exc) {
      throw new RuntimeException(exc);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetUser(Object context)
    throws org.objectweb.jorm.api.PExceptionIO {
    // Fills a missing name on demand: with a cached user its name is stored, otherwise the coder's
    // null name, so the persistence layer never reads a plain null.
    if (paGetUser() == null) {
      if (user != null) {
        paSetUser(((org.objectweb.jonas_ejb.container.jorm.PObject) user).getPName());
      } else {
        paSetUser(factory.getPNameCoder("user").getNull());
      }
    }
    return paGetUser();
  }

  public void paSetUser(org.objectweb.jorm.naming.api.PName name, Object context)
    throws org.objectweb.jorm.api.PExceptionIO {
    // Dropping the cache forces the next getUser to resolve the newly set name rather than return
    // a stale object.
    this.user = null;
    paSetUser(name);
  }

  public JOnASUserCoherenceHelper jonasGetUser() {
    loadCMRUser();
    return (JOnASUserCoherenceHelper) user;
  }

  /**
   * Called from the user's side; it changes only this side and never calls back into the user's
   * helper, so the update does not bounce between the two beans.
   */
  public void jonasSetUser(JOnASUserCoherenceHelper user) {
    if ((user == null) || (!user.equals(this.user))) {
      ejbContext.setDirty(true);
      this.user = (olstore.entity.UserLocal) user;
      updateuser();
    }
  }

  /* Item Ref Field Management */
  private void updateitem() {
    // Same scheme as updateuser: the item's persistent name, or the item coder's null name when
    // there is no item.
    if (item != null) {
      paSetItem(((org.objectweb.jonas_ejb.container.jorm.PObject) item).getPName());
    } else {
      paSetItem(factory.getPNameCoder("item").getNull());
    }
  }

  private void loadCMRItem() {
    // Reloads on every access while the item link is empty, since null also means not loaded.
    if (item == null) {
      try {
        item = (olstore.entity.ItemLocal) getPObject(paGetItem(), true);
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "impossible to load the reference", e);
        throw new javax.ejb.EJBException("Impossible to load the reference", e);
      }
    }
  }

  private void clearItem() throws javax.ejb.RemoveException {
    // Loads first so the item side is notified even if the item was never cached.
    loadCMRItem();
    if (item != null) {
      ((JOnASItemCoherenceHelper) item).jonasSetJonasCMROrder_Item(null);
    }
    ejbContext.setDirty(true);
    item = null;
    updateitem();
  }

  public olstore.entity.ItemLocal getItem(){
    loadCMRItem();
    return item;
  }

  public void setItem(olstore.entity.ItemLocal item){
    // Loading before comparing keeps this.item in step with the stored name.
    loadCMRItem();
    // As with setUser, passing null always marks the bean dirty and stores the null name, even
    // when no item was linked.
    if ((item == null) || (!item.equals(this.item))) {
      try {
        // The old item forgets this order and the new item records it before the local link is
        // replaced.
        JOnASOrderCoherenceHelper me = (JOnASOrderCoherenceHelper) ejbContext.get2EJBLocalObject();
        if (this.item != null) {
          ((JOnASItemCoherenceHelper) this.item).jonasRemoveJonasCMROrder_Item(me);
        }
        if (item != null) {
          ((JOnASItemCoherenceHelper) item).jonasAddJonasCMROrder_Item(me);
        }
      } catch (javax.ejb.NoSuchObjectLocalException e) {
        throw new IllegalArgumentException(e.getMessage());
      }
      ejbContext.setDirty(true);
      this.item = item;
      updateitem();
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetItem() {
    try {
      // Converts persistence exceptions into unchecked ones for the internal callers.
      return super.paGetItem(null);
    } catch (org.objectweb.jorm.api.PException exc) {
      throw new RuntimeException(exc);
    }
  }

  private void paSetItem(org.objectweb.jorm.naming.api.PName name) {
    try {
      // Leaves the cached item untouched, unlike the public two-argument setter.
      super.paSetItem(name, null);
    } catch (org.objectweb.jorm.api.PException exc) {
      throw new RuntimeException(exc);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetItem(Object context)
    throws org.objectweb.jorm.api.PExceptionIO {
    // Supplies a name when none is stored: the cached item's, or the item coder's null name.
    if (paGetItem() == null) {
      if (item != null) {
        paSetItem(((org.objectweb.jonas_ejb.container.jorm.PObject) item).getPName());
      } else {
        paSetItem(factory.getPNameCoder("item").getNull());
      }
    }
    return paGetItem();
  }

  public void paSetItem(org.objectweb.jorm.naming.api.PName name, Object context)
    throws org.objectweb.jorm.api.PExceptionIO {
    // Clearing the cache makes the next getItem resolve the new name.
    this.item = null;
    paSetItem(name);
  }

  public JOnASItemCoherenceHelper jonasGetItem() {
    loadCMRItem();
    return (JOnASItemCoherenceHelper) item;
  }

  public void jonasSetItem(JOnASItemCoherenceHelper item) {
    // Only this side is changed; the item's helper is not called, so the other bean's update does
    // not come back here.
    if ((item == null) || (!item.equals(this.item))) {
      ejbContext.setDirty(true);
      this.item = (olstore.entity.ItemLocal) item;
      updateitem();
    }
  }

  public JOnASOrder1336159943Bean() {
    super();
  }

  public void ejbPostCreate(olstore.entity.UserLocal user, olstore.entity.ItemLocal item, Integer aquantity, String adateReceived, String astatus, java.math.BigDecimal apricePaid) throws javax.ejb.CreateException {
    // Once the superclass's post-create logic has run, the complete state is written in one go and
    // the dirty flag cleared so ejbStore does not write it again.
    super.ejbPostCreate(user, item, aquantity, adateReceived, astatus, apricePaid);
    org.objectweb.jorm.api.PBinding entitySwitch = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      entitySwitch.write(conn, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      // The log and the exception carry the innermost cause found by getInnerException, not the
      // wrapper.
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to create bean: ",getInnerException(e));
      throw new javax.ejb.EJBException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        if (conn != null) {
          // The connection is released on every path, and a failure to release is only logged so
          // it cannot hide the original outcome.
          factory.releaseConnection(conn);
        }
      } catch (Exception excep) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", excep);
      }
    }
  }

  public org.objectweb.jorm.naming.api.PName _ejbCreate(olstore.entity.UserLocal user, olstore.entity.ItemLocal item, Integer aquantity, String adateReceived, String astatus, java.math.BigDecimal apricePaid) throws javax.ejb.CreateException {
    // Nulling every field first keeps values from an earlier use of this instance out of the new
    // row.
    super.paSetDateReceived(null);
    super.paSetPricePaid(null);
    super.paSetOrderId(null);
    super.paSetStatus(null);
    super.paSetQuantity(null);
    jonasSetUser(null);
    jonasSetItem(null);
    // Opens the window in which setOrderId is accepted while the superclass's ejbCreate runs.
    setPkAllowed = true;
    super.ejbCreate(user, item, aquantity, adateReceived, astatus, apricePaid);
    // Whatever the superclass's ejbCreate stored as order id is then replaced by a key from the
    // factory's automatic key generator.
    super.paSetOrderId(new Integer(factory.calculateAutomaticPk()));
    setPkAllowed = false;
    org.objectweb.jorm.api.PBinding entitySwitch = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      // Exporting registers the new object under its order id; the returned PName is the identity
      // the container uses from then on.
      entitySwitch.export(conn,org.objectweb.jonas_ejb.lib.JavaType.toObject(getOrderId()));
      return entitySwitch.getPName();
    } catch (org.objectweb.jorm.api.PExceptionExistingDSI pe) {
      throw new javax.ejb.DuplicateKeyException(pe.getMessage());
    } catch (org.objectweb.jorm.naming.api.PExceptionExistingName pe) {
      throw new javax.ejb.DuplicateKeyException(pe.getMessage());
    } catch (org.objectweb.jorm.naming.api.PExceptionNaming pe) {
      throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean Order");
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        if (conn != null) {
          factory.releaseConnection(conn);
        }
      } catch (Exception excep) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", excep);
      }
    }
  }


  public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(Integer clef) throws javax.ejb.FinderException {
    org.objectweb.jorm.naming.api.PName pkName = null;
    // The local home is preferred as the key decoder, with the remote home used only when there is
    // none.
    Coder home = (Coder)ejbContext.getEntityFactory().getLocalHome();
    if (home == null)  home = (Coder)ejbContext.getEntityFactory().getHome();
    Object conn = null;
    try {
      // Turns the integer key into a persistent name; any decoding failure becomes a
      // FinderException naming the key.
      pkName = home.decode(clef);
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to decode the primary key:" + clef ,e);
      throw new javax.ejb.FinderException("Failed to decode the primary key:" + clef);
    }
    return ejbFindByPrimaryKey(pkName);
  }

  public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName pk) 
    throws javax.ejb.FinderException {
    org.objectweb.jorm.api.PBinding entitySwitch = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      // Binds the persistence binding to the key, then asks the store whether such an object
      // exists.
      entitySwitch.bind(pk);
      boolean exist = entitySwitch.exist(conn);
      if (exist == false) {
        // Unbinding before the throw leaves the binding unattached when the lookup fails.
        entitySwitch.unbind();
        throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+ pk + "))");
      } else {
        return pk;
      }
    } catch (javax.ejb.ObjectNotFoundException e) {
      // Rethrown as is so the generic catch below does not turn not-found into a plain
      // FinderException.
      throw e;
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pk, getInnerException(e));
      throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (conn != null) {
          factory.releaseConnection(conn);
        }
      } catch (Exception excep) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", excep);
      }
    }
  }

  public java.util.Collection ejbFindAll  () throws javax.ejb.FinderException {
    org.objectweb.medor.tuple.api.TupleCollection tuples = null;
    Object conn = null;
    try {
      org.objectweb.medor.expression.api.ParameterOperand[] params = null;
      params = new org.objectweb.medor.expression.lib.BasicParameterOperand[]{
      };
      conn = factory.getConnection(null);
      // Runs the factory query chosen by this index with no parameters.
      tuples = factory.evaluate(conn,15,params);
      java.util.ArrayList pkCollection = new java.util.ArrayList();
      // The emptiness check is needed because the do-while reads the current tuple before its
      // first next; an empty result gives an empty list.
      if (!tuples.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple thisTuple = tuples.getTuple();
          // Takes the column whose index equals the tuple's size, and that value becomes the
          // element added to the result.
          pkCollection.add(thisTuple.getObject(tuples.getMetaData().getSize()));
        } while (tuples.next());
      }
      return pkCollection;
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Problem during the evaluation of FindAll" , e);
      throw new javax.ejb.FinderException("An error occured" + " during the evaluation of the FindAll " +
         "request:" + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Problem during the evaluation of FindAll" , e);
      throw new javax.ejb.FinderException("An error occured" + " during the evaluation of the FindAll " +
         "request:" + e.getMessage());
    } finally {
      // The tuple collection is closed before the connection is released, and each failure is only
      // logged.
      if (tuples != null) {
        try { tuples.close(); } catch (Exception excep) {
          org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", excep);
        }
      }
      if (conn != null) {
        try {
          factory.releaseConnection(conn);
        } catch (Exception excep) {
          org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "impossible to close a connection", excep);
        }
      }
    }
  }

  public java.util.Collection ejbFindStatusWithout  (String astatus) throws javax.ejb.FinderException {
    org.objectweb.medor.tuple.api.TupleCollection tuples = null;
    Object conn = null;
    try {
      org.objectweb.medor.expression.api.ParameterOperand[] params = null;
      params = new org.objectweb.medor.expression.lib.BasicParameterOperand[]{
      new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",astatus)};
      conn = factory.getConnection(null);
      // Same evaluation and collection steps as ejbFindAll, with a different query index and one
      // parameter.
      tuples = factory.evaluate(conn,17,params);
      java.util.ArrayList pkCollection = new java.util.ArrayList();
      if (!tuples.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple thisTuple = tuples.getTuple();
          pkCollection.add(thisTuple.getObject(tuples.getMetaData().getSize()));
        } while (tuples.next());
      }
      return pkCollection;
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Problem during the evaluation of FindStatusWithout" , e);
      throw new javax.ejb.FinderException("An error occured" + " during the evaluation of the FindStatusWithout " +
         "request:" + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Problem during the evaluation of FindStatusWithout" , e);
      throw new javax.ejb.FinderException("An error occured" + " during the evaluation of the FindStatusWithout " +
         "request:" + e.getMessage());
    } finally {
      if (tuples != null) {
        try { tuples.close(); } catch (Exception excep) {
          org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindStatusWithout", excep);
        }
      }
      if (conn != null) {
        try {
          factory.releaseConnection(conn);
        } catch (Exception excep) {
          org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "impossible to close a connection", excep);
        }
      }
    }
  }

  public void setEntityContext(javax.ejb.EntityContext ctx) {
    setPkAllowed = false;
    ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) ctx;
    // The factory is fetched only on the first context set and then reused, along with its
    // select-for-update setting.
    if (factory == null) {
      factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory) ejbContext.getEntityFactory();
      Object conn = null;
      selectForUpdate = factory.getSelectForUpdate();
    }
    // The superclass gets the context only after factory and flag are ready.
    super.setEntityContext(ctx);
  }

  public void ejbActivate() {
    setPkAllowed = false;
    super.ejbActivate();
  }

  public void ejbLoad() {
    java.lang.Object conn = null;
    org.objectweb.jorm.api.PBinding entitySwitch = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
    try {
      conn = factory.getConnection(null);
      // Binds to the primary key the container holds for this instance, then reads the stored
      // fields into this object within the current transaction.
      entitySwitch.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch) entitySwitch).getPrimaryKey());
      entitySwitch.read(conn, this, jonasGetCurrentTransaction(), selectForUpdate);
      // A fresh load matches the store, so nothing needs writing until a setter runs.
      ejbContext.setDirty(false);
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Jorm could not load bean instance");
      // Logs without the cause and rethrows the innermost exception wrapped in an EJBException.
      throw new javax.ejb.EJBException(getInnerException(e));
    } finally {
      try {
        if (conn != null) {
          factory.releaseConnection(conn);
        }
      } catch (Exception excep) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", excep);
      }
    }
    // The superclass's ejbLoad runs after the read, so it sees the loaded fields.
    super.ejbLoad();
  }

  public void ejbStore () {
    // The superclass's ejbStore runs first because any setter it calls marks the state dirty and
    // is then included in this write.
    super.ejbStore();
    if (ejbContext.isDirty()) {
      java.lang.Object conn = null;
      try {
        org.objectweb.jorm.api.PBinding primitive = null;
        if (ejbContext.isDirty()) {
          conn = factory.getConnection(null);
          org.objectweb.jorm.api.PBinding entitySwitch = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
          entitySwitch.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch) entitySwitch).getPrimaryKey());
          // Writes the whole state under the instance's primary key and clears the dirty flag only
          // after the write succeeds.
          entitySwitch.write(conn, this);
          ejbContext.setDirty(false);
        }
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to store", getInnerException(e));
        throw new javax.ejb.EJBException(e);
      } finally {
        try {
          if (conn != null) {
            factory.releaseConnection(conn);
          }
        } catch (Exception excep) {
          org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", excep);
        }
      }
    }
  }

  /**
   * Guard flag for ejbRemove: while it is set, a nested call returns at once.
   */
  private boolean ejbRemoveCalled = false;

  public void ejbRemove() throws javax.ejb.RemoveException {
    if (ejbRemoveCalled) return;
    ejbRemoveCalled = true;
    try {
      // The superclass's ejbRemove runs first; the relations are then cut on both sides through
      // setUser and setItem.
      super.ejbRemove();
            setUser(null);
      setItem(null);
    } finally {
      // Resetting in finally keeps a failed removal from blocking later calls on this instance.
      ejbRemoveCalled = false;
    }
    org.objectweb.jorm.api.PBinding entitySwitch = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      org.objectweb.jorm.naming.api.PName pk =
      (org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch) entitySwitch).getPrimaryKey();
      entitySwitch.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch) entitySwitch).getPrimaryKey());
      // The object is unexported from the store and the state is written, then the dirty flag is
      // cleared.
      entitySwitch.unexport(conn);
      entitySwitch.write(conn, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
      // Removal failures are reported as RemoveException with the message of the exception caught
      // here.
      throw new javax.ejb.RemoveException(e.getMessage());
    } finally {
      try {
        if (conn != null) {
          factory.releaseConnection(conn);
        }
      } catch (Exception excep) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", excep);
      }
    }
  }

  private Object getPObject(org.objectweb.jorm.naming.api.PName name, boolean isLocal) throws org.objectweb.jorm.api.PException {
    // A null reference or a null-valued name both resolve to null, which the load methods treat as
    // no relation.
    if (name == null || name.isNull()) {
      return null;
    }
    org.objectweb.jonas_ejb.container.JEntityFactory fact =
    (org.objectweb.jonas_ejb.container.JEntityFactory) ((org.objectweb.jorm.naming.api.PBinder) name.getPNameManager()).getBinderClassMapping();
    if (isLocal) {
      return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome) fact.getLocalHome()).getPObject(name);
    } else {
      return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome) fact.getHome()).getPObject(name);
    }
  }

  public Object getMemoryInstance() {
    // The memory instance is this bean object itself.
    return this;
  }

  private static Exception getInnerException(Exception e) {
    boolean finish = false;
    Exception res = e;
    // Unwraps nested causes of three exception kinds until none is left; for example an
    // EJBException caused by a PException that nests another exception returns that innermost
    // exception.
    while (!finish) {
      if (res instanceof org.objectweb.jorm.api.PException &&
      ((org.objectweb.jorm.api.PException)res).getNestedException() != null) {
        res = ((org.objectweb.jorm.api.PException)res).getNestedException();
      } else if (res instanceof org.objectweb.medor.api.MedorException &&
           ((org.objectweb.medor.api.MedorException)res).getNestedException() != null) {
              res = ((org.objectweb.medor.api.MedorException)res).getNestedException();
      } else if (res instanceof javax.ejb.EJBException &&               ((javax.ejb.EJBException)res).getCausedByException() != null) {
               res = ((javax.ejb.EJBException)res).getCausedByException();
      } else {
        finish = true;
      }
    }
    return res;
  }

  private Object jonasGetCurrentTransaction() {
    Object result = null;
    try {
      // A SystemException is logged and null returned, so ejbLoad then reads with no transaction.
      result = factory.getTransactionManager().getTransaction();
    } catch (javax.transaction.SystemException e) {
      result = null;
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Cannot get the current transaction to do the read:" , e);
    }
    return result;
  }

}
