/*
 * Home for the ItemSpecialHelper service endpoint. It hands the stateless factory to
 * JServiceEndpointHome and builds endpoint objects on request.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import org.objectweb.jonas_ejb.container.JServiceEndpoint;
import org.objectweb.jonas_ejb.container.JServiceEndpointHome;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.deployment.api.SessionStatelessDesc;

public class JOnASItemSpecialHelperBean791171373SEHome extends JServiceEndpointHome {

  public JOnASItemSpecialHelperBean791171373SEHome(SessionStatelessDesc sd, JStatelessFactory bf) {
    super(sd, bf);
  }

  // Create service endpoint object method
  public JServiceEndpoint createServiceEndpointObject() throws java.rmi.RemoteException {
    // A new endpoint is built on every call, and none is cached here.
    return new JOnASItemSpecialHelperBean791171373ServiceEndpoint(bf);
  }
}
