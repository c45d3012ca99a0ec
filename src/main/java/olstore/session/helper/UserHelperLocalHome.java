/*
 * Local home; create() returns a UserHelperLocal view of the helper bean.
 */
package olstore.session.helper;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface UserHelperLocalHome extends EJBLocalHome {

    UserHelperLocal create() throws CreateException;
}
