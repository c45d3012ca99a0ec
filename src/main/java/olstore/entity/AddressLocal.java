/*
 * Client view of an address: local getters and setters for its six strings, with no relationship
 * accessors.
 */
package olstore.entity;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Address entity bean.
 */
public interface AddressLocal extends EJBLocalObject {

    String getStreet1();
    void setStreet1(String street1);

    String getStreet2();
    void setStreet2(String street2);

    String getCity();
    void setCity(String city);

    String getProvince();
    void setProvince(String province);

    String getPostalCode();
    void setPostalCode(String postalCode);

    String getCountry();
    void setCountry(String country);
}
