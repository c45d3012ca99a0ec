// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.deployment.api.SessionStatelessDesc;

/** Makes the endpoint objects of a web-service bean. */
public abstract class JServiceEndpointHome {
    protected final SessionStatelessDesc dd;
    protected final JStatelessFactory bf;

    public JServiceEndpointHome(SessionStatelessDesc dd, JStatelessFactory bf) {
        this.dd = dd;
        this.bf = bf;
    }

    public abstract JServiceEndpoint createServiceEndpointObject() throws RemoteException;
}
