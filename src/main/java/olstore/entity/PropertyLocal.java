package olstore.entity;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Property entity bean.
 */
public interface PropertyLocal extends EJBLocalObject {

    String getName();
    void setName(String name);

    String getValue();
    void setValue(String value);
}
