/*
 * Stateless bean that answers the special-offer service with plain text. allSpecials and
 * getSpecials take item collections from the item home's finders and pass them to toRows, which
 * turns each item into a row of five strings. getTypes lists the name of every type, sorted. Homes
 * are looked up through JNDI on each call.
 */
package olstore.session.helper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import olstore.entity.ItemLocal;
import olstore.entity.ItemLocalHome;
import olstore.entity.TypeLocal;
import olstore.entity.TypeLocalHome;

/**
 * Stateless bean behind the ItemSpecialHelper web service. A row per item:
 * item id, name, price, type name, short description (empty text for a
 * missing value).
 */
public class ItemSpecialHelperBean implements SessionBean {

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

    /** The items on special offer. */
    public String[][] allSpecials() throws Exception {
        return toRows(getItemHome().findBySpecialOffer());
    }

    /** The items of that type on special offer. */
    public String[][] getSpecials(String type) throws Exception {
        // The type text goes straight to the finder, which decides how it is matched.
        return toRows(getItemHome().findByTypeAndSpecialOffer(type));
    }

    /** All type names, sorted. */
    public String[] getTypes() throws Exception {
        Collection types = ((TypeLocalHome) lookup("Type")).findAll();
        String[] names = new String[types.size()];
        int n = 0;
        for (Iterator i = types.iterator(); i.hasNext();) {
            names[n++] = ((TypeLocal) i.next()).getName();
        }
        // Natural String order is case-sensitive, so "Zebra" sorts before "apple".
        Arrays.sort(names);
        return names;
    }

    private static String[][] toRows(Collection items) {
        // One row per item, in the finder's order; an empty collection gives an empty array, not
        // null.
        String[][] rows = new String[items.size()][];
        int n = 0;
        for (Iterator i = items.iterator(); i.hasNext();) {
            ItemLocal item = (ItemLocal) i.next();
            TypeLocal type = item.getTypeId();
            // Row layout: id, name, price, type name, short description; a price of 9.50 is
            // written as "9.50" by toString.
            rows[n++] = new String[] {
                text(item.getItemId()), text(item.getName()), text(item.getPrice()),
                type == null ? "" : text(type.getName()), text(item.getShortDesc())
            };
        }
        return rows;
    }

    private static String text(Object o) {
        // Null becomes empty text, so no cell of a row is null.
        return o == null ? "" : o.toString();
    }

    private ItemLocalHome getItemHome() throws NamingException {
        return (ItemLocalHome) lookup("Item");
    }

    private static Object lookup(String ejbName) throws NamingException {
        return new InitialContext().lookup("java:comp/env/ejb/" + ejbName);
    }
}
