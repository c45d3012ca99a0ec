/*
 * Exercises container-managed relationships among the entity beans from Deployment.home, checking
 * that a link set through one bean is seen when the other side is found again by primary key or by
 * a finder. Each test creates rows under its own names, so tests share the deployment's store but
 * not their data. The last test bypasses the local interfaces and reads a stored row through the
 * bean's class mapping with a proxy accessor, so reference fields appear as stored PNames rather
 * than local objects.
 */
package olstore;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.lang.reflect.Proxy;

import olstore.entity.*;

import org.objectweb.jorm.api.*;
import org.objectweb.jorm.naming.api.PName;

import org.junit.Test;

public class RelationshipsTest {

    @Test
    public void oneToManyColocated() throws Exception {
        // The result of home is assigned without a cast, so its type is inferred from the
        // variable; where the result is used inline, a cast is written instead.
        ItemLocalHome items = Deployment.home("Item");
        TypeLocalHome types = Deployment.home("Type");
        PictureLocalHome pictures = Deployment.home("Picture");
        TypeLocal books = types.create("relBooks");
        ItemLocal item = items.create("relItem", new BigDecimal("1.00"));
        item.setTypeId(books);
        PictureLocal p1 = pictures.create("front", "front.png", 2);
        PictureLocal p2 = pictures.create("back", "back.png", 1);
        // Adding to the collection returned by getPictures writes the relationship itself: the
        // item found again later reports both pictures.
        item.getPictures().add(p1);
        item.getPictures().add(p2);
        // Being an item's type gives a type no properties; the type-to-property relationship is
        // separate.
        assertTrue(books.getProperties().isEmpty());
        TypeLocal again = types.findByPrimaryKey("relBooks");
        ItemLocal itemAgain = items.findByPrimaryKey(item.getItemId());
        // The type read from a freshly found item equals the type found again by name, so the link
        // survives a reload.
        assertEquals(again, itemAgain.getTypeId());
        assertEquals(2, itemAgain.getPictures().size());
        // findByType follows the item-to-type link by the type's name.
        assertTrue(items.findByType("relBooks").contains(item));
        // Removing a picture drops it from its item's collection, so the count goes from 2 to 1.
        p1.remove();
        assertEquals(1, items.findByPrimaryKey(item.getItemId()).getPictures().size());
        try {
            // A null collection for a relationship is refused; the IllegalArgumentException may
            // arrive directly or as the cause of an EJBException, and both forms pass.
            item.setPictures(null);
            fail();
        } catch (IllegalArgumentException expected) {
        } catch (javax.ejb.EJBException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }

    @Test
    public void manyToManyJoinTableAndFriends() throws Exception {
        ItemLocalHome items = Deployment.home("Item");
        UserLocalHome users = Deployment.home("User");
        FriendLocalHome friends = Deployment.home("Friend");
        // The fifth argument is the user's primary key, since findByPrimaryKey("bob") finds this
        // user.
        UserLocal ann = users.create("A", "Ann", "pw", "ann@x", "ann", "user", "1");
        UserLocal bob = users.create("B", "Bob", "pw", "bob@x", "bob", "user", "2");
        UserLocal cid = users.create("C", "Cid", "pw", "cid@x", "cid", "user", "3");
        ItemLocal i1 = items.create("m2m1", new BigDecimal("1"));
        ItemLocal i2 = items.create("m2m2", new BigDecimal("2"));
        // Only i1 is on the main page, which the friends-based main page finder must respect.
        i1.setMainPage(Boolean.TRUE);
        // Bob buys both items and Cid buys i2, so i2 has two buyers on this many-to-many
        // relationship.
        bob.getPurchased().add(i1);
        bob.getPurchased().add(i2);
        cid.getPurchased().add(i2);
        // A Friend row wraps Bob; adding it to Ann's friends makes Bob a friend of Ann, not the
        // reverse.
        FriendLocal fb = friends.create(bob);
        ann.getFriends().add(fb);
        assertEquals(bob, friends.findByPrimaryKey(fb.getId()).getUser());
        assertEquals(2, users.findByPrimaryKey("bob").getPurchased().size());
        // Ann's only friend Bob bought i1 and i2, and only i1 is on the main page, giving exactly
        // {i1}; sets are compared because finder order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(i1)), new HashSet<>(items.findByMainPageAndFriendsOf("ann")));
        TypeLocal games = ((TypeLocalHome) Deployment.home("Type")).create("m2mGames");
        i2.setTypeId(games);
        assertEquals(Arrays.asList(i2), new java.util.ArrayList(items.findByTypeAndFriendsOf("m2mGames", "ann")));
        // Bob has no friends, so nothing is found for him.
        assertTrue(items.findByTypeAndFriendsOf("m2mGames", "bob").isEmpty());
        // Of Ann's friends only Bob bought i2; Cid bought it too but is not Ann's friend, so the
        // count is 1.
        assertEquals(1, users.findByFriendsOfPurchased("ann", i2).size());
        assertEquals(1, users.findFriendsThatPurchasedItem("ann", i2.getItemId()).size());
        // Cid bought i2 but has no friends, so the result is empty.
        assertTrue(users.findFriendsThatPurchasedItem("cid", i2.getItemId()).isEmpty());
        // Removing i2 takes it out of every buyer's collection: Bob goes from 2 to 1, Cid from 1
        // to 0.
        i2.remove();
        assertEquals(1, users.findByPrimaryKey("bob").getPurchased().size());
        assertTrue(users.findByPrimaryKey("cid").getPurchased().isEmpty());
    }

    @Test
    public void oneToOneAndOrders() throws Exception {
        UserLocalHome users = Deployment.home("User");
        AddressLocalHome addresses = Deployment.home("Address");
        OrderLocalHome orders = Deployment.home("Order");
        ItemLocalHome items = Deployment.home("Item");
        UserLocal dan = users.create("D", "Dan", "pw", "dan@x", "dan", "user", "4");
        AddressLocal a = addresses.create("s2", "H0H", "CA", "s1", "QC", "Montreal");
        dan.setAddress(a);
        assertEquals("Montreal", users.findByPrimaryKey("dan").getAddress().getCity());
        ItemLocal it = items.create("ordered", new BigDecimal("5"));
        // Creating the order links it to both the user and the item.
        OrderLocal o = orders.create(dan, it, 2, "2026-12-11", "Pending", new BigDecimal("10"));
        assertEquals(dan, orders.findByPrimaryKey(o.getOrderId()).getUser());
        assertEquals(it, o.getItem());
        // The order shows up in Dan's orders without being added there, so the inverse side is
        // maintained by the container.
        assertEquals(1, users.findByPrimaryKey("dan").getOrders().size());
        // findStatusWithout leaves out orders with the given status: this Pending order is found
        // when Shipped is excluded, not when Pending is.
        assertTrue(orders.findStatusWithout("Shipped").contains(o));
        assertFalse(orders.findStatusWithout("Pending").contains(o));
    }

    @Test
    public void genericAccessorReadsEveryReference() throws Exception {
        TypeLocal toys = ((TypeLocalHome) Deployment.home("Type")).create("genToys");
        ItemLocal item = ((ItemLocalHome) Deployment.home("Item")).create("genItem", new BigDecimal("1"));
        item.setTypeId(toys);
        UserLocal eve = ((UserLocalHome) Deployment.home("User")).create("E", "Eve", "pw", "eve@x", "eve", "user", "5");
        AddressLocal a = ((AddressLocalHome) Deployment.home("Address")).create("s2", "H0H", "CA", "s1", "QC", "Laval");
        eve.setAddress(a);
        // readGeneric returns every field the mapping hands to the accessor, keyed by field name.
        Map<String, Object> itemFields = readGeneric("Item", item.getItemId());
        // A reference comes back as a PName; a type is keyed by its name, so encodeString yields
        // "genToys".
        assertEquals("genToys", ((PName) itemFields.get("typeId")).encodeString());
        // Collection fields and the jonasCMR fields are also passed to the accessor, even when
        // they hold nothing.
        assertTrue(itemFields.keySet().containsAll(Arrays.asList("pictures", "properties", "jonasCMRUser_Item", "jonasCMROrder_Item")));
        Map<String, Object> userFields = readGeneric("User", "eve");
        // Addresses have integer keys, so encodeOint on the stored PName equals the address's
        // primary key.
        assertEquals(a.getPrimaryKey(), ((PName) userFields.get("address")).encodeOint());
        assertTrue(userFields.keySet().containsAll(Arrays.asList("friends", "orders", "purchased", "jonasCMRFriend_User")));
    }

    /** Reads one row of a bean's table through a by-name accessor, as JORM's generic accessors do. */
    private static Map<String, Object> readGeneric(String bean, Object key) throws Exception {
        // The container's bean factory doubles as the class mapping of the bean's table.
        PClassMapping m = (PClassMapping) Deployment.container().getBeanFactory(bean);
        // The new binding is pointed at the row by decoding the key with the mapping's binder:
        // decodeString for a String key, decodeOint for an Integer.
        PBinding pb = m.createPBinding();
        ((PBindingCtrl) pb).setPName(key instanceof String ? m.getPBinder().decodeString((String) key) : m.getPBinder().decodeOint((Integer) key));
        ((PBindingCtrl) pb).setStatus((byte) 1);
        Map<String, Object> fields = new HashMap<>();
        // The proxy records each paSet call as name to value in fields; every other accessor
        // method yields null.
        PAccessorGen acc = (PAccessorGen) Proxy.newProxyInstance(PAccessorGen.class.getClassLoader(), new Class<?>[] {PAccessorGen.class},
            (proxy, method, args) -> method.getName().startsWith("paSet") ? fields.put((String) args[0], args[1]) : null);
        // read fetches the row over the container's connection and pushes each stored field into
        // the proxy.
        m.read(pb, Deployment.container().getConnection(), acc);
        return fields;
    }
}
