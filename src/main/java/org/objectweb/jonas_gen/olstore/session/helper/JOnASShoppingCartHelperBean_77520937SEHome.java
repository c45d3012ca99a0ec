/*
 * Home for the stateless shopping-cart service endpoint, built from the bean's descriptor and its
 * stateless factory. Each createServiceEndpointObject call returns a new endpoint object, and
 * every such object shares the inherited factory bf.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.container.JServiceEndpoint;
import org.objectweb.jonas_ejb.container.JServiceEndpointHome;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.deployment.api.SessionStatelessDesc;

public class JOnASShoppingCartHelperBean_77520937SEHome extends JServiceEndpointHome
{
    public JOnASShoppingCartHelperBean_77520937SEHome(final SessionStatelessDesc beanDesc, final JStatelessFactory beanFactory) {
        super(beanDesc, beanFactory);
    }
    
    @Override
    public JServiceEndpoint createServiceEndpointObject() throws RemoteException {
        return new JOnASShoppingCartHelperBean_77520937ServiceEndpoint(this.bf);
    }
}
