/*
 * Declares how to get and set one linked user, and how to read, replace, add to and remove from a
 * collection of users.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.util.Collection;

// Helper interface for Friend bean.
public interface JOnASFriendCoherenceHelper {

    JOnASUserCoherenceHelper jonasGetUser();
    void jonasSetUser(JOnASUserCoherenceHelper ejbObject);
    Collection jonasGetJonasCMRUser_Friend();
    /**
     * The raw Collection type leaves element types unchecked, unlike the typed add and remove
     * methods.
     */
    void jonasSetJonasCMRUser_Friend(Collection ejbObjects);
    void jonasAddJonasCMRUser_Friend(JOnASUserCoherenceHelper ejbObject);
    void jonasRemoveJonasCMRUser_Friend(JOnASUserCoherenceHelper ejbObject);
}
