/*
 * Adds row persistence to an entity. It builds ContentValues through a ContentAdapter, then
 * inserts, updates or deletes the row through the app ContentResolver, either at once or as
 * ContentProviderOperations queued on an OperationBatch. The row id is kept on the entity itself,
 * while batchId marks an insert that is queued but not yet applied; the batch listener clears
 * batchId and stores the new row id. Named references fill foreign-key columns from other
 * extensions, using back references to earlier batch operations when a target has no row id yet.
 * For that reason a target's insert must be queued before any write that refers to it.
 */
package com.bellenor.model.orm;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.bellenor.model.entities.Entity;
import com.bellenor.model.providers.DataContract;
import com.bellenor.model.providers.OperationBatch;
import com.bellenor.utils.Logger;

import shared.core.AppContext;

import java.util.ArrayList;

class EntityExtension<T extends Entity> {

    /**
     * Ties one foreign-key column, by name, to another extension whose row id or queued batch
     * position supplies the column's value.
     */
    private static class Reference<T extends Entity> {

        private final String name;
        private final boolean optional;
        private EntityExtension<T> target;

        Reference(String name, boolean optional) {
            this(name, optional, null);
        }

        Reference(String name, boolean optional, EntityExtension<T> target) {
            this.name = name;
            this.optional = optional;
            this.target = target;
        }

        int getBatchId() {
            return target == null ? -1 : target.getBatchId();
        }

        String getName() {
            return this.name;
        }

        long getId() {
            return target == null ? -1 : target.getId();
        }

        /**
         * Satisfied when the reference is optional, when the target already has a row id, or when
         * a batch is in use and the target's insert is queued in it. With no target, getId and
         * getBatchId both return -1, so only an optional reference passes.
         */
        boolean isSatisfied(OperationBatch OperationBatch) {
            return optional || getId() >= 0 || (OperationBatch != null && getBatchId() >= 0);
        }

        void setTarget(EntityExtension<T> target) {
            this.target = target;
        }
    }

    public interface ContentAdapter<T extends Entity> {
        ContentValues buildContentValues(T entity);

        Uri getContentUri();
    }

    public static final String[] ID_PROJECTION = new String[]{"_id", };
    public static int nextSequence = 0;
    /**
     * Stays -1 unless an insert is waiting in a batch; it takes the value returned by
     * enqueueWithListener and is reset to -1 when the result arrives.
     */
    private int batchId = -1;
    private final ContentAdapter<T> adapter;

    private final T entity;
    private ArrayList<Reference<?>> references;
    /**
     * Holds the entity version recorded by saveState and starts at 0; isUnchanged compares the
     * current version against it.
     */
    private int savedState;

    EntityExtension(T entity, ContentAdapter<T> adapter) {
        this.entity = entity;
        entity.setExtension(this);
        this.adapter = adapter;
    }

    private void addReference(Reference<?> reference) {
        if (references == null) {
            references = new ArrayList<Reference<?>>();
        }
        references.add(reference);
    }

    /**
     * Used for batched writes. Each reference column is removed from the plain values and set on
     * the builder instead. The value is a back reference to the target's queued insert when the
     * target has no row id yet, and the target's row id otherwise. An optional reference with no
     * target therefore writes -1.
     */
    private void applyReferences(ContentProviderOperation.Builder builder, ContentValues values) {
        if (references != null) {
            for (Reference<?> reference : references) {
                values.remove(reference.getName());
                if (reference.getId() < 0 && reference.getBatchId() >= 0) {
                    builder.withValueBackReference(reference.getName(), reference.getBatchId());
                } else {
                    builder.withValue(reference.getName(), reference.getId());
                }
            }
        }
    }

    /**
     * Used for direct writes. Every reference column gets the target's row id, which is -1 when
     * the target is missing or not yet saved.
     */
    private void putReferenceIds(ContentValues values) {
        if (references != null) {
            for (Reference<?> reference : references) {
                values.put(reference.getName(), reference.getId());
            }
        }
    }

    private static ContentResolver getContentResolver() {
        return AppContext.getContentResolver();
    }

    private boolean insertInternal(OperationBatch OperationBatch, boolean replace) {
        // Insert is allowed only for an entity with no row id, or for one whose canReinsert
        // returns true.
        if (getId() < 0 || entity.canReinsert()) {
            Uri contentUri = adapter.getContentUri();
            if (replace) {
                contentUri = DataContract.withReplaceOnConflict(contentUri);
            }

            // Every reference is checked before anything is written, so one unsatisfied required
            // reference makes the whole insert return false.
            if (references != null) {
                for (Reference<?> reference : references) {
                    if (!reference.isSatisfied(OperationBatch)) {
                        if (Logger.isDebug()) {
                            Logger.info("ORM", "reference is invalid to insert");
                        }
                        return false;
                    }
                }
            }

            ContentValues values = adapter.buildContentValues(entity);

            // When the adapter builds no values, nothing is written, yet the method still returns
            // true.
            if (values.size() > 0) {
                if (OperationBatch == null) {
                    Uri uri = null;
                    // Reference ids are added after the adapter's values, so they overwrite any
                    // column of the same name.
                    putReferenceIds(values);
                    try {
                        uri = getContentResolver().insert(contentUri, values);
                    } catch (Exception e) {
                        logException("insert exception", e);
                        return false;
                    }
                    if (uri == null) {
                        if (Logger.isDebug()) {
                            logError("insert failed");
                        }
                        return false;
                    }
                    // The new row id is parsed from the URI the provider returns and stored on the
                    // entity.
                    setId(ContentUris.parseId(uri));
                } else {
                    ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(contentUri);
                    applyReferences(builder, values);
                    builder.withValues(values);
                    // Returns true as soon as the insert is queued, and the row id arrives later
                    // in the listener. Until then, batchId is what lets later operations in the
                    // same batch refer back to this insert.
                    batchId = OperationBatch.enqueueWithListener(builder.build(), new OperationBatch.ResultListener() {
                        @Override
                        public void onResult(ContentProviderResult result) {
                            batchId = -1;
                            // A null result clears batchId but leaves the row id unset, so the
                            // entity still reads as unsaved.
                            if (result == null) {
                                if (Logger.isDebug()) {
                                    logError("insert failed");
                                }
                            } else {
                                setId(ContentUris.parseId(result.uri));
                            }
                        }
                    });
                }
            }
            return true;
        } else {
            if (Logger.isDebug()) {
                logError("_id is not -1 while create");
            }
            return false;
        }
    }

    private void logException(String message, Exception e) {
        Logger.error("ORM", message, e);
    }

    private void logError(String message) {
        Logger.warn("ORM", message);
    }

    /**
     * Empties the existing list, so later calls to linkReference start from no references.
     */
    public void clearReferences() {
        if (references != null) {
            references.clear();
        }
    }

    public boolean insert2(OperationBatch OperationBatch) {
        return insertInternal(OperationBatch, false);
    }

    /**
     * A delete needs a row id or, in batch mode, a queued insert of this entity to refer back to.
     */
    public boolean delete2(OperationBatch OperationBatch) {
        if (getId() >= 0 || (OperationBatch != null && batchId >= 0)) {
            Uri contentUri = adapter.getContentUri();
            if (OperationBatch == null) {
                try {
                    Uri uri = ContentUris.withAppendedId(contentUri, getId());
                    if (getContentResolver().delete(uri, null, null) < 1) {
                        if (Logger.isDebug()) {
                            logError("delete failed, _id: " + getId());
                        }
                        return false;
                    }
                } catch (Exception e) {
                    logException("delete exception", e);
                    return false;
                }
            } else {
                // While the row is still pending, the delete targets the table URI and matches _id
                // against the queued insert's result. The one-slot selection array is filled
                // through the back reference at argument 0.
                ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(getId() >= 0 ? ContentUris.withAppendedId(contentUri, getId()) : contentUri);
                if (getId() < 0) {
                    builder.withSelection("_id=?", new String[1]);
                    builder.withSelectionBackReference(0, batchId);
                }
                OperationBatch.enqueue(builder.build());
            }
            return true;
        } else {
            if (Logger.isDebug()) {
                logError("_id is invalid to delete");
            }
            return false;
        }
    }

    public int getBatchId() {
        return this.batchId;
    }

    public long getId() {
        return entity.getRowId();
    }

    /**
     * Linear search by exact name; returns null when no reference has that name.
     */
    public Reference<?> findReference(String name) {
        if (references != null) {
            for (Reference<?> reference : references) {
                if (reference.name.equals(name)) {
                    return reference;
                }
            }
        }
        return null;
    }

    /**
     * True after saveState for as long as the entity's version has not moved.
     */
    public boolean isUnchanged() {
        return entity.getVersion() == savedState;
    }

    /**
     * Relinking a name that already exists replaces its target but keeps the optional flag it was
     * first created with.
     */
    public <T extends Entity> void linkReference(EntityExtension<T> target, String name, boolean optional) {
        Reference<?> reference = findReference(name);
        if (reference == null) {
            reference = new Reference<T>(name, optional);
            addReference(reference);
        }
        ((Reference<T>) reference).setTarget(target);
    }

    public void setId(long id) {
        entity.setRowId(id);
    }

    public void saveState() {
        savedState = entity.getVersion();
    }

    /**
     * Has the same row preconditions as delete2, and every reference must be satisfied as it must
     * be for insert.
     */
    public boolean update2(OperationBatch OperationBatch) {
        if (getId() >= 0 || (OperationBatch != null && batchId >= 0)) {
            if (references != null) {
                for (Reference<?> reference : references) {
                    if (!reference.isSatisfied(OperationBatch)) {
                        if (Logger.isDebug()) {
                            logError("reference is invalid to update");
                        }
                        return false;
                    }
                }
            }

            Uri contentUri = adapter.getContentUri();
            ContentValues values = adapter.buildContentValues(entity);

            // As with insert, empty values write nothing and the method still returns true.
            if (values.size() > 0) {
                if (OperationBatch == null) {
                    Uri uri = ContentUris.withAppendedId(contentUri, getId());
                    putReferenceIds(values);

                    try {
                        // Fewer than one updated row counts as a failure.
                        if (getContentResolver().update(uri, values, null, null) < 1) {
                            if (Logger.isDebug()) {
                                logError("update failed, _id: " + getId());
                            }
                            return false;
                        }
                    } catch (Exception e) {
                        logException("update exception", e);
                        return false;
                    }
                } else {
                    Uri uri;
                    if (getId() >= 0) {
                        uri = ContentUris.withAppendedId(contentUri, getId());
                    } else {
                        uri = contentUri;
                    }
                    ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(uri);
                    // Uses the same back-reference selection as delete2 for a row still pending in
                    // the batch.
                    if (getId() < 0) {
                        builder.withSelection("_id=?", new String[1]);
                        builder.withSelectionBackReference(0, batchId);
                    }
                    applyReferences(builder, values);
                    builder.withValues(values);
                    OperationBatch.enqueue(builder.build());
                }
            }

            return true;
        } else {
            if (Logger.isDebug()) {
                logError("_id is invalid to update");
            }
            return false;
        }
    }
}
