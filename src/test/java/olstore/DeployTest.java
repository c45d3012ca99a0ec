package olstore;

import static org.junit.Assert.*;

import java.sql.ResultSet;

import javax.ejb.EJBLocalHome;

import org.junit.Test;

public class DeployTest {

    @Test
    public void deployBindsEveryLocalHomeAndCreatesTheTables() throws Exception {
        for (String name : "Item Type Property Picture User Address Friend Order TypeHelper ItemHelper UserHelper ShoppingCart".split(" ")) {
            assertTrue(name, Deployment.home(name) instanceof EJBLocalHome);
        }
        try (ResultSet rs = Deployment.container().getConnection().createStatement().executeQuery(
                "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE 'OLSTORE_%'")) {
            rs.next();
            assertEquals(10, rs.getInt(1));
        }
        assertNotNull(Deployment.container().getBeanFactory("ItemSpecialHelper"));
    }
}
