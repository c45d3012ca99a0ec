/*
 * Serves as the local home for Item entity beans and routes create, the finders and remove through
 * the container instead of calling the bean directly. Each operation wraps its arguments in an
 * EJBInvocation and opens a request with preInvoke. It then takes an instance context from the
 * inherited factory bf, checks security and calls the bean. Results come back as persistent names,
 * which are mapped to local objects through entity switches. System failures are stored in the
 * request's sysExc and rethrown as EJBException. A finally block returns the context to the
 * factory unless a switch took it over, then calls postInvoke. Integer keys are converted to and
 * from persistent names by decode and encode, which use the factory's binder.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import olstore.entity.ItemLocal;
import olstore.entity.ItemLocalHome;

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
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Besides the client-facing ItemLocalHome, it implements Coder and PObjectHome. The key-conversion
 * and lookup methods at the end of the class serve those roles.
 */
public class JOnASItem1623966413LocalHome extends JEntityLocalHome implements Coder, PObjectHome, ItemLocalHome {
    public static final String JONAS_VERSION = "4.8.2";

    /**
     * Hands the descriptor and factory to the superclass. Every method below reads the factory
     * back through the inherited field bf.
     */
    public JOnASItem1623966413LocalHome(EntityDesc ed, JEntityFactory ef) {
        super(ed, ef);
    }

    /**
     * Creates an Item and returns its local object. The bean's _ejbCreate returns the new entity's
     * persistent name. The context is rebound under that name and attached to a fresh switch
     * before ejbPostCreate runs, with the same two arguments.
     */
    public ItemLocal create(String i_itemName_String_0, BigDecimal i_itemPrice_BigDecimal_1) throws CreateException {
        EJBInvocation _ejbInv = new EJBInvocation();
        // The empty permission signature travels with the bean and arguments into checkSecurity.
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_itemName_String_0, i_itemPrice_BigDecimal_1};
        // The request context opened here carries currTx, which every binding call receives.
        // sysExc and bmcalled are set on it, and postInvoke closes it in finally.
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        // Local alias of the inherited factory; contexts are taken from it and released back to
        // it.
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        JEntitySwitch _entitySw = null;
        boolean discard = false;
        try {
            // A new switch is taken first and linked to the context before the bean runs. The
            // entity being created has no existing switch to look up.
            _entitySw = ef.getJEntitySwitch();
            _entityCtx = ef.getJContext(_entitySw);
            _entityCtx.setEntitySwitch(_entitySw);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
// Runs only after the bean instance is attached to the invocation. An AccessLocalException from
// here is rethrown wrapped as EJBException.
checkSecurity(_ejbInv);
_reqCtx.bmcalled = true;
            // Records on the request that the bean method was reached. A CreateException from
            // _ejbCreate is not caught below, so it reaches the caller unchanged.
            PName _pkey = bc._ejbCreate(i_itemName_String_0, i_itemPrice_BigDecimal_1);
            _entityCtx.setState(2);
            // rebound is kept for the post-create failure path, where it decides whether the bound
            // context is forcibly discarded.
            boolean rebound = ef.rebindEJB(_reqCtx.currTx, _entityCtx, _pkey);
            _entitySw.bindICtx(_reqCtx.currTx, _entityCtx);
            // From this point the switch holds the context. The flag stops finally from also
            // returning it to the factory.
            discard = true;
            _entityCtx.setNewInstance();
            try {
            // Called only after the context is bound and marked as a new instance.
            bc.ejbPostCreate(i_itemName_String_0, i_itemPrice_BigDecimal_1);
            } catch(EJBException ex) {
                // on a system exception, discard the bound context
                if (rebound) {
                    // After the discard the local reference is cleared. Because discard is already
                    // true, finally leaves the context alone either way.
                    _entitySw.forceDiscardICtx(_reqCtx.currTx);
                    _entityCtx = null;
                }
                throw ex;
            }
        } catch (AccessLocalException ex) {
            // Turns a security denial into an EJBException; this branch does not touch sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            // Storing the exception before rethrowing lets postInvoke see that the request failed.
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            // Unchecked bean failures are wrapped, keeping the original as the cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            // A RemoteException from the container or bean is also reported as a local
            // EJBException.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // The context returns to the pool only if no switch took it. postInvoke then runs on
            // success and on every exception path.
            if (!discard && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        // Reached only when nothing was thrown. The switch's local object is the handle given to
        // the client.
        return (ItemLocal) _entitySw.getLocal();
    }

    /**
     * Runs the bean's name query and converts each returned persistent name into a local object,
     * in the order the query returned them.
     */
    public Collection findByName(String i_itemName_String_0) throws FinderException {
        // A Vector keeps query order and accepts the null entries added for null names.
        Vector _res = new Vector();
        // Becomes true once one found switch accepts the instance context. Finally then leaves the
        // context to that switch.
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_itemName_String_0};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            // Called with the current transaction before a context is taken or security is
            // checked.
            ef.syncForFind(_reqCtx.currTx);
            // null means the context starts with no switch; a finder instance is not tied to one
            // entity.
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            // State 4 is set just for the bean finder call, and state 2 is restored right after it
            // returns.
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            // A FinderException from the bean is not caught below and passes straight to the
            // caller.
            Collection _coll =
            bc.ejbFindByName(i_itemName_String_0);
            _entityCtx.setState(2);
            // If the query returns nothing, _int stays false, the context is released and an empty
            // Vector is returned.
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                // A null reference or a null-valued name yields a null element, so positions still
                // match the query result.
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    // Only the first switch that accepts the context keeps it. With names A, B, C:
                    // if A's tryBindICtx returns false, B is tried next, and once one returns true
                    // no later switch is offered the context.
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    // Each valid name contributes its local object whether or not the context was
                    // bound to its switch.
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // _int false covers both an empty result and every switch declining the context; in
            // either case the pool gets the context back.
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * Finds one Item by Integer key. The key is decoded to a persistent name, and if the factory
     * already has a switch for it, that switch is used without calling the bean finder. Otherwise
     * ejbFindByPrimaryKey must accept the key.
     */
    public ItemLocal findByPrimaryKey(Integer i_id_Integer_0) throws FinderException {
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_id_Integer_0};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        JEntitySwitch _entitySw = null;
        boolean _int = false;
        try {
            
            // Unlike the collection finders, no syncForFind call comes before taking the context.
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            // A fresh switch is taken and linked before the lookup and is passed to existEJB along
            // with the name.
            _entitySw = ef.getJEntitySwitch();
            _entityCtx.setEntitySwitch(_entitySw);
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            // A PException from decoding is caught below and reported as "decoding PK failed".
            PName pkey = decode(i_id_Integer_0);
            _entityCtx.setState(2);
            JEntitySwitch _e_sw = ef.existEJB(pkey, _entitySw);
            // A non-null result replaces the fresh switch, and the context is relinked to the one
            // found.
            if (_e_sw != null) {
                _entitySw = _e_sw;
                _entityCtx.setEntitySwitch(_entitySw);
            } else {
                // call ejbFindByPrimaryKey
                try {
                    // Reached only when existEJB returned null. The bean finder is the only step
                    // here that can reject the key.
                    bc.ejbFindByPrimaryKey(i_id_Integer_0);
                } catch (FinderException fex) {
                    // discard the entity switch bound for this lookup
                    _entitySw.forceDiscardICtx(_reqCtx.currTx);
                    throw fex;
                }
            }
        
            // Passes true, where the collection finders pass false. The result decides whether
            // finally releases the context.
            _int = _entitySw.tryBindICtx(_reqCtx.currTx, _entityCtx, true);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } catch (PException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("decoding PK failed", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        // Returns the local object of whichever switch ended in _entitySw, either the existing one
        // or the fresh one.
        return (ItemLocal) _entitySw.getLocal();
    }

    /**
     * Same flow as findByName, but with no arguments; ejbFindAll supplies the persistent names.
     */
    public Collection findAll() throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        // No parameters, so checkSecurity sees an empty argument array.
        _ejbInv.arguments = new Object[] {};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindAll();
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // As in the other collection finders, the context is released only when no found
            // switch kept it.
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * Returns local objects for the names produced by ejbFindBySpecialOffer, using the same
     * binding and release rules as findByName.
     */
    public Collection findBySpecialOffer() throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            // Synchronization for the current transaction comes before the query, as in every
            // collection finder.
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindBySpecialOffer();
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    // Null names still occupy a slot in the result.
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * The type string is passed unchanged both into the invocation arguments and to
     * ejbFindByTypeAndSpecialOffer.
     */
    public Collection findByTypeAndSpecialOffer(String i_itemType_String_0) throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_itemType_String_0};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindByTypeAndSpecialOffer(i_itemType_String_0);
            _entityCtx.setState(2);
            // Iteration order follows the bean's collection; no sorting or de-duplication is done,
            // so a repeated name yields a repeated local object.
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * Returns local objects for the names from ejbFindByMainPage; an empty query gives an empty
     * Vector.
     */
    public Collection findByMainPage() throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindByMainPage();
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    // Once _int is true, the remaining switches are not offered the context.
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * Returns local objects for the names from ejbFindByMainPageAndSpecialOffer under the same
     * rules as the other collection finders.
     */
    public Collection findByMainPageAndSpecialOffer() throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindByMainPageAndSpecialOffer();
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * The type string goes to ejbFindByType; each non-null name maps to its switch's local object.
     */
    public Collection findByType(String i_itemType_String_0) throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_itemType_String_0};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindByType(i_itemType_String_0);
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * Both strings are passed in order to ejbFindByTypeAndFriendsOf and recorded in the invocation
     * arguments.
     */
    public Collection findByTypeAndFriendsOf(String i_itemType_String_0, String i_itemFriend_String_1) throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_itemType_String_0, i_itemFriend_String_1};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindByTypeAndFriendsOf(i_itemType_String_0, i_itemFriend_String_1);
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    // The element added is the local object of the switch that getEJB returned for
                    // this name.
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * The single friend string is passed to ejbFindByMainPageAndFriendsOf; the results are handled
     * as in the other collection finders.
     */
    public Collection findByMainPageAndFriendsOf(String i_itemFriend_String_0) throws FinderException {
        Vector _res = new Vector();
        boolean _int = false;
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_itemFriend_String_0};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        try {
            ef.syncForFind(_reqCtx.currTx);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            
            _entityCtx.setState(4);
            _reqCtx.bmcalled = true;
            Collection _coll =
            bc.ejbFindByMainPageAndFriendsOf(i_itemFriend_String_0);
            _entityCtx.setState(2);
            for (Iterator i = _coll.iterator(); i.hasNext(); ) {
                PName id = (PName)i.next();
                if (id != null && !id.isNull()) {
                    JEntitySwitch e_sw = ef.getEJB(id);
                    if (!_int)
                        _int = e_sw.tryBindICtx(_reqCtx.currTx, _entityCtx, false);
                    _res.addElement(e_sw.getLocal());
                } else {
                    _res.addElement(null);
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke follows the release, so the request is closed after the context is handed
            // back.
            if (!_int && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
        return _res;
    }

    /**
     * Removes the Item with the given key by marking its context as removed. A key that is not an
     * Integer fails the cast below with ClassCastException, which is wrapped as EJBException by
     * the RuntimeException branch.
     */
    public void remove(Object i_primKey_1) throws RemoveException, EJBException {
        EJBInvocation _ejbInv = new EJBInvocation();
        _ejbInv.methodPermissionSignature = "";
        _ejbInv.arguments = new Object[] {i_primKey_1};
        RequestCtx _reqCtx = preInvoke(2);
        Object _userT = null;
        JEntityFactory ef = bf;
        JEntityContext _entityCtx = null;
        boolean discard = false;
        try {
            // Called first, before a context is taken or security is checked.
            ef.dummyFinderException(true);
            _entityCtx = ef.getJContext(null);
            JOnASItem1623966413Bean bc = (JOnASItem1623966413Bean)_entityCtx.getInstance();
            _ejbInv.bean = bc;
            checkSecurity(_ejbInv);
            // decode turns a null key into the binder's null name, so a null key does not fail
            // here.
            PName pKey = decode((Integer)i_primKey_1);
            
            // getEJB supplies the switch for the name, and the pool context is linked to it before
            // the bean finder runs.
            JEntitySwitch _entitySw = ef.getEJB(pKey);
            _entityCtx.setEntitySwitch(_entitySw);
            // The bean finder gets the persistent name. If it throws FinderException, the caller
            // sees an EJBException carrying only that exception's text, not a RemoveException.
            bc.ejbFindByPrimaryKey(pKey);
            
            
            
            // The switch may hand back a different context, so the variable is replaced;
            // setRemoved and finally then act on the switch's context.
            _entityCtx = _entitySw.getICtx(_reqCtx.currTx, _entityCtx);
            // After this the switch owns the context, so finally no longer releases it.
            discard = true;
            _reqCtx.bmcalled = true;
            // Removal is recorded on the context; this method calls no remove callback on the
            // bean.
            _entityCtx.setRemoved();
        } catch (EJBException e) {
            _reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } catch (PException e) {
            _reqCtx.sysExc = e;
            throw new EJBException("JORM PException thrown", e);
        } catch (FinderException e) {
            _reqCtx.sysExc = e;
            throw new EJBException(e.toString());
        } finally {
            if (!discard && _entityCtx != null) {
                ef.releaseJContext(_entityCtx);
            }
            postInvoke(_reqCtx);
        }
    }    
    

    /**
     * Each call builds a new local object tied to the factory.
     */
    public JEntityLocal createLocalObject() {
        return new JOnASItem1623966413Local(bf);
    }

    /**
     * The factory must also be a PClassMapping, since both branches cast bf to reach its binder.
     */
    public org.objectweb.jorm.naming.api.PName decode(Object pk) 
        throws org.objectweb.jorm.api.PException,
               UnsupportedOperationException {
        // A null key maps to the binder's null name; any other key must be an Integer, otherwise
        // ClassCastException.
        if (pk == null)
            return ((org.objectweb.jorm.api.PClassMapping)bf).getPBinder().getNull();
        else
            return
                ((org.objectweb.jorm.api.PClassMapping)bf).getPBinder().decodeOint((Integer)pk);
    }

    /**
     * Inverse of decode. Both a null reference and a null-valued name give null, and any other
     * name is encoded by the binder.
     */
    public Object encode(org.objectweb.jorm.naming.api.PName id) 
        throws org.objectweb.jorm.api.PException,
               UnsupportedOperationException {
        if (id == null || id.isNull())
            return null;
        else
            return ((org.objectweb.jorm.api.PClassMapping)bf).getPBinder().encodeOint(id);
    }

    /**
     * Looks up the switch for the name and returns its local object. That object must implement
     * PObject or the cast fails.
     */
    public PObject getPObject(org.objectweb.jorm.naming.api.PName id) {
        JEntitySwitch e_sw = bf.getEJB(id);
        return (PObject) e_sw.getLocal();
    }
}
