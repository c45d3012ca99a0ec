/*
 * Wraps an item entity for local callers: every ItemLocal accessor, from the id, name, price and
 * descriptions to the special-offer and main-page flags, the type, the pictures and the
 * properties, runs preInvoke, fetches the bean instance for the caller's current transaction,
 * checks security, calls the same-named bean method and ends with postInvoke in a finally block.
 * All failures are recorded in the RequestCtx and reach callers as EJBException. remove delegates
 * to the entity context, getPrimaryKey encodes the persistence name through the home's Coder, and
 * the jonas-prefixed methods expose the links to pictures, orders, properties, type and users.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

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
 * Declares no fields; it implements ItemLocal for callers, PObject for persistence naming and
 * JOnASItemCoherenceHelper for relation access, forwarding every call to the
 * JOnASItem1623966413Bean instance found in the entity context.
 */
public class JOnASItem1623966413Local extends JEntityLocal implements PObject, olstore.entity.ItemLocal, org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper {

    /**
     * The factory goes to JEntityLocal unchanged; with no fields declared here, everything the
     * methods use, including preInvoke, postInvoke, checkSecurity and the context source, is
     * inherited.
     */
    public JOnASItem1623966413Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Get the ID of the item
     */
    public java.lang.Integer getItemId() {
        // Needs no initial value: each catch below ends in a throw, so the return is reached only
        // after bm.getItemId() has assigned result.
        java.lang.Integer result;
        // The invocation carries an empty permission signature and a zero-length argument array,
        // matching a getter with no parameters; the object is completed with the bean reference
        // before it is passed to checkSecurity.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Level 2 is what every ItemLocal business method and remove pass to preInvoke; the
        // jonas-prefixed relation methods further down pass 3. The returned RequestCtx supplies
        // currTx for the lookup and holds sysExc and bmcalled for postInvoke.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The context is fetched for this call's transaction with the flag true, as in every
            // business accessor of this class; remove and the relation methods pass false.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            // The cast ties this wrapper to the JOnASItem1623966413Bean class; any other instance
            // type raises ClassCastException, which the RuntimeException catch turns into
            // EJBException.
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            // checkSecurity runs after inv.bean is set and before the bean method, so a refusal
            // leaves the item untouched and skips the bmcalled assignment on the next line.
            checkSecurity(inv);
            // bmcalled is set immediately before the bean call, so when postInvoke runs it
            // reflects whether the call got past the security check.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getItemId();

        } catch (EJBException e) {
            // An EJBException is recorded and passed on unchanged, so an EJBException thrown by
            // the bean itself keeps its identity for the caller.
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // Unchecked exceptions are wrapped with the original as cause: a NullPointerException
            // inside the bean reaches the caller as an EJBException whose getCause is that
            // NullPointerException.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            // getItemId declares no checked exception, so a RemoteException raised anywhere in the
            // try has to leave as the unchecked EJBException.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke always closes what preInvoke opened, on success and after each of the
            // four rethrows, with the sysExc stored by whichever catch ran.
            postInvoke(caller);
        }

        // The id is returned exactly as the bean holds it, as an Integer object rather than a
        // primitive int.
        return result;
    }

    /**
     * Set the ID of the item
     */
    public void setItemId(java.lang.Integer itemId) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // setItemId(Integer.valueOf(7)) builds an argument array of length 1 with that Integer at
        // index 0; nothing here checks for null or for an id already in use.
        inv.arguments[0] = itemId;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Setters look up the context with the same flag true as getters, so writes go through
            // the same path as reads.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setItemId(itemId);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the name of the item
     */
    public java.lang.String getName() {
        // getName follows the same sequence as getItemId; only the bean method and the String
        // result type differ, so a change to the bracketing has to be repeated in every accessor.
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getName();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the name of the item
     */
    public void setName(java.lang.String name) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The new name is stored as given; an empty string or null is passed to the bean without
        // any check here.
        inv.arguments[0] = name;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setName(name);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the price of the item
     */
    public java.math.BigDecimal getPrice() {
        // The price is carried as BigDecimal in both directions, so its scale and exact decimal
        // value pass between caller and bean without floating-point rounding.
        java.math.BigDecimal result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getPrice();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        // The very BigDecimal reference the bean returned is handed to the caller; no copy or
        // rescaling happens here.
        return result;
    }

    /**
     * Set the price of the item
     */
    public void setPrice(java.math.BigDecimal price) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // setPrice puts the caller's BigDecimal into the invocation arguments and passes the same
        // reference to the bean; nothing here rejects a negative or null price.
        inv.arguments[0] = price;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setPrice(price);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the short description of the item
     */
    public java.lang.String getShortDesc() {
        // Short and long descriptions are separate String fields reached through separate bean
        // methods; reading one never touches the other.
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getShortDesc();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the short description of the item
     */
    public void setShortDesc(java.lang.String shortDesc) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The short description goes into the one-element argument array unchanged; its length is
        // not limited here.
        inv.arguments[0] = shortDesc;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setShortDesc(shortDesc);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the long description of the item
     */
    public java.lang.String getLongDesc() {
        // getLongDesc repeats the getter sequence with a String result; like every getter it gets
        // a fresh context for the current transaction on each call.
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getLongDesc();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the long description of the item
     */
    public void setLongDesc(java.lang.String longDesc) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The long description is passed on as given, including null, and is written only after
        // checkSecurity has returned.
        inv.arguments[0] = longDesc;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setLongDesc(longDesc);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the special offer flag of the item
     */
    public java.lang.Boolean getSpecialOffer() {
        // The special-offer flag is a Boolean object, so besides TRUE and FALSE a null held by the
        // bean is returned as null; a caller that unboxes it must allow for that.
        java.lang.Boolean result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getSpecialOffer();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the special offer flag of the item
     */
    public void setSpecialOffer(java.lang.Boolean specialOffer) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // setSpecialOffer(Boolean.TRUE) places that object at index 0 of the arguments and passes
        // the same object to the bean.
        inv.arguments[0] = specialOffer;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setSpecialOffer(specialOffer);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the main page flag of the item
     */
    public java.lang.Boolean getMainPage() {
        // The main-page flag is a separate Boolean from the special-offer flag; reading or setting
        // one has no effect on the other in this class.
        java.lang.Boolean result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getMainPage();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the main page flag of the item
     */
    public void setMainPage(java.lang.Boolean mainPage) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // As with the other flag setter, the Boolean is passed on unchanged, so null can reach the
        // bean.
        inv.arguments[0] = mainPage;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setMainPage(mainPage);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the Type of the item
     */
    public olstore.entity.TypeLocal getTypeId() {
        // The result is a TypeLocal, the local interface of the related type entity, handed over
        // from the bean unchanged.
        olstore.entity.TypeLocal result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getTypeId();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the Type of the item
     */
    public void setTypeId(olstore.entity.TypeLocal typeId) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // Through this business method the bean receives a TypeLocal, whereas jonasSetTypeId
        // further down takes a JOnASTypeCoherenceHelper and goes through level 3 of preInvoke.
        inv.arguments[0] = typeId;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setTypeId(typeId);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the Pictures of the item
     */
    public java.util.Collection getPictures() {
        // Returns the Collection the bean provides, without copying it here; this path uses
        // preInvoke level 2 and lookup flag true, whereas jonasGetPictures reaches the pictures
        // with level 3 and false.
        java.util.Collection result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getPictures();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the Pictures of the item
     */
    public void setPictures(java.util.Collection pictures) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The whole picture collection is placed in the arguments as one element and passed on by
        // reference; no element is checked or copied here.
        inv.arguments[0] = pictures;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setPictures(pictures);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the Properties of the item
     */
    public java.util.Collection getProperties() {
        // The property collection is read through the business path; jonasGetProperties reaches
        // the same bean through the level-3 relation path instead.
        java.util.Collection result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getProperties();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the Properties of the item
     */
    public void setProperties(java.util.Collection properties) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // setProperties replaces the collection through the bean in one call; adding or removing a
        // single property is done through jonasAddProperties and jonasRemoveProperties.
        inv.arguments[0] = properties;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setProperties(properties);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Removes this entity.
     */
    public void remove() throws javax.ejb.RemoveException {
        // remove sends an empty argument array and never sets inv.bean, because no bean method is
        // called.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // checkSecurity runs before the context lookup, the reverse of the accessors' order,
            // so a refused removal never fetches the entity context.
            checkSecurity(inv);
            // The lookup passes false, and the removal is then done by calling setRemoved on the
            // context itself rather than on the bean.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            caller.bmcalled = true;
            // call the container implemented remove method
            jCtx.setRemoved();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke closes the removal on every path, seeing sysExc set when setRemoved or
            // the security check threw.
            postInvoke(caller);
        }
    }

    /**
     * Turns the superclass key, a persistence PName, into the Java primary key by casting the
     * local home to Coder and calling encode; no preInvoke or postInvoke bracket is used here.
     */
    public Object getPrimaryKey() {
        Object javaPK = null;
        PName jormPK = null;
        try {
            jormPK = (PName) super.getPrimaryKey();
            javaPK = ((Coder) getEJBLocalHome()).encode(jormPK);
        } catch (Exception e) {
            // A failure in the cast or in encode is logged at ERROR level through TraceEjb.interp
            // and rethrown as EJBException with the original as cause.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return javaPK;
    }

    // --- PObject ---

    public PName getPName() {
        // Returns the raw PName without encoding; getPrimaryKey is the encoded form of this same
        // key.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Field access interface : Picture
     */
    public java.util.Collection jonasGetPictures() {
        // Starts at null and is set only by the bean call, so a null from the bean is returned as
        // null.
        java.util.Collection result = (java.util.Collection) null;
        // Relation methods pass 3 to preInvoke, unlike the business accessors and remove, which
        // pass 2.
        RequestCtx caller = preInvoke(3);

        try {
            // The context is fetched with the flag false, the same value remove uses and unlike
            // the business accessors.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // The invocation is built inside the try, after the lookup, and receives only the bean
            // reference; no permission signature or arguments are set.
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean's collection of pictures is returned after a cast to Collection; no copy is
            // made here.
            result = (java.util.Collection) bm.jonasGetPictures();
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
        return result;
    }

    /**
     * Field access interface : Picture
     */
    public void jonasSetPictures(java.util.Collection pictures) {

        // Replaces the whole picture collection through the bean using the level-3 path; the
        // argument is passed on unchanged.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetPictures(pictures);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Picture
     */
    public void jonasAddPictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper picture) {

        // Adds one picture, given as a JOnASPictureCoherenceHelper, rather than a whole
        // collection; the bean receives it unchanged after the security check.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasAddPictures(picture);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Picture
     */
    public void jonasRemovePictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper picture) {

        // Removes one picture given as a coherence helper; this wrapper does not check whether it
        // is actually in the collection.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasRemovePictures(picture);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Order
     */
    public java.util.Collection jonasGetJonasCMROrder_Item() {
        // Reads the collection of orders linked to this item through the level-3 path; ItemLocal
        // has no business accessor for orders in this class, so this is the only way to reach them
        // here.
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = (java.util.Collection) bm.jonasGetJonasCMROrder_Item();
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
        return result;
    }

    /**
     * Field access interface : Order
     */
    public void jonasSetJonasCMROrder_Item(java.util.Collection orders) {

        // Replaces the whole order collection through the bean; null or empty collections are
        // passed on unchanged.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetJonasCMROrder_Item(orders);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Order
     */
    public void jonasAddJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper order) {

        // Adds one order given as a JOnASOrderCoherenceHelper, following the same bracketing as
        // the other relation methods.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasAddJonasCMROrder_Item(order);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Order
     */
    public void jonasRemoveJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper order) {

        // Removes one order from the link; any exception is recorded in caller.sysExc and surfaces
        // as EJBException.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasRemoveJonasCMROrder_Item(order);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Property
     */
    public java.util.Collection jonasGetProperties() {
        // Reads the property collection through the relation path, alongside getProperties which
        // reaches the same bean method name family through level 2.
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = (java.util.Collection) bm.jonasGetProperties();
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
        return result;
    }

    /**
     * Field access interface : Property
     */
    public void jonasSetProperties(java.util.Collection properties) {

        // Replaces the property collection through the relation path with level 3 and lookup flag
        // false.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetProperties(properties);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Property
     */
    public void jonasAddProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper property) {

        // Adds a single property given as a JOnASPropertyCoherenceHelper to the item's link.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasAddProperties(property);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Property
     */
    public void jonasRemoveProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper property) {

        // Removes a single property from the link; the bean receives the helper exactly as passed.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasRemoveProperties(property);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Type
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper jonasGetTypeId() {
        // The type end of the link is a single value, not a collection, so result is one
        // JOnASTypeCoherenceHelper and stays null if the bean returns none.
        org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper result = (org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = (org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper) bm.jonasGetTypeId();
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
        return result;
    }

    /**
     * Field access interface : Type
     */
    public void jonasSetTypeId(org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper type) {

        // Sets the single type link through the relation path; getTypeId and setTypeId work with
        // the TypeLocal form through the business path.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetTypeId(type);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : User
     */
    public java.util.Collection jonasGetJonasCMRUser_Item() {
        // The user end is a collection, like pictures, orders and properties, and is returned from
        // the bean after a cast without copying.
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = (java.util.Collection) bm.jonasGetJonasCMRUser_Item();
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
        return result;
    }

    /**
     * Field access interface : User
     */
    public void jonasSetJonasCMRUser_Item(java.util.Collection users) {

        // Replaces the whole user collection through the bean using the level-3 path.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetJonasCMRUser_Item(users);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : User
     */
    public void jonasAddJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user) {

        // Adds one user given as a JOnASUserCoherenceHelper, the same helper type the address
        // wrapper uses for its user link.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasAddJonasCMRUser_Item(user);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : User
     */
    public void jonasRemoveJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user) {

        // Removes one user from the link; as with the other remove methods, nothing here checks
        // that the user was present.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASItem1623966413Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasRemoveJonasCMRUser_Item(user);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke ends this last relation call exactly as in every other method, on success
            // or after any rethrow.
            postInvoke(caller);
        }
    }

}
