// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** Stateful beans: one instance per create, kept by its session object until remove. */
public class JStatefulFactory extends JSessionFactory {
    public JStatefulFactory(SessionDesc dd) {
        super(dd);
    }

    public JSessionSwitch createEJB() {
        return new JStatefulSwitch(this);
    }

    protected JSessionContext newContext(JSessionSwitch sw, SessionBean bean) {
        return new JStatefulContext(sw, bean);
    }
}
