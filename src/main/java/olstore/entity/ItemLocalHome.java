package olstore.entity;

import java.math.BigDecimal;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the Item entity bean. Finders returning a Collection
 * return a Collection of ItemLocal.
 */
public interface ItemLocalHome extends EJBLocalHome {

    /** Creates an item; its itemId is given by the container. */
    ItemLocal create(String name, BigDecimal price) throws CreateException;

    ItemLocal findByPrimaryKey(Integer itemId) throws FinderException;

    Collection findAll() throws FinderException;

    Collection findByName(String name) throws FinderException;

    Collection findByType(String typeName) throws FinderException;

    Collection findBySpecialOffer() throws FinderException;

    Collection findByMainPage() throws FinderException;

    Collection findByMainPageAndSpecialOffer() throws FinderException;

    Collection findByTypeAndSpecialOffer(String typeName) throws FinderException;

    Collection findByTypeAndFriendsOf(String typeName, String username) throws FinderException;

    Collection findByMainPageAndFriendsOf(String username) throws FinderException;
}
