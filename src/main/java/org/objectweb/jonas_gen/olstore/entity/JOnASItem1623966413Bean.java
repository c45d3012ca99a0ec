/*
 * Persistent entity bean for a store item that keeps seven scalar fields, four multivalued
 * relations held in container sets, and one single-valued reference to a type, all stored through
 * a persistence binding reached via the entity context. Scalar setters mark the entity context
 * dirty and then write into the inherited state accessors. Each relation set is read from storage
 * lazily on first use after a load, guarded by a per-set loaded flag that ejbLoad resets.
 * _ejbCreate assigns an automatically calculated key and exports the binding, and ejbPostCreate
 * writes the first state. ejbStore writes the scalar state when dirty and writes each modified set
 * separately, and finders run parameterised queries through the shared factory. setEntityContext
 * must run first, because it supplies the context and factory that every other method uses.
 */
package org.objectweb.jonas_gen.olstore.entity;

import java.util.Iterator;

import org.objectweb.jonas_ejb.container.TraceEjb;

/**
 * Extends the generated state class whose paGet/paSet methods hold the values the binding reads
 * and writes; the public getters and setters here add dirty tracking, lazy relation loading and
 * inverse-side upkeep on top of those raw accessors.
 */
public class JOnASItem1623966413Bean extends jorm.Olstore_itemState
    implements org.objectweb.jorm.api.PAccessor,
               jorm.Olstore_itemAccessor
{
    /**
     * Container set for the pictures relation, built once in setEntityContext; until then it is
     * null and any access would throw NullPointerException.
     */
    private org.objectweb.jonas_ejb.container.jorm.Set pictures = null;
    /**
     * False means the next access must read the set from storage; ejbLoad sets it back to false so
     * that each load cycle re-reads the set at most once.
     */
    private boolean picturesloaded = false;
    /**
     * Same set-and-flag pair as pictures, for the order relation named jonasCMROrder_Item.
     */
    private org.objectweb.jonas_ejb.container.jorm.Set jonasCMROrder_Item = null;
    private boolean jonasCMROrder_Itemloaded = false;
    private org.objectweb.jonas_ejb.container.jorm.Set properties = null;
    private boolean propertiesloaded = false;
    /**
     * Cached type reference; null means either not yet resolved or no type at all, so
     * loadCMRTypeId resolves it again on every access while it stays null.
     */
    private olstore.entity.TypeLocal typeId = null;
    private org.objectweb.jonas_ejb.container.jorm.Set jonasCMRUser_Item = null;
    private boolean jonasCMRUser_Itemloaded = false;
    /**
     * Container context that supplies the dirty flag, the entity switch (used as the persistence
     * binding) and the local object of this bean.
     */
    protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;
    /**
     * Shared factory that gives connections, name coders, class mappings, automatic keys, the
     * transaction manager and query evaluation; it is assigned only once per instance, in
     * setEntityContext.
     */
    private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null;
    /**
     * True only inside _ejbCreate, from just before super.ejbCreate until the automatic key has
     * been set, so setItemId refuses every other call.
     */
    private boolean setPkAllowed = false;
    /**
     * Copied from the factory in setEntityContext and passed to the binding read in ejbLoad.
     */
    private boolean selectForUpdate = false;

    /**
     * Looks up the coder registered under cod; a null name is replaced by the coder's null name,
     * so encodeAbstract always receives a name object.
     */
    public org.objectweb.jorm.naming.api.PNameGetter encode(String cod, org.objectweb.jorm.naming.api.PName name)
        throws org.objectweb.jorm.naming.api.PExceptionNaming {
        org.objectweb.jorm.naming.api.PNameCoder coder = factory.getPNameCoder(cod);
        if (name == null) name = coder.getNull();
        return (org.objectweb.jorm.naming.api.PNameGetter) coder.encodeAbstract(name);
    }
    /**
     * A null getter short-circuits to the coder's null name without calling decodeAbstract;
     * otherwise the coder decodes the getter with the extra name argument.
     */
    public org.objectweb.jorm.naming.api.PName decode(String cod, org.objectweb.jorm.naming.api.PNameGetter pnameget, Object name)
        throws org.objectweb.jorm.naming.api.PExceptionNaming {
        org.objectweb.jorm.naming.api.PNameCoder coder = factory.getPNameCoder(cod);
        if (pnameget == null) return coder.getNull();
        return coder.decodeAbstract(pnameget, name);
    }

    public java.lang.String getShortDesc(){
        return paGetShortDesc();
    }

    /**
     * The dirty flag is raised before the value is stored because ejbStore writes the scalar state
     * only when the context is dirty; a setter that skipped it would leave the change unwritten.
     */
    public void setShortDesc(java.lang.String val){
        ejbContext.setDirty(true);
        paSetShortDesc(val);
    }

    public java.lang.String getLongDesc(){
        return paGetLongDesc();
    }

    public void setLongDesc(java.lang.String val){
        ejbContext.setDirty(true);
        paSetLongDesc(val);
    }

    public java.lang.Boolean getMainPage(){
        return paGetMainPage();
    }

    public void setMainPage(java.lang.Boolean val){
        ejbContext.setDirty(true);
        paSetMainPage(val);
    }

    public java.math.BigDecimal getPrice(){
        return paGetPrice();
    }

    public void setPrice(java.math.BigDecimal val){
        ejbContext.setDirty(true);
        paSetPrice(val);
    }

    public java.lang.Integer getItemId(){
        return paGetItemId();
    }

    /**
     * Guards the primary key: outside _ejbCreate the flag is false and the call throws, so a
     * business method that tries setItemId(5) on a loaded item fails before touching state.
     */
    public void setItemId(java.lang.Integer val){
        if (!setPkAllowed) {
            throw new IllegalStateException("Must not reset a primary key value(paGetItemId() field)");
        }
        // Reached only while setPkAllowed is true; any value stored here during super.ejbCreate is
        // replaced afterwards by the automatic key in _ejbCreate.
        ejbContext.setDirty(true);
        paSetItemId(val);
    }

    public java.lang.Boolean getSpecialOffer(){
        return paGetSpecialOffer();
    }

    public void setSpecialOffer(java.lang.Boolean val){
        ejbContext.setDirty(true);
        paSetSpecialOffer(val);
    }

    public java.lang.String getName(){
        return paGetName();
    }

    public void setName(java.lang.String val){
        ejbContext.setDirty(true);
        paSetName(val);
    }

    /**
     * Takes a connection from the factory, exports the set's binding under this entity's name
     * through the pictures naming context, and stores the resulting name; any persistence failure
     * becomes a RuntimeException carrying the field name.
     */
    private void updatepictures(){
        try {
            Object conn = factory.getConnection(null);
            paSetPictures(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("pictures"))
                          .export(conn, pictures.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException("Impossible to fetch a PName of the 'pictures' field",e);
        }
    }
    
    /**
     * Reads the set once per load cycle, using the stored relation name and the current
     * transaction; on failure the innermost cause is logged and thrown inside an EJBException, and
     * the flag stays false so the next access tries again.
     */
    private void loadGCPictures(){
        if (!picturesloaded) {
            try {
                pictures.read(paGetPictures(), null, jonasGetCurrentTransaction());
                picturesloaded = true;
            } catch (org.objectweb.jorm.api.PException e) {
                Exception ex = getInnerException(e);
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the CMR field",ex);
                throw new javax.ejb.EJBException("Impossible to load the CMR field",ex);
            }
        }
    }

    /**
     * Returns the live container set, not a copy, after making sure it holds the stored members.
     */
    public java.util.Collection getPictures(){
        loadGCPictures();
        return pictures;
    }

    /**
     * Null is rejected because a multivalued relation is emptied, never nulled. Passing the set
     * itself is a no-op: without the identity check, setPictures(getPictures()) would clear the
     * set and then iterate the now empty source, losing every member.
     */
    public void setPictures(java.util.Collection pictures_val){
        if (pictures_val == null)
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        loadGCPictures();
        if (pictures_val != pictures){
            ejbContext.setDirty(true);
            // Replacement is clear followed by one-argument add for each element, whereas
            // jonasSetPictures uses the two-argument add with false.
            pictures.clear();
            Iterator it = pictures_val.iterator();
            while (it.hasNext())
                pictures.add(it.next());
        }
    }
    
    /**
     * Internal reader with no connection; it turns the checked persistence exception into a
     * RuntimeException so that the getters need no throws clause.
     */
    private org.objectweb.jorm.naming.api.PName paGetPictures(){
        try {
            return super.paGetPictures(null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Internal writer counterpart of paGetPictures, with the same unchecked wrapping.
     */
    private void paSetPictures(org.objectweb.jorm.naming.api.PName pictures_val){
        try {
            super.paSetPictures(pictures_val, null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Accessor called with a connection; if no relation name has been assigned yet, it exports the
     * set's binding under this entity's name on that connection and stores the result, so the
     * caller always gets a name. PExceptionIO passes through unchanged, and other persistence
     * errors are wrapped to fit the declared PExceptionIO.
     */
    public org.objectweb.jorm.naming.api.PName paGetPictures(Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        if (paGetPictures() == null) {
            try {
                paSetPictures(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("pictures"))
                              .export(conn, pictures.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
            } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                throw e1;
            } catch (org.objectweb.jorm.api.PException e) {
                throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'pictures' field");
            }
        }
        return paGetPictures();
    }
    
    /**
     * The connection argument is ignored; the name goes straight to the internal writer.
     */
    public void paSetPictures(org.objectweb.jorm.naming.api.PName pictures_val, Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        paSetPictures(pictures_val);
    }

    /**
     * Same lazy read and live set as getPictures, under the name used by the jonas* relation
     * methods.
     */
    public java.util.Collection jonasGetPictures(){
        loadGCPictures();
        return pictures;
    }

    /**
     * Like setPictures, including the identity no-op, but each element is added with the
     * two-argument add and false.
     */
    public void jonasSetPictures(java.util.Collection pictures_val){
        if (pictures_val == null)
            throw new IllegalArgumentException("Assign a null value to a relationship");
        loadGCPictures();
        if (pictures_val != pictures){
            ejbContext.setDirty(true);
            pictures.clear();
            Iterator it = pictures_val.iterator();
            while (it.hasNext())
                pictures.add(it.next(), false);
        }
    }

    /**
     * The set is loaded before the element is added so that it holds the stored members first; the
     * false flag is passed through to the set unchanged.
     */
    public void jonasAddPictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper big){
        loadGCPictures();
        pictures.add(big,false);
    }

    /**
     * Loads first for the same reason as jonasAddPictures, then removes with false.
     */
    public void jonasRemovePictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper big){
        loadGCPictures();
        pictures.remove(big,false);
    }

    /**
     * Deliberately empty: an element write notification needs no action for this relation.
     */
    public void jonasElemWrittenPictures(org.objectweb.jonas_gen.olstore.entity.JOnASPictureCoherenceHelper bi){
    }

    /**
     * Order-relation counterpart of updatepictures, exporting under the jonasCMROrder_Item naming
     * context.
     */
    private void updatejonasCMROrder_Item(){
        try {
            Object conn = factory.getConnection(null);
            paSetJonasCMROrder_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMROrder_Item"))
                          .export(conn, jonasCMROrder_Item.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException("Impossible to fetch a PName of the 'jonasCMROrder_Item' field",e);
        }
    }
    
    /**
     * Same once-per-load read and failure handling as loadGCPictures, tracked by
     * jonasCMROrder_Itemloaded.
     */
    private void loadGCJonasCMROrder_Item(){
        if (!jonasCMROrder_Itemloaded) {
            try {
                jonasCMROrder_Item.read(paGetJonasCMROrder_Item(), null, jonasGetCurrentTransaction());
                jonasCMROrder_Itemloaded = true;
            } catch (org.objectweb.jorm.api.PException e) {
                Exception ex = getInnerException(e);
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the CMR field",ex);
                throw new javax.ejb.EJBException("Impossible to load the CMR field",ex);
            }
        }
    }

    public java.util.Collection getJonasCMROrder_Item(){
        loadGCJonasCMROrder_Item();
        return jonasCMROrder_Item;
    }

    /**
     * Null is rejected and the same-instance case is skipped before the clear-then-add copy,
     * exactly as in setPictures.
     */
    public void setJonasCMROrder_Item(java.util.Collection jonasCMROrder_Item_val){
        if (jonasCMROrder_Item_val == null)
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        loadGCJonasCMROrder_Item();
        if (jonasCMROrder_Item_val != jonasCMROrder_Item){
            ejbContext.setDirty(true);
            jonasCMROrder_Item.clear();
            Iterator it = jonasCMROrder_Item_val.iterator();
            while (it.hasNext())
                jonasCMROrder_Item.add(it.next());
        }
    }
    
    private org.objectweb.jorm.naming.api.PName paGetJonasCMROrder_Item(){
        try {
            return super.paGetJonasCMROrder_Item(null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }
    
    private void paSetJonasCMROrder_Item(org.objectweb.jorm.naming.api.PName jonasCMROrder_Item_val){
        try {
            super.paSetJonasCMROrder_Item(jonasCMROrder_Item_val, null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Assigns a relation name on demand through the jonasCMROrder_Item naming context when none is
     * stored yet, then returns it.
     */
    public org.objectweb.jorm.naming.api.PName paGetJonasCMROrder_Item(Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        if (paGetJonasCMROrder_Item() == null) {
            try {
                paSetJonasCMROrder_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMROrder_Item"))
                              .export(conn, jonasCMROrder_Item.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
            } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                throw e1;
            } catch (org.objectweb.jorm.api.PException e) {
                throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMROrder_Item' field");
            }
        }
        return paGetJonasCMROrder_Item();
    }
    
    /**
     * The connection is not used here either.
     */
    public void paSetJonasCMROrder_Item(org.objectweb.jorm.naming.api.PName jonasCMROrder_Item_val, Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        paSetJonasCMROrder_Item(jonasCMROrder_Item_val);
    }

    public java.util.Collection jonasGetJonasCMROrder_Item(){
        loadGCJonasCMROrder_Item();
        return jonasCMROrder_Item;
    }

    /**
     * Replaces the order set using add with false, after the null check and identity check.
     */
    public void jonasSetJonasCMROrder_Item(java.util.Collection jonasCMROrder_Item_val){
        if (jonasCMROrder_Item_val == null)
            throw new IllegalArgumentException("Assign a null value to a relationship");
        loadGCJonasCMROrder_Item();
        if (jonasCMROrder_Item_val != jonasCMROrder_Item){
            ejbContext.setDirty(true);
            jonasCMROrder_Item.clear();
            Iterator it = jonasCMROrder_Item_val.iterator();
            while (it.hasNext())
                jonasCMROrder_Item.add(it.next(), false);
        }
    }

    /**
     * Loads the order set, then adds the helper with false.
     */
    public void jonasAddJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper big){
        loadGCJonasCMROrder_Item();
        jonasCMROrder_Item.add(big,false);
    }

    /**
     * Loads the order set, then removes the helper with false.
     */
    public void jonasRemoveJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper big){
        loadGCJonasCMROrder_Item();
        jonasCMROrder_Item.remove(big,false);
    }

    /**
     * No action needed when an order element is written.
     */
    public void jonasElemWrittenJonasCMROrder_Item(org.objectweb.jonas_gen.olstore.entity.JOnASOrderCoherenceHelper bi){
    }

    /**
     * Properties counterpart of updatepictures.
     */
    private void updateproperties(){
        try {
            Object conn = factory.getConnection(null);
            paSetProperties(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("properties"))
                          .export(conn, properties.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException("Impossible to fetch a PName of the 'properties' field",e);
        }
    }
    
    /**
     * Once-per-load read of the properties set, with failure handling like loadGCPictures.
     */
    private void loadGCProperties(){
        if (!propertiesloaded) {
            try {
                properties.read(paGetProperties(), null, jonasGetCurrentTransaction());
                propertiesloaded = true;
            } catch (org.objectweb.jorm.api.PException e) {
                Exception ex = getInnerException(e);
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the CMR field",ex);
                throw new javax.ejb.EJBException("Impossible to load the CMR field",ex);
            }
        }
    }

    public java.util.Collection getProperties(){
        loadGCProperties();
        return properties;
    }

    /**
     * Same null, identity and clear-then-add rules as setPictures, applied to properties.
     */
    public void setProperties(java.util.Collection properties_val){
        if (properties_val == null)
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        loadGCProperties();
        if (properties_val != properties){
            ejbContext.setDirty(true);
            properties.clear();
            Iterator it = properties_val.iterator();
            while (it.hasNext())
                properties.add(it.next());
        }
    }
    
    private org.objectweb.jorm.naming.api.PName paGetProperties(){
        try {
            return super.paGetProperties(null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }
    
    private void paSetProperties(org.objectweb.jorm.naming.api.PName properties_val){
        try {
            super.paSetProperties(properties_val, null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the properties relation a name on first demand, as paGetPictures does for pictures.
     */
    public org.objectweb.jorm.naming.api.PName paGetProperties(Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        if (paGetProperties() == null) {
            try {
                paSetProperties(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("properties"))
                              .export(conn, properties.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
            } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                throw e1;
            } catch (org.objectweb.jorm.api.PException e) {
                throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'properties' field");
            }
        }
        return paGetProperties();
    }
    
    public void paSetProperties(org.objectweb.jorm.naming.api.PName properties_val, Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        paSetProperties(properties_val);
    }

    public java.util.Collection jonasGetProperties(){
        loadGCProperties();
        return properties;
    }

    /**
     * Properties replacement through the two-argument add with false.
     */
    public void jonasSetProperties(java.util.Collection properties_val){
        if (properties_val == null)
            throw new IllegalArgumentException("Assign a null value to a relationship");
        loadGCProperties();
        if (properties_val != properties){
            ejbContext.setDirty(true);
            properties.clear();
            Iterator it = properties_val.iterator();
            while (it.hasNext())
                properties.add(it.next(), false);
        }
    }

    public void jonasAddProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper big){
        loadGCProperties();
        properties.add(big,false);
    }

    public void jonasRemoveProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper big){
        loadGCProperties();
        properties.remove(big,false);
    }

    public void jonasElemWrittenProperties(org.objectweb.jonas_gen.olstore.entity.JOnASPropertyCoherenceHelper bi){
    }

    /**
     * Copies the cached reference into the persistent field: a non-null type contributes its own
     * name through the PObject cast, and null writes the coder's null name, so after this call the
     * field never holds a Java null.
     */
    private void updatetypeId(){
        if (typeId != null)
            paSetTypeId(((org.objectweb.jonas_ejb.container.jorm.PObject)typeId).getPName());
        else
            paSetTypeId(factory.getPNameCoder("typeId").getNull());
    }

    /**
     * getPObject returns null for a null or null-valued name, so an item without a type leaves the
     * cache null and pays for this lookup on every getTypeId call; a lookup failure is logged and
     * thrown as EJBException.
     */
    private void loadCMRTypeId(){
        if (typeId == null) {
            try {
                typeId = (olstore.entity.TypeLocal) getPObject(paGetTypeId(),true);
            } catch (org.objectweb.jorm.api.PException e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the reference",e);
                throw new javax.ejb.EJBException("Impossible to load the reference",e);
            }
        }
    }

    /**
     * Loads the current type and asks it to set its item relation to null, then clears this side's
     * cache and stored name and marks the context dirty; the RemoveException in the signature is
     * only declared.
     */
    private void clearTypeId() throws javax.ejb.RemoveException{
        loadCMRTypeId();
        if (typeId != null) {
            ((org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper)typeId).jonasSetJonasCMRItem_Type(null);
        }
        ejbContext.setDirty(true);
        typeId = null;
        updatetypeId();
    }

    public olstore.entity.TypeLocal getTypeId(){
        loadCMRTypeId();
        return typeId;
    }

    /**
     * Null always enters the branch, even if the item already has no type, while an equal non-null
     * value changes nothing. Example: moving an item from type A to type B calls A.jonasRemove(me)
     * and B.jonasAdd(me), then caches B and stores B's name; calling setTypeId(B) again then does
     * nothing.
     */
    public void setTypeId(olstore.entity.TypeLocal typeId_val){
        loadCMRTypeId();
        // The current value is loaded first so that the equality test and the inverse-side removal
        // see the stored type and not a stale null.
        if ((typeId_val==null) || (!typeId_val.equals(typeId))) {
            try {
                // The local object of this bean is what the type side stores, so both directions
                // refer to the same entity handle.
                org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper me = (org.objectweb.jonas_gen.olstore.entity.JOnASItemCoherenceHelper)ejbContext.get2EJBLocalObject();
                if (typeId!=null) ((org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper)typeId).jonasRemoveJonasCMRItem_Type(me);
                if (typeId_val!=null) ((org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper)typeId_val).jonasAddJonasCMRItem_Type(me);
            } catch (javax.ejb.NoSuchObjectLocalException ex) {
                throw new IllegalArgumentException(ex.getMessage());
            }
            // The inverse side has already been updated, so a failure in the type's jonas calls
            // leaves this side unchanged.
            ejbContext.setDirty(true);
            typeId = typeId_val;
            updatetypeId();
        }
    }

    private org.objectweb.jorm.naming.api.PName paGetTypeId(){
        try {
            return super.paGetTypeId(null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }
    
    private void paSetTypeId(org.objectweb.jorm.naming.api.PName typeId_val){
        try {
            super.paSetTypeId(typeId_val, null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called with a connection; if no name is stored yet, it fills the field from the cache
     * exactly as updatetypeId does, so a missing name becomes either the cached type's name or the
     * null name.
     */
    public org.objectweb.jorm.naming.api.PName paGetTypeId(Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        if (paGetTypeId() == null) {
            if (typeId != null)
                paSetTypeId(((org.objectweb.jonas_ejb.container.jorm.PObject)typeId).getPName());
            else
                paSetTypeId(factory.getPNameCoder("typeId").getNull());
        }
        return paGetTypeId();
    }
    
    /**
     * Dropping the cache forces the next getTypeId to resolve the newly stored name instead of
     * returning the previous reference.
     */
    public void paSetTypeId(org.objectweb.jorm.naming.api.PName typeId_val, Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        typeId = null;
        paSetTypeId(typeId_val);
    }

    /**
     * Resolves lazily like getTypeId but returns the coherence-helper view of the same object.
     */
    public org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper jonasGetTypeId(){
        loadCMRTypeId();
        return (org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper) typeId;
    }

    /**
     * Changes only this side: no load first and no calls on any type, which lets the type side, or
     * _ejbCreate with null, set the reference without recursion back into it.
     */
    public void jonasSetTypeId(org.objectweb.jonas_gen.olstore.entity.JOnASTypeCoherenceHelper typeId_val){
        if ((typeId_val==null) || (!typeId_val.equals(typeId))) {
            ejbContext.setDirty(true);
            typeId = (olstore.entity.TypeLocal) typeId_val;
            updatetypeId();
        }
    }

    private void updatejonasCMRUser_Item(){
        try {
            Object conn = factory.getConnection(null);
            paSetJonasCMRUser_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMRUser_Item"))
                          .export(conn, jonasCMRUser_Item.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException("Impossible to fetch a PName of the 'jonasCMRUser_Item' field",e);
        }
    }
    
    private void loadGCJonasCMRUser_Item(){
        if (!jonasCMRUser_Itemloaded) {
            try {
                jonasCMRUser_Item.read(paGetJonasCMRUser_Item(), null, jonasGetCurrentTransaction());
                jonasCMRUser_Itemloaded = true;
            } catch (org.objectweb.jorm.api.PException e) {
                Exception ex = getInnerException(e);
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the CMR field",ex);
                throw new javax.ejb.EJBException("Impossible to load the CMR field",ex);
            }
        }
    }

    public java.util.Collection getJonasCMRUser_Item(){
        loadGCJonasCMRUser_Item();
        return jonasCMRUser_Item;
    }

    public void setJonasCMRUser_Item(java.util.Collection jonasCMRUser_Item_val){
        if (jonasCMRUser_Item_val == null)
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        loadGCJonasCMRUser_Item();
        if (jonasCMRUser_Item_val != jonasCMRUser_Item){
            ejbContext.setDirty(true);
            jonasCMRUser_Item.clear();
            Iterator it = jonasCMRUser_Item_val.iterator();
            while (it.hasNext())
                jonasCMRUser_Item.add(it.next());
        }
    }
    
    private org.objectweb.jorm.naming.api.PName paGetJonasCMRUser_Item(){
        try {
            return super.paGetJonasCMRUser_Item(null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }
    
    private void paSetJonasCMRUser_Item(org.objectweb.jorm.naming.api.PName jonasCMRUser_Item_val){
        try {
            super.paSetJonasCMRUser_Item(jonasCMRUser_Item_val, null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    public org.objectweb.jorm.naming.api.PName paGetJonasCMRUser_Item(Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        if (paGetJonasCMRUser_Item() == null) {
            try {
                paSetJonasCMRUser_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMRUser_Item"))
                              .export(conn, jonasCMRUser_Item.gcGetPBinding(), ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName()));
            } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                throw e1;
            } catch (org.objectweb.jorm.api.PException e) {
                throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMRUser_Item' field");
            }
        }
        return paGetJonasCMRUser_Item();
    }
    
    public void paSetJonasCMRUser_Item(org.objectweb.jorm.naming.api.PName jonasCMRUser_Item_val, Object conn)
        throws org.objectweb.jorm.api.PExceptionIO {
        paSetJonasCMRUser_Item(jonasCMRUser_Item_val);
    }

    public java.util.Collection jonasGetJonasCMRUser_Item(){
        loadGCJonasCMRUser_Item();
        return jonasCMRUser_Item;
    }

    public void jonasSetJonasCMRUser_Item(java.util.Collection jonasCMRUser_Item_val){
        if (jonasCMRUser_Item_val == null)
            throw new IllegalArgumentException("Assign a null value to a relationship");
        loadGCJonasCMRUser_Item();
        if (jonasCMRUser_Item_val != jonasCMRUser_Item){
            ejbContext.setDirty(true);
            jonasCMRUser_Item.clear();
            Iterator it = jonasCMRUser_Item_val.iterator();
            while (it.hasNext())
                jonasCMRUser_Item.add(it.next(), false);
        }
    }

    public void jonasAddJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper big){
        loadGCJonasCMRUser_Item();
        jonasCMRUser_Item.add(big,false);
    }

    public void jonasRemoveJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper big){
        loadGCJonasCMRUser_Item();
        jonasCMRUser_Item.remove(big,false);
    }

    public void jonasElemWrittenJonasCMRUser_Item(org.objectweb.jonas_gen.olstore.entity.JOnASUserCoherenceHelper bi){
    }

    // CMP methods
    public void ejbPostCreate(java.lang.String name,
                              java.math.BigDecimal price) 
        throws javax.ejb.CreateException 
    {
        // The bean's own post-create logic runs first so that its changes are part of the state
        // written below.
        super.ejbPostCreate(name,
                            price);

        org.objectweb.jorm.api.PBinding pbinding = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // Writes the full state created by _ejbCreate and post-create through the binding; the
            // dirty flag is then cleared because that state is now stored.
            pbinding.write(conn, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Failed to create bean: ", getInnerException(e));
            // Write failures reach the caller as EJBException carrying the innermost cause's
            // message.
            throw new javax.ejb.EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            // The connection is released on every path; a failure to release is only logged, so it
            // cannot hide the exception already being thrown.
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    /**
     * Creates the entity and returns the name under which it was exported; the create parameters
     * are passed unchanged to the bean's ejbCreate.
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate(java.lang.String name,
                                                          java.math.BigDecimal price) 
        throws javax.ejb.CreateException 
    {
        // Every scalar field is reset to null so that an instance reused from the pool carries
        // nothing from its last entity into the new one.
        paSetShortDesc(null);
        paSetLongDesc(null);
        paSetMainPage(null);
        paSetPrice(null);
        paSetItemId(null);
        paSetSpecialOffer(null);
        paSetName(null);
        // Each relation set and its stored name are reset, and the type reference is cleared
        // through jonasSetTypeId so that no type on the inverse side is touched during creation.
        pictures.reset();
        paSetPictures(null);        jonasCMROrder_Item.reset();
        paSetJonasCMROrder_Item(null);        properties.reset();
        paSetProperties(null);        jonasSetTypeId(null);
        jonasCMRUser_Item.reset();
        paSetJonasCMRUser_Item(null);
        // Opens the window in which setItemId is allowed, because the bean's ejbCreate may assign
        // the key field.
        setPkAllowed = true;
        super.ejbCreate(name,
                        price);
        // The key always comes from the factory's automatic key calculation and overrides whatever
        // the bean set; the window is closed straight afterwards.
        paSetItemId(new java.lang.Integer(factory.calculateAutomaticPk()));
        setPkAllowed = false;
        org.objectweb.jorm.api.PBinding pbinding = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // Exporting the binding with the key object assigns the entity its persistent name,
            // which becomes the return value.
            pbinding.export(conn, org.objectweb.jonas_ejb.lib.JavaType.toObject( getItemId() ));
            return pbinding.getPName();
        } catch (org.objectweb.jorm.api.PExceptionExistingDSI e) {
            throw new javax.ejb.DuplicateKeyException(e.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionExistingName e) {
            throw new javax.ejb.DuplicateKeyException(e.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionNaming e) {
            // Any other naming failure at export is reported as an uninitialised key.
            throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean Item");
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Failed to create bean: ", getInnerException(e));
            throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    /**
     * Passes the name as the single string parameter ?1 to the query evaluated through the
     * factory, and returns a new list of results.
     */
    public java.util.Collection ejbFindByName(java.lang.String name)
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
            operands[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",name);
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              27,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            // The emptiness check is needed because the do-while reads the current tuple before
            // calling next; on an empty result getTuple would be called with no row.
            if (!tupleColl.isEmpty()) {
                do {
                    // From each tuple, takes the column whose index equals the tuple width given
                    // by the metadata. Example: three matching rows give a list of three values,
                    // in the order the collection yields them.
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByName",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByName request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByName",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByName request:" + e.getMessage());
        } finally {
            // The tuple collection is closed before the connection is released, and failures in
            // either step are only logged, so a finder that already returned or threw is not
            // changed by cleanup.
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByName",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }

    /**
     * Converts the key into a name with the home's coder, using the local home when there is one
     * and the remote home otherwise; any decode failure is logged and becomes a FinderException
     * naming the key.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(java.lang.Integer key)
        throws javax.ejb.FinderException
    {
        org.objectweb.jonas_ejb.container.jorm.Coder home =
            (org.objectweb.jonas_ejb.container.jorm.Coder) ejbContext.getEntityFactory().getLocalHome();
        if (home == null) {
            home = (org.objectweb.jonas_ejb.container.jorm.Coder)ejbContext.getEntityFactory().getHome();
        }

        Object conn = null;
        org.objectweb.jorm.naming.api.PName pk = null;

        try {
            pk = home.decode(key);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Failed to decode the primary key:" + key,
                                e);
            throw new javax.ejb.FinderException("Failed to decode the primary key:" + key);
        }

        return ejbFindByPrimaryKey(pk);
    }

    /**
     * Binds the binding to the key and asks storage only whether the row exists; field values are
     * not read here, so ejbLoad still has to read them.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName key)
        throws javax.ejb.FinderException
    {
        org.objectweb.jorm.api.PBinding pbinding = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            pbinding.bind(key);
            // only check existence in database.
            // fields may have changed
            boolean exist = pbinding.exist(conn);
            // A missing row unbinds the binding again, so the entity switch is not left pointing
            // at a name with no stored entity.
            if (!exist) {
                pbinding.unbind();
                throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+key+"))");
            }
            
            // On success the given key itself is returned as the found name.
            return key;
        } catch (javax.ejb.ObjectNotFoundException e) {
            throw e;
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Failed to find bean from database in ejbFindByPrimaryKey" + key,
                                getInnerException(e));
                              throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    /**
     * Takes no parameters, so the operand array is empty; the rest follows ejbFindByName.
     */
    public java.util.Collection ejbFindAll()
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[0];
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              23,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindAll",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindAll request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindAll",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindAll request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindAll",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * Parameterless query; result collection and cleanup as in ejbFindByName.
     */
    public java.util.Collection ejbFindBySpecialOffer()
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[0];
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              29,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindBySpecialOffer",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindBySpecialOffer request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindBySpecialOffer",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindBySpecialOffer request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindBySpecialOffer",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * One string parameter ?1 taken from t; otherwise the same evaluation, collection and cleanup
     * as the other finders.
     */
    public java.util.Collection ejbFindByTypeAndSpecialOffer(java.lang.String t)
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
            operands[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",t);
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              32,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByTypeAndSpecialOffer",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByTypeAndSpecialOffer request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByTypeAndSpecialOffer",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByTypeAndSpecialOffer request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByTypeAndSpecialOffer",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * Parameterless query; same loop and cleanup pattern.
     */
    public java.util.Collection ejbFindByMainPage()
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[0];
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              24,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByMainPage",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByMainPage request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByMainPage",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByMainPage request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByMainPage",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * Parameterless query; same loop and cleanup pattern.
     */
    public java.util.Collection ejbFindByMainPageAndSpecialOffer()
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[0];
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              26,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByMainPageAndSpecialOffer",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByMainPageAndSpecialOffer request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByMainPageAndSpecialOffer",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByMainPageAndSpecialOffer request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByMainPageAndSpecialOffer",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * One string parameter ?1 from t, evaluated like ejbFindByTypeAndSpecialOffer but with its own
     * query index.
     */
    public java.util.Collection ejbFindByType(java.lang.String t)
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
            operands[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",t);
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              30,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByType",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByType request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByType",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByType request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByType",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * Two string parameters: t is bound as ?1 and login as ?2, in that order within the operand
     * array.
     */
    public java.util.Collection ejbFindByTypeAndFriendsOf(java.lang.String t, java.lang.String login)
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[2];
            operands[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",t);
            operands[1] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?2",login);
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              31,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByTypeAndFriendsOf",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByTypeAndFriendsOf request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByTypeAndFriendsOf",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByTypeAndFriendsOf request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByTypeAndFriendsOf",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * The login is the only parameter, bound as ?1.
     */
    public java.util.Collection ejbFindByMainPageAndFriendsOf(java.lang.String login)
        throws javax.ejb.FinderException
    {
        org.objectweb.medor.tuple.api.TupleCollection tupleColl = null;
        Object conn = null;
        try {
            org.objectweb.medor.expression.api.ParameterOperand[] operands = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
            operands[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",login);
            conn = factory.getConnection(null);
            tupleColl = factory.evaluate(conn,
                                                              25,
                                                              operands);
            java.util.Collection result = new java.util.ArrayList();
            if (!tupleColl.isEmpty()) {
                do {
                    result.add(tupleColl.getTuple().getObject(tupleColl.getMetaData()
                                                                           .getSize()));
                } while (tupleColl.next());
            }
            return result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByMainPageAndFriendsOf",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByMainPageAndFriendsOf request:" + e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Problem during the evaluation of FindByMainPageAndFriendsOf",
                                e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByMainPageAndFriendsOf request:" + e.getMessage());
        } finally {
            if (tupleColl != null) {
                try {
                    tupleColl.close();
                } catch (Exception e3) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "failed to close the TupleCollection in the finder method FindByMainPageAndFriendsOf",
                                        e3);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e2);
                }
            }
        }
    }
    
    /**
     * The key guard is reset and the context stored on every call, but the factory and the four
     * relation sets are built only on the first call, when the factory is still null.
     */
    public void setEntityContext(javax.ejb.EntityContext ctx){
        setPkAllowed = false;
        ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) ctx;
        if (factory==null) {
            factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory)ejbContext.getEntityFactory();
            Object conn = null;
            selectForUpdate = factory.getSelectForUpdate();
            // Each set gets the generic class mapping registered under its relation name, this
            // context, a listener holding this bean, and a binding created from that mapping; if
            // the binding cannot be created the error is logged and thrown as EJBException.
            pictures = new org.objectweb.jonas_ejb.container.jorm.Set();
            org.objectweb.jorm.api.PClassMapping localCMGenerique = factory.getGenClassMapping("pictures");
            pictures.setPClassMapping(localCMGenerique);
            pictures.setEntityContext(ejbContext);
            pictures.setListener(new picturesOfItemListener(this));
            try {
                pictures.setPBinding(localCMGenerique.createPBinding());
            } catch (org.objectweb.jorm.api.PException e) {
                TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation pictures",e);
                throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation pictures",e);
            }
            jonasCMROrder_Item = new org.objectweb.jonas_ejb.container.jorm.Set();
            org.objectweb.jorm.api.PClassMapping localCMGenerique1 = factory.getGenClassMapping("jonasCMROrder_Item");
            jonasCMROrder_Item.setPClassMapping(localCMGenerique1);
            jonasCMROrder_Item.setEntityContext(ejbContext);
            jonasCMROrder_Item.setListener(new jonasCMROrder_ItemOfItemListener(this));
            try {
                jonasCMROrder_Item.setPBinding(localCMGenerique1.createPBinding());
            } catch (org.objectweb.jorm.api.PException e) {
                TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation jonasCMROrder_Item",e);
                throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation jonasCMROrder_Item",e);
            }
            properties = new org.objectweb.jonas_ejb.container.jorm.Set();
            org.objectweb.jorm.api.PClassMapping localCMGenerique2 = factory.getGenClassMapping("properties");
            properties.setPClassMapping(localCMGenerique2);
            properties.setEntityContext(ejbContext);
            properties.setListener(new propertiesOfItemListener(this));
            try {
                properties.setPBinding(localCMGenerique2.createPBinding());
            } catch (org.objectweb.jorm.api.PException e) {
                TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation properties",e);
                throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation properties",e);
            }
            jonasCMRUser_Item = new org.objectweb.jonas_ejb.container.jorm.Set();
            org.objectweb.jorm.api.PClassMapping localCMGenerique3 = factory.getGenClassMapping("jonasCMRUser_Item");
            jonasCMRUser_Item.setPClassMapping(localCMGenerique3);
            jonasCMRUser_Item.setEntityContext(ejbContext);
            jonasCMRUser_Item.setListener(new jonasCMRUser_ItemOfItemListener(this));
            try {
                jonasCMRUser_Item.setPBinding(localCMGenerique3.createPBinding());
            } catch (org.objectweb.jorm.api.PException e) {
                TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation jonasCMRUser_Item",e);
                throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation jonasCMRUser_Item",e);
            }
        }
        // The bean's own setEntityContext runs last, once the factory and sets exist.
        super.setEntityContext(ctx);
    }
    
    public void ejbActivate(){
        // Reset so that an activated instance cannot change its key even if an earlier create left
        // the window open.
        setPkAllowed=false;
        super.ejbActivate();
    }
    
    /**
     * Binds the binding to the entity switch's primary key and reads every stored field into this
     * instance within the current transaction, using the select-for-update setting.
     */
    public void ejbLoad(){
        Object conn = null;
        org.objectweb.jorm.api.PBinding pbinding = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        try {
            conn = factory.getConnection(null);
            pbinding.bind( (org.objectweb.jorm.naming.api.PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pbinding).getPrimaryKey() );
            pbinding.read(conn, this, jonasGetCurrentTransaction(), selectForUpdate);
            // All four loaded flags are cleared after the read so that each relation set is
            // re-read on its next access instead of serving members from an earlier load.
            picturesloaded=false;
            jonasCMROrder_Itemloaded=false;
            propertiesloaded=false;
            jonasCMRUser_Itemloaded=false;
            // State that has just been read matches storage, so the dirty flag is cleared; any
            // failure is logged and rethrown as an EJBException wrapping the innermost cause.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Jorm could not load bean instance");
            throw new javax.ejb.EJBException(getInnerException(e));
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
        // Runs after the read so that the bean's ejbLoad sees the loaded values.
        super.ejbLoad();
        
    }
    
    public void ejbStore(){
        // The bean's ejbStore runs first, so changes it makes are included in the check and the
        // writes below.
        super.ejbStore();

        // Nothing is written and no connection is taken unless the scalar state is dirty or at
        // least one relation set reports a modification.
        if (ejbContext.isDirty()||pictures.gcIsModified()||jonasCMROrder_Item.gcIsModified()||properties.gcIsModified()||jonasCMRUser_Item.gcIsModified()) {
            Object conn = null;
            try {
                org.objectweb.jorm.naming.api.PName key=null;
                // The scalar state is written only when dirty, through the binding bound to the
                // entity's primary key, and the flag is cleared afterwards.
                if (ejbContext.isDirty()) {
                    conn = factory.getConnection(null);
                    org.objectweb.jorm.api.PBinding pbinding = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
                    key = (org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch) pbinding).getPrimaryKey();
                    pbinding.bind(key);
                    pbinding.write(conn, this);
                    ejbContext.setDirty(false);
                }
                // A modified set that has never had a name is first exported under the entity key,
                // which is fetched from the entity switch if the scalar write did not already
                // fetch it.
                if (pictures.gcIsModified()) {
                    if (paGetPictures() == null){
                        if (key==null) key = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        try {
                            paSetPictures(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("pictures"))
                                          .export(conn, pictures.gcGetPBinding(), key));
                        } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                            throw e1;
                        } catch (org.objectweb.jorm.api.PException e) {
                            throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'pictures' field");
                        }
                    }
                    // The connection is taken lazily and shared. Example: with only properties
                    // modified, there is no scalar write, one connection is obtained at the
                    // properties step, and one set write runs.
                    if (conn == null) conn = factory.getConnection(null);
                    pictures.write(paGetPictures(), conn);
                }
                if (jonasCMROrder_Item.gcIsModified()) {
                    if (paGetJonasCMROrder_Item() == null){
                        if (key==null) key = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        try {
                            paSetJonasCMROrder_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMROrder_Item"))
                                          .export(conn, jonasCMROrder_Item.gcGetPBinding(), key));
                        } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                            throw e1;
                        } catch (org.objectweb.jorm.api.PException e) {
                            throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMROrder_Item' field");
                        }
                    }
                    if (conn == null) conn = factory.getConnection(null);
                    jonasCMROrder_Item.write(paGetJonasCMROrder_Item(), conn);
                }
                if (properties.gcIsModified()) {
                    if (paGetProperties() == null){
                        if (key==null) key = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        try {
                            paSetProperties(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("properties"))
                                          .export(conn, properties.gcGetPBinding(), key));
                        } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                            throw e1;
                        } catch (org.objectweb.jorm.api.PException e) {
                            throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'properties' field");
                        }
                    }
                    if (conn == null) conn = factory.getConnection(null);
                    properties.write(paGetProperties(), conn);
                }
                if (jonasCMRUser_Item.gcIsModified()) {
                    if (paGetJonasCMRUser_Item() == null){
                        if (key==null) key = (org.objectweb.jorm.naming.api.PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        try {
                            paSetJonasCMRUser_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMRUser_Item"))
                                          .export(conn, jonasCMRUser_Item.gcGetPBinding(), key));
                        } catch (org.objectweb.jorm.api.PExceptionIO e1) {
                            throw e1;
                        } catch (org.objectweb.jorm.api.PException e) {
                            throw new org.objectweb.jorm.api.PExceptionIO(e,"Impossible to fetch a PName of the 'jonasCMRUser_Item' field");
                        }
                    }
                    if (conn == null) conn = factory.getConnection(null);
                    jonasCMRUser_Item.write(paGetJonasCMRUser_Item(), conn);
                }
            } catch(Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to store",getInnerException(e));
                throw new javax.ejb.EJBException(e);
            } finally {
                try {
                    if (conn != null) {
                        factory.releaseConnection(conn);
                    }
                } catch (Exception e1) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                        "Impossible to release connection",
                                        e1);
                }
            }
        }
    }
    
    /**
     * Re-entry guard for ejbRemove, true only while the relations are being cleared.
     */
    private boolean ejbRemoveCalled = false;
    public void ejbRemove()
        throws javax.ejb.RemoveException
    {
        // A call that arrives while the first removal is still clearing relations returns at once,
        // so the clearing steps cannot run twice for the same instance.
        if (ejbRemoveCalled) return;
        ejbRemoveCalled = true;
        // The bean's ejbRemove runs first, then each relation is loaded and emptied; the type
        // reference goes through setTypeId(null), so the type side also drops this item.
        try {
            super.ejbRemove();
            loadGCPictures();
            pictures.gcClear(true);
            loadGCJonasCMROrder_Item();
            jonasCMROrder_Item.gcClear(true);
            loadGCProperties();
            properties.gcClear(true);
            setTypeId(null);
            loadGCJonasCMRUser_Item();
            jonasCMRUser_Item.clear();
        } finally {
            // The guard is reset in finally so that a failed clearing step does not block later
            // removals; the exception from that step still propagates, and the storage steps below
            // are then skipped.
            ejbRemoveCalled=false;
        }
        org.objectweb.jorm.naming.api.PName key;
        org.objectweb.jorm.api.PBinding pbinding = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // The entity key is fetched here because each relation that has no name yet is
            // exported under it below.
            key = (org.objectweb.jorm.naming.api.PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pbinding).getPrimaryKey();
            pbinding.bind( (org.objectweb.jorm.naming.api.PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pbinding).getPrimaryKey() );
            // The entity's name is unexported and its state written through the same bound binding
            // on one connection.
            pbinding.unexport(conn);
            pbinding.write(conn, this);
                            // Each relation set is given a name if it lacks one, then that name is
                            // bound to the set's binding, unexported and the emptied set written;
                            // the same four steps repeat for every set.
                            if (paGetPictures() == null){
                    paSetPictures(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("pictures"))
                                  .export(conn, pictures.gcGetPBinding(), key));
                }
                org.objectweb.jorm.api.PBinding pbinding1 = pictures.gcGetPBinding();
                pbinding1.bind(paGetPictures());
                pbinding1.unexport(conn);
                pictures.write(paGetPictures(), conn);
                            if (paGetJonasCMROrder_Item() == null){
                    paSetJonasCMROrder_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMROrder_Item"))
                                  .export(conn, jonasCMROrder_Item.gcGetPBinding(), key));
                }
                org.objectweb.jorm.api.PBinding pbinding2 = jonasCMROrder_Item.gcGetPBinding();
                pbinding2.bind(paGetJonasCMROrder_Item());
                pbinding2.unexport(conn);
                jonasCMROrder_Item.write(paGetJonasCMROrder_Item(), conn);
                            if (paGetProperties() == null){
                    paSetProperties(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("properties"))
                                  .export(conn, properties.gcGetPBinding(), key));
                }
                org.objectweb.jorm.api.PBinding pbinding3 = properties.gcGetPBinding();
                pbinding3.bind(paGetProperties());
                pbinding3.unexport(conn);
                properties.write(paGetProperties(), conn);
                            if (paGetJonasCMRUser_Item() == null){
                    paSetJonasCMRUser_Item(((org.objectweb.jorm.naming.api.PNamingContext)factory.getPNameCoder("jonasCMRUser_Item"))
                                  .export(conn, jonasCMRUser_Item.gcGetPBinding(), key));
                }
                org.objectweb.jorm.api.PBinding pbinding4 = jonasCMRUser_Item.gcGetPBinding();
                pbinding4.bind(paGetJonasCMRUser_Item());
                pbinding4.unexport(conn);
                jonasCMRUser_Item.write(paGetJonasCMRUser_Item(), conn);
            // After the removal has been written, nothing is left pending, so the dirty flag is
            // cleared; any failure becomes a RemoveException carrying only the message.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Impossible to remove", getInnerException(e));
            throw new javax.ejb.RemoveException(e.getMessage());
        } finally {
           try {
               if (conn != null) {
                   factory.releaseConnection(conn);
               }
           } catch (Exception e1) {
               TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                   "Impossible to release connection",
                                   e1);
           }
        }
    }

    /**
     * A null or null-valued name gives null. Otherwise the entity factory is found through the
     * name's manager, viewed as a binder, and its class mapping; the local variable shadows the
     * field of the same name.
     */
    private Object getPObject( org.objectweb.jorm.naming.api.PName name,
                               boolean isLocal )
        throws org.objectweb.jorm.api.PException
    {
        if (name == null || name.isNull())
            return null;

        org.objectweb.jonas_ejb.container.JEntityFactory factory = 
            (org.objectweb.jonas_ejb.container.JEntityFactory)((org.objectweb.jorm.naming.api.PBinder)name.getPNameManager()).getBinderClassMapping();

        // isLocal selects the local home, otherwise the remote home; either one is cast to
        // PObjectHome to resolve the name.
        if (isLocal)
            return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)factory.getLocalHome()).getPObject(name);
        else
            return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)factory.getHome()).getPObject(name);
    }
    
    /**
     * The bean itself serves as the in-memory instance.
     */
    public Object getMemoryInstance(){
        return this;
    }

    /**
     * Unwraps nested PException, MedorException and EJBException layers until it meets an
     * exception that is none of these or has no nested cause. Example: an EJBException caused by a
     * PException nesting an SQLException yields the SQLException; a plain RuntimeException is
     * returned unchanged.
     */
    private static Exception getInnerException( Exception e ) {
        boolean trouve = false;
        Exception exp = e;
        while ( trouve == false ) {
            if ((exp instanceof org.objectweb.jorm.api.PException) &&
                  (((org.objectweb.jorm.api.PException) exp).getNestedException() != null)) {
                     exp = ((org.objectweb.jorm.api.PException) exp).getNestedException();
            } else if ((exp instanceof org.objectweb.medor.api.MedorException) &&
                  (((org.objectweb.medor.api.MedorException) exp).getNestedException() != null)) {
                 exp = ((org.objectweb.medor.api.MedorException) exp).getNestedException();
            } else if ((exp instanceof javax.ejb.EJBException) &&
                  (((javax.ejb.EJBException) exp).getCausedByException() != null)) {
                 exp = ((javax.ejb.EJBException) exp).getCausedByException();
            } else {
                    trouve = true;
            }
        }
        return exp;
    }

    /**
     * Returns the transaction bound to the current thread by the factory's transaction manager; on
     * SystemException it logs and returns null, and the lazy set reads pass that null on to the
     * read.
     */
    private Object jonasGetCurrentTransaction() {
        try {
            return factory.getTransactionManager().getTransaction();
        } catch (javax.transaction.SystemException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Cannot get the current transaction to do the read:",e);
            return null;
        }
	}
}
