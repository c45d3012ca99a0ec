/*
 * Keeps a picture record's persistent values in plain private fields and exposes them to the
 * persistence layer through paGet/paSet pairs. The link to the owning item is held only as an
 * Integer key. paGetJonasCMRItem_Picture turns that key into a PName through the FieldCoder decode
 * method, and paSetJonasCMRItem_Picture does the reverse with encode. The class is abstract and
 * does not define decode or encode, so a concrete subclass must supply them.
 */
package jorm;

import olstore.entity.PictureCMP;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;

public abstract class Olstore_pictureState extends PictureCMP implements Olstore_pictureAccessor, FieldCoder {
  private Integer JPK_;
  private Integer olstore_item_itemId;
  private String location;
  private int priority;
  private String text;
  public void paSetJONASAUTOPKFIELD(Integer JPK_) {
    this.JPK_ = JPK_;
  }
  public Integer paGetJONASAUTOPKFIELD() {
    return JPK_;
  }
  public void paSetLocation(String location) {
    this.location = location;
  }
  public String paGetLocation() {
    return location;
  }
  /**
   * Writes the raw item key directly, with no encoding, so it changes the same field as
   * paSetJonasCMRItem_Picture.
   */
  public void paSetJonasCMRItem_Picture_itemId(Integer olstore_item_itemId) {
    this.olstore_item_itemId = olstore_item_itemId;
  }
  public Integer paGetJonasCMRItem_Picture_itemId() {
    return olstore_item_itemId;
  }
  public void paSetPriority(int priority) {
    this.priority = priority;
  }
  public int paGetPriority() {
    return priority;
  }
  public void paSetText(String text) {
    this.text = text;
  }
  public String paGetText() {
    return text;
  }
  public PName paGetJonasCMRItem_Picture(Object context) throws PException {
    MapPNameGetter pnGetter = new MapPNameGetter();
    // The key goes in under a null field name, which matches the null field name read back by
    // pngetOintField in the setter below.
    pnGetter.set(null, this.olstore_item_itemId);
    return decode("jonasCMRItem_Picture", pnGetter, context);
  }
  public void paSetJonasCMRItem_Picture(PName pname, Object context) throws PException {
    // Only the Integer extracted from the encoded name is kept, so each later get builds a new
    // PName from that key.
    this.olstore_item_itemId = encode("jonasCMRItem_Picture", pname).pngetOintField(null, context);
  }
}
