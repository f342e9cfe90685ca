/*
 * Data access object whose rows are identified by several key columns. Each keyed operation turns
 * an Entity.Keys into its selection string and arguments, then hands them to the inherited
 * selection-based delete, update, query or single-row lookup, or to the resolver's id lookup.
 * assertKeys lets a caller check a set of column names against the resolver's key columns.
 */
package com.bellenor.model.orm;

import android.content.ContentValues;

import com.bellenor.model.entities.Entity;
import com.bellenor.model.orm.query.Query;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The base class for a data access object with multiple keys.
 */
public abstract class BaseMultiKeyDao<T extends Entity> extends BaseDao<T> {

    @SafeVarargs
    public BaseMultiKeyDao(Class<T> entityClass, Class<?> tableClass, Class<? extends T>... subtypes) {
        super(entityClass, tableClass, subtypes);
    }

    /**
     * Throws unless the given names match the resolver's key columns in count and membership, in
     * any order. With key columns {a, b}, ("b", "a") passes, ("a") fails on count, and ("a", "c")
     * fails because c is not a key column.
     */
    public void assertKeys(String... keys) {
        HashSet<String> identifyColumns = new HashSet<>(Arrays.asList(getEntityResolver().getKeyColumns()));
        boolean ok = identifyColumns.size() == keys.length;
        if (ok) {
            for (String key : keys) {
                if (identifyColumns.contains(key) == false) {
                    ok = false;
                    break;
                }
            }
        }
        if (!ok) {
            throw new RuntimeException(getEntityClass() + ": key columns not match");
        }
    }

    public int delete(Entity.Keys keys) {
        return delete(keys.selection(), keys.selectionArgs());
    }

    public long findExistedId(Entity.Keys keys) {
        return getEntityResolver().findExistedId(keys.selection(), keys.selectionArgs());
    }

    public T get(Entity.Keys keys, int flags) {
        // Passes withMemory as false, so memory changes are not applied to the returned entity.
        return getSingle(null, null, keys.selection(), keys.selectionArgs(), null, -1, null, flags, false);
    }

    public final Query<T> query(Entity.Keys keys) {
        return query().selection(keys.selection()).selectionArgs(keys.selectionArgs());
    }

    public int update(Entity.Keys keys, ContentValues cv) {
        return update(cv, keys.selection(), keys.selectionArgs());
    }
}
