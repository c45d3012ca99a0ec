/*
 * Exercises the session beans (the type, item and user helpers and the shopping cart), each
 * created through its local home, and checks their effects against the entity homes. Value objects
 * such as TypeValue, ItemValue and UserValue go in and out of the helpers, and each save is
 * checked by reading back either through the helper or straight from the entity. Missing keys are
 * expected to surface as ObjectNotFoundException and an unparsable price as CreateException.
 */
package olstore;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.ejb.ObjectNotFoundException;

import olstore.dto.*;
import olstore.entity.*;
import olstore.session.ShoppingCartLocal;
import olstore.session.ShoppingCartLocalHome;
import olstore.session.helper.*;

import org.junit.Test;

public class SessionBeansTest {

    private static Throwable root(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    @Test
    public void typeHelperSavesAndReadsTypes() throws Exception {
        TypeHelperLocal helper = ((TypeHelperLocalHome) Deployment.home("TypeHelper")).create();
        TypeValue tv = new TypeValue("sbBooks");
        // The type's properties are given as a list of names and stored with the type by saveType.
        tv.setProperties(new ArrayList(Arrays.asList("author", "pages")));
        helper.saveType(tv);
        TypeValue read = helper.getTypeValueForName("sbBooks");
        assertEquals("sbBooks", read.getName());
        assertEquals(2, read.getProperties().size());
        assertTrue(read.getProperties().containsAll(Arrays.asList("author", "pages")));
        // Saving again with one name replaces the list rather than merging: two properties become
        // just "author".
        tv.setProperties(new ArrayList(Arrays.asList("author")));
        helper.saveType(tv);
        assertEquals(Arrays.asList("author"), helper.getTypeValueForName("sbBooks").getProperties());
        try {
            // A type name with no row makes the lookup throw ObjectNotFoundException.
            helper.getTypeValueForName("noSuchType");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void itemHelperCreatesSavesAndMarksItems() throws Exception {
        TypeLocal music = ((TypeLocalHome) Deployment.home("Type")).create("sbMusic");
        // The type is given one property named "genre", which getPropertiesForType later returns
        // by name.
        music.getProperties().add(((PropertyLocalHome) Deployment.home("Property")).create("", "genre"));
        ((UserLocalHome) Deployment.home("User")).create("L", "F", "pw", "e@x", "sbEve", "user", "5");
        ItemHelperLocal helper = ((ItemHelperLocalHome) Deployment.home("ItemHelper")).create();
        // createItem takes the price as text and parses it, so "12.50" becomes the item's price.
        ItemLocal cd = helper.createItem("cd", "a cd", "sbMusic", "12.50", "a long text");
        ItemLocal lp = helper.createItem("lp", "a record", "sbMusic", "20", "");
        assertEquals(Arrays.asList("genre"), new ArrayList(helper.getPropertiesForType("sbMusic")));
        // Item ids are passed to the helper as strings and parsed back to the key.
        ItemValue v = helper.getItemValueForId(cd.getItemId().toString());
        assertEquals("cd", v.getName());
        assertEquals("a cd", v.getShortDesc());
        assertEquals("a long text", v.getLongDesc());
        assertEquals("sbMusic", v.getTypeName());
        // compareTo ignores scale, so 12.50 and 12.5 would both pass.
        assertEquals(0, new BigDecimal("12.50").compareTo(v.getPrice()));
        v.setName("cd2");
        v.setSpecialOffer(true);
        // saveItem writes the name and the special offer flag back to the entity, which the
        // special offer finder then sees.
        helper.saveItem(v);
        assertEquals("cd2", helper.getItemValueForId(cd.getItemId().toString()).getName());
        assertTrue(((ItemLocalHome) Deployment.home("Item")).findByTypeAndSpecialOffer("sbMusic").contains(cd));
        // Marking an item as interesting adds it to the user's purchased collection.
        helper.markItemAsInteresting(lp.getItemId().toString(), "sbEve");
        assertTrue(((UserLocalHome) Deployment.home("User")).findByPrimaryKey("sbEve").getPurchased().contains(lp));
        try {
            // A price that cannot be parsed makes createItem throw CreateException.
            helper.createItem("bad", "d", "sbMusic", "not a price", "");
            fail();
        } catch (javax.ejb.CreateException expected) {
        }
        try {
            // An id with no item row makes the lookup throw ObjectNotFoundException.
            helper.getItemValueForId("999999");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void itemHelperFirstPictureByPriority() throws Exception {
        ItemHelperLocal helper = ((ItemHelperLocalHome) Deployment.home("ItemHelper")).create();
        ItemLocal item = ((ItemLocalHome) Deployment.home("Item")).create("pictured", new BigDecimal("1"));
        PictureLocalHome pictures = Deployment.home("Picture");
        // Pictures are added in reverse order, so getPicture must choose by priority, not
        // insertion: priority 1 beats 5, and both overloads agree.
        item.getPictures().add(pictures.create("second", "2.png", 5));
        item.getPictures().add(pictures.create("first", "1.png", 1));
        assertEquals("1.png", helper.getPicture(item).getLocation());
        assertEquals("first", helper.getPicture(item.getItemId().toString()).getText());
    }

    @Test
    public void userHelperCreatesAndSavesUsers() throws Exception {
        UserHelperLocal helper = ((UserHelperLocalHome) Deployment.home("UserHelper")).create();
        CreateUserValue nu = new CreateUserValue();
        nu.setUsername("sbFay");
        nu.setFname("Fay");
        nu.setLname("Fox");
        nu.setEmailAdd("fay@x");
        nu.setPhoneNum("6");
        nu.setRole("user");
        nu.setPasswd("secret");
        // CreateUser also creates the address and links it to the new user.
        helper.CreateUser(nu, new AddressValue("1 Main", "", "Town", "ON", "K0K", "CA"));
        UserValue uv = helper.getUserValue("sbFay");
        assertEquals("Fay", uv.getFname());
        assertEquals("Town", uv.getAddress().getCity());
        uv.setFname("Faye");
        // An empty password leaves the stored one ("secret") in place while the new address
        // replaces the old city.
        helper.SaveUser(uv, new AddressValue("2 Main", "", "City", "ON", "K0K", "CA"), "");
        UserLocal user = ((UserLocalHome) Deployment.home("User")).findByPrimaryKey("sbFay");
        assertEquals("Faye", user.getFname());
        assertEquals("City", user.getAddress().getCity());
        assertEquals("secret", user.getPasswd());
        // A null address with a new password changes only the password.
        helper.SaveUser(uv, null, "newpw");
        assertEquals("newpw", ((UserLocalHome) Deployment.home("User")).findByPrimaryKey("sbFay").getPasswd());
        try {
            helper.getUserValue("nobody");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void shoppingCartHoldsLinesAndCreatesOrders() throws Exception {
        ItemLocalHome items = Deployment.home("Item");
        UserLocal gus = ((UserLocalHome) Deployment.home("User")).create("G", "Gus", "pw", "g@x", "sbGus", "user", "7");
        ItemLocal pen = items.create("pen", new BigDecimal("2.50"));
        ItemLocal ink = items.create("ink", new BigDecimal("4.00"));
        // One cart belongs to Gus and the other to no user; lines are held per cart, so the second
        // starts empty.
        ShoppingCartLocal cart = ((ShoppingCartLocalHome) Deployment.home("ShoppingCart")).create(gus);
        ShoppingCartLocal other = ((ShoppingCartLocalHome) Deployment.home("ShoppingCart")).create();
        // updateQuantity sets a line's quantity by item id.
        cart.updateQuantity(pen.getItemId(), 4);
        cart.updateQuantity(ink.getItemId(), 1);
        assertTrue(cart.contains(pen.getItemId()));
        assertFalse(other.contains(pen.getItemId()));
        assertEquals(Integer.valueOf(4), cart.getQuantity(pen.getItemId()));
        // listNumOfItems sums the quantities: 4 + 1 = 5.
        assertEquals(Integer.valueOf(5), cart.listNumOfItems());
        // A line costs price times quantity: 2.50 × 4 = 10.00, and the total adds ink at 4.00 for
        // 14.00.
        assertEquals(0, new BigDecimal("10.00").compareTo(cart.getCostForItem(pen.getItemId())));
        assertEquals(0, new BigDecimal("14.00").compareTo(cart.getTotalCost()));
        // The DTOs copy the lines into the other cart, whose total then also comes to 14.00.
        ArrayList dtos = cart.shoppingCartToDTOs();
        other.DTOsToShoppingCart(dtos);
        assertEquals(0, new BigDecimal("14.00").compareTo(other.getTotalCost()));
        cart.removeItemFromCart(ink.getItemId());
        assertEquals(1, cart.getItemsInCart().size());
        // createOrders turns each remaining line into an order for the cart's user and then
        // empties the cart.
        cart.createOrders();
        assertEquals(Integer.valueOf(0), cart.listNumOfItems());
        // Gus has exactly one order, from the pen line, so the first element is it.
        OrderLocal order = (OrderLocal) ((UserLocalHome) Deployment.home("User")).findByPrimaryKey("sbGus").getOrders().iterator().next();
        assertEquals(pen, order.getItem());
        assertEquals(Integer.valueOf(4), order.getQuantity());
        // After remove the cart instance is gone, and further calls throw EJBException.
        cart.remove();
        try {
            cart.contains(pen.getItemId());
            fail();
        } catch (javax.ejb.EJBException expected) {
        }
    }
}
