/*
 * Lets the JORM mapping read and write a friend entry: its Integer id, plus two user links that
 * are exchanged as PName values, each with a manager argument.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface Olstore_friendAccessor extends PAccessor {
  void paSetId(Integer id) throws PException;
  Integer paGetId() throws PException;
  void paSetJonasCMRUser_Friend(PName jonasCMRUser_FriendPName, Object manager) throws PException;
  PName paGetJonasCMRUser_Friend(Object manager) throws PException;
  PName paGetUser(Object manager) throws PException;
  void paSetUser(PName pname, Object manager) throws PException;
}
