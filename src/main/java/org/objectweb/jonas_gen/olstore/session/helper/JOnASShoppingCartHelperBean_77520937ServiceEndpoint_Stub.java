/*
 * Client-side proxy for ShoppingCartHelper over Java RMI, with one remote method. Static
 * initialization checks whether RemoteRef offers the reflective invoke overload and, if so, looks
 * up the interface Method. Calls then use that path with a method hash. Otherwise they fall back
 * to a RemoteCall built from operation 0 and interfaceHash, marshal the three arguments and read
 * back a primitive boolean. Both hash values match those that the skeleton in this package
 * accepts.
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

import olstore.session.helper.ShoppingCartHelper;

public final class JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub extends RemoteStub implements ShoppingCartHelper, Remote {
    private static final long serialVersionUID = 2L;
    /**
     * Must equal the value the skeleton checks when opnum is non-negative. Changing only one side
     * makes every old-style call fail with SkeletonMismatchException.
     */
    private static final long interfaceHash = 5124808L;
    private static boolean useNewInvoke;
    private static final Operation[] operations;
    private static Method $method_createAndCheckoutOrder_0;
    static {
        operations = new Operation[1];
        operations[0] = new Operation("boolean createAndCheckoutOrder(java.lang.String, java.lang.String, java.lang.String[][]");
        try {
            loadClass("java.rmi.server.RemoteRef").getMethod("invoke", loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), long.class);
            JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub.useNewInvoke = true;
            // The String[][] parameter type is found by its binary class name. If any lookup fails
            // with NoSuchMethodException, the flag drops back to false.
            JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub.$method_createAndCheckoutOrder_0 = loadClass("olstore.session.helper.ShoppingCartHelper").getMethod("createAndCheckoutOrder", loadClass("java.lang.String"), loadClass("java.lang.String"), loadClass("[[Ljava.lang.String;"));
        }
        catch (NoSuchMethodException ex) {
            JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub.useNewInvoke = false;
        }
    }
    
    private static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub() {
    }
    
    public JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    @Override
    public boolean createAndCheckoutOrder(final String arg0, final String arg1, final String[][] arg2) throws Exception {
        try {
            if (JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub.useNewInvoke) {
                // The same constant as the skeleton's hash for a negative opnum, which the
                // skeleton maps to operation 0.
                final Object $result = this.ref.invoke(this, JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub.$method_createAndCheckoutOrder_0, new Object[] { arg0, arg1, arg2 }, -5942017732381711778L);
                // The cast unboxes a Boolean; a null result would throw NullPointerException.
                return (boolean)$result;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Stub.operations, 0, interfaceHash);
            try {
                final ObjectOutput out = call.getOutputStream();
                // Written in the order the skeleton reads them: both Strings first, then the
                // array.
                out.writeObject(arg0);
                out.writeObject(arg1);
                out.writeObject(arg2);
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            this.ref.invoke(call);
            boolean $result = false;
            try {
                final ObjectInput in = call.getInputStream();
                // Read as a primitive because the skeleton writes it with writeBoolean.
                $result = in.readBoolean();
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
