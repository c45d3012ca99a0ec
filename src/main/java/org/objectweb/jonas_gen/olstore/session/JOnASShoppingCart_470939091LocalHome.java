/*
 * Creates shopping-cart sessions for local callers and builds the local wrapper objects that front
 * them. Both create variants ask the factory bf for a new JStatefulSwitch, get its
 * JSessionContext, bind that context to the request's current transaction, check security, run the
 * bean's matching ejbCreate and set the context's state, all between preInvoke and postInvoke. The
 * switch's local object is returned only after that framing closes without an exception.
 * createLocalObject builds a JOnASShoppingCart_470939091Local around the same factory.
 */
package org.objectweb.jonas_gen.olstore.session;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;

import olstore.entity.UserLocal;
import olstore.session.ShoppingCartLocal;
import olstore.session.ShoppingCartLocalHome;
import olstore.session.ShoppingCartSession;

import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.JStatefulContext;
import org.objectweb.jonas_ejb.container.JStatefulFactory;
import org.objectweb.jonas_ejb.container.JStatefulSwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * This class contains the methods which link to container.
 *
 */
public class JOnASShoppingCart_470939091LocalHome extends JSessionLocalHome
    implements ShoppingCartLocalHome {

    /**
     * The JOnAS version of the generated code
     *
     */
    public static final String JONAS_VERSION = "4.8.2";

    /**
     * Hands the descriptor and the factory to the superclass; the create methods then read the
     * factory back as bf.
     */
    public JOnASShoppingCart_470939091LocalHome(SessionDesc desc, JSessionFactory bf) {
        super(desc, bf);
    }

    public ShoppingCartLocal create() throws CreateException  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        // Opens the request with preInvoke(0), whereas the business methods on the local object
        // pass 2.
        RequestCtx rctx = preInvoke(0);
        ShoppingCartSession _bean = null;
        JSessionFactory sfactory = bf;
        JStatefulSwitch switchBean = null;

        try {
            // createEJB runs on every call; the cast throws ClassCastException if the factory
            // returns anything other than a JStatefulSwitch.
            switchBean = (org.objectweb.jonas_ejb.container.JStatefulSwitch)sfactory.createEJB();
            JSessionContext ictx = sfactory.getJContext(switchBean);
            // The context is stored on rctx before any later step can fail, so it is already set
            // when postInvoke runs, even if security or ejbCreate throws.
            rctx.ejbContext = ictx;
            // Binding ties the context to rctx.currTx before the instance is taken from it.
            switchBean.bindICtx(rctx.currTx, (JStatefulContext) ictx);
            _bean = (ShoppingCartSession)ictx.getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.ejbCreate();
            ((JStatefulContext) ictx).setState(2);
        } catch (AccessLocalException e) {
            // AccessLocalException extends EJBException, so this clause must come before that one.
            // It is rewrapped with a security message and, unlike the clauses below, does not set
            // rctx.sysExc.
            throw new EJBException(
                    "Security Exception thrown by an enterprise Bean", e);
        }catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }  catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
        // Reached only when the try completed normally, so switchBean is non-null here; the cast
        // expects getLocal to yield a ShoppingCartLocal.
        ShoppingCartLocal r_local = (ShoppingCartLocal) switchBean.getLocal();
        return r_local;
    }
    /**
     * Same sequence as create(), except that the given user is passed to ejbCreate(UserLocal) and
     * is recorded as the invocation's single argument.
     */
    public ShoppingCartLocal create(UserLocal param0) throws CreateException  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        RequestCtx rctx = preInvoke(0);
        ShoppingCartSession _bean = null;
        JSessionFactory sfactory = bf;
        JStatefulSwitch switchBean = null;

        try {
            switchBean = (org.objectweb.jonas_ejb.container.JStatefulSwitch)sfactory.createEJB();
            JSessionContext ictx = sfactory.getJContext(switchBean);
            rctx.ejbContext = ictx;
            switchBean.bindICtx(rctx.currTx, (JStatefulContext) ictx);
            _bean = (ShoppingCartSession)ictx.getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.ejbCreate(param0);
            ((JStatefulContext) ictx).setState(2);
        } catch (AccessLocalException e) {
            throw new EJBException(
                    "Security Exception thrown by an enterprise Bean", e);
        }catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }  catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
        ShoppingCartLocal r_local = (ShoppingCartLocal) switchBean.getLocal();
        return r_local;
    }
    public JSessionLocal createLocalObject() {
        // The cast requires bf to be a JStatefulFactory; any other factory type makes this throw
        // ClassCastException.
        return new JOnASShoppingCart_470939091Local((JStatefulFactory)bf);
    }
}
