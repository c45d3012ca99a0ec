/*
 * Local home that creates the stateless item helper.
 */
package olstore.session.helper;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ItemHelperLocalHome extends EJBLocalHome {

    ItemHelperLocal create() throws CreateException;
}
