/*
 * Holds the persistent state of an OrderCMP subclass for JORM as private fields behind paGet/paSet
 * pairs that store and return values unchecked. Both relations are kept as plain foreign keys: the
 * item's Integer itemId and the user's username string. paGetItem/paSetItem and
 * paGetUser/paSetUser turn each key into a PName, or back, through FieldCoder's decode and encode.
 */
package jorm;

import java.math.BigDecimal;

public abstract class Olstore_orderState extends olstore.entity.OrderCMP implements Olstore_orderAccessor,org.objectweb.jorm.naming.api.FieldCoder {
	/**
	 * The received date is stored as a String, and no parsing or format check happens here.
	 */
	private String dateReceived;

	public void paSetDateReceived(String dateReceived) {
		this.dateReceived = dateReceived;
	}

	public String paGetDateReceived() {
		return dateReceived;
	}

	/**
	 * Foreign key to the related item, shared by paSetItem_itemId and paSetItem, so the later call
	 * decides the value.
	 */
	private Integer olstore_item_itemId;

	public void paSetItem_itemId(Integer olstore_item_itemId) {
		this.olstore_item_itemId = olstore_item_itemId;
	}

	public Integer paGetItem_itemId() {
		return olstore_item_itemId;
	}

	private String olstore_user_username;

	public void paSetUser_username(String olstore_user_username) {
		this.olstore_user_username = olstore_user_username;
	}

	public String paGetUser_username() {
		return olstore_user_username;
	}

	private Integer orderId;

	public void paSetOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer paGetOrderId() {
		return orderId;
	}

	private BigDecimal pricePaid;

	public void paSetPricePaid(BigDecimal pricePaid) {
		this.pricePaid = pricePaid;
	}

	public BigDecimal paGetPricePaid() {
		return pricePaid;
	}

	private Integer quantity;

	public void paSetQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer paGetQuantity() {
		return quantity;
	}

	private String status;

	public void paSetStatus(String status) {
		this.status = status;
	}

	public String paGetStatus() {
		return status;
	}

	/**
	 * Puts the Integer key into a MapPNameGetter under a null key and lets decode build the item's
	 * PName.
	 */
	public org.objectweb.jorm.naming.api.PName paGetItem(Object manager) throws org.objectweb.jorm.api.PException {
		org.objectweb.jorm.naming.lib.MapPNameGetter getter = new org.objectweb.jorm.naming.lib.MapPNameGetter();
			getter.set(null, this.olstore_item_itemId);
		return decode("item", getter, manager);
	}

	public void paSetItem(org.objectweb.jorm.naming.api.PName pname, Object manager) throws org.objectweb.jorm.api.PException {
		// Uses pngetOintField rather than the string getter because the item key is an Integer,
		// while the user key below is a String.
		this.olstore_item_itemId = encode("item", pname).pngetOintField(null, manager);
	}

	public org.objectweb.jorm.naming.api.PName paGetUser(Object manager) throws org.objectweb.jorm.api.PException {
		org.objectweb.jorm.naming.lib.MapPNameGetter getter = new org.objectweb.jorm.naming.lib.MapPNameGetter();
			getter.set(null, this.olstore_user_username);
		return decode("user", getter, manager);
	}

	public void paSetUser(org.objectweb.jorm.naming.api.PName pname, Object manager) throws org.objectweb.jorm.api.PException {
		this.olstore_user_username = encode("user", pname).pngetStringField(null, manager);
	}

}
