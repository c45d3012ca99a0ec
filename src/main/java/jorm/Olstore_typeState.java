/*
 * Keeps a type record's name as a String and holds its two relationship references as PName
 * objects. Unlike the picture and properties states, these references are stored and returned
 * exactly as given, with no encode or decode, and the context argument is ignored.
 */
package jorm;

import olstore.entity.TypeCMP;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;

public abstract class Olstore_typeState extends TypeCMP implements Olstore_typeAccessor, FieldCoder {
  private String name;
  private PName jonasCMRItem_TypePName;
  public void paSetName(String name) {
    this.name = name;
  }
  public String paGetName() {
    return name;
  }
  /**
   * Both references keep only the last PName set, and each is null until its setter is called.
   */
  private PName propertiesPName;  
  public void paSetJonasCMRItem_Type(PName pname, Object context) throws PException {
    this.jonasCMRItem_TypePName = pname;
  }
  public PName paGetJonasCMRItem_Type(Object context) throws PException {
    return jonasCMRItem_TypePName;
  }
  public void paSetProperties(PName pname, Object context) throws PException {
    this.propertiesPName = pname;
  }
  public PName paGetProperties(Object context) throws PException {
    return propertiesPName;
  }
}
