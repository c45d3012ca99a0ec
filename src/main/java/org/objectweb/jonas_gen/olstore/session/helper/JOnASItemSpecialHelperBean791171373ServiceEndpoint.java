/*
 * Forwards the three ItemSpecialHelper operations to an ItemSpecialHelperBean instance. Each
 * method records its arguments and opens a request with preInvoke. It then takes the bean from the
 * context for the current transaction, checks security, delegates, and ends the request with
 * postInvoke in finally. Failures are recorded in ctx.sysExc and rethrown as EJBException, except
 * AccessLocalException, which is wrapped without being recorded. An outer handler gives any
 * RemoteException to RmiUtility.rethrowRmiException and, if that returns, rethrows it unchanged.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;

import olstore.session.helper.ItemSpecialHelper;
import olstore.session.helper.ItemSpecialHelperBean;

import org.objectweb.jonas_ejb.container.JServiceEndpoint;
import org.objectweb.jonas_ejb.container.JStatelessFactory;

public class JOnASItemSpecialHelperBean791171373ServiceEndpoint extends JServiceEndpoint implements ItemSpecialHelper {

  public JOnASItemSpecialHelperBean791171373ServiceEndpoint(JStatelessFactory bf)
    throws java.rmi.RemoteException {
    super(bf);
  }

  public java.lang.String[][] allSpecials() throws java.lang.Exception, RemoteException {
    try {
      org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
      sysCtx.methodPermissionSignature = "";
      sysCtx.arguments = new Object[0];
      org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(0);
      try {
	ctx.ejbContext = bs.getICtx(ctx.currTx);
	// The cast assumes the context holds an ItemSpecialHelperBean; any other instance becomes an
	// EJBException through the RuntimeException branch.
	ItemSpecialHelperBean bean = (ItemSpecialHelperBean)ctx.ejbContext.getInstance();
	sysCtx.bean = bean;
	checkSecurity(sysCtx);
	ctx.bmcalled = true;
	return bean.allSpecials();
      } catch (AccessLocalException e) {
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
    } catch (RemoteException e) {
       // The inner handlers turn RemoteException into EJBException, so a RemoteException reaches
       // this point only if it is raised outside them, by preInvoke or by postInvoke in finally.
       org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
       // If rethrowRmiException returns normally, the original exception still leaves the method
       // through this throw.
       throw e;
    }
  }

  /**
   * type is recorded at index 0 and passed unchanged, and the two-dimensional array is returned
   * exactly as the bean builds it.
   */
  public java.lang.String[][] getSpecials(java.lang.String type) throws java.lang.Exception, RemoteException {
    try {
      org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
      sysCtx.methodPermissionSignature = "";
      sysCtx.arguments = new Object[1];
      sysCtx.arguments[0] = type;
      org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(0);
      try {
	ctx.ejbContext = bs.getICtx(ctx.currTx);
	ItemSpecialHelperBean bean = (ItemSpecialHelperBean)ctx.ejbContext.getInstance();
	sysCtx.bean = bean;
	checkSecurity(sysCtx);
	ctx.bmcalled = true;
	return bean.getSpecials(type);
      } catch (AccessLocalException e) {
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
    } catch (RemoteException e) {
       org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
       throw e;
    }
  }

  /**
   * Takes no arguments, so sysCtx gets an empty array and the bean's String array is returned
   * directly.
   */
  public java.lang.String[] getTypes() throws java.lang.Exception, RemoteException {
    try {
      org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
      sysCtx.methodPermissionSignature = "";
      sysCtx.arguments = new Object[0];
      org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(0);
      try {
	ctx.ejbContext = bs.getICtx(ctx.currTx);
	ItemSpecialHelperBean bean = (ItemSpecialHelperBean)ctx.ejbContext.getInstance();
	sysCtx.bean = bean;
	checkSecurity(sysCtx);
	ctx.bmcalled = true;
	return bean.getTypes();
      } catch (AccessLocalException e) {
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
    } catch (RemoteException e) {
       org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
       throw e;
    }
  }


}
