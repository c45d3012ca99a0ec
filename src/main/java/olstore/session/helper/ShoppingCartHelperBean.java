package olstore.session.helper;

import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import olstore.entity.UserLocal;
import olstore.entity.UserLocalHome;
import olstore.session.ShoppingCartLocal;
import olstore.session.ShoppingCartLocalHome;

/**
 * Stateless bean behind the ShoppingCartHelper web service.
 */
public class ShoppingCartHelperBean implements SessionBean {

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * Checks the user's password, puts the items (rows of item id, quantity)
     * in a new cart and creates the orders. False for an unknown user or a
     * wrong password; an unknown item fails before any order is created.
     */
    public boolean createAndCheckoutOrder(String username, String password, String[][] items) throws Exception {
        if (username == null) {
            return false;
        }
        UserLocal user;
        try {
            user = ((UserLocalHome) lookup("User")).findByPrimaryKey(username);
        } catch (ObjectNotFoundException e) {
            return false;
        }
        if (password == null || !password.equals(user.getPasswd())) {
            return false;
        }
        ShoppingCartLocal cart = ((ShoppingCartLocalHome) lookup("ShoppingCart")).create(user);
        try {
            for (int i = 0; i < items.length; i++) {
                cart.updateQuantity(Integer.valueOf(items[i][0].trim()), Integer.valueOf(items[i][1].trim()));
            }
            cart.createOrders();
        } finally {
            cart.remove();
        }
        return true;
    }

    private static Object lookup(String ejbName) throws NamingException {
        return new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
