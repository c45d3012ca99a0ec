/*
 * Local home that creates ItemHelper session objects for in-process callers. create() wraps the
 * factory's createEJB call in the same preInvoke, checkSecurity and postInvoke frame the business
 * methods use, and returns the local view of the session switch it gets back. createLocalObject
 * builds the matching JOnASItemHelper1193337485Local wrapper around the same factory.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

import olstore.session.helper.ItemHelperLocal;
import olstore.session.helper.ItemHelperLocalHome;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

public class JOnASItemHelper1193337485LocalHome extends JSessionLocalHome implements ItemHelperLocalHome {

  public static final String JONAS_VERSION = "4.8.2";

  public JOnASItemHelper1193337485LocalHome(SessionDesc sd, JSessionFactory bf) {
    super(sd, bf);
  }

  //-------------------------------------------------------------------------
  // Create methods
  //-------------------------------------------------------------------------

  public ItemHelperLocal create()
    throws CreateException {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[0];
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(0);
    JSessionSwitch jss;
    try {
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      // jss is assigned inside the try but used only after the finally block, so postInvoke has
      // already run when getLocal is called.
      jss = bf.createEJB();
    } catch (javax.ejb.AccessLocalException e) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
    return (ItemHelperLocal)jss.getLocal();
  }

  // Create local object method
  public JSessionLocal createLocalObject() {
    // The cast requires that the factory passed to the constructor be a JStatelessFactory; any
    // other type raises ClassCastException here.
    return new JOnASItemHelper1193337485Local((JStatelessFactory)bf);
  }
}
