/*
 * Implements the local home of the Address entity bean, wrapping each home method in the
 * container's invocation protocol. A call opens a request context with preInvoke and borrows an
 * instance context from the factory bf. It checks security against an EJBInvocation that holds the
 * arguments, then runs the bean's create or finder logic. Afterwards it either binds that context
 * to an entity switch (kept) or hands it back to the factory in finally, and it ends with
 * postInvoke. Integer primary keys become persistence names through decode and turn back through
 * encode; findByPrimaryKey and remove use decode to look entities up.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import olstore.entity.AddressLocal;
import olstore.entity.AddressLocalHome;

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
 * Acts as the local home, as the Coder that maps keys to names, and as the PObjectHome that
 * resolves names to objects, all through the factory bf held by the superclass.
 */
public class JOnASAddress742731195LocalHome extends JEntityLocalHome implements Coder, PObjectHome, AddressLocalHome {

    public static final String JONAS_VERSION = "4.8.2";

    // JOnAS-specific methods.

    public JOnASAddress742731195LocalHome(EntityDesc ed, JEntityFactory bf) {
        super(ed, bf);
    }

    // Home methods.

    public AddressLocal create(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5)
        throws CreateException {
        EJBInvocation ejbInvocation = new EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {p0, p1, p2, p3, p4, p5};
        // Opens the request context before the try block, so the finally block can pair it with
        // postInvoke; ictx.currTx is the transaction that every binding below uses.
        RequestCtx ictx = preInvoke(2);
        JEntitySwitch newIntSwitch = null;
        JEntityFactory factory = bf;
        JEntityContext ctx = null;
        // kept tells finally whether the instance context now belongs to an entity switch; only an
        // unkept, non-null context goes back to the factory.
        boolean kept = false;
        try {
            newIntSwitch = factory.getJEntitySwitch();
            ctx = factory.getJContext(newIntSwitch);
            ctx.setEntitySwitch(newIntSwitch);
            JOnASAddress742731195Bean bean = (JOnASAddress742731195Bean) ctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            ictx.bmcalled = true;
            // _ejbCreate returns the new entity's persistence name, not an Integer key, and
            // rebindEJB registers the switch under that name.
            PName pk = bean._ejbCreate(p0, p1, p2, p3, p4, p5);
            ctx.setState(2);
            // isNew, as returned by rebindEJB, decides below whether a failing ejbPostCreate may
            // discard the bound context.
            boolean isNew = factory.rebindEJB(ictx.currTx, ctx, pk);
            newIntSwitch.bindICtx(ictx.currTx, ctx);
            // From here the switch owns the context, so finally must not release it, even if
            // ejbPostCreate fails.
            kept = true;
            ctx.setNewInstance();
            try {
                bean.ejbPostCreate(p0, p1, p2, p3, p4, p5);
            } catch (EJBException ec) {
                // After a post-create EJBException, the context is discarded only when rebindEJB
                // reported isNew. ctx is set to null so finally skips it, and the outer
                // EJBException handler then records the exception in sysExc.
                if (isNew) {
                    newIntSwitch.forceDiscardICtx(ictx.currTx);
                    ctx = null;
                }
                throw ec;
            }
        } catch (javax.ejb.AccessLocalException ex) {
            // AccessLocalException is a subclass of EJBException, so it has to be caught first; it
            // is wrapped without being recorded in sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException ec) {
            ictx.sysExc = ec;
            throw ec;
        } catch (RuntimeException ex) {
            ictx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error er) {
            ictx.sysExc = er;
            // The Error's text is folded into the message instead of being passed as the cause.
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ictx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            if (!kept && ctx != null) {
                factory.releaseJContext(ctx);
            }
            postInvoke(ictx);
        }
        // Reached only when no exception escaped, so newIntSwitch is set by this point.
        return (AddressLocal) newIntSwitch.getLocal();

    }

    public AddressLocal findByPrimaryKey(Object o0) throws FinderException {
        EJBInvocation ejbInvocation = new EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {o0};
        RequestCtx ictx = preInvoke(2);
        JEntitySwitch res = null;
        JEntityFactory factory = bf;
        JEntityContext ctx = null;
        boolean kept = false;
        try {
            // The context starts without a switch; one is attached only after the security check
            // passes.
            ctx = factory.getJContext(null);
            JOnASAddress742731195Bean bean = (JOnASAddress742731195Bean) ctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            res = factory.getJEntitySwitch();
            ctx.setEntitySwitch(res);
            ctx.setState(4);
            ictx.bmcalled = true;
            // decode casts the key to Integer, so a key of any other type fails with
            // ClassCastException, which the RuntimeException handler wraps as an EJBException; a
            // null key decodes to the binder's null name.
            PName o0PName = decode(o0);
            ctx.setState(2);
            // existEJB returns a switch already registered for the name, or null; on null the
            // freshly allocated res is kept and the bean must confirm the key.
            JEntitySwitch tmp = factory.existEJB(o0PName, res);
            if (tmp != null) {
                // Instance already exists for the given key:
                // the current one we have allocated can be reused.
                res = tmp;
                ctx.setEntitySwitch(res);
            } else {
                try {
                    bean.ejbFindByPrimaryKey((Integer) o0);
                } catch (FinderException ec) {
                    // A failed lookup discards the new switch's context for this transaction
                    // before rethrowing. The FinderException passes the outer handlers untouched,
                    // and finally releases ctx because kept is still false.
                    res.forceDiscardICtx(ictx.currTx);
                    throw ec;
                }
            }
            // tryBindICtx decides ownership: if it refuses the context, finally releases it, but
            // the switch's local object is still returned.
            kept = res.tryBindICtx(ictx.currTx, ctx, true);
        } catch (EJBException ec) {
            ictx.sysExc = ec;
            throw ec;
        } catch (RuntimeException ex) {
            ictx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error er) {
            ictx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ictx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } catch (PException ex) {
            ictx.sysExc = ex;
            throw new EJBException("decoding PK failed", ex);
        } finally {
            if (!kept && ctx != null) {
                factory.releaseJContext(ctx);
            }
            postInvoke(ictx);
        }
        return (AddressLocal) res.getLocal();
    }

    public Collection findAll() throws FinderException {
        Vector res = new Vector();
        boolean kept = false;
        EJBInvocation ejbInvocation = new EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {};
        RequestCtx ictx = preInvoke(2);
        JEntityFactory factory = bf;
        JEntityContext ctx = null;
        try {
            // syncForFind receives the caller's transaction before the finder is called, not
            // after.
            factory.syncForFind(ictx.currTx);
            ctx = factory.getJContext(null);
            JOnASAddress742731195Bean bean = (JOnASAddress742731195Bean) ctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            ctx.setState(4);
            ictx.bmcalled = true;
            // ejbFindAll yields persistence names, and the loop maps them to local objects in the
            // same order.
            Collection c = bean.ejbFindAll();
            ctx.setState(2);
            for (Iterator iter = c.iterator(); iter.hasNext();) {

                PName pName = (PName) iter.next();
                // A null or null-valued name keeps its slot as a null element, so names [A, null,
                // B] give [local A, null, local B].
                if (pName == null || pName.isNull()) {
                    res.addElement(null);
                } else {
                    JEntitySwitch entitySwitch = factory.getEJB(pName);
                    // The one instance context can be bound to only one switch. It is offered to
                    // each switch in turn until a tryBindICtx accepts it; if none accepts, or the
                    // finder returns nothing, finally releases it.
                    if (!kept) {
                        kept = entitySwitch.tryBindICtx(ictx.currTx, ctx, false);
                    }
                    res.addElement(entitySwitch.getLocal());
                }
            }
        } catch (javax.ejb.AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException ec) {
            ictx.sysExc = ec;
            throw ec;
        } catch (RuntimeException ex) {
            ictx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error er) {
            ictx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ictx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            if (!kept && ctx != null) {
                factory.releaseJContext(ctx);
            }
            postInvoke(ictx);
        }
        return res;

    }

    public void remove(Object primaryKey) throws RemoveException, javax.ejb.EJBException {
        EJBInvocation ejbInvocation = new EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {primaryKey};
        RequestCtx ictx = preInvoke(2);
        JEntitySwitch res = null;
        JEntityFactory factory = bf;
        JEntityContext ctx = null;
        boolean kept = false;
        try {
            factory.dummyFinderException(true);
            ctx = factory.getJContext(null);
            JOnASAddress742731195Bean bean = (JOnASAddress742731195Bean) ctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            // The key is cast to Integer before decode, so a non-Integer key fails as a
            // RuntimeException wrapped in EJBException.
            PName pk = decode((Integer) primaryKey);
            res = factory.getEJB(pk);
            ctx.setEntitySwitch(res);
            // The lookup receives the persistence name, not the Integer key. A FinderException
            // from it becomes an EJBException that carries only its text.
            bean.ejbFindByPrimaryKey(pk);
            // ctx becomes the context that getICtx returns for res in this transaction, and kept
            // then stops finally from releasing it.
            ctx = res.getICtx(ictx.currTx, ctx);
            kept = true;
            // call ejbRemove
            ictx.bmcalled = true;
            // Removal is recorded on the context obtained from getICtx.
            ctx.setRemoved();
        } catch (EJBException ec) {
            ictx.sysExc = ec;
            throw ec;
        } catch (RuntimeException ex) {
            ictx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error er) {
            ictx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ictx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } catch (PException ex) {
            ictx.sysExc = ex;
            throw new EJBException("JORM PException thrown", ex);
        } catch (FinderException ex) {
            ictx.sysExc = ex;
            throw new EJBException(ex.toString());
        } finally {
            if (!kept && ctx != null)
                factory.releaseJContext(ctx);
            postInvoke(ictx);
        }

    }

    // ----------------------------------------------------------
    // JORM-specific methods.

    /**
     * Create a JORM object and return its Java local reference.
     */
    public JEntityLocal createLocalObject() {
        // Each call builds a new local object tied to the same factory bf.
        return new JOnASAddress742731195Local(bf);
    }

    /**
     * @see org.objectweb.jorm.naming.api.PBinder#decode(Object)
     */
    public PName decode(Object pkey) throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null name, and encode maps a null or null-valued name
        // back to null, so null survives the round trip.
        if (pkey == null) {
            return ((PClassMapping) bf).getPBinder().getNull();
        } else {
            // A non-null key must be an Integer; the cast throws ClassCastException for any other
            // type.
            return ((PClassMapping) bf).getPBinder().decodeOint((Integer) pkey);
        }
    }

    /**
     * @see org.objectweb.jorm.naming.api.PBinder#encode(PName)
     */
    public Object encode(PName pname) throws PException, UnsupportedOperationException {
        if ((pname == null) || pname.isNull()) {
            return null;
        } else {
            return ((PClassMapping) bf).getPBinder().encodeOint(pname);
        }
    }

    public PObject getPObject(PName pname) {
        // Looks up the switch for the name through the factory and returns its local object cast
        // to PObject.
        return (PObject) (bf.getEJB(pname).getLocal());
    }

}
