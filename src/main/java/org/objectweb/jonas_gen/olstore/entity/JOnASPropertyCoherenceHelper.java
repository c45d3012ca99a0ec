/*
 * Declares getter and setter pairs for a Property's two single-valued links: one to an Item
 * helper, one to a Type helper.
 */
package org.objectweb.jonas_gen.olstore.entity;

// Helper interface for Property bean.
public interface JOnASPropertyCoherenceHelper {

    JOnASItemCoherenceHelper jonasGetJonasCMRItem_Property();
    void jonasSetJonasCMRItem_Property(JOnASItemCoherenceHelper ejbObject);
    JOnASTypeCoherenceHelper jonasGetJonasCMRType_Property();
    void jonasSetJonasCMRType_Property(JOnASTypeCoherenceHelper ejbObject);
}
