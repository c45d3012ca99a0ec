/*
 * Keeps each order's single user reference in step with a user bean's collection of orders. Adding
 * an order moves it: the order is first taken out of any user that already holds it, then pointed
 * at this user's local object. Removing an order clears its user to null instead of pointing it at
 * another user.
 */
package org.objectweb.jonas_gen.olstore.entity;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

class ordersOfUserListener implements GenClassListener {

    private JOnASUser266179533Bean bean;

    protected ordersOfUserListener(JOnASUser266179533Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement p_element)
            throws IllegalArgumentException {
        try {
            JOnASOrderCoherenceHelper val = (JOnASOrderCoherenceHelper) p_element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    public void gcAdd(GenClassElement p_element) {
        // If the order already belongs to this same user, htr is this user, so the order is still
        // removed from it before being set back to it.
        JOnASUserCoherenceHelper htr = ((JOnASOrderCoherenceHelper) p_element.value).jonasGetUser();
        if (htr != null) {
            // Detach the element from its previous owner first
            htr.jonasRemoveOrders(((JOnASOrderCoherenceHelper) p_element.value));
        }
        ((JOnASOrderCoherenceHelper) p_element.value).jonasSetUser((JOnASUserCoherenceHelper) this.bean.ejbContext.get2EJBLocalObject());
    }

    public void gcRemove(GenClassElement p_element, boolean p_isIterator) {
        ((JOnASOrderCoherenceHelper) p_element.value).jonasSetUser((JOnASUserCoherenceHelper) null);
    }

}
