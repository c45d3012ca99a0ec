package org.objectweb.jonas_gen.olstore.entity;

public interface JOnASTypeCoherenceHelper
{

    /**
     * Field access interface : Property
     */
    public java.util.Collection jonasGetProperties();

    /**
     * Field access interface : Property
     */
    public void jonasSetProperties(java.util.Collection properties);

    /**
     * Field access interface : Property
     */
    public void jonasAddProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper property);

    /**
     * Field access interface : Property
     */
    public void jonasRemoveProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper property);

    /**
     * Field access interface : Item
     */
    public java.util.Collection jonasGetJonasCMRItem_Type();

    /**
     * Field access interface : Item
     */
    public void jonasSetJonasCMRItem_Type(java.util.Collection items);

    /**
     * Field access interface : Item
     */
    public void jonasAddJonasCMRItem_Type(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item);

    /**
     * Field access interface : Item
     */
    public void jonasRemoveJonasCMRItem_Type(org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper item);

}
