/*
 * Stateless bean that moves item data between ItemLocal entities and ItemValue or PictureValue
 * objects, with no state kept between calls. Every home is fetched by a fresh JNDI lookup. Reads
 * go through findItem, which parses the text id, and through convertToDTO. convertToDTO builds on
 * the static toValue, which ShoppingCartSession also calls, and adds pictures sorted by priority
 * and properties by name. saveItem takes the reverse path: it creates or updates the item,
 * reconciles pictures and properties with savePictures and saveProperties, and writes the item's
 * id back into the value object.
 */
package olstore.session.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import olstore.dto.ItemValue;
import olstore.dto.PictureValue;
import olstore.entity.ItemLocal;
import olstore.entity.ItemLocalHome;
import olstore.entity.PictureLocal;
import olstore.entity.PictureLocalHome;
import olstore.entity.PropertyLocal;
import olstore.entity.PropertyLocalHome;
import olstore.entity.TypeLocal;
import olstore.entity.TypeLocalHome;
import olstore.entity.UserLocal;
import olstore.entity.UserLocalHome;

/**
 * Stateless helper: creates, reads and saves items.
 */
public class ItemHelperSession implements SessionBean {

    /** Pictures by priority, lowest first. */
    private static final Comparator BY_PRIORITY = new Comparator() {
        public int compare(Object a, Object b) {
            // Orders by priority, so priorities 3, 1, 2 put the picture with 1 first; equal
            // priorities compare as equal.
            return Integer.compare(((PictureLocal) a).getPriority(), ((PictureLocal) b).getPriority());
        }
    };

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * Creates an item of the type named category; description becomes the
     * short description, extra the long one. CreateException for a bad price
     * or an unknown type.
     */
    public ItemLocal createItem(String name, String description, String category, String price, String extra)
        throws NamingException, CreateException {
        BigDecimal amount;
        try {
            // Surrounding spaces are allowed, so " 9.99 " gives 9.99; a null price or text such as
            // "9,99" throws a RuntimeException, which becomes a CreateException.
            amount = new BigDecimal(price.trim());
        } catch (RuntimeException e) {
            throw new CreateException("Bad price: " + price);
        }
        TypeLocal type;
        try {
            // The type is checked before the item is created, so an unknown category leaves no
            // item behind.
            type = ((TypeLocalHome) lookup("Type")).findByPrimaryKey(category);
        } catch (FinderException e) {
            throw new CreateException("Unknown type: " + category);
        }
        // The home's create takes only name and price; the descriptions and type are set on the
        // new item afterwards.
        ItemLocal item = getItemHome().create(name, amount);
        item.setShortDesc(description);
        item.setLongDesc(extra);
        item.setTypeId(type);
        return item;
    }

    /**
     * The item's first picture by priority, or null if it has none.
     */
    public PictureLocal getPicture(ItemLocal item) {
        Collection pictures = item.getPictures();
        // Collections.min throws on an empty collection, hence the isEmpty check; a single scan
        // finds the lowest priority without sorting.
        return pictures.isEmpty() ? null : (PictureLocal) Collections.min(pictures, BY_PRIORITY);
    }

    /**
     * The first picture of the item, or null if it has none.
     */
    public PictureValue getPicture(String itemId) throws Exception {
        // findItem already throws for a malformed or unknown id, so null here only means an
        // existing item without pictures.
        PictureLocal picture = getPicture(findItem(itemId));
        return picture == null ? null : toValue(picture);
    }

    /**
     * The property names (String) of the type.
     */
    public Vector getPropertiesForType(String type) throws Exception {
        Vector names = new Vector();
        // An unknown type name throws a FinderException to the caller; names come in the order of
        // the relationship collection.
        TypeLocal t = ((TypeLocalHome) lookup("Type")).findByPrimaryKey(type);
        for (Iterator i = t.getProperties().iterator(); i.hasNext();) {
            names.add(((PropertyLocal) i.next()).getName());
        }
        return names;
    }

    public ItemValue getItemValueForId(String itemId) throws Exception {
        return convertToDTO(findItem(itemId));
    }

    /**
     * Creates the item (no id) or updates it. The type is set when a type
     * name is given; pictures are matched by location, properties by name,
     * and those not in the value object are removed (a null collection
     * leaves them unchanged).
     */
    public void saveItem(ItemValue value) throws Exception {
        ItemLocal item;
        // A null, empty or blank id such as "  " means a new item.
        if (value.getItemId() == null || value.getItemId().trim().length() == 0) {
            item = getItemHome().create(value.getName(), value.getPrice());
        } else {
            // An id that resolves to no item throws ObjectNotFoundException before anything is
            // changed.
            item = findItem(value.getItemId());
            item.setName(value.getName());
            item.setPrice(value.getPrice());
        }
        item.setShortDesc(value.getShortDesc());
        item.setLongDesc(value.getLongDesc());
        // The value object's primitive flags become Boolean objects; toValue reads a null flag
        // back as false.
        item.setSpecialOffer(Boolean.valueOf(value.isSpecialOffer()));
        item.setMainPage(Boolean.valueOf(value.isMainPage()));
        // A null type name keeps the item's current type.
        if (value.getTypeName() != null) {
            item.setTypeId(((TypeLocalHome) lookup("Type")).findByPrimaryKey(value.getTypeName()));
        }
        if (value.getPictures() != null) {
            savePictures(item, value.getPictures());
        }
        if (value.getProperties() != null) {
            saveProperties(item, value.getProperties());
        }
        // Written back so a caller saving a new item learns the id it was given.
        value.setItemId(String.valueOf(item.getItemId()));
    }

    private void savePictures(ItemLocal item, Collection values) throws Exception {
        PictureLocalHome home = (PictureLocalHome) lookup("Picture");
        // A copy, so that matched pictures can be taken out of it; whatever is left at the end is
        // absent from the value object and is removed.
        Collection old = new ArrayList(item.getPictures());
        for (Iterator i = values.iterator(); i.hasNext();) {
            PictureValue pv = (PictureValue) i.next();
            PictureLocal picture = null;
            for (Iterator j = old.iterator(); j.hasNext() && picture == null;) {
                PictureLocal p = (PictureLocal) j.next();
                // A value with a null location never matches and always creates a picture; if two
                // values share a location, the second finds the first one's match already taken
                // and also creates a new picture.
                if (pv.getLocation() != null && pv.getLocation().equals(p.getLocation())) {
                    picture = p;
                    j.remove();
                }
            }
            if (picture == null) {
                picture = home.create(pv.getText(), pv.getLocation(), pv.getPriority());
                // The new picture is added through the live relationship collection, not through
                // the copy.
                item.getPictures().add(picture);
            } else {
                picture.setText(pv.getText());
                picture.setPriority(pv.getPriority());
            }
        }
        // Leftover pictures are deleted as entities, not only unlinked from the item.
        for (Iterator j = old.iterator(); j.hasNext();) {
            ((PictureLocal) j.next()).remove();
        }
    }

    /**
     * Same reconciliation as savePictures, keyed by property name: each map key is a name and each
     * map value is the property's value, which is stored here.
     */
    private void saveProperties(ItemLocal item, Map values) throws Exception {
        PropertyLocalHome home = (PropertyLocalHome) lookup("Property");
        Collection old = new ArrayList(item.getProperties());
        for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            String name = (String) e.getKey();
            PropertyLocal prop = null;
            for (Iterator j = old.iterator(); j.hasNext() && prop == null;) {
                PropertyLocal p = (PropertyLocal) j.next();
                if (name.equals(p.getName())) {
                    prop = p;
                    j.remove();
                }
            }
            if (prop == null) {
                prop = home.create((String) e.getValue(), name);
                item.getProperties().add(prop);
            } else {
                prop.setValue((String) e.getValue());
            }
        }
        for (Iterator j = old.iterator(); j.hasNext();) {
            ((PropertyLocal) j.next()).remove();
        }
    }

    public ItemValue convertToDTO(ItemLocal item) throws Exception {
        ItemValue value = toValue(item);
        // Copied into a list so that it can be sorted, leaving pictures lowest priority first in
        // the value object.
        ArrayList pictures = new ArrayList(item.getPictures());
        Collections.sort(pictures, BY_PRIORITY);
        for (Iterator i = pictures.iterator(); i.hasNext();) {
            // Adds to the picture list and property map that the new ItemValue returns, so both
            // must already exist.
            value.getPictures().add(toValue((PictureLocal) i.next()));
        }
        for (Iterator i = item.getProperties().iterator(); i.hasNext();) {
            PropertyLocal p = (PropertyLocal) i.next();
            // If two properties share a name, the later one overwrites the earlier one in the map.
            value.getProperties().put(p.getName(), p.getValue());
        }
        return value;
    }

    /**
     * Adds the item to the user's purchased collection.
     */
    public void markItemAsInteresting(String itemId, String userId) throws Exception {
        // Both lookups happen before any change, so an unknown item or user leaves the collection
        // untouched.
        ItemLocal item = findItem(itemId);
        UserLocal user = ((UserLocalHome) lookup("User")).findByPrimaryKey(userId);
        // The contains check keeps the same item from being added twice.
        if (!user.getPurchased().contains(item)) {
            user.getPurchased().add(item);
        }
    }

    /**
     * The plain fields of an item (no pictures, no properties).
     */
    public static ItemValue toValue(ItemLocal item) {
        // Static, so that the cart can build lines without a helper instance; the id is written as
        // text, for example 42 becomes "42".
        ItemValue value = new ItemValue();
        value.setItemId(String.valueOf(item.getItemId()));
        value.setName(item.getName());
        value.setPrice(item.getPrice());
        value.setShortDesc(item.getShortDesc());
        value.setLongDesc(item.getLongDesc());
        // Boolean.TRUE.equals turns a null flag into false.
        value.setSpecialOffer(Boolean.TRUE.equals(item.getSpecialOffer()));
        value.setMainPage(Boolean.TRUE.equals(item.getMainPage()));
        TypeLocal type = item.getTypeId();
        // An item without a type gets a null type name, which saveItem treats as "keep the current
        // type".
        value.setTypeName(type == null ? null : type.getName());
        return value;
    }

    private static PictureValue toValue(PictureLocal picture) {
        return new PictureValue(picture.getText(), picture.getLocation(), picture.getPriority());
    }

    /**
     * The item of that id; ObjectNotFoundException for an unknown or
     * malformed id.
     */
    private ItemLocal findItem(String itemId) throws NamingException, FinderException {
        Integer id;
        try {
            // The id is trimmed and parsed, so " 42 " gives 42; null or "abc" throws, and that
            // becomes ObjectNotFoundException, the same error an unknown id gives.
            id = Integer.valueOf(itemId.trim());
        } catch (RuntimeException e) {
            throw new ObjectNotFoundException("No item " + itemId);
        }
        return getItemHome().findByPrimaryKey(id);
    }

    private ItemLocalHome getItemHome() throws NamingException {
        return (ItemLocalHome) lookup("Item");
    }

    private static Object lookup(String ejbName) throws NamingException {
        // A new InitialContext is created on each call, and nothing is cached between lookups.
        return new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
