package olstore.session.helper;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service endpoint: orders the given items (rows of item id, quantity) for a
 * user after checking the password.
 */
public interface ShoppingCartHelper extends Remote {

    boolean createAndCheckoutOrder(String username, String password, String[][] items)
        throws Exception, RemoteException;
}
