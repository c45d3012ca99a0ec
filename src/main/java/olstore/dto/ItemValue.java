package olstore.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * An item: id (null or empty for a new item), name, price, descriptions,
 * type name, flags, pictures (PictureValue, by priority) and properties
 * (name to value). In a shopping cart it also carries the quantity.
 */
public class ItemValue implements Serializable {

    private String itemId;
    private String name;
    private BigDecimal price;
    private String shortDesc;
    private String longDesc;
    private String typeName;
    private boolean specialOffer;
    private boolean mainPage;
    private ArrayList pictures = new ArrayList();
    private HashMap properties = new HashMap();
    private Integer quantity;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public String getShortDesc() { return shortDesc; }
    public void setShortDesc(String shortDesc) { this.shortDesc = shortDesc; }
    public String getLongDesc() { return longDesc; }
    public void setLongDesc(String longDesc) { this.longDesc = longDesc; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public boolean isSpecialOffer() { return specialOffer; }
    public void setSpecialOffer(boolean specialOffer) { this.specialOffer = specialOffer; }
    public boolean isMainPage() { return mainPage; }
    public void setMainPage(boolean mainPage) { this.mainPage = mainPage; }

    /** PictureValue objects. */
    public ArrayList getPictures() { return pictures; }
    public void setPictures(ArrayList pictures) { this.pictures = pictures; }

    /** Property name (String) to value (String). */
    public HashMap getProperties() { return properties; }
    public void setProperties(HashMap properties) { this.properties = properties; }

    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
}
