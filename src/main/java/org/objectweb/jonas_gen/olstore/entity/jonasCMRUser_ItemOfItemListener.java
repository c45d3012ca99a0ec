/*
 * Mirrors changes to an item bean's collection of users onto each user. Adding a user adds this
 * item's local object to that user's purchased items, and removing a user takes it out again. The
 * bean reference is set only in the constructor, so the listener always acts for the same item.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class jonasCMRUser_ItemOfItemListener implements GenClassListener {

    private JOnASItem1623966413Bean bean;

    protected jonasCMRUser_ItemOfItemListener(JOnASItem1623966413Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement p_element)
            throws IllegalArgumentException {
        try {
            // The cast is the whole check, and a failure becomes IllegalArgumentException carrying
            // the cast's message.
            JOnASUserCoherenceHelper val = (JOnASUserCoherenceHelper) p_element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement p_element) {
        ((JOnASUserCoherenceHelper) p_element.value).jonasAddPurchased((JOnASItemCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

    public void gcRemove(GenClassElement p_element, boolean p_isIterator) {
        ((JOnASUserCoherenceHelper) p_element.value).jonasRemovePurchased((JOnASItemCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

}
