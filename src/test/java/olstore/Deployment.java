package olstore;

import javax.naming.InitialContext;

import org.objectweb.jonas_ejb.container.JContainer;

/** Deploys the module once per test run, as JContainer's main does, and looks homes up in JNDI. */
public final class Deployment {
    private static JContainer container;

    private Deployment() {
    }

    /**
     * The first call points the database at H2 and deploys. Later calls reuse that container, so
     * every test class shares one database.
     */
    public static synchronized JContainer container() throws Exception {
        if (container == null) {
            // DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM exits, not only
            // while a connection is open.
            System.setProperty("olstore.db.url", "jdbc:h2:mem:olstore-test;DB_CLOSE_DELAY=-1");
            container = JContainer.deploy();
        }
        return container;
    }

    @SuppressWarnings("unchecked")
    public static <T> T home(String ejbName) throws Exception {
        container();
        return (T) new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
