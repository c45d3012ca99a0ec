// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import org.objectweb.util.monolog.api.Logger;

public class TraceEjb {
    public static final Logger logger = new Logger("org.objectweb.jonas_ejb");
    public static final Logger interp = new Logger("org.objectweb.jonas_ejb.interp");
}
