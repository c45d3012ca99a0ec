// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

/** The local object of one entity; the generated subclass calls the bean through bs. */
public abstract class JEntityLocal implements EJBLocalObject {
    protected final JEntityFactory bf;
    protected JEntitySwitch bs;

    public JEntityLocal(JEntityFactory bf) {
        this.bf = bf;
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

    public EJBLocalHome getEJBLocalHome() {
        return bf.getLocalHome();
    }

    /** The PName of the entity. */
    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
    }

    /**
     * Reference test; EJB deems same-home, equal-key objects identical.
     */
    public boolean isIdentical(EJBLocalObject o) {
        return o == this;
    }
}
