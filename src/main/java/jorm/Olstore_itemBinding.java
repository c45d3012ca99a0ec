/*
 * Connects a JOnAS entity switch to JORM persistence by implementing PBinding and PBindingCtrl.
 * Calls pass through pClassMapping. read, write and exist hand this binding, the caller's manager
 * and the accessor to the mapping. bind, unbind, export and unexport go through the mapping's
 * PBinder. init must run first, because every one of these calls dereferences pClassMapping.
 */
package jorm;

public class Olstore_itemBinding extends org.objectweb.jonas_ejb.container.JEntitySwitchCS implements org.objectweb.jorm.api.PBinding,org.objectweb.jorm.api.PBindingCtrl {
	/**
	 * Status byte kept for the persistence layer. init sets it to 4 and setStatus overwrites it
	 * with any value. Like the two fields below it is transient, so it is not written when the
	 * object is serialized.
	 */
	protected transient byte status;
	/**
	 * Supplies both the storage mapping and, through getPBinder, the naming binder. It is public
	 * and stays null until init stores it.
	 */
	public transient org.objectweb.jorm.api.PClassMapping pClassMapping;
	protected transient org.objectweb.jorm.naming.api.PName pname;

	/**
	 * When a name is already held, the old binding is released through the binder before binding
	 * to the new name, so a rebind runs unbind and then bind, in that order.
	 */
	public void bind(org.objectweb.jorm.naming.api.PName pname) throws org.objectweb.jorm.api.PException {
		if (this.pname != null) {
		  pClassMapping.getPBinder().unbind(this);
		}
		pClassMapping.getPBinder().bind(pname, this);
	}

	public boolean exist(Object manager) throws org.objectweb.jorm.api.PException {
		return pClassMapping.exist(this, manager);
	}

	/**
	 * Asks the binder to export this binding within the given manager and returns the name it
	 * produces. The two-argument form also forwards the where value unchanged.
	 */
	public org.objectweb.jorm.naming.api.PName export(Object manager) throws org.objectweb.jorm.api.PException {
		return pClassMapping.getPBinder().export(manager, this);
	}

	public org.objectweb.jorm.naming.api.PName export(Object manager, Object where) throws org.objectweb.jorm.api.PException {
		return pClassMapping.getPBinder().export(manager, this, where);
	}

	public org.objectweb.jorm.api.PClassMapping getPClassMapping() {
		return pClassMapping;
	}

	public org.objectweb.jorm.naming.api.PName getPName() {
		return pname;
	}

	public byte getStatus() {
		return status;
	}

	public void setPName(org.objectweb.jorm.naming.api.PName pname) {
		this.pname = pname;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	/**
	 * Stores the mapping that every other method relies on and resets status to 4, so it must be
	 * called before any read, write or naming call.
	 */
	public void init(org.objectweb.jorm.api.PClassMapping pcm) throws org.objectweb.jorm.api.PException {
		this.pClassMapping = pcm;
		status = 4;
	}

	/**
	 * The three read overloads differ only in the where and lock arguments they forward. Each
	 * fails with PExceptionProtocol when init has not yet supplied a mapping.
	 */
	public void read(Object manager, org.objectweb.jorm.api.PAccessor obj) throws org.objectweb.jorm.api.PException {
		if (pClassMapping == null) {
			throw new org.objectweb.jorm.api.PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.read(this, manager, obj);
	}

	public void read(Object manager, org.objectweb.jorm.api.PAccessor obj, Object where) throws org.objectweb.jorm.api.PException {
		if (pClassMapping == null) {
			throw new org.objectweb.jorm.api.PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.read(this, manager, obj, where);
	}

	public void read(Object manager, org.objectweb.jorm.api.PAccessor obj, Object where, boolean lock) throws org.objectweb.jorm.api.PException {
		if (pClassMapping == null) {
			throw new org.objectweb.jorm.api.PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.read(this, manager, obj, where, lock);
	}

	public void unbind() throws org.objectweb.jorm.api.PException {
		if (pClassMapping == null) {
			throw new org.objectweb.jorm.api.PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.getPBinder().unbind(this);
	}

	public void unexport(Object manager) throws org.objectweb.jorm.api.PException {
		if (pClassMapping == null) {
			throw new org.objectweb.jorm.api.PExceptionProtocol("PBinding is not initialized");
		}
		// Forwards the currently held pname, which is still null if setPName was never called.
		pClassMapping.getPBinder().unexport(manager, pname, this);
	}

	/**
	 * Sends the state exposed by obj to storage through the mapping, after the same initialization
	 * check as read.
	 */
	public void write(Object manager, org.objectweb.jorm.api.PAccessor obj) throws org.objectweb.jorm.api.PException {
		if (pClassMapping == null) {
			throw new org.objectweb.jorm.api.PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.write(this, manager, obj);
	}

}
