/*
 * Local EJB view of a Type entity that forwards each call to the bean instance held for the
 * caller's transaction, under the same request discipline in every method. preInvoke opens the
 * request, bs.getICtx returns the context for caller.currTx, the bean is placed on an
 * EJBInvocation for checkSecurity, and only after that check is the bean method called; postInvoke
 * in a finally block closes the request. getName, setName, getProperties and setProperties pass 2
 * to preInvoke and true to getICtx, remove passes 2 and false, and the eight Property and Item
 * field-access methods pass 3 and false. Exceptions reach callers as EJBException, and keys are
 * kept as JORM PName values, encoded through the home when asked for.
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
 * The JOnASTypeCoherenceHelper methods expose the bean's Property and Item collections, with add
 * and remove of single members, through the same checked path as the business methods.
 */
public class JOnASType_1858868499Local extends JEntityLocal implements PObject, olstore.entity.TypeLocal, org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper {

    /**
     * Only forwards the factory to JEntityLocal; bs, used by every method, is inherited.
     */
    public JOnASType_1858868499Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Get the name of the type
     */
    public java.lang.String getName() {
        // Unassigned here; every catch clause rethrows, so the return only runs after the bean
        // call completes.
        java.lang.String result;
        // The empty argument array matches getName's lack of parameters; the invocation is handed
        // to checkSecurity once the bean is set on it.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Outside the try on purpose: if preInvoke fails there is no request to close, and after
        // it succeeds the finally block always calls postInvoke.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The bean is looked up first because checkSecurity below needs inv.bean set.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) bmCtx.getInstance();
            inv.bean = bm;
            // A refused check throws before bmcalled is set or the bean is called.
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getName();

        } catch (EJBException e) {
            // EJBException is a RuntimeException subclass, so this clause must stay ahead of the
            // next one to avoid wrapping it again; it is kept on caller for postInvoke.
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // Other unchecked exceptions are wrapped with the original as cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            // The Error appears only in the message text, not as a chained cause.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            // RemoteException is checked, so a call in the try declares it; it is turned into an
            // unchecked EJBException for local callers.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        // Reached only on the normal path, with the bean's value.
        return result;
    }

    /**
     * Set the name of the type
     */
    public void setName(java.lang.String name) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The name is recorded as argument 0 of a one-element array before the security check.
        inv.arguments[0] = name;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Same context lookup as getName, with true as the second argument.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) bmCtx.getInstance();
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
            // Always runs, pairing this call's preInvoke with one postInvoke.
            postInvoke(caller);
        }

    }

    /**
     * Get the Properties of the type
     */
    public java.util.Collection getProperties() {
        // Definite assignment holds because every failure path throws before the return.
        java.util.Collection result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Same opening as the other business methods, with 2 for preInvoke.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // bmcalled is set only after the check succeeds.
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

        // The collection is handed back exactly as the bean returned it; nothing here copies or
        // wraps it.
        return result;
    }

    /**
     * Set the Properties of the type
     */
    public void setProperties(java.util.Collection properties) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The whole collection is the single argument the invocation carries.
        inv.arguments[0] = properties;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // true is passed, as in the other business methods.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // The security check precedes bmcalled and the bean call, as elsewhere.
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
            // Closes the request even when setProperties fails.
            postInvoke(caller);
        }

    }

    /**
     * Removes this entity.
     */
    public void remove() throws javax.ejb.RemoveException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Checked before the context is fetched, and with no bean attached to the invocation,
            // unlike the accessors.
            checkSecurity(inv);
            // false is passed here, and no bean instance is taken from the context.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // No bean method runs; the context is only marked removed via setRemoved.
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
            // Pairs with preInvoke on every path out of remove.
            postInvoke(caller);
        }
    }

    public Object getPrimaryKey() {
        // Both start as null and are either set or abandoned by a throw.
        Object javaPK = null;
        PName jormPK = null;
        try {
            // The stored key is a JORM PName; the local home, cast to Coder, encodes it for
            // callers.
            jormPK = (PName) super.getPrimaryKey();
            javaPK = ((Coder) getEJBLocalHome()).encode(jormPK);
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            // Any failure here, including a home that is not a Coder, is logged at ERROR and
            // rethrown as EJBException with the original cause.
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return javaPK;
    }

    // --- PObject ---

    public PName getPName() {
        // Returns the PName without encoding it, as the PObject contract uses it.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Field access interface : Property
     */
    public java.util.Collection jonasGetProperties() {
        // The bean's value is cast to Collection; a non-null value of another type fails with
        // ClassCastException, which the RuntimeException clause wraps.
        java.util.Collection result = (java.util.Collection) null;
        // Field access passes 3 to preInvoke, unlike getProperties, which passes 2.
        RequestCtx caller = preInvoke(3);

        try {
            // false is passed here, unlike getProperties.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            // The invocation carries only the bean, with no arguments or permission signature.
            checkSecurity(inv);
            caller.bmcalled = true;
            // Calls the bean's own field-access method, not getProperties.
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
        // null only when the bean returned null; failures throw instead.
        return result;
    }

    /**
     * Field access interface : Property
     */
    public void jonasSetProperties(java.util.Collection properties) {

        // Same 3 and false arguments as jonasGetProperties.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The collection is passed to the bean unchanged.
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

        // Adds one member through the same sequence; the argument is not recorded on the
        // invocation.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // A single JOnASPropertyCoherenceHelper is handed to the bean.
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

        // Mirrors jonasAddProperties, calling the bean's remove method instead.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // What happens for a member not in the collection depends on the bean.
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
            // Closes the request on success and failure alike.
            postInvoke(caller);
        }
    }

    /**
     * Field access interface : Item
     */
    public java.util.Collection jonasGetJonasCMRItem_Type() {
        java.util.Collection result = (java.util.Collection) null;
        // Item field access uses the same 3 and false arguments as the Property methods.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Cast to Collection as in jonasGetProperties.
            result = (java.util.Collection) bm.jonasGetJonasCMRItem_Type();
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
        // Returned as the bean produced it.
        return result;
    }

    /**
     * Field access interface : Item
     */
    public void jonasSetJonasCMRItem_Type(java.util.Collection items) {

        // Same sequence as jonasSetProperties, for the Item collection.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The items collection reaches the bean unchanged.
            bm.jonasSetJonasCMRItem_Type(items);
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
     * Field access interface : Item
     */
    public void jonasAddJonasCMRItem_Type(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item) {

        // Adds one Item member, with the argument passed only to the bean.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean does the actual add.
            bm.jonasAddJonasCMRItem_Type(item);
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
     * Field access interface : Item
     */
    public void jonasRemoveJonasCMRItem_Type(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item) {

        // Removal counterpart of jonasAddJonasCMRItem_Type.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean does the actual removal.
            bm.jonasRemoveJonasCMRItem_Type(item);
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
            // Closes the request opened at the start of this method on every path.
            postInvoke(caller);
        }
    }

}
