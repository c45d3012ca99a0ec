/*
 * Local business view of the user helper session bean: converts a user entity to a UserValue,
 * reads a user by name, creates users and saves changes.
 */
package olstore.session.helper;

import javax.ejb.EJBLocalObject;

import olstore.dto.AddressValue;
import olstore.dto.CreateUserValue;
import olstore.dto.UserValue;
import olstore.entity.UserLocal;

public interface UserHelperLocal extends EJBLocalObject {

    UserValue UserToDTO(UserLocal user) throws Exception;

    void SaveUser(UserValue inUser, AddressValue inAddress, String newpassword) throws Exception;

    UserValue getUserValue(String username) throws Exception;

    void CreateUser(CreateUserValue newUser, AddressValue newAddress) throws Exception;
}
