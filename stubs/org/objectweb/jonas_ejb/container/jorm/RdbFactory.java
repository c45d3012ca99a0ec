// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

/** The factory of an entity bean mapped to a relational store; the generated mapping extends it. */
public abstract class RdbFactory extends MedorFactory {
}
