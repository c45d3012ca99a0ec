// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.type.api;

/** The types known to the mapper. */
public class PTypeSpace {
    public static final int TYPECODE_INT = 1;
    public static final int TYPECODE_OBJINT = 2;
    public static final int TYPECODE_STRING = 3;
    public static final int TYPECODE_OBJBOOLEAN = 4;
    public static final int TYPECODE_BIGDECIMAL = 5;
    public static final int TYPECODE_REFERENCE = 6;

    public static final PType INT = new Basic(TYPECODE_INT, "int");
    public static final PType OBJINT = new Basic(TYPECODE_OBJINT, "java.lang.Integer");
    public static final PType STRING = new Basic(TYPECODE_STRING, "java.lang.String");
    public static final PType OBJBOOLEAN = new Basic(TYPECODE_OBJBOOLEAN, "java.lang.Boolean");
    public static final PType BIGDECIMAL = new Basic(TYPECODE_BIGDECIMAL, "java.math.BigDecimal");
    public static final PType REFTOP = new Basic(TYPECODE_REFERENCE, "reference");

    /** A type known by its code and its name; classes have no subtypes here. */
    public static class Basic implements PType {
        private final int code;
        private final String name;

        public Basic(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getTypeCode() {
            return code;
        }

        public String getJormName() {
            return name;
        }

        public PType[] getSubTypes() {
            return new PType[0];
        }
    }

    /** The type of a persistent class. */
    public PType createPType(String className, String[][] superClasses) {
        return new Basic(TYPECODE_REFERENCE, className);
    }

    /** The type of a generic class (a collection) of elements of the given class. */
    public PType createPType(String[] genClassTypes, String elementClass, String[][] superClasses) {
        return new Basic(TYPECODE_REFERENCE, genClassTypes[0] + "<" + elementClass + ">");
    }
}
