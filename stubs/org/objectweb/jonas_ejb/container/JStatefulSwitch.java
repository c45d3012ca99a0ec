// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

import javax.transaction.Transaction;

/** A stateful session object: its context is bound when it is created. */
public class JStatefulSwitch extends JSessionSwitch {
    public JStatefulSwitch(JStatefulFactory bf) {
        super(bf);
    }

    public synchronized void bindICtx(Transaction tx, JStatefulContext ctx) {
        this.ctx = ctx;
    }
}
