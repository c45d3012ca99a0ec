package org.objectweb.jonas_gen.olstore.entity;

import jorm.Olstore_userAccessor;
import jorm.Olstore_userState;

import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.naming.api.PName;

/**
 * This is the bean class for the User enterprise bean.
 */
public class JOnASUser266179533Bean extends Olstore_userState implements PAccessor, Olstore_userAccessor {
  

  public org.objectweb.jorm.naming.api.PNameGetter encode( String _coderName_
                                        ,org.objectweb.jorm.naming.api.PName _abstractName_)
     throws org.objectweb.jorm.naming.api.PExceptionNaming {
    // The coder is looked up by name. A null abstract name is replaced by the coder's null name,
    // so encodeAbstract never receives a Java null.
    org.objectweb.jorm.naming.api.PNameCoder coder = factory.getPNameCoder(_coderName_);
    if (_abstractName_ == null) {
      _abstractName_ = coder.getNull();
    }
    return (org.objectweb.jorm.naming.api.PNameGetter) coder.encodeAbstract(_abstractName_);
  }

  public org.objectweb.jorm.naming.api.PName decode(String _coderName_
                                    ,org.objectweb.jorm.naming.api.PNameGetter _codedName_
                                    ,Object _connection_)
    throws org.objectweb.jorm.naming.api.PExceptionNaming {
    org.objectweb.jorm.naming.api.PNameCoder coder = factory.getPNameCoder(_coderName_
                                                                                          );
    // A null coded name decodes to the coder's null PName, not to a Java null.
    if (_codedName_ == null) {
      return coder.getNull();
    }
    return coder.decodeAbstract(_codedName_, _connection_
                                );
  }

  /**
   * Access the value of the lname attribute on the User bean.
   */
  public java.lang.String getLname() {
    return paGetLname();
  }

  /**
   * Update the value of the lname attribute on the User bean.
   */
  public void setLname(java.lang.String newValue) {
    // Every setter marks the bean dirty before changing the field. ejbStore writes the fields only
    // when that flag is set.
    ejbContext.setDirty(true);
    paSetLname(newValue);
  }

  /**
   * Access the value of the fname attribute on the User bean.
   */
  public java.lang.String getFname() {
    return paGetFname();
  }

  /**
   * Update the value of the fname attribute on the User bean.
   */
  public void setFname(java.lang.String newValue) {
    ejbContext.setDirty(true);
    paSetFname(newValue);
  }

  /**
   * Access the value of the passwd attribute on the User bean.
   */
  public java.lang.String getPasswd() {
    return paGetPasswd();
  }

  /**
   * Update the value of the passwd attribute on the User bean.
   */
  public void setPasswd(java.lang.String newValue) {
    ejbContext.setDirty(true);
    paSetPasswd(newValue);
  }

  /**
   * Access the value of the emailAdd attribute on the User bean.
   */
  public java.lang.String getEmailAdd() {
    return paGetEmailAdd();
  }

  /**
   * Update the value of the emailAdd attribute on the User bean.
   */
  public void setEmailAdd(java.lang.String newValue) {
    ejbContext.setDirty(true);
    paSetEmailAdd(newValue);
  }

  /**
   * Access the value of the username attribute on the User bean.
   */
  public java.lang.String getUsername() {
    return paGetUsername();
  }

  /**
   * Causes an IllegalStateException unless the primary key may be set.
   */
  public void setUsername(java.lang.String newValue) {
    // the primary key field may only be set during ejbCreate
    if (!setPkAllowed) {
      throw new IllegalStateException("Must not reset a primary key value(paGetUsername() field)");
    }
    ejbContext.setDirty(true);
    paSetUsername(newValue);
  }

  /**
   * Access the value of the role attribute on the User bean.
   */
  public java.lang.String getRole() {
    return paGetRole();
  }

  /**
   * Update the value of the role attribute on the User bean.
   */
  public void setRole(java.lang.String newValue) {
    ejbContext.setDirty(true);
    paSetRole(newValue);
  }

  /**
   * Access the value of the phoneNum attribute on the User bean.
   */
  public java.lang.String getPhoneNum() {
    return paGetPhoneNum();
  }

  /**
   * Update the value of the phoneNum attribute on the User bean.
   */
  public void setPhoneNum(java.lang.String newValue) {
    ejbContext.setDirty(true);
    paSetPhoneNum(newValue);
  }

  private olstore.entity.AddressLocal address = null;
  
  private void updateaddress() {
    // A missing address is stored as the coder's null PName, never as a Java null.
    if (address != null) {
      paSetAddress(((org.objectweb.jonas_ejb.container.jorm.PObject)address).getPName());
    } else {
      paSetAddress(factory.getPNameCoder("address").
        getNull());
    }
  }

  private void loadCMRAddress() {
    // The cache only counts a non-null reference. With no address, the PName lookup below runs
    // again on every call.
    if (address != null) { // already loaded
      return;
    }
    try {
        // getPObject yields null for both a null PName and one whose isNull() holds, so a missing
        // address loads as null instead of failing.
        address = (olstore.entity.AddressLocal)getPObject(paGetAddress(), true);
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                           "impossible to load the reference", e);
      throw new javax.ejb.EJBException("Impossible to load the reference", e);
    }
  }

  private void clearAddress()
      throws javax.ejb.RemoveException {
    // Loading first means the real current address has its back reference cleared, even if it was
    // never read in this transaction.
    loadCMRAddress();
    if (address != null) {
      // remove the reverse reference
      ((JOnASAddressCoherenceHelper) address).jonasSetJonasCMRUser_Address(null);
    }
    ejbContext.setDirty(true);
    address = null;
    updateaddress();
  }

  /**
   * Access the value of the Address attribute on the User bean.
   */
  public olstore.entity.AddressLocal getAddress() {
    loadCMRAddress();
    return address;
  }

  /**
   * Update the value of the Address attribute on the User bean.
   */
  public void setAddress(olstore.entity.AddressLocal newValue) {
    // Loading first makes the cached address match the stored reference, so the old partner
    // handled below is the real one and not an unloaded null.
    loadCMRAddress();
    if (newValue != null) {
      JOnASUserCoherenceHelper oppobj = null;
      try {
        // An address object that no longer exists is reported to the caller as an
        // IllegalArgumentException, not as the container's NoSuchObjectLocalException.
        oppobj = ((JOnASAddressCoherenceHelper) newValue).jonasGetJonasCMRUser_Address();
      } catch (javax.ejb.NoSuchObjectLocalException noLocalException) {
        throw new IllegalArgumentException(noLocalException.getMessage());
      }
    
      // The relation is one to one. If the new address already belongs to another user, that
      // user's side is cut first, so the address is never held by two users at once.
      if (oppobj != null) {
        try {
          oppobj.jonasSetAddress(null);
        } catch (Exception e) {
          throw new javax.ejb.EJBException("impossible to remove the relation of the bean which references the parameter", e);
        }
      }

      JOnASUserCoherenceHelper thisAsLocalObject = null;
      // The local object is preferred. The remote EJB object is used only when the context has no
      // local one.
      thisAsLocalObject = (JOnASUserCoherenceHelper) ejbContext.get2EJBLocalObject();
      if (thisAsLocalObject == null)
        thisAsLocalObject = (JOnASUserCoherenceHelper) ejbContext.getEJBObject();
      // we call the setter of the reverse reference, and the value is set in
      // the reverse relation when this method is called
      ((JOnASAddressCoherenceHelper) newValue).jonasSetJonasCMRUser_Address(thisAsLocalObject);
    }
    // The previous address loses its back reference to this user before the cached field is
    // replaced.
    if (address != null) {
      ((JOnASAddressCoherenceHelper) address).jonasSetJonasCMRUser_Address(null);
    }
    // avoid reset of the same value, and avoid stack overflow on bi-directional relations
    if ((newValue == null) || (!newValue.equals(address))) {
      // A null newValue always passes the guard, so assigning null again still marks the bean
      // dirty and stores the null PName.
      ejbContext.setDirty(true);
      address = newValue;
      updateaddress();
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetAddress()  {
    try {
      // The connection argument is passed as null. PException is wrapped as unchecked so that CMR
      // accessors need no throws clause.
      return super.paGetAddress(null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }
  
  private void paSetAddress(org.objectweb.jorm.naming.api.PName _field_)  {
    try {
      super.paSetAddress(_field_, null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetAddress(Object _connection_) 
throws org.objectweb.jorm.api.PExceptionIO {
    // If no PName is stored yet, one is built from the cached object, or the coder's null name is
    // used when there is none. This method therefore never returns a Java null.
    if (paGetAddress() == null) {
      if (address != null) {
        paSetAddress(((org.objectweb.jonas_ejb.container.jorm.PObject)address).getPName());
      } else {
        paSetAddress(factory.getPNameCoder("address").
          getNull());
      }
    }
    return paGetAddress();
  }

  public void paSetAddress(org.objectweb.jorm.naming.api.PName p, Object _connection_) 
    throws org.objectweb.jorm.api.PExceptionIO {
    // Dropping the cached object makes the next getAddress resolve it again from the PName just
    // stored, so the object and the name stay in step.
    address = null;
    paSetAddress(p);
  }
  
  /**
   * Access a reference to the Address attribute on the User bean.
   */
  public JOnASAddressCoherenceHelper jonasGetAddress() {
    loadCMRAddress();
    return (JOnASAddressCoherenceHelper)address;
  }

  /**
   * Only this side of the relation changes here. The Address bean's back reference is left
   * untouched.
   */
  public void jonasSetAddress(JOnASAddressCoherenceHelper value) {
    // avoid reset of the same value, and avoid stack overflow on bi-directional relations
    if ((value == null) || (!value.equals(this.address))) {
      ejbContext.setDirty(true);
      this.address = (olstore.entity.AddressLocal) value;
      updateaddress();
    }
  }

  private org.objectweb.jonas_ejb.container.jorm.Set purchased = null;
  
  private boolean purchasedloaded = false;
  
  private void updatepurchased() {
    try {
      // Exports a PName for the set's binding under this bean's PName and stores it. Any
      // PException becomes unchecked.
      Object _conn_ = factory.getConnection(null);
      paSetPurchased(((org.objectweb.jorm.naming.api.PNamingContext)factory.
        getPNameCoder("purchased")).export(_conn_, purchased.
          gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'purchased' field", e);
    }
  }
  
  private void loadGCPurchased() {
    if (!purchasedloaded) {
      try {
        // jonasGetCurrentTransaction returns null when the transaction cannot be obtained. The
        // read then runs with a null transaction.
        purchased.read(paGetPurchased(), null, jonasGetCurrentTransaction());
        // The flag is set only after a successful read. A failed load is retried on the next
        // access instead of leaving an empty set marked as loaded.
        purchasedloaded = true;
      } catch (org.objectweb.jorm.api.PException e) {
        Exception ex = getInnerException(e);
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "impossible to load the CMR field", ex);
        throw new javax.ejb.EJBException("Impossible to load the CMR field", ex);
      }
    }
  }
  
  /**
   * Access the value of the Purchased attribute on the User bean.
   */
  public java.util.Collection getPurchased() {
    loadGCPurchased();
    return purchased;
  }

  /**
   * Update the value of the Purchased attribute on the User bean.
   */
  public void setPurchased(java.util.Collection newValue) {
    // avoid assigning a null value, it is a multivalued relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCPurchased();
    // avoid reset of the same collection object
    if (newValue != purchased) {
      ejbContext.setDirty(true);
      purchased.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        // This uses the one-argument add. jonasSetPurchased instead uses add(..., false), which
        // leaves the inverse field as it is.
        purchased.add(it.next());
      }
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetPurchased()  {
    try {
      return super.paGetPurchased(null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }
  
  private void paSetPurchased(org.objectweb.jorm.naming.api.PName _field_)  {
    try {
      super.paSetPurchased(_field_, null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetPurchased(Object _connection_) 
throws org.objectweb.jorm.api.PExceptionIO {
    // A set that has no PName yet gets one exported from its binding, keyed by this bean's PName.
    // PExceptionIO passes through unchanged, and any other PException is wrapped to fit the throws
    // clause.
    if (paGetPurchased() == null) {
      try {
        paSetPurchased(((org.objectweb.jorm.naming.api.PNamingContext)factory.
          getPNameCoder("purchased")).export(_connection_, purchased.gcGetPBinding(
          ), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch (org.objectweb.jorm.api.PExceptionIO e) {
        throw e;
      } catch (org.objectweb.jorm.api.PException e) {
        throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'purchased' field");
      }
    }
    return paGetPurchased();
  }

  public void paSetPurchased(org.objectweb.jorm.naming.api.PName p, Object _connection_) 
    throws org.objectweb.jorm.api.PExceptionIO {
    paSetPurchased(p);
  }
  
  /**
   * Access a reference to the Purchased attribute on the User bean.
   */
  public java.util.Collection jonasGetPurchased() {
    loadGCPurchased();
    return purchased;
  }

  public void jonasSetPurchased(java.util.Collection newValue) {
    // avoid assigning a null value, it is a relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCPurchased();
    // avoid reset of the same collection object
    if (newValue != purchased) {
      ejbContext.setDirty(true);
      purchased.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        // the reverse field values are not changed
        purchased.add(it.next(), false);
      }
    }
  }  
  
  /**
   * Adds an element to a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasAddPurchased(JOnASItemCoherenceHelper element) {
    // The set is loaded before the change, so the element is added to the stored contents and not
    // to an unread empty set.
    loadGCPurchased();
    purchased.add(element, false);
  }

  /**
   * Removes an element from a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasRemovePurchased(JOnASItemCoherenceHelper element) {
    // The set is loaded first so the removal acts on the stored contents.
    loadGCPurchased();
    purchased.remove(element, false);
  }
  
  /**
   * Called at flush of a multi-valued relationship field, for each
   * element written to database.
   */
  public void jonasElemWrittenPurchased(JOnASItemCoherenceHelper element) {
  }

  private org.objectweb.jonas_ejb.container.jorm.Set friends = null;
  
  private boolean friendsloaded = false;
  
  private void updatefriends() {
    try {
      Object _conn_ = factory.getConnection(null);
      paSetFriends(((org.objectweb.jorm.naming.api.PNamingContext)factory.
        getPNameCoder("friends")).export(_conn_, friends.
          gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'friends' field", e);
    }
  }
  
  private void loadGCFriends() {
    if (!friendsloaded) {
      try {
        friends.read(paGetFriends(), null, jonasGetCurrentTransaction());
        friendsloaded = true;
      } catch (org.objectweb.jorm.api.PException e) {
        Exception ex = getInnerException(e);
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "impossible to load the CMR field", ex);
        throw new javax.ejb.EJBException("Impossible to load the CMR field", ex);
      }
    }
  }
  
  /**
   * Access the value of the Friends attribute on the User bean.
   */
  public java.util.Collection getFriends() {
    loadGCFriends();
    return friends;
  }

  /**
   * Update the value of the Friends attribute on the User bean.
   */
  public void setFriends(java.util.Collection newValue) {
    // avoid assigning a null value, it is a multivalued relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCFriends();
    // avoid reset of the same collection object
    if (newValue != friends) {
      ejbContext.setDirty(true);
      friends.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        friends.add(it.next());
      }
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetFriends()  {
    try {
      return super.paGetFriends(null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }
  
  private void paSetFriends(org.objectweb.jorm.naming.api.PName _field_)  {
    try {
      super.paSetFriends(_field_, null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetFriends(Object _connection_) 
throws org.objectweb.jorm.api.PExceptionIO {
    if (paGetFriends() == null) {
      try {
        paSetFriends(((org.objectweb.jorm.naming.api.PNamingContext)factory.
          getPNameCoder("friends")).export(_connection_, friends.gcGetPBinding(
          ), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch (org.objectweb.jorm.api.PExceptionIO e) {
        throw e;
      } catch (org.objectweb.jorm.api.PException e) {
        throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'friends' field");
      }
    }
    return paGetFriends();
  }

  public void paSetFriends(org.objectweb.jorm.naming.api.PName p, Object _connection_) 
    throws org.objectweb.jorm.api.PExceptionIO {
    paSetFriends(p);
  }
  
  /**
   * Access a reference to the Friends attribute on the User bean.
   */
  public java.util.Collection jonasGetFriends() {
    loadGCFriends();
    return friends;
  }

  public void jonasSetFriends(java.util.Collection newValue) {
    // avoid assigning a null value, it is a relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCFriends();
    // avoid reset of the same collection object
    if (newValue != friends) {
      ejbContext.setDirty(true);
      friends.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        // the reverse field values are not changed
        friends.add(it.next(), false);
      }
    }
  }  
  
  /**
   * Adds an element to a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasAddFriends(JOnASFriendCoherenceHelper element) {
    loadGCFriends();
    friends.add(element, false);
  }

  /**
   * Removes an element from a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasRemoveFriends(JOnASFriendCoherenceHelper element) {
    loadGCFriends();
    friends.remove(element, false);
  }
  
  /**
   * Called at flush of a multi-valued relationship field, for each
   * element written to database.
   */
  public void jonasElemWrittenFriends(JOnASFriendCoherenceHelper element) {
  }

  private org.objectweb.jonas_ejb.container.jorm.Set orders = null;
  
  private boolean ordersloaded = false;
  
  private void updateorders() {
    try {
      Object _conn_ = factory.getConnection(null);
      paSetOrders(((org.objectweb.jorm.naming.api.PNamingContext)factory.
        getPNameCoder("orders")).export(_conn_, orders.
          gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'orders' field", e);
    }
  }
  
  private void loadGCOrders() {
    if (!ordersloaded) {
      try {
        orders.read(paGetOrders(), null, jonasGetCurrentTransaction());
        ordersloaded = true;
      } catch (org.objectweb.jorm.api.PException e) {
        Exception ex = getInnerException(e);
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "impossible to load the CMR field", ex);
        throw new javax.ejb.EJBException("Impossible to load the CMR field", ex);
      }
    }
  }
  
  /**
   * Access the value of the Orders attribute on the User bean.
   */
  public java.util.Collection getOrders() {
    loadGCOrders();
    return orders;
  }

  /**
   * Update the value of the Orders attribute on the User bean.
   */
  public void setOrders(java.util.Collection newValue) {
    // avoid assigning a null value, it is a multivalued relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCOrders();
    // avoid reset of the same collection object
    if (newValue != orders) {
      ejbContext.setDirty(true);
      orders.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        orders.add(it.next());
      }
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetOrders()  {
    try {
      return super.paGetOrders(null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }
  
  private void paSetOrders(org.objectweb.jorm.naming.api.PName _field_)  {
    try {
      super.paSetOrders(_field_, null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetOrders(Object _connection_) 
throws org.objectweb.jorm.api.PExceptionIO {
    if (paGetOrders() == null) {
      try {
        paSetOrders(((org.objectweb.jorm.naming.api.PNamingContext)factory.
          getPNameCoder("orders")).export(_connection_, orders.gcGetPBinding(
          ), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch (org.objectweb.jorm.api.PExceptionIO e) {
        throw e;
      } catch (org.objectweb.jorm.api.PException e) {
        throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'orders' field");
      }
    }
    return paGetOrders();
  }

  public void paSetOrders(org.objectweb.jorm.naming.api.PName p, Object _connection_) 
    throws org.objectweb.jorm.api.PExceptionIO {
    paSetOrders(p);
  }
  
  /**
   * Access a reference to the Orders attribute on the User bean.
   */
  public java.util.Collection jonasGetOrders() {
    loadGCOrders();
    return orders;
  }

  public void jonasSetOrders(java.util.Collection newValue) {
    // avoid assigning a null value, it is a relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCOrders();
    // avoid reset of the same collection object
    if (newValue != orders) {
      ejbContext.setDirty(true);
      orders.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        // the reverse field values are not changed
        orders.add(it.next(), false);
      }
    }
  }  
  
  /**
   * Adds an element to a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasAddOrders(JOnASOrderCoherenceHelper element) {
    loadGCOrders();
    orders.add(element, false);
  }

  /**
   * Removes an element from a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasRemoveOrders(JOnASOrderCoherenceHelper element) {
    loadGCOrders();
    orders.remove(element, false);
  }
  
  /**
   * Called at flush of a multi-valued relationship field, for each
   * element written to database.
   */
  public void jonasElemWrittenOrders(JOnASOrderCoherenceHelper element) {
  }

  private org.objectweb.jonas_ejb.container.jorm.Set jonasCMRFriend_User = null;
  
  private boolean jonasCMRFriend_Userloaded = false;
  
  private void updatejonasCMRFriend_User() {
    try {
      Object _conn_ = factory.getConnection(null);
      paSetJonasCMRFriend_User(((org.objectweb.jorm.naming.api.PNamingContext)factory.
        getPNameCoder("jonasCMRFriend_User")).export(_conn_, jonasCMRFriend_User.
          gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'jonasCMRFriend_User' field", e);
    }
  }
  
  private void loadGCJonasCMRFriend_User() {
    if (!jonasCMRFriend_Userloaded) {
      try {
        jonasCMRFriend_User.read(paGetJonasCMRFriend_User(), null, jonasGetCurrentTransaction());
        jonasCMRFriend_Userloaded = true;
      } catch (org.objectweb.jorm.api.PException e) {
        Exception ex = getInnerException(e);
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "impossible to load the CMR field", ex);
        throw new javax.ejb.EJBException("Impossible to load the CMR field", ex);
      }
    }
  }
  
  /**
   * Access the value of the JonasCMRFriend_User attribute on the User bean.
   */
  public java.util.Collection getJonasCMRFriend_User() {
    loadGCJonasCMRFriend_User();
    return jonasCMRFriend_User;
  }

  /**
   * Update the value of the JonasCMRFriend_User attribute on the User bean.
   */
  public void setJonasCMRFriend_User(java.util.Collection newValue) {
    // avoid assigning a null value, it is a multivalued relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCJonasCMRFriend_User();
    // avoid reset of the same collection object
    if (newValue != jonasCMRFriend_User) {
      ejbContext.setDirty(true);
      jonasCMRFriend_User.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        jonasCMRFriend_User.add(it.next());
      }
    }
  }

  private org.objectweb.jorm.naming.api.PName paGetJonasCMRFriend_User()  {
    try {
      return super.paGetJonasCMRFriend_User(null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }
  
  private void paSetJonasCMRFriend_User(org.objectweb.jorm.naming.api.PName _field_)  {
    try {
      super.paSetJonasCMRFriend_User(_field_, null);
    } catch (org.objectweb.jorm.api.PException e) {
      throw new RuntimeException(e);
    }
  }

  public org.objectweb.jorm.naming.api.PName paGetJonasCMRFriend_User(Object _connection_) 
throws org.objectweb.jorm.api.PExceptionIO {
    if (paGetJonasCMRFriend_User() == null) {
      try {
        paSetJonasCMRFriend_User(((org.objectweb.jorm.naming.api.PNamingContext)factory.
          getPNameCoder("jonasCMRFriend_User")).export(_connection_, jonasCMRFriend_User.
            gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch (org.objectweb.jorm.api.PExceptionIO e) {
        throw e;
      } catch (org.objectweb.jorm.api.PException e) {
        throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMRFriend_User' field");
      }
    }
    return paGetJonasCMRFriend_User();
  }

  public void paSetJonasCMRFriend_User(org.objectweb.jorm.naming.api.PName p, Object _connection_) 
    throws org.objectweb.jorm.api.PExceptionIO {
    paSetJonasCMRFriend_User(p);
  }
  
  /**
   * Access a reference to the JonasCMRFriend_User attribute on the User bean.
   */
  public java.util.Collection jonasGetJonasCMRFriend_User() {
    loadGCJonasCMRFriend_User();
    return jonasCMRFriend_User;
  }

  public void jonasSetJonasCMRFriend_User(java.util.Collection newValue) {
    // avoid assigning a null value, it is a relationship
    if (newValue == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCJonasCMRFriend_User();
    // avoid reset of the same collection object
    if (newValue != jonasCMRFriend_User) {
      ejbContext.setDirty(true);
      jonasCMRFriend_User.clear();
      java.util.Iterator it = newValue.iterator();
      while (it.hasNext()) {
        // the reverse field values are not changed
        jonasCMRFriend_User.add(it.next(), false);
      }
    }
  }  
  
  /**
   * Adds an element to a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasAddJonasCMRFriend_User(JOnASFriendCoherenceHelper element) {
    loadGCJonasCMRFriend_User();
    jonasCMRFriend_User.add(element, false);
  }

  /**
   * Removes an element from a multi-valued relationship field without
   * updating the inverse field.
   */
  public void jonasRemoveJonasCMRFriend_User(JOnASFriendCoherenceHelper element) {
    loadGCJonasCMRFriend_User();
    jonasCMRFriend_User.remove(element, false);
  }
  
  /**
   * Called at flush of a multi-valued relationship field, for each
   * element written to database.
   */
  public void jonasElemWrittenJonasCMRFriend_User(JOnASFriendCoherenceHelper element) {
  }

  /** Entity Bean post-creation method. */
  public void ejbPostCreate (
  java.lang.String p_lname
, java.lang.String p_fname
, java.lang.String p_passwd
, java.lang.String p_emailAdd
, java.lang.String p_username
, java.lang.String p_role
, java.lang.String p_phoneNum
  )
  throws javax.ejb.CreateException
  { 


    super.ejbPostCreate(
    p_lname
    , p_fname
    , p_passwd
    , p_emailAdd
    , p_username
    , p_role
    , p_phoneNum
    );

    // Once the bean is exported, its full state is written here. The dirty flag is then cleared so
    // the first ejbStore does not write the same data again.
    PBinding sw = (PBinding)ejbContext.getEntitySwitch();
    Object _conn_ = null;
    try {
      _conn_ = factory.getConnection(null);
      sw.write(_conn_,this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Failed to create bean: ",getInnerException(e));

      // The EJBException carries only the innermost cause's message.
      throw new javax.ejb.EJBException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {   
      try { 
        // The connection is released whether the write succeeded or not. A failure to release is
        // only logged, so it never hides the original exception.
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to release connection",e);
      }
    }
  } // end of ejbPostCreate method

  public org.objectweb.jorm.naming.api.PName _ejbCreate(  
  java.lang.String p_lname
, java.lang.String p_fname
, java.lang.String p_passwd
, java.lang.String p_emailAdd
, java.lang.String p_username
, java.lang.String p_role
, java.lang.String p_phoneNum
  ) 
    throws javax.ejb.CreateException
  {
     //field lname
     paSetLname(null);    
     //field fname
     paSetFname(null);    
     //field passwd
     paSetPasswd(null);    
     //field emailAdd
     paSetEmailAdd(null);    
     //field username
     paSetUsername(null);    
     //field role
     paSetRole(null);    
     //field phoneNum
     paSetPhoneNum(null);    
      // This clears the cached address without touching any Address bean's back reference.
      jonasSetAddress(null);
      // Each set is reset and its PName cleared, so an instance reused for a new entity keeps
      // nothing from its previous identity. The PNames are derived again when first needed.
      purchased.reset();
      paSetPurchased(null);
      friends.reset();
      paSetFriends(null);
      orders.reset();
      paSetOrders(null);
      jonasCMRFriend_User.reset();
      paSetJonasCMRFriend_User(null);
    // the primary key field may only be set while super.ejbCreate runs
    setPkAllowed = true;
   //  calls super.ejbCreate();
    super.ejbCreate(
    p_lname
    , p_fname
    , p_passwd
    , p_emailAdd
    , p_username
    , p_role
    , p_phoneNum
    );
    
    // The window closes as soon as super.ejbCreate returns, so later setUsername calls fail. If
    // super.ejbCreate throws, this line is skipped, and the flag stays true until setEntityContext
    // or ejbActivate clears it.
    setPkAllowed = false;

    // finally export the pName with the bean primary key field value
    PBinding sw = (PBinding)ejbContext.getEntitySwitch();
    Object _conn_ = null;
    try {
      _conn_ = factory.getConnection(null);
      // conversion of the primary key fields to a PName and an association of the PName
      // with this bean. This new PName is exported in the database. Otherwise, an exception
      // will be thrown to the client layer
      Object thePName = null;
      // The PName is built from the username alone, so the username is the whole primary key and
      // must already be set by super.ejbCreate.
      thePName = org.objectweb.jonas_ejb.lib.JavaType.toObject(getUsername());
      sw.export(_conn_, thePName);
      return sw.getPName();
    } catch (org.objectweb.jorm.api.PExceptionExistingDSI exdsi) {
      throw new javax.ejb.DuplicateKeyException(exdsi.getMessage());
    } catch (org.objectweb.jorm.naming.api.PExceptionExistingName exn) {
      throw new javax.ejb.DuplicateKeyException(exn.getMessage());
    } catch (org.objectweb.jorm.naming.api.PExceptionNaming exn) {
      // Any other naming failure is reported as a primary key field left unset in ejbCreate.
      throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean User");
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Failed to create bean: ",getInnerException(e));

      // Only the message of the innermost cause is kept. The exception object itself is not
      // attached.
      throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {   
      try { 
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to release connection",e);
      }
    }
  } //end ejbCreate

  public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey (java.lang.String primaryKey)
  throws javax.ejb.FinderException
  {  
    PName pn = null;
    // The coder is taken from the local home. The remote home is used only when there is no local
    // one.
    Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
    if (coder == null) {
      coder = (Coder) ejbContext.getEntityFactory().getHome();
    }
    Object _conn_ = null; 
    try {
      // Decoding turns the string key into a PName. Any failure, including a malformed key,
      // becomes a FinderException naming the key.
      pn = coder.decode(primaryKey);
    } catch (Exception e)  {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Failed to decode the primary key:" + primaryKey,e);
      throw new javax.ejb.FinderException("Failed to decode the primary key:" + primaryKey);
    } 
    return ejbFindByPrimaryKey(pn);
  } 
    
  public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName key)
  throws javax.ejb.FinderException {

    PBinding sw = (PBinding)ejbContext.getEntitySwitch();
    Object _conn_ = null;
    try {
      _conn_ = factory.getConnection(null);
      // finds the entity object from the database with the PName taken as a parameter
      sw.bind(key);
      if (sw.exist(_conn_)) {
        return key;
      } else {
        sw.unbind();
        throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+key+"))");
      }
    } catch (javax.ejb.ObjectNotFoundException onfe) {
      throw onfe;
    } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Failed to find bean from database in ejbFindByPrimaryKey"+ key,getInnerException(e));

        throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {   
      try { 
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to release connection",e);
      }
    }
  } // end of ejbFindByPrimaryKey method

  public org.objectweb.jorm.naming.api.PName ejbFindByUsername (java.lang.String p_username)
    throws javax.ejb.FinderException
  { 
    org.objectweb.medor.tuple.api.TupleCollection tupleCollection = null;
    Object _conn_ = null;
    try {
      org.objectweb.medor.expression.lib.BasicParameterOperand[] params = 
        new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
      // The username is passed as a typed STRING operand bound to the "?1" slot, not pasted into
      // the query text.
      params[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(
        org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",p_username);
      _conn_ = factory.getConnection(null);
      // The numeric id selects which query the factory evaluates. Each finder in this class uses
      // its own id.
      tupleCollection = factory.evaluate(_conn_, 28, params);
      // single-object finder
      if (tupleCollection.isEmpty())
         throw new javax.ejb.ObjectNotFoundException("The bean was not found in the support");
      // The PName is read at the index equal to the tuple's column count. For example, a count of
      // 2 reads index 2.
      Object res = tupleCollection.getTuple().
        getObject(tupleCollection.getMetaData().getSize());
      // A second tuple makes the single-object finder fail. ObjectNotFoundException for an empty
      // result is a FinderException and passes through unchanged, since the catches only take
      // PException and MedorException.
      if (!tupleCollection.isLast())
        throw new javax.ejb.FinderException("There is more than one object in response to the FindByUsername single-object finder");
      return (org.objectweb.jorm.naming.api.PName) res;
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of the finder method FindByUsername",getInnerException(e));
      throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByUsername request:" + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of the finder method FindByUsername",getInnerException(e));
        throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByUsername request:" + e.getMessage());
    } finally {
      try { 
        // The tuple collection is closed before the connection is released. Each has its own try,
        // so a failed close still lets the connection go.
        if (tupleCollection != null) {
          tupleCollection.close();
        }
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "failed to close the TupleCollection in the finder method FindByUsername", e);
      }
      try {
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "impossible to close a connection",e);
      }
    }
  } // end of finder method

  public java.util.Collection ejbFindAll (
     )
    throws javax.ejb.FinderException
  { 
    org.objectweb.medor.tuple.api.TupleCollection tupleCollection = null;
    Object _conn_ = null;
    try {
      org.objectweb.medor.expression.lib.BasicParameterOperand[] params = 
        new org.objectweb.medor.expression.lib.BasicParameterOperand[0];
      _conn_ = factory.getConnection(null);
      tupleCollection = factory.evaluate(_conn_, 25, params);
    
      java.util.ArrayList pObjVector = new java.util.ArrayList();
      // After the emptiness check the cursor already sits on the first tuple, so it is read before
      // next() is first called. An empty result gives an empty list, never null.
      if (!tupleCollection.isEmpty()) {
        do {
          pObjVector.add(tupleCollection.getTuple().getObject(tupleCollection.getMetaData().getSize()));
        } while(tupleCollection.next());
      }
      return pObjVector;
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of FindAll",e);
      throw new javax.ejb.FinderException("An error occured during the evaluation of the FindAll request:" + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of FindAll",e);
        throw new javax.ejb.FinderException("An error occured during the evaluation of the FindAll request:" + e.getMessage());
    } finally {
      try { 
        if (tupleCollection != null) {
          tupleCollection.close();
        }
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "failed to close the TupleCollection in the finder method FindAll", e);
      }
      try {
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "impossible to close a connection",e);
      }
    }
  } // end of finder method

  public java.util.Collection ejbFindByFriendsOfPurchased (java.lang.String p_username
, olstore.entity.ItemLocal p_item
  )
    throws javax.ejb.FinderException
  { 
    org.objectweb.medor.tuple.api.TupleCollection tupleCollection = null;
    Object _conn_ = null;
    try {
      org.objectweb.medor.expression.lib.BasicParameterOperand[] params = 
        new org.objectweb.medor.expression.lib.BasicParameterOperand[2];
      params[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(
        org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",p_username);
      // A null item is sent as the Item binder's null PName, so the query always gets a PName
      // operand and never a Java null.
      if (p_item == null)
      {
        org.objectweb.jorm.api.PClassMapping clm = 
          (org.objectweb.jorm.api.PClassMapping)factory.getContainer().getBeanFactory("Item");
        params[1] = new org.objectweb.medor.expression.lib.BasicParameterOperand(
        org.objectweb.medor.type.lib.PTypeSpaceMedor.PNAME,"?2",clm.getPBinder().getNull());
      }
      else
      {
        params[1] = new org.objectweb.medor.expression.lib.BasicParameterOperand(
          org.objectweb.medor.type.lib.PTypeSpaceMedor.PNAME,"?2",((org.objectweb.jonas_ejb.container.jorm.PObject)p_item).getPName());
      }
      _conn_ = factory.getConnection(null);
      tupleCollection = factory.evaluate(_conn_, 26, params);
    
      java.util.ArrayList pObjVector = new java.util.ArrayList();
      if (!tupleCollection.isEmpty()) {
        do {
          pObjVector.add(tupleCollection.getTuple().getObject(tupleCollection.getMetaData().getSize()));
        } while(tupleCollection.next());
      }
      return pObjVector;
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of FindByFriendsOfPurchased",e);
      throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByFriendsOfPurchased request:" + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of FindByFriendsOfPurchased",e);
        throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByFriendsOfPurchased request:" + e.getMessage());
    } finally {
      try { 
        if (tupleCollection != null) {
          tupleCollection.close();
        }
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "failed to close the TupleCollection in the finder method FindByFriendsOfPurchased", e);
      }
      try {
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "impossible to close a connection",e);
      }
    }
  } // end of finder method

  public java.util.Collection ejbFindFriendsThatPurchasedItem (java.lang.String p_username
, java.lang.Integer p_itemId
  )
    throws javax.ejb.FinderException
  { 
    org.objectweb.medor.tuple.api.TupleCollection tupleCollection = null;
    Object _conn_ = null;
    try {
      org.objectweb.medor.expression.lib.BasicParameterOperand[] params = 
        new org.objectweb.medor.expression.lib.BasicParameterOperand[2];
      params[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(
        org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",p_username);
      // The item id travels as the object integer type, matching java.lang.Integer.
      params[1] = new org.objectweb.medor.expression.lib.BasicParameterOperand(
        org.objectweb.jorm.type.api.PTypeSpace.OBJINT,"?2",p_itemId);
      _conn_ = factory.getConnection(null);
      tupleCollection = factory.evaluate(_conn_, 29, params);
    
      java.util.ArrayList pObjVector = new java.util.ArrayList();
      if (!tupleCollection.isEmpty()) {
        do {
          pObjVector.add(tupleCollection.getTuple().getObject(tupleCollection.getMetaData().getSize()));
        } while(tupleCollection.next());
      }
      return pObjVector;
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of FindFriendsThatPurchasedItem",e);
      throw new javax.ejb.FinderException("An error occured during the evaluation of the FindFriendsThatPurchasedItem request:" + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Problem during the evaluation of FindFriendsThatPurchasedItem",e);
        throw new javax.ejb.FinderException("An error occured during the evaluation of the FindFriendsThatPurchasedItem request:" + e.getMessage());
    } finally {
      try { 
        if (tupleCollection != null) {
          tupleCollection.close();
        }
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "failed to close the TupleCollection in the finder method FindFriendsThatPurchasedItem", e);
      }
      try {
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "impossible to close a connection",e);
      }
    }
  } // end of finder method

  // Entity context 
  protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;

  // Factory
  private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null;

  // the primary key field may only be set during ejbCreate
  private boolean setPkAllowed = false;

  /**
   * locks the bean in the transaction*/
  private boolean selectForUpdate = false;
  
  /**
   * Setting the entity bean context.
   * @param ejbC enterprise bean context
   */
  public void setEntityContext(javax.ejb.EntityContext ejbC) {
    // Cleared here and in ejbActivate, so a flag left true by a failed create does not carry over
    // to the next identity.
    setPkAllowed = false;

    ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext)ejbC;

    // enterprise bean persistent fields should be initialised the first time
    // the bean instance is allocated but not already set in the context
    //    
    if (factory == null) {
        
      // This runs only while factory is null. The factory and the four relation sets are built
      // once per instance and kept across later calls.
      factory = (MedorFactory)ejbContext.getEntityFactory();
      Object _conn_ = null;
      
      selectForUpdate = factory.getSelectForUpdate();
      
      // objects for each multivalued object must be created
      //
      purchased = new org.objectweb.jonas_ejb.container.jorm.Set();
      org.objectweb.jorm.api.PClassMapping clm = factory.getGenClassMapping("purchased");
      purchased.setPClassMapping(clm);
      // set the entity context
      purchased.setEntityContext(ejbContext);
      purchased.setListener(new purchasedOfUserListener(this));
      try {
        // Each set needs its own binding from the generated class mapping before it can be read or
        // written. If that fails, context setup stops with an EJBException.
        purchased.setPBinding(clm.createPBinding());
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation " + "purchased", e);
        throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation " + "purchased", e);
      }
    
      // objects for each multivalued object must be created
      //
      friends = new org.objectweb.jonas_ejb.container.jorm.Set();
      org.objectweb.jorm.api.PClassMapping clm1 = factory.getGenClassMapping("friends");
      friends.setPClassMapping(clm1);
      // set the entity context
      friends.setEntityContext(ejbContext);
      friends.setListener(new friendsOfUserListener(this));
      try {
        friends.setPBinding(clm1.createPBinding());
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation " + "friends", e);
        throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation " + "friends", e);
      }
    
      // objects for each multivalued object must be created
      //
      orders = new org.objectweb.jonas_ejb.container.jorm.Set();
      org.objectweb.jorm.api.PClassMapping clm2 = factory.getGenClassMapping("orders");
      orders.setPClassMapping(clm2);
      // set the entity context
      orders.setEntityContext(ejbContext);
      orders.setListener(new ordersOfUserListener(this));
      try {
        orders.setPBinding(clm2.createPBinding());
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation " + "orders", e);
        throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation " + "orders", e);
      }
    
      // objects for each multivalued object must be created
      //
      jonasCMRFriend_User = new org.objectweb.jonas_ejb.container.jorm.Set();
      org.objectweb.jorm.api.PClassMapping clm3 = factory.getGenClassMapping("jonasCMRFriend_User");
      jonasCMRFriend_User.setPClassMapping(clm3);
      // set the entity context
      jonasCMRFriend_User.setEntityContext(ejbContext);
      jonasCMRFriend_User.setListener(new jonasCMRFriend_UserOfUserListener(this));
      try {
        jonasCMRFriend_User.setPBinding(clm3.createPBinding());
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation " + "jonasCMRFriend_User", e);
        throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation " + "jonasCMRFriend_User", e);
      }
    
      
    }

    // Call super.setEntityContext() in order to set user's persistent fields and relations with the entity context
    super.setEntityContext(ejbC);
  } // end setEntityContext


  /**
   * Activation method, called by the container when the bean instance is 
   * associated with a new EJB object.
   */
  public void ejbActivate() {
    setPkAllowed = false;
    super.ejbActivate();
  }

  /** 
   * Loads the persistent fields of this bean instance from the database.
   */
  public void ejbLoad() {
    Object _conn_ = null;
    
    PBinding sw = (PBinding)ejbContext.getEntitySwitch();
    try {
      // The switch is bound to the primary key it already holds, and then all persistent fields
      // are read in the current transaction, locking if selectForUpdate is set.
      _conn_ = factory.getConnection(null);
      //bind PBinding to a PName
      sw.bind((PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)sw).getPrimaryKey());
      // read the data from the datasource
      sw.read(_conn_, this, jonasGetCurrentTransaction(), selectForUpdate);

      // setting loaded flag for all multi-valued relationship fields to false
      purchasedloaded = false;
      // Relation sets are not read here. Clearing the flags makes each one reload on its next
      // access.
      friendsloaded = false;
      ordersloaded = false;
      jonasCMRFriend_Userloaded = false;

      // reset dirty flag in bean context because the bean is now loaded
      ejbContext.setDirty(false);
      
    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Jorm could not load bean instance");
      // Only the innermost cause is passed on. The log line above records no exception.
      throw new javax.ejb.EJBException(getInnerException(e));
    } finally {   
      try { 
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to release connection",e);
      }
    }
    // This runs only after the fields are read and the connection released. A failed read never
    // reaches it.
    super.ejbLoad();
  } // end of ejbLoad method

  public void ejbStore() {
    // super.ejbStore runs first, so any field changes it makes are included in the write below.
    super.ejbStore();
    // Nothing is written unless a field is dirty or a relation set changed. A bean that was only
    // read causes no database access.
    if (ejbContext.isDirty() || purchased.gcIsModified() 
  || friends.gcIsModified() 
  || orders.gcIsModified() 
  || jonasCMRFriend_User.gcIsModified() 
  ) {
       
      Object _conn_ = null;
        
      try {  
        org.objectweb.jorm.naming.api.PName pName = null;    
        if (ejbContext.isDirty()) {
          // The connection is taken only when needed. Each relation branch below takes one only if
          // it is still missing, and finally releases whatever was taken.
          _conn_ = factory.getConnection(null);
          PBinding sw = (PBinding)ejbContext.getEntitySwitch();
          pName = (PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)sw).getPrimaryKey();
          sw.bind(pName);
          sw.write(_conn_,this);

          // Dirty is cleared right after the field write. A later failure in a relation write
          // leaves it false.
          ejbContext.setDirty(false);
        }
              
        // store all relation fields which have been flagged as modified
        if (purchased.gcIsModified()) {
          // if purchased is modified, but never assigned, then compute a PName
          if (paGetPurchased() == null) {
            if (pName == null) {
              // The bean's PName is fetched once and reused by every relation branch that needs a
              // new set name.
              pName = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
            }
            try {
            paSetPurchased(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("purchased")).export(_conn_,purchased.gcGetPBinding(),pName));
            } catch (org.objectweb.jorm.api.PExceptionIO e) {
              throw e;
            } catch (org.objectweb.jorm.api.PException e) {
              throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'purchased' field");
            }
          }
          if (_conn_ == null) {
            _conn_ = factory.getConnection(null);
          }
          // The set is written under its PName, which is derived just above if it was missing.
          purchased.write(paGetPurchased(), _conn_);          
        }
              
        // store all relation fields which have been flagged as modified
        if (friends.gcIsModified()) {
          // if friends is modified, but never assigned, then compute a PName
          if (paGetFriends() == null) {
            if (pName == null) {
              pName = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
            }
            try {
            paSetFriends(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("friends")).export(_conn_,friends.gcGetPBinding(),pName));
            } catch (org.objectweb.jorm.api.PExceptionIO e) {
              throw e;
            } catch (org.objectweb.jorm.api.PException e) {
              throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'friends' field");
            }
          }
          if (_conn_ == null) {
            _conn_ = factory.getConnection(null);
          }
          friends.write(paGetFriends(), _conn_);          
        }
              
        // store all relation fields which have been flagged as modified
        if (orders.gcIsModified()) {
          // if orders is modified, but never assigned, then compute a PName
          if (paGetOrders() == null) {
            if (pName == null) {
              pName = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
            }
            try {
            paSetOrders(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("orders")).export(_conn_,orders.gcGetPBinding(),pName));
            } catch (org.objectweb.jorm.api.PExceptionIO e) {
              throw e;
            } catch (org.objectweb.jorm.api.PException e) {
              throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'orders' field");
            }
          }
          if (_conn_ == null) {
            _conn_ = factory.getConnection(null);
          }
          orders.write(paGetOrders(), _conn_);          
        }
              
        // store all relation fields which have been flagged as modified
        if (jonasCMRFriend_User.gcIsModified()) {
          // if jonasCMRFriend_User is modified, but never assigned, then compute a PName
          if (paGetJonasCMRFriend_User() == null) {
            if (pName == null) {
              pName = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
            }
            try {
            paSetJonasCMRFriend_User(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMRFriend_User")).export(_conn_,jonasCMRFriend_User.gcGetPBinding(),pName));
            } catch (org.objectweb.jorm.api.PExceptionIO e) {
              throw e;
            } catch (org.objectweb.jorm.api.PException e) {
              throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMRFriend_User' field");
            }
          }
          if (_conn_ == null) {
            _conn_ = factory.getConnection(null);
          }
          jonasCMRFriend_User.write(paGetJonasCMRFriend_User(), _conn_);          
        }
              
       
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to store",getInnerException(e));
        // The original exception is wrapped, not the inner one logged above.
        throw new javax.ejb.EJBException(e);
      } finally {
        try { 
          if (_conn_ != null) {factory.releaseConnection(_conn_);}
        } catch (Exception e) {
          org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
            "Impossible to release connection",e);
        }
      }
    }
  }

  /** 
   * Guards ejbRemove against reentrant calls; ejbRemove removes the bean
   * data and its relations from the database.
   */
  private boolean ejbRemoveCalled = false;

  public void ejbRemove() throws javax.ejb.RemoveException {
    if (ejbRemoveCalled) {
      return;
    }
    // The flag is cleared in finally, so only calls nested inside the block below return early. A
    // later, separate ejbRemove runs in full.
    ejbRemoveCalled = true;
    try {
      
      // super.ejbRemove runs while the relations still hold their values.
      super.ejbRemove();
      // association are removed from the bean ; indeed, every associated 
      // entity objects linked to this bean will be updated at commit time
      clearAddress();
      // Each set is loaded before clearing, so the stored members are the ones removed and not an
      // unread empty set.
      loadGCPurchased();
      purchased.clear();
      loadGCFriends();
      friends.clear();
      loadGCOrders();
      // orders and jonasCMRFriend_User use gcClear(true), while purchased and friends use clear().
      // Each relation keeps its own form.
      orders.gcClear(true);
      loadGCJonasCMRFriend_User();
      jonasCMRFriend_User.gcClear(true);
    } finally {
      ejbRemoveCalled = false;
    }
    
    PBinding sw = (PBinding)ejbContext.getEntitySwitch();
    Object _conn_ = null;
    try {
      _conn_ = factory.getConnection(null);
      PName pName = (PName)((org.objectweb.jonas_ejb.container.JEntitySwitch) sw).getPrimaryKey();


      sw.bind((PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)sw).getPrimaryKey());
      // unexport removes the bean's name. The write below then stores its attribute values.
      sw.unexport(_conn_);

      // First, object only data are removed in the database. But cutting
      // references must be kept as work table rows for mutlivalued fields
          
      // when object is removed, its attributes value are set to null
      sw.write(_conn_, this);
              
      // remove the primary key field in the work table for the purchased field
      if (paGetPurchased() == null) {
        // A set with no PName yet gets one from the bean's key, so its rows can still be addressed
        // for removal.
        paSetPurchased(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("purchased")).export(_conn_,purchased.gcGetPBinding(),pName));
      }          
      org.objectweb.jorm.api.PBinding pB = purchased.gcGetPBinding();
      pB.bind(paGetPurchased());
      // The set's name is unexported before its now empty contents are written.
      pB.unexport(_conn_);          
      purchased.write(paGetPurchased(), _conn_);
              
      // remove the primary key field in the work table for the friends field
      if (paGetFriends() == null) {
        paSetFriends(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("friends")).export(_conn_,friends.gcGetPBinding(),pName));
      }          
      org.objectweb.jorm.api.PBinding pB1 = friends.gcGetPBinding();
      pB1.bind(paGetFriends());
      pB1.unexport(_conn_);          
      friends.write(paGetFriends(), _conn_);
              
      // remove the primary key field in the work table for the orders field
      if (paGetOrders() == null) {
        paSetOrders(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("orders")).export(_conn_,orders.gcGetPBinding(),pName));
      }          
      org.objectweb.jorm.api.PBinding pB2 = orders.gcGetPBinding();
      pB2.bind(paGetOrders());
      pB2.unexport(_conn_);          
      orders.write(paGetOrders(), _conn_);
              
      // remove the primary key field in the work table for the jonasCMRFriend_User field
      if (paGetJonasCMRFriend_User() == null) {
        paSetJonasCMRFriend_User(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMRFriend_User")).export(_conn_,jonasCMRFriend_User.gcGetPBinding(),pName));
      }          
      org.objectweb.jorm.api.PBinding pB3 = jonasCMRFriend_User.gcGetPBinding();
      pB3.bind(paGetJonasCMRFriend_User());
      pB3.unexport(_conn_);          
      jonasCMRFriend_User.write(paGetJonasCMRFriend_User(), _conn_);

      // Dirty is cleared so that no later ejbStore writes the removed bean again.
      ejbContext.setDirty(false);

    } catch (Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Impossible to remove",getInnerException(e));
      // Only the message is kept. The cause is logged above but not attached.
      throw new javax.ejb.RemoveException(e.getMessage());
    } finally {
      try { 
        if (_conn_ != null) {factory.releaseConnection(_conn_);}
      } catch (Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to release connection"
          ,e);
      }
    }
  } // end of ejbRemove method

  private Object getPObject(org.objectweb.jorm.naming.api.PName name, boolean isLocal
    ) throws org.objectweb.jorm.api.PException {

    // Both a Java null and a PName whose isNull() holds yield null.
    if (name == null || name.isNull()) {
      return null;
    }
    // The home comes from the binder that produced the name, so a name resolves through its own
    // bean's home.
    org.objectweb.jonas_ejb.container.JEntityFactory ejbFactory = ((org.objectweb.jonas_ejb.container.JEntityFactory)((org.objectweb.jorm.naming.api.PBinder)name.getPNameManager()).getBinderClassMapping());
    if (isLocal) {
      // isLocal chooses the local home over the remote one.
      return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)ejbFactory.getLocalHome()).getPObject(name);
    } else {
      return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)ejbFactory.getHome()).getPObject(name);
    }
  }

  public Object getMemoryInstance() {
    // The bean instance serves as its own memory instance.
    return this;
  }

  // utility method
  private static Exception getInnerException(Exception ex) {
    Exception e = ex;
    boolean found = false;
    // This follows nested causes through the three wrapper types until one has none. For example,
    // an EJBException caused by a PException that nests an SQLException returns the SQLException.
    // A non-null input never yields null.
    while (!found) {
      if ((e instanceof org.objectweb.jorm.api.PException) && (((org.objectweb.jorm.api.PException)e).getNestedException() != null)) {
        e = ((org.objectweb.jorm.api.PException)e).getNestedException();
      } else if ((e instanceof org.objectweb.medor.api.MedorException) && (((org.objectweb.medor.api.MedorException)e).getNestedException() != null)) {
        e = ((org.objectweb.medor.api.MedorException)e).getNestedException();
      } else if ((e instanceof javax.ejb.EJBException) && (((javax.ejb.EJBException)e).getCausedByException() != null)) {
        e = ((javax.ejb.EJBException)e).getCausedByException();
      } else {
        found = true;
      }
    }
    return e;
  }

  private Object jonasGetCurrentTransaction() {
    try {
      return factory.getTransactionManager().getTransaction();
    } catch (javax.transaction.SystemException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
        "Cannot get the current transaction to do the read:", e);
        // The failure is only logged, and callers pass the null on to their read.
        return null;
    }
  }

  
}
