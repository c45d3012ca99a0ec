// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

/** Keeps the other side of a relationship in step when a collection changes. */
public interface GenClassListener {
    void isLegalElement(GenClassElement element) throws IllegalArgumentException;
    void gcAdd(GenClassElement element);
    void gcRemove(GenClassElement element, boolean isIterator);
}
