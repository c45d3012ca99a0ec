/*
 * Keeps a user bean's friends collection consistent with the other side: whenever a friend enters
 * or leaves the collection, the user's local object, taken from the bean's ejbContext, is added to
 * or removed from that friend's own jonasCMRUser_Friend collection.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class friendsOfUserListener implements GenClassListener {

    private JOnASUser266179533Bean bean = null;

    protected friendsOfUserListener(JOnASUser266179533Bean bean) {
        this.bean = bean;
    }

    /**
     * Only checks that the value can be cast to the friend helper type and discards the result; a
     * ClassCastException is rethrown as IllegalArgumentException.
     */
    public void isLegalElement(GenClassElement gce) throws IllegalArgumentException {
        try {
            org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper helper = (org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)
                        gce.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement added) {
                ((org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)added.value).
             jonasAddJonasCMRUser_Friend(((org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper)bean.ejbContext.get2EJBLocalObject()));
    }

    /**
     * The del flag is not read; removal only updates the friend's back collection.
     */
    public void gcRemove(GenClassElement removed, boolean del) {
                ((org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)removed.value).
             jonasRemoveJonasCMRUser_Friend(((org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper)bean.ejbContext.get2EJBLocalObject()));
    }

}
