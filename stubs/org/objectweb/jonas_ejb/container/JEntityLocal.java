// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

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

    public PName getPName() {
        return (PName) bs.getPrimaryKey();
    }

    public EJBLocalHome getEJBLocalHome() {
        return bf.getLocalHome();
    }

    public Object getPrimaryKey() {
        try {
            return ((Coder) bf.getLocalHome()).encode(getPName());
        } catch (PException e) {
            throw new EJBException(e);
        }
    }

    public boolean isIdentical(EJBLocalObject o) {
        return o == this;
    }
}
