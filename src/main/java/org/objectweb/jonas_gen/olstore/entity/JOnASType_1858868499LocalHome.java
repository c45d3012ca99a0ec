/*
 * Local home of the Type entity bean with String primary keys. Each method records the call in an
 * EJBInvocation, opens the request with preInvoke, takes a bean context from the factory, checks
 * security, runs the bean's create or finder, and binds the context to an entity switch.
 * entityRegistered tells the finally block whether that binding took the context; if not, the
 * context is released. postInvoke closes the request on every exit from the try, and decode and
 * encode map String keys to and from JORM names.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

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

public class JOnASType_1858868499LocalHome extends JEntityLocalHome
    implements Coder, PObjectHome, olstore.entity.TypeLocalHome {

    public static final String JONAS_VERSION = "4.8.2";

    public JOnASType_1858868499LocalHome(EntityDesc edesc, JEntityFactory bf) {
        super(edesc, bf);
    }

    public olstore.entity.TypeLocal  create(java.lang.String name)
        throws javax.ejb.CreateException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // One slot for the single argument, filled before the bean instance is known.
        inv.arguments = new Object[1];
        inv.arguments[0] = name;

        // preInvoke precedes the try so that the postInvoke in finally pairs only with an opened
        // request.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;
        // This local cast hides the field of the same name for the rest of the method.
        org.objectweb.jonas_ejb.container.JEntityFactory bf = (org.objectweb.jonas_ejb.container.JEntityFactory) this.bf;
        boolean entityRegistered = false;
        // the bean context
        JEntityContext jCtx = null;
        PName mainPName;
        org.objectweb.jonas_ejb.container.JEntitySwitch sw;
        try {
            sw = bf.getJEntitySwitch();
            // The fresh switch and its context are linked before the bean instance is taken from
            // the context.
            jCtx = (JEntityContext) bf.getJContext(sw);
            jCtx.setEntitySwitch(sw);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();

            inv.bean = bm;
            // Security is checked before any bean code runs; a refusal is wrapped in EJBException
            // by the first handler.
            checkSecurity(inv);
            caller.bmcalled = true;
            // container.ejbCreate()
            mainPName = bm._ejbCreate(name);
            jCtx.setState(2);
            // _ejbCreate returned the JORM name of the new entity; rebindEJB registers the switch
            // under it, and its result, rebound, decides whether a failing ejbPostCreate must
            // discard this binding.
            boolean rebound = bf.rebindEJB(caller.currTx, jCtx, mainPName);
            sw.bindICtx(caller.currTx, jCtx);
            // Bound now, so finally must leave the context with the switch.
            entityRegistered = true;
            jCtx.setNewInstance();
            try {
                // Only an EJBException from ejbPostCreate undoes the binding; other runtime
                // failures leave it and are wrapped by the outer handlers.
                bm.ejbPostCreate(name);
            } catch (EJBException e) {
                // undo the binding made for this creation
                if (rebound) {
                    sw.forceDiscardICtx(caller.currTx);
                    jCtx = null;
                }
                throw e;
            }
        } catch (AccessLocalException se) {
            // Listed before EJBException, of which it is a subclass, and not stored in
            // caller.sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", se);
        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            // Only the Error's text survives in the message; no cause is attached.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // A CreateException from _ejbCreate passes through uncaught; the context is then still
            // unregistered and goes back to the factory.
            if (!entityRegistered && (jCtx != null))
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
        return (olstore.entity.TypeLocal) sw.getLocal();
    }

    /**
     * Finds the Type with the given String key, reusing a switch already registered for it and
     * calling the bean's finder only otherwise.
     */
    public olstore.entity.TypeLocal  findByPrimaryKey(java.lang.String name)
         throws javax.ejb.FinderException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        org.objectweb.jonas_ejb.container.JEntityFactory bf = (org.objectweb.jonas_ejb.container.JEntityFactory) this.bf;

        // the bean context
        JEntityContext jCtx = null;
        boolean entityRegistered = false;
        org.objectweb.jonas_ejb.container.JEntitySwitch sw;
        try {

            // No switch is known yet, so the context is taken unbound.
            jCtx = (JEntityContext) bf.getJContext(null);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            sw = bf.getJEntitySwitch();
            jCtx.setEntitySwitch(sw);
            jCtx.setState(4);
            caller.bmcalled = true;
            // A null name decodes to the binder's null name instead of failing; a decoding
            // PException is wrapped by its own handler.
            PName pk = decode(name);
            jCtx.setState(2);
            // existEJB returns a switch already registered for the name, or null; a hit replaces
            // sw and the context follows it.
            org.objectweb.jonas_ejb.container.JEntitySwitch sw2 = bf.existEJB(pk, sw);
            if (sw2 != null) {
                sw = sw2;
                jCtx.setEntitySwitch(sw);
            } else {
                try {
                    // The bean confirms the key only when no switch exists; on FinderException the
                    // fresh switch's binding is discarded and the exception reaches the caller as
                    // is.
                    bm.ejbFindByPrimaryKey(name);
                } catch (javax.ejb.FinderException fe) {
                    sw.forceDiscardICtx(caller.currTx);
                    throw fe;
                }
            }
            // entityRegistered follows the switch's answer; when it refuses the context, finally
            // releases it, but the switch's local object is still returned.
            entityRegistered = sw.tryBindICtx(caller.currTx, jCtx, true);

        } catch (EJBException e) {
            // A security refusal has no handler of its own here: as an EJBException subclass it is
            // stored in sysExc and rethrown unchanged.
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
        return (olstore.entity.TypeLocal) sw.getLocal();
    }

    /**
     * Single-result finder: the bean returns at most one JORM name, which is turned into a local
     * object or into null.
     */
    public olstore.entity.TypeLocal  findByName(java.lang.String name)
         throws javax.ejb.FinderException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        org.objectweb.jonas_ejb.container.JEntityFactory bf = (org.objectweb.jonas_ejb.container.JEntityFactory) this.bf;

        // the bean context
        JEntityContext jCtx = null;
        boolean entityRegistered = false;
        org.objectweb.jonas_ejb.container.JEntitySwitch sw = null;
        try {
            bf.syncForFind(caller.currTx);

            jCtx = (JEntityContext) bf.getJContext(null);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            sw = bf.getJEntitySwitch();
            jCtx.setEntitySwitch(sw);
            jCtx.setState(4);
            caller.bmcalled = true;
            // call the finder method
            PName pk = bm.ejbFindByName(name);

            // A FinderException from ejbFindByName is not caught and reaches the caller unchanged.
            // A null result returns null from inside the try; finally still releases the
            // unregistered context and calls postInvoke.
            if (pk == null || pk.isNull()) return null;
            jCtx.setState(2);
            // Unlike findByPrimaryKey there is no bean check when no switch is registered: the
            // finder already returned the name, so the fresh sw is bound directly.
            org.objectweb.jonas_ejb.container.JEntitySwitch sw2 = bf.existEJB(pk, sw);
            if (sw2 != null) {
                sw = sw2;
                jCtx.setEntitySwitch(sw);
            }
            entityRegistered = sw.tryBindICtx(caller.currTx, jCtx, true);

        } catch (AccessLocalException se) {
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
            if (!entityRegistered && jCtx != null)
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
        return (olstore.entity.TypeLocal) sw.getLocal();
    }

    /**
     * Every JORM name from the bean's ejbFindAll becomes a local object, with nulls kept in place;
     * for example [A, null] gives [local A, null]. The context goes to the first switch that
     * accepts it, and finally releases it if none did, as with an empty result.
     */
    public java.util.Collection  findAll()
         throws javax.ejb.FinderException {
        Vector result = new Vector();
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        org.objectweb.jonas_ejb.container.JEntityFactory bf = (org.objectweb.jonas_ejb.container.JEntityFactory) this.bf;

        // the bean context
        JEntityContext jCtx = null;
        boolean entityRegistered = false;
        try {
            bf.syncForFind(caller.currTx);
            jCtx = (JEntityContext) bf.getJContext(null);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            jCtx.setState(4);
            caller.bmcalled = true;
            // call the finder method
            Collection pks = bm.ejbFindAll();
            jCtx.setState(2);
            for (Iterator it = pks.iterator(); it.hasNext();) {
                PName pk = (PName) it.next();
                if (pk == null || pk.isNull()) {
                    result.addElement(null);
                } else {
                    JEntitySwitch sw = bf.getEJB(pk);
                    if (!entityRegistered) {
                        entityRegistered = sw.tryBindICtx(caller.currTx, jCtx, false);
                    }
                    result.addElement(sw.getLocal());
                }
            }

        } catch (AccessLocalException se) {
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
            if (!entityRegistered && jCtx != null)
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
        return result;
    }

    /**
     * Marks the entity with the given String key removed, after the bean's finder confirms the key
     * exists.
     */
    public void remove(Object primKey) throws javax.ejb.RemoveException, EJBException {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = primKey;
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = (org.objectweb.jonas_ejb.container.JEntityFactory) this.bf;

        // the bean context
        JEntityContext jCtx = null;
        boolean entityRegistered = false;

        try {
            bf.dummyFinderException(true);
            jCtx = (JEntityContext) bf.getJContext(null);
            org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Bean) jCtx.getInstance();

            inv.bean = bm;
            checkSecurity(inv);

            // A key that is not a String fails this cast with ClassCastException, wrapped as
            // EJBException.
            PName pk = decode((java.lang.String) primKey);
            JEntitySwitch sw = bf.getEJB(pk);
            jCtx.setEntitySwitch(sw);
            bm.ejbFindByPrimaryKey(pk); // shall throw an exception if not found
            // From here the context comes from the switch for this transaction and counts as
            // registered, so finally keeps it.
            jCtx = sw.getICtx(caller.currTx, jCtx);
            entityRegistered = true;
            // No bean method is called in this step; the entity is only marked removed on its
            // context.
            caller.bmcalled = true;
            // call the container implemented remove method
            ((org.objectweb.jonas_ejb.container.JEntityContext) jCtx).setRemoved();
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
            // A missing key ends as an EJBException with the FinderException's text rather than a
            // RemoveException.
            throw new EJBException(e.toString());
        } finally {
            if (entityRegistered == false && jCtx != null)
                bf.releaseJContext(jCtx);
            postInvoke(caller);
        }
    }

    public JEntityLocal createLocalObject() {
        // Each call builds a new local object tied to the factory.
        return
            new org.objectweb.jonas_gen.olstore.entity.JOnASType_1858868499Local((JEntityFactory) bf);
    }

    // --- Coder ---
    public PName decode(java.lang.Object name)
        throws PException, UnsupportedOperationException {
        // Null gives the binder's null name; any other key must be a String, decoded with
        // decodeString.
        if (name == null) return ((PClassMapping) bf).getPBinder().getNull();
        else return (PName) ((PClassMapping) bf).getPBinder().decodeString((java.lang.String) name);
    }
    public java.lang.Object encode(PName name) throws PException,
    UnsupportedOperationException {
        // Inverse of decode: a null or null-valued name gives a null key, otherwise encodeString
        // produces the key.
        if (name == null || name.isNull()) {
            return null;
        } else
            return ((PClassMapping) bf).getPBinder().encodeString(name);
    }

    // --- PObjectHome ---


    public PObject getPObject(PName name) {
        // Returns the local object of the factory's switch for the name, as a PObject.
        return (PObject)
            ((JEntityFactory) bf).getEJB(name).getLocal();
    }

}
