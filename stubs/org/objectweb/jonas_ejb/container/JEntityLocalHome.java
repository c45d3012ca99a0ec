// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/** The local home of an entity bean; the generated subclass creates, finds and removes. */
public abstract class JEntityLocalHome implements EJBLocalHome {
    protected final EntityDesc dd;
    protected final JEntityFactory bf;

    public JEntityLocalHome(EntityDesc dd, JEntityFactory bf) {
        this.dd = dd;
        this.bf = bf;
    }

    public abstract JEntityLocal createLocalObject();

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
