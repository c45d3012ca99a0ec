/*
 * Keeps the persistent state of a property entity (a string value, a string name, an Integer
 * automatic key, and single links to an Item and a Type) in step with its database record through
 * JORM bindings and MEDOR queries. Field setters mark the JEntityContext dirty so that ejbStore
 * writes the change. Each link is cached as a local object and mirrored as a PName in the
 * inherited state: the update methods copy the cache into the PName, and the load methods resolve
 * the PName back through getPObject. Creation runs _ejbCreate, which sets up the fields, assigns
 * the key and exports the binding, and then ejbPostCreate, which writes the record. Each method
 * that takes a connection from the MedorFactory releases it in a finally block.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.Olstore_propertiesAccessor;
import jorm.Olstore_propertiesState;

import olstore.entity.ItemLocal;
import olstore.entity.TypeLocal;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASProperty826198925Bean extends Olstore_propertiesState implements PAccessor, Olstore_propertiesAccessor
{


    /**
     * Looks up the coder registered under coderName and encodes the name with it; a null pname is
     * first swapped for that coder's null name, so a missing reference is encoded as the coder's
     * null value instead of failing on null.
     */
    public PNameGetter encode(String coderName, PName pname) throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(coderName);
        if (pname == null) {
            pname = coder.getNull();
        }
        return (PNameGetter) coder.encodeAbstract(pname);
    }

    /**
     * The reverse of encode: a null buffer is not passed to the coder but yields the coder's null
     * PName, so callers always get a PName object back.
     */
    public PName decode(String coderName, PNameGetter buf, Object context) throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(coderName);
        if (buf == null) {
            return coder.getNull();
        }
        return coder.decodeAbstract(buf, context);
    }
// BEGIN Bean Field Methods


    /**
     * Returns the value attribute.
     */
    public String getValue() {
        // Reads the inherited persistent state directly; that state is filled by ejbLoad or by the
        // creation methods.
        return paGetValue();
    }


    /**
     * Sets the value attribute.
     *
     * @param _value The new value for value
     */
    public void setValue(String _value) {
        // Marking the context dirty is what makes ejbStore write this change; if the flag were not
        // set, ejbStore would skip the write.
        ejbContext.setDirty(true);
        paSetValue(_value);
    }

    /**
     * Returns the JONASAUTOPKFIELD attribute.
     */
    public Integer getJONASAUTOPKFIELD() {
        return paGetJONASAUTOPKFIELD();
    }


    /**
     * Sets the JONASAUTOPKFIELD attribute.
     *
     * @param _JONASAUTOPKFIELD The new value for JONASAUTOPKFIELD
     */
    public void setJONASAUTOPKFIELD(Integer _JONASAUTOPKFIELD) {
        // setPkAllowed is true only inside _ejbCreate, around super.ejbCreate and the automatic
        // key assignment, and it is reset to false in setEntityContext and ejbActivate, so any
        // later call throws and the key cannot change once assigned.
        if (!setPkAllowed) {
            throw new IllegalStateException("Must not reset a primary key value(paGetJONASAUTOPKFIELD() field)");
        }
        else {
            ejbContext.setDirty(true);
            paSetJONASAUTOPKFIELD(_JONASAUTOPKFIELD);
        }
    }

    /**
     * Returns the name attribute.
     */
    public String getName() {
        return paGetName();
    }


    /**
     * Sets the name attribute.
     *
     * @param _name The new value for name
     */
    public void setName(String _name) {
        // Same rule as setValue: the dirty flag is set before the state changes.
        ejbContext.setDirty(true);
        paSetName(_name);
    }


    // END Bean Field Methods



    // BEGIN Bean CMRField Methods

/** Field fields and methods for jonasCMRItem_Property */
    private ItemLocal jonasCMRItem_Property = null;

    /**
     * Mirrors the cached Item into the persistent state as its PName, or as the coder's null name
     * when the cache is null. It must run after every change to the cache so that the state
     * written by ejbStore matches the object graph.
     */
    private void updatejonasCMRItem_Property() {
        if (jonasCMRItem_Property != null) {
            paSetJonasCMRItem_Property(((PObject) jonasCMRItem_Property).getPName());
        } else {
            paSetJonasCMRItem_Property(factory.getPNameCoder("jonasCMRItem_Property").getNull());
        }
    }

    /**
     * Resolves the stored PName only while the cache is empty, using the local home. A null or
     * null-valued name leaves the cache null, so for an absent link the lookup runs again on every
     * call. A lookup failure is logged and turned into an EJBException.
     */
    private  void loadCMRJonasCMRItem_Property() {
        if (jonasCMRItem_Property == null) {
            try {
                jonasCMRItem_Property = (ItemLocal) getPObject(paGetJonasCMRItem_Property(), true);
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
                throw new EJBException("Impossible to load the reference", e);
            }
        }
    }

    /**
     * Loads the current Item, tells it that its side of the link is now null, then empties this
     * side and stores the null name, so both ends are cleared.
     */
    private void clearJonasCMRItem_Property() throws RemoveException {
        loadCMRJonasCMRItem_Property();
        if (jonasCMRItem_Property!=null) {
            ((JOnASItemCoherenceHelper)jonasCMRItem_Property).jonasSetProperties(null);
        }
        ejbContext.setDirty(true);
        jonasCMRItem_Property = null;
        updatejonasCMRItem_Property();
    }


    /**
     * Gets the related Item.
     */
    public ItemLocal getJonasCMRItem_Property() {
        // The lazy load means the first access after a read hits the home; later calls return the
        // cached object.
        loadCMRJonasCMRItem_Property();
        return jonasCMRItem_Property;
    }


    /**
     * Sets the related Item.
     *
     * @param _jonasCMRItem_Property The new related Item
     */
    public void setJonasCMRItem_Property(ItemLocal _jonasCMRItem_Property) {
        // Load alias
        loadCMRJonasCMRItem_Property();
        // Acts only when the new Item is null or not equal to the current one, so setting the same
        // Item again changes nothing. Null always passes, even when the link is already null.
        // Example: with current A and new B, A.jonasRemoveProperties(this) and
        // B.jonasAddProperties(this) run, then B is cached and its PName is stored.
        if (_jonasCMRItem_Property==null || !_jonasCMRItem_Property.equals(this.jonasCMRItem_Property)) {
            // Generate dissociate to old alias
            try {
                // The other side receives this bean's local object, not the raw instance, so the
                // Item holds the same reference the container hands out.
                JOnASPropertyCoherenceHelper eb = (JOnASPropertyCoherenceHelper) ejbContext.get2EJBLocalObject();
                if (this.jonasCMRItem_Property!=null) {
                    ((JOnASItemCoherenceHelper)this.jonasCMRItem_Property).jonasRemoveProperties(eb);
                }
                // Generate associate to new alias
                if (_jonasCMRItem_Property!=null) {
                    ((JOnASItemCoherenceHelper)_jonasCMRItem_Property).jonasAddProperties(eb);
                }
            } catch (NoSuchObjectLocalException e) {
                // Only the message of the NoSuchObjectLocalException is kept; the original
                // exception is not attached.
                throw new IllegalArgumentException(e.getMessage());
            }
            ejbContext.setDirty(true);
            this.jonasCMRItem_Property = _jonasCMRItem_Property;
            // Runs after the assignment so that the stored PName reflects the new Item.
            updatejonasCMRItem_Property();
        }
    }



    /**
     * Calls the superclass accessor with a null context, not this class's public override, and
     * turns PException into an unchecked RuntimeException so that private callers need no throws
     * clause.
     */
    private PName paGetJonasCMRItem_Property() {
        try {
            return super.paGetJonasCMRItem_Property(null);
        } catch (PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes straight into the inherited state without touching the cached object; the public
     * two-argument overload is the one that also drops the cache.
     */
    private void paSetJonasCMRItem_Property(PName pName) {
        try {
            super.paSetJonasCMRItem_Property(pName, null);
        } catch (PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Used by JORM when the state is read out for writing. If the stored PName is still null, it
     * is filled from the cache or with the coder's null name first, so the value handed back is
     * never a Java null.
     */
    public PName paGetJonasCMRItem_Property(Object context) throws PExceptionIO{
        if (paGetJonasCMRItem_Property() == null) {
            if (jonasCMRItem_Property != null) {
                paSetJonasCMRItem_Property(((PObject)jonasCMRItem_Property).getPName());
            } else {
                paSetJonasCMRItem_Property(factory.getPNameCoder("jonasCMRItem_Property").getNull());
            }
        }
        return paGetJonasCMRItem_Property();
    }

    /**
     * Used by JORM when a read brings in a new name: the cached object is dropped so the next
     * getter call resolves the new PName through loadCMRJonasCMRItem_Property.
     */
    public void paSetJonasCMRItem_Property(PName pName, Object context) throws PExceptionIO{
        jonasCMRItem_Property = null;
        paSetJonasCMRItem_Property(pName);
    }

    /**
     * Entry point for the Item side's coherence code: it loads lazily like the public getter and
     * returns the result cast to the helper interface.
     */
    public JOnASItemCoherenceHelper jonasGetJonasCMRItem_Property() {
        loadCMRJonasCMRItem_Property();
        return (JOnASItemCoherenceHelper) jonasCMRItem_Property;
    }

    /**
     * Called by the Item side during its own association changes. It uses the same equality guard
     * as setJonasCMRItem_Property but does not call back into the Item, which keeps the two sides
     * from invoking each other endlessly.
     */
    public void jonasSetJonasCMRItem_Property(JOnASItemCoherenceHelper _jonasCMRItem_Property) {
        if (_jonasCMRItem_Property==null || !_jonasCMRItem_Property.equals(this.jonasCMRItem_Property)) {
            ejbContext.setDirty(true);
            this.jonasCMRItem_Property = (ItemLocal) _jonasCMRItem_Property;
            updatejonasCMRItem_Property();
        }
    }

/** Field fields and methods for jonasCMRType_Property */
    private TypeLocal jonasCMRType_Property = null;

    /**
     * Same mirroring as updatejonasCMRItem_Property, for the Type link and its own coder name.
     */
    private void updatejonasCMRType_Property() {
        if (jonasCMRType_Property != null) {
            paSetJonasCMRType_Property(((PObject) jonasCMRType_Property).getPName());
        } else {
            paSetJonasCMRType_Property(factory.getPNameCoder("jonasCMRType_Property").getNull());
        }
    }

    /**
     * Lazy resolution of the Type link through getPObject with the local home; a lookup failure
     * becomes an EJBException.
     */
    private  void loadCMRJonasCMRType_Property() {
        if (jonasCMRType_Property == null) {
            try {
                jonasCMRType_Property = (TypeLocal) getPObject(paGetJonasCMRType_Property(), true);
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
                throw new EJBException("Impossible to load the reference", e);
            }
        }
    }

    /**
     * Clears the Type side first through jonasSetProperties(null), then this side, and stores the
     * null name.
     */
    private void clearJonasCMRType_Property() throws RemoveException {
        loadCMRJonasCMRType_Property();
        if (jonasCMRType_Property!=null) {
            ((JOnASTypeCoherenceHelper)jonasCMRType_Property).jonasSetProperties(null);
        }
        ejbContext.setDirty(true);
        jonasCMRType_Property = null;
        updatejonasCMRType_Property();
    }


    /**
     * Gets the related Type.
     */
    public TypeLocal getJonasCMRType_Property() {
        // Returns the cached Type, loading it from the stored PName when the cache is empty.
        loadCMRJonasCMRType_Property();
        return jonasCMRType_Property;
    }


    /**
     * Sets the related Type.
     *
     * @param _jonasCMRType_Property The new related Type
     */
    public void setJonasCMRType_Property(TypeLocal _jonasCMRType_Property) {
        // Load alias
        loadCMRJonasCMRType_Property();
        // Same guard and order as the Item setter: detach from the old Type, attach to the new
        // one, then cache it and store its PName.
        if (_jonasCMRType_Property==null || !_jonasCMRType_Property.equals(this.jonasCMRType_Property)) {
            // Generate dissociate to old alias
            try {
                // The Type side receives the local object of this bean; a missing local object is
                // reported as IllegalArgumentException.
                JOnASPropertyCoherenceHelper eb = (JOnASPropertyCoherenceHelper) ejbContext.get2EJBLocalObject();
                if (this.jonasCMRType_Property!=null) {
                    ((JOnASTypeCoherenceHelper)this.jonasCMRType_Property).jonasRemoveProperties(eb);
                }
                // Generate associate to new alias
                if (_jonasCMRType_Property!=null) {
                    ((JOnASTypeCoherenceHelper)_jonasCMRType_Property).jonasAddProperties(eb);
                }
            } catch (NoSuchObjectLocalException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            ejbContext.setDirty(true);
            this.jonasCMRType_Property = _jonasCMRType_Property;
            updatejonasCMRType_Property();
        }
    }



    /**
     * Reads the stored Type PName through the superclass with a null context, turning PException
     * into RuntimeException.
     */
    private PName paGetJonasCMRType_Property() {
        try {
            return super.paGetJonasCMRType_Property(null);
        } catch (PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Raw write of the stored Type PName; the cache is left as it is.
     */
    private void paSetJonasCMRType_Property(PName pName) {
        try {
            super.paSetJonasCMRType_Property(pName, null);
        } catch (PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes sure JORM never gets a Java null for the Type link: a null state is filled from the
     * cache or with the coder's null name.
     */
    public PName paGetJonasCMRType_Property(Object context) throws PExceptionIO{
        if (paGetJonasCMRType_Property() == null) {
            if (jonasCMRType_Property != null) {
                paSetJonasCMRType_Property(((PObject)jonasCMRType_Property).getPName());
            } else {
                paSetJonasCMRType_Property(factory.getPNameCoder("jonasCMRType_Property").getNull());
            }
        }
        return paGetJonasCMRType_Property();
    }

    /**
     * Dropping the cache forces the next access to resolve the name that JORM just set.
     */
    public void paSetJonasCMRType_Property(PName pName, Object context) throws PExceptionIO{
        jonasCMRType_Property = null;
        paSetJonasCMRType_Property(pName);
    }

    /**
     * Accessor used by the Type side's coherence code; it loads the link lazily first.
     */
    public JOnASTypeCoherenceHelper jonasGetJonasCMRType_Property() {
        loadCMRJonasCMRType_Property();
        return (JOnASTypeCoherenceHelper) jonasCMRType_Property;
    }

    /**
     * One-way update called from the Type side; like the Item version, it does not notify the Type
     * back.
     */
    public void jonasSetJonasCMRType_Property(JOnASTypeCoherenceHelper _jonasCMRType_Property) {
        if (_jonasCMRType_Property==null || !_jonasCMRType_Property.equals(this.jonasCMRType_Property)) {
            ejbContext.setDirty(true);
            this.jonasCMRType_Property = (TypeLocal) _jonasCMRType_Property;
            updatejonasCMRType_Property();
        }
    }

    // END Bean CMRField Methods




    // BEGIN Bean Business Methods


    /**
     * Called after ejbCreate; writes the new instance to the database.
     */
    public void ejbPostCreate(String strBind, String businessName) throws CreateException {
        // Runs after _ejbCreate has exported the binding: super.ejbPostCreate first, then the
        // whole state is written on a fresh connection and the dirty flag is cleared, so the first
        // ejbStore does not rewrite unchanged state. Any failure surfaces as an EJBException
        // carrying the innermost exception's message.
        super.ejbPostCreate(strBind, businessName);
        // The entity switch also serves as the JORM binding for this instance, which is why it can
        // be cast to PBinding here.
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            binding.write(_connection, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",getInnerException(e));
            throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (_connection != null) {
                    // Errors on release are only logged, so a release failure never replaces the
                    // result or the original exception.
                    factory.releaseConnection(_connection);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Initializes the fields, assigns an automatic primary key and exports the new instance.
     */
    public PName _ejbCreate(String strBind, String businessName) throws CreateException {
        // Every persistent field starts out null. The links go through the jonasSet methods, which
        // mark the bean dirty and store the coders' null names.
        paSetValue(null);
        paSetJONASAUTOPKFIELD(null);
        paSetName(null);
        jonasSetJonasCMRItem_Property(null);
        jonasSetJonasCMRType_Property(null);
        
        // Opens the only window in which setJONASAUTOPKFIELD accepts a call; it closes right after
        // the automatic key is stored.
        setPkAllowed = true;
        super.ejbCreate(strBind,businessName);
        // The key comes from factory.calculateAutomaticPk and is stored after super.ejbCreate has
        // run.
        paSetJONASAUTOPKFIELD(new Integer(factory.calculateAutomaticPk()));
        setPkAllowed = false;
        
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            // Exports the binding under the boxed key; the PName returned next is what the
            // container uses as this entity's identity.
            binding.export(_connection,JavaType.toObject(getJONASAUTOPKFIELD()));
            return binding.getPName();
        } catch (PExceptionExistingDSI e) {
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionExistingName e) {
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionNaming e) {
            throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean Property");
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",getInnerException(e));
            throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * finder methods
     */
    public java.util.Collection ejbFindByName(String name) throws FinderException {
        // Returns the matching objects as a new ArrayList; when no row matches, the list is empty,
        // never null.
        Collection objects = null;
        TupleCollection tuples = null;
        Object connection = null;
        try {
            BasicParameterOperand ops[] = new BasicParameterOperand[1];
            // Binds the name argument as a string value to the query parameter "?1".
            ops[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", name);
            connection = factory.getConnection(null);
            // Runs the factory's query 8 with the single operand on the borrowed connection.
            tuples = factory.evaluate(connection, 8, ops);
            objects = new ArrayList();
            // The emptiness test is needed because the do-while reads the current tuple before
            // calling next; each tuple contributes the value in the column whose index equals the
            // metadata size.
            if (!tuples.isEmpty()) {
                do {
                    objects.add(tuples.getTuple().getObject(tuples.getMetaData().getSize()));
                } while (tuples.next());
            }
        } catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByName", e);
            throw new FinderException("An error occured during the evaluation of the FindByName request:" + e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByName", e);
            throw new FinderException("An error occured during the evaluation of the FindByName request:" + e.getMessage());
        } finally {
            // The tuple collection is closed before the connection is released; failures of either
            // are only logged.
            if (tuples != null) {
                try {
                    tuples.close();
                } catch (Exception e1) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByName", e1);
                }
            }
            if (connection != null) {
                try {
                    factory.releaseConnection(connection);
                } catch (Exception e2) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e2);
                }
            }
        }
        return objects;
    }

    /**
     * finder methods
     */
    public PName ejbFindByPrimaryKey(java.lang.Integer rawPk) throws javax.ejb.FinderException {
        // Uses the local home as the Coder and falls back to the remote home only when there is no
        // local home.
        Coder homeCoder = (Coder)ejbContext.getEntityFactory().getLocalHome();
        if (homeCoder == null) {
            homeCoder = (Coder)ejbContext.getEntityFactory().getHome();
        }
        PName pk;
        Object _connection = null;
        try {
            // A key that cannot be decoded produces a FinderException naming the raw key; a
            // decoded key goes on to the PName overload.
            pk = homeCoder.decode(rawPk);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + rawPk, e);
            throw new FinderException("Failed to decode the primary key:" + rawPk);
        }
        return ejbFindByPrimaryKey(pk);
    }
    
    /**
     * finder methods
     */
    public PName ejbFindByPrimaryKey(PName pk) throws FinderException {
        // Binds the instance's binding to the key and checks on a fresh connection whether the
        // record exists.
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            binding.bind(pk);

	    // When the record is missing, the binding is unbound before the exception, so the instance
	    // does not stay bound to a key that is not there.
	    if (!binding.exist(_connection)) 
	    {
		binding.unbind();
		throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+pk+"))");
	    }		
	    return pk;
	}
	catch (ObjectNotFoundException confe)
	{
	    throw confe;
	}
        catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pk, getInnerException(e));
            throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * finder methods
     */
    public java.util.Collection ejbFindAll() throws FinderException {
        // Same flow as ejbFindByName, but with no operands and query 7, so every object the query
        // returns is collected.
        Collection objects = null;
        TupleCollection tuples = null;
        Object connection = null;
        try {
            BasicParameterOperand ops[] = new BasicParameterOperand[0];
            connection = factory.getConnection(null);
            tuples = factory.evaluate(connection, 7, ops);
            objects = new ArrayList();
            if (!tuples.isEmpty()) {
                do {
                    // As in ejbFindByName, the value is taken from the column whose index equals
                    // the metadata size.
                    objects.add(tuples.getTuple().getObject(tuples.getMetaData().getSize()));
                } while (tuples.next());
            }
        } catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", e);
            throw new FinderException("An error occured during the evaluation of the FindAll request:" + e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", e);
            throw new FinderException("An error occured during the evaluation of the FindAll request:" + e.getMessage());
        } finally {
            if (tuples != null) {
                try {
                    tuples.close();
                } catch (Exception e1) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", e1);
                }
            }
            if (connection != null) {
                try {
                    factory.releaseConnection(connection);
                } catch (Exception e2) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e2);
                }
            }
        }
        return objects;
    }

    // END EJB Business Methods



    // BEGIN Bean Management Interface

    private boolean setPkAllowed = false;


    /**
     * Set in setEntityContext; gives access to the dirty flag, the entity switch used as binding,
     * and the local object.
     */
    protected JEntityContext ejbContext = null;
    /**
     * Fetched once from the first context and used for connections, coders, queries, the automatic
     * key and the transaction manager.
     */
    private MedorFactory factory = null;
    /**
     * Copied from the factory when it is first fetched and passed to every binding.read in
     * ejbLoad.
     */
    private boolean selectForUpdate = false;


    /**
     * The context must be a JEntityContext, because the cast fails otherwise. The factory is
     * fetched only while the field is still null, so a later context on the same instance keeps
     * the first factory.
     */
    public void setEntityContext(EntityContext ctx) {
        setPkAllowed = false;
        ejbContext=(JEntityContext)ctx;
        if(factory==null)
        {
            factory=(MedorFactory)ejbContext.getEntityFactory();
            Object conn = null;
            selectForUpdate = factory.getSelectForUpdate();

        }
        super.setEntityContext(ctx);
    }

    /**
     * Resets the key guard so that a pooled instance cannot inherit an open window from an earlier
     * creation.
     */
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Reads the bean state from the database.
     */
    public void ejbLoad() {
        // Binds to the container's primary key, reads the record into this instance under the
        // current transaction and the selectForUpdate flag, then clears the dirty flag. Any
        // failure becomes an EJBException wrapping the innermost exception.
        Object conn = null;
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        try {
            conn = factory.getConnection(null);
            binding.bind((PName)((JEntitySwitch) binding).getPrimaryKey());
            // jonasGetCurrentTransaction returns null if the transaction manager fails, and that
            // null is passed on to the read.
            binding.read(conn, this,jonasGetCurrentTransaction(),selectForUpdate);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
            throw new EJBException(getInnerException(e));
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        // Runs only after a successful read, so the superclass sees the freshly loaded state.
        super.ejbLoad();
    }

    /**
     * Writes the bean state to the database if it is dirty.
     */
    public void ejbStore() {
        // super.ejbStore runs before the dirty test, so changes it makes are included. A clean
        // bean takes no connection at all.
        super.ejbStore();
        if (ejbContext.isDirty()) {
            Object conn = null;
            try {
                Object currentTx = null;
                if (ejbContext.isDirty()) {
                    conn = factory.getConnection(null);
                    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
                    // Rebinds to the container's key before writing, because the binding may have
                    // been bound elsewhere since the last load.
                    binding.bind((PName)((JEntitySwitch) binding).getPrimaryKey());
                    binding.write(conn, this);
                    ejbContext.setDirty(false);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                throw new EJBException(e);
            } finally {
                try {
                    if (conn != null) {
                        factory.releaseConnection(conn);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }
    
    private boolean ejbRemoveCalled = false;

    /**
     * The flag makes a nested ejbRemove on this instance during the unlinking return at once. It
     * is reset in finally, so a later removal, or one after an exception, still runs.
     */
    public void ejbRemove() throws RemoveException {
        if(ejbRemoveCalled)
            return;
        ejbRemoveCalled = true;
        try {
            super.ejbRemove();
            // Clears both links through the public setters so that the Item and the Type each drop
            // this bean from their side before the record is unexported.
            setJonasCMRItem_Property(null);
            setJonasCMRType_Property(null);
        } finally {
            ejbRemoveCalled = false;
        }
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            PName pk = (PName)((JEntitySwitch) binding).getPrimaryKey();

            binding.bind((PName)((JEntitySwitch) binding).getPrimaryKey());
            // Unexport runs before write on the same connection, so the write is done on the
            // unexported binding; the dirty flag is then cleared.
            binding.unexport(_connection);
            binding.write(_connection, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            // The RemoveException carries only the message of the caught exception.
            throw new RemoveException(e.getMessage());
        } finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     *  Gets a PObject from its PName.
     *
     *@param  pName               the name of the object
     *@param  local               whether to use the local home
     *@return                     the PObject, or null for a null name
     *@exception  PException      if the lookup fails
     */
    private Object getPObject(PName pName, boolean local) throws PException{
        // A null reference or a null-valued name yields null, which leaves the link cache empty.
        if (pName == null || pName.isNull()) {
            return null;
        }
        // The name's manager is cast to PBinder, and its class mapping is the JEntityFactory of
        // the target bean; that local variable shadows the factory field. The flag chooses between
        // its local and its remote home.
        PBinder binder = (PBinder) pName.getPNameManager();
        JEntityFactory factory = (JEntityFactory) binder.getBinderClassMapping();
        if (local) {
            return ((PObjectHome) factory.getLocalHome()).getPObject(pName);
        } else {
            return ((PObjectHome) factory.getHome()).getPObject(pName);
        }
    }


    /**
     * Returns itself as the memory instance for the EntitySwitch
     */
    public Object getMemoryInstance() {
        // this bean implements the PAccessor interface and jorm
        // can interract correctly with the bean instance directly
        // without requiring any kind of wrapper.
        return this;
    }


    /**
     * utility method to retrieve the real exception (not nested)
     */
    private static Exception getInnerException(Exception e) {
        // Unwraps repeatedly: a PException or MedorException with a nested exception, or an
        // EJBException with a cause, is replaced by the inner one until none applies; an exception
        // with nothing nested comes back unchanged. Example: an EJBException caused by a
        // PException that nests an SQLException yields the SQLException.
        boolean check =false;
        Exception result=e;

        while (!check) {
            if (result instanceof PException && ((PException)result).getNestedException() !=null) {
                result = ((PException)result).getNestedException();
            } else {
                if (result instanceof MedorException && ((MedorException)result).getNestedException() !=null) {
                    result = ((MedorException)result).getNestedException();
                } else {
                    if (result instanceof EJBException && ((EJBException)result).getCausedByException() !=null) {
                        result = ((EJBException)result).getCausedByException();
                    } else {
                        check = true;
                    }
                }
            }
        }
        return result;
    }


    /**
     * Returns the transaction manager's current transaction; on SystemException it logs and
     * returns null instead of failing the read.
     */
    private Object jonasGetCurrentTransaction() {
        try {
            return factory.getTransactionManager().getTransaction();
        } catch (SystemException se) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", se);
            return null;
        }
    }


// END Bean Management Interface

}
