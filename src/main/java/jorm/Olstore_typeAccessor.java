/*
 * Lets the JORM mapping read and write a type's name and its two relationships. The relationships
 * are exchanged as PName values, each with a context argument.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_typeAccessor extends PAccessor {
  void paSetName(String name) throws PException;
  String paGetName() throws PException;
  void paSetJonasCMRItem_Type(PName pname, Object context) throws PException;
  PName paGetJonasCMRItem_Type(Object context) throws PException;
  void paSetProperties(PName pname, Object context) throws PException;
  PName paGetProperties(Object context) throws PException;
}
