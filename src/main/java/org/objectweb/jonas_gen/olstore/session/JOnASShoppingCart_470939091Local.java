/*
 * Exposes the shopping-cart operations to local callers by routing each call through the container
 * before it reaches the ShoppingCartSession instance. Every business method follows the same
 * sequence: put the arguments into an EJBInvocation, open a request context with preInvoke, get
 * the instance context bound to the request's current transaction through bs, run checkSecurity,
 * then call the bean method of the same name and return its result. Exceptions are recorded on the
 * request context and surface as EJBException. postInvoke closes each request from a finally
 * block, whether the call returned or threw. remove uses the same framing but marks the instance
 * context removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.olstore.session;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

import olstore.entity.UserLocal;
import olstore.session.ShoppingCartLocal;
import olstore.session.ShoppingCartSession;

import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Declares no fields of its own; each method reaches the bean anew through the inherited bs and
 * the RequestCtx from preInvoke, so no bean reference is kept between calls.
 */
public class JOnASShoppingCart_470939091Local extends JSessionLocal
    implements ShoppingCartLocal {

    /**
     * The factory goes straight to the superclass; the home's createLocalObject passes a
     * JStatefulFactory here.
     */
    public JOnASShoppingCart_470939091Local(JSessionFactory bf) {
        super(bf);
    }

    /**
     * Reference case for the pattern every business method below repeats; only the argument array
     * and the bean call change from one method to the next.
     */
    public  boolean contains(java.lang.Integer param0)  {
        // The invocation record carries the arguments and, once fetched, the bean instance, and it
        // is what checkSecurity inspects.
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        // preInvoke runs before the try so that rctx exists for the catch clauses and for
        // postInvoke; if preInvoke itself throws, the try is never entered and no postInvoke runs
        // for this call.
        RequestCtx rctx = preInvoke(2);
        try {
            // The instance is looked up on each call from the context tied to rctx.currTx rather
            // than being held in a field.
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            // checkSecurity must follow the two assignments to ivct so it sees both the arguments
            // and the bean; if it throws, the bean method is never called.
            checkSecurity(ivct);
            // bmcalled is set to true only after security has passed, just before the bean call,
            // so a rejected call reaches postInvoke without this flag set here.
            rctx.bmcalled = true;
            // A null param0 is passed through unchecked; any handling of it is left to the bean.
            return _bean.contains(param0);
        } catch (EJBException e) {
            // EJBException is itself a RuntimeException, so this clause must come before the next
            // one; it records the exception and rethrows it unchanged, so it is not wrapped a
            // second time.
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            // Any other unchecked exception from the lookup, the security check or the bean is
            // stored in sysExc and then wrapped with the original as its cause.
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            // An Error is also recorded, and it surfaces as an EJBException whose message is built
            // from the error's toString text.
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            // RemoteException is checked and comes from calls in the try that declare it;
            // converting it to the unchecked EJBException keeps checked exceptions out of this
            // local interface.
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Runs on every exit, including the return of the bean's value, so each request opened
            // by preInvoke is closed.
            postInvoke(rctx);
        }
    }
    /**
     * Returns whatever UserLocal the bean holds; with no parameters the invocation carries an
     * empty argument array, as in the other parameterless methods.
     */
    public  UserLocal getUser()  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.getUser();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Replaces the bean's user; because nothing is returned, the finally block is the only work
     * done after a successful bean call.
     */
    public  void setUser(UserLocal param0) {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.setUser(param0);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Forwards one Integer key and returns the bean's answer unchanged, including a null if the
     * bean returns one.
     */
    public  java.lang.Integer getQuantity(java.lang.Integer param0)  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.getQuantity(param0);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Whether a key that is not in the cart is ignored or rejected is decided by the bean; any
     * failure reaches the caller as EJBException.
     */
    public  void removeItemFromCart(java.lang.Integer param0)  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.removeItemFromCart(param0);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Both values are forwarded to the bean in the order given.
     */
    public  void updateQuantity(java.lang.Integer param0, java.lang.Integer param1) {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        // Arguments go into the array in declaration order, so updateQuantity(7, 3) gives
        // checkSecurity the array {7, 3}.
        ivct.arguments = new Object[] {param0,param1,};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.updateQuantity(param0,param1);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Returns the bean's count as an Integer, with no change made at this layer.
     */
    public  java.lang.Integer listNumOfItems()  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.listNumOfItems();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * The bean's BigDecimal is returned as is; no rounding or scaling happens here.
     */
    public  java.math.BigDecimal getTotalCost()  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.getTotalCost();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * This method hands back the bean's Collection without copying it, so the caller gets the same
     * object the bean returned.
     */
    public  java.util.Collection getItemsInCart()  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.getItemsInCart();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Has no arguments and no result; any failure while the bean builds orders is recorded in
     * rctx.sysExc and surfaces as EJBException.
     */
    public  void createOrders()  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.createOrders();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Returns the bean's ArrayList directly; this method does not inspect or copy its elements.
     */
    public  java.util.ArrayList shoppingCartToDTOs()  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.shoppingCartToDTOs();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * The caller's list is passed to the bean unchanged, and its contents are not checked here.
     */
    public  void DTOsToShoppingCart(java.util.ArrayList param0) {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            _bean.DTOsToShoppingCart(param0);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Forwards the item key and returns the bean's BigDecimal as is.
     */
    public  java.math.BigDecimal getCostForItem(java.lang.Integer param0)  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {param0,};

        RequestCtx rctx = preInvoke(2);
        try {
            ShoppingCartSession _bean = (ShoppingCartSession)bs.getICtx(rctx.currTx).getInstance();
            ivct.bean = _bean;
            checkSecurity(ivct);
            rctx.bmcalled = true;
            return _bean.getCostForItem(param0);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Ends the cart through the container. checkSecurity runs before any instance context is
     * fetched, and ivct.bean stays null because no bean instance is obtained.
     */
    public void remove() throws javax.ejb.RemoveException  {
        EJBInvocation ivct = new EJBInvocation();
        ivct.methodPermissionSignature = ""
            ;
        ivct.arguments = new Object[] {};

        RequestCtx rctx = preInvoke(2);
        try {
            checkSecurity(ivct);
            // The context for the current transaction is fetched only after the security check has
            // passed.
            JSessionContext ictx = bs.getICtx(rctx.currTx);
            rctx.bmcalled = true;
            // setRemoved only flags the context; this method calls no bean method, even though
            // bmcalled is set just before it as in the business methods.
            ictx.setRemoved();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            rctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // As in the other methods, postInvoke closes the request whether or not the removal
            // was flagged.
            postInvoke(rctx);
        }
    }

}
