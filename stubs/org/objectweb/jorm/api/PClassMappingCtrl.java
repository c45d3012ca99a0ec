// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

/** What the mapper calls to set a mapping up. */
public interface PClassMappingCtrl {
    void init(PMappingCallback mapper, MetaObject meta) throws PException;
    void setPBinder(PBinder binder) throws PException;
    void setClassPNameCoder(PNameCoder pnc) throws PException;
    void configureRefFields(PClassMapping.ReferenceConfigurator rc) throws PException;
}
