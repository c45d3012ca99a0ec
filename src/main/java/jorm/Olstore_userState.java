/*
 * Keeps a user record's persistent values in private fields for the persistence layer. Scalar
 * fields use plain getters and setters. The address reference is stored as an Integer key and
 * converted to and from a PName through the FieldCoder decode and encode methods, which this
 * abstract class does not define. The friends, friend-of, orders and purchased references are kept
 * as PName objects exactly as given, with no conversion and with the context ignored.
 */
package jorm;

import olstore.entity.UserCMP;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;

public abstract class Olstore_userState extends UserCMP implements Olstore_userAccessor, FieldCoder {
  private String emailAdd;
  private String fname;
  private String lname;
  /**
   * Backing key for both paGet/paSetAddress_JONASAUTOPKFIELD and the address PName accessors, so a
   * write through either pair is seen by the other.
   */
  private Integer olstore_address_JPK_;
  private String passwd;
  private String phoneNum;
  private String role;
  private String username;
  public void paSetEmailAdd(String emailAdd) {
    this.emailAdd = emailAdd;
  }
  public String paGetEmailAdd() {
    return emailAdd;
  }
  public void paSetFname(String fname) {
    this.fname = fname;
  }
  public String paGetFname() {
    return fname;
  }
  public void paSetLname(String lname) {
    this.lname = lname;
  }
  public String paGetLname() {
    return lname;
  }
  public void paSetAddress_JONASAUTOPKFIELD(Integer olstore_address_JPK_) {
    this.olstore_address_JPK_ = olstore_address_JPK_;
  }
  public Integer paGetAddress_JONASAUTOPKFIELD() {
    return olstore_address_JPK_;
  }
  public void paSetPasswd(String passwd) {
    this.passwd = passwd;
  }
  public String paGetPasswd() {
    return passwd;
  }
  public void paSetPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
  }
  public String paGetPhoneNum() {
    return phoneNum;
  }
  public void paSetRole(String role) {
    this.role = role;
  }
  public String paGetRole() {
    return role;
  }
  public void paSetUsername(String username) {
    this.username = username;
  }
  public String paGetUsername() {
    return username;
  }
  public PName paGetAddress(Object context) throws PException {
    MapPNameGetter pnGetter = new MapPNameGetter();
    // The key goes in under a null field name, which matches the null field name read back by
    // pngetOintField in paSetAddress.
    pnGetter.set(null, this.olstore_address_JPK_);
    return decode("address", pnGetter, context);
  }
  public void paSetAddress(PName pname, Object context) throws PException {
    // Only the extracted Integer is kept. The PName passed in is not stored.
    this.olstore_address_JPK_ = encode("address", pname).pngetOintField(null, context);
  }
  /**
   * This and the next three PName fields start as null and keep only the last value set.
   */
  private PName friendsPName;  
  public void paSetFriends(PName pname, Object context) throws PException {
    this.friendsPName = pname;
  }
  public PName paGetFriends(Object context) throws PException {
    return friendsPName;
  }
  private PName jonasCMRFriend_UserPName;  
  public void paSetJonasCMRFriend_User(PName pname, Object context) throws PException {
    this.jonasCMRFriend_UserPName = pname;
  }
  public PName paGetJonasCMRFriend_User(Object context) throws PException {
    return jonasCMRFriend_UserPName;
  }
  private PName ordersPName;  
  public void paSetOrders(PName pname, Object context) throws PException {
    this.ordersPName = pname;
  }
  public PName paGetOrders(Object context) throws PException {
    return ordersPName;
  }
  private PName purchasedPName;  
  public void paSetPurchased(PName pname, Object context) throws PException {
    this.purchasedPName = pname;
  }
  public PName paGetPurchased(Object context) throws PException {
    return purchasedPName;
  }
}
