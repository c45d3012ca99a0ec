// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/** The local home of a session bean; the generated subclass creates its session objects. */
public abstract class JSessionLocalHome implements EJBLocalHome {
    protected final SessionDesc dd;
    protected final JSessionFactory bf;

    public JSessionLocalHome(SessionDesc dd, JSessionFactory bf) {
        this.dd = dd;
        this.bf = bf;
    }

    public abstract JSessionLocal createLocalObject();

    protected RequestCtx preInvoke(int txattr) {
        return RequestCtx.preInvoke();
    }

    protected void postInvoke(RequestCtx rctx) {
        RequestCtx.postInvoke(rctx);
    }

    /** The descriptors declare no roles: every call is allowed. */
    protected void checkSecurity(EJBInvocation inv) {
    }

    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("A session object has no primary key: remove it through its local object");
    }
}
