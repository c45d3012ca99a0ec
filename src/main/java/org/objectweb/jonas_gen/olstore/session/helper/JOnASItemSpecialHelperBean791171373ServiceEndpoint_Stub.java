/*
 * Client-side proxy that forwards the three ItemSpecialHelper calls to a remote object over Java
 * RMI. Class initialization decides once, for all instances, whether the RemoteRef type offers the
 * reflective invoke(Remote, Method, Object[], long). If it does, each call hands its Method and
 * method hash straight to the reference. Otherwise each call builds a RemoteCall from an operation
 * index and the interface hash, writes its arguments, invokes, reads the result and calls done.
 * The operations table, the Method fields and useNewInvoke are static state that only the static
 * block sets and every call reads.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import olstore.session.helper.ItemSpecialHelper;

public final class JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub extends RemoteStub implements ItemSpecialHelper, Remote {
    private static final long serialVersionUID = 2L;
    /**
     * Sent only on the old-style path, together with an operation index. The new-style path sends
     * a per-method hash instead.
     */
    private static final long interfaceHash = 29492753L;
    /**
     * Stays false, so every call takes the old path, when the probe or any Method lookup below
     * throws NoSuchMethodException.
     */
    private static boolean useNewInvoke;
    /**
     * The array index is the operation number: 0 is allSpecials, 1 is getSpecials, 2 is getTypes.
     * The calls below pass these numbers to newCall, so reordering the entries would route calls
     * to the wrong method.
     */
    private static final Operation[] operations;
    private static Method $method_allSpecials_0;
    private static Method $method_getSpecials_1;
    private static Method $method_getTypes_2;
    static {
        operations = new Operation[3];
        operations[0] = new Operation("java.lang.String[][] allSpecials(");
        operations[1] = new Operation("java.lang.String[][] getSpecials(java.lang.String");
        operations[2] = new Operation("java.lang.String[] getTypes(");
        try {
            // Probes for the reflective invoke overload only to see whether it throws; the
            // returned Method is discarded. useNewInvoke is set true before the three lookups, so
            // a NoSuchMethodException from any of them resets it to false.
            loadClass("java.rmi.server.RemoteRef").getMethod("invoke", loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), long.class);
            JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.useNewInvoke = true;
            JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.$method_allSpecials_0 = loadClass("olstore.session.helper.ItemSpecialHelper").getMethod("allSpecials");
            JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.$method_getSpecials_1 = loadClass("olstore.session.helper.ItemSpecialHelper").getMethod("getSpecials", loadClass("java.lang.String"));
            JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.$method_getTypes_2 = loadClass("olstore.session.helper.ItemSpecialHelper").getMethod("getTypes");
        }
        catch (NoSuchMethodException ex) {
            JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.useNewInvoke = false;
        }
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class makes
     * initialization of this stub fail instead of selecting the old path.
     */
    private static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub() {
    }
    
    public JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    /**
     * With no arguments, the new path passes null as the argument array.
     */
    @Override
    public String[][] allSpecials() throws Exception {
        try {
            if (JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.useNewInvoke) {
                final Object $result = this.ref.invoke(this, JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.$method_allSpecials_0, null, 6598645904574780692L);
                return (String[][])$result;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.operations, 0, interfaceHash);
            try {
                // Opened even though nothing is written, so the call's output side exists before
                // ref.invoke(call) sends the request.
                call.getOutputStream();
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            this.ref.invoke(call);
            String[][] $result = null;
            try {
                final ObjectInput in = call.getInputStream();
                // A result of another type throws ClassCastException, not UnmarshalException.
                // done(call) is reached only after a successful read.
                $result = (String[][])in.readObject();
                this.ref.done(call);
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            return $result;
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    @Override
    public String[][] getSpecials(final String arg0) throws Exception {
        try {
            if (JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.useNewInvoke) {
                // The single String goes in a one-element array; a null arg0 becomes a null
                // element.
                final Object $result = this.ref.invoke(this, JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.$method_getSpecials_1, new Object[] { arg0 }, -2492174899197845309L);
                return (String[][])$result;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.operations, 1, interfaceHash);
            try {
                final ObjectOutput out = call.getOutputStream();
                // Arguments must be written in declaration order, the order in which the receiving
                // side reads them.
                out.writeObject(arg0);
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            this.ref.invoke(call);
            String[][] $result = null;
            try {
                final ObjectInput in = call.getInputStream();
                $result = (String[][])in.readObject();
                this.ref.done(call);
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            return $result;
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    @Override
    public String[] getTypes() throws Exception {
        try {
            if (JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.useNewInvoke) {
                // Uses its own method hash here; on the old path the same call is operation 2 in
                // the table.
                final Object $result = this.ref.invoke(this, JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.$method_getTypes_2, null, -4729927922144742514L);
                return (String[])$result;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASItemSpecialHelperBean791171373ServiceEndpoint_Stub.operations, 2, interfaceHash);
            try {
                call.getOutputStream();
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            this.ref.invoke(call);
            String[] $result = null;
            try {
                final ObjectInput in = call.getInputStream();
                $result = (String[])in.readObject();
                this.ref.done(call);
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            return $result;
        }
        catch (Exception e) {
            throw e;
        }
    }
}
