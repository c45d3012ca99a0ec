/*
 * Abstract CMP 2.x entity bean for a user. The container implements the abstract accessors: it
 * persists the seven string fields and manages the address, purchased, friends and orders
 * relationships. ejbCreate copies its seven arguments into those fields and returns null, so the
 * container takes the primary key from the stored username. ejbPostCreate sets no relationships,
 * so a new user starts with no address, purchases, friends or orders. The remaining callbacks only
 * keep or clear the entity context.
 */
package olstore.entity;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * User entity bean (CMP 2.x). The username is the primary key.
 */
public abstract class UserCMP implements EntityBean {

    /**
     * Set by setEntityContext and cleared by unsetEntityContext; nothing else in the bean reads
     * it.
     */
    protected EntityContext entityContext;

    // CMP fields

    public abstract String getLname();
    public abstract void setLname(String lname);

    public abstract String getFname();
    public abstract void setFname(String fname);

    public abstract String getPasswd();
    public abstract void setPasswd(String passwd);

    public abstract String getEmailAdd();
    public abstract void setEmailAdd(String emailAdd);

    public abstract String getUsername();
    public abstract void setUsername(String username);

    public abstract String getRole();
    public abstract void setRole(String role);

    public abstract String getPhoneNum();
    public abstract void setPhoneNum(String phoneNum);

    // CMR fields

    public abstract AddressLocal getAddress();
    public abstract void setAddress(AddressLocal address);

    public abstract Collection getPurchased();
    public abstract void setPurchased(Collection purchased);

    public abstract Collection getFriends();
    public abstract void setFriends(Collection friends);

    public abstract Collection getOrders();
    public abstract void setOrders(Collection orders);

    // Creation

    public String ejbCreate(String lname, String fname, String passwd, String emailAdd,
                            String username, String role, String phoneNum) throws CreateException {
        // The username is the primary key field, so it has to be set here, during ejbCreate; the
        // other setters could come in any order.
        setLname(lname);
        setFname(fname);
        setPasswd(passwd);
        setEmailAdd(emailAdd);
        setUsername(username);
        setRole(role);
        setPhoneNum(phoneNum);
        // A CMP bean's ejbCreate returns null, and the container builds the key from the fields
        // just set.
        return null;
    }

    /**
     * Relationships can first be set here, after ejbCreate; leaving it empty is why a created user
     * has no address or collections.
     */
    public void ejbPostCreate(String lname, String fname, String passwd, String emailAdd,
                              String username, String role, String phoneNum) throws CreateException {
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
