/*
 * Lets the JORM mapping read and write an order's persistent fields. These are its date, id, price
 * paid, quantity and status, plus its links to an item and a user, which are exchanged as PName
 * values with a manager argument.
 */
package jorm;

import java.math.BigDecimal;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_orderAccessor extends PAccessor {
  /**
   * The date received is held as a String, so no date parsing happens at this level.
   */
  void paSetDateReceived(String dateReceived) throws PException;
  String paGetDateReceived() throws PException;
  void paSetOrderId(Integer orderId) throws PException;
  Integer paGetOrderId() throws PException;
  void paSetPricePaid(BigDecimal pricePaid) throws PException;
  BigDecimal paGetPricePaid() throws PException;
  void paSetQuantity(Integer quantity) throws PException;
  Integer paGetQuantity() throws PException;
  void paSetStatus(String status) throws PException;
  String paGetStatus() throws PException;
  PName paGetItem(Object manager) throws PException;
  void paSetItem(PName pname, Object manager) throws PException;
  PName paGetUser(Object manager) throws PException;
  void paSetUser(PName pname, Object manager) throws PException;
}
