package olstore.session.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import olstore.dto.TypeValue;
import olstore.entity.PropertyLocal;
import olstore.entity.PropertyLocalHome;
import olstore.entity.TypeLocal;
import olstore.entity.TypeLocalHome;

/**
 * Stateless helper: reads and saves item types as TypeValue objects.
 */
public class TypeHelperSession implements SessionBean {

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * The type of that name; ObjectNotFoundException if there is none.
     */
    public TypeValue getTypeValueForName(String name) throws Exception {
        return TypeToDTO(getTypeHome().findByPrimaryKey(name));
    }

    /**
     * Creates the type if it does not exist, then sets its properties to the
     * names of the value object (an existing property of that name is kept,
     * a missing one is created).
     */
    public void saveType(TypeValue typeValue) throws Exception {
        TypeLocalHome home = getTypeHome();
        TypeLocal type;
        try {
            type = home.findByPrimaryKey(typeValue.getName());
        } catch (ObjectNotFoundException e) {
            type = home.create(typeValue.getName());
        }
        if (typeValue.getProperties() == null) {
            return;
        }
        PropertyLocalHome propHome = (PropertyLocalHome) lookup("Property");
        Collection old = new ArrayList(type.getProperties());
        Collection props = new ArrayList();
        for (Iterator i = typeValue.getProperties().iterator(); i.hasNext();) {
            String propName = (String) i.next();
            PropertyLocal prop = null;
            for (Iterator j = old.iterator(); j.hasNext() && prop == null;) {
                PropertyLocal p = (PropertyLocal) j.next();
                if (propName.equals(p.getName())) {
                    prop = p;
                }
            }
            if (prop == null) {
                prop = propHome.create("", propName);
            }
            props.add(prop);
        }
        type.setProperties(props);
    }

    /**
     * The type's name and the names of its properties.
     */
    public TypeValue TypeToDTO(TypeLocal type) throws Exception {
        TypeValue value = new TypeValue(type.getName());
        for (Iterator i = type.getProperties().iterator(); i.hasNext();) {
            value.getProperties().add(((PropertyLocal) i.next()).getName());
        }
        return value;
    }

    private TypeLocalHome getTypeHome() throws NamingException {
        return (TypeLocalHome) lookup("Type");
    }

    private static Object lookup(String ejbName) throws NamingException {
        return new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
