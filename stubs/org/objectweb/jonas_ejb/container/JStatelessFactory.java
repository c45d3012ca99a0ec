// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** Stateless beans: each session object keeps one instance, created with ejbCreate() before its first call. */
public class JStatelessFactory extends JSessionFactory {
    public JStatelessFactory(SessionDesc dd) {
        super(dd);
    }

    public JSessionSwitch createEJB() {
        return new JSessionSwitch(this);
    }

    protected JSessionContext newContext(JSessionSwitch sw, SessionBean bean) {
        return new JSessionContext(sw, bean);
    }

    /** A ready instance: setSessionContext, then ejbCreate(). */
    JSessionContext createInstance(JSessionSwitch sw) throws RemoteException {
        JSessionContext ctx = getJContext(sw);
        try {
            ctx.getInstance().getClass().getMethod("ejbCreate").invoke(ctx.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("ejbCreate failed for " + dd.getEjbName(), e);
        }
        return ctx;
    }
}
