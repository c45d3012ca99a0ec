package olstore.entity;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the User entity bean (the username is the primary key).
 * Finders returning a Collection return a Collection of UserLocal.
 */
public interface UserLocalHome extends EJBLocalHome {

    UserLocal create(String lname, String fname, String passwd, String emailAdd,
                     String username, String role, String phoneNum) throws CreateException;

    UserLocal findByPrimaryKey(String username) throws FinderException;

    UserLocal findByUsername(String username) throws FinderException;

    Collection findAll() throws FinderException;

    Collection findByFriendsOfPurchased(String username, ItemLocal item) throws FinderException;

    Collection findFriendsThatPurchasedItem(String username, Integer itemId) throws FinderException;
}
