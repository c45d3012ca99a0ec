// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.lib;

public class JavaType {
    /** The value of a field as an object (wrappers stay as they are). */
    public static Object toObject(Object value) {
        return value;
    }
}
