/*
 * Mirrors changes to an item bean's jonasCMROrder_Item collection onto each order's single item
 * reference, so an order names the item whose collection holds it.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class jonasCMROrder_ItemOfItemListener implements GenClassListener {

    private JOnASItem1623966413Bean bean = null;

    protected jonasCMROrder_ItemOfItemListener(JOnASItem1623966413Bean bean) {
        this.bean = bean;
    }

    /**
     * Rejects any element whose value is not an order helper, rethrowing the ClassCastException as
     * IllegalArgumentException.
     */
    public void isLegalElement(GenClassElement gce) throws IllegalArgumentException {
        try {
            org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper helper = (org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper)
                        gce.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement added) {
        // An added order is first removed from the collection of the item it currently names, then
        // repointed at this item; e.g. order O of item A added to item B leaves A without O and O
        // naming B.
        org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper tmp = ((org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper)added.value).jonasGetItem();
        if (tmp != null) tmp.jonasRemoveJonasCMROrder_Item(((org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper)added.value));
        ((org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper)added.value).jonasSetItem(((org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)bean.ejbContext.get2EJBLocalObject()));
    }

    /**
     * Detaches the order by nulling its item; the del argument makes no difference.
     */
    public void gcRemove(GenClassElement removed, boolean del) {
        ((org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper)removed.value).jonasSetItem(null);
    }

}
