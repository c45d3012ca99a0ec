/*
 * Binds an entity instance to its persistence mapping. It holds a PClassMapping supplied by init,
 * a status byte and the current PName. Existence checks, reads and writes go to the mapping, and
 * naming operations go to the mapping's PBinder. init must run first. The read, write, unbind and
 * unexport methods throw PExceptionProtocol if no mapping is set, while bind, exist and export use
 * the mapping without that check.
 */
package jorm;

import org.objectweb.jonas_ejb.container.JEntitySwitchCS;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

public class Olstore_typeBinding extends JEntitySwitchCS implements PBinding, PBindingCtrl{
	/**
	 * The three binding fields are transient, so Java serialization leaves them out.
	 */
	protected transient byte status;

	public transient PClassMapping pClassMapping;

	protected transient PName pname;

	/**
	 * Drops any existing binding before binding the new name. This method never assigns pname
	 * itself.
	 */
	public void bind(PName pn)throws PException {
		if (pname != null) {
			pClassMapping.getPBinder().unbind(this);
		}
		pClassMapping.getPBinder().bind(pn,this);
	}

	public boolean exist(Object connection)throws PException {
		return pClassMapping.exist(this,connection);
	}

	public PName export(Object connection)throws PException {
		return pClassMapping.getPBinder().export(connection,this);
	}

	public PName export(Object connection, Object pNameType)throws PException {
		return pClassMapping.getPBinder().export(connection,this,pNameType);
	}

	public PClassMapping getPClassMapping() {
		return pClassMapping;
	}

	public PName getPName() {
		return pname;
	}

	public byte getStatus() {
		return status;
	}

	public void setPName(PName pname) {
		this.pname = pname;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	/**
	 * Besides storing the mapping, this resets status to a fixed value and overwrites anything set
	 * through setStatus.
	 */
	public void init(PClassMapping pClassMapping)throws PException {
		this.pClassMapping = pClassMapping;
		status = 4;
	}

	public void read(Object connection, PAccessor data) throws PException {
		if (pClassMapping == null) {
			throw new PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.read(this,connection,data);
	}

	/**
	 * This overload and the next pass the transaction context and the prefetch flag to the mapping
	 * unchanged.
	 */
	public void read(Object connection,PAccessor data, Object txContext) throws PException {
		if (pClassMapping == null) {
			throw new PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.read(this,connection,data,txContext);
	}

	public void read(Object connection,PAccessor data, Object txContext,boolean pfetch) throws PException {
		if (pClassMapping == null) {
			throw new PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.read(this,connection,data,txContext,pfetch);
	}

	public void unbind() throws PException {
		if (pClassMapping == null) {
			throw new PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.getPBinder().unbind(this);
	}

	public void unexport(Object connection)throws PException {
		if (pClassMapping == null) {
			throw new PExceptionProtocol("PBinding is not initialized");
		}
		// Passes the current pname as stored, including null if no name has been set.
		pClassMapping.getPBinder().unexport(connection,pname,this);
	}

	public void write(Object connection,PAccessor data)throws PException {
		if (pClassMapping == null) {
			throw new PExceptionProtocol("PBinding is not initialized");
		}
		pClassMapping.write(this,connection,data);
	}
}
