/*
 * Holds the persistent fields of a FriendCMP subclass for JORM: an Integer id, the related user's
 * username and a PName for a second user relation. The user link is kept as a string and turned
 * into a PName, or back, through FieldCoder's decode and encode under the field name user.
 */
package jorm;

public abstract class Olstore_friendState extends olstore.entity.FriendCMP implements Olstore_friendAccessor,org.objectweb.jorm.naming.api.FieldCoder {
	private Integer id;

	public void paSetId(Integer id) {
		this.id = id;
	}

	public Integer paGetId() {
		return id;
	}

	private String olstore_user_username;

	public void paSetUser_username(String olstore_user_username) {
		this.olstore_user_username = olstore_user_username;
	}

	public String paGetUser_username() {
		return olstore_user_username;
	}

	/**
	 * Unlike the user link, this relation is stored directly as a PName, and its accessors ignore
	 * the manager argument.
	 */
	private org.objectweb.jorm.naming.api.PName jonasCMRUser_FriendPName;

	public void paSetJonasCMRUser_Friend(org.objectweb.jorm.naming.api.PName jonasCMRUser_FriendPName,Object manager) throws org.objectweb.jorm.api.PException{
		this.jonasCMRUser_FriendPName = jonasCMRUser_FriendPName;
	}

	public org.objectweb.jorm.naming.api.PName paGetJonasCMRUser_Friend(Object manager) throws org.objectweb.jorm.api.PException{
		return jonasCMRUser_FriendPName;
	}

	/**
	 * Wraps the stored username under a null key and lets decode build the PName for the given
	 * manager.
	 */
	public org.objectweb.jorm.naming.api.PName paGetUser(Object manager) throws org.objectweb.jorm.api.PException {
		org.objectweb.jorm.naming.lib.MapPNameGetter getter = new org.objectweb.jorm.naming.lib.MapPNameGetter();
			getter.set(null, this.olstore_user_username);
		return decode("user", getter, manager);
	}

	public void paSetUser(org.objectweb.jorm.naming.api.PName pname, Object manager) throws org.objectweb.jorm.api.PException {
		// Overwrites the username with the string field encoded from the given name.
		this.olstore_user_username = encode("user", pname).pngetStringField(null, manager);
	}

}
