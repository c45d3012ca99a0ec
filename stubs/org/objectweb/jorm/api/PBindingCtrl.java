// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

public interface PBindingCtrl {
    void setPName(PName pn);
    void setStatus(byte status);
}
