/*
 * Implements the local view of a Friend entity that clients and the persistence layer call,
 * passing every call through to the bean instance the container binds to the caller's transaction.
 * Each delegating method follows one protocol. preInvoke opens the call and returns a RequestCtx.
 * A context is fetched for the current transaction and the bean is taken from it. checkSecurity is
 * run, bmcalled is set, and the bean method is invoked. Any failure is recorded in caller.sysExc
 * and thrown as an EJBException, and postInvoke always runs last. getPName and getPrimaryKey
 * expose the entity's persistent name, raw or encoded through the home's Coder.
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
 * Serves three roles at once: the Friend local interface for clients, the PObject view used by the
 * persistence layer, and the coherence-helper interface whose jonas* methods reach the bean's
 * relationship fields.
 */
public class JOnASFriend_1269206611Local extends JEntityLocal implements PObject, olstore.entity.FriendLocal, org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper {

    /**
     * Instances are made by the local home's createLocalObject, which passes in the same factory
     * the home uses.
     */
    public JOnASFriend_1269206611Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Get the User of the friend
     */
    public olstore.entity.UserLocal getUser() {
        olstore.entity.UserLocal result;
        // The invocation record gets an empty permission signature and an empty argument array; it
        // is handed to checkSecurity only after its bean field is filled below.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // The RequestCtx returned here carries the current transaction and the bmcalled and sysExc
        // values that postInvoke receives in the finally block.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The business methods (getUser, setUser, getId, setId) pass true as the second
            // argument, while remove and the jonas* accessors pass false.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) bmCtx.getInstance();
            inv.bean = bm;
            // checkSecurity runs before bmcalled is set, so a rejected call reaches postInvoke
            // with bmcalled still false.
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getUser();

        } catch (EJBException e) {
            // Every catch branch stores the failure in caller.sysExc before the finally block
            // runs, so postInvoke sees it. An EJBException is rethrown unchanged, and any other
            // failure is wrapped in a new EJBException.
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
            // Running in finally pairs every preInvoke with a postInvoke, whether the bean call
            // returned or threw.
            postInvoke(caller);
        }

        // result is definitely assigned here because every catch branch throws.
        return result;
    }

    /**
     * Set the User of the friend
     */
    public void setUser(olstore.entity.UserLocal user) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // The one argument is stored in the invocation record next to the bean before the security
        // check.
        inv.arguments = new Object[1];
        inv.arguments[0] = user;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setUser(user);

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
     * Get the ID of the friend
     */
    public java.lang.Integer getId() {
        java.lang.Integer result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // No arguments are recorded; otherwise this wrapper matches getUser.
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getId();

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
     * Set the ID of the friend
     */
    public void setId(java.lang.Integer id) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The new key value is kept in the invocation record as its only argument.
        inv.arguments[0] = id;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setId(id);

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
        // Neither arguments nor a bean are put in the record, because removal is done by the
        // context itself, not by a bean method.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Security is checked before the context is fetched, unlike the business methods,
            // since the record needs no bean here.
            checkSecurity(inv);
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // bmcalled is set only after the security check and the context lookup have both
            // succeeded.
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

    /**
     * Converts the persistent name kept by the superclass into the client-visible key through the
     * home's Coder. In the home's encode, a null PName or one whose isNull() is true gives null,
     * and any other name gives the binder's encodeOint result. Any exception, including a failed
     * cast, is logged at ERROR level and rethrown as an EJBException.
     */
    public Object getPrimaryKey() {
        Object javaPK = null;
        PName jormPK = null;
        try {
            jormPK = (PName) super.getPrimaryKey();
            javaPK = ((Coder) getEJBLocalHome()).encode(jormPK);
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return javaPK;
    }

    // --- PObject ---

    public PName getPName() {
        // Returns the stored persistent name as it is, with no encoding and no
        // preInvoke/postInvoke wrapper.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Field access interface : User
     * Get the User of the friend
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper jonasGetUser() {
        // Returns the User side of this friend's relationship as a coherence helper rather than a
        // UserLocal, for the relationship code.
        org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper result =
                null;
        // The field-access methods pass 3 to preInvoke, unlike the business methods' 2. Their
        // invocation records hold only the bean, with no signature and no arguments.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = bm.jonasGetUser();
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
     * Set the User of the friend
     */
    public void jonasSetUser(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user) {

        // Replaces the User reference; the helper is passed to the bean unchanged, null included.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetUser(user);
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
     * Field access interface : Friend
     */
    public java.util.Collection jonasGetJonasCMRUser_Friend() {
        // result is whatever collection the bean returns; the wrapper neither copies nor checks
        // it.
        java.util.Collection result = null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            result = bm.jonasGetJonasCMRUser_Friend();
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
     * Field access interface : Friend
     */
    public void jonasSetJonasCMRUser_Friend(java.util.Collection users) {

        // The whole collection is handed to the bean, which decides how it replaces the current
        // members.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetJonasCMRUser_Friend(users);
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
     * Field access interface : Friend
     */
    public void jonasAddJonasCMRUser_Friend(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user) {

        // Adds one User to the Friend relationship collection through the bean, with the same
        // field-access wrapper.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasAddJonasCMRUser_Friend(user);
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
     * Field access interface : Friend
     */
    public void jonasRemoveJonasCMRUser_Friend(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user) {

        // Removes one User from the Friend relationship collection through the bean, with the same
        // field-access wrapper.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasRemoveJonasCMRUser_Friend(user);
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
