/*
 * Local view of the TypeHelper session bean. Each business call runs inside the container's
 * request protocol: it takes a bean instance context for the current transaction, checks method
 * permission, sets bmcalled and then delegates to the TypeHelperSession instance. postInvoke runs
 * in a finally block on every path. System failures are stored in requestCtx.sysExc before being
 * rethrown as EJBException. remove() follows the same protocol but only flags the instance context
 * as removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import olstore.dto.TypeValue;
import olstore.entity.TypeLocal;
import olstore.session.helper.TypeHelperLocal;
import olstore.session.helper.TypeHelperSession;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASTypeHelper_212801171Local extends JSessionLocal implements TypeHelperLocal
{
    public JOnASTypeHelper_212801171Local(final JSessionFactory factory) {
        super(factory);
    }
    
    @Override
    public TypeValue getTypeValueForName(final String arg0) throws Exception {
        final EJBInvocation invocationContext = new EJBInvocation();
        invocationContext.methodPermissionSignature = "";
        invocationContext.arguments = new Object[] { arg0 };
        // Each of the four methods here passes this same value to preInvoke.
        final RequestCtx requestCtx = this.preInvoke(2);
        try {
            // Must follow preInvoke, because the instance context is chosen by the currTx that
            // preInvoke's request context carries.
            requestCtx.ejbContext = this.bs.getICtx(requestCtx.currTx);
            final TypeHelperSession bean = (TypeHelperSession)requestCtx.ejbContext.getInstance();
            invocationContext.bean = bean;
            this.checkSecurity(invocationContext);
            // Set only after the security check passes, immediately before the bean method runs.
            requestCtx.bmcalled = true;
            return bean.getTypeValueForName(arg0);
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
            // The Error is appended to the message text and is not kept as the cause.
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
    
    @Override
    public void saveType(final TypeValue arg0) throws Exception {
        final EJBInvocation invocationContext = new EJBInvocation();
        invocationContext.methodPermissionSignature = "";
        invocationContext.arguments = new Object[] { arg0 };
        final RequestCtx requestCtx = this.preInvoke(2);
        try {
            requestCtx.ejbContext = this.bs.getICtx(requestCtx.currTx);
            final TypeHelperSession bean = (TypeHelperSession)requestCtx.ejbContext.getInstance();
            invocationContext.bean = bean;
            this.checkSecurity(invocationContext);
            requestCtx.bmcalled = true;
            // The void result means success is signalled only by returning without an exception.
            bean.saveType(arg0);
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
    
    @Override
    public TypeValue TypeToDTO(final TypeLocal arg0) throws Exception {
        final EJBInvocation invocationContext = new EJBInvocation();
        invocationContext.methodPermissionSignature = "";
        invocationContext.arguments = new Object[] { arg0 };
        final RequestCtx requestCtx = this.preInvoke(2);
        try {
            requestCtx.ejbContext = this.bs.getICtx(requestCtx.currTx);
            final TypeHelperSession bean = (TypeHelperSession)requestCtx.ejbContext.getInstance();
            invocationContext.bean = bean;
            this.checkSecurity(invocationContext);
            requestCtx.bmcalled = true;
            return bean.TypeToDTO(arg0);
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
    
    @Override
    public void remove() throws RemoveException {
        final EJBInvocation invocationContext = new EJBInvocation();
        invocationContext.methodPermissionSignature = "";
        invocationContext.arguments = new Object[0];
        final RequestCtx requestCtx = this.preInvoke(2);
        try {
            // Security is checked before the instance context is fetched, and no bean is set on
            // invocationContext, so the check sees only the empty argument array.
            this.checkSecurity(invocationContext);
            requestCtx.ejbContext = this.bs.getICtx(requestCtx.currTx);
            requestCtx.bmcalled = true;
            // No bean method runs; the instance context is only flagged as removed.
            requestCtx.ejbContext.setRemoved();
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
}
