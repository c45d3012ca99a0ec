/*
 * Routes each local call on one User entity to the bean instance that the container ties to the
 * caller's transaction, and wraps that call in the container's call protocol. Every wrapper runs
 * the same steps in the same order. preInvoke yields a RequestCtx, bs.getICtx gives the
 * JEntityContext for caller.currTx, and its instance is cast to JOnASUser266179533Bean.
 * checkSecurity then inspects an EJBInvocation, bmcalled is set, and only after that does the bean
 * method run. Any failure is stored in caller.sysExc and surfaces as an EJBException, and
 * postInvoke in a finally block closes every call whose preInvoke returned. Primary keys are held
 * as a PName and are encoded into a Java key through the local home, which acts as a Coder.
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
 * Serves two kinds of callers. The UserLocal business accessors use preInvoke(2) and getICtx with
 * true. The jonas-prefixed JOnASUserCoherenceHelper methods use preInvoke(3) and getICtx with
 * false. No fields are declared here; each call works only through the inherited bs and its own
 * RequestCtx.
 */
public class JOnASUser266179533Local extends JEntityLocal implements PObject, olstore.entity.UserLocal, org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper {

    /**
     * The factory is only passed up to JEntityLocal; this class keeps no reference of its own to
     * it.
     */
    public JOnASUser266179533Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Get the last name of the user
     */
    public java.lang.String getLname() {
        // Not initialized, because every catch clause below throws. The return at the end is
        // therefore reached only after bm.getLname() has completed and assigned this variable.
        java.lang.String result;
        // A new EJBInvocation is made per call and stays local to this method, so it shares no
        // state with other invocations while it describes this call to checkSecurity.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // A getter takes no parameters, so an empty array is supplied instead of leaving arguments
        // unset.
        inv.arguments = new Object[0];

        // preInvoke sits outside the try, so if it throws, no catch clause and no postInvoke run
        // for this call. Once it has returned, the finally block guarantees the matching
        // postInvoke. Business accessors pass 2 here, while the jonas field-access methods pass 3.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Looks up the context bound to the caller's current transaction. Every business
            // accessor passes true as the second argument; remove and the field-access methods
            // pass false.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            // The cast to the concrete bean class lets the User accessors be called directly. An
            // instance of any other class would raise ClassCastException, which the
            // RuntimeException clause turns into an EJBException.
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            // The target instance is attached before checkSecurity, so the invocation under check
            // names the bean that the call will reach.
            inv.bean = bm;
            // Runs after the context lookup but before bmcalled is set and before the bean method.
            // A call that fails the check therefore never reaches the line that sets bmcalled, nor
            // the bean; whatever it throws is mapped by the catch clauses below.
            checkSecurity(inv);
            // Records on the RequestCtx that the bean method is being entered. This same caller
            // object is what postInvoke receives in the finally block.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getLname();

        } catch (EJBException e) {
            // The exception is stored in caller.sysExc before anything is thrown, so the
            // postInvoke that follows gets the failed call's context. An EJBException is rethrown
            // as is, keeping its message and cause.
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
            // Runs on the normal path and on every throwing path, pairing each returned preInvoke
            // with exactly one postInvoke.
            postInvoke(caller);
        }

        return result;
    }

    /**
     * Set the last name of the user
     */
    public void setLname(java.lang.String lname) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // One slot for the single parameter. The new last name goes into it, so the invocation
        // given to checkSecurity carries the value being written.
        inv.arguments = new Object[1];
        inv.arguments[0] = lname;

        // Same order of steps as getLname; the only differences are the filled argument array and
        // a bean method that returns nothing.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Set only once checkSecurity has returned, so a rejected write is never flagged as
            // having entered the bean.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setLname(lname);

        } catch (EJBException e) {
            // A failure, including one from bm.setLname, is recorded and mapped exactly as in
            // getLname; nothing here undoes a write the bean already made.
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
            // postInvoke closes the call whether the write succeeded or threw, and it runs before
            // any exception reaches the caller.
            postInvoke(caller);
        }

    }

    /**
     * Get the first name of the user
     */
    public java.lang.String getFname() {
        // Assigned only on the success path. Since each catch throws, an unassigned value can
        // never be returned.
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Opens the call with the business-method value 2, like every other UserLocal accessor in
        // this class.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The instance read is the one held by the context tied to caller.currTx, looked up
            // with the true flag.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getFname();

        } catch (EJBException e) {
            // Recorded in caller.sysExc before rethrowing, as in every wrapper of this class.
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
     * Set the first name of the user
     */
    public void setFname(java.lang.String fname) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The first name is the only argument, at index 0, matching the single-slot array created
        // just above.
        inv.arguments[0] = fname;

        // preInvoke(2) runs outside the try; if it fails, setFname throws before there is any call
        // for postInvoke to close.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // bmcalled becomes true only after the security check, directly before the write
            // reaches the bean.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setFname(fname);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            // An Error raised during the write is converted with its text appended to the fixed
            // message, the same way as in the other wrappers.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the password of the user
     */
    public java.lang.String getPasswd() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // Empty argument array, since the password getter takes no parameters.
        inv.arguments = new Object[0];

        // The RequestCtx returned here is the one that the finally block hands back to postInvoke,
        // whatever path the call takes.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The value returned is whatever the instance bound to caller.currTx holds; this
            // wrapper does not alter it.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            // A caller that fails checkSecurity never reaches bm.getPasswd, so no value is read
            // for it.
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getPasswd();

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
     * Set the password of the user
     */
    public void setPasswd(java.lang.String passwd) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The new password is placed in the argument array as given, so the invocation passed to
        // checkSecurity carries it along with the bean.
        inv.arguments[0] = passwd;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Only calls that passed checkSecurity are marked and reach bm.setPasswd.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setPasswd(passwd);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // A RuntimeException from the bean's setter reaches the caller as an EJBException
            // whose cause is the original exception.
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
     * Get the email address of the user
     */
    public java.lang.String getEmailAdd() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Each accessor repeats the full wrapper rather than sharing a helper. A change to the
        // call protocol must therefore be made in every method of this class to keep them
        // consistent.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Context lookup with true, as in each UserLocal accessor.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getEmailAdd();

        } catch (EJBException e) {
            // A bean-side EJBException leaves as the same object after being recorded in
            // caller.sysExc.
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
     * Set the email address of the user
     */
    public void setEmailAdd(java.lang.String emailAdd) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // This wrapper applies no check to the string; it goes into the argument array and then to
        // bm.setEmailAdd exactly as given.
        inv.arguments[0] = emailAdd;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // bmcalled is set after the check and before the write, the same as in the other
            // setters.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setEmailAdd(emailAdd);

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
            // A RemoteException from any call in the try is wrapped, since setEmailAdd declares no
            // checked exception.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(caller);
        }

    }

    /**
     * Get the username of the user
     */
    public java.lang.String getUsername() {
        // Only assigned by bm.getUsername; every path that skips that assignment ends in a throw.
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The username is read from the instance in the context of caller.currTx, so calls in
            // different transactions may be served by different instances.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            // A refused caller gets an exception instead of the username, and the result variable
            // then goes unused.
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getUsername();

        } catch (EJBException e) {
            caller.sysExc = e;
            // Sequence on this path: caller.sysExc is set, the exception is rethrown, postInvoke
            // runs in finally, and only then does the exception reach the caller.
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
     * Set the username of the user
     */
    public void setUsername(java.lang.String username) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The new username is argument 0; this layer neither checks it nor rejects null.
        inv.arguments[0] = username;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Marked only after the check, so a refused setUsername leaves no sign that the bean
            // was entered.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setUsername(username);

        } catch (EJBException e) {
            caller.sysExc = e;
            // If bm.setUsername throws an EJBException, the caller receives that same object, but
            // only after postInvoke has run.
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
     * Get the role of the user
     */
    public java.lang.String getRole() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        // No parameters to record for the role getter.
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            // The check runs before the role is read, so even reading the role requires passing
            // checkSecurity.
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getRole();

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // A RuntimeException from getRole is wrapped with the fixed message and chained as the
            // cause, so its stack trace stays reachable.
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
     * Set the role of the user
     */
    public void setRole(java.lang.String role) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The new role is stored in the invocation before checkSecurity runs, and the check
        // happens before bm.setRole changes anything.
        inv.arguments[0] = role;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // bmcalled is true only for calls that got past the security check.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setRole(role);

        } catch (EJBException e) {
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // A ClassCastException from the cast above would also end here, since it is a
            // RuntimeException.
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
     * Get the phone number of the user
     */
    public java.lang.String getPhoneNum() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // Business value 2 again; the field-access wrappers below use 3.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            // Trace of a refused call: checkSecurity throws, bmcalled is never set, a
            // RuntimeException is wrapped after being stored in caller.sysExc, and postInvoke runs
            // before the EJBException reaches the caller.
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getPhoneNum();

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
     * Set the phone number of the user
     */
    public void setPhoneNum(java.lang.String phoneNum) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // A null phone number is forwarded unchanged, and arguments[0] then holds null.
        inv.arguments[0] = phoneNum;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Set between the check and the bean call, in the same place as in every business
            // setter.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setPhoneNum(phoneNum);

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
     * Get the Address of the user
     */
    public olstore.entity.AddressLocal getAddress() {
        // Typed as AddressLocal, the related entity's local interface. The object the bean returns
        // is handed back without wrapping or conversion.
        olstore.entity.AddressLocal result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Ordering matters here as elsewhere: the relation is read only after checkSecurity
            // has accepted the invocation.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getAddress();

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

        // May be null if the bean returns null; this wrapper adds no check.
        return result;
    }

    /**
     * Set the Address of the user
     */
    public void setAddress(olstore.entity.AddressLocal address) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The AddressLocal reference itself goes into the invocation and on to bm.setAddress, and
        // a null reference is passed through unchanged.
        inv.arguments[0] = address;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Marks the call as entering the bean just before the relation is changed through
            // bm.setAddress.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setAddress(address);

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
     * Get the Purchased items of the user
     */
    public java.util.Collection getPurchased() {
        // The Collection comes straight from bm.getPurchased with no copy made here, so the caller
        // receives the bean's own object.
        java.util.Collection result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Flagged only after the check has passed.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getPurchased();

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
     * Set the Purchased items of the user
     */
    public void setPurchased(java.util.Collection purchased) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The whole Collection is passed as one argument; this wrapper neither inspects nor copies
        // its elements.
        inv.arguments[0] = purchased;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // bmcalled is set right before the collection is handed to the bean.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setPurchased(purchased);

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
     * Get the Friends of the user
     */
    public java.util.Collection getFriends() {
        // Like getPurchased, the returned Collection is the bean's own object, since no copy is
        // made in this method.
        java.util.Collection result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // The friends collection is only reached after security has accepted the call.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getFriends();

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
     * Set the Friends of the user
     */
    public void setFriends(java.util.Collection friends) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The caller's Collection object is what goes into the invocation and to bm.setFriends,
        // unchanged.
        inv.arguments[0] = friends;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // The flag is set once per call, just before the bean setter.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setFriends(friends);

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
     * Get the Orders of the user
     */
    public java.util.Collection getOrders() {
        // Holds the bean's Collection reference; on any exception it is discarded and never
        // returned.
        java.util.Collection result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Same position of the bmcalled flag as in the other getters, after checkSecurity and
            // before the bean call.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getOrders();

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
     * Set the Orders of the user
     */
    public void setOrders(java.util.Collection orders) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The orders Collection is passed by reference into both the invocation and the bean call.
        inv.arguments[0] = orders;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            // Set only after checkSecurity accepted the invocation that carries the orders
            // argument.
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setOrders(orders);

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
        // This invocation is never given a bean because remove calls no bean method, so
        // checkSecurity sees an invocation without a target instance.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Unlike the accessors, security is checked before the context is looked up, so a
            // refused remove performs no lookup at all.
            checkSecurity(inv);
            // Uses false, as the field-access methods do, where the business accessors pass true.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // bmcalled is set even though no bean method follows; instead, removal is requested on
            // the context through setRemoved.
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
            // postInvoke runs after setRemoved, whether that call succeeded or threw.
            postInvoke(caller);
        }
    }

    /**
     * Turns the internal key into the Java primary key that a client sees. The PName held by
     * JEntityLocal is encoded by the local home, which must also implement Coder. The method
     * declares no checked exceptions, so every failure leaves as EJBException.
     */
    public Object getPrimaryKey() {
        // Both stay null until their step succeeds. A failing step throws from the catch below, so
        // a failure never produces a null return.
        Object javaPK = null;
        PName jormPK = null;
        try {
            // A superclass key that is not a PName raises ClassCastException here, which the catch
            // of Exception also handles.
            jormPK = (PName) super.getPrimaryKey();
            // If the home object is not a Coder, this cast fails; otherwise encode maps the PName
            // to the value returned.
            javaPK = ((Coder) getEJBLocalHome()).encode(jormPK);
        } catch (Exception e) {
            // The failure is logged at ERROR through TraceEjb.interp before it is rethrown, so it
            // is recorded even if the caller discards the EJBException.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            // One message covers both steps; the chained cause shows which step failed.
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return javaPK;
    }

    // --- PObject ---

    public PName getPName() {
        // Returns the superclass key cast to PName with no encoding, unlike getPrimaryKey. No
        // preInvoke, postInvoke or exception mapping applies, so a key that is not a PName escapes
        // as a bare ClassCastException.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Field access interface : Address
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASAddressCoherenceHelper jonasGetAddress() {
        // Starts as null and is replaced only after the bean call returns; every catch throws, so
        // this null is never returned.
        org.objectweb.jonas_gen.olstore.entity.JOnASAddressCoherenceHelper result = (org.objectweb.jonas_gen.olstore.entity.JOnASAddressCoherenceHelper) null;
        // Field-access wrappers pass 3 where the UserLocal accessors pass 2.
        RequestCtx caller = preInvoke(3);

        try {
            // Looked up with false, as in remove, rather than the true used by the business
            // accessors.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // Created inside the try and given only the bean, with no signature or argument array,
            // and checkSecurity receives it in that state.
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean's value is cast to JOnASAddressCoherenceHelper. An object of another type
            // raises ClassCastException, which the RuntimeException clause wraps.
            result = (org.objectweb.jonas_gen.olstore.entity.JOnASAddressCoherenceHelper) bm.jonasGetAddress();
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
     * Field access interface : Address
     */
    public void jonasSetAddress(org.objectweb.jonas_gen.olstore.entity.JOnASAddressCoherenceHelper address) {

        // Unlike the business setter setAddress, this method puts its helper argument into no
        // invocation array, so checkSecurity sees only the bean.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Delegates to the bean's jonasSetAddress with the helper as given, including null.
            bm.jonasSetAddress(address);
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
    public java.util.Collection jonasGetPurchased() {
        // Null until bm.jonasGetPurchased returns; the cast to Collection performs no conversion.
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The Collection is the bean's own object, since no copy is made in this wrapper.
            result = (java.util.Collection) bm.jonasGetPurchased();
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
     * Field access interface : Item
     */
    public void jonasSetPurchased(java.util.Collection items) {

        // Same field-access steps: preInvoke(3), context looked up with false, and an invocation
        // carrying only the bean.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Hands the whole Collection to bm.jonasSetPurchased, a different bean method from the
            // one setPurchased calls.
            bm.jonasSetPurchased(items);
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
    public void jonasAddPurchased(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Passes one JOnASItemCoherenceHelper to bm.jonasAddPurchased, where jonasSetPurchased
            // passes a whole Collection.
            bm.jonasAddPurchased(item);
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
    public void jonasRemovePurchased(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // This wrapper does not check whether the item is in the relation; it only forwards
            // the helper unchanged.
            bm.jonasRemovePurchased(item);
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
    public java.util.Collection jonasGetFriends() {
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean result is cast to Collection; a value of any other type would fail here and
            // be wrapped as an EJBException.
            result = (java.util.Collection) bm.jonasGetFriends();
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
    public void jonasSetFriends(java.util.Collection friends) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Forwards the Collection to bm.jonasSetFriends, which is separate from the
            // bm.setFriends used by the business setter.
            bm.jonasSetFriends(friends);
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
    public void jonasAddFriends(org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper friend) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // One JOnASFriendCoherenceHelper per call, passed unchanged to the bean.
            bm.jonasAddFriends(friend);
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
    public void jonasRemoveFriends(org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper friend) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Follows the same steps as jonasAddFriends but forwards to bm.jonasRemoveFriends.
            bm.jonasRemoveFriends(friend);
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
    public java.util.Collection jonasGetOrders() {
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Returns the bean's Collection as is after the cast.
            result = (java.util.Collection) bm.jonasGetOrders();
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
    public void jonasSetOrders(java.util.Collection orders) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The orders Collection goes to bm.jonasSetOrders without being copied or inspected.
            bm.jonasSetOrders(orders);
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
    public void jonasAddOrders(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper order) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // One JOnASOrderCoherenceHelper per call, forwarded to bm.jonasAddOrders.
            bm.jonasAddOrders(order);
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
    public void jonasRemoveOrders(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper order) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Forwards a single order helper to bm.jonasRemoveOrders; nothing here checks that it
            // belongs to this user.
            bm.jonasRemoveOrders(order);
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
    public java.util.Collection jonasGetJonasCMRFriend_User() {
        java.util.Collection result = (java.util.Collection) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Same wrapper shape as the other field-access getters, delegating to the bean's
            // jonasGetJonasCMRFriend_User and casting its value to Collection.
            result = (java.util.Collection) bm.jonasGetJonasCMRFriend_User();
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
    public void jonasSetJonasCMRFriend_User(java.util.Collection friends) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The Collection is passed unchanged to bm.jonasSetJonasCMRFriend_User.
            bm.jonasSetJonasCMRFriend_User(friends);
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
    public void jonasAddJonasCMRFriend_User(org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper friend) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // One JOnASFriendCoherenceHelper is forwarded to bm.jonasAddJonasCMRFriend_User, after
            // checkSecurity has accepted the call.
            bm.jonasAddJonasCMRFriend_User(friend);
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
    public void jonasRemoveJonasCMRFriend_User(org.objectweb.jonas_gen.olstore.entity.JOnASFriendCoherenceHelper friend) {

        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASUser266179533Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // Forwards the helper to bm.jonasRemoveJonasCMRFriend_User. A failure there is
            // recorded in caller.sysExc and mapped like every other wrapper.
            bm.jonasRemoveJonasCMRFriend_User(friend);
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
            // postInvoke closes this call on both the normal and the throwing path.
            postInvoke(caller);
        }
    }

}
