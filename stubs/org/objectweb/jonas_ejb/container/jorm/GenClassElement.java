// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

/** One element of a relationship collection: a local object. */
public class GenClassElement {
    public Object value;

    public GenClassElement(Object value) {
        this.value = value;
    }
}
