/*
 * Mirrors changes to a user bean's collection of purchased items onto each item. Adding an item
 * adds this user's local object to that item's users, and removing it takes the user off again. It
 * is the user-side counterpart of the item-side listener that updates the purchased lists, and
 * each listener touches only the opposite end.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class purchasedOfUserListener implements GenClassListener {

    private JOnASUser266179533Bean bean;

    protected purchasedOfUserListener(JOnASUser266179533Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement p_element)
            throws IllegalArgumentException {
        try {
            // A null value passes, because only a failed cast raises IllegalArgumentException.
            JOnASItemCoherenceHelper val = (JOnASItemCoherenceHelper) p_element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement p_element) {
        ((JOnASItemCoherenceHelper) p_element.value).jonasAddJonasCMRUser_Item((JOnASUserCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

    public void gcRemove(GenClassElement p_element, boolean p_isIterator) {
        ((JOnASItemCoherenceHelper) p_element.value).jonasRemoveJonasCMRUser_Item((JOnASUserCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

}
