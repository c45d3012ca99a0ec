/*
 * Exposes the user helper session bean to local callers. Each business method packs its arguments
 * into an invocation record, opens a container request through preInvoke, binds a bean context to
 * the request's transaction, runs the security check against the invocation, then calls the
 * matching method on the bean instance. Every business method and remove ends in postInvoke from a
 * finally block, so the request is closed on a normal return and on every exception. Container and
 * runtime failures are stored in the request's sysExc before being rethrown as EJBException, while
 * remove flags the context as removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import olstore.dto.AddressValue;
import olstore.dto.CreateUserValue;
import olstore.dto.UserValue;
import olstore.entity.UserLocal;
import olstore.session.helper.UserHelperLocal;
import olstore.session.helper.UserHelperSession;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Passes its factory to the parent class; the bean state bs used by every method below is
 * inherited from that parent.
 */
public class JOnASUserHelper_1295775347Local extends JSessionLocal implements UserHelperLocal {

    /** Constructor.*/
    public JOnASUserHelper_1295775347Local(JSessionFactory factory) {
        super(factory);
    }

    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public UserValue UserToDTO(UserLocal uLocal) throws Exception {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = "";
        ivct.arguments = new Object[]{uLocal
        };
        // The request context returned here must reach postInvoke, and the finally block
        // guarantees that even when the context lookup or the security check throws.
        RequestCtx rctx = this.preInvoke(2);
        try {
            // The bean context is picked by the request's current transaction, and the instance
            // taken from it is the one this call runs on.
            rctx.ejbContext = bs.getICtx(rctx.currTx);
            UserHelperSession instance = (UserHelperSession)rctx.ejbContext.getInstance();
            // The bean has to be attached to the invocation before checkSecurity, since the check
            // receives the whole invocation record.
            ivct.bean = instance;
            checkSecurity(ivct); 
            // Set only after the security check has passed, right before the bean call; a call
            // rejected by the check never sets it.
            rctx.bmcalled = true;
            return instance.UserToDTO(uLocal);
        } // -- ejbExceptions.
        catch (EJBException e) {
            // EJBExceptions are recorded and rethrown unchanged. Other checked exceptions thrown
            // by the bean match none of these catches, so they reach the caller without being
            // stored in sysExc.
            rctx.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            rctx.sysExc = e;
            // Wrapping keeps the original as the cause: a NullPointerException from the bean
            // arrives as an EJBException whose getCause() is that NullPointerException.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            rctx.sysExc = e;
            // Unlike the other branches, the Error is appended to the message text rather than
            // passed as a cause.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public void SaveUser(UserValue inUser, AddressValue inAddress, String newpassword) throws Exception {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = "";
        // Arguments are stored in the order of the bean method's parameters: user, address, then
        // the new password.
        ivct.arguments = new Object[]{inUser
        ,inAddress
        ,newpassword
        };
        RequestCtx rctx = this.preInvoke(2);
        try {
            rctx.ejbContext = bs.getICtx(rctx.currTx);
            UserHelperSession instance = (UserHelperSession)rctx.ejbContext.getInstance();
            ivct.bean = instance;
            checkSecurity(ivct); 
            rctx.bmcalled = true;
            instance.SaveUser(inUser, inAddress, newpassword);
        } // -- ejbExceptions.
        catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public UserValue getUserValue(String username) throws Exception {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = "";
        ivct.arguments = new Object[]{username
        };
        RequestCtx rctx = this.preInvoke(2);
        try {
            rctx.ejbContext = bs.getICtx(rctx.currTx);
            UserHelperSession instance = (UserHelperSession)rctx.ejbContext.getInstance();
            ivct.bean = instance;
            checkSecurity(ivct); 
            rctx.bmcalled = true;
            // The bean's result is passed straight back to the caller, with no checks in this
            // layer.
            return instance.getUserValue(username);
        } // -- ejbExceptions.
        catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public void CreateUser(CreateUserValue newUser, AddressValue newAddress) throws Exception {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = "";
        ivct.arguments = new Object[]{newUser
        ,newAddress
        };
        RequestCtx rctx = this.preInvoke(2);
        try {
            rctx.ejbContext = bs.getICtx(rctx.currTx);
            UserHelperSession instance = (UserHelperSession)rctx.ejbContext.getInstance();
            ivct.bean = instance;
            checkSecurity(ivct); 
            rctx.bmcalled = true;
            instance.CreateUser(newUser, newAddress);
        } // -- ejbExceptions.
        catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /** Implementation of the remove method of the EJBLocalObject.
     */
    public void remove() throws RemoveException {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = "";
        ivct.arguments= new Object[]{};
        RequestCtx rctx = this.preInvoke(2);
        try {
            // Unlike the business methods, security is checked before the bean context is fetched,
            // and no bean is attached to the invocation, whose argument array is empty.
            checkSecurity(ivct);
            rctx.ejbContext = bs.getICtx(rctx.currTx);
            rctx.bmcalled = true;
            // No bean method is invoked; only the context's removed flag is set, while the request
            // is still open.
            rctx.ejbContext.setRemoved();
        } // -- ejbExceptions.
        catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

}
