// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.api;

import java.math.BigDecimal;

import org.objectweb.jorm.naming.api.PName;

/** An accessor reached by field name. */
public interface PAccessorGen extends PAccessor {
    String paGetStringField(String field) throws PException;
    void paSetStringField(String field, String value) throws PException;
    Integer paGetOintField(String field) throws PException;
    void paSetOintField(String field, Integer value) throws PException;
    int paGetIntField(String field) throws PException;
    void paSetIntField(String field, int value) throws PException;
    Boolean paGetObooleanField(String field) throws PException;
    void paSetObooleanField(String field, Boolean value) throws PException;
    BigDecimal paGetBigDecimalField(String field) throws PException;
    void paSetBigDecimalField(String field, BigDecimal value) throws PException;
    PName paGetRefField(String field, Object context) throws PException;
    void paSetRefField(String field, PName value, Object context) throws PException;
}
