package org.objectweb.jonas_gen.olstore.entity;

// Helper interface for Address bean.
public interface JOnASAddressCoherenceHelper {

    JOnASUserCoherenceHelper jonasGetJonasCMRUser_Address();
    void jonasSetJonasCMRUser_Address(JOnASUserCoherenceHelper ejbObject);
}
