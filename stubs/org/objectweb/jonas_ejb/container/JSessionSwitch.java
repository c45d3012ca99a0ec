// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.NoSuchObjectLocalException;
import javax.transaction.Transaction;

/** One session object: its local object and the context of its instance. */
public class JSessionSwitch {
    protected final JSessionFactory bf;
    protected JSessionContext ctx;
    private JSessionLocal local;
    private boolean isRemoved;

    public JSessionSwitch(JSessionFactory bf) {
        this.bf = bf;
    }

    public synchronized JSessionLocal getLocal() {
        if (local == null) {
            local = bf.getLocalHome().createLocalObject();
            local.bs = this;
        }
        return local;
    }

    public synchronized JSessionContext getICtx(Transaction tx) throws RemoteException {
        if (isRemoved) {
            throw new NoSuchObjectLocalException("The session object was removed");
        }
        if (ctx == null) {
            ctx = ((JStatelessFactory) bf).createInstance(this);
        }
        return ctx;
    }

    synchronized void removed() {
        isRemoved = true;
        ctx = null;
    }
}
