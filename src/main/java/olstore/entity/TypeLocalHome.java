package olstore.entity;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the Type entity bean (the name is the primary key).
 */
public interface TypeLocalHome extends EJBLocalHome {

    TypeLocal create(String name) throws CreateException;

    TypeLocal findByPrimaryKey(String name) throws FinderException;

    TypeLocal findByName(String name) throws FinderException;

    /** Collection of TypeLocal. */
    Collection findAll() throws FinderException;
}
