// Stand-in for Carol (RMI helper), written from the calls in this project; not the real product.
package org.objectweb.carol.rmi.exception;

import java.rmi.RemoteException;

public class RmiUtility {
    /** Rethrows the runtime exception that caused a remote exception; returns otherwise. */
    public static void rethrowRmiException(RemoteException e) {
        if (e.detail instanceof RuntimeException) {
            throw (RuntimeException) e.detail;
        }
    }
}
