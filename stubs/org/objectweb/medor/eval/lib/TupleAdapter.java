// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.eval.lib;

import org.objectweb.jorm.type.api.PType;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;

public class TupleAdapter {
    /** The value of column i of the tuple, or null where it is not defined. */
    public static Object getObject(Tuple t, int i, PType type) throws MedorException {
        return t.isDefined(i) ? t.getObject(i) : null;
    }
}
