/*
 * Runs each entity bean's life cycle through its local home: create, finders, setters, re-reads
 * and remove. Removals are checked both through the finders and with direct SQL row counts. All
 * tests share the container that Deployment deploys once, so data left by one test is still there
 * for the others. Because of this, each test uses its own names, usernames and emails.
 */
package olstore;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Collection;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

import java.util.ArrayList;
import java.util.Arrays;

import olstore.entity.*;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.tuple.api.TupleCollection;


import org.junit.Test;

public class EntityBeansTest {

    /**
     * Moves to the first row and returns column 1, so the query must yield at least one row; a
     * COUNT(*) query always does.
     */
    private static int count(String sql) throws Exception {
        try (ResultSet rs = Deployment.container().getConnection().createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void itemCreateFindUpdateRemove() throws Exception {
        ItemLocalHome home = Deployment.home("Item");
        ItemLocal a = home.create("itemA", new BigDecimal("10.50"));
        ItemLocal b = home.create("itemB", new BigDecimal("3.00"));
        assertNotEquals(a.getItemId(), b.getItemId());
        assertEquals("itemA", home.findByPrimaryKey(a.getItemId()).getName());
        // The size of exactly 1 holds only while no other test creates an item named "itemB".
        assertEquals(1, home.findByName("itemB").size());
        a.setShortDesc("short");
        a.setLongDesc("long");
        a.setSpecialOffer(Boolean.TRUE);
        a.setMainPage(Boolean.TRUE);
        a.setPrice(new BigDecimal("9.99"));
        // Re-reading through the home confirms that the setters changed persistent state, not just
        // the object already held.
        ItemLocal again = home.findByPrimaryKey(a.getItemId());
        assertEquals("short", again.getShortDesc());
        // BigDecimal.equals also compares scale, so 9.99 and 9.990 would differ; compareTo
        // returning 0 ignores scale.
        assertEquals(0, new BigDecimal("9.99").compareTo(again.getPrice()));
        assertTrue(home.findBySpecialOffer().contains(again));
        assertTrue(home.findByMainPageAndSpecialOffer().contains(again));
        assertFalse(home.findByMainPage().contains(b));
        // The key is read before remove, because the removed object is not used for lookups
        // afterwards.
        Integer id = b.getItemId();
        b.remove();
        assertFalse(home.findAll().contains(b));
        assertEquals(0, count("SELECT COUNT(*) FROM olstore_item WHERE itemId = " + id));
        try {
            home.findByPrimaryKey(id);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
        // A collection finder with no match returns an empty collection, while a single-object
        // finder throws ObjectNotFoundException.
        assertTrue(home.findByName("nothing").isEmpty());
    }

    @Test
    public void typeCreateFindRemove() throws Exception {
        TypeLocalHome home = Deployment.home("Type");
        TypeLocal t = home.create("typeA");
        home.create("typeB");
        // The type's name is its primary key, so findByPrimaryKey takes the name string.
        assertEquals("typeA", home.findByPrimaryKey("typeA").getName());
        assertEquals("typeB", home.findByName("typeB").getName());
        try {
            home.create("typeA");
            fail();
        } catch (DuplicateKeyException expected) {
        }
        try {
            // Name is the primary key field, so changing it must fail; either exception type is
            // accepted.
            t.setName("other");
            fail();
        } catch (IllegalStateException expected) {
        } catch (javax.ejb.EJBException expected) {
        }
        t.remove();
        try {
            home.findByName("typeA");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void propertyCreateFindUpdateRemove() throws Exception {
        PropertyLocalHome home = Deployment.home("Property");
        PropertyLocal color = home.create("red", "ebColor");
        PropertyLocal size = home.create("XL", "ebSize");
        assertEquals("red", home.findByPrimaryKey(color.getPrimaryKey()).getValue());
        // Copying into an ArrayList makes the comparison list equality, so findByName must return
        // exactly [size].
        assertEquals(Arrays.asList(size), new ArrayList(home.findByName("ebSize")));
        color.setValue("blue");
        assertEquals("blue", home.findByPrimaryKey(color.getPrimaryKey()).getValue());
        color.remove();
        assertFalse(home.findAll().contains(color));
        assertTrue(home.findAll().contains(size));
    }

    @Test
    public void pictureCreateFormsFindUpdateRemove() throws Exception {
        PictureLocalHome home = Deployment.home("Picture");
        PictureLocal a = home.create("a", 1);
        PictureLocal b = home.create("b", "b.png", "2");
        PictureLocal c = home.create("c", "c.png", 3);
        assertEquals(2, home.findByPrimaryKey(b.getPrimaryKey()).getPriority());
        // The two-argument create sets no location.
        assertNull(a.getLocation());
        a.setLocation("a.png");
        a.setPriority(7);
        a.setText("A");
        PictureLocal again = home.findByPrimaryKey(a.getPrimaryKey());
        assertEquals("a.png", again.getLocation());
        assertEquals(7, again.getPriority());
        assertEquals("A", again.getText());
        c.remove();
        assertFalse(home.findAll().contains(c));
        assertEquals(0, count("SELECT COUNT(*) FROM olstore_picture WHERE text = 'c'"));
    }

    @Test
    public void userCreateFindUpdateRemove() throws Exception {
        UserLocalHome home = Deployment.home("User");
        // Arguments are last name, first name, password, email, username, role and phone; the
        // username "ebIda" is the primary key.
        UserLocal ida = home.create("Ive", "Ida", "pw", "ida@x", "ebIda", "admin", "9");
        home.create("Jay", "Joe", "pw", "joe@x", "ebJoe", "user", "10");
        assertEquals("Ida", home.findByPrimaryKey("ebIda").getFname());
        assertEquals("joe@x", home.findByUsername("ebJoe").getEmailAdd());
        assertEquals("Ive", ida.getLname());
        assertEquals("admin", ida.getRole());
        ida.setPhoneNum("99");
        assertEquals("99", home.findByUsername("ebIda").getPhoneNum());
        try {
            // Only the username repeats an existing one, and that alone raises
            // DuplicateKeyException.
            home.create("X", "X", "pw", "x@x", "ebIda", "user", "0");
            fail();
        } catch (DuplicateKeyException expected) {
        }
        ida.remove();
        assertFalse(home.findAll().contains(ida));
        try {
            home.findByUsername("ebIda");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void addressCreateFindUpdateRemove() throws Exception {
        AddressLocalHome home = Deployment.home("Address");
        AddressLocal a = home.create("apt 2", "H2X", "CA", "1 Rue", "QC", "Laval");
        // An empty second street line is accepted.
        AddressLocal b = home.create("", "M5V", "CA", "2 St", "ON", "Toronto");
        AddressLocal again = home.findByPrimaryKey(a.getPrimaryKey());
        assertEquals("1 Rue", again.getStreet1());
        assertEquals("apt 2", again.getStreet2());
        assertEquals("H2X", again.getPostalCode());
        assertEquals("QC", again.getProvince());
        assertEquals("CA", again.getCountry());
        b.setCity("York");
        assertEquals("York", home.findByPrimaryKey(b.getPrimaryKey()).getCity());
        a.remove();
        assertFalse(home.findAll().contains(a));
        assertTrue(home.findAll().contains(b));
    }

    @Test
    public void friendAndOrderCreateFindUpdateRemove() throws Exception {
        UserLocalHome users = Deployment.home("User");
        FriendLocalHome friends = Deployment.home("Friend");
        OrderLocalHome orders = Deployment.home("Order");
        UserLocal kim = users.create("K", "Kim", "pw", "k@x", "ebKim", "user", "11");
        UserLocal lou = users.create("L", "Lou", "pw", "l@x", "ebLou", "user", "12");
        FriendLocal f = friends.create(kim);
        assertEquals(kim, friends.findByPrimaryKey(f.getId()).getUser());
        // Reassigning the user must persist, so a fresh lookup by id returns lou.
        f.setUser(lou);
        assertEquals(lou, friends.findByPrimaryKey(f.getId()).getUser());
        ItemLocal item = ((ItemLocalHome) Deployment.home("Item")).create("ebThing", new BigDecimal("1"));
        // Arguments are user, item, quantity, date string, status and price; both orders share one
        // user and one item but get distinct generated ids.
        OrderLocal o1 = orders.create(kim, item, 1, "2026-12-01", "Pending", new BigDecimal("1"));
        OrderLocal o2 = orders.create(kim, item, 2, "2026-12-02", "Pending", new BigDecimal("2"));
        assertNotEquals(o1.getOrderId(), o2.getOrderId());
        o2.setStatus("Shipped");
        assertEquals("Shipped", orders.findByPrimaryKey(o2.getOrderId()).getStatus());
        // findStatusWithout excludes orders that have the given status, so the shipped o2 must not
        // appear.
        assertFalse(orders.findStatusWithout("Shipped").contains(o2));
        o1.remove();
        f.remove();
        assertFalse(orders.findAll().contains(o1));
        // f.getId() is called on an already removed object, so NoSuchObjectLocalException is
        // accepted as well as ObjectNotFoundException.
        try {
            friends.findByPrimaryKey(f.getId());
            fail();
        } catch (ObjectNotFoundException expected) {
        } catch (javax.ejb.NoSuchObjectLocalException expected) {
        }
    }

    @Test
    public void mappingsDecodeTheirOwnPNames() throws Exception {
        for (String bean : new String[] {"Item", "Type", "Property", "Picture", "User", "Address", "Friend", "Order"}) {
            PClassMapping m = (PClassMapping) Deployment.container().getBeanFactory(bean);
            // Type and User are keyed by strings; the other beans use integer keys, decoded with
            // decodeOint.
            boolean byName = bean.equals("Type") || bean.equals("User");
            PName pn = byName ? m.getPBinder().decodeString("k") : m.getPBinder().decodeOint(7);
            // The method is found by reflection on the mapping's runtime class, with a null tuple
            // collection and false. Encoding the result must give back the input: "k" yields "k"
            // and 7 yields 7.
            PName decoded = (PName) m.getClass().getMethod("getDecodedPName", TupleCollection.class, PName.class, boolean.class)
                .invoke(m, null, pn, false);
            // The cast to Object gives the conditional a common Object type, so the three-argument
            // assertEquals(String, Object, Object) compares values.
            assertEquals(bean, byName ? "k" : (Object) 7, byName ? decoded.encodeString() : decoded.encodeOint());
        }
    }
}
