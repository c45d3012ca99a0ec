// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.rpc.handler.MessageContext;

/** The context of one session instance. */
public class JSessionContext extends JContext implements SessionContext {
    private final JSessionSwitch sw;

    public JSessionContext(JSessionSwitch sw, SessionBean instance) {
        super(instance);
        this.sw = sw;
    }

    /** Removes the session object: ejbRemove, then its switch refuses further calls. */
    public void setRemoved() throws RemoteException {
        ((SessionBean) instance).ejbRemove();
        sw.removed();
    }

    public EJBLocalHome getEJBLocalHome() {
        return sw.bf.getLocalHome();
    }

    public EJBLocalObject getEJBLocalObject() {
        return sw.getLocal();
    }

    public EJBObject getEJBObject() {
        throw new IllegalStateException("No remote view in this container");
    }

    public MessageContext getMessageContext() {
        throw new IllegalStateException("No JAX-RPC message in this container");
    }

    public <T> T getBusinessObject(Class<T> type) {
        throw new IllegalStateException("No EJB 3 business interfaces in this container");
    }

    public Class getInvokedBusinessInterface() {
        throw new IllegalStateException("No EJB 3 business interfaces in this container");
    }

    public boolean wasCancelCalled() {
        throw new IllegalStateException("No asynchronous calls in this container");
    }
}
