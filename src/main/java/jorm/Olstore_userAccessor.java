/*
 * Lets the JORM mapping read and write a user's persistent strings: email, first and last name,
 * password, phone, role and username. It also covers five relationships to the address, friends,
 * orders and purchases. Those relationships are exchanged as PName values, each with a context
 * argument passed through to the implementation.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_userAccessor extends PAccessor {
  void paSetEmailAdd(String emailAdd) throws PException;
  String paGetEmailAdd() throws PException;
  void paSetFname(String fname) throws PException;
  String paGetFname() throws PException;
  void paSetLname(String lname) throws PException;
  String paGetLname() throws PException;
  void paSetPasswd(String passwd) throws PException;
  String paGetPasswd() throws PException;
  void paSetPhoneNum(String phoneNum) throws PException;
  String paGetPhoneNum() throws PException;
  void paSetRole(String role) throws PException;
  String paGetRole() throws PException;
  void paSetUsername(String username) throws PException;
  String paGetUsername() throws PException;
  /**
   * Each relationship, whether single-valued like the address or a collection like friends or
   * orders, is read and written as one PName.
   */
  PName paGetAddress(Object context) throws PException;
  void paSetAddress(PName pname, Object context) throws PException;
  void paSetFriends(PName pname, Object context) throws PException;
  PName paGetFriends(Object context) throws PException;
  void paSetJonasCMRFriend_User(PName pname, Object context) throws PException;
  PName paGetJonasCMRFriend_User(Object context) throws PException;
  void paSetOrders(PName pname, Object context) throws PException;
  PName paGetOrders(Object context) throws PException;
  void paSetPurchased(PName pname, Object context) throws PException;
  PName paGetPurchased(Object context) throws PException;
}
