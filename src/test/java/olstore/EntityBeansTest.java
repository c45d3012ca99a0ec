package olstore;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Collection;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

import olstore.entity.*;

import org.junit.Test;

public class EntityBeansTest {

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
        assertEquals(1, home.findByName("itemB").size());
        a.setShortDesc("short");
        a.setLongDesc("long");
        a.setSpecialOffer(Boolean.TRUE);
        a.setMainPage(Boolean.TRUE);
        a.setPrice(new BigDecimal("9.99"));
        ItemLocal again = home.findByPrimaryKey(a.getItemId());
        assertEquals("short", again.getShortDesc());
        assertEquals(0, new BigDecimal("9.99").compareTo(again.getPrice()));
        assertTrue(home.findBySpecialOffer().contains(again));
        assertTrue(home.findByMainPageAndSpecialOffer().contains(again));
        assertFalse(home.findByMainPage().contains(b));
        Integer id = b.getItemId();
        b.remove();
        assertFalse(home.findAll().contains(b));
        assertEquals(0, count("SELECT COUNT(*) FROM olstore_item WHERE itemId = " + id));
        try {
            home.findByPrimaryKey(id);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
        assertTrue(home.findByName("nothing").isEmpty());
    }

    @Test
    public void typeCreateFindRemove() throws Exception {
        TypeLocalHome home = Deployment.home("Type");
        TypeLocal t = home.create("typeA");
        home.create("typeB");
        assertEquals("typeA", home.findByPrimaryKey("typeA").getName());
        assertEquals("typeB", home.findByName("typeB").getName());
        try {
            home.create("typeA");
            fail();
        } catch (DuplicateKeyException expected) {
        }
        try {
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
}
