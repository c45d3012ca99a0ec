/*
 * Local view of the stateless item helper. It creates items from text fields and reads an item,
 * its first picture or a type's property names. It converts items to ItemValue objects, saves them
 * back, and adds an item to a user's purchased collection. Item ids are passed as text and parsed
 * by the bean.
 */
package olstore.session.helper;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.naming.NamingException;

import olstore.dto.ItemValue;
import olstore.dto.PictureValue;
import olstore.entity.ItemLocal;
import olstore.entity.PictureLocal;

public interface ItemHelperLocal extends EJBLocalObject {

    ItemLocal createItem(String name, String description, String category, String price, String extra)
        throws NamingException, CreateException;

    PictureLocal getPicture(ItemLocal item);

    PictureValue getPicture(String itemId) throws Exception;

    java.util.Vector getPropertiesForType(String type) throws Exception;

    ItemValue getItemValueForId(String itemId) throws Exception;

    void saveItem(ItemValue item) throws Exception;

    ItemValue convertToDTO(ItemLocal item) throws Exception;

    void markItemAsInteresting(String itemId, String userId) throws Exception;
}
