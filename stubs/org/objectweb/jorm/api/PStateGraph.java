// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

/**
 * The life cycle of a binding. States: 1 active (stored), 2 to be deleted,
 * 3 to be inserted, 4 unbound, 5 refused. Actions: 5 exist, 6 read, 7 write.
 */
public class PStateGraph {
    public static byte nextStatePBinding(byte state, byte action) {
        if (state == 4 || state == 5) {
            return 5;
        }
        if (action == 7) {
            return state == 2 ? (byte) 4 : (byte) 1;
        }
        if (action == 6 && state == 2) {
            return 5;
        }
        return state;
    }
}
