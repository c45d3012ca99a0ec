/*
 * Persists one friend record through JORM and keeps its two relationships in step: a single-valued
 * link to a user and a multivalued relation set. The class is itself the PAccessor that bindings
 * read into and write from, so JORM calls the paGet/paSet accessors while business code calls
 * getUser, setUser and the collection methods. Both relations load lazily: the user reference is
 * resolved from its stored PName on first access, and the set is read at most once after each
 * ejbLoad. The lifecycle runs in order: setEntityContext builds the factory link and the Set,
 * _ejbCreate assigns an automatic key and exports the binding, ejbPostCreate writes the new state,
 * ejbLoad reads it, ejbStore writes dirty fields and a modified set, and ejbRemove clears both
 * relations before unexporting. The dirty flag on the shared JEntityContext decides whether
 * ejbStore rewrites the entity fields.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.Olstore_friendAccessor;
import jorm.Olstore_friendState;

import olstore.entity.UserLocal;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Serves both as the bean instance and as the accessor handed to JORM bindings: pb.read and
 * pb.write receive this, and getMemoryInstance returns this.
 */
public class JOnASFriend_1269206611Bean extends Olstore_friendState implements PAccessor, Olstore_friendAccessor {


	// ---------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------

	/**
	 *  The java side of the CMR field 'user'
	 */
	private UserLocal user;

	/**
	 *  The persistence related information of the CMR field 'jonasCMRUser_Friend'
	 */
	private Set jonasCMRUser_Friend;

	/**
	 *  Whether the CMR field 'jonasCMRUser_Friend' has been loaded
	 */
	private boolean jonasCMRUser_Friendloaded;

	/**
	 *  The context used by Jonas to contain information about the bean
	 */
	protected JEntityContext ejbContext;

	/**
	 *  The persistence manager
	 */
	private MedorFactory factory;


	/**
	 * Says whether a primary key value can be set (call ejbCreate) or not.
	 */
	private boolean setPkAllowed;

	/**
	 * Should we do a "SELECT … FOR UPDATE" at load time or not.
	 */
	private boolean selectForUpdate;


	// ---------------------------------------------------------------------
	// Methods
	// ---------------------------------------------------------------------

	/**
	 * Naming helper method. Gets a PNameGetter from a PName
	 */
	public PNameGetter encode(String coderName , PName name) throws PExceptionNaming {
	        // Looks up the coder registered under coderName; a null name is swapped for that
	        // coder's null PName, so encodeAbstract is never given a Java null.
	        PNameCoder coder = factory.getPNameCoder(coderName);
	        if (name == null) {
	            name = coder.getNull();
	        }
	        return (PNameGetter) coder.encodeAbstract(name);
	}



	/**
	 * Naming helper method. Gets a PName from a PNameGetter
	 */
	public PName decode(String coderName , PNameGetter name, Object context) throws PExceptionNaming {
	        // Mirrors encode: a null getter yields the coder's null PName directly, without
	        // calling decodeAbstract.
	        PNameCoder coder = factory.getPNameCoder(coderName);
	        if (name == null) {
	            return coder.getNull();
	        } else {
	            return coder.decodeAbstract(name, context);
	        }
	}
	/**
	 * Gets the primary key of this object.
	 *
	 * @return The primary key value.
	 */
	public Integer getId() {
	        return paGetId();
	}


	/**
	 * Sets the primary key of this object
	 *
	 * @param v The primary key value.
	 */
	public void setId(Integer v) {
	        // setPkAllowed is true only inside _ejbCreate, between setting it at the start of the
	        // bean's own ejbCreate and clearing it right after the automatic key is assigned.
	        // setEntityContext and ejbActivate reset it, so a call at any other time throws.
	        if (setPkAllowed == false) {
	            throw new IllegalStateException ("Must not reset a primary key value(paGetId() field)");
	        }
	        // Marking the context dirty makes the next ejbStore write the entity fields.
	        ejbContext.setDirty(true);
	        paSetId(v);
	} 


	/**
	* Update the abstract CMR field linked with this abstract schema
	*/
	private void updateuser () {
		// Turns the in-memory reference into the stored PName. A null user is stored as the "user"
		// coder's null PName rather than Java null, so paGetUser(Object) finds a value and does
		// not rebuild it.
		if (user != null) {
			paSetUser(((PObject) user).getPName());
		} else {
			paSetUser(factory.getPNameCoder("user").getNull());
		}
	}


	private void loadCMRUser() {
	// Resolves the reference only while the field is null. A null or null-valued stored PName
	// makes getPObject return null, which leaves the field null, so the lookup runs again on the
	// next call. A PException is logged and rethrown as EJBException.
	if (user == null) {
        	try {
				this.user = (UserLocal) getPObject(paGetUser(),true);
			} catch (PException e) {
                        	TraceEjb.logger.log(BasicLevel.ERROR,
                                	"impossible to load the reference",e);
                          	throw new EJBException("Impossible to load the reference",e);
                	}
	}
	}


	/**
	 * Clear the CMR linked to this abstarct schema return an unlinked bean
	 */
	private void clearUser () throws RemoveException {
		loadCMRUser();
		if (user != null) {
			((JOnASUserCoherenceHelper)user).jonasSetJonasCMRFriend_User(null);
		}
		ejbContext.setDirty(true);
		user = null;
		updateuser();
	}


	/**
	 * Gets the value of this relation. Get the link information from the bean
	 */
	public UserLocal getUser()
	{
		loadCMRUser();
		return user;
	}

	/**
	 * Sets this relationship to the given value. Set the link information inside thr bean
	 */
	public void setUser(UserLocal v)
	{
		// Loads the current user first so that the old user can be unlinked from its inverse side
		// below.
		loadCMRUser();
		// A null argument always passes this test, even when the current user is already null; in
		// that case both inverse calls are skipped, but the bean is still marked dirty and the
		// null PName is rewritten. A non-null value equal to the current user does nothing.
		if ((v == null) || (!v.equals(user))) {	   	
		 	                                
			try {
				// The local object of this bean goes to the old user's remove method and the new
				// user's add method, so the user's inverse collection follows this change.
				JOnASFriendCoherenceHelper me=(JOnASFriendCoherenceHelper)ejbContext.get2EJBLocalObject();
				if (user != null)  {
				   	((JOnASUserCoherenceHelper)user).jonasRemoveJonasCMRFriend_User(me);
				}
				if (v != null)  {
				   	((JOnASUserCoherenceHelper)v).jonasAddJonasCMRFriend_User(me);
				}
		        } catch(NoSuchObjectLocalException e) {
		                // A local object that no longer exists is reported to the caller as an
		                // illegal argument.
		                throw new IllegalArgumentException(e.getMessage());
		        }
			// The field and its stored PName change only after both inverse updates succeed; if
			// either throws, this side is left untouched.
			ejbContext.setDirty(true);
			this.user =v;
			
			updateuser();
		}
	}

	// --------------------- OJB Getter /setter---------------------------------------------------------------------------
 	private PName paGetUser() {
     		// Private wrapper around the state class's getter with a null context; PException is
     		// rethrown unchecked so internal callers need no throws clause.
     		try {
			return super.paGetUser(null);
      		} catch (PException e) {
			throw new RuntimeException(e);
		}
  	}

 	private void paSetUser(PName newValue) {
                try {
                        super.paSetUser(newValue, null);
                } catch (PException e) {
                        throw new RuntimeException(e);
                }
        }


	/**
	 * <code>paGetUser</code> is called by the store methode 
	 *  get foreignKey from bean to store it
	 */
	public PName paGetUser(Object context) throws PExceptionIO {
		// JORM calls this while storing. If no PName has been stored yet, one is derived from the
		// in-memory user, or from the coder's null PName when there is none, so a value is always
		// set before it is read back.
		if (paGetUser() == null) {
			if (user != null) {
				paSetUser(((PObject) user).getPName());
			} else {
				paSetUser(factory.getPNameCoder("user").getNull());
			}
		}
		return paGetUser();
	}

	public void paSetUser(PName ref, Object context) throws PExceptionIO {
  		// JORM calls this while reading. Dropping the cached user makes loadCMRUser resolve the
  		// new PName on next access instead of returning a stale object.
  		this.user = null;
		paSetUser(ref);
	}

	/**
	*  <code>jonasGetUser</code> the helper getter
	*/
	public JOnASUserCoherenceHelper jonasGetUser(){
		// Same lazy resolution as getUser, returned through the helper type the user side works
		// with.
		loadCMRUser();
		return (JOnASUserCoherenceHelper) user;
	}

	/**
	 *  <code>jonasSetUser</code> the helper setter
	 */
	public void jonasSetUser(JOnASUserCoherenceHelper myFather){
		// Unlike setUser, this calls no inverse method on either user, so it changes only this
		// side of the link; _ejbCreate uses it to reset the link to null.
		if ((myFather == null) || (!myFather.equals(this.user))) {
			ejbContext.setDirty(true);
            		this.user =(UserLocal) myFather;
			updateuser();
		}
	}


	/**
	* Update the abstract CMR field linked with this abstract schema
	*/
	private void updatejonasCMRUser_Friend () {
		try {
			Object connection = factory.getConnection(null);
			paSetJonasCMRUser_Friend( 
				((PNamingContext) factory.getPNameCoder("jonasCMRUser_Friend")).export(
					connection, 
					jonasCMRUser_Friend.gcGetPBinding(),
					((PBinding) ejbContext.getEntitySwitch()).getPName()));
		} catch(PException e) {
			throw new RuntimeException("Impossible to fetch a PName of the 'jonasCMRUser_Friend' field", e);
		}
	}




	/**
	 * <code>loadGCJonasCMRUser_Friend</code>  load the CMR from the abstract schema field
	 */
	private void loadGCJonasCMRUser_Friend() {
		// The flag is cleared by ejbLoad, so the set is read once per load, using the stored PName
		// and the current transaction (null if none can be obtained). A failure is unwrapped to
		// its innermost cause and thrown as EJBException.
		if (jonasCMRUser_Friendloaded== false) {
			try {
				jonasCMRUser_Friend.read(paGetJonasCMRUser_Friend(), null, jonasGetCurrentTransaction());
				jonasCMRUser_Friendloaded = true;
			} catch (PException e) {
                        	Exception exception = getInnerException(e);
                        	TraceEjb.logger.log(BasicLevel.ERROR,
                                	"impossible to load the CMR field",exception);
                          	throw new EJBException("Impossible to load the CMR field",exception);
             		}
		}
	}



	/**
	 *  <code>getJonasCMRUser_Friend</code> load the CMR if not and Get it
	 */
	public Collection getJonasCMRUser_Friend() {
		// Returns the live Set rather than a copy, so callers change the relation through it.
		loadGCJonasCMRUser_Friend();
		return jonasCMRUser_Friend;
	}

	/**
	 *  <code>setJonasCMRUser_Friend</code>  set CMR by the Collection already projected
	 */
	public void setJonasCMRUser_Friend(Collection newvalue) {
		// Null is rejected; an empty collection is the way to clear the relation.
		if (newvalue == null) {
                	throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
               	}
		loadGCJonasCMRUser_Friend();
		// The identity test matters: passing the Set itself would clear it and then iterate over
		// the now-empty Set, losing every element.
		if (newvalue != jonasCMRUser_Friend) {
			ejbContext.setDirty(true);
			jonasCMRUser_Friend.clear();
			Iterator it = newvalue.iterator();
			while(it.hasNext()) {
				// Uses the one-argument add, whereas the jonas-prefixed methods below pass false
				// as a second argument.
				jonasCMRUser_Friend.add(it.next());
			}
		}
	}

	// --------------------- OJB Getter /setter---------------------------------------------------------------------------
 	private PName paGetJonasCMRUser_Friend() {
     		try {
			return super.paGetJonasCMRUser_Friend(null);
      		} catch (PException e) {
			throw new RuntimeException(e);
		}
  	}

 	private void paSetJonasCMRUser_Friend(PName newValue) {
                try {
                        super.paSetJonasCMRUser_Friend(newValue, null);
                } catch (PException e) {
                        throw new RuntimeException(e);
                }
        }

	/**
	 * Get foreignKey from bean to store it
	 */
	public PName paGetJonasCMRUser_Friend(Object context) throws PExceptionIO {
		// Same lazy pattern as paGetUser(Object): the PName is exported through the naming context
		// from the set's binding and this entity's PName. PExceptionIO passes through, and other
		// PExceptions are wrapped in PExceptionIO to fit the declared throws clause.
		if (paGetJonasCMRUser_Friend() == null) {
			try {
				paSetJonasCMRUser_Friend(((PNamingContext) factory.getPNameCoder("jonasCMRUser_Friend")).export(context,jonasCMRUser_Friend.gcGetPBinding(), ((PBinding) ejbContext.getEntitySwitch()).getPName()));
			} catch (PExceptionIO e) {
				throw e;
			} catch (PException e) {
				throw new PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMRUser_Friend' field");
			}

		}
		return paGetJonasCMRUser_Friend();
	}

	/**
	 * set foreignKey to store it in a temp location
	 */
	public void paSetJonasCMRUser_Friend(PName ref,Object context) throws PExceptionIO {
		// Unlike paSetUser(PName, Object), this neither clears the loaded flag nor the in-memory
		// set.
		paSetJonasCMRUser_Friend(ref);
	}

	/**
	 *  <code>jonasGetJonasCMRUser_Friend</code> load the CMR if not and Get it
	 */
	public Collection jonasGetJonasCMRUser_Friend() {
		loadGCJonasCMRUser_Friend();
		return jonasCMRUser_Friend;
	}

	/**
	 *  <code>jonasSetJonasCMRUser_Friend</code> load the CMR if not and Set it
	 */
	public void jonasSetJonasCMRUser_Friend(Collection newvalue){
		// Same rules as setJonasCMRUser_Friend (null rejected, same-instance call skipped), but
		// elements are added with the two-argument add and false.
		if (newvalue == null) {
			throw new IllegalArgumentException("Assign a null value to a relationship");
		}
		loadGCJonasCMRUser_Friend();
		if (newvalue != jonasCMRUser_Friend) {
			ejbContext.setDirty(true);
			jonasCMRUser_Friend.clear();
			Iterator it = newvalue.iterator();
			while(it.hasNext()) {
				jonasCMRUser_Friend.add(it.next(),false);
			}
		}
	}



	/**
	 *  <code>jonasAddJonasCMRUser_Friend</code> add a CMR
	 */
	public void jonasAddJonasCMRUser_Friend(JOnASUserCoherenceHelper newvalue) {
		// Loads the set first so that the addition applies to its stored contents.
		loadGCJonasCMRUser_Friend();
		jonasCMRUser_Friend.add(newvalue,false);
	}

	/**
	 * <code>jonasRemoveJonasCMRUser_Friend</code> remove a CMR
	 */
	public void jonasRemoveJonasCMRUser_Friend(JOnASUserCoherenceHelper removevalue) {
		// Loads the set first so that the removal applies to its stored contents.
		loadGCJonasCMRUser_Friend();
		jonasCMRUser_Friend.remove(removevalue,false);
	}


	/**
	 * <code>jonasElemWrittenJonasCMRUser_Friend</code> nothing to do for this relation
	 */
	public void jonasElemWrittenJonasCMRUser_Friend(JOnASUserCoherenceHelper element) {
	}




	//
	// EntityBean interface methods
	//

	public void ejbPostCreate(UserLocal user) throws CreateException {

        	// The bean's own post-create runs first, then the whole state is written through the
        	// binding that _ejbCreate exported. Clearing dirty afterwards keeps the next ejbStore
        	// from rewriting unchanged fields. Failures surface as EJBException, not
        	// CreateException.
        	super.ejbPostCreate(user);
		
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        	Object connection = null;
        	try {
            		connection = factory.getConnection(null);
			pb.write(connection, this);
			ejbContext.setDirty(false);
		}
	 	catch (Exception e) {
                	TraceEjb.logger.log(BasicLevel.ERROR,
                	        "Failed to create bean: ",getInnerException(e));
                	throw new EJBException("Failed to create bean: "+getInnerException(e).getMessage());
            	}finally {
            		try {
                		// The connection is released in every case; a failure to release is only
                		// logged, so it cannot hide the original exception.
                		if (connection != null)
                    			factory.releaseConnection(connection);
            		} catch (Exception e1) {
                		TraceEjb.logger.log(BasicLevel.ERROR,
                        		"Impossible to release connection", e1);
         		}
         	}

	}

   
	/**
	 * Every persistent field is reset before the bean's ejbCreate runs, because a pooled instance
	 * may still hold another entity's state.
	 */
	public PName _ejbCreate(UserLocal user ) throws CreateException {
		// init PrimaryFields
	

		paSetId(null);
				// init  Foreign Keys Afields
		jonasSetUser(null);

		// init  CMR Fields
		jonasCMRUser_Friend.reset();
		// Clearing the set's stored PName makes a later paGetJonasCMRUser_Friend(Object) or
		// ejbStore export a fresh one for the new key.
		paSetJonasCMRUser_Friend(null);

		// Opens the window in which setId is allowed while the bean's own ejbCreate runs.
		setPkAllowed = true;


	        // Entite fills Persistence Fields
	        super.ejbCreate(user);

		// fills Primary key and specific primary key Fields 
		paSetId(new Integer(factory.calculateAutomaticPk()));
		// Closes the window. The key was just overwritten with factory.calculateAutomaticPk(), so
		// any id the bean's ejbCreate set is replaced.
		setPkAllowed = false;

		// Create and get the binding object
                PBinding pb = (PBinding) ejbContext.getEntitySwitch();
                Object connection = null;

		try {
			connection = factory.getConnection(null);
			// Export binds the binding to a name built from the id. An existing data-store
			// instance or name becomes DuplicateKeyException, a naming failure becomes a
			// CreateException about uninitialised key fields, and anything else becomes a generic
			// CreateException. The catch order matters because the specific types come before
			// Exception.
			pb.export(connection, JavaType.toObject(this.getId()));
			return pb.getPName();

		} catch (PExceptionExistingDSI e) {
			throw new DuplicateKeyException(e.getMessage());
		} catch (PExceptionExistingName e) {
			throw new DuplicateKeyException(e.getMessage());
		} catch (PExceptionNaming e) {
                	throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean "+"Friend");
		} catch (Exception e) {
                                TraceEjb.logger.log(BasicLevel.ERROR,
                                                "Failed to create bean: ",getInnerException(e));
                                throw new CreateException("Failed to create bean: "+getInnerException(e).getMessage());
                } finally {
                        try {
                                if (connection != null)
                                        factory.releaseConnection(connection);
                        } catch (Exception e1) {
                                TraceEjb.logger.log(BasicLevel.ERROR,
                                                "Impossible to release connection", e1);
                        }
                }
	}


        public PName ejbFindByPrimaryKey(Integer primaryKey) throws FinderException {

                 // Prefers the local home and falls back to the remote home when there is none.
                 // The home, used as a Coder, turns the Integer key into a PName; a decode failure
                 // becomes FinderException.
                 Coder home = (Coder) ejbContext.getEntityFactory().getLocalHome();
                 if(home == null) {
                         home = (Coder) ejbContext.getEntityFactory().getHome();
                 }

                Object connection = null;
                PName pname = null;
                try {
                        pname = home.decode(primaryKey);
                } catch (Exception e){
                        TraceEjb.logger.log(BasicLevel.ERROR,
                        "Failed to decode the primary key:" + primaryKey , e);
                throw new FinderException("Failed to decode the primary key:"+primaryKey);
                }

                return ejbFindByPrimaryKey(pname);
        }




        public PName ejbFindByPrimaryKey(PName pname) throws FinderException {

                PBinding pb = (PBinding) ejbContext.getEntitySwitch();
                Object connection = null;
                try {
                        connection = factory.getConnection(null);
                        // Binds to the name and then checks that the row exists. When it is
                        // absent, the binding is unbound before throwing, so it is not left
                        // pointing at a missing row.
                        pb.bind(pname);
                        if (!pb.exist(connection)) {
                                pb.unbind();
                                throw new ObjectNotFoundException("Object not found in database "
                                                                  +"(ejbFindByPrimaryKey("+pname+"))");
                        }
                        return pname;
                } catch (ObjectNotFoundException e) {
                        // ObjectNotFoundException is a FinderException subtype; rethrowing it here
                        // keeps the catch-all below from turning it into a generic
                        // FinderException.
                        throw e;
                } catch(Exception e){
                        TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Failed to find bean from database in ejbFindByPrimaryKey"
                                    + pname,getInnerException(e));

                        throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
                }
                finally {
                    try {
                        if (connection != null)
                            factory.releaseConnection(connection);
                    } catch (Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,
                            "Impossible to release connection", e);
                    }
                }
        }



	/**
	 * Set the context in the current instance state
	 */
	public void setEntityContext(EntityContext entityContext)
	{
		// Every new context starts with the key-setting window closed.
		setPkAllowed = false;
		ejbContext=  (JEntityContext)  entityContext;  
		// The factory, the Set, its listener and its binding are built only on the first call;
		// later calls reuse them and only replace ejbContext.
		if (factory == null) {
			factory = (MedorFactory) ejbContext.getEntityFactory();
			Object connection = null;

			selectForUpdate=factory.getSelectForUpdate();

			jonasCMRUser_Friend = new Set();
			PClassMapping CMRclassMapping = factory.getGenClassMapping("jonasCMRUser_Friend");
			jonasCMRUser_Friend.setPClassMapping(CMRclassMapping);
			jonasCMRUser_Friend.setEntityContext(ejbContext);			
			// The listener receives this bean, so the set can report element changes back to it.
			jonasCMRUser_Friend.setListener(new jonasCMRUser_FriendOfFriendListener(this));
			try {			
				// The set gets its own binding from the relation's class mapping; failure to
				// create it makes the instance unusable and is thrown as EJBException.
				jonasCMRUser_Friend.setPBinding(CMRclassMapping.createPBinding());
			} catch(PException e) {
	                        TraceEjb.interp.log(BasicLevel.ERROR,
        	             "Impossible to create a PBinding for the relation jonasCMRUser_Friend", e);
				throw new EJBException("Impossible to create a PBinding for the relation jonasCMRUser_Friend", e);
			}
		}

		// The bean's own setEntityContext runs after the relation set is fully prepared.
		super.setEntityContext(entityContext);
	}

	/**
	 * Called when the bean state is about to enter into memory.
	 */
	public void ejbActivate()
	{
		// Re-activation never allows setId; only _ejbCreate opens that window.
		setPkAllowed = false;

		super.ejbActivate();
	}

	public void ejbLoad()
	{
                Object connection = null;
		PBinding PB=(PBinding) ejbContext.getEntitySwitch();             
		try {
			connection = factory.getConnection(null);

                        // Binds to the primary key held by the entity switch, then reads every
                        // field into this, locking with select-for-update when the factory asks
                        // for it. The read goes through the paSet accessors, so paSetUser drops
                        // the cached user.
                        PB.bind((PName) ((JEntitySwitch) PB).getPrimaryKey());
                        PB.read(connection, this,jonasGetCurrentTransaction()
				,selectForUpdate);

			// to know if it's the first time we get the CMR information
			jonasCMRUser_Friendloaded = false;

			// The freshly read state matches the store, so it is not dirty.
			ejbContext.setDirty(false);

		} catch(Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,
                        		"Jorm could not load bean instance");
                        throw new EJBException(getInnerException(e));
                } finally {
			try {
				if (connection != null)
                                	factory.releaseConnection(connection);
                        } catch (Exception e1) {
				TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection", e1);
			}
               	}
                // The bean's own ejbLoad runs only after a successful read, because a failure has
                // already thrown.
                super.ejbLoad();
	}
 
	/**
	 * Stores any dirty fields to the persistent store
	 * medor by using jorm and the GC field
	 */
	public void ejbStore()
	{
		
		
		// The bean's own ejbStore runs first, so any fields it changes are marked dirty and
		// written below.
		super.ejbStore();


		// Nothing is written unless the entity fields are dirty or the set reports changes. For
		// example, when only the set changed, there is no pb.write, and a connection is opened
		// only at the set write.
		if (ejbContext.isDirty()
                	|| jonasCMRUser_Friend.gcIsModified()) {
			Object connection = null;
			try {
				PName pk = null;
				if (ejbContext.isDirty()) {
					connection = factory.getConnection(null);
					PBinding pb =(PBinding) ejbContext.getEntitySwitch();
					pk = (PName) ( (JEntitySwitch) pb).getPrimaryKey();
                    			pb.bind(pk);

					// Store JOnAS native entity.
					pb.write(connection, this);
					ejbContext.setDirty(false);
				}

				if (jonasCMRUser_Friend.gcIsModified()) {
					// The set's PName may still be unset after creation; it is exported from the
					// primary key, which is fetched here when the dirty branch did not already
					// fetch it.
					if (paGetJonasCMRUser_Friend() == null) {
						if (pk == null) {
                            				pk = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
						}
						try {
                                			paSetJonasCMRUser_Friend(((PNamingContext) factory.getPNameCoder("jonasCMRUser_Friend")).export(connection, jonasCMRUser_Friend.gcGetPBinding(), pk));
                        			} catch (PExceptionIO e) {
                                			throw e;
                        			} catch (PException e) {
                                			throw new PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMRUser_Friend' field");
                        			}
					}
					// Opens a connection lazily when the dirty branch did not.
					if (connection == null) {
						connection = factory.getConnection(null);
					}
					// Writes the set's contents under its exported PName.
					jonasCMRUser_Friend.write(paGetJonasCMRUser_Friend(), connection);
	
				}
			} catch(Exception e) {
                                TraceEjb.logger.log(BasicLevel.ERROR,
                                                "Impossible to store",getInnerException(e));
                                // Any failure is logged with its innermost cause and thrown as
                                // EJBException; the connection is released in finally.
                                throw new EJBException(e);
         		} finally {
				try {
					if (connection != null)
                            			factory.releaseConnection(connection);
				} catch (Exception e1) {
					TraceEjb.logger.log(BasicLevel.ERROR,
						"Impossible to release connection", e1);
				}
			}
		}
	}




	// Guards against re-entrant calls of ejbRemove().
	private boolean ejbRemoveCalled =false;

    	/**
     	* Removes this entity bean instance's persistent identity.
     	*/
	public void ejbRemove() throws RemoveException
	{
		// A nested call made while the relations are being cleared returns at once instead of
		// clearing them again.
		if (ejbRemoveCalled) {
                	return;
                }
                ejbRemoveCalled = true;
                try {


                        // Notify the super class to execute extra primary and secondary (if any) removals.

                        super.ejbRemove();

                        // clear the foreign key from the relation 

			setUser(null);

			// clear the reverse side of the  CMR relation and
			// get the pk of the CMR field and remove the foreign key information
			loadGCJonasCMRUser_Friend();
			jonasCMRUser_Friend.clear();


                } finally {
                    // Resetting the flag in finally lets the instance be removed again later, even
                    // when clearing threw.
                    ejbRemoveCalled = false;
                }
		// The store is touched only after both relations were cleared without an exception; a
		// failure above propagates before any unexport.
		PBinding pb =(PBinding) ejbContext.getEntitySwitch();

		Object connection = null;
		
		try {
            		connection = factory.getConnection(null);

			
				// The same primary key is both kept for exporting the set's name and used to bind
				// the entity's binding.
				PName pk = (PName) ((JEntitySwitch) pb).getPrimaryKey();
                    		pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
                    				// We first unexport from the nameCoder level
                    		pb.unexport(connection);

                    		// Then from the connection level
                    		pb.write(connection, this);

				// Exports the set's PName if it was never assigned, so the emptied set can be
				// bound and written.
				if (paGetJonasCMRUser_Friend() == null) {
                            		paSetJonasCMRUser_Friend(((PNamingContext) factory.getPNameCoder("jonasCMRUser_Friend")).export(connection, jonasCMRUser_Friend.gcGetPBinding(), pk));
                        	}

				PBinding uab =  jonasCMRUser_Friend.gcGetPBinding();
				// Binds the set's binding to its PName, unexports it, and then writes the cleared
				// set under that name.
				uab.bind(paGetJonasCMRUser_Friend());	
				uab.unexport(connection);
				jonasCMRUser_Friend.write(paGetJonasCMRUser_Friend(), connection);
		
			ejbContext.setDirty(false);

		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR,
                        		"Impossible to remove",getInnerException(e));
			// Only the message is kept; the original exception is logged above.
			throw new RemoveException(e.getMessage());
		} finally {
			try {
				if (connection != null)
                            factory.releaseConnection(connection);
			} catch (Exception e1) {
		TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection", e1);
			}
		}
	}


	// Private methods
	private Object getPObject(PName pn, boolean local) throws PException {
		// For now, we trust the primary key value - it supposedly exists.
		if (pn == null || pn.isNull()) {
			// A null or null-valued PName stands for no reference and yields null.
			return null;
		}
		// The PName's manager is a binder whose class mapping is the target bean's factory. The
		// local flag picks that factory's local or remote home; loadCMRUser always asks for local.
		PBinder pb = (PBinder) pn.getPNameManager();
		JEntityFactory ecm = (JEntityFactory) pb.getBinderClassMapping();
		if (local) {
			PObjectHome ph = (PObjectHome) ecm.getLocalHome();
			return ph.getPObject(pn);
		} else {
			PObjectHome ph = (PObjectHome) ecm.getHome();
			return ph.getPObject(pn);
		}
	}

	public Object getMemoryInstance() {
		// The bean itself is the in-memory instance that JORM reads into and writes from.
		return this;
	}
	
	private static Exception getInnerException(Exception e) {
		// Walks wrapper chains of PException, MedorException and EJBException until one has no
		// cause or another type is reached. For example, an EJBException wrapping a PException
		// that wraps an SQLException returns the SQLException.
		boolean found = false;
		Exception ie = e;
		while (!found) {
			if (ie instanceof PException) {
				if (((PException) ie).getNestedException() != null) {
					ie = ((PException) ie).getNestedException();
				} else {
					found = true;
				}
			} else if (ie instanceof MedorException) {
				if (((MedorException) ie).getNestedException() != null) {
					ie = ((MedorException) ie).getNestedException();
				} else {
					found = true;
				}
			} else if (ie instanceof EJBException) {
				if (((EJBException) ie).getCausedByException() != null) {
                                	ie = ((EJBException) ie).getCausedByException();
                        	} else {
                                	found = true;
                        	}
			} else {
				// Can't do more
				found = true;
			}
		}
		return ie;
	}
	// Returns the current transaction, or null if it cannot be obtained
	private Object jonasGetCurrentTransaction(){
		try {
			// Returns null when the manager throws SystemException, so the set read in
			// loadGCJonasCMRUser_Friend then runs without a transaction.
			return factory.getTransactionManager().getTransaction();
		} catch (SystemException e) {
			TraceEjb.logger.log(BasicLevel.ERROR,
                                "Cannot get the current transaction to do the read:",e);
                       	return null;
		}
        }
}
