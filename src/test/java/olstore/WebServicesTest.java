/*
 * Checks the two web service helpers as remote objects: setup exports the container's endpoints to
 * an RMI registry on a port found free, then reaches them as a client through that registry. Each
 * test creates entities through the local homes and compares the stubs' answers with them.
 */
package olstore;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Arrays;

import olstore.entity.*;
import olstore.session.helper.ItemSpecialHelper;
import olstore.session.helper.ShoppingCartHelper;

import org.junit.BeforeClass;
import org.junit.Test;

/** The two web services, through an RMI registry on a free local port, as JContainer's main serves them. */
public class WebServicesTest {
    private static Registry client;

    @BeforeClass
    public static void export() throws Exception {
        // Set before export, so the exported stubs point at the loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        int port;
        // Port 0 lets the system choose a free port; the socket is closed so the registry can bind
        // it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Deployment.container().exportEndpoints(LocateRegistry.createRegistry(port));
        client = LocateRegistry.getRegistry("127.0.0.1", port);
    }

    @Test
    public void itemSpecialHelperListsSpecialsAndTypes() throws Exception {
        TypeLocal toys = ((TypeLocalHome) Deployment.home("Type")).create("wsToys");
        ItemLocalHome items = Deployment.home("Item");
        ItemLocal kite = items.create("kite", new BigDecimal("7.00"));
        kite.setTypeId(toys);
        kite.setSpecialOffer(Boolean.TRUE);
        items.create("ball", new BigDecimal("3.00")).setTypeId(toys);
        ItemSpecialHelper ws = (ItemSpecialHelper) client.lookup("ItemSpecialHelper");
        // The lookup yields a stub class, showing that calls go through RMI rather than straight
        // to the bean.
        assertTrue(ws.getClass().getName().endsWith("_Stub"));
        // Each row holds the item id as text, then the name; in wsToys only the kite is a special
        // offer, so one row.
        String[][] specials = ws.getSpecials("wsToys");
        assertEquals(1, specials.length);
        assertEquals(kite.getItemId().toString(), specials[0][0]);
        assertEquals("kite", specials[0][1]);
        boolean found = false;
        // allSpecials spans every type: the kite must appear, the ball, not on offer, never.
        for (String[] row : ws.allSpecials()) {
            found |= row[1].equals("kite");
            assertNotEquals("ball", row[1]);
        }
        assertTrue(found);
        assertTrue(Arrays.asList(ws.getTypes()).contains("wsToys"));
    }

    @Test
    public void shoppingCartHelperChecksPasswordAndOrders() throws Exception {
        ((UserLocalHome) Deployment.home("User")).create("H", "Hal", "right", "h@x", "wsHal", "user", "8");
        ItemLocal lamp = ((ItemLocalHome) Deployment.home("Item")).create("lamp", new BigDecimal("15"));
        ShoppingCartHelper ws = (ShoppingCartHelper) client.lookup("ShoppingCartHelper");
        String[][] lines = {{lamp.getItemId().toString(), "2"}};
        // A wrong password or an unknown user returns false and creates no order.
        assertFalse(ws.createAndCheckoutOrder("wsHal", "wrong", lines));
        assertFalse(ws.createAndCheckoutOrder("nobody", "right", lines));
        UserLocalHome users = Deployment.home("User");
        assertTrue(users.findByPrimaryKey("wsHal").getOrders().isEmpty());
        // With the right password each row of {item id, quantity} becomes an order for the user.
        assertTrue(ws.createAndCheckoutOrder("wsHal", "right", lines));
        OrderLocal order = (OrderLocal) users.findByPrimaryKey("wsHal").getOrders().iterator().next();
        assertEquals(lamp, order.getItem());
        assertEquals(Integer.valueOf(2), order.getQuantity());
    }
}
