/*
 * Defines an address entity whose six string fields the container persists through the abstract
 * getters and setters. Creation sets all six fields in ejbCreate and returns null, leaving the key
 * to the container. The lifecycle callbacks do no work.
 */
package olstore.entity;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Address entity bean (CMP 2.x). The container generates the primary key.
 */
public abstract class AddressCMP implements EntityBean {

    /**
     * Kept from setEntityContext until unsetEntityContext clears it.
     */
    protected EntityContext entityContext;

    // CMP fields

    public abstract String getStreet1();
    public abstract void setStreet1(String street1);

    public abstract String getStreet2();
    public abstract void setStreet2(String street2);

    public abstract String getCity();
    public abstract void setCity(String city);

    public abstract String getProvince();
    public abstract void setProvince(String province);

    public abstract String getPostalCode();
    public abstract void setPostalCode(String postalCode);

    public abstract String getCountry();
    public abstract void setCountry(String country);

    // Creation

    public Object ejbCreate(String street2, String postalCode, String country,
                            String street1, String province, String city) throws CreateException {
        // The parameter order is street2, postalCode, country, street1, province, city, and
        // callers of the matching create method must pass values in that order. For example,
        // passing the AddressValue constructor's order would store the city as street2.
        setStreet2(street2);
        setPostalCode(postalCode);
        setCountry(country);
        setStreet1(street1);
        setProvince(province);
        setCity(city);
        // Returning null hands key generation to the container.
        return null;
    }

    /**
     * Nothing to do after creation because an address sets no relationships of its own.
     */
    public void ejbPostCreate(String street2, String postalCode, String country,
                              String street1, String province, String city) throws CreateException {
    }

    // EntityBean

    public void setEntityContext(EntityContext ctx) {
        entityContext = ctx;
    }

    public void unsetEntityContext() {
        entityContext = null;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() throws RemoveException {
    }
}
