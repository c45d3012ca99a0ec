/*
 * Checks that deploying the module binds a local home in JNDI for each listed bean, creates ten
 * OLSTORE tables and registers an ItemSpecialHelper factory. A second test checks that item
 * mapping initialization fails with a PException when the mapper supplies no RDB adapter.
 */
package olstore;

import static org.junit.Assert.*;

import java.sql.ResultSet;

import javax.ejb.EJBLocalHome;

import jorm.rdb.Olstore_itemMapping;
import jorm.rdb.Olstore_typeMapping;

import org.junit.Test;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;

public class DeployTest {

    @Test
    public void deployBindsEveryLocalHomeAndCreatesTheTables() throws Exception {
        // The bean name is passed as the assertion message, so a failure reports which home was
        // not bound.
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

    @Test
    public void mappingInitFailsWithoutAnRdbAdapter() throws Exception {
        // The anonymous subclass makes getRdbAdapter return null, which is the condition that init
        // must reject.
        PMapperRdb noAdapter = new PMapperRdb(null) {
            public RdbAdapter getRdbAdapter() {
                return null;
            }
        };
        Olstore_itemMapping item = new Olstore_itemMapping();
        noAdapter.map(new Olstore_typeMapping());
        noAdapter.map(item);
        item.configureRefFields(noAdapter);
        try {
            // The expected message fragment pins the failure to mapping initialization rather than
            // to some other PException.
            item.init(noAdapter, null);
            fail();
        } catch (PException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Mapping initialization error"));
        }
    }
}
