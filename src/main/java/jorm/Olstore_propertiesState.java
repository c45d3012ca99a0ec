/*
 * Keeps a properties record's persistent values in private fields for the persistence layer, like
 * the picture state but with two references. The item reference is stored as an Integer key and
 * the type reference as a String name. Each PName getter wraps its stored key in a MapPNameGetter
 * and calls decode. Each PName setter calls encode and keeps only the extracted key. decode and
 * encode are not defined in this abstract class.
 */
package jorm;

import olstore.entity.PropertyCMP;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;

public abstract class Olstore_propertiesState extends PropertyCMP implements Olstore_propertiesAccessor, FieldCoder {
  private Integer JPK_;
  private String name;
  /**
   * Backing key for both paGet/paSetJonasCMRItem_Property_itemId and the PName accessors of the
   * item relationship, so either pair overwrites the other.
   */
  private Integer olstore_item_itemId;
  /**
   * Shared in the same way by the raw _name accessors and the PName accessors of the type
   * relationship.
   */
  private String olstore_type_name;
  private String value;
  public void paSetJONASAUTOPKFIELD(Integer JPK_) {
    this.JPK_ = JPK_;
  }
  public Integer paGetJONASAUTOPKFIELD() {
    return JPK_;
  }
  public void paSetName(String name) {
    this.name = name;
  }
  public String paGetName() {
    return name;
  }
  public void paSetJonasCMRItem_Property_itemId(Integer olstore_item_itemId) {
    this.olstore_item_itemId = olstore_item_itemId;
  }
  public Integer paGetJonasCMRItem_Property_itemId() {
    return olstore_item_itemId;
  }
  public void paSetJonasCMRType_Property_name(String olstore_type_name) {
    this.olstore_type_name = olstore_type_name;
  }
  public String paGetJonasCMRType_Property_name() {
    return olstore_type_name;
  }
  public void paSetValue(String value) {
    this.value = value;
  }
  public String paGetValue() {
    return value;
  }
  public PName paGetJonasCMRItem_Property(Object context) throws PException {
    MapPNameGetter pnGetter = new MapPNameGetter();
    pnGetter.set(null, this.olstore_item_itemId);
    return decode("jonasCMRItem_Property", pnGetter, context);
  }
  public void paSetJonasCMRItem_Property(PName pname, Object context) throws PException {
    this.olstore_item_itemId = encode("jonasCMRItem_Property", pname).pngetOintField(null, context);
  }
  public PName paGetJonasCMRType_Property(Object context) throws PException {
    MapPNameGetter pnGetter = new MapPNameGetter();
    // The type reference is keyed by a String, not an Integer, so this getter carries a String
    // value.
    pnGetter.set(null, this.olstore_type_name);
    return decode("jonasCMRType_Property", pnGetter, context);
  }
  public void paSetJonasCMRType_Property(PName pname, Object context) throws PException {
    // pngetStringField is used here, not pngetOintField, because this key is a String.
    this.olstore_type_name = encode("jonasCMRType_Property", pname).pngetStringField(null, context);
  }
}
