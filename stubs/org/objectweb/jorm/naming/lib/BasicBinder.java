// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.naming.lib;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;

/**
 * Names made of one key value (an Integer or a String). The binder of a class
 * names its objects; the binder of a generic class names a collection by the
 * key of its owner.
 */
public class BasicBinder implements PBinder, PNamingContext {
    private final PClassMapping mapping;
    private PType type;
    private final PName nullName = new Name(null);

    public BasicBinder(PClassMapping mapping) {
        this.mapping = mapping;
    }

    /** A name: one key value; null for the null name. */
    private class Name implements PName {
        private final Object key;

        Name(Object key) {
            this.key = key;
        }

        public boolean isNull() {
            return key == null;
        }

        public String encodeString() {
            return key == null ? null : key.toString();
        }

        public Integer encodeOint() {
            return key == null || key instanceof Integer ? (Integer) key : Integer.valueOf(key.toString());
        }

        public PNameCoder getPNameManager() {
            return BasicBinder.this;
        }

        public boolean equals(Object o) {
            return o instanceof Name && ((Name) o).getPNameManager() == getPNameManager()
                && java.util.Objects.equals(key, ((Name) o).key);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(key);
        }

        public String toString() {
            return String.valueOf(key);
        }
    }

    /** The name of a key value (an Integer, a String, or another name's key); null gives the null name. */
    public PName decode(Object key) {
        if (key instanceof Name) {
            key = ((Name) key).key;
        }
        return key == null ? nullName : new Name(key);
    }

    public PName decodeOint(Integer key) {
        return decode(key);
    }

    public PName decodeString(String key) {
        return decode(key);
    }

    public Integer encodeOint(PName pn) throws PExceptionNaming {
        return pn == null ? null : pn.encodeOint();
    }

    public String encodeString(PName pn) throws PExceptionNaming {
        return pn == null ? null : pn.encodeString();
    }

    public PName decodeAbstract(Object getter, Object context) {
        return decode(((MapPNameGetter) getter).get(null));
    }

    public Object encodeAbstract(PName pn) {
        MapPNameGetter getter = new MapPNameGetter();
        getter.set(null, pn == null ? null : ((Name) pn).key);
        return getter;
    }

    public PName getNull() {
        return nullName;
    }

    public PType getPType() {
        return type;
    }

    public void setPType(PType type) {
        this.type = type;
    }

    public PClassMapping getBinderClassMapping() {
        return mapping;
    }

    public void bind(PName pn, PBinding pb) {
        ((PBindingCtrl) pb).setPName(pn);
        ((PBindingCtrl) pb).setStatus((byte) 1);
    }

    public void unbind(PBinding pb) {
        ((PBindingCtrl) pb).setPName(null);
        ((PBindingCtrl) pb).setStatus((byte) 4);
    }

    public PName export(Object connection, PBinding pb) throws PException {
        throw new PExceptionNaming("A name needs its key value");
    }

    /**
     * Names the object of pb by the key in hints and marks it to be inserted.
     * A key value (not a name) is the key of a new object of this class: it
     * must not be in the store yet.
     */
    public PName export(Object connection, PBinding pb, Object hints) throws PException {
        PName pn = decode(hints);
        if (pn.isNull()) {
            throw new PExceptionNaming("No key value to name the object");
        }
        ((PBindingCtrl) pb).setPName(pn);
        ((PBindingCtrl) pb).setStatus((byte) 1);
        if (!(hints instanceof PName) && pb.exist(connection)) {
            throw new PExceptionExistingName("An object named " + pn + " already exists");
        }
        ((PBindingCtrl) pb).setStatus((byte) 3);
        return pn;
    }

    public void unexport(Object connection, PName pn, PBinding pb) {
        ((PBindingCtrl) pb).setPName(pn);
        ((PBindingCtrl) pb).setStatus((byte) 2);
    }
}
