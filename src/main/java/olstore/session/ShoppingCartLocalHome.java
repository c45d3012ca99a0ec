/*
 * Local home of the cart; create(user) binds the user that createOrders needs, and create() leaves
 * it unset.
 */
package olstore.session;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

import olstore.entity.UserLocal;

public interface ShoppingCartLocalHome extends EJBLocalHome {

    ShoppingCartLocal create() throws CreateException;

    ShoppingCartLocal create(UserLocal user) throws CreateException;
}
