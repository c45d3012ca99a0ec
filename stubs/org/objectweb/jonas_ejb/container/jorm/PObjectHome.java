// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/** A home that gives the local object of a PName. */
public interface PObjectHome {
    PObject getPObject(PName pn);
}
