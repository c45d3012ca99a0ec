/*
 * Local view of the stateless type helper: it reads a type as a TypeValue, saves one back, and
 * converts entities.
 */
package olstore.session.helper;

import javax.ejb.EJBLocalObject;

import olstore.dto.TypeValue;
import olstore.entity.TypeLocal;

public interface TypeHelperLocal extends EJBLocalObject {

    TypeValue getTypeValueForName(String name) throws Exception;

    void saveType(TypeValue type) throws Exception;

    TypeValue TypeToDTO(TypeLocal type) throws Exception;
}
