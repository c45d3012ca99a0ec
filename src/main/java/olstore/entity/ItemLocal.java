/*
 * Client view of an item. It exposes its fields, its type and its picture and property collections
 * through local getters and setters.
 */
package olstore.entity;

import java.math.BigDecimal;
import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Item entity bean.
 */
public interface ItemLocal extends EJBLocalObject {

    Integer getItemId();
    void setItemId(Integer itemId);

    String getName();
    void setName(String name);

    BigDecimal getPrice();
    void setPrice(BigDecimal price);

    String getShortDesc();
    void setShortDesc(String shortDesc);

    String getLongDesc();
    void setLongDesc(String longDesc);

    Boolean getSpecialOffer();
    void setSpecialOffer(Boolean specialOffer);

    Boolean getMainPage();
    void setMainPage(Boolean mainPage);

    /**
     * The type is a local reference, so reassigning it changes the relationship rather than
     * copying a name.
     */
    TypeLocal getTypeId();
    void setTypeId(TypeLocal typeId);

    /** Collection of PictureLocal. */
    Collection getPictures();
    /**
     * Replacing the collection replaces the whole set of related pictures.
     */
    void setPictures(Collection pictures);

    /** Collection of PropertyLocal. */
    Collection getProperties();
    void setProperties(Collection properties);
}
