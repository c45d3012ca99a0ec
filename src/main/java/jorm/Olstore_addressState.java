/*
 * Holds the persistent field values of an AddressCMP subclass as private fields for JORM, each
 * behind a paGet/paSet pair that stores or returns the value without checks. The user relationship
 * is kept only as a username string. paGetJonasCMRUser_Address and paSetJonasCMRUser_Address
 * convert between that string and a PName through FieldCoder's decode and encode, under the field
 * name jonasCMRUser_Address.
 */
package jorm;

public abstract class Olstore_addressState extends olstore.entity.AddressCMP implements Olstore_addressAccessor,org.objectweb.jorm.naming.api.FieldCoder {
	/**
	 * Generated primary key value; it is null until paSetJONASAUTOPKFIELD stores one.
	 */
	private Integer JPK_;

	public void paSetJONASAUTOPKFIELD(Integer JPK_) {
		this.JPK_ = JPK_;
	}

	public Integer paGetJONASAUTOPKFIELD() {
		return JPK_;
	}

	private String city;

	public void paSetCity(String city) {
		this.city = city;
	}

	public String paGetCity() {
		return city;
	}

	private String country;

	public void paSetCountry(String country) {
		this.country = country;
	}

	public String paGetCountry() {
		return country;
	}

	private String postalCode;

	public void paSetPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String paGetPostalCode() {
		return postalCode;
	}

	private String province;

	public void paSetProvince(String province) {
		this.province = province;
	}

	public String paGetProvince() {
		return province;
	}

	private String street1;

	public void paSetStreet1(String street1) {
		this.street1 = street1;
	}

	public String paGetStreet1() {
		return street1;
	}

	private String street2;

	public void paSetStreet2(String street2) {
		this.street2 = street2;
	}

	public String paGetStreet2() {
		return street2;
	}

	/**
	 * Key of the related user. The plain accessors and the PName accessors below read and write
	 * this same field, so the two views always agree.
	 */
	private String username;

	public void paSetJonasCMRUser_Address_username(String username) {
		this.username = username;
	}

	public String paGetJonasCMRUser_Address_username() {
		return username;
	}

	/**
	 * Puts the stored username into a MapPNameGetter under a null key and lets decode build the
	 * PName for the given manager.
	 */
	public org.objectweb.jorm.naming.api.PName paGetJonasCMRUser_Address(Object manager) throws org.objectweb.jorm.api.PException {
		org.objectweb.jorm.naming.lib.MapPNameGetter getter = new org.objectweb.jorm.naming.lib.MapPNameGetter();
			getter.set(null, this.username);
		return decode("jonasCMRUser_Address", getter, manager);
	}

	public void paSetJonasCMRUser_Address(org.objectweb.jorm.naming.api.PName pname, Object manager) throws org.objectweb.jorm.api.PException {
		// Encodes the incoming name for the relationship field and reads its string field under a
		// null key to overwrite username.
		this.username = encode("jonasCMRUser_Address", pname).pngetStringField(null, manager);
	}

}
