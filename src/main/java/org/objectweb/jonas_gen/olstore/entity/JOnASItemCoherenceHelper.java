package org.objectweb.jonas_gen.olstore.entity;

public interface JOnASItemCoherenceHelper
{

    /**
     * Field access interface : Picture
     */
    public java.util.Collection jonasGetPictures();

    /**
     * Field access interface : Picture
     */
    public void jonasSetPictures(java.util.Collection pictures);

    /**
     * Field access interface : Picture
     */
    public void jonasAddPictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper picture);

    /**
     * Field access interface : Picture
     */
    public void jonasRemovePictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper picture);

    /**
     * Field access interface : Order
     */
    public java.util.Collection jonasGetJonasCMROrder_Item();

    /**
     * Field access interface : Order
     */
    public void jonasSetJonasCMROrder_Item(java.util.Collection orders);

    /**
     * Field access interface : Order
     */
    public void jonasAddJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper order);

    /**
     * Field access interface : Order
     */
    public void jonasRemoveJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper order);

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
     * Field access interface : Type
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper jonasGetTypeId();

    /**
     * Field access interface : Type
     */
    public void jonasSetTypeId(org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper type);

    /**
     * Field access interface : User
     */
    public java.util.Collection jonasGetJonasCMRUser_Item();

    /**
     * Field access interface : User
     */
    public void jonasSetJonasCMRUser_Item(java.util.Collection users);

    /**
     * Field access interface : User
     */
    public void jonasAddJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user);

    /**
     * Field access interface : User
     */
    public void jonasRemoveJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper user);

}
