// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** The context of one entity instance: its identity (switch), dirty flag and state. */
public class JEntityContext extends JContext implements EntityContext {
    private final JEntityFactory factory;
    private JEntitySwitch sw;
    private boolean dirty;
    private int state;
    private boolean newInstance;

    public JEntityContext(JEntityFactory factory, EntityBean instance) {
        super(instance);
        this.factory = factory;
    }

    public JEntityFactory getEntityFactory() {
        return factory;
    }

    public JEntitySwitch getEntitySwitch() {
        return sw;
    }

    public void setEntitySwitch(JEntitySwitch sw) {
        this.sw = sw;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** 2: ready; 4: running a finder. */
    public void setState(int state) {
        this.state = state;
    }

    /** The instance was just created: it holds its data without a load. */
    public void setNewInstance() {
        newInstance = true;
    }

    /** Removes the entity: ejbRemove deletes it, then its identity is dropped. */
    public void setRemoved() throws RemoveException, java.rmi.RemoteException {
        ((EntityBean) instance).ejbRemove();
        sw.removed();
    }

    public EJBLocalHome getEJBLocalHome() {
        return factory.getLocalHome();
    }

    public EJBLocalObject getEJBLocalObject() {
        return sw.getLocal();
    }

    public EJBLocalObject get2EJBLocalObject() {
        return sw.getLocal();
    }

    public EJBObject getEJBObject() {
        throw new IllegalStateException("No remote view in this container");
    }

    public Object getPrimaryKey() {
        return sw.getPrimaryKey();
    }
}
