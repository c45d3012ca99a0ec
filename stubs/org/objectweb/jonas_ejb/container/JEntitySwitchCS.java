// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container;

/** The switch of an entity whose instance is shared by the callers ("container serialized"). */
public abstract class JEntitySwitchCS extends JEntitySwitch {
}
