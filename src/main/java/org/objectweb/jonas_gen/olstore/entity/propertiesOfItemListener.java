/*
 * Keeps each property's single item reference in step with an item bean's collection of
 * properties. Adding a property first removes it from the item that currently holds it, then links
 * it to this item's local object. Removing a property clears that link to null.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class propertiesOfItemListener implements GenClassListener {

    private JOnASItem1623966413Bean bean;

    protected propertiesOfItemListener(JOnASItem1623966413Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement p_element)
            throws IllegalArgumentException {
        try {
            JOnASPropertyCoherenceHelper val = (JOnASPropertyCoherenceHelper) p_element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement p_element) {
        // Reading the old owner has to come before the set below, because once the new item is set
        // the previous item can no longer be found.
        JOnASItemCoherenceHelper htr = ((JOnASPropertyCoherenceHelper) p_element.value).jonasGetJonasCMRItem_Property();
        if (htr != null) {
            // Detach the element from its previous owner first
            htr.jonasRemoveProperties(((JOnASPropertyCoherenceHelper) p_element.value));
        }
        ((JOnASPropertyCoherenceHelper) p_element.value).jonasSetJonasCMRItem_Property((JOnASItemCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * No detach step is needed here, because the property's link is cleared to null whichever item
     * held it.
     */
    public void gcRemove(GenClassElement p_element, boolean p_isIterator) {
        ((JOnASPropertyCoherenceHelper) p_element.value).jonasSetJonasCMRItem_Property((JOnASItemCoherenceHelper) null);
    }

}
