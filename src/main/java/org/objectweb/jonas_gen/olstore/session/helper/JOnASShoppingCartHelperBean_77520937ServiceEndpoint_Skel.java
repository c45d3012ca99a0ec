/*
 * Server-side dispatcher for the single ShoppingCartHelper operation under Java RMI. It checks the
 * hash of an incoming call and reads the three arguments from the call's input stream, then
 * releases that stream. It then invokes createAndCheckoutOrder on the target endpoint and writes
 * the boolean result to a normal result stream. It pairs with the stub in this package: the stub's
 * method hash and interface hash are the only two hash values it accepts.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Skel implements Skeleton {
    
    private static final Operation[] operations;
    
    static {
        operations = new Operation[1];
        operations[0] = new Operation("boolean createAndCheckoutOrder(java.lang.String, java.lang.String, java.lang.String[][]");
    }
    
    @Override
    public Operation[] getOperations() {
        // Returns a clone, so callers cannot alter the shared static table.
        return JOnASShoppingCartHelperBean_77520937ServiceEndpoint_Skel.operations.clone();
    }
    
    @Override
    public void dispatch(final Remote obj, final RemoteCall call, int opnum, final long hash) throws Exception {
        // A negative opnum marks a call made by method hash. Since there is only one method, that
        // hash maps to operation 0. A non-negative opnum must arrive with the interface hash that
        // the stub sends on its old path.
        if (opnum < 0) {
            if (hash != -5942017732381711778L) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
            opnum = 0;
        }
        else if (hash != 5124808L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // Throws ClassCastException here if obj is not the shopping-cart endpoint.
        final JOnASShoppingCartHelperBean_77520937ServiceEndpoint server = (JOnASShoppingCartHelperBean_77520937ServiceEndpoint)obj;
        switch (opnum) {
            case 0: {
                final boolean $result;
                final String $param_String_1;
                final String $param_String_2;
                final String[][] $param_arrayOf_String_3;
                try {
                    final ObjectInput in = call.getInputStream();
                    $param_String_1 = (String)in.readObject();
                    $param_String_2 = (String)in.readObject();
                    $param_arrayOf_String_3 = (String[][])in.readObject();
                }
                catch (IOException | ClassCastException ex) {
                    final UnmarshalException unmarshalEx = new UnmarshalException("error unmarshalling arguments", ex);
                    call.releaseInputStream();
                    throw unmarshalEx;
                }
                call.releaseInputStream();
                $result = server.createAndCheckoutOrder($param_String_1, $param_String_2, $param_arrayOf_String_3);
                try {
                    // true requests a normal, non-exception result. writeBoolean must match the
                    // stub's readBoolean.
                    final ObjectOutput out = call.getResultStream(true);
                    out.writeBoolean($result);
                    break;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            default: {
                // Any opnum other than 0, including one that is out of range, ends here.
                throw new UnmarshalException("invalid method number");
            }
        }
    }
}
