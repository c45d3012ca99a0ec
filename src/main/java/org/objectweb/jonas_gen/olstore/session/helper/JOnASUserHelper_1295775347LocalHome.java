/*
 * Local home for the user helper session bean. create runs the security check inside a container
 * request, asks the bean factory for a new session through createEJB, closes the request, and only
 * then returns the local object held by the returned switch. createLocalObject builds the local
 * object class that wraps such a session, handing it this home's factory.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;

import olstore.session.helper.UserHelperLocal;
import olstore.session.helper.UserHelperLocalHome;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASUserHelper_1295775347LocalHome extends JSessionLocalHome implements UserHelperLocalHome {
    public static final String JONAS_VERSION= "4.8.2";
    /** Constructor. */
    public JOnASUserHelper_1295775347LocalHome(SessionDesc desc, JSessionFactory factory) {
        super(desc, factory);
    }
    /**
     * Creates a session bean through the factory and returns its local object.
     */
    public UserHelperLocal create() throws CreateException {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = "";
        ivct.arguments= new Object[]{};
        RequestCtx rctx = this.preInvoke(0);
        JSessionSwitch switcher = null;
        try {
            checkSecurity(ivct);
            JSessionFactory s = this.bf;
            rctx.bmcalled = true;
            // If createEJB throws, switcher stays null, but every catch below rethrows, so the
            // final return is only reached with a switcher set.
            switcher = s.createEJB();
        } // -- Security exceptions.
        catch (AccessLocalException e){
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        } // -- EJBExceptions.
        catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        }// -- RuntimeExceptions.
        catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e){
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
        // This runs after postInvoke has already closed the request, so fetching the local object
        // happens outside it.
        return (UserHelperLocal)switcher.getLocal();
    }
    /**
     * Creates a Local Object of the EJB corresponding to this Local Home.
     */
    public JSessionLocal createLocalObject() {
        // The factory is cast to JStatelessFactory, so a home built with any other factory type
        // fails here with a ClassCastException.
        return new JOnASUserHelper_1295775347Local((JStatelessFactory) this.bf);
    }
}
