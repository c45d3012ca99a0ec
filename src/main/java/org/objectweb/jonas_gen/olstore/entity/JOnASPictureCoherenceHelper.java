package org.objectweb.jonas_gen.olstore.entity;

// Helper interface for Picture bean.
public interface JOnASPictureCoherenceHelper {

    JOnASItemCoherenceHelper jonasGetJonasCMRItem_Picture();
    void jonasSetJonasCMRItem_Picture(JOnASItemCoherenceHelper ejbObject);
}
