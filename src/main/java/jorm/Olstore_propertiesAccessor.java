/*
 * Declares the getter and setter pairs through which a properties record's fields are read and
 * written. Name and value pass as plain Strings. The two relationship fields pass as PName objects
 * along with a context argument. Every method may throw PException.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_propertiesAccessor extends PAccessor {
  void paSetJONASAUTOPKFIELD(Integer JPK_) throws PException;
  Integer paGetJONASAUTOPKFIELD() throws PException;
  void paSetName(String name) throws PException;
  String paGetName() throws PException;
  void paSetJonasCMRItem_Property(PName pname, Object context) throws PException;
  PName paGetJonasCMRItem_Property(Object context) throws PException;
  void paSetJonasCMRType_Property(PName pname, Object context) throws PException;
  PName paGetJonasCMRType_Property(Object context) throws PException;
  void paSetValue(String value) throws PException;
  String paGetValue() throws PException;
}
