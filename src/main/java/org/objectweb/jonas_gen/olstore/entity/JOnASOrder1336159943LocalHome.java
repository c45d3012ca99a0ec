/*
 * Serves as the local home for Order entity beans: it creates an order from a user, item,
 * quantity, received date, status and price paid; finds orders by Integer key, finds all of them,
 * or finds them by status; and removes an order by key. Each client method follows the same
 * sequence. It records the call in an EJBInvocation and opens a RequestCtx with preInvoke. It then
 * takes a bean context from the factory bf, runs checkSecurity and calls the bean's method. Next
 * it ties the context to a JEntitySwitch for the current transaction. In finally it releases the
 * context if no switch took it, then calls postInvoke. Keys move between Integer and PName through
 * decode and encode, which use the factory's PBinder.
 */
package org.objectweb.jonas_gen.olstore.entity;

import javax.ejb.EJBException;

import olstore.entity.OrderLocal;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * bf is not declared here, so it comes from JEntityLocalHome; decode and encode serve the Coder
 * side, and getPObject serves PObjectHome.
 */
public class JOnASOrder1336159943LocalHome
    extends org.objectweb.jonas_ejb.container.JEntityLocalHome
    implements org.objectweb.jonas_ejb.container.jorm.Coder,
               org.objectweb.jonas_ejb.container.jorm.PObjectHome,
               olstore.entity.OrderLocalHome
{
    //---------------------------------------------------------------------------------------
    // Constants
    //---------------------------------------------------------------------------------------
    /**
    * Jonas Version
    */
    public final static String JONAS_VERSION = "4.8.2";
    
    /**
     * Create a new home object for a given entity.
     * @param edesc A reference to the EntityDesc object containing the
     *                 entity description.
     * @param bf A reference to the JEntityFactory which created this home.
     */
    public JOnASOrder1336159943LocalHome(EntityDesc edesc, JEntityFactory bf){
        super(edesc,bf);
    }
    
    /**
     * The switch and context are set up before _ejbCreate, and the returned PName is what rebinds
     * the switch. The context is bound before ejbPostCreate, so a failure there is cleaned up by
     * forceDiscardICtx rather than by the finally block. The local object is read from jes only
     * after postInvoke has run.
     */
    public OrderLocal create (olstore.entity.UserLocal user, olstore.entity.ItemLocal item, Integer quantity, String dateReceived, String status, java.math.BigDecimal pricePaid)
        throws javax.ejb.CreateException
    {
        EJBInvocation invctx = new EJBInvocation();
        invctx.methodPermissionSignature = "";
        invctx.arguments = new Object[] { user, item, quantity, dateReceived, status, pricePaid };
        // Each preInvoke here is paired with the postInvoke in finally, so the request context is
        // closed on every path, including exceptions.
        RequestCtx currCtx = preInvoke(2);
        Object bean = null;
        boolean bound = false;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = 
            this.bf;
        JEntityContext jctx = null;
        JEntitySwitch jes;
        
        try {
            jes = bf.getJEntitySwitch();
            jctx = bf.getJContext(jes);
            jctx.setEntitySwitch(jes);
            // The context is taken with jes already known, unlike the finders, which take a
            // context first and attach a switch later.
            bean = (JOnASOrder1336159943Bean) jctx.getInstance();
            invctx.bean = bean;
            checkSecurity(invctx);
            // This is set only after checkSecurity returns, so a rejected call never reaches bean
            // code with the flag set.
            currCtx.bmcalled = true;
            PName pk =
                ((JOnASOrder1336159943Bean)bean)._ejbCreate (user, item, quantity, dateReceived, status, pricePaid);
            jctx.setState (2);
            // dolater comes from the factory's rebind and decides whether a failed post-create
            // must discard the context that was just bound.
            boolean dolater = bf.rebindEJB (currCtx.currTx, jctx, pk);
            jes.bindICtx(currCtx.currTx, jctx);
            // From here on the switch owns jctx, so the finally block must not release it.
            bound = true;
            jctx.setNewInstance ();
            try {
                ((JOnASOrder1336159943Bean)bean).ejbPostCreate (user, item, quantity, dateReceived, status, pricePaid);
            } catch (EJBException e) {
                if (dolater) {
                    // discard bound EJB
                    jes.forceDiscardICtx(currCtx.currTx);
                    // The context was already discarded through the switch, so clearing jctx keeps
                    // the finally block from releasing it a second time.
                    jctx = null;
                }
                throw e;
            }
        } catch (javax.ejb.AccessLocalException e) {
            throw new EJBException
                ("Security Exception thrown by an enterprise Bean", e); 
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("Error thrown by an enterprise Bean"  + e);
        } catch (java.rmi.RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException ("Remote Exception raised:", e);
        } finally {
            // This runs on success and failure alike; a context that was never bound goes back to
            // the factory, while a bound one stays with its switch.
            if (bound == false && jctx != null)
                bf.releaseJContext (jctx);
            postInvoke (currCtx);
        }
        return (OrderLocal) jes.getLocal ();
    }
    /**
     * The Integer key is decoded to a PName first. If the factory already has a switch for that
     * name, it is reused and the bean finder is skipped. Otherwise the bean's ejbFindByPrimaryKey
     * checks that the row exists, and on FinderException the context is discarded from the fresh
     * switch and the exception goes to the caller unwrapped.
     */
    public OrderLocal findByPrimaryKey (Integer _field_id)
        throws javax.ejb.FinderException
    {
        EJBInvocation invctx = new EJBInvocation();
        invctx.methodPermissionSignature = "";
        invctx.arguments = new Object[] { _field_id };
        RequestCtx currCtx = preInvoke(2);
        Object bean = null;
        boolean bound = false;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = 
            this.bf;
        JEntityContext jctx = null;
        JEntitySwitch jes = null;
        
        try {
            jctx = bf.getJContext (null);
            bean = (JOnASOrder1336159943Bean) jctx.getInstance();
            invctx.bean = bean;
            checkSecurity(invctx);
            jes = bf.getJEntitySwitch ();
            jctx.setEntitySwitch (jes);
            // The context is in state 4 while the key is decoded and state 2 from the existEJB
            // lookup on; the numbers are those passed to setState.
            jctx.setState (4);
            currCtx.bmcalled = true;
            PName pk = decode (_field_id);
            jctx.setState (2);
            JEntitySwitch em = bf.existEJB (pk, jes);
            if (em != null) {
                jes = em;
                jctx.setEntitySwitch(jes);
            } else try {
                 ((JOnASOrder1336159943Bean)bean)
                    .ejbFindByPrimaryKey(
                        _field_id);
            } catch (javax.ejb.FinderException e) {
                // discard bound EJB
                jes.forceDiscardICtx (currCtx.currTx);
                throw e;
            }
            // The last argument is true here, whereas the collection finders pass false. Whatever
            // tryBindICtx returns decides whether finally releases jctx.
            bound = jes.tryBindICtx (currCtx.currTx, jctx, true);
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("Error thrown by an enterprise Bean"  + e);
        } catch (java.rmi.RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException ("Remote Exception raised:", e);
        } catch (PException e) {
            currCtx.sysExc = e;
            throw new EJBException ("decoding PK failed", e);
            
        } finally {
            if (bound == false && jctx != null)
                bf.releaseJContext (jctx);
            postInvoke (currCtx);
        }
        return (OrderLocal) jes.getLocal ();
    }
    /**
     * The bean finder returns PNames, and each one is turned into a local object through the
     * factory's switch for that key. A null or null-valued PName becomes a null element, so
     * positions match the finder's result. For example, keys [k1, null, k2] give [local1, null,
     * local2].
     */
    public java.util.Collection findAll()
        throws javax.ejb.FinderException
    {
        java.util.Vector toreturn = new java.util.Vector();
        JEntitySwitch collec_ejb;
        boolean bound = false;
        EJBInvocation invctx = new EJBInvocation();
        invctx.methodPermissionSignature = "";
        invctx.arguments = new Object[] {  };
        RequestCtx currCtx = preInvoke(2);
        Object bean = null;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = 
            this.bf;
        
        JEntityContext jctx = null;
        try {
        // The sync runs with the current transaction before any context is taken or the finder is
        // called.
        bf.syncForFind (currCtx.currTx);
            jctx = bf.getJContext (null);
            bean = (JOnASOrder1336159943Bean) jctx.getInstance();
            invctx.bean = bean;
            checkSecurity(invctx);
            jctx.setState (4);
            currCtx.bmcalled = true;
            java.util.Collection keys = ((JOnASOrder1336159943Bean)bean).ejbFindAll ();
            jctx.setState (2);
            // map each primary key to its local object
            java.util.Iterator iter = keys.iterator ();
            while (iter.hasNext ()) {
                PName pk = (PName) iter.next ();
                if (pk == null || pk.isNull ()) {
                    toreturn.addElement (null);
                } else {
                collec_ejb = bf.getEJB(pk);
                // Only the first switch that accepts jctx binds it. If k1's switch returns false,
                // k2's is tried next. If none accepts, or the result is empty, bound stays false
                // and finally releases jctx.
                if (bound == false) {
                    bound = collec_ejb.tryBindICtx(currCtx.currTx, jctx, false);
                }
                toreturn.addElement(collec_ejb.getLocal ());
                }
            }
            // Returning from inside try still runs the finally block, so postInvoke and any
            // release happen before the caller gets the Vector.
            return toreturn;
        } catch (javax.ejb.AccessLocalException e) {
            throw new EJBException
                ("Security Exception thrown by an enterprise Bean", e); 
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("Error thrown by an enterprise Bean"  + e);
        } catch (java.rmi.RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException ("Remote Exception raised:", e);
        } finally {
            if (bound == false && jctx != null)
                bf.releaseJContext (jctx);
            postInvoke (currCtx);
        }
    }
    /**
     * The flow matches findAll, except that the status argument is recorded in the invocation and
     * passed to the bean's ejbFindStatusWithout. Null keys map to null elements, and the context
     * is bound to at most one returned switch.
     */
    public java.util.Collection findStatusWithout(java.lang.String status)
        throws javax.ejb.FinderException
    {
        java.util.Vector toreturn = new java.util.Vector();
        JEntitySwitch collec_ejb;
        boolean bound = false;
        EJBInvocation invctx = new EJBInvocation();
        invctx.methodPermissionSignature = "";
        invctx.arguments = new Object[] { status };
        RequestCtx currCtx = preInvoke(2);
        Object bean = null;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = 
            this.bf;
        
        JEntityContext jctx = null;
        try {
        bf.syncForFind (currCtx.currTx);
            jctx = bf.getJContext (null);
            bean = (JOnASOrder1336159943Bean) jctx.getInstance();
            invctx.bean = bean;
            checkSecurity(invctx);
            jctx.setState (4);
            currCtx.bmcalled = true;
            java.util.Collection keys = ((JOnASOrder1336159943Bean)bean).ejbFindStatusWithout (status);
            jctx.setState (2);
            // map each primary key to its local object
            java.util.Iterator iter = keys.iterator ();
            while (iter.hasNext ()) {
                PName pk = (PName) iter.next ();
                if (pk == null || pk.isNull ()) {
                    toreturn.addElement (null);
                } else {
                collec_ejb = bf.getEJB(pk);
                if (bound == false) {
                    bound = collec_ejb.tryBindICtx(currCtx.currTx, jctx, false);
                }
                toreturn.addElement(collec_ejb.getLocal ());
                }
            }
            return toreturn;
        } catch (javax.ejb.AccessLocalException e) {
            throw new EJBException
                ("Security Exception thrown by an enterprise Bean", e); 
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("Error thrown by an enterprise Bean"  + e);
        } catch (java.rmi.RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException ("Remote Exception raised:", e);
        } finally {
            if (bound == false && jctx != null)
                bf.releaseJContext (jctx);
            postInvoke (currCtx);
        }
    }
    /**
     * The Object key is cast to Integer before decoding, so a key of another type fails with
     * ClassCastException, which is wrapped as a RuntimeException. A null key decodes to the
     * binder's null PName.
     */
    public void remove (Object key)
        throws javax.ejb.RemoveException, EJBException
		{
        EJBInvocation invctx = new EJBInvocation();
        invctx.methodPermissionSignature = "";
        invctx.arguments = new Object[] { key };
        RequestCtx currCtx = preInvoke(2);
        Object bean = null;
        org.objectweb.jonas_ejb.container.JEntityFactory bf = 
            this.bf;
        
        JEntityContext jctx = null;
        boolean bound = false;
        try {
            // This is called with true before any context or bean is touched; the call is in the
            // shown code and its effect lives in the factory.
            bf.dummyFinderException (true);
            jctx = bf.getJContext (null);
            bean = (JOnASOrder1336159943Bean) jctx.getInstance();
            invctx.bean = bean;
            checkSecurity(invctx);
            PName pk = decode ((Integer) key);
            JEntitySwitch jes = bf.getEJB (pk);
            jctx.setEntitySwitch(jes);
            ((JOnASOrder1336159943Bean)bean).ejbFindByPrimaryKey (pk);
				// jctx is replaced by the context the switch returns for the transaction, and that
				// context is the one marked removed. Setting bound stops finally from releasing
				// the context.
				jctx = jes.getICtx (currCtx.currTx, jctx);
            bound = true;
            currCtx.bmcalled = true;
            jctx.setRemoved ();
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException
                ("Error thrown by an enterprise Bean"  + e);
        } catch (java.rmi.RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException ("Remote Exception raised:", e);
        } catch (org.objectweb.jorm.api.PException e) {
            currCtx.sysExc = e;
            throw new EJBException ("JORM PException thrown", e);
        } catch (javax.ejb.FinderException e) {
            currCtx.sysExc = e;
            throw new EJBException (e.toString());
        } finally {
            if (bound == false && jctx != null)
                bf.releaseJContext (jctx);
            postInvoke (currCtx);
        }
		}
    /**
     * Each call builds a new local object over the same factory.
     */
    public JEntityLocal createLocalObject () {
        return new JOnASOrder1336159943Local (bf);
    }
    /**
     * A null key maps to the binder's null PName and never reaches decodeOint. Any other key must
     * be an Integer, or the cast throws ClassCastException.
     */
    public PName decode (Object key) 
        throws PException, UnsupportedOperationException 
        {
        if (key == null)
            return ((PClassMapping)bf).getPBinder().getNull();
        else
            return ((PClassMapping)bf).getPBinder()
                .decodeOint((Integer) key);
    }
    /**
     * This is the reverse of decode: a null reference or a null-valued PName both give null, and
     * any other name goes through encodeOint.
     */
    public Object encode (PName pname)
        throws PException, UnsupportedOperationException 
        {
        if (pname == null || pname.isNull())
            return null;
        else
            return ((PClassMapping)bf).getPBinder()
                .encodeOint(pname);
        }
    /**
     * The name is resolved through the factory's switch, and that switch's local object is
     * returned cast to PObject.
     */
    public PObject getPObject (PName pname) {
        return (PObject) bf
            .getEJB(pname).getLocal();
    }
}
