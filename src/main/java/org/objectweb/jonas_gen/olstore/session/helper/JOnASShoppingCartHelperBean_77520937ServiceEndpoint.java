/*
 * Runs createAndCheckoutOrder on a stateless ShoppingCartHelperBean instance inside the
 * container's invocation protocol. preInvoke opens a request context, and an instance context is
 * taken for that context's current transaction. Security is then checked against the bean and the
 * arguments, the bean method runs, and postInvoke closes the request context on every path. System
 * failures are recorded in requestCtx.sysExc and rethrown as EJBException. A RemoteException
 * escaping the whole block is passed to RmiUtility.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;

import olstore.session.helper.ShoppingCartHelper;
import olstore.session.helper.ShoppingCartHelperBean;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JServiceEndpoint;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASShoppingCartHelperBean_77520937ServiceEndpoint extends JServiceEndpoint implements ShoppingCartHelper
{
    public JOnASShoppingCartHelperBean_77520937ServiceEndpoint(final JStatelessFactory factory) throws RemoteException {
        super(factory);
    }
    
    public boolean createAndCheckoutOrder(final String arg0, final String arg1, final String[][] arg2) throws Exception, RemoteException {
        try {
            final EJBInvocation invocationContext = new EJBInvocation();
            invocationContext.methodPermissionSignature = "";
            invocationContext.arguments = new Object[] { arg0, arg1, arg2 };
            final RequestCtx requestCtx = this.preInvoke(0);
            try {
                requestCtx.ejbContext = this.bs.getICtx(requestCtx.currTx);
                final ShoppingCartHelperBean bean = (ShoppingCartHelperBean)requestCtx.ejbContext.getInstance();
                invocationContext.bean = bean;
                // The check runs only after invocationContext.bean is set, so it sees both the
                // instance and the argument array.
                this.checkSecurity(invocationContext);
                // Set only once security has passed, just before the bean method runs.
                requestCtx.bmcalled = true;
                return bean.createAndCheckoutOrder(arg0, arg1, arg2);
            }
            catch (AccessLocalException e) {
                throw new EJBException("Security Exception thrown by an enterprise Bean", e);
            }
            catch (EJBException e) {
                requestCtx.sysExc = e;
                throw e;
            }
            catch (RuntimeException runtimeExc) {
                requestCtx.sysExc = runtimeExc;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", runtimeExc);
            }
            catch (Error errorExc) {
                requestCtx.sysExc = errorExc;
                throw new EJBException("Error thrown by an enterprise Bean" + errorExc);
            }
            catch (RemoteException remoteExc) {
                requestCtx.sysExc = remoteExc;
                throw new EJBException("Remote Exception raised:", remoteExc);
            }
            finally {
                this.postInvoke(requestCtx);
            }
        }
        catch (RemoteException e) {
            // If rethrowRmiException returns normally, the original RemoteException is still
            // thrown.
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
