// Stand-in for MEDOR (query layer), written from the calls in this project; not the real product.
package org.objectweb.medor.type.lib;

import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;

/** The types that MEDOR adds: a name (PName) parameter. */
public class PTypeSpaceMedor {
    public static final PType PNAME = new PTypeSpace.Basic(PTypeSpace.TYPECODE_REFERENCE, "PName");
}
