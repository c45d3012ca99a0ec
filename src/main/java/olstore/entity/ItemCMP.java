/*
 * Defines an item entity whose seven fields and three relationships the container persists through
 * the abstract accessors. ejbCreate stores only the name and price. The descriptions, flags, type,
 * pictures and properties are left for callers to set through the setters after creation.
 */
package olstore.entity;

import java.math.BigDecimal;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Item entity bean (CMP 2.x). The container generates the itemId.
 */
public abstract class ItemCMP implements EntityBean {

    /**
     * Kept from setEntityContext until unsetEntityContext clears it.
     */
    protected EntityContext entityContext;

    // CMP fields

    public abstract Integer getItemId();
    public abstract void setItemId(Integer itemId);

    public abstract String getName();
    public abstract void setName(String name);

    public abstract BigDecimal getPrice();
    public abstract void setPrice(BigDecimal price);

    public abstract String getShortDesc();
    public abstract void setShortDesc(String shortDesc);

    public abstract String getLongDesc();
    public abstract void setLongDesc(String longDesc);

    /**
     * The Boolean flags are not set by ejbCreate, so a new item reads them as null until a setter
     * is called.
     */
    public abstract Boolean getSpecialOffer();
    public abstract void setSpecialOffer(Boolean specialOffer);

    public abstract Boolean getMainPage();
    public abstract void setMainPage(Boolean mainPage);

    // CMR fields

    public abstract TypeLocal getTypeId();
    /**
     * A relationship to a type, so it can only be assigned once the item exists, not inside
     * ejbCreate.
     */
    public abstract void setTypeId(TypeLocal typeId);

    /**
     * Collection-valued relationships; the container maintains their contents.
     */
    public abstract Collection getPictures();
    public abstract void setPictures(Collection pictures);

    public abstract Collection getProperties();
    public abstract void setProperties(Collection properties);

    // Creation

    public Integer ejbCreate(String name, BigDecimal price) throws CreateException {
        setName(name);
        setPrice(price);
        // Returning null lets the container assign the itemId.
        return null;
    }

    /**
     * No relationships are set at creation time, so post-create has nothing to do.
     */
    public void ejbPostCreate(String name, BigDecimal price) throws CreateException {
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
