/*
 * Stateless session logic that moves user data between the User and Address entity beans and
 * UserValue objects. It holds no fields, so the empty lifecycle callbacks have nothing to set up
 * or release. getUserValue reads through UserToDTO, while SaveUser and CreateUser write the User
 * entity and, when given an address, either create one via createAddress or overwrite the existing
 * one through copy.
 */
package olstore.session.helper;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import olstore.dto.AddressValue;
import olstore.dto.CreateUserValue;
import olstore.dto.UserValue;
import olstore.entity.AddressLocal;
import olstore.entity.AddressLocalHome;
import olstore.entity.UserLocal;
import olstore.entity.UserLocalHome;

/**
 * Stateless helper: creates, reads and saves users and their addresses.
 */
public class UserHelperSession implements SessionBean {

    public void ejbCreate() {
    }

    /**
     * The context is not kept, since no method here needs it.
     */
    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * When the user has no address, setAddress is never called on the value, so callers must allow
     * for a value without one.
     */
    public UserValue UserToDTO(UserLocal user) throws Exception {
        UserValue value = new UserValue();
        value.setUsername(user.getUsername());
        value.setFname(user.getFname());
        value.setLname(user.getLname());
        value.setEmailAdd(user.getEmailAdd());
        value.setPhoneNum(user.getPhoneNum());
        value.setRole(user.getRole());
        AddressLocal a = user.getAddress();
        if (a != null) {
            value.setAddress(new AddressValue(a.getStreet1(), a.getStreet2(), a.getCity(),
                                              a.getProvince(), a.getPostalCode(), a.getCountry()));
        }
        return value;
    }

    /**
     * Updates the user's fields (the role only when given) and address; a
     * non-empty new password replaces the old one.
     */
    public void SaveUser(UserValue inUser, AddressValue inAddress, String newpassword) throws Exception {
        // The username picks the entity to change and is never written, so a UserValue cannot
        // rename a user; an unknown name makes the finder throw.
        UserLocal user = getUserHome().findByPrimaryKey(inUser.getUsername());
        user.setFname(inUser.getFname());
        user.setLname(inUser.getLname());
        user.setEmailAdd(inUser.getEmailAdd());
        user.setPhoneNum(inUser.getPhoneNum());
        // A null role leaves the stored role alone, whereas null names, email or phone are written
        // as given.
        if (inUser.getRole() != null) {
            user.setRole(inUser.getRole());
        }
        // A null or zero-length value keeps the current password; any longer string replaces it.
        if (newpassword != null && newpassword.length() > 0) {
            user.setPasswd(newpassword);
        }
        if (inAddress != null) {
            AddressLocal a = user.getAddress();
            // With no stored address a new Address entity is created and linked; otherwise the
            // existing one is overwritten in place, keeping its identity.
            if (a == null) {
                user.setAddress(createAddress(inAddress));
            } else {
                copy(inAddress, a);
            }
        }
    }

    /**
     * The user of that name; ObjectNotFoundException if there is none.
     */
    public UserValue getUserValue(String username) throws Exception {
        return UserToDTO(getUserHome().findByPrimaryKey(username));
    }

    /**
     * Creates the user (DuplicateKeyException if the username is taken) and
     * its address, and links them.
     */
    public void CreateUser(CreateUserValue newUser, AddressValue newAddress) throws Exception {
        UserLocal user = getUserHome().create(newUser.getLname(), newUser.getFname(), newUser.getPasswd(),
                                              newUser.getEmailAdd(), newUser.getUsername(),
                                              newUser.getRole(), newUser.getPhoneNum());
        // Without an address the user is created with no link.
        if (newAddress != null) {
            user.setAddress(createAddress(newAddress));
        }
    }

    private AddressLocal createAddress(AddressValue a) throws Exception {
        // All arguments are strings, so a wrong order still compiles and silently stores values in
        // the wrong fields.
        AddressLocalHome home = (AddressLocalHome) lookup("Address");
        // the bean's order: street2, postalCode, country, street1, province, city
        return home.create(a.getStreet2(), a.getPostalCode(), a.getCountry(),
                           a.getStreet1(), a.getProvince(), a.getCity());
    }

    private static void copy(AddressValue from, AddressLocal to) {
        to.setStreet1(from.getStreet1());
        to.setStreet2(from.getStreet2());
        to.setCity(from.getCity());
        to.setProvince(from.getProvince());
        to.setPostalCode(from.getPostalCode());
        to.setCountry(from.getCountry());
    }

    private UserLocalHome getUserHome() throws NamingException {
        return (UserLocalHome) lookup("User");
    }

    private static Object lookup(String ejbName) throws NamingException {
        // Names resolve under the bean's java:comp/env/ejb/ environment, so User and Address must
        // be declared there as EJB references; a fresh InitialContext is made per call.
        return new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
