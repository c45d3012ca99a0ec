/*
 * Lets the JORM mapping read and write the persistent state of an address through a getter and
 * setter for each of its six strings and for the Integer key field. The link to a user is
 * exchanged as a PName rather than as an object.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_addressAccessor extends PAccessor {
  void paSetJONASAUTOPKFIELD(Integer JPK_) throws PException;
  Integer paGetJONASAUTOPKFIELD() throws PException;
  void paSetCity(String city) throws PException;
  String paGetCity() throws PException;
  void paSetCountry(String country) throws PException;
  String paGetCountry() throws PException;
  void paSetPostalCode(String postalCode) throws PException;
  String paGetPostalCode() throws PException;
  void paSetProvince(String province) throws PException;
  String paGetProvince() throws PException;
  void paSetStreet1(String street1) throws PException;
  String paGetStreet1() throws PException;
  void paSetStreet2(String street2) throws PException;
  String paGetStreet2() throws PException;
  /**
   * The manager argument is passed through to the implementation along with each name.
   */
  PName paGetJonasCMRUser_Address(Object manager) throws PException;
  void paSetJonasCMRUser_Address(PName pname, Object manager) throws PException;
}
