// Stand-in for the JOnAS EJB container, written from the calls in this project; not the real product.
package org.objectweb.jonas_ejb.container.jorm;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;

/**
 * The collection of a multi-valued relationship field: local objects, read
 * from and written to its generic-class mapping. Adding or removing an
 * element through the collection tells the listener, which keeps the other
 * side of the relationship in step.
 */
public class Set extends AbstractCollection {
    private final List<GenClassElement> elements = new ArrayList<>();
    private RdbGenClassProp mapping;
    private JEntityContext ctx;
    private GenClassListener listener;
    private PBinding binding;
    private boolean modified;

    public void setPClassMapping(PClassMapping pcm) {
        mapping = (RdbGenClassProp) pcm;
    }

    public void setEntityContext(JEntityContext ctx) {
        this.ctx = ctx;
    }

    public void setListener(GenClassListener listener) {
        this.listener = listener;
    }

    public void setPBinding(PBinding pb) {
        binding = pb;
    }

    public PBinding gcGetPBinding() {
        return binding;
    }

    public boolean gcIsModified() {
        return modified;
    }

    /** Empty and unmodified, as for a new bean. */
    public void reset() {
        elements.clear();
        modified = false;
    }

    /** Reads the elements of the collection named pn (none for a null name). */
    public void read(PName pn, Object cx, Object tx) throws PException {
        elements.clear();
        modified = false;
        if (pn == null || pn.isNull()) {
            return;
        }
        for (PName e : mapping.readElements(cx != null ? cx : ((org.objectweb.jonas_ejb.container.jorm.MedorFactory) ctx.getEntityFactory()).getConnection(null), pn)) {
            JEntityFactory f = (JEntityFactory) ((PBinder) e.getPNameManager()).getBinderClassMapping();
            elements.add(new GenClassElement(((PObjectHome) f.getLocalHome()).getPObject(e)));
        }
    }

    /** Writes the elements of the collection named pn. */
    public void write(PName pn, Object cx) throws PException {
        List<PName> names = new ArrayList<>();
        for (GenClassElement e : elements) {
            names.add(((PObject) e.value).getPName());
        }
        mapping.writeElements(cx, pn, names);
        modified = false;
    }

    private int indexOf(Object o) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).value.equals(o)) {
                return i;
            }
        }
        return -1;
    }

    public boolean add(Object o) {
        return add(o, true);
    }

    /** Adds o; with notify, the listener checks it and updates the other side. */
    public boolean add(Object o, boolean notify) {
        if (indexOf(o) >= 0) {
            return false;
        }
        GenClassElement e = new GenClassElement(o);
        if (notify && listener != null) {
            listener.isLegalElement(e);
        }
        elements.add(e);
        modified = true;
        if (notify && listener != null) {
            listener.gcAdd(e);
        }
        return true;
    }

    public boolean remove(Object o) {
        return remove(o, true);
    }

    /** Removes o; with notify, the listener updates the other side. */
    public boolean remove(Object o, boolean notify) {
        int i = indexOf(o);
        if (i < 0) {
            return false;
        }
        GenClassElement e = elements.remove(i);
        modified = true;
        if (notify && listener != null) {
            listener.gcRemove(e, false);
        }
        return true;
    }

    /** Removes every element, telling the other sides (the bean is being removed). */
    public void gcClear(boolean notify) {
        for (GenClassElement e : new ArrayList<>(elements)) {
            remove(e.value, notify);
        }
    }

    public void clear() {
        gcClear(true);
    }

    public int size() {
        return elements.size();
    }

    public Iterator iterator() {
        final Iterator<GenClassElement> it = new ArrayList<>(elements).iterator();
        return new Iterator() {
            private GenClassElement last;

            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                last = it.next();
                return last.value;
            }

            public void remove() {
                Set.this.remove(last.value, true);
            }
        };
    }
}
