/*
 * Lets the JORM mapping read and write a picture's key field, location, priority and text. Its
 * link to an item is exchanged as a PName with a context argument.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_pictureAccessor extends PAccessor {
  void paSetJONASAUTOPKFIELD(Integer JPK_) throws PException;
  Integer paGetJONASAUTOPKFIELD() throws PException;
  void paSetLocation(String location) throws PException;
  String paGetLocation() throws PException;
  /**
   * Priority is a primitive int, unlike the Integer fields, so it can never be null.
   */
  void paSetPriority(int priority) throws PException;
  int paGetPriority() throws PException;
  void paSetText(String text) throws PException;
  String paGetText() throws PException;
  PName paGetJonasCMRItem_Picture(Object context) throws PException;
  void paSetJonasCMRItem_Picture(PName pname, Object context) throws PException;
}
