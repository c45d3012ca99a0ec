/*
 * Holds the persistent state of an ItemCMP subclass for JORM as private fields behind paGet/paSet
 * pairs. The pairs store and return values with no validation or copying. Scalar values are kept
 * as wrapper types and BigDecimal, so each can be null. Four relations (order, user, pictures,
 * properties) are held directly as PName values, and their accessors ignore the manager argument.
 * The type relation alone is stored as the type's name string and converted to and from a PName
 * through FieldCoder's decode and encode under the field name typeId.
 */
package jorm;

import java.math.BigDecimal;

public abstract class Olstore_itemState extends olstore.entity.ItemCMP implements Olstore_itemAccessor,org.objectweb.jorm.naming.api.FieldCoder {
	private Integer itemId;

	public void paSetItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public Integer paGetItemId() {
		return itemId;
	}

	private String longDesc;

	public void paSetLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	public String paGetLongDesc() {
		return longDesc;
	}

	/**
	 * Boolean wrapper rather than a primitive, so an unset flag stays null and is not read as
	 * false; specialOffer below works the same way.
	 */
	private Boolean mainPage;

	public void paSetMainPage(Boolean mainPage) {
		this.mainPage = mainPage;
	}

	public Boolean paGetMainPage() {
		return mainPage;
	}

	private String name;

	public void paSetName(String name) {
		this.name = name;
	}

	public String paGetName() {
		return name;
	}

	/**
	 * Name key of the related type record. It is written both by paSetTypeId_name and by
	 * paSetTypeId, so the last of the two calls wins.
	 */
	private String olstore_type_name;

	public void paSetTypeId_name(String olstore_type_name) {
		this.olstore_type_name = olstore_type_name;
	}

	public String paGetTypeId_name() {
		return olstore_type_name;
	}

	/**
	 * Price kept as BigDecimal, which holds decimal amounts exactly and avoids the rounding of
	 * double.
	 */
	private BigDecimal price;

	public void paSetPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal paGetPrice() {
		return price;
	}

	private String shortDesc;

	public void paSetShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String paGetShortDesc() {
		return shortDesc;
	}

	private Boolean specialOffer;

	public void paSetSpecialOffer(Boolean specialOffer) {
		this.specialOffer = specialOffer;
	}

	public Boolean paGetSpecialOffer() {
		return specialOffer;
	}

	private org.objectweb.jorm.naming.api.PName jonasCMROrder_ItemPName;

	public void paSetJonasCMROrder_Item(org.objectweb.jorm.naming.api.PName jonasCMROrder_ItemPName,Object manager) throws org.objectweb.jorm.api.PException{
		this.jonasCMROrder_ItemPName = jonasCMROrder_ItemPName;
	}

	public org.objectweb.jorm.naming.api.PName paGetJonasCMROrder_Item(Object manager) throws org.objectweb.jorm.api.PException{
		return jonasCMROrder_ItemPName;
	}

	private org.objectweb.jorm.naming.api.PName jonasCMRUser_ItemPName;

	public void paSetJonasCMRUser_Item(org.objectweb.jorm.naming.api.PName jonasCMRUser_ItemPName,Object manager) throws org.objectweb.jorm.api.PException{
		this.jonasCMRUser_ItemPName = jonasCMRUser_ItemPName;
	}

	public org.objectweb.jorm.naming.api.PName paGetJonasCMRUser_Item(Object manager) throws org.objectweb.jorm.api.PException{
		return jonasCMRUser_ItemPName;
	}

	/**
	 * Holds the pictures relation as a single PName rather than a list of values; resolving it to
	 * its elements is left to the manager.
	 */
	private org.objectweb.jorm.naming.api.PName picturesPName;

	public void paSetPictures(org.objectweb.jorm.naming.api.PName picturesPName,Object manager) throws org.objectweb.jorm.api.PException{
		this.picturesPName = picturesPName;
	}

	public org.objectweb.jorm.naming.api.PName paGetPictures(Object manager) throws org.objectweb.jorm.api.PException{
		return picturesPName;
	}

	private org.objectweb.jorm.naming.api.PName propertiesPName;

	public void paSetProperties(org.objectweb.jorm.naming.api.PName propertiesPName,Object manager) throws org.objectweb.jorm.api.PException{
		this.propertiesPName = propertiesPName;
	}

	public org.objectweb.jorm.naming.api.PName paGetProperties(Object manager) throws org.objectweb.jorm.api.PException{
		return propertiesPName;
	}

	/**
	 * Puts the stored type name into a MapPNameGetter under a null key and lets decode build the
	 * PName for the given manager.
	 */
	public org.objectweb.jorm.naming.api.PName paGetTypeId(Object manager) throws org.objectweb.jorm.api.PException {
		org.objectweb.jorm.naming.lib.MapPNameGetter getter = new org.objectweb.jorm.naming.lib.MapPNameGetter();
			getter.set(null, this.olstore_type_name);
		return decode("typeId", getter, manager);
	}

	public void paSetTypeId(org.objectweb.jorm.naming.api.PName pname, Object manager) throws org.objectweb.jorm.api.PException {
		// Encodes the given name for the typeId field and reads its string field under a null key
		// to replace the stored type name.
		this.olstore_type_name = encode("typeId", pname).pngetStringField(null, manager);
	}

}
