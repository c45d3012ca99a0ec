package olstore.entity;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Type entity bean (its name is its primary key).
 */
public interface TypeLocal extends EJBLocalObject {

    String getName();
    void setName(String name);

    /** Collection of PropertyLocal. */
    Collection getProperties();
    void setProperties(Collection properties);
}
