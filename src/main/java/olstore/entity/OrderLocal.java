/*
 * Client view of an order: its fields can be read and changed, while its user and item can only be
 * read.
 */
package olstore.entity;

import java.math.BigDecimal;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Order entity bean.
 */
public interface OrderLocal extends EJBLocalObject {

    /**
     * With no setters here, the user and item fixed at creation cannot be reassigned through this
     * view.
     */
    UserLocal getUser();

    ItemLocal getItem();

    Integer getOrderId();
    void setOrderId(Integer orderId);

    Integer getQuantity();
    void setQuantity(Integer quantity);

    String getDateReceived();
    void setDateReceived(String dateReceived);

    String getStatus();
    void setStatus(String status);

    BigDecimal getPricePaid();
    void setPricePaid(BigDecimal pricePaid);
}
