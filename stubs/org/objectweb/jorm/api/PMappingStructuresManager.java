// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

/** Collects the structures (tables) that the mappings declare. */
public interface PMappingStructuresManager {
    void declareClass(String className);
    void classDefined(String className) throws PException;
    void addDependency(String className, String dependsOn);
}
