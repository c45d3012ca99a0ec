package olstore.entity;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Picture entity bean.
 */
public interface PictureLocal extends EJBLocalObject {

    String getText();
    void setText(String text);

    String getLocation();
    void setLocation(String location);

    int getPriority();
    void setPriority(int priority);
}
