package olstore.entity;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Friend entity bean.
 */
public interface FriendLocal extends EJBLocalObject {

    UserLocal getUser();
    void setUser(UserLocal user);

    Integer getId();
    void setId(Integer id);
}
