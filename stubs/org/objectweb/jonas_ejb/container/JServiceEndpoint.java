// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * The endpoint of a stateless bean offered as a web service: an RMI remote
 * object, served through its generated stub and skeleton once exported.
 */
public abstract class JServiceEndpoint extends UnicastRemoteObject {
    protected final JStatelessFactory bf;
    protected final JSessionSwitch bs;

    public JServiceEndpoint(JStatelessFactory bf) throws RemoteException {
        this.bf = bf;
        this.bs = bf.createEJB();
    }

    protected RequestCtx preInvoke(int txattr) {
        return RequestCtx.preInvoke();
    }

    protected void postInvoke(RequestCtx rctx) {
        RequestCtx.postInvoke(rctx);
    }

    /** The descriptors declare no roles: every call is allowed. */
    protected void checkSecurity(EJBInvocation inv) {
    }
}
