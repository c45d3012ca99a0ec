// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** The factory of a session bean: it makes its switches and its contexts. */
public abstract class JSessionFactory {
    protected final SessionDesc dd;
    private JSessionLocalHome localHome;

    protected JSessionFactory(SessionDesc dd) {
        this.dd = dd;
    }

    void setLocalHome(JSessionLocalHome home) {
        localHome = home;
    }

    public JSessionLocalHome getLocalHome() {
        return localHome;
    }

    /** A new session object. */
    public abstract JSessionSwitch createEJB() throws RemoteException;

    /** A context holding a new instance of the bean class, given its session context. */
    public JSessionContext getJContext(JSessionSwitch sw) throws RemoteException {
        SessionBean bean;
        try {
            bean = (SessionBean) Class.forName(dd.get("bean")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot create an instance of " + dd.get("bean"), e);
        }
        JSessionContext ctx = newContext(sw, bean);
        bean.setSessionContext(ctx);
        return ctx;
    }

    protected abstract JSessionContext newContext(JSessionSwitch sw, SessionBean bean);
}
