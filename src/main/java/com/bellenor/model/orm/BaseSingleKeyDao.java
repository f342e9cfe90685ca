/*
 * Data access object whose rows are identified by one key column. Each keyed method pairs the
 * resolver's key selection with a one-element argument array holding the key value. It then hands
 * these to the inherited selection-based delete, update, query or single-row lookup, or to the
 * resolver's id lookup.
 */
package com.bellenor.model.orm;

import android.content.ContentValues;

import com.bellenor.model.entities.Entity;
import com.bellenor.model.orm.query.Query;

/**
 * The base class for a data access object with single key column.
 */
public abstract class BaseSingleKeyDao<T extends Entity> extends BaseDao<T> {

    public BaseSingleKeyDao(Class<T> entityClass, Class<?> tableClass) {
        super(entityClass, tableClass);
    }

    public final int delete(String keyValue) {
        return delete(getKeySelection(), new String[]{keyValue});
    }

    public final long findExistedId(String keyValue) {
        return getEntityResolver().findExistedId(getKeySelection(), new String[]{keyValue});
    }

    public T get(String keyValue) {
        return get(keyValue, 0);
    }

    public final T get(String keyValue, int flags) {
        // Passes withMemory as false, so memory changes are never applied to the entity this
        // returns.
        return getSingle(null, null, getKeySelection(), new String[]{keyValue}, null, -1, null, flags, false);
    }

    public final String getKeySelection() {
        return getEntityResolver().getKeySelection();
    }

    public final Query<T> query(String keyValue) {
        return query().selection(getKeySelection()).selectionArgs(new String[]{keyValue});
    }

    public final int update(String keyValue, ContentValues cv) {
        return update(cv, getKeySelection(), new String[]{keyValue});
    }
}
