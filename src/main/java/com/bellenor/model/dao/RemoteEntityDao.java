/*
 * Base for single-key DAOs of remotable entities that records which rows are dirty as gid and type
 * pairs in the dirty_entities table. Subclasses pick the type through getDirtyEntityType, and a
 * null type makes marking, updating and clearing do nothing, reporting zero or false. The bulk
 * variants walk a set of gids or the rows of a selection and delegate to the single-gid methods,
 * counting the successes.
 */
package com.bellenor.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Entity;
import com.bellenor.model.orm.BaseSingleKeyDao;

import java.util.Collection;
import java.util.Set;

public abstract class RemoteEntityDao<T extends Entity & Entity.Remotable> extends BaseSingleKeyDao<T> {

    protected static final String[] GID_PROJECTION = new String[]{"gid"};

    public RemoteEntityDao(Class<T> type, Class<?> annotationClass) {
        super(type, annotationClass);
    }

    /**
     * May return null, which disables the mark, update and clear methods below.
     */
    public abstract DirtyEntityType getDirtyEntityType();

    public boolean checkIsDirty(String gid){
        return DaoManager.getDirtyEntityDao().exists(gid, getDirtyEntityType());
    }

    public void clearDirtyMark(Collection<String> gids) {
        if (gids!= null && !gids.isEmpty()) {
            for (String gid : gids) {
                clearDirtyMark(gid);
            }
        }
    }

    public int markAsDirty(String selection, String[] selectionArgs) {
        final DirtyEntityType dirtyEntityType = getDirtyEntityType();
        if (dirtyEntityType == null)
            return 0;

        int insertCount = 0;
        // Only the gid column of this entity's own table is read, and the selection decides which
        // rows get marked. The finally block closes the cursor even if an insert throws midway.
        Cursor cursor = CoreDatabase.query(getEntityResolver().getTableName(), GID_PROJECTION, selection, selectionArgs);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    if (markAsDirty(cursor.getString(0))) {
                        insertCount++;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return insertCount;
    }

    public boolean updateDirtyMark(String gid, long timestamp, int retryCount){
        if (!TextUtils.isEmpty(gid)) {
            final DirtyEntityType dirtyEntityType = getDirtyEntityType();
            if (dirtyEntityType != null) {
                // True only when at least one dirty row for this gid and type was changed.
                return DaoManager.getDirtyEntityDao().update(gid, dirtyEntityType, timestamp, retryCount) > 0;
            }
        }
        return false;

    }

    public boolean clearDirtyMark(String gid){
        if (!TextUtils.isEmpty(gid)) {
            final DirtyEntityType dirtyEntityType = getDirtyEntityType();
            if (dirtyEntityType != null) {
                return DaoManager.getDirtyEntityDao().delete(gid, dirtyEntityType) > 0;
            }
        }
        return false;
    }

    /**
     * gids must not be null here, unlike the Collection overload of clearDirtyMark, which skips
     * null or empty input.
     */
    public int markAsDirty(Set<String> gids) {
        int insertCount = 0;
        for (String gid : gids) {
            if (markAsDirty(gid)) {
                insertCount++;
            }
        }
        return insertCount;
    }

    public boolean markAsDirty(String gid) {
        if (!TextUtils.isEmpty(gid)) {
            final DirtyEntityType dirtyEntityType = getDirtyEntityType();
            if (dirtyEntityType != null) {
                final ContentValues values = new ContentValues(2);
                values.put("gid", gid);
                values.put("type", dirtyEntityType.name());

                // A mark counts as made when CoreDatabase.insert returns non-null. Only gid and
                // type are written; timestamp and retry count are set later through
                // updateDirtyMark.
                return CoreDatabase.insert("dirty_entities", values) != null;
            }
        }
        return false;
    }
}
