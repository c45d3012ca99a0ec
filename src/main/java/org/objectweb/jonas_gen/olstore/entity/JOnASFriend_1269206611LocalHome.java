/*
 * Creates, finds and removes Friend entities and converts between Integer primary keys and
 * persistent names. Each home method uses the same preInvoke, checkSecurity and postInvoke
 * protocol as the local object. It borrows a context from the factory bf and attaches it to a
 * JEntitySwitch for the entity. The finally block gives the context back to the factory unless it
 * was bound to a switch, which entityRegistered tracks. decode and encode are the Coder that the
 * local object's getPrimaryKey relies on. getPObject maps a persistent name back to the entity's
 * local object.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Acts as the client home, as the Coder for Integer keys, and as the PObjectHome that resolves
 * persistent names to local objects.
 */
public class JOnASFriend_1269206611LocalHome extends JEntityLocalHome
    implements Coder, PObjectHome, olstore.entity.FriendLocalHome {

    public static final String JONAS_VERSION = "4.8.2";

    public JOnASFriend_1269206611LocalHome(EntityDesc edesc, JEntityFactory bf) {
        super(edesc, bf);
    }

    /**
     * Returns the local object of the switch created for the new entity; any failure reaches the
     * caller as an EJBException.
     */
    public olstore.entity.FriendLocal  create(olstore.entity.UserLocal user)
        throws javax.ejb.CreateException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = user;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = this.bf;
        boolean entityRegistered = false;
        // the bean context
        JEntityContext jCtx = null;
        PName mainPName;
        org.objectweb.jonas_ejb.container.JEntitySwitch sw;
        try {
            // A fresh switch is taken first so the context can be attached to it before the bean
            // is used.
            sw = bf.getJEntitySwitch();
            jCtx = bf.getJContext(sw);
            jCtx.setEntitySwitch(sw);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();

            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // container.ejbCreate()
            mainPName = bm._ejbCreate(user);
            jCtx.setState(2);
            // The rebind result is kept so the post-create failure path knows whether the binding
            // must be undone.
            boolean rebound = bf.rebindEJB(caller.currTx, jCtx, mainPName);
            sw.bindICtx(caller.currTx, jCtx);
            // Set right after binding: from here on the switch owns the context, so the finally
            // block must not release it.
            entityRegistered = true;
            jCtx.setNewInstance();
            try {
                // ejbPostCreate runs only after the entity is bound and marked as a new instance.
                bm.ejbPostCreate(user);
            } catch (EJBException e) {
                // undo the binding made for this creation
                if (rebound) {
                    // Clearing jCtx as well keeps the finally block from touching a context that
                    // has just been discarded.
                    sw.forceDiscardICtx(caller.currTx);
                    jCtx = null;
                }
                throw e;
            }
        } catch (AccessLocalException se) {
            // AccessLocalException is a subclass of EJBException, so this branch must come before
            // the general EJBException branch to be reachable.
            throw new EJBException("Security Exception thrown by an enterprise Bean", se);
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
            if (!entityRegistered && (jCtx != null))
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
        // sw is always assigned when the try block ends normally, because every failure path
        // throws.
        return (olstore.entity.FriendLocal) sw.getLocal();
    }

    public olstore.entity.FriendLocal  findByPrimaryKey(java.lang.Integer id)
         throws javax.ejb.FinderException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = id;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        org.objectweb.jonas_ejb.container.JEntityFactory bf = this.bf;

        // the bean context
        JEntityContext jCtx = null;
        boolean entityRegistered = false;
        org.objectweb.jonas_ejb.container.JEntitySwitch sw;
        try {

            // The context is borrowed with no switch because the entity's switch is unknown until
            // the key is decoded.
            jCtx = bf.getJContext(null);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            sw = bf.getJEntitySwitch();
            jCtx.setEntitySwitch(sw);
            jCtx.setState(4);
            caller.bmcalled = true;
            // A key that cannot be decoded raises a PException, which the catch below wraps as an
            // EJBException; null gives the binder's null name.
            PName pk = decode(id);
            jCtx.setState(2);
            // If a switch already exists for this key, it is reused and the bean's finder is
            // skipped.
            org.objectweb.jonas_ejb.container.JEntitySwitch sw2 = bf.existEJB(pk, sw);
            if (sw2 != null) {
                sw = sw2;
                jCtx.setEntitySwitch(sw);
            } else {
                try {
                    // Only an unknown key reaches the bean's finder; a FinderException discards
                    // the new switch's binding and reaches the caller unwrapped.
                    bm.ejbFindByPrimaryKey(id);
                } catch (javax.ejb.FinderException fe) {
                    sw.forceDiscardICtx(caller.currTx);
                    throw fe;
                }
            }
            // If binding fails, entityRegistered stays false and the finally block returns the
            // context to the factory.
            entityRegistered = sw.tryBindICtx(caller.currTx, jCtx, true);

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
        } catch (PException e) {
            // error in decoding primary key
            caller.sysExc = e;
            throw new EJBException("decoding PK failed", e);
        } finally {
            if (!entityRegistered && jCtx != null)
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
        return (olstore.entity.FriendLocal) sw.getLocal();
    }

    public void remove(Object primKey) throws javax.ejb.RemoveException, EJBException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = primKey;
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = this.bf;

        // the bean context
        JEntityContext jCtx = null;
        boolean entityRegistered = false;

        try {
            bf.dummyFinderException(true);
            jCtx = bf.getJContext(null);
            org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Bean) jCtx.getInstance();

            inv.bean = bm;
            checkSecurity(inv);

            // A non-Integer key fails the cast with a ClassCastException, which is reported as an
            // EJBException.
            PName pk = decode((java.lang.Integer) primKey);
            JEntitySwitch sw = bf.getEJB(pk);
            jCtx.setEntitySwitch(sw);
            // The finder is called with the decoded PName; an unknown key raises FinderException,
            // which the catch below wraps in an EJBException.
            bm.ejbFindByPrimaryKey(pk); // shall throw an exception if not found
            // The switch returns the context to use for this transaction, which the switch now
            // owns, so it is marked as registered.
            jCtx = sw.getICtx(caller.currTx, jCtx);
            entityRegistered = true;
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
        }catch (PException e) {
            // error in decoding primary key
            caller.sysExc = e;
            throw new EJBException("JORM PException thrown", e);
        } catch (FinderException e) {
            // entity not found
            caller.sysExc = e;
            throw new EJBException(e.toString());
        } finally {
            if (entityRegistered == false && jCtx != null)
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
    }

    /**
     * Each call gives a new local object that shares this home's factory.
     */
    public JEntityLocal createLocalObject() {
        return
            new org.objectweb.jonas_gen.olstore.entity.JOnASFriend_1269206611Local(bf);
    }

    // --- Coder ---
    public PName decode(java.lang.Object id)
        throws PException, UnsupportedOperationException {
        // null maps to the binder's null name; any other value must be an Integer, or the cast
        // throws.
        if (id == null) return ((PClassMapping) bf).getPBinder().getNull();
        else return ((PClassMapping) bf).getPBinder().decodeOint((java.lang.Integer) id);
    }
    public java.lang.Object encode(PName name) throws PException,
    UnsupportedOperationException {
        // A null name and a name whose isNull() is true both encode to null.
        if (name == null || name.isNull()) {
            return null;
        } else
            return ((PClassMapping) bf).getPBinder().encodeOint(name);
    }

    // --- PObjectHome ---


    public PObject getPObject(PName name) {
        // The local object is cast to PObject, which the Friend local class implements.
        return (PObject)
            bf.getEJB(name).getLocal();
    }

}
