/*
 * Defines an order entity that the container persists: quantity, date, status and price paid, plus
 * a user and an item relationship. Creation happens in two steps. ejbCreate stores the plain
 * fields, and ejbPostCreate, which runs once the entity has an identity, links the user and item.
 */
package olstore.entity;

import java.math.BigDecimal;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Order entity bean (CMP 2.x). The container generates the orderId.
 */
public abstract class OrderCMP implements EntityBean {

    /**
     * Kept from setEntityContext until unsetEntityContext clears it.
     */
    protected EntityContext entityContext;

    // CMP fields

    public abstract Integer getOrderId();
    public abstract void setOrderId(Integer orderId);

    public abstract Integer getQuantity();
    public abstract void setQuantity(Integer quantity);

    /**
     * The date is a String; it is stored exactly as passed to ejbCreate.
     */
    public abstract String getDateReceived();
    public abstract void setDateReceived(String dateReceived);

    public abstract String getStatus();
    public abstract void setStatus(String status);

    public abstract BigDecimal getPricePaid();
    public abstract void setPricePaid(BigDecimal pricePaid);

    // CMR fields

    public abstract UserLocal getUser();
    public abstract void setUser(UserLocal user);

    public abstract ItemLocal getItem();
    public abstract void setItem(ItemLocal item);

    // Creation

    public Integer ejbCreate(UserLocal user, ItemLocal item, Integer quantity, String dateReceived,
                             String status, BigDecimal pricePaid) throws CreateException {
        // user and item are relationships: they are set in ejbPostCreate
        setQuantity(quantity);
        // Each value is stored as given, so a null quantity, status or price is kept as null.
        setDateReceived(dateReceived);
        setStatus(status);
        setPricePaid(pricePaid);
        // Returning null lets the container assign the orderId.
        return null;
    }

    public void ejbPostCreate(UserLocal user, ItemLocal item, Integer quantity, String dateReceived,
                              String status, BigDecimal pricePaid) throws CreateException {
        // Assigning relationships here rather than in ejbCreate is required because the order has
        // no identity until ejbCreate returns.
        setUser(user);
        setItem(item);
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
