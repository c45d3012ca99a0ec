/*
 * Defines an item type keyed by its name and holding a collection of properties, all persisted by
 * the container. ejbCreate sets only the name; properties are attached afterwards through the
 * setter. The lifecycle callbacks do no work.
 */
package olstore.entity;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Type entity bean (CMP 2.x). The name is the primary key.
 */
public abstract class TypeCMP implements EntityBean {

    /**
     * Kept from setEntityContext until unsetEntityContext clears it.
     */
    protected EntityContext entityContext;

    // CMP fields

    public abstract String getName();
    public abstract void setName(String name);

    // CMR fields

    public abstract Collection getProperties();
    /**
     * Relationship collection, empty for a newly created type.
     */
    public abstract void setProperties(Collection properties);

    // Creation

    public String ejbCreate(String name) throws CreateException {
        // The name is the primary key, so it must be set here before the container inserts the
        // entity.
        setName(name);
        // Returning null lets the container take the key from the stored name field.
        return null;
    }

    public void ejbPostCreate(String name) throws CreateException {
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
