// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.SessionBean;

/** The context of a stateful instance. */
public class JStatefulContext extends JSessionContext {
    private int state;

    public JStatefulContext(JSessionSwitch sw, SessionBean instance) {
        super(sw, instance);
    }

    /** 2: created and ready. */
    public void setState(int state) {
        this.state = state;
    }
}
