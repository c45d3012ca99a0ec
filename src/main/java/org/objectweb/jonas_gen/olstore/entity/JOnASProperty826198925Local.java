/*
 * Local EJB view of a Property entity that forwards each call to the bean instance the container
 * holds for the caller's transaction. getName, setName, getValue and setValue share one path:
 * preInvoke opens the request, bs.getICtx returns the context for caller.currTx, the bean is
 * attached to an EJBInvocation, checkSecurity runs, and only then the bean method is called.
 * postInvoke closes the request in a finally block whatever the outcome, and every failure reaches
 * the caller as an EJBException. Those four accessors pass 2 to preInvoke and true to getICtx,
 * remove passes 2 and false, and the four Item and Type field-access methods pass 3 and false.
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
 * The JOnASPropertyCoherenceHelper methods reach the bean's Item and Type links through the same
 * checked path as the business methods, but their invocation carries no argument array or
 * permission signature.
 */
public class JOnASProperty826198925Local extends JEntityLocal implements PObject, olstore.entity.PropertyLocal, org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper {

    /**
     * The factory is only handed to JEntityLocal; the bs field used by every method below is
     * inherited, not set here.
     */
    public JOnASProperty826198925Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Get the name of the property
     */
    public java.lang.String getName() {
        // Left unassigned on purpose: every catch clause rethrows, so the return is reached only
        // after bm.getName() has completed.
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // preInvoke sits outside the try, so if it throws, no postInvoke follows; once it returns,
        // the finally block pairs it with exactly one postInvoke.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The context is looked up for the caller's current transaction, and getInstance
            // yields the bean whose state is read.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) bmCtx.getInstance();
            // The bean must be on the invocation before checkSecurity sees it, which is why the
            // context is fetched before the check here.
            inv.bean = bm;
            checkSecurity(inv);
            // Set only after checkSecurity returns, so a refused call leaves bmcalled unchanged
            // and never reaches the bean.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getName();

        } catch (EJBException e) {
            // EJBException extends RuntimeException, so this clause has to come first; it is
            // rethrown unchanged instead of being wrapped twice, and stored on caller so
            // postInvoke receives it.
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // Any other unchecked exception is wrapped with the original kept as cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            // The Error is folded into the message text only; it is not passed as cause, so its
            // stack trace is not chained.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            // RemoteException is checked, so some call in the try block declares it; local callers
            // see it as an EJBException with the original as cause.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the name of the property
     */
    public void setName(java.lang.String name) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The new name is recorded as the invocation's only argument, at index 0, before the
        // security check sees it.
        inv.arguments[0] = name;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Same context lookup as getName, with true as the second getICtx argument.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) bmCtx.getInstance();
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
            // Runs on success and on every rethrow above, so the request opened by preInvoke is
            // always closed.
            postInvoke(caller);
        }

    }

    /**
     * Get the value of the property
     */
    public java.lang.String getValue() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Same pattern as getName; only the bean method called differs.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getValue();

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
     * Set the value of the property
     */
    public void setValue(java.lang.String value) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // As in setName, the single argument goes into slot 0 of a one-element array.
        inv.arguments[0] = value;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setValue(value);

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
            // Closes the request for setValue on every path, including a refused security check.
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
            // Unlike the accessors, security is checked before any context is fetched, and the
            // invocation has no bean attached.
            checkSecurity(inv);
            // false is passed here, unlike the accessors, and no bean instance is taken from the
            // context.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // No bean method runs; the context is only marked with setRemoved, so a thrown
            // exception here comes from the container calls.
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
            postInvoke(caller);
        }
    }

    public Object getPrimaryKey() {
        // Both start as null but are always overwritten or left behind by a throw.
        Object javaPK = null;
        PName jormPK = null;
        try {
            // super.getPrimaryKey holds the JORM PName; the local home, cast to Coder, encodes it
            // into the key object callers see.
            jormPK = (PName) super.getPrimaryKey();
            javaPK = ((Coder) getEJBLocalHome()).encode(jormPK);
        } catch (Exception e) {
            // Any failure, including a ClassCastException if the home is not a Coder, is logged at
            // ERROR before being rethrown as EJBException.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return javaPK;
    }

    // --- PObject ---

    public PName getPName() {
        // Returns the PName as stored, without the Coder encoding that getPrimaryKey applies.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Field access interface : Item
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper jonasGetJonasCMRItem_Property() {
        // The bean's return value is cast to JOnASItemCoherenceHelper; a value of another type
        // raises ClassCastException, which the RuntimeException clause wraps.
        org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper result = (org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper) null;
        // Field access passes 3 to preInvoke, unlike the business accessors.
        RequestCtx caller = preInvoke(3);

        try {
            // false is passed, as in remove; the bean is then taken from this context.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = (org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper) bm.jonasGetJonasCMRItem_Property();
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
        // null only if the bean itself returned null, since every failure throws.
        return result;
    }

    /**
     * Field access interface : Item
     */
    public void jonasSetJonasCMRItem_Property(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item) {

        // Same sequence as the Item getter; the argument goes straight to the bean without being
        // put on the invocation.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean stores the new Item link; nothing is returned.
            bm.jonasSetJonasCMRItem_Property(item);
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
    public org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper jonasGetJonasCMRType_Property() {
        org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper result = (org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper) null;
        // Same 3 and false arguments as the Item accessors; only the bean method and cast type
        // differ.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Cast narrows the bean's result to JOnASTypeCoherenceHelper.
            result = (org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper) bm.jonasGetJonasCMRType_Property();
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
    public void jonasSetJonasCMRType_Property(org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper type) {

        // Same sequence as jonasSetJonasCMRItem_Property, for the Type link.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASProperty826198925Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The type argument is passed through unchanged to the bean.
            bm.jonasSetJonasCMRType_Property(type);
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

}
