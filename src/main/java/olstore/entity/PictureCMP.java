/*
 * Defines a picture entity whose text, location and priority the container persists. Three create
 * methods exist, and all of them finish by setting the fields directly. The String-priority form
 * parses the number and then delegates to the int form. The container supplies the key, and the
 * lifecycle callbacks do no work.
 */
package olstore.entity;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Picture entity bean (CMP 2.x). The container generates the primary key.
 */
public abstract class PictureCMP implements EntityBean {

    /**
     * Kept from setEntityContext until unsetEntityContext clears it.
     */
    protected EntityContext entityContext;

    // CMP fields

    public abstract String getText();
    public abstract void setText(String text);

    public abstract String getLocation();
    public abstract void setLocation(String location);

    public abstract int getPriority();
    public abstract void setPriority(int priority);

    // Creation

    public Object ejbCreate(String text, int priority) throws CreateException {
        // This form sets no location, so the picture's location stays unset.
        setText(text);
        setPriority(priority);
        return null;
    }

    public void ejbPostCreate(String text, int priority) throws CreateException {
    }

    /**
     * @param priority the priority as a decimal integer
     */
    public Object ejbCreate(String text, String location, String priority) throws CreateException {
        // Parsing trims first, so " 3 " gives 3. A value such as "abc" raises
        // NumberFormatException, and a null priority raises NullPointerException from trim. Both
        // are RuntimeExceptions, and both become a CreateException naming the bad value.
        int p;
        try {
            p = Integer.parseInt(priority.trim());
        } catch (RuntimeException e) {
            throw new CreateException("Invalid picture priority: " + priority);
        }
        // Delegating reuses the int form's field setting. The container still calls the
        // String-form ejbPostCreate, which does nothing.
        return ejbCreate(text, location, p);
    }

    public void ejbPostCreate(String text, String location, String priority) throws CreateException {
    }

    /**
     * Sets all three fields, then returns null so the container assigns the key.
     */
    public Object ejbCreate(String text, String location, int priority) throws CreateException {
        setText(text);
        setLocation(location);
        setPriority(priority);
        return null;
    }

    public void ejbPostCreate(String text, String location, int priority) throws CreateException {
    }

    // EntityBean

    public void setEntityContext(EntityContext ctx) {
        entityContext = ctx;
    }

    public void unsetEntityContext() {
        entityContext = null;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() throws RemoveException {
    }
}
