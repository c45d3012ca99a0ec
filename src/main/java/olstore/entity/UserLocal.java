package olstore.entity;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the User entity bean (its username is its primary key).
 */
public interface UserLocal extends EJBLocalObject {

    String getLname();
    void setLname(String lname);

    String getFname();
    void setFname(String fname);

    String getPasswd();
    void setPasswd(String passwd);

    String getEmailAdd();
    void setEmailAdd(String emailAdd);

    String getUsername();
    void setUsername(String username);

    String getRole();
    void setRole(String role);

    String getPhoneNum();
    void setPhoneNum(String phoneNum);

    AddressLocal getAddress();
    void setAddress(AddressLocal address);

    /** Collection of ItemLocal. */
    Collection getPurchased();
    void setPurchased(Collection purchased);

    /** Collection of FriendLocal. */
    Collection getFriends();
    void setFriends(Collection friends);

    /** Collection of OrderLocal. */
    Collection getOrders();
    void setOrders(Collection orders);
}
