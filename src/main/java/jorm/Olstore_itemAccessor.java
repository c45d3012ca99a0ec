/*
 * Lets the JORM mapping read and write the persistent state of an item: its id, name, price, two
 * descriptions and two flags. It also covers five relationships, which are exchanged as PName
 * values. Each relationship call takes a manager argument that is passed through to the
 * implementation.
 */
package jorm;

import java.math.BigDecimal;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_itemAccessor extends PAccessor {
  void paSetItemId(Integer itemId) throws PException;
  Integer paGetItemId() throws PException;
  void paSetLongDesc(String longDesc) throws PException;
  String paGetLongDesc() throws PException;
  /**
   * The flags are Boolean objects, not primitives, so a stored flag can come back as null as well
   * as true or false.
   */
  void paSetMainPage(Boolean mainPage) throws PException;
  Boolean paGetMainPage() throws PException;
  void paSetName(String name) throws PException;
  String paGetName() throws PException;
  void paSetPrice(BigDecimal price) throws PException;
  BigDecimal paGetPrice() throws PException;
  void paSetShortDesc(String shortDesc) throws PException;
  String paGetShortDesc() throws PException;
  void paSetSpecialOffer(Boolean specialOffer) throws PException;
  Boolean paGetSpecialOffer() throws PException;
  void paSetJonasCMROrder_Item(PName jonasCMROrder_ItemPName, Object manager) throws PException;
  PName paGetJonasCMROrder_Item(Object manager) throws PException;
  void paSetJonasCMRUser_Item(PName jonasCMRUser_ItemPName, Object manager) throws PException;
  PName paGetJonasCMRUser_Item(Object manager) throws PException;
  /**
   * Pictures and properties are collections on the item, but here each is exchanged as a single
   * PName rather than as a list of elements.
   */
  void paSetPictures(PName picturesPName, Object manager) throws PException;
  PName paGetPictures(Object manager) throws PException;
  void paSetProperties(PName propertiesPName, Object manager) throws PException;
  PName paGetProperties(Object manager) throws PException;
  PName paGetTypeId(Object manager) throws PException;
  void paSetTypeId(PName pname, Object manager) throws PException;
}
