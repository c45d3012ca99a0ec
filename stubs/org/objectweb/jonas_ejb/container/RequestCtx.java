// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transaction;

/**
 * The context of one call. There is no JTA here: currTx is null. The
 * outermost call of a thread collects the entity instances that it uses and,
 * when it returns, stores them and lets the next call load them again.
 */
public class RequestCtx {
    private static final ThreadLocal<List<JEntitySwitch>> USED = new ThreadLocal<>();
    private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

    public Transaction currTx;
    public boolean bmcalled;
    public Throwable sysExc;
    public JSessionContext ejbContext;

    static RequestCtx preInvoke() {
        if (DEPTH.get() == 0) {
            USED.set(new ArrayList<>());
        }
        DEPTH.set(DEPTH.get() + 1);
        return new RequestCtx();
    }

    static void postInvoke(RequestCtx rctx) {
        DEPTH.set(DEPTH.get() - 1);
        if (DEPTH.get() == 0) {
            try {
                if (rctx.sysExc == null) {
                    flush();
                }
            } finally {
                for (JEntitySwitch sw : USED.get()) {
                    sw.passivate();
                }
                USED.remove();
            }
        }
    }

    /** An entity instance used by the current call. */
    static void use(JEntitySwitch sw) {
        List<JEntitySwitch> used = USED.get();
        if (used != null && !used.contains(sw)) {
            used.add(sw);
        }
    }

    /** Stores every entity instance used so far in the current call. */
    static void flush() {
        List<JEntitySwitch> used = USED.get();
        if (used != null) {
            for (int i = 0; i < used.size(); i++) {
                used.get(i).store();
            }
        }
    }
}
