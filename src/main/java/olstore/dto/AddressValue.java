/*
 * Holds the six address strings as a serializable value with a getter and setter for each. No
 * checks are made: any field may be null or empty.
 */
package olstore.dto;

import java.io.Serializable;

/**
 * An address: the six strings of the Address bean.
 */
public class AddressValue implements Serializable {

    /**
     * All six fields stay null when the no-argument constructor is used.
     */
    private String street1;
    private String street2;
    private String city;
    private String province;
    private String postalCode;
    private String country;

    public AddressValue() {
    }

    /**
     * The arguments run street1, street2, city, province, postalCode, country. This is not the
     * order AddressCMP.ejbCreate takes, so values must be matched by name when copying between the
     * two.
     */
    public AddressValue(String street1, String street2, String city,
                        String province, String postalCode, String country) {
        this.street1 = street1;
        this.street2 = street2;
        this.city = city;
        this.province = province;
        this.postalCode = postalCode;
        this.country = country;
    }

    public String getStreet1() { return street1; }
    public void setStreet1(String street1) { this.street1 = street1; }
    public String getStreet2() { return street2; }
    public void setStreet2(String street2) { this.street2 = street2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
}
