/*
 * Mirrors changes to a friend bean's collection of users onto each of those users. An added user
 * gets this bean's local object added to its friends, and a removed user has it taken out. Only
 * isLegalElement turns a wrong element type into IllegalArgumentException, while gcAdd and
 * gcRemove cast the value directly.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class jonasCMRUser_FriendOfFriendListener implements GenClassListener {

    private JOnASFriend_1269206611Bean bean;

    protected jonasCMRUser_FriendOfFriendListener(JOnASFriend_1269206611Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement p_element)
            throws IllegalArgumentException {
        try {
            // A null value casts without error, so a null element passes this check.
            JOnASUserCoherenceHelper val = (JOnASUserCoherenceHelper) p_element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement p_element) {
        ((JOnASUserCoherenceHelper) p_element.value).jonasAddFriends((JOnASFriendCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

    public void gcRemove(GenClassElement p_element, boolean p_isIterator) {
        ((JOnASUserCoherenceHelper) p_element.value).jonasRemoveFriends((JOnASFriendCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

}
