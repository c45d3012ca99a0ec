/*
 * Exposes the order entity through its local interface, routing every call through the container's
 * invocation lifecycle before it reaches the bean instance bound to the current transaction. Each
 * business method opens a RequestCtx with preInvoke and obtains the entity context for
 * requestCtx.currTx from the inherited bs. It then sets the bean on an EJBInvocation, runs
 * checkSecurity, delegates to JOnASOrder1336159943Bean, and always ends in postInvoke from a
 * finally block. Failures are recorded in requestCtx.sysExc and surface as EJBException. The class
 * also converts between the persistent PName and the primary key, and exposes the user and item
 * relationship helpers through a variant of the same sequence that passes 3 to preInvoke instead
 * of 2.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import olstore.entity.ItemLocal;
import olstore.entity.OrderLocal;
import olstore.entity.UserLocal;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Acts at once as the OrderLocal business view, a PObject whose identity is a PName, and the
 * coherence helper for the order side of its relationships; it declares no fields, so the per-call
 * state lives in the RequestCtx and the entity context.
 */
public class JOnASOrder1336159943Local
    extends JEntityLocal
    implements PObject, OrderLocal, JOnASOrderCoherenceHelper {

    /**
     * Only forwards the factory to JEntityLocal; bs, preInvoke, postInvoke, checkSecurity and the
     * local home used below are all inherited rather than set up here.
     */
    public JOnASOrder1336159943Local(JEntityFactory fact) {
        super(fact);
    }

    /**
     * Returns the related item as the bean reports it, with no caching in this wrapper; the
     * sequence here is shared by every accessor and setter below, which differ only in the
     * delegated call, the argument array and the cast.
     */
    public ItemLocal getItem() {
        EJBInvocation inv = new EJBInvocation();
        // The empty signature and empty argument array are what checkSecurity receives for this
        // no-argument getter.
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        // preInvoke runs before the try, so postInvoke in the finally only runs for a context that
        // was actually opened; an exception from preInvoke itself propagates without postInvoke.
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            // Looks up the entity context tied to the caller's transaction; the true flag here
            // differs from the false passed by remove and the coherence methods.
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            // The bean must be set on the invocation before checkSecurity, since this object is
            // the only thing handed to the check.
            inv.bean = instance;
            checkSecurity(inv);
            // Set only after the context lookup and the security check have both succeeded, so a
            // failure in either leaves the flag false when postInvoke inspects the request
            // context.
            requestCtx.bmcalled = true;
            res = instance.getItem();
        
            // The cast cannot change the value; a null from the bean is returned as null.
            return (ItemLocal)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Same lifecycle as getItem, returning the related user as a UserLocal.
     */
    public UserLocal getUser() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            // The bean's value is returned unchanged apart from the cast.
            res = instance.getUser();
        
            return (UserLocal)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Same lifecycle as getItem; the Integer comes straight from the bean and may be null if the
     * bean holds none.
     */
    public Integer getQuantity() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            res = instance.getQuantity();
        
            return (Integer)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * The new value is placed in inv.arguments, so the security check sees the argument as well as
     * the bean.
     */
    public void setQuantity(java.lang.Integer quantity) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {quantity};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            // Any validation of the quantity is left to the bean; this wrapper passes the value
            // through as received, including null.
            instance.setQuantity(quantity);
        
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Same lifecycle as getItem, returning the order identifier reported by the bean.
     */
    public Integer getOrderId() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            res = instance.getOrderId();
        
            return (Integer)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Forwards the identifier to the bean unchanged; as with the other setters, the value also
     * travels in inv.arguments for checkSecurity.
     */
    public void setOrderId(java.lang.Integer orderId) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {orderId};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            instance.setOrderId(orderId);
        
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Same lifecycle as getItem, returning the status string from the bean.
     */
    public String getStatus() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            res = instance.getStatus();
        
            return (String)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Forwards the status string to the bean as received; no normalisation happens here.
     */
    public void setStatus(java.lang.String status) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {status};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            instance.setStatus(status);
        
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * The date is handled as a String at this layer, so any parsing or formatting belongs to the
     * bean or its callers.
     */
    public String getDateReceived() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            res = instance.getDateReceived();
        
            return (String)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Passes the date string through unchanged, following the same steps as the other setters.
     */
    public void setDateReceived(java.lang.String dateReceived) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {dateReceived};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            instance.setDateReceived(dateReceived);
        
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Returns the BigDecimal reference obtained from the bean, with only a cast applied.
     */
    public java.math.BigDecimal getPricePaid() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            res = instance.getPricePaid();
        
            return (java.math.BigDecimal)res;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Forwards the price to the bean as received; scale and rounding are not touched here.
     */
    public void setPricePaid(java.math.BigDecimal pricePaid) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {pricePaid};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, true);
            JOnASOrder1336159943Bean instance =
                (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            instance.setPricePaid(pricePaid);
        
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Deletes the entity by marking its context removed rather than by calling a method on the
     * bean instance.
     */
    public void remove() throws RemoveException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx requestCtx = preInvoke(2);
        Object res = null;

        try {
            // Unlike the accessors, the security check runs before the context is fetched, and
            // inv.bean is never set, so the check sees an invocation without a bean.
            checkSecurity(inv);
            // Passes false to getICtx, the same flag the coherence methods use, unlike the true
            // passed by the business accessors.
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, false);
            requestCtx.bmcalled = true;
            // The entity is only flagged here; no instance is read and nothing else happens to it
            // in this method.
            bctx.setRemoved();
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     *  Returns the primary key encoded from this object's PName
     */
    public Object getPrimaryKey() {
        // Stays null only until encode returns; every failure path leaves through the throw below.
        Object ret = null;
        try {
            // The identity held by the superclass is a PName, and the local home doubles as the
            // Coder that turns it into the primary key callers expect; a home that is not a Coder
            // fails with a ClassCastException and ends in the catch below.
            ret = ((Coder)getEJBLocalHome())
                .encode((PName)super.getPrimaryKey());
        } catch (Exception e) {
            // Any failure, including the casts, is logged at ERROR level through the container
            // trace logger and then rethrown as an EJBException carrying the original cause.
            TraceEjb.interp.log(BasicLevel.ERROR,
                                "Impossible to translate the PName in Primary key", e);
            throw  new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return ret;
    }

    /**
     * Returns the same object getPrimaryKey starts from, but without encoding, so persistence code
     * gets the raw name while clients get the encoded key.
     */
    public PName getPName() {
        return (PName)super.getPrimaryKey();
    }


    /**
     * Reads the user side of the relationship for coherence purposes, returning the helper form
     * rather than UserLocal.
     */
    public JOnASUserCoherenceHelper jonasGetUser() {
        Object ret = null;
        // The value 3 passed here is shared by all four coherence methods, while every business
        // method in this class passes 2.
        RequestCtx requestCtx = preInvoke(3);

        try {
            // The context is fetched with false, matching remove rather than the business
            // accessors.
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, false);
            // Created inside the try and given only the bean, with no signature or arguments, so
            // checkSecurity sees less than it does for the business methods.
            EJBInvocation inv = new EJBInvocation();
            JOnASOrder1336159943Bean instance = (JOnASOrder1336159943Bean)bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            ret = instance.jonasGetUser();
            // A null result from the bean passes through the cast as null.
            return (JOnASUserCoherenceHelper)ret;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Replaces the user link on the bean; the argument is not placed on the invocation, so
     * checkSecurity cannot see it.
     */
    public void jonasSetUser(JOnASUserCoherenceHelper arg) {
        RequestCtx requestCtx = preInvoke(3);

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASOrder1336159943Bean instance = (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            // The bean receives the helper exactly as supplied, including null.
            instance.jonasSetUser(arg);
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Item counterpart of jonasGetUser, with identical lifecycle steps and only the delegated call
     * and cast differing.
     */
    public JOnASItemCoherenceHelper jonasGetItem() {
        Object ret = null;
        RequestCtx requestCtx = preInvoke(3);

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASOrder1336159943Bean instance = (JOnASOrder1336159943Bean)bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            ret = instance.jonasGetItem();
            return (JOnASItemCoherenceHelper)ret;
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

    /**
     * Item counterpart of jonasSetUser; the helper goes to the bean unchanged, and postInvoke
     * still runs in the finally whether or not the bean call succeeds.
     */
    public void jonasSetItem(JOnASItemCoherenceHelper arg) {
        RequestCtx requestCtx = preInvoke(3);

        try {
            JEntityContext bctx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASOrder1336159943Bean instance = (JOnASOrder1336159943Bean) bctx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            instance.jonasSetItem(arg);
        } catch (EJBException ejbe) {
            requestCtx.sysExc = ejbe;
            throw ejbe;
        } catch (RuntimeException re) {
            requestCtx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er){
            requestCtx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }


}
