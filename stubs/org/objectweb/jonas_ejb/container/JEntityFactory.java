// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EntityBean;
import javax.transaction.Transaction;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * The factory of an entity bean: it keeps one switch per entity identity and
 * makes the contexts, each holding a new instance of the generated bean class.
 * Its switches are the bindings of its class mapping.
 */
public abstract class JEntityFactory {
    protected EntityDesc dd;
    private JEntityLocalHome localHome;
    private final Map<PName, JEntitySwitch> switches = new HashMap<>();
    private boolean dummyFinderException;

    public void setDeploymentDesc(EntityDesc dd) {
        this.dd = dd;
    }

    public void setLocalHome(JEntityLocalHome home) {
        localHome = home;
    }

    public JEntityLocalHome getLocalHome() {
        return localHome;
    }

    /** No remote home in this container. */
    public EJBHome getHome() {
        return null;
    }

    /** A new switch, not yet bound to an identity. */
    public JEntitySwitch getJEntitySwitch() {
        try {
            return (JEntitySwitch) ((PClassMapping) this).createPBinding();
        } catch (PException e) {
            throw new EJBException(e);
        }
    }

    /** A context holding a new instance of the bean class, for the switch (or none). */
    public JEntityContext getJContext(JEntitySwitch sw) throws RemoteException {
        EntityBean bean;
        try {
            bean = (EntityBean) Class.forName(dd.get("bean")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot create an instance of " + dd.get("bean"), e);
        }
        JEntityContext ctx = new JEntityContext(this, bean);
        ctx.setEntitySwitch(sw);
        bean.setEntityContext(ctx);
        return ctx;
    }

    public void releaseJContext(JEntityContext ctx) {
        ctx.setEntitySwitch(null);
    }

    /** The switch of an identity: the known one, or a new one. */
    public synchronized JEntitySwitch getEJB(Object pk) {
        JEntitySwitch sw = switches.get(pk);
        if (sw == null) {
            sw = getJEntitySwitch();
            sw.setPrimaryKey(pk);
            switches.put((PName) pk, sw);
        }
        return sw;
    }

    /** The known switch of an identity; else sw becomes its switch and null is answered. */
    public synchronized JEntitySwitch existEJB(PName pk, JEntitySwitch sw) {
        JEntitySwitch known = switches.get(pk);
        if (known == null) {
            sw.setPrimaryKey(pk);
            switches.put(pk, sw);
        }
        return known;
    }

    /** Binds the switch of a newly created context to its primary key. */
    public synchronized boolean rebindEJB(Transaction tx, JEntityContext ctx, PName pk) {
        JEntitySwitch sw = ctx.getEntitySwitch();
        sw.setPrimaryKey(pk);
        return switches.put(pk, sw) != sw;
    }

    synchronized void discard(JEntitySwitch sw) {
        switches.remove(sw.getPrimaryKey(), sw);
    }

    /** Before a finder runs: the changes of the current call reach the store. */
    public void syncForFind(Transaction tx) {
        RequestCtx.flush();
    }

    /** Whether a finder that finds nothing in remove(Object) is an error worth reporting as such. */
    public void dummyFinderException(boolean on) {
        dummyFinderException = on;
    }
}
