// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.transaction.Status;
import javax.transaction.TransactionManager;

import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionStatelessDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;

/**
 * Deploys the module that META-INF/ejb-jar.properties describes on the H2
 * database named by the system property olstore.db.url: it maps the entity
 * beans (creating their tables), makes every factory and home, and binds each
 * local home in JNDI as java:comp/env/ejb/&lt;ejb-name&gt;. main also serves the
 * web-service endpoints in an RMI registry on 127.0.0.1.
 */
public class JContainer {
    public static final String JNDI_PREFIX = "java:comp/env/ejb/";
    private static final Map<String, Object> JNDI = new ConcurrentHashMap<>();

    private final Connection connection;
    private final Map<String, Object> factories = new LinkedHashMap<>();
    private final Map<String, JServiceEndpointHome> endpoints = new LinkedHashMap<>();
    /**
     * Unlike a real JOnAS container, which hands out a working JTA transaction manager, this proxy
     * answers getTransaction with null and getStatus with STATUS_NO_TRANSACTION, and throws
     * UnsupportedOperationException for begin, commit, rollback and every other method.
     */
    private final TransactionManager tm = (TransactionManager) Proxy.newProxyInstance(
        JContainer.class.getClassLoader(), new Class<?>[] {TransactionManager.class}, (p, m, a) -> {
            switch (m.getName()) {
            case "getTransaction": return null;
            case "getStatus": return Status.STATUS_NO_TRANSACTION;
            default: throw new UnsupportedOperationException("No JTA in this container: " + m.getName());
            }
        });

    private JContainer(Connection connection) {
        this.connection = connection;
    }

    /** Deploys the module on the database of olstore.db.url. */
    public static JContainer deploy() throws Exception {
        Properties dd = new Properties();
        try (InputStream in = JContainer.class.getResourceAsStream("/META-INF/ejb-jar.properties")) {
            dd.load(in);
        }
        String url = System.getProperty("olstore.db.url", "jdbc:h2:mem:olstore;DB_CLOSE_DELAY=-1");
        JContainer c = new JContainer(DriverManager.getConnection(url));
        try (java.sql.Statement st = c.connection.createStatement()) {
            st.execute("SET NON_KEYWORDS VALUE");   // olstore_properties has a column named value
        }
        PMapperRdb mapper = new PMapperRdb(c.connection);
        String[] beans = dd.getProperty("beans").trim().split("\\s+");
        for (String name : beans) {
            if ("entity".equals(dd.getProperty(name + ".kind"))) {
                MedorFactory f = (MedorFactory) Class.forName(dd.getProperty(name + ".mapping")).getDeclaredConstructor().newInstance();
                f.setDeploymentDesc(new EntityDesc(name, dd));
                f.setContainer(c);
                mapper.map((PClassMapping) f);
                c.factories.put(name, f);
            }
        }
        mapper.start();
        for (String name : beans) {
            String kind = dd.getProperty(name + ".kind");
            Class<?> home = Class.forName(dd.getProperty(name + ".home"));
            if ("entity".equals(kind)) {
                JEntityFactory f = (JEntityFactory) c.factories.get(name);
                f.setLocalHome((JEntityLocalHome) home.getConstructors()[0].newInstance(new EntityDesc(name, dd), f));
                JNDI.put(JNDI_PREFIX + name, f.getLocalHome());
            } else if ("stateful".equals(kind)) {
                JStatefulFactory f = new JStatefulFactory(new SessionDesc(name, dd));
                f.setLocalHome((JSessionLocalHome) home.getConstructors()[0].newInstance(new SessionDesc(name, dd), f));
                c.factories.put(name, f);
                JNDI.put(JNDI_PREFIX + name, f.getLocalHome());
            } else {
                SessionStatelessDesc sd = new SessionStatelessDesc(name, dd);
                JStatelessFactory f = new JStatelessFactory(sd);
                c.factories.put(name, f);
                Object h = home.getConstructors()[0].newInstance(sd, f);
                if ("endpoint".equals(kind)) {
                    c.endpoints.put(name, (JServiceEndpointHome) h);
                } else {
                    f.setLocalHome((JSessionLocalHome) h);
                    JNDI.put(JNDI_PREFIX + name, h);
                }
            }
        }
        return c;
    }

    /** The factory of a bean, by ejb-name. */
    public Object getBeanFactory(String name) {
        return factories.get(name);
    }

    public Connection getConnection() {
        return connection;
    }

    /** Answers no transaction: there is no JTA here. */
    public TransactionManager getTransactionManager() {
        return tm;
    }

    /** Makes one object of each web-service endpoint and binds it in the registry under its ejb-name. */
    public void exportEndpoints(Registry registry) throws Exception {
        for (Map.Entry<String, JServiceEndpointHome> e : endpoints.entrySet()) {
            registry.rebind(e.getKey(), e.getValue().createServiceEndpointObject());
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        JContainer c = deploy();
        for (String name : JNDI.keySet()) {
            System.out.println("bound " + name);
        }
        int port = Integer.getInteger("olstore.rmi.port", 1099);
        Registry registry = LocateRegistry.createRegistry(port, null,
            p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress()));
        c.exportEndpoints(registry);
        System.out.println("RMI registry on 127.0.0.1:" + port + " serves " + String.join(", ", c.endpoints.keySet()));
        Thread.currentThread().join();
    }

    /** The initial context factory that jndi.properties names: lookups in the homes that deploy bound. */
    public static class InitialContextFactory implements javax.naming.spi.InitialContextFactory {
        public Context getInitialContext(Hashtable<?, ?> env) {
            // A real JNDI context can also bind, list and rename names, but this one only looks up
            // what deploy put in the static JNDI map, throwing NameNotFoundException for an
            // unknown name. It treats close as a no-op and throws OperationNotSupportedException
            // for every other Context method.
            return (Context) Proxy.newProxyInstance(JContainer.class.getClassLoader(), new Class<?>[] {Context.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "lookup":
                    Object o = JNDI.get(String.valueOf(a[0]));
                    if (o == null) {
                        throw new NameNotFoundException(String.valueOf(a[0]));
                    }
                    return o;
                case "close": return null;
                default: throw new OperationNotSupportedException(m.getName());
                }
            });
        }
    }
}
