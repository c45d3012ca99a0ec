// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBContext;
import javax.ejb.EJBHome;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

/**
 * What the contexts share: the bean instance. This container has no remote
 * views, no security roles, no transactions and no timers.
 */
public abstract class JContext implements EJBContext {
    protected final Object instance;

    protected JContext(Object instance) {
        this.instance = instance;
    }

    public Object getInstance() {
        return instance;
    }

    public EJBHome getEJBHome() {
        throw new IllegalStateException("No remote home in this container");
    }

    public Properties getEnvironment() {
        throw new UnsupportedOperationException("Deprecated: use JNDI");
    }

    public Identity getCallerIdentity() {
        throw new UnsupportedOperationException("Deprecated: use getCallerPrincipal");
    }

    /**
     * An EJB container returns the caller's principal and answers role checks, but these always
     * throw IllegalStateException here.
     */
    public Principal getCallerPrincipal() {
        throw new IllegalStateException("No security in this container");
    }

    public boolean isCallerInRole(Identity role) {
        throw new UnsupportedOperationException("Deprecated: use isCallerInRole(String)");
    }

    public boolean isCallerInRole(String role) {
        throw new IllegalStateException("No security roles in this container");
    }

    public UserTransaction getUserTransaction() {
        throw new IllegalStateException("Container-managed demarcation only");
    }

    /**
     * Both rollback methods always throw here, where a container would mark or report the current
     * transaction.
     */
    public void setRollbackOnly() {
        throw new IllegalStateException("No transaction in this container");
    }

    public boolean getRollbackOnly() {
        throw new IllegalStateException("No transaction in this container");
    }

    public TimerService getTimerService() {
        throw new IllegalStateException("No timer service in this container");
    }

    public Object lookup(String name) {
        try {
            return new javax.naming.InitialContext().lookup(name);
        } catch (javax.naming.NamingException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public Map<String, Object> getContextData() {
        throw new IllegalStateException("No interceptors in this container");
    }
}
