/*
 * Maintains the single user reference on each friend held in a user bean's jonasCMRFriend_User
 * collection, so the collection and each friend's user pointer agree; adds repoint the friend to
 * this user and removes clear it.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class jonasCMRFriend_UserOfUserListener implements GenClassListener {

    private JOnASUser266179533Bean bean = null;

    protected jonasCMRFriend_UserOfUserListener(JOnASUser266179533Bean bean) {
        this.bean = bean;
    }

    /**
     * Rejects any element whose value is not a friend helper, turning the cast failure into
     * IllegalArgumentException.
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
        // Before the friend is pointed at this bean's local object, its current user, if any,
        // drops it from that user's collection so it is not left in both; e.g. friend F of U1
        // added to U2: U1 loses F, then F's user becomes U2.
        org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper tmp = ((org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)added.value).jonasGetUser();
        if (tmp != null) tmp.jonasRemoveJonasCMRFriend_User(((org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)added.value));
        ((org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)added.value).jonasSetUser(((org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper)bean.ejbContext.get2EJBLocalObject()));
    }

    /**
     * Setting the user to null detaches the friend; del is not consulted.
     */
    public void gcRemove(GenClassElement removed, boolean del) {
        ((org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper)removed.value).jonasSetUser(null);
    }

}
