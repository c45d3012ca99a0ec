// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/** Turns a primary key into its PName and back. */
public interface Coder {
    PName decode(Object pk) throws PException;
    Object encode(PName pn) throws PException;
}
