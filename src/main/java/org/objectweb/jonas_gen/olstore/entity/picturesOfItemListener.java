/*
 * Keeps each picture's single item reference in step with an item bean's collection of pictures.
 * Adding a picture detaches it from the item it currently points to, if there is one, and then
 * points it at this item's local object. Removing a picture sets that reference to null.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class picturesOfItemListener implements GenClassListener {

    private JOnASItem1623966413Bean bean;

    protected picturesOfItemListener(JOnASItem1623966413Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement p_element)
            throws IllegalArgumentException {
        try {
            // Casting a null value succeeds, so an element with no value is accepted here.
            JOnASPictureCoherenceHelper val = (JOnASPictureCoherenceHelper) p_element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement p_element) {
        // A null result means the picture has no item yet, so only the new link is set.
        JOnASItemCoherenceHelper htr = ((JOnASPictureCoherenceHelper) p_element.value).jonasGetJonasCMRItem_Picture();
        if (htr != null) {
            // Detach the element from its previous owner first
            htr.jonasRemovePictures(((JOnASPictureCoherenceHelper) p_element.value));
        }
        ((JOnASPictureCoherenceHelper) p_element.value).jonasSetJonasCMRItem_Picture((JOnASItemCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

    public void gcRemove(GenClassElement p_element, boolean p_isIterator) {
        ((JOnASPictureCoherenceHelper) p_element.value).jonasSetJonasCMRItem_Picture((JOnASItemCoherenceHelper) null);
    }

}
