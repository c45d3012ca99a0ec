// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.deployment.api;

import java.util.Properties;

public class EntityDesc extends BeanDesc {
    public EntityDesc(String ejbName, Properties properties) {
        super(ejbName, properties);
    }
}
