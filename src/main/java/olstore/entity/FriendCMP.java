package olstore.entity;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Friend entity bean (CMP 2.x): a reference to a user, held in the
 * friends collection of another user. The container generates the id.
 */
public abstract class FriendCMP implements EntityBean {

    protected EntityContext entityContext;

    // CMP fields

    public abstract Integer getId();
    public abstract void setId(Integer id);

    // CMR fields

    public abstract UserLocal getUser();
    public abstract void setUser(UserLocal user);

    // Creation

    public Integer ejbCreate(UserLocal user) throws CreateException {
        // the user is a relationship: it is set in ejbPostCreate
        return null;
    }

    public void ejbPostCreate(UserLocal user) throws CreateException {
        setUser(user);
    }

    // EntityBean

    public void setEntityContext(EntityContext ctx) {
        entityContext = ctx;
    }

    public void unsetEntityContext() {
        entityContext = null;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() throws RemoveException {
    }
}
