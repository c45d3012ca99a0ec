/*
 * Persists a picture entity under container-managed persistence by keeping its state in the
 * inherited persistent-state fields and moving it to and from storage through the entity switch
 * bound in the context. Property setters mark the context dirty so that ejbStore writes only
 * changed instances. Each create overload first resets the state, lets the bean's own ejbCreate
 * fill it, replaces the key with an automatic one and exports the binding; the matching
 * ejbPostCreate then writes the state once. The link to an item is held both as a lazily resolved
 * local reference and as a persistent name, and the two are kept in step whenever either one
 * changes. setEntityContext must run before any other method, because it supplies the context and
 * the factory that every later call uses.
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

import jorm.Olstore_pictureAccessor;
import jorm.Olstore_pictureState;

import olstore.entity.ItemLocal;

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
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Implements PAccessor so that the entity switch can read and write this instance's fields
 * directly during read and write calls.
 */
public class JOnASPicture786762791Bean extends Olstore_pictureState
      implements PAccessor, Olstore_pictureAccessor
   {
                                                  
   /**
    * Cached item reference, where null means either that there is no item or that it has not yet
    * been resolved from the stored name; loadCMRJonasCMRItem_Picture fills it when needed.
    */
   private ItemLocal jonasCMRItem_Picture = null;
   /**
    * Set in setEntityContext; it holds the dirty flag and the entity switch used for every
    * database operation.
    */
   protected JEntityContext ejbContext = null;
   /**
    * Taken from the context only once, in setEntityContext; it supplies connections, name coders,
    * the automatic key, queries and the transaction manager.
    */
   private MedorFactory factory = null; 

   /**
    * Opens the only window in which setJONASAUTOPKFIELD may run: true only while a create overload
    * runs the bean's ejbCreate, and reset on context set and on activation.
    */
   private boolean setPkAllowed = false;
   /**
    * Read once from the factory and passed to every read in ejbLoad.
    */
   private boolean selectForUpdate = false;

 
   /**
    * A null name is replaced by the coder's null name, so encodeAbstract is never handed null.
    */
   public PNameGetter encode(String encoderName, PName pn)
      throws PExceptionNaming
      {
      PNameCoder coder = factory.getPNameCoder(encoderName);
      if (pn == null) {
         pn = coder.getNull();
         }
      return (PNameGetter) coder.encodeAbstract(pn);
      }
      
   /**
    * A null concrete value decodes to the coder's null name and never reaches decodeAbstract.
    */
   public PName decode(String encoderName, PNameGetter concrete, Object tx)
      throws PExceptionNaming
      {
      PNameCoder coder = factory.getPNameCoder(encoderName);
      if (concrete == null) {
         return coder.getNull();
         }
      return coder.decodeAbstract(concrete,tx);
      }


   public Integer getJONASAUTOPKFIELD() 
      {
      return  paGetJONASAUTOPKFIELD();
      }

   /**
    * Throws unless called inside a create overload, so a stored instance's key can never be
    * changed through this setter.
    */
   public void setJONASAUTOPKFIELD(Integer jONASAUTOPKFIELD) 
      {
      if(!setPkAllowed){
         throw new IllegalStateException("Must not reset a primary key value(paGetJONASAUTOPKFIELD() field)");
         }
      ejbContext.setDirty(true);
      super.paSetJONASAUTOPKFIELD(jONASAUTOPKFIELD); 
      }

   public String getText() 
      {
      return  paGetText();
      }

   public void setText(String text) 
      {
      // Marking the context dirty before the change is what makes ejbStore write it; without the
      // flag ejbStore returns before opening a connection.
      ejbContext.setDirty(true);
      super.paSetText(text); 
      }

   public String getLocation() 
      {
      return  paGetLocation();
      }

   public void setLocation(String location) 
      {
      ejbContext.setDirty(true);
      super.paSetLocation(location); 
      }

   public int getPriority() 
      {
      return  paGetPriority();
      }

   public void setPriority(int priority) 
      {
      ejbContext.setDirty(true);
      super.paSetPriority(priority); 
      }

   /**
    * Copies the cached reference into the persistent name field, using the coder's null name for
    * no item, so the stored field never holds a Java null.
    */
   private void updatejonasCMRItem_Picture()
      {
      if (jonasCMRItem_Picture != null) {
         paSetJonasCMRItem_Picture(((PObject) jonasCMRItem_Picture).getPName());
      } else {
         paSetJonasCMRItem_Picture(factory.getPNameCoder("jonasCMRItem_Picture").getNull()); 
         }
      }
      
   /**
    * Resolves the item only when the cache is empty, by turning the stored name into a local
    * object through getPObject; a null or null-valued name leaves the cache null.
    */
   private void loadCMRJonasCMRItem_Picture()
      {
      if (jonasCMRItem_Picture != null) {
         /* already loaded */
         return;
         }
      try { 
         jonasCMRItem_Picture =  (ItemLocal) getPObject(paGetJonasCMRItem_Picture(), true);
         }
      catch (PException pex)  {
         // Logged and wrapped, so a broken reference fails the calling business method with an
         // EJBException.
         TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", pex);
         throw new EJBException("Impossible to load the reference",pex);
         }
      }
   private void clearJonasCMRItem_Picture()
      throws RemoveException
      {
      loadCMRJonasCMRItem_Picture();      
      if (jonasCMRItem_Picture != null) { 
         (( JOnASItemCoherenceHelper)jonasCMRItem_Picture).jonasSetPictures(null);
         }
         
      ejbContext.setDirty(true); 
      jonasCMRItem_Picture = null;
      updatejonasCMRItem_Picture();
      }
   
   public ItemLocal getJonasCMRItem_Picture()
      {
      loadCMRJonasCMRItem_Picture();
      return jonasCMRItem_Picture;
      }

   /**
    * Changes the link and keeps the inverse side consistent: the picture is removed from the old
    * item's pictures and added to the new item's pictures before the cache and the stored name are
    * updated.
    */
   public void setJonasCMRItem_Picture(ItemLocal jonasCMRItem_Picture)
      {
      loadCMRJonasCMRItem_Picture();
      // Only an equal non-null item returns early, so passing null always runs the removal from
      // the old item and marks the instance dirty.
      if (jonasCMRItem_Picture != null && jonasCMRItem_Picture.equals(this.jonasCMRItem_Picture)) {
         return;
         }
      
      try {
         // Fails with NoSuchObjectLocalException when this instance has no local object yet; that
         // exception is rethrown below as IllegalArgumentException.
         JOnASPictureCoherenceHelper _this = (JOnASPictureCoherenceHelper) ejbContext.get2EJBLocalObject();
         if (this.jonasCMRItem_Picture != null) { 
            (( JOnASItemCoherenceHelper)this.jonasCMRItem_Picture).jonasRemovePictures(_this);
            }
         if (jonasCMRItem_Picture != null) {
            (( JOnASItemCoherenceHelper)jonasCMRItem_Picture).jonasAddPictures(_this);
            }
         }
      catch (NoSuchObjectLocalException e)
         { 
         throw new java.lang.IllegalArgumentException(e.getMessage());
         }
      
      ejbContext.setDirty(true); 
      this.jonasCMRItem_Picture = jonasCMRItem_Picture;
      updatejonasCMRItem_Picture();
      }
   
   /**
    * Private wrapper that passes a null connection context to the inherited getter and rethrows
    * any PException unchecked.
    */
   private PName paGetJonasCMRItem_Picture()
      {
      try {
         return super.paGetJonasCMRItem_Picture(null);
         }
      catch (PException pe)
         {
         throw new RuntimeException(pe);
         }
      }
   
   /**
    * Private wrapper that passes a null connection context to the inherited setter and rethrows
    * any PException unchecked.
    */
   private void paSetJonasCMRItem_Picture(PName jonasCMRItem_Picture)
      {
      try {
         super.paSetJonasCMRItem_Picture(jonasCMRItem_Picture, null);
         }
      catch (PException pe)
         {
         throw new RuntimeException(pe);
         }
      }
      
   /**
    * Accessor used by the entity switch when writing: if the stored name is still null, it is
    * first derived from the cached reference, or set to the null name, so the write always sees a
    * valid name.
    */
   public PName paGetJonasCMRItem_Picture(Object ce) throws PExceptionIO
      {
      if (this.paGetJonasCMRItem_Picture() == null) {
         if (jonasCMRItem_Picture != null) {
            this.paSetJonasCMRItem_Picture(((PObject) jonasCMRItem_Picture).getPName());
         } else {
            this.paSetJonasCMRItem_Picture(factory.getPNameCoder("jonasCMRItem_Picture").getNull()); 
            }
         }
         
      return this.paGetJonasCMRItem_Picture();
      }
   /**
    * Accessor used by the entity switch when reading: it drops the cached reference so that the
    * next getter resolves the newly read name, and it does not mark the instance dirty.
    */
   public void paSetJonasCMRItem_Picture(PName jonasCMRItem_Picture, Object ce) throws PExceptionIO
      {
      this.jonasCMRItem_Picture = null;
      this.paSetJonasCMRItem_Picture(jonasCMRItem_Picture);
      }
   public JOnASItemCoherenceHelper jonasGetJonasCMRItem_Picture()
      {
      loadCMRJonasCMRItem_Picture();
      return (JOnASItemCoherenceHelper) jonasCMRItem_Picture;
      }

   /**
    * Entry point for the item side of the relation, which sets the link without calling back into
    * the item and so avoids a loop; an equal item changes nothing, while null always counts as a
    * change.
    */
   public void jonasSetJonasCMRItem_Picture(JOnASItemCoherenceHelper jonasCMRItem_Picture)
      {
      if (jonasCMRItem_Picture == null || !jonasCMRItem_Picture.equals(this.jonasCMRItem_Picture)) {
         ejbContext.setDirty(true); 
         this.jonasCMRItem_Picture = (ItemLocal) jonasCMRItem_Picture;
         updatejonasCMRItem_Picture();
         }
      }


   /**
    * Runs after the bean's own post-create and writes the whole state once through the entity
    * switch, then clears the dirty flag; a failure becomes an EJBException carrying the innermost
    * cause's message.
    */
   public void ejbPostCreate(String text, int priority)
      throws CreateException
      {
      super.ejbPostCreate(text, priority);
      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         entitySwitch.write(session, this);
         ejbContext.setDirty(false);
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));         
         throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
         } 
      finally {      
         try {
            // Runs even when the write fails; a release error is only logged, so it never hides
            // the original exception.
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }      
      }
    

   /**
    * Resets every field, runs the bean's ejbCreate with the key setter enabled, replaces the key
    * with an automatic one and exports the binding under it, returning the binding's name.
    */
   public PName _ejbCreate(String text, int priority)
      throws CreateException
      {
      // Resets all state, so no value from an earlier use of this instance survives into the new
      // entity.
      paSetJONASAUTOPKFIELD(null);
      paSetText(null);
      paSetLocation(null);
      paSetPriority(0);
      // Clears the item link and marks the context dirty; the stored name becomes the coder's null
      // name.
      jonasSetJonasCMRItem_Picture(null);
      setPkAllowed = true;
      super.ejbCreate(text, priority);

      // The factory's automatic key overwrites whatever the bean's ejbCreate set, and the window
      // is closed at once.
      paSetJONASAUTOPKFIELD(new Integer(factory.calculateAutomaticPk()));
      setPkAllowed = false;
   
      

      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         // An existing key or name in the store maps to DuplicateKeyException; any other naming
         // failure means the key could not be used and becomes CreateException.
         entitySwitch.export(session, JavaType.toObject(getJONASAUTOPKFIELD()));         
         return entitySwitch.getPName();
         } catch (PExceptionExistingDSI e) {
           throw new DuplicateKeyException(e.getMessage());         
         } catch (PExceptionExistingName e) {
           throw new DuplicateKeyException(e.getMessage());         
         } catch (PExceptionNaming e) {
           throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean Picture");         
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));         
         throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
         } 
      finally {      
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }
      }

   /**
    * Same post-create write as the two-argument overload, after the bean's post-create for text,
    * location and a textual priority.
    */
   public void ejbPostCreate(String text, String location, String priority)
      throws CreateException
      {
      super.ejbPostCreate(text, location, priority);
      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         entitySwitch.write(session, this);
         ejbContext.setDirty(false);
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));         
         throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
         } 
      finally {      
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }      
      }
    

   /**
    * Same reset, automatic key and export sequence as the first create overload, here with a
    * textual priority.
    */
   public PName _ejbCreate(String text, String location, String priority)
      throws CreateException
      {
      paSetJONASAUTOPKFIELD(null);
      paSetText(null);
      paSetLocation(null);
      paSetPriority(0);
      jonasSetJonasCMRItem_Picture(null);
      setPkAllowed = true;
      super.ejbCreate(text, location, priority);

      paSetJONASAUTOPKFIELD(new Integer(factory.calculateAutomaticPk()));
      setPkAllowed = false;
   
      

      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         entitySwitch.export(session, JavaType.toObject(getJONASAUTOPKFIELD()));         
         return entitySwitch.getPName();
         } catch (PExceptionExistingDSI e) {
           throw new DuplicateKeyException(e.getMessage());         
         } catch (PExceptionExistingName e) {
           throw new DuplicateKeyException(e.getMessage());         
         } catch (PExceptionNaming e) {
           throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean Picture");         
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));         
         throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
         } 
      finally {      
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }
      }

   /**
    * Same post-create write as the other overloads, for text, location and an int priority.
    */
   public void ejbPostCreate(String text, String location, int priority)
      throws CreateException
      {
      super.ejbPostCreate(text, location, priority);
      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         entitySwitch.write(session, this);
         ejbContext.setDirty(false);
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));         
         throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
         } 
      finally {      
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }      
      }
    

   /**
    * Same create sequence as the other overloads, for text, location and an int priority.
    */
   public PName _ejbCreate(String text, String location, int priority)
      throws CreateException
      {
      paSetJONASAUTOPKFIELD(null);
      paSetText(null);
      paSetLocation(null);
      paSetPriority(0);
      jonasSetJonasCMRItem_Picture(null);
      setPkAllowed = true;
      super.ejbCreate(text, location, priority);

      paSetJONASAUTOPKFIELD(new Integer(factory.calculateAutomaticPk()));
      setPkAllowed = false;
   
      

      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         entitySwitch.export(session, JavaType.toObject(getJONASAUTOPKFIELD()));         
         return entitySwitch.getPName();
         } catch (PExceptionExistingDSI e) {
           throw new DuplicateKeyException(e.getMessage());         
         } catch (PExceptionExistingName e) {
           throw new DuplicateKeyException(e.getMessage());         
         } catch (PExceptionNaming e) {
           throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean Picture");         
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));         
         throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
         } 
      finally {      
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }
      }

   /**
    * Decodes the integer key through the local home, or through the remote home when there is no
    * local home, then checks that the entity exists through the name-based finder.
    */
   public PName ejbFindByPrimaryKey(Integer aKey)
      throws FinderException
      {
      // By default, uses the decode method of the home interface
      PName returnValue = null;
      Coder localHome = (Coder) ejbContext.getEntityFactory().getLocalHome();
      if (localHome == null) {
         localHome = (Coder) ejbContext.getEntityFactory().getHome();
         }
      try {
         returnValue =  localHome.decode(aKey);
         }
      catch (Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + aKey, e);
         // Any decode failure becomes a FinderException; the original is only logged.
         throw new FinderException("Failed to decode the primary key:" + aKey);
         }
      return ejbFindByPrimaryKey(returnValue);
     }

   /**
    * Binds the entity switch to the name and asks storage whether the entity exists; a missing
    * entity unbinds the switch again before ObjectNotFoundException is thrown.
    */
   public PName ejbFindByPrimaryKey(PName aKey) 
      throws FinderException {
      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
         try {
            session = factory.getConnection(null);
            entitySwitch.bind(aKey);
            if(!entitySwitch.exist(session)) {
                entitySwitch.unbind();
                throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + aKey + "))");
            } else {
               return aKey;                
            }
         }
         catch(ObjectNotFoundException e) {
            // Rethrown as is; without this clause the general catch below would replace it with a
            // plain FinderException.
            throw e;
         }
        catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + aKey,getInnerException(e));            
         throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
         } 
      finally {      
         try {
            if(session != null) {
               factory.releaseConnection(session);
            }
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }
      }   
   

   /**
    * Runs the factory's find-all query with no parameters and returns one object per result tuple;
    * an empty result gives an empty list.
    */
   public Collection ejbFindAll()
      throws FinderException
      {
      TupleCollection tc = null;
      Object session = null;

      try {
         BasicParameterOperand[] tbParams = new BasicParameterOperand[0];
         session = factory.getConnection(null);
         // Opens a tuple collection on the connection; both are released in the finally block.
         tc = factory.evaluate(session, 11, tbParams);
         ArrayList returnedObjects = new ArrayList();
         if(!tc.isEmpty()) {
            // A do-while is used because a non-empty collection is already on its first tuple;
            // each tuple's result is read from the column whose index equals the column count.
            do {
               returnedObjects.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
            } while (tc.next());
         }
      return returnedObjects;     
      }
      catch(PException e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll",e);
         throw new FinderException("An error occured during the evaluation of the FindAll request:" +e.getMessage());         
         }
      catch(MedorException e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll",e);
         throw new FinderException("An error occured during the evaluation of the FindAll request:" +e.getMessage());         
         }
      finally {      
         // The collection is closed before the connection is released, and errors from either step
         // are only logged.
         if(tc != null) {
            try {
               tc.close();
               } catch (Exception ex) {
               TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", ex);
               }
            }
         if(session != null) try {
            factory.releaseConnection(session);
            } catch (Exception ex) {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection" ,ex);
            }
         }
      }


   /**
    * The factory and the select-for-update setting are read only on the first call; later calls
    * replace the context only.
    */
   public void setEntityContext(EntityContext ctx)
      {
      setPkAllowed = false;
      ejbContext = (JEntityContext) ctx;
      if (factory == null) {
         factory = (MedorFactory) ejbContext.getEntityFactory();
         Object session = null;
         selectForUpdate = factory.getSelectForUpdate();
         }
      super.setEntityContext(ctx);
      }


   public void ejbActivate()
      {
      // Closes the key window, so an activated instance can never reset its key.
      setPkAllowed = false;
      super.ejbActivate();
      }


   /**
    * Binds the switch to this instance's primary key, reads its state within the current
    * transaction, clears the dirty flag, and only then calls the bean's ejbLoad, so that the bean
    * sees the loaded values.
    */
   public void ejbLoad()
      {
      Object session = null;
      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      try {
         session = factory.getConnection(null);
         entitySwitch.bind((PName) ((JEntitySwitch)entitySwitch).getPrimaryKey());
         entitySwitch.read(session, this, jonasGetCurrentTransaction(), selectForUpdate);
         ejbContext.setDirty(false);
         }
      catch(Exception e) { 
         TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");         
         // Any failure, including a missing transaction or row, surfaces as an EJBException
         // wrapping the innermost cause.
         throw new EJBException(getInnerException(e)); 
         }
      finally {
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }
      super.ejbLoad();
      }


   public void ejbStore()
      {
      // The bean's ejbStore runs first, so changes it makes through setters are marked dirty and
      // written in this same call.
      super.ejbStore();
      // Unchanged instances return here without opening a connection.
      if (!ejbContext.isDirty()) { 
         return;
         }
      
      Object session = null ;
      try {
         session = null;
         if(ejbContext.isDirty()) {
            session = factory.getConnection(null);
            PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
            // Rebinds to the current primary key before writing, then clears the flag so that the
            // next store is skipped unless something changes.
            entitySwitch.bind((PName) ((JEntitySwitch)entitySwitch).getPrimaryKey());
            entitySwitch.write(session, this);
            ejbContext.setDirty(false);
            }
         }
      catch(Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));         
         throw new EJBException(e);
         } 
      finally {
         try {
            if(session != null) factory.releaseConnection(session);
         } catch (Exception ex) {
           TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
         }
      }
      }

   /**
    * Reentrancy flag: a nested ejbRemove during the bean's own removal or the unlinking returns at
    * once, and the finally block resets it so that the instance can be removed again after later
    * use.
    */
   private boolean ejbRemoveCalled = false;
   public void ejbRemove()
      throws RemoveException
      {     
      if (ejbRemoveCalled) {
         // already called
         return;
         }
      ejbRemoveCalled = true; // prevent infinite recursive calls
      try {
         super.ejbRemove();
         // Detaches from the item, so the item's pictures no longer include this one before the
         // binding is unexported.
         setJonasCMRItem_Picture(null);
      
         }
      finally {
         ejbRemoveCalled = false;
         }
      PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
      Object session = null;
      try {
         session = factory.getConnection(null);
         PName realKey = (PName) ((JEntitySwitch)entitySwitch).getPrimaryKey();
         entitySwitch.bind((PName) ((JEntitySwitch)entitySwitch).getPrimaryKey());
         // Unexports the binding and then writes through the switch, which carries the removal to
         // storage; failures become RemoveException with the original message.
         entitySwitch.unexport(session);
         entitySwitch.write(session, this);
         ejbContext.setDirty(false);
         }
      catch (Exception e) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));            
         throw new RemoveException(e.getMessage());
         }
      finally {      
         try {
            if (session != null) { factory.releaseConnection(session); }
            }
         catch (Exception ex) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",ex);
            }
         }
      }

   /**
    * A null or null-valued name gives null; otherwise the entity factory is found through the
    * name's binder mapping, and its local or remote home turns the name into an object.
    */
   private Object getPObject(PName pname, boolean local)
      throws PException
      {
      if (pname == null || pname.isNull()) {
         return null;
         }
      JEntityFactory ejbFactory;
      if (local) {         
         ejbFactory = (JEntityFactory) ((PBinder) pname.getPNameManager()).getBinderClassMapping(); 
         return ((PObjectHome) ejbFactory.getLocalHome()).getPObject(pname);
      } else {
         ejbFactory = (JEntityFactory) ((PBinder) pname.getPNameManager()).getBinderClassMapping(); 
         return ((PObjectHome) ejbFactory.getHome()).getPObject(pname);
         }
      }
      	
   /**
    * Gives the entity switch this same instance as its in-memory object.
    */
   public Object getMemoryInstance() 
      {
      return this;
      }
   
   // unwraps nested PException, MedorException and EJBException causes
   private static Exception getInnerException(Exception ex) {
      // Follows nested causes until none is left or the exception is of another type; for example,
      // an EJBException caused by a PException that nests a MedorException that nests an
      // SQLException returns the SQLException.
      Exception inner = ex;
      boolean found = false;
      // The found flag stays true only when no further nested cause was followed, which ends the
      // loop.
      while (!found) {
         found = true;
         if (inner instanceof PException) {
            if (((PException) inner).getNestedException() != null) {
               found = false;
               inner = ((PException) inner).getNestedException();
               }
            }
         else if (inner instanceof MedorException) {
            if (((MedorException) inner).getNestedException() != null) {
               found = false;
               inner = ((MedorException) inner).getNestedException();
               }
            }
         else if (inner instanceof EJBException) {
            if (((EJBException) inner).getCausedByException() != null) {
               found = false;
               inner = ((EJBException) inner).getCausedByException();
               }
            }
         }
      return inner;
   }

   /**
    * Returns the transaction from the factory's transaction manager; if that lookup fails, the
    * error is logged and null is returned, so ejbLoad still reads with a null transaction.
    */
   private Object jonasGetCurrentTransaction() 
      {
      try {
         return factory.getTransactionManager().getTransaction();
         } catch  (SystemException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
            return null;
         }
      }
   }
