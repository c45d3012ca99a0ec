/*
 * Local view of the stateful shopping cart: callers set quantities by item id, read counts and
 * costs, convert the cart to and from ItemValue lists, and then call createOrders to turn each
 * line into an order.
 */
package olstore.session;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBLocalObject;

import olstore.entity.UserLocal;

public interface ShoppingCartLocal extends EJBLocalObject {

    boolean contains(Integer itemId);

    UserLocal getUser();

    void setUser(UserLocal user);

    Integer getQuantity(Integer itemId);

    void removeItemFromCart(Integer itemId);

    void updateQuantity(Integer itemId, Integer quantity);

    Integer listNumOfItems();

    BigDecimal getTotalCost();

    Collection getItemsInCart();

    void createOrders();

    ArrayList shoppingCartToDTOs();

    void DTOsToShoppingCart(ArrayList items);

    BigDecimal getCostForItem(Integer itemId);
}
