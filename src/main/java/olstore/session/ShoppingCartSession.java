package olstore.session;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import olstore.dto.ItemValue;
import olstore.entity.ItemLocal;
import olstore.entity.ItemLocalHome;
import olstore.entity.OrderLocalHome;
import olstore.entity.UserLocal;
import olstore.session.helper.ItemHelperSession;

/**
 * Stateful shopping cart: item id to quantity, for one user.
 */
public class ShoppingCartSession implements SessionBean {

    /** The status of a new order. */
    public static final String NEW_ORDER_STATUS = "Pending";

    private UserLocal user;

    /** Item id (Integer) to quantity (Integer), in the order of adding. */
    private LinkedHashMap items = new LinkedHashMap();

    public void ejbCreate() {
    }

    public void ejbCreate(UserLocal user) {
        this.user = user;
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public UserLocal getUser() {
        return user;
    }

    public void setUser(UserLocal user) {
        this.user = user;
    }

    public boolean contains(Integer itemId) {
        return items.containsKey(itemId);
    }

    /**
     * The quantity of the item in the cart, 0 if it is not there.
     */
    public Integer getQuantity(Integer itemId) {
        Integer q = (Integer) items.get(itemId);
        return q == null ? Integer.valueOf(0) : q;
    }

    public void removeItemFromCart(Integer itemId) {
        items.remove(itemId);
    }

    /**
     * Puts the item in the cart with that quantity (a quantity below 1
     * takes it out). EJBException for an unknown item.
     */
    public void updateQuantity(Integer itemId, Integer quantity) {
        if (quantity == null || quantity.intValue() < 1) {
            items.remove(itemId);
            return;
        }
        findItem(itemId);
        items.put(itemId, quantity);
    }

    /**
     * The number of items in the cart: the sum of the quantities.
     */
    public Integer listNumOfItems() {
        int n = 0;
        for (Iterator i = items.values().iterator(); i.hasNext();) {
            n += ((Integer) i.next()).intValue();
        }
        return Integer.valueOf(n);
    }

    /**
     * The items (ItemLocal) in the cart.
     */
    public Collection getItemsInCart() {
        Collection result = new ArrayList();
        for (Iterator i = items.keySet().iterator(); i.hasNext();) {
            result.add(findItem((Integer) i.next()));
        }
        return result;
    }

    /**
     * Price times quantity; zero for an item not in the cart.
     */
    public BigDecimal getCostForItem(Integer itemId) {
        if (!items.containsKey(itemId)) {
            return BigDecimal.ZERO;
        }
        return cost(findItem(itemId), getQuantity(itemId));
    }

    public BigDecimal getTotalCost() {
        BigDecimal total = BigDecimal.ZERO;
        for (Iterator i = items.keySet().iterator(); i.hasNext();) {
            total = total.add(getCostForItem((Integer) i.next()));
        }
        return total;
    }

    /**
     * One ItemValue per line, with its quantity.
     */
    public ArrayList shoppingCartToDTOs() {
        ArrayList result = new ArrayList();
        for (Iterator i = items.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            ItemValue value = ItemHelperSession.toValue(findItem((Integer) e.getKey()));
            value.setQuantity((Integer) e.getValue());
            result.add(value);
        }
        return result;
    }

    /**
     * Replaces the content of the cart by the ItemValue lines (item id and
     * quantity).
     */
    public void DTOsToShoppingCart(ArrayList values) {
        items.clear();
        for (Iterator i = values.iterator(); i.hasNext();) {
            ItemValue value = (ItemValue) i.next();
            updateQuantity(Integer.valueOf(value.getItemId().trim()), value.getQuantity());
        }
    }

    /**
     * Creates one Order per line for the cart's user (today's date, status
     * NEW_ORDER_STATUS, price paid = price times quantity), then empties the
     * cart.
     */
    public void createOrders() {
        if (user == null) {
            throw new EJBException("The shopping cart has no user");
        }
        try {
            OrderLocalHome home = (OrderLocalHome) lookup("Order");
            String today = LocalDate.now().toString();
            for (Iterator i = items.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                ItemLocal item = findItem((Integer) e.getKey());
                Integer quantity = (Integer) e.getValue();
                home.create(user, item, quantity, today, NEW_ORDER_STATUS, cost(item, quantity));
            }
        } catch (EJBException e) {
            throw e;
        } catch (Exception e) {
            throw new EJBException(e);
        }
        items.clear();
    }

    private static BigDecimal cost(ItemLocal item, Integer quantity) {
        BigDecimal price = item.getPrice() == null ? BigDecimal.ZERO : item.getPrice();
        return price.multiply(BigDecimal.valueOf(quantity.longValue()));
    }

    private ItemLocal findItem(Integer itemId) {
        try {
            return ((ItemLocalHome) lookup("Item")).findByPrimaryKey(itemId);
        } catch (NamingException e) {
            throw new EJBException(e);
        } catch (FinderException e) {
            throw new EJBException(e);
        }
    }

    private static Object lookup(String ejbName) throws NamingException {
        return new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
