/*
 * Serves as the local home of the User entity bean, running each create, finder and remove call
 * inside the container's request frame. Each of these methods builds an EJBInvocation with its
 * arguments, calls preInvoke, takes a JEntityContext from the factory bf, runs checkSecurity on
 * the bean instance, calls the bean's matching create or find method, then ties the context to a
 * JEntitySwitch whose local object is returned. Failures are stored in rc.sysExc and rethrown as
 * EJBException, and the finally block releases an unbound context and calls postInvoke on every
 * exit once preInvoke has returned. decode and encode convert between String keys and JORM PName
 * values through the factory's binder.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Implements the application's UserLocalHome for clients and the container's PObjectHome and
 * Coder, so one object answers lookups and also turns keys into names for persistence.
 */
public class JOnASUser266179533LocalHome
  extends org.objectweb.jonas_ejb.container.JEntityLocalHome
  implements org.objectweb.jonas_ejb.container.jorm.PObjectHome, 
             org.objectweb.jonas_ejb.container.jorm.Coder, 
             olstore.entity.UserLocalHome
{
    public final static String JONAS_VERSION = "4.8.2";

    /**
     * The factory passed here becomes the inherited bf that every method below reads, so it must
     * expose a PClassMapping binder for decode and encode to work.
     */
    public JOnASUser266179533LocalHome(EntityDesc pds, JEntityFactory bf)
    {
        super(pds, bf);
    }

    /**
     * Gets the PName key from the bean's _ejbCreate, binds the context under that key, and only
     * then runs ejbPostCreate, so post-create code sees an instance that is already registered
     * with its switch.
     */
    public olstore.entity.UserLocal create(String lname, String fname, String passwd, String emailAdd, String username, String role, String phoneNum)
        throws CreateException
    {

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { lname, fname, passwd, emailAdd, username, role, phoneNum };


        // The RequestCtx returned here carries the current transaction (rc.currTx) used by every
        // bind below, and the same object must reach postInvoke in finally.
        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntitySwitch jes = null;
        JEntityContext jc = null;
        boolean success = false;

        try {

            // A fresh switch is taken and the context is tied to it before the instance is read,
            // because the new entity has no identity yet to look up.
            jes = bf.getJEntitySwitch();
            jc = bf.getJContext(jes);

            jc.setEntitySwitch(jes);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            // Runs after currentInvocation.bean is set, since the check receives the whole
            // invocation; a denial surfaces as AccessLocalException.
            checkSecurity(currentInvocation);

            rc.bmcalled = true;
            PName key = b._ejbCreate(lname, fname, passwd, emailAdd, username, role, phoneNum);

            jc.setState(2);
            // noCopy tells whether the context was rebound in place; it decides below whether a
            // failing ejbPostCreate must discard the context from the switch.
            boolean noCopy = bf.rebindEJB(rc.currTx, jc, key);

            jes.bindICtx(rc.currTx, jc);
            // From here the switch owns jc, so finally must not release it even if ejbPostCreate
            // throws.
            success = true;

            jc.setNewInstance();
            try {
                b.ejbPostCreate(lname, fname, passwd, emailAdd, username, role, phoneNum);
            } catch (EJBException eje) {

                // When noCopy is true the context is dropped from the switch for this transaction
                // and jc is nulled, so finally does not release it a second time.
                if (noCopy) {
                    jes.forceDiscardICtx(rc.currTx);
                    jc = null;
                }

                throw eje;

            }

        } catch (AccessLocalException ace) {
            // AccessLocalException is a subclass of EJBException, so this clause must stay ahead
            // of the EJBException one; unlike the others it leaves rc.sysExc unset.
            throw new EJBException("Security Exception thrown by an enterprise Bean", ace);
        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // Only an unbound context goes back to the factory; once bound, the switch holds it.
            if (!success && jc != null)
                bf.releaseJContext(jc);

            postInvoke(rc);
        }

        // jes is non-null here because any failure before its assignment throws out of the method
        // before this line.
        return (olstore.entity.UserLocal) jes.getLocal() ;    }

    /**
     * Reuses the switch already known for the decoded key and skips the bean's finder; only when
     * no switch exists does ejbFindByPrimaryKey run to confirm the entity.
     */
    public olstore.entity.UserLocal findByPrimaryKey(String PK)
        throws FinderException
    {

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { PK };

        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntityContext jc = null;
        JEntitySwitch jes = null;
        JEntitySwitch rjes = null;
        boolean success = false;

        try {

            // The context is taken without a switch because the entity it will serve is not known
            // until the key is resolved.
            jc = bf.getJContext(null);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            checkSecurity(currentInvocation);

            // This new switch is only a fallback and is replaced when existEJB finds one already
            // holding the key.
            rjes = bf.getJEntitySwitch();
            jc.setEntitySwitch(rjes);

            jc.setState(4);
            rc.bmcalled = true;
            // A null PK decodes to the binder's null name; a malformed one raises PException,
            // reported below as "decoding PK failed".
            PName pname = decode(PK);

            jc.setState(2);

            jes = bf.existEJB(pname, rjes);
            if (jes != null) {
                rjes = jes;
                jc.setEntitySwitch(rjes);
            } else {
                try {
                    b.ejbFindByPrimaryKey(PK);
                } catch (FinderException e) {
                    // The fallback switch's context for this transaction is discarded before the
                    // FinderException is rethrown; being checked, it passes through unchanged past
                    // the catch clauses.
                    rjes.forceDiscardICtx(rc.currTx);
                    throw e;
                }
            }
            // When the bind is refused, success stays false and finally releases jc, yet the
            // switch's local object is still returned.
            success = rjes.tryBindICtx(rc.currTx, jc, true);

        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } catch (PException pe) {
            rc.sysExc = pe;
            throw new EJBException("decoding PK failed", pe);
        } finally {
            if (!success && jc != null) {
                bf.releaseJContext(jc);
            }

            postInvoke(rc);

        }

        return (olstore.entity.UserLocal) rjes.getLocal();    }

    /**
     * Unlike the primary-key finder, this one calls syncForFind before querying and always runs
     * the bean's finder, then reuses any switch already holding the found name.
     */
    public olstore.entity.UserLocal findByUsername(String username)
        throws FinderException
    {

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { username };

        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntityContext jc = null;
        JEntitySwitch rjes = null;
        boolean success = false;

        try {

            // Called before the bean's query within the current transaction, ahead of any context
            // being taken.
            bf.syncForFind(rc.currTx);

            jc = bf.getJContext(null);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            checkSecurity(currentInvocation);

            rjes = bf.getJEntitySwitch();
            jc.setEntitySwitch(rjes);

            jc.setState(4);
            rc.bmcalled = true;
            PName o = b.ejbFindByUsername(username); // find method

            // A missing user returns null; finally still runs, releasing jc since success is
            // false, and calls postInvoke.
            if (o == null || o.isNull()) return null;
            jc.setState(2);

            // existEJB gets the fallback switch as well and returns null when no switch holds the
            // name yet, leaving rjes as the fresh one.
            JEntitySwitch jes = bf.existEJB(o, rjes);
            if (jes != null) {
                rjes = jes;
                jc.setEntitySwitch(rjes);
            }
            success = rjes.tryBindICtx(rc.currTx, jc, true);

        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (!success && jc != null) {
                bf.releaseJContext(jc);
            }

            postInvoke(rc);

        }

        return (olstore.entity.UserLocal) rjes.getLocal();    }

    /**
     * Maps each PName from the bean's finder to its switch through getEJB and collects the local
     * objects in iteration order, with a null entry for a null or null-named result. The one
     * context is bound only to the first switch that accepts it. Example: names [n1, null, n2]
     * give [local1, null, local2]; if n1's switch refuses the bind, n2's is tried, and if none
     * accepts, finally releases jc.
     */
    public java.util.Collection findAll()
        throws FinderException
    {

        Vector vector = new Vector();
        boolean success = false;

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { };

        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntityContext jc = null;

        try {

            bf.syncForFind(rc.currTx);

            jc = bf.getJContext(null);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            checkSecurity(currentInvocation);

            jc.setState(4);
            rc.bmcalled = true;
            Collection c = b.ejbFindAll(); // find method

            jc.setState(2);

                    for (Iterator i = c.iterator(); i.hasNext();) {
                        PName o = (PName) i.next();
                        if (o == null || o.isNull()) {
                            vector.addElement(null);
                            continue;
                        }
                        JEntitySwitch bfes = bf.getEJB(o);
                        // Once one switch has taken the context, later elements skip binding and
                        // only contribute their local object.
                        if (!success) {
                            success = bfes.tryBindICtx(rc.currTx, jc, false);
                        }
                        vector.addElement(bfes.getLocal());
                    }

        } catch (AccessLocalException ace) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ace);
        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (!success && jc != null) {
                bf.releaseJContext(jc);
            }

            postInvoke(rc);

        }

                // An empty finder result yields an empty Vector, not null.
                return vector ;    }

    /**
     * Same flow as findAll, passing the user name and the item's local reference to the bean's
     * finder.
     */
    public java.util.Collection findByFriendsOfPurchased(String username, olstore.entity.ItemLocal item)
        throws FinderException
    {

        Vector vector = new Vector();
        boolean success = false;

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { username, item };

        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntityContext jc = null;

        try {

            bf.syncForFind(rc.currTx);

            jc = bf.getJContext(null);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            checkSecurity(currentInvocation);

            jc.setState(4);
            rc.bmcalled = true;
            Collection c = b.ejbFindByFriendsOfPurchased(username, item); // find method

            jc.setState(2);

                    for (Iterator i = c.iterator(); i.hasNext();) {
                        PName o = (PName) i.next();
                        if (o == null || o.isNull()) {
                            vector.addElement(null);
                            continue;
                        }
                        JEntitySwitch bfes = bf.getEJB(o);
                        // Only the first switch that accepts the bind keeps the context; the rest
                        // just add their local objects.
                        if (!success) {
                            success = bfes.tryBindICtx(rc.currTx, jc, false);
                        }
                        vector.addElement(bfes.getLocal());
                    }

        } catch (AccessLocalException ace) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ace);
        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (!success && jc != null) {
                bf.releaseJContext(jc);
            }

            postInvoke(rc);

        }

                return vector ;    }

    /**
     * Same flow as findAll, with the item given by its Integer id instead of a local reference.
     */
    public java.util.Collection findFriendsThatPurchasedItem(String username, Integer itemId)
        throws FinderException
    {

        Vector vector = new Vector();
        boolean success = false;

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { username, itemId };

        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntityContext jc = null;

        try {

            bf.syncForFind(rc.currTx);

            jc = bf.getJContext(null);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            checkSecurity(currentInvocation);

            jc.setState(4);
            rc.bmcalled = true;
            Collection c = b.ejbFindFriendsThatPurchasedItem(username, itemId); // find method

            jc.setState(2);

                    for (Iterator i = c.iterator(); i.hasNext();) {
                        PName o = (PName) i.next();
                        if (o == null || o.isNull()) {
                            vector.addElement(null);
                            continue;
                        }
                        JEntitySwitch bfes = bf.getEJB(o);
                        // As in the other collection finders, binding stops after the first switch
                        // that accepts the context.
                        if (!success) {
                            success = bfes.tryBindICtx(rc.currTx, jc, false);
                        }
                        vector.addElement(bfes.getLocal());
                    }

        } catch (AccessLocalException ace) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ace);
        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (!success && jc != null) {
                bf.releaseJContext(jc);
            }

            postInvoke(rc);

        }

                return vector ;    }

    /**
     * Removes the entity for a String key: it decodes the key, checks through the bean's finder
     * that the entity exists, then marks the transaction's context as removed.
     */
    public void remove(Object key) 
        throws RemoveException, EJBException
    {

        EJBInvocation currentInvocation = new EJBInvocation();

        currentInvocation.methodPermissionSignature = "";
        currentInvocation.arguments = new Object[] { key };

        RequestCtx rc = preInvoke(2);
        Object txm = null;
        JEntityFactory bf = this.bf;
        JEntitySwitch ejb = null;
        JEntityContext jc = null;
        boolean success = false;

        try{
            bf.dummyFinderException(true);

            jc = bf.getJContext(null);
            JOnASUser266179533Bean b = (JOnASUser266179533Bean) jc.getInstance();
            currentInvocation.bean = b;
            checkSecurity(currentInvocation);
            // The key must be a String; any other type fails the cast and is reported as a
            // RuntimeException wrapped in EJBException.
            PName o = decode((String) key);
            // check that the instance exists before removing it
            ejb = bf.getEJB(o);
            jc.setEntitySwitch(ejb);
            // A FinderException here is turned into an EJBException carrying the finder's text, so
            // a missing entity never reaches the caller as RemoveException.
            b.ejbFindByPrimaryKey(o);
            // jc is replaced by the context the switch holds for this transaction; setting success
            // right after keeps finally from releasing it.
            jc = ejb.getICtx(rc.currTx, jc);
            success = true;

            rc.bmcalled = true;
            jc.setRemoved();

        } catch (EJBException ejbExc) {
            rc.sysExc = ejbExc;
            throw ejbExc;
        } catch (RuntimeException rExc) {
            rc.sysExc = rExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rExc);
        } catch (Error error) {
            rc.sysExc = error;
            throw new EJBException("Error thrown by an enterprise Bean"+error);
        } catch (RemoteException re) {
            rc.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } catch (PException pe) {
            rc.sysExc = pe;
            throw new EJBException("JORM PException thrown", pe);
        } catch(FinderException fe){
            rc.sysExc = fe;
            throw new EJBException(fe.toString());
        } finally {
            if (!success && jc != null)
                bf.releaseJContext(jc);

            postInvoke(rc);
        }
    }

    /**
     * Each call returns a new local object bound to the same factory.
     */
    public org.objectweb.jonas_ejb.container.JEntityLocal createLocalObject() { 
        return new JOnASUser266179533Local(this.bf);
    }
    /**
     * A null key maps to the binder's null name instead of failing; any other key must be a
     * String, or the cast throws ClassCastException.
     */
    public PName decode(Object key)
        throws PException, UnsupportedOperationException
    {

        if (key == null) return ((PClassMapping)bf).getPBinder().getNull();
        return ((PClassMapping)bf).getPBinder().decodeString((String)key);

    }

    /**
     * The reverse of decode: a null or null-named PName gives null, so the two round-trip for
     * absent keys.
     */
    public Object encode(PName pname)
        throws PException, UnsupportedOperationException
    {

        if (pname == null || pname.isNull()) return null;
        return ((PClassMapping)bf).getPBinder().encodeString(pname);

    }

    /**
     * Resolves the name to its switch through getEJB and casts that switch's local object to
     * PObject, so the local class must implement PObject.
     */
    public PObject getPObject(PName pname)
    {

            return (PObject) this.bf.getEJB(pname).getLocal();

    }

}
