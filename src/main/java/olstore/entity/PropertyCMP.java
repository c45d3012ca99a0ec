package olstore.entity;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Property entity bean (CMP 2.x). The container generates the primary key.
 */
public abstract class PropertyCMP implements EntityBean {

    protected EntityContext entityContext;

    // CMP fields

    public abstract String getName();
    public abstract void setName(String name);

    public abstract String getValue();
    public abstract void setValue(String value);

    // Creation

    /**
     * @param strBind the value of the property
     * @param businessName the name of the property
     */
    public Object ejbCreate(String strBind, String businessName) throws CreateException {
        setValue(strBind);
        setName(businessName);
        return null;
    }

    public void ejbPostCreate(String strBind, String businessName) throws CreateException {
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
