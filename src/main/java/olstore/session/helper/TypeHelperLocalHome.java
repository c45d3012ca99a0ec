/*
 * Local home that creates the stateless type helper.
 */
package olstore.session.helper;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface TypeHelperLocalHome extends EJBLocalHome {

    TypeHelperLocal create() throws CreateException;
}
