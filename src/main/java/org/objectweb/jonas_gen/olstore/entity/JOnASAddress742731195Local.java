/*
 * Wraps an address entity for local callers: each accessor for the two street lines, city,
 * province, postal code and country runs the same sequence of preInvoke, a lookup of the bean
 * instance for the caller's current transaction, checkSecurity, the same-named bean call, and
 * postInvoke in a finally block. Every failure is recorded in the RequestCtx and reaches the
 * caller as EJBException, whatever its original type. remove marks the entity context as removed
 * instead of calling the bean. getPrimaryKey turns the persistence name into a Java key through
 * the home's Coder, and the two jonas-prefixed methods expose the link to the user through
 * coherence-helper types.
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
 * Declares no fields of its own: every value read or written lives in the
 * JOnASAddress742731195Bean instance reached through the entity context, and this object only adds
 * the call bracketing around each delegation.
 */
public class JOnASAddress742731195Local extends JEntityLocal implements PObject, olstore.entity.AddressLocal, org.objectweb.jonas_gen.olstore.entity.JOnASAddressCoherenceHelper {

    /**
     * The factory goes to JEntityLocal unchanged; everything the methods rely on, including
     * preInvoke, postInvoke, checkSecurity and the context source, is inherited rather than
     * declared here.
     */
    public JOnASAddress742731195Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Get the first street line of the address
     */
    public java.lang.String getStreet1() {
        // No initial value is needed: every catch block below ends in a throw, so the return
        // statement is reached only after the bean call has assigned result.
        java.lang.String result;
        // The invocation record is filled before preInvoke. Its permission signature stays empty
        // and the argument array has length 0 because getStreet1 takes no parameters.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // preInvoke opens the call and returns the RequestCtx whose currTx selects the bean
        // context and whose sysExc and bmcalled fields carry this call's outcome to postInvoke.
        // All business methods and remove in this class pass 2, while the relation accessors at
        // the end pass 3.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The context is fetched for the caller's current transaction with the flag true, the
            // value every business accessor uses; remove and the relation accessors pass false
            // instead.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            // The instance is cast to the concrete bean class; a ClassCastException here is a
            // RuntimeException and ends in the second catch, wrapped as EJBException.
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            // The target bean is attached to the invocation before checkSecurity, so the check
            // receives both the target instance and the empty argument array.
            inv.bean = bm;
            checkSecurity(inv);
            // bmcalled is set only once checkSecurity has returned; a refused call throws first
            // and reaches postInvoke without this assignment having run.
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getStreet1();

        } catch (EJBException e) {
            // Each catch stores the throwable in caller.sysExc before throwing, so postInvoke in
            // the finally block can tell a failed call from a successful one. An EJBException is
            // passed on unchanged.
            caller.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            caller.sysExc = e;
            // Any other unchecked exception from the lookup, the check or the bean, such as a
            // NullPointerException, is wrapped with the original kept as its cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            caller.sysExc = e;
            // An Error becomes an EJBException whose message is the fixed text followed by the
            // Error's toString; the Error appears only in the message text, not as a chained
            // cause.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            caller.sysExc = e;
            // getStreet1 declares no checked exception, so a RemoteException raised anywhere in
            // the try must be wrapped in the unchecked EJBException to leave this method.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke runs on every path, including a refused security check or a failed
            // context lookup, and receives the same RequestCtx that preInvoke returned.
            postInvoke(caller);
        }

        // The bean's value is returned as is, with no trimming or null check in between.
        return result;
    }

    /**
     * Set the first street line of the address
     */
    public void setStreet1(java.lang.String street1) {
        // For a setter the argument array mirrors the parameter: setStreet1(s) builds an array of
        // length 1 holding s, and that array travels with the invocation into checkSecurity.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = street1;

        // Setters pass the same level 2 to preInvoke as getters, so reads and writes of the
        // address go through identical bracketing.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setStreet1(street1);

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
     * Get the second street line of the address
     */
    public java.lang.String getStreet2() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // getStreet2 repeats the getStreet1 sequence step for step; only the bean method called
        // differs, so a change to the bracketing has to be made in every accessor to keep them
        // alike.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getStreet2();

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
     * Set the second street line of the address
     */
    public void setStreet2(java.lang.String street2) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // The second street line is placed in the arguments exactly as given; an empty or null
        // value reaches the bean unchanged, with no check here.
        inv.arguments[0] = street2;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setStreet2(street2);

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
     * Get the city of the address
     */
    public java.lang.String getCity() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // The bean instance is fetched afresh on each call rather than kept in a field; the
            // lookup is keyed on this call's caller.currTx.
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getCity();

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
     * Set the city of the address
     */
    public void setCity(java.lang.String city) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // setCity places the new city at index 0 of a one-element argument array before the
        // security check and then hands the same value to the bean.
        inv.arguments[0] = city;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setCity(city);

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
     * Get the province of the address
     */
    public java.lang.String getProvince() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // getProvince follows the same order as the other getters: preInvoke, context lookup,
        // cast, security check, bmcalled, bean call, then postInvoke.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getProvince();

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
     * Set the province of the address
     */
    public void setProvince(java.lang.String province) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = province;

        // The province is written only after checkSecurity has returned; if the check throws, the
        // bean's setProvince is never reached.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setProvince(province);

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
     * Get the postal code of the address
     */
    public java.lang.String getPostalCode() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // The postal code is read as a String, so codes with leading zeros or letters pass through
        // without any numeric conversion.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getPostalCode();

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
     * Set the postal code of the address
     */
    public void setPostalCode(java.lang.String postalCode) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        // setPostalCode stores the code in the arguments and passes it to the bean unchanged; no
        // format is enforced here.
        inv.arguments[0] = postalCode;

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setPostalCode(postalCode);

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
     * Get the country of the address
     */
    public java.lang.String getCountry() {
        java.lang.String result;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        // getCountry returns whatever String the bean holds; null or empty values pass through
        // unchanged.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            result = bm.getCountry();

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
     * Set the country of the address
     */
    public void setCountry(java.lang.String country) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[1];
        inv.arguments[0] = country;

        // setCountry uses the same level-2 call as the other setters, so the same security check
        // and postInvoke handling apply to the country field.
        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            JEntityContext bmCtx = bs.getICtx(caller.currTx, true);
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) bmCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // call enterprise bean method
            bm.setCountry(country);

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
        // remove builds an invocation with no arguments and never sets inv.bean, unlike the
        // accessors, because no bean method is called.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature= "";
        inv.arguments = new Object[0];

        RequestCtx caller = preInvoke(2);
        RemoteException sysExc = null;

        try {
            // Here checkSecurity runs before the context lookup, the reverse of the accessors'
            // order, so a refused removal never fetches the entity context.
            checkSecurity(inv);
            // The lookup passes false, and the removal is then carried out by calling setRemoved
            // on the context itself rather than any bean method.
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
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
            // As in the accessors, postInvoke closes the call whether setRemoved succeeded or
            // threw, reading the sysExc stored by the catch.
            postInvoke(caller);
        }
    }

    /**
     * Converts the key held by JEntityLocal, a persistence PName, into the Java primary key object
     * by casting the local home to Coder and calling encode. Unlike the accessors it makes no
     * preInvoke or postInvoke call.
     */
    public Object getPrimaryKey() {
        Object javaPK = null;
        PName jormPK = null;
        try {
            jormPK = (PName) super.getPrimaryKey();
            javaPK = ((Coder) getEJBLocalHome()).encode(jormPK);
        } catch (Exception e) {
            // Any failure, including a ClassCastException when the key is not a PName or the home
            // is not a Coder, is logged at ERROR level through TraceEjb.interp and rethrown as
            // EJBException with the cause kept.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return javaPK;
    }

    // --- PObject ---

    public PName getPName() {
        // getPName returns the same superclass key without encoding, for PObject callers that work
        // with persistence names; getPrimaryKey is the encoded variant.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Field access interface : User
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper jonasGetJonasCMRUser_Address() {
        // Relation accessors start result at null and differ from the business methods in three
        // ways: level 3 in preInvoke, a context lookup with false, and an invocation object built
        // inside the try with no permission signature or arguments.
        org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper result = (org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper) null;
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            // The invocation is created after the context lookup and is given only the bean
            // reference before checkSecurity, so no argument array is set for this call.
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            // The bean's value is cast to JOnASUserCoherenceHelper, the type used for the user end
            // of this link; a null link from the bean is returned as null.
            result = (org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper) bm.jonasGetJonasCMRUser_Address();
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
     */
    public void jonasSetJonasCMRUser_Address(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user) {

        // The given user helper is handed to the bean unchanged after the security check; a null
        // argument goes straight through with no check here.
        RequestCtx caller = preInvoke(3);

        try {
            JEntityContext jCtx = bs.getICtx(caller.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean bm =
                (org.objectweb.jonas_gen.olstore.entity.JOnASAddress742731195Bean) jCtx.getInstance();
            inv.bean = bm;
            checkSecurity(inv);
            caller.bmcalled = true;
            bm.jonasSetJonasCMRUser_Address(user);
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
            // The finally block closes the level-3 call with postInvoke exactly as the business
            // methods do.
            postInvoke(caller);
        }
    }

}
