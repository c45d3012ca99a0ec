/*
 * Keeps each item's type reference in step with a type bean's jonasCMRItem_Type collection;
 * membership changes in that collection are mirrored onto the item through jonasSetTypeId.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class jonasCMRItem_TypeOfTypeListener implements GenClassListener {

    private JOnASType_1858868499Bean bean = null;

    protected jonasCMRItem_TypeOfTypeListener(JOnASType_1858868499Bean bean) {
        this.bean = bean;
    }

    /**
     * Rejects any element whose value is not an item helper, converting the cast failure to
     * IllegalArgumentException.
     */
    public void isLegalElement(GenClassElement gce) throws IllegalArgumentException {
        try {
            org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper helper = (org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)
                        gce.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement added) {
        // Moving an item: its previous type, if set, first removes it from that type's collection,
        // then the item's type is set to this bean's local object from ejbContext; a null previous
        // type skips the removal.
        org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper tmp = ((org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)added.value).jonasGetTypeId();
        if (tmp != null) tmp.jonasRemoveJonasCMRItem_Type(((org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)added.value));
        ((org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)added.value).jonasSetTypeId(((org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper)bean.ejbContext.get2EJBLocalObject()));
    }

    /**
     * Sets the item's type to null whether or not del is true.
     */
    public void gcRemove(GenClassElement removed, boolean del) {
        ((org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)removed.value).jonasSetTypeId(null);
    }

}
