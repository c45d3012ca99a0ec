// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.eval.prefetch.api;

import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;

/** Rows read ahead, by the name of the object they hold. */
public interface PrefetchCache {
    Tuple getPrefetchTuple(PName pn, Object pcm, Object rootOwner) throws MedorException;
}
