/*
 * Declares paired getters and setters for a user reference and an item reference.
 */
package org.objectweb.jonas_gen.olstore.entity;

public interface JOnASOrderCoherenceHelper {
    JOnASUserCoherenceHelper jonasGetUser();
    void jonasSetUser(JOnASUserCoherenceHelper p);
    JOnASItemCoherenceHelper jonasGetItem();
    void jonasSetItem(JOnASItemCoherenceHelper p);
}
