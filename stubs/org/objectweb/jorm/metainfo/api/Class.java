// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.metainfo.api;

/** The meta information of a persistent class, for one project and mapper. */
public interface Class extends MetaObject {
    Class getClassProject(String projectName);
    MetaObject getMapping(String mapperName);
}
