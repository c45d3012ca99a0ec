// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.deployment.api;

import java.util.Properties;

/** The descriptor of one bean: its ejb-name and the module's descriptor properties. */
public class BeanDesc {
    private final String ejbName;
    private final Properties properties;

    public BeanDesc(String ejbName, Properties properties) {
        this.ejbName = ejbName;
        this.properties = properties;
    }

    public String getEjbName() {
        return ejbName;
    }

    /** The descriptor value ejbName.key, or null. */
    public String get(String key) {
        return properties.getProperty(ejbName + "." + key);
    }
}
