// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EntityBean;
import javax.ejb.NoSuchObjectLocalException;
import javax.transaction.Transaction;

import org.objectweb.jorm.api.PBinding;

/**
 * The identity of one entity: its primary key (a PName), its local object and
 * the context of its instance. The instance is loaded when a call first uses
 * it, and stored when the outermost call returns.
 */
public abstract class JEntitySwitch {
    private Object pk;
    private JEntityLocal local;
    private JEntityContext ctx;
    private boolean loaded;
    private boolean isRemoved;

    protected JEntityFactory factory() {
        return (JEntityFactory) ((PBinding) this).getPClassMapping();
    }

    public Object getPrimaryKey() {
        return pk;
    }

    void setPrimaryKey(Object pk) {
        this.pk = pk;
    }

    public synchronized JEntityLocal getLocal() {
        if (local == null) {
            local = factory().getLocalHome().createLocalObject();
            local.bs = this;
        }
        return local;
    }

    /** The context of the instance, loaded from the store if this call has not done it. */
    public synchronized JEntityContext getICtx(Transaction tx, boolean checkr) throws java.rmi.RemoteException {
        if (isRemoved) {
            throw new NoSuchObjectLocalException("The entity " + pk + " was removed");
        }
        if (ctx == null) {
            ctx = factory().getJContext(this);
        }
        RequestCtx.use(this);
        if (!loaded) {
            ((EntityBean) ctx.getInstance()).ejbLoad();
            loaded = true;
        }
        return ctx;
    }

    /** The context of the instance; jctx becomes it if the entity has none yet. */
    public synchronized JEntityContext getICtx(Transaction tx, JEntityContext jctx) throws java.rmi.RemoteException {
        tryBindICtx(tx, jctx, false);
        return getICtx(tx, true);
    }

    /** Binds the context of a newly created instance. */
    public synchronized void bindICtx(Transaction tx, JEntityContext jctx) {
        ctx = jctx;
        loaded = true;
        RequestCtx.use(this);
    }

    /** Binds the context used by a finder, if this entity has none: it is loaded on first use. */
    public synchronized boolean tryBindICtx(Transaction tx, JEntityContext jctx, boolean checkr) {
        if (ctx != null) {
            return false;
        }
        jctx.setEntitySwitch(this);
        ctx = jctx;
        loaded = false;
        return true;
    }

    /** Drops this identity after a failed create or find. */
    public synchronized void forceDiscardICtx(Transaction tx) {
        ctx = null;
        factory().discard(this);
    }

    synchronized void removed() {
        isRemoved = true;
        factory().discard(this);
    }

    /** ejbStore, for an instance loaded and not removed. */
    synchronized void store() {
        if (ctx != null && loaded && !isRemoved) {
            try {
                ((EntityBean) ctx.getInstance()).ejbStore();
            } catch (java.rmi.RemoteException e) {
                throw new javax.ejb.EJBException(e);
            }
        }
    }

    /** After the outermost call: the next call loads the instance again. */
    synchronized void passivate() {
        loaded = false;
    }
}
