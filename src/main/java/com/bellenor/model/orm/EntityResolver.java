/*
 * Maps annotated entity classes onto database tables, loading rows into entities and writing
 * entities back while following their declared relations. Each resolver parses its entity's
 * @Joined, @OneToOne, @ManyToOne, @OneToMany, @ManyToMany and @Query fields once into reference
 * objects, each with an integer id used as a bit, so callers select which relations to follow with
 * a bit mask. Loading builds the row from the cursor, fills joined entities from aliased columns
 * in the same row, and then runs further queries through other resolvers found via the registry.
 * Writing inserts, updates, deletes or list-syncs inside a CoreDatabase transaction, cascading to
 * related resolvers, and subclasses veto or extend each step through the abstract pre and post
 * hooks.
 */
package com.bellenor.model.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.JoinedTable;
import com.bellenor.annotation.orm.Link;
import com.bellenor.annotation.orm.ManyToMany;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.OneToOne;
import com.bellenor.annotation.orm.Query;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Entity;
import com.bellenor.model.orm.query.LimitOffset;
import com.bellenor.utils.DiffUtils;
import com.bellenor.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Generic over the entity type; one instance serves one entity class and table, and references to
 * other entity types are served by the resolver the registry returns for that type.
 */
public abstract class EntityResolver<T extends Entity> {

    private static final String TAG = "EntityResolver";

    /**
     * Single-column projection used by findExistedId to fetch only the row id.
     */
    private static final String[] ID_PROJECTION = {"_id"};

    /**
     * Holds the table metadata, projection and row-to-entity mapping for this entity; every query
     * and write in this class goes through it.
     */
    private final EntityTableContract<T> mEntityTableContract;
    private final String mTableName;

    /**
     * Name of the view used instead of the table when joined tables or view columns are requested;
     * see selectFrom.
     */
    private final String mTableViewName;

    private final Class<T> mEntityClass;

    private final JoinedReference[] mJoinedReferences;

    /**
     * OR of all joined reference ids; getJoinedTables compares a request mask against it to reuse
     * mAllJoinedTables when every joined reference is asked for.
     */
    private final int mAllJoinedReferencesMask;
    /**
     * Aliases of every joined table and every child alias, in declaration order; null when there
     * are no joined references.
     */
    private final List<String> mAllJoinedTables;

    private final OneToOneReference[] mOneToOneReferences;
    /**
     * The one-to-one references whose annotation is not marked dependent; only these are cascaded
     * on create and synced on update.
     */
    private final OneToOneReference[] mOneToOneMaintainedReferences;

    private final int mAllOneToOneReferencesMask;

    private final ManyToOneReference[] mManyToOneReferences;

    private final int mAllManyToOneReferencesMask;

    private final OneToManyReference[] mOneToManyReferences;

    private final int mAllOneToManyReferencesMask;

    private final QueryReference[] mQueryReferences;

    private final int mAllQueryReferencesMask;

    private final ManyToManyReference[] mManyToManyReferences;

    private final int mAllManyToManyReferencesMask;

    /**
     * Lookup from reference id to reference across all relation kinds, used when a Link or a
     * joined child names another reference by id.
     */
    private final Map<Integer, Reference> mReferenceMap = new HashMap<>();

    /**
     * Adapter that hands joined-table column lookups back to this resolver's contract, so a
     * referenced resolver reading its columns from this resolver's cursor resolves indexes against
     * this resolver's joined projection.
     */
    private final EntityTableContract.ColumnIndexQuery mJoinedTableColumnIndexQuery = new EntityTableContract.ColumnIndexQuery() {

        @Override
        public int getColumnIndex(List<String> tableAliases, String tableAlias, String column) {
            return mEntityTableContract.getJoinedTableColumnIndex(tableAliases, tableAlias, column);
        }
    };

    /**
     * Default ordering for sync when no property keys are given; both the incoming and stored
     * lists are sorted with it before diffing, so the diff can pair them in order.
     */
    private final Comparator<T> mSyncComparator = new Comparator<T>() {

        @Override
        public int compare(T lhs, T rhs) {
            return mEntityTableContract.compareEntity(lhs, rhs, null);
        }
    };

    /**
     * Reference ids are bit flags; with ids 1, 2 and 4 a mask of 5 contains 1 and 4 but not 2,
     * since 2 & 5 is 0.
     */
    private static boolean
    containsReference(int referenceId, int referenceMask) {
        return (referenceId & referenceMask) != 0;
    }

    /**
     * Stores a loaded list on the owner, then applies each Link to every element: a link source of
     * 0 means the owner itself, any other source is the value of the owner's reference with that
     * id, and the target is a reference id in the referenced resolver whose field receives that
     * value. Failures of a single link are logged and the remaining links still run; a failure
     * storing the list is logged and not rethrown.
     */
    private void
    bindReference(T entity, RelationReference reference, ArrayList referenceValue) {
        try {
            reference.setReferencedValue(entity, referenceValue);
            if (referenceValue != null && !referenceValue.isEmpty()) {
                //bind links
                Link[] links = reference.links;
                if (links.length > 0) {
                    for (Link link : links) {
                        try {
                            Object linkSourceValue = null;
                            if (link.source() == 0) {
                                linkSourceValue = entity;
                            } else {
                                Reference linkSourceReference = findReference(link.source());
                                if (linkSourceReference != null) {
                                    linkSourceValue = linkSourceReference.getReferencedValue(entity);
                                }
                            }
                            // A null source, such as an owner field not yet loaded, leaves the
                            // target field untouched.
                            if (linkSourceValue != null) {
                                Reference linkTargetReference = reference.getReferencedResolver().findReference(link.target());
                                if (linkTargetReference != null) {
                                    for (Object refenrencedEntity : referenceValue) {
                                        linkTargetReference.setReferencedValue(refenrencedEntity, linkSourceValue);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.loge(TAG, "failed to link reference", e);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            Logger.loge(TAG, "failed to load one to many reference: " + reference.getField(), e);
        }
    }

    /**
     * Per-row pipeline: the subclass creates the instance, the contract copies the main columns,
     * joined entities are filled from the same cursor row, and only then are other references
     * loaded with separate queries, so links can read the joined values.
     */
    private T
    buildEntity(Cursor cursor, int referenceMask, List<String> tableAliases) {
        // Returning null from createEntityInstance skips the row; loadEntitiesInTransaction drops
        // null results.
        T entity = createEntityInstance(cursor);
        if (entity != null) {
            mEntityTableContract.buildEntity(entity, cursor);
            buildJoinedEntities(entity, cursor, referenceMask, tableAliases);
            loadReferences(entity, referenceMask);
        }

        return entity;
    }

    private void
    buildJoinedEntities(T entity, Cursor cursor, int referenceMask, List<String> tableAliases) {
        // tableAliases is null when no joined reference was requested, so there are no aliased
        // columns to read.
        if (mJoinedReferences != null && (referenceMask & mAllJoinedReferencesMask) != 0 && tableAliases != null) {
            for (JoinedReference joinedReference : mJoinedReferences) {
                if (containsReference(joinedReference.id, referenceMask)) {
                    buildJoinedEntity(entity, joinedReference, tableAliases, cursor);
                }
            }
        }
    }

    /**
     * Builds one joined entity and its nested children from aliased columns of the current row.
     * Each child carries a path of reference ids starting at the joined entity's resolver: with
     * ids {2, 8} the joined entity's reference 2 is read as the parent, the resolver switches to
     * that reference's resolver, and reference 8 on that parent receives a new entity built from
     * the child's alias columns. Any exception is logged and the row is still returned.
     */
    private void
    buildJoinedEntity(T entity, JoinedReference joinedReference, List<String> tableAliases, Cursor cursor) {
        try {
            Entity joinedEntity = null;
            long joinedId = getJoinedReferenceId(cursor, tableAliases, joinedReference.tableAlias);
            // An id of -1 comes back when the alias has no _id column or it is null, as with an
            // outer join that found nothing; the field then keeps its current value, which may
            // still carry children.
            if (joinedId > 0) {
                joinedEntity = joinedReference.refType.newInstance();
                joinedReference.getReferencedResolver().buildEntity(joinedEntity, cursor, tableAliases, joinedReference.tableAlias, mJoinedTableColumnIndexQuery);
                joinedReference.setReferencedValue(entity, joinedEntity);
            } else {
                joinedEntity = (Entity)joinedReference.getReferencedValue(entity);
            }
            if (joinedEntity != null && !joinedReference.children.isEmpty()) {
                EntityResolver parentResolver = joinedReference.getReferencedResolver();
                for (JoinedReference.Child child : joinedReference.children) {
                    joinedId = getJoinedReferenceId(cursor, tableAliases, child.alias);
                    if (joinedId > 0) {
                        Entity parentEntity = joinedEntity;
                        EntityResolver resolver = parentResolver;
                        for (int i = 0; i < child.ids.length; i++) {
                            Reference reference = resolver.findReference(child.ids[i]);
                            if (reference != null) {
                                if (i == child.ids.length - 1) {
                                    Entity childEntity = child.refType.newInstance();
                                    child.getReferencedResolver().buildEntity(childEntity, cursor, tableAliases, child.alias, mJoinedTableColumnIndexQuery);
                                    reference.setReferencedValue(parentEntity, childEntity);
                                } else {
                                    parentEntity = (Entity)reference.getReferencedValue(parentEntity);
                                    // A missing intermediate entity stops this child's path with a
                                    // warning; other children continue.
                                    if (parentEntity == null) {
                                        Logger.logw(TAG, "Cannot assign joined field since parent field is null: " + joinedReference.getField() + ", child: " + child.alias);
                                        break;
                                    }
                                    resolver = reference.getReferencedResolver();
                                }
                            } else {
                                // An unknown reference id in the path is a configuration error; it
                                // is caught below and logged with the rest of this joined
                                // reference skipped.
                                throw new IllegalArgumentException("Cannot find reference for child of @Joined: " + joinedReference.getField() + ", child: " + child.alias);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.loge(TAG, "failed to create referenced entity: " + joinedReference, ex);
        }
    }

    /**
     * Later arrays overwrite earlier ones on a duplicate id, so ids are expected to be unique
     * across all relation kinds of one entity.
     */
    private void
    buildReferenceMap(Reference[]... referencesArray) {
        for (Reference[] references : referencesArray) {
            if (references != null) {
                for (Reference reference : references) {
                    mReferenceMap.put(reference.id, reference);
                }
            }
        }
    }

    /**
     * ORs the ids together; with ids 1 and 8 the mask is 9, and with no references it is 0.
     */
    private int
    buildReferencesMask(Reference[] references) {
        int referenceMask = 0;
        if (references != null) {
            for (Reference reference : references) {
                referenceMask |= reference.id;
            }
        }

        return referenceMask;
    }

    /**
     * testExistence may copy an existing row id onto the entity as a side effect even when nothing
     * is created.
     */
    private boolean
    createIfNotExistInTransaction(T entity, int referenceMask) {
        if (!testExistence(entity)) {
            return createInTransaction(entity, referenceMask);
        }

        return false;
    }

    /**
     * Order of steps: the pre-hook may cancel, the owner row is inserted, then each requested
     * maintained one-to-one value and each element of each requested one-to-many list is created
     * through its own resolver with that reference's cascade mask, then many-to-many association
     * rows are synced, and the post-hook result becomes the return value. Failures in cascaded
     * references are logged, do not roll anything back here, and do not change the result.
     */
    private boolean
    createInTransaction(T entity, int referenceMask) {
        if (!onPreCreate(entity, referenceMask)) {
            //cancelled by descendant.
            return false;
        }

        boolean r = mEntityTableContract.insert(entity);
        if (!r) {
            Logger.logw(TAG, "failed to create entity: " + entity);
            return false;
        }

        // Many-to-one and query references are not written here; only owned relations cascade.
        if (mOneToOneMaintainedReferences != null) {
            for (OneToOneReference reference : mOneToOneMaintainedReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    try {
                        Entity refValue = (Entity)reference.getReferencedValue(entity);
                        if (refValue != null) {
                            EntityResolver r2 = reference.getReferencedResolver();
                            r2.create(refValue, reference.getCascadeSaveRefMask(entity));
                        }
                    } catch (Exception e) {
                        Logger.loge(TAG, "createEntity", e);
                    }
                }
            }
        }

        if (mOneToManyReferences != null) {
           for (OneToManyReference reference : mOneToManyReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    try {
                        ArrayList refValue = (ArrayList)reference.getReferencedValue(entity);
                        if (refValue != null && !refValue.isEmpty()) {
                            int cascadeSaveRefMask = reference.getCascadeSaveRefMask(entity);
                            EntityResolver r2 = reference.getReferencedResolver();
                            for (Iterator i = refValue.iterator(); i.hasNext();) {
                                r2.create((Entity)i.next(), cascadeSaveRefMask);
                            }
                        }
                    } catch (Exception e) {
                        Logger.loge(TAG, "createEntity", e);
                    }
                }
            }
        }

        syncManyToManyReferences(entity, referenceMask);

        return onPostCreate(entity, referenceMask);
    }

    /**
     * Deletes only the owner's row; no relation is cascaded here, so subclasses handle dependents
     * in the hooks if needed.
     */
    private boolean
    deleteInTransaction(T entity) {
        if (!onPreDelete(entity)) {
            return false;
        }

        boolean r = mEntityTableContract.delete(entity);
        if (!r) {
            Logger.logw(TAG, "failed to delete entity: " + entity);
            return false;
        }
        return onPostDelete(entity);
    }

    private Reference
    findReference(int referenceId) {
        return mReferenceMap.get(referenceId);
    }

    /**
     * Returns the _id of the entity joined under tableAlias in the current row, or -1 when the
     * column is absent or null, so callers treat any value above 0 as a present joined row.
     */
    private long
    getJoinedReferenceId(Cursor cursor, List<String> tableAliases, String tableAlias) {
        int columnIndex = mEntityTableContract.getJoinedTableColumnIndex(tableAliases, tableAlias, "_id");
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getLong(columnIndex);
        }

        return -1;
    }

    /**
     * Returns the aliases to include in the projection and FROM clause. A mask covering every
     * joined id reuses the cached full list; otherwise a new list is built holding each requested
     * reference's alias followed by its child aliases, and null is returned when none is
     * requested.
     */
    private List<String>
    getJoinedTables(int referenceMask) {
        if (mAllJoinedReferencesMask != 0 && (referenceMask & mAllJoinedReferencesMask) == mAllJoinedReferencesMask) {
            return mAllJoinedTables;
        }

        List<String> joinedTables = null;
        if (mJoinedReferences != null && (referenceMask & mAllJoinedReferencesMask) != 0) {
            for (JoinedReference joinedReference : mJoinedReferences) {
                if (containsReference(joinedReference.id, referenceMask)) {
                    if (joinedTables == null) {
                        joinedTables = new ArrayList<>();
                    }
                    joinedTables.add(joinedReference.tableAlias);
                    for (JoinedReference.Child child : joinedReference.children) {
                        joinedTables.add(child.alias);
                    }
                }
            }
        }

        return joinedTables;
    }

    /**
     * Chooses the alias used to qualify this entity's own columns: with an empty alias and either
     * a join clause or a view in use, the base table name becomes the alias; otherwise the
     * caller's alias, possibly empty, is kept. It uses the same view test as selectFrom.
     */
    private String
    getTableAlias(List<String> joinedTables, String tableAlias, String join) {
        boolean hasJoin = !TextUtils.isEmpty(join);
        boolean hasViewColumns = !TextUtils.isEmpty(mTableViewName) && (joinedTables != null || mEntityTableContract.hasViewColumns());
        if (TextUtils.isEmpty(tableAlias) && (hasJoin || hasViewColumns)) {
            return mTableName;
        }
        return tableAlias;
    }

    /**
     * Applies Links of requested joined references after the whole row is built; unlike
     * bindReference the target is the single joined entity. Link errors are logged per joined
     * reference and loading continues.
     */
    private void
    linkJoinedReferences(T entity, int referenceMask) {
        if (mJoinedReferences != null && (referenceMask & mAllJoinedReferencesMask) != 0) {
            for (JoinedReference joinedReference : mJoinedReferences) {
                if (containsReference(joinedReference.id, referenceMask) && joinedReference.links.length > 0) {
                    try {
                        Object referenceValue = joinedReference.getReferencedValue(entity);
                        if (referenceValue != null) {
                            for (Link link : joinedReference.links) {
                                Object linkSourceValue = null;
                                if (link.source() == 0) {
                                    linkSourceValue = entity;
                                } else {
                                    Reference linkSourceReference = findReference(link.source());
                                    if (linkSourceReference != null) {
                                        linkSourceValue = linkSourceReference.getReferencedValue(entity);
                                    }
                                }
                                if (linkSourceValue != null) {
                                    Reference linkTargetReference = joinedReference.getReferencedResolver().findReference(link.target());
                                    if (linkTargetReference != null) {
                                        linkTargetReference.setReferencedValue(referenceValue, linkSourceValue);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger.loge(TAG, "failed to link reference", ex);
                    }
                }
            }
        }
    }

    /**
     * Runs one query, builds an entity per row with the requested references, and always closes
     * the cursor; a failed query yields an empty list rather than null. relationalLimit, when
     * present, wraps the whole query in an outer LIMIT and OFFSET.
     */
    @NotNull
    private ArrayList<T>
    loadEntitiesInTransaction(String tableAlias, String join, String selection, Object[] args,
                              String order, int limit, String having, int referenceMask, LimitOffset relationalLimit) {
        List<String> tableAliases = getJoinedTables(referenceMask);
        ArrayList<T> entities = new ArrayList<>();
        Cursor cursor = query(tableAliases, tableAlias, join, selection, args, order, limit, having, relationalLimit);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    T entity = buildEntity(cursor, referenceMask, tableAliases);
                    if (entity != null) {
                        entities.add(entity);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return entities;
    }

    /**
     * Reads only the first row of the result; callers pass a limit of 1 when they need a single
     * related entity, and other rows are ignored.
     */
    private T
    loadEntityInTransaction(String tableAlias, String join, String selection, Object[] args, String order, int limit, String having, int referenceMask) {
        List<String> tableAliases = getJoinedTables(referenceMask);
        Cursor cursor = query(tableAliases, tableAlias, join, selection, args, order, limit, having);
        T entity = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    entity = buildEntity(cursor, referenceMask, tableAliases);
                }
            } finally {
                cursor.close();
            }
        }

        return entity;
    }

    /**
     * Each row starts with _id (joinProjection[0]), which the sync diff needs to update or delete
     * association rows. Any failure is logged at debug level and rethrown, so the caller abandons
     * syncing this reference.
     */
    @NotNull
    private ArrayList<ContentValues>
    loadJoinValues(ManyToManyReference reference, T entity) {
        ArrayList<ContentValues> values = new ArrayList<>();
        try {
            Cursor cursor = CoreDatabase.query(reference.associationTable, reference.joinProjection,
                    reference.getSelection(), reference.getSelectionArgs(entity), reference.loadOrder);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        values.add(reference.getJoinValues(cursor));
                    }
                } finally {
                    cursor.close();
                }
            }

        } catch (Throwable ex) {
            Logger.logd(TAG, "fail to query join values, table: " + reference.associationTable);
            throw new RuntimeException("fail to query join values, table: " + reference.associationTable, ex);
        }

        return values;
    }

    /**
     * Loads the referenced entities through the referenced resolver by joining the target table,
     * the association table and this entity's table with getJoins, filtered by the owner's source
     * column values. No load happens when any source value is null, leaving the field as it was.
     */
    private void
    loadManyToManyReferences(T entity, int referenceMask) {
        if (mManyToManyReferences != null && (referenceMask & mAllManyToManyReferencesMask) != 0) {
            for (ManyToManyReference reference : mManyToManyReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    Object[] args = reference.getSelectionArgs(entity);
                    if (args != null) {
                        ArrayList results = reference.getReferencedResolver().loadEntitiesInTransaction(null, reference.getJoins(),
                                reference.getSelection(), args, reference.loadOrder, -1, null, reference.cascadeLoadRefMask);
                        bindReference(entity, reference, results);
                    }
                }
            }
        }
    }

    /**
     * loadReference does the per-reference mask check, so this loop only tests the combined mask
     * first.
     */
    private void
    loadManyToOneReferences(T entity, int referenceMask) {
        if (mManyToOneReferences != null && (referenceMask & mAllManyToOneReferencesMask) != 0) {
            for (ManyToOneReference reference : mManyToOneReferences) {
                loadReference(reference, entity, referenceMask, reference.cascadeLoadRefMask, null, null);
            }
        }
    }

    /**
     * Queries the referenced table with the target columns equal to the owner's source values,
     * using the declared order and no limit; a null source value skips the reference.
     */
    private void
    loadOneToManyReferences(T entity, int referenceMask) {
        if (mOneToManyReferences != null && (referenceMask & mAllOneToManyReferencesMask) != 0) {
            for (OneToManyReference reference : mOneToManyReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    Object[] args = reference.getSelectionArgs(entity);
                    if (args != null) {
                        ArrayList results = reference.getReferencedResolver().loadEntitiesInTransaction(reference.getSelection(), args, reference.loadOrder, -1, reference.cascadeLoadRefMask);
                        bindReference(entity, reference, results);
                    }
                }
            }
        }
    }

    private void
    loadOneToOneReferences(T entity, int referenceMask) {
        if (mOneToOneReferences != null && (referenceMask & mAllOneToOneReferencesMask) != 0) {
            for (OneToOneReference reference : mOneToOneReferences) {
                loadReference(reference, entity, referenceMask, reference.cascadeLoadRefMask, null, null);
            }
        }
    }

    /**
     * An empty order string from the annotation is turned into null so no ORDER BY is applied.
     */
    private void
    loadQueryReferences(T entity, int referenceMask) {
        if (mQueryReferences != null && (referenceMask & mAllQueryReferencesMask) != 0) {
            for (QueryReference reference : mQueryReferences) {
                String order = TextUtils.isEmpty(reference.order) ? null : reference.order;
                loadReference(reference, entity, referenceMask, reference.cascadeLoadRefMask, order, reference.condition);
            }
        }
    }

    /**
     * Loads at most one related entity with the target columns equal to the owner's source values.
     * An extra condition is ANDed in brackets, so "owner_id=?" with condition "state=1" becomes
     * "owner_id=? AND (state=1)". The entity may opt out per reference through
     * canIgnoreReferenceToLoad. The result, possibly null, is stored in the field and links are
     * bound only when it is not null.
     */
    private void
    loadReference(DirectRelationReference reference, T entity, int referenceMask, int cascadeLoadRefMask, String order, String condition) {
        if (containsReference(reference.id, referenceMask) && !entity.canIgnoreReferenceToLoad(reference.id)) {
            Object[] args = reference.getSelectionArgs(entity);
            if (args != null) {
                EntityResolver<? extends Entity> resolver = reference.getReferencedResolver();
                String condition0 = reference.getSelection();
                if (!TextUtils.isEmpty(condition)) {
                    condition0 = condition0 + " AND (" + condition + ")";
                }
                Entity refValue = resolver.loadEntityInTransaction(null, null,
                        condition0, args, order, 1, null, cascadeLoadRefMask);
                try {
                    reference.setReferencedValue(entity, refValue);
                    if (refValue != null) {
                        //bind links
                        Link[] links = reference.links;
                        if (links.length > 0) {
                            try {
                                for (Link link : links) {
                                    Object linkSourceValue = null;
                                    if (link.source() == 0) {
                                        linkSourceValue = entity;
                                    } else {
                                        Reference linkSourceReference = findReference(link.source());
                                        if (linkSourceReference != null) {
                                            linkSourceValue = linkSourceReference.getReferencedValue(entity);
                                        }
                                    }
                                    if (linkSourceValue != null) {
                                        Reference linkTargetReference = resolver.findReference(link.target());
                                        if (linkTargetReference != null) {
                                            linkTargetReference.setReferencedValue(refValue, linkSourceValue);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.loge(TAG, "failed to link reference", e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.loge(TAG, "failed to load reference: " + reference.getField(), e);
                }
            }
        }
    }

    /**
     * A zero mask loads nothing beyond the columns already built. The order matters for links: a
     * link reads its source from the entity at that moment, so it sees joined values and
     * references loaded in earlier steps of this order.
     */
    private void
    loadReferences(T entity, int referenceMask) {
        if (entity == null || referenceMask == 0) {
            return;
        }

        linkJoinedReferences(entity, referenceMask);
        loadOneToOneReferences(entity, referenceMask);
        loadManyToOneReferences(entity, referenceMask);
        loadOneToManyReferences(entity, referenceMask);
        loadManyToManyReferences(entity, referenceMask);
        loadQueryReferences(entity, referenceMask);
    }

    /**
     * Copies one field into association-row values under the join-table column name; only long,
     * Long and String fields are accepted and any other type throws, which aborts the sync of that
     * many-to-many reference.
     */
    private static void
    putInContentValues(ContentValues cv, String key, FieldAccessor fieldAccessor, Entity entity) throws Exception {
        Class fieldClass = fieldAccessor.getField().getType();
        if (fieldClass == long.class || fieldClass == Long.class) {
            Long value = (Long)fieldAccessor.getFieldValue(entity);
            cv.put(key, value);
        } else if (fieldClass == String.class) {
            String value = (String)fieldAccessor.getFieldValue(entity);
            cv.put(key, value);
        } else {
            throw new Exception("unexpected join column type: " + key);
        }
    }

    /**
     * Builds and runs the select. The alias, projection and FROM clause are derived from the
     * joined tables, and a limit of 0 or less means no LIMIT. With relationalLimit the built query
     * is wrapped, for example a limit of 10 and offset of 20 gives "SELECT * FROM (inner) LIMIT 10
     * OFFSET 20", so the outer limit applies to the full inner result. Any exception is logged
     * with the selection and arguments and null is returned.
     */
    private Cursor
    query(List<String> joinedTables, String tableAlias, String join, String selection, Object[] selectionArgs, String orderBy, int limit, String having, LimitOffset relationalLimit) {
        try {
            String alias = getTableAlias(joinedTables, tableAlias, join);
            String[] columns = mEntityTableContract.getProjection(alias, joinedTables);
            String table = selectFrom(joinedTables, alias, join);
            String limit0 = limit > 0 ? String.valueOf(limit) : null;
            if (relationalLimit == null) {
                return CoreDatabase.query(table, columns, selection, selectionArgs, orderBy, having, limit0);
            } else {
                SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder(table)
                        .columns(columns)
                        .selection(selection, selectionArgs)
                        .orderBy(orderBy)
                        .groupBy(having)
                        .limit(limit0);
                SupportSQLiteQuery query = builder.create();
                // Delegates binding and argument count to the built query and only rewrites its
                // SQL text, so the selection arguments still bind in place.
                return CoreDatabase.query(new SupportSQLiteQuery() {

                    @Override
                    public void bindTo(SupportSQLiteProgram supportSQLiteProgram) {
                        query.bindTo(supportSQLiteProgram);
                    }

                    @Override
                    public int getArgCount() {
                        return query.getArgCount();
                    }

                    @Override
                    public String getSql() {
                        return "SELECT * FROM (" + query.getSql() + ") LIMIT " + relationalLimit.getLimit() + " OFFSET " + relationalLimit.getOffset();
                    }
                });
            }
        } catch (Exception ex) {
            Logger.loge(TAG, "query exception, selection: " + selection + ", selectionArgs: " + Arrays.toString(selectionArgs), ex);
            return null;
        }
    }

    /**
     * Chooses update or create from testExistence, which may also fill in the id from the key
     * columns.
     */
    private boolean
    saveInTransaction(T entity, int referenceMask) {
        boolean r = testExistence(entity);
        return r ? updateInTransaction(entity, referenceMask) : createInTransaction(entity, referenceMask);
    }

    /**
     * Produces the FROM clause. The view replaces the table when joined tables are requested or
     * the contract has view columns; an alias is appended after the name and a join clause after
     * that. For example, with table "t", view "tv", a join and no alias the result is "tv t "
     * followed by the join clause.
     */
    private String
    selectFrom(List<String> joinedTables, String tableAlias, String join) {
        boolean hasJoin = !TextUtils.isEmpty(join);
        boolean hasViewColumns = !TextUtils.isEmpty(mTableViewName) && (joinedTables != null || mEntityTableContract.hasViewColumns());
        String tableName = hasViewColumns ? mTableViewName : mTableName;
        if (hasJoin && hasViewColumns && TextUtils.isEmpty(tableAlias)) {
            tableAlias = mTableName;
        }
        if (!TextUtils.isEmpty(tableAlias)) {
            tableName = tableName + " " + tableAlias;
        }

        if (!hasJoin) {
            return tableName;
        } else {
            return tableName + " " + join;
        }
    }

    /**
     * Makes the stored rows matching selection equal to forSync. Both lists are sorted with one
     * comparator, built from propertyKeys or the default, and diffed. A paired entity takes the
     * stored id and is updated only if its fields changed, otherwise only its references are
     * synced; an unpaired incoming entity is created; an unpaired stored entity is deleted. Stored
     * entities are loaded with getSyncReferencesMask so the change test has their references to
     * compare.
     */
    private void
    syncInTransaction(String selection, Object[] selectionArgs, List<T> forSync, String[] propertyKeys, int cascadeSaveRefMask) {
        Comparator<T> comparator = propertyKeys == null ? mSyncComparator
                : (left, right) -> mEntityTableContract.compareEntity(left, right, propertyKeys);
        if (forSync != null) {
            // Sorting mutates the caller's list.
            Collections.sort(forSync, comparator);
        }
        ArrayList<T> existedList = loadEntitiesInTransaction(selection, selectionArgs, null, -1, getSyncReferencesMask());
        if (existedList != null) {
            Collections.sort(existedList, comparator);
        }
        DiffUtils.diff(forSync, existedList, comparator, new DiffUtils.DiffListener<T>() {

            @Override
            public boolean onBoth(T left, int leftPosition, T right, int rightPosition) {
                left.setId(right.getId());
                // The subclass may skip a paired entity; the stored row is then left as it is.
                if (onPreUpdateForSync(left, right)) {
                    boolean isChanged = mEntityTableContract.testFieldsChanged(left, right);
                    boolean ok;
                    if (isChanged) {
                        ok = updateInTransaction(left, cascadeSaveRefMask);
                        if (ok) {
                            onPostUpdateForSync(left, right);
                        }
                    } else {
                        syncReferences(left, cascadeSaveRefMask);
                    }
                }
                return false;
            }

            @Override
            public void onLeft(T left, int leftPosition) {
                // Any positive id copied in by the caller is reset to -1, the value this class
                // treats as unsaved, before the entity is inserted as new.
                if (left.getId() > 0) {
                    left.setId(-1L);
                }
                createInTransaction(left, cascadeSaveRefMask);
            }

            @Override
            public void onRight(T entity, int position) {
                deleteInTransaction(entity);
            }
        });
    }

    /**
     * Syncs both the association rows and the referenced entities for one many-to-many field. Each
     * referenced entity becomes a row holding the inverse join columns from its target fields plus
     * the join columns from the owner's source fields; these rows and the stored ones are sorted
     * and diffed by the inverse columns only. Paired rows are updated by the stored _id, new rows
     * inserted, and stored rows without a partner deleted. Afterwards each referenced entity is
     * updated or created. A null list leaves everything unchanged.
     */
    private void
    syncManyToManyReference(ManyToManyReference reference, T left, int cascadeSaveRefMask) throws Exception {
        ArrayList forSync = (ArrayList)reference.getReferencedValue(left);
        if (forSync != null) {
            EntityResolver referencedResolver = reference.getReferencedResolver();
            ArrayList<ContentValues> forSyncCV = new ArrayList<>(forSync.size());
            for (Iterator i = forSync.iterator(); i.hasNext();) {
                Entity entity = (Entity)i.next();
                ContentValues cv = new ContentValues();
                // targetColumns and inverseJoinColumns line up by index; the constructor checks
                // that joinColumns, inverseJoinColumns and sourceColumns have equal lengths.
                for (int j = 0; j < reference.targetColumns.length; j++) {
                    FieldAccessor fieldAccessor = referencedResolver.mEntityTableContract.getFieldAccessor(reference.targetColumns[j]);
                    putInContentValues(cv, reference.inverseJoinColumns[j], fieldAccessor, entity);
                }
                forSyncCV.add(cv);
            }
            // The owner's key values are the same for every row, so each join column is written
            // into all rows.
            for (int i = 0; i < reference.sourceColumns.length; i++) {
                String key = reference.joinColumns[i];
                FieldAccessor fa = reference.sourceColumns[i].fieldAccessor;
                for (Iterator<ContentValues> j = forSyncCV.iterator(); j.hasNext();) {
                    ContentValues cv = j.next();
                    putInContentValues(cv, key, fa, left);
                }
            }
            Collections.sort(forSyncCV, reference.comparator);
            ArrayList<ContentValues> existedCV = loadJoinValues(reference, left);
            Collections.sort(existedCV, reference.comparator);
            DiffUtils.diff(forSyncCV, existedCV, reference.comparator, new DiffUtils.DiffListener<ContentValues>() {

                @Override
                public boolean onBoth(ContentValues left, int leftPosition, ContentValues right, int rightPosition) {
                    // The _id here comes from the stored row, read as column 0 by getJoinValues.
                    Long id = right.getAsLong("_id");
                    if (id != null) {
                        CoreDatabase.update(reference.associationTable, left, id);
                    } else {
                        Log.e(TAG, "fail to update join table, no id found in content values: " + reference.associationTable);
                    }

                    return false;
                }

                @Override
                public void onLeft(ContentValues left, int leftPosition) {
                    CoreDatabase.insert(reference.associationTable, left);
                }

                @Override
                public void onRight(ContentValues right, int rightPosition) {
                    Long id = right.getAsLong("_id");
                    if (id != null) {
                        CoreDatabase.delete(reference.associationTable, id);
                    } else {
                        Log.e(TAG, "fail to update join table, no id found in content values: " + reference.associationTable);
                    }
                }
            });
            // Referenced entities are saved after the association rows are written, each with the
            // owner reference's cascade mask.
            for (Iterator i = forSync.iterator(); i.hasNext();) {
                Entity entity = (Entity)i.next();
                boolean exists = referencedResolver.testExistence(entity);
                if (exists) {
                    referencedResolver.update(entity, cascadeSaveRefMask);
                } else {
                    referencedResolver.create(entity, cascadeSaveRefMask);
                }
            }
        }
    }

    /**
     * A failure in one many-to-many reference is logged and the next reference is still synced.
     */
    private void
    syncManyToManyReferences(T entity, int referenceMask) {
        if (mManyToManyReferences != null) {
            for (ManyToManyReference reference : mManyToManyReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    try {
                        syncManyToManyReference(reference, entity, reference.getCascadeSaveRefMask(entity));
                    } catch (Exception ex) {
                        Logger.loge(TAG, "syncManyToManyReferences", ex);
                    }
                }
            }
        }
    }

    /**
     * Delegates to the referenced resolver's sync, selecting the children by the owner's source
     * values and pairing them by the reference's target columns, so children are matched on the
     * columns that link them to the owner. A null list or a null source value leaves the children
     * untouched.
     */
    private void
    syncOneToManyReferences(T entity, int referenceMask) {
        if (mOneToManyReferences != null) {
            for (OneToManyReference reference : mOneToManyReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    try {
                        ArrayList forSync = (ArrayList)reference.getReferencedValue(entity);
                        if (forSync != null) {
                            Object[] args = reference.getSelectionArgs(entity);
                            if (args != null) {
                                int cascadeSaveRefMask = reference.getCascadeSaveRefMask(entity);
                                reference.getReferencedResolver().sync(reference.getSelection(), args, forSync, reference.targetColumns, cascadeSaveRefMask);
                            }
                        }
                    } catch (Exception ex) {
                        Logger.loge(TAG, "syncOneToManyReferences", ex);
                    }
                }
            }
        }
    }

    /**
     * Keeps the single owned row of each maintained one-to-one reference in line with the owner's
     * field. With a value and a stored row, the stored id is copied; an unchanged entity only
     * syncs its own references, otherwise it is updated. With a value and no stored row, it is
     * created. With no value, the stored row is deleted.
     */
    private void
    syncOneToOneReferences(T entity, int referenceMask) {
        if (mOneToOneMaintainedReferences != null) {
            for (OneToOneReference reference : mOneToOneMaintainedReferences) {
                if (containsReference(reference.id, referenceMask)) {
                    String selection = reference.getSelection();
                    Object[] args = reference.getSelectionArgs(entity);
                    if (selection != null && args != null) {
                        EntityResolver resolver = reference.getReferencedResolver();
                        Entity like = (Entity)reference.getReferencedValue(entity);
                        // Loads the stored related row with no references, which is enough for the
                        // comparison below.
                        Entity exists = resolver.loadEntityInTransaction(selection, args, 0);
                        if (like != null) {
                            int cascadeSaveRefMask = reference.getCascadeSaveRefMask(entity);
                            if (exists != null) {
                                like.setId(exists.getId());
                                int r = resolver.mEntityTableContract.compareEntity(like, exists, null);
                                if (r == 0 && !resolver.mEntityTableContract.testFieldsChanged(like, exists)) {
                                    resolver.syncReferences(like, cascadeSaveRefMask);
                                } else {
                                    resolver.updateInTransaction(like, cascadeSaveRefMask);
                                }
                            } else {
                                if (like.getId() > 0) {
                                    like.setId(-1L);
                                }
                                resolver.createInTransaction(like, cascadeSaveRefMask);
                            }
                        } else if (exists != null) {
                            resolver.deleteInTransaction(exists);
                        }
                    }
                }
            }
        }
    }

    /**
     * Many-to-one and query references are read-only here and are never synced.
     */
    private void
    syncReferences(T entity, int referenceMask) {
        syncOneToOneReferences(entity, referenceMask);
        syncOneToManyReferences(entity, referenceMask);
        syncManyToManyReferences(entity, referenceMask);
    }

    /**
     * The owner row is written before its references, and the post-hook sees the result after
     * both.
     */
    private boolean
    updateInTransaction(T entity, int referenceMask) {
        if (!onPreUpdate(entity, referenceMask)) {
            return false;
        }

        boolean r = mEntityTableContract.update(entity);
        if (!r) {
            Logger.logw(TAG, "failed to update entity: " + entity);
            return false;
        }
        syncReferences(entity, referenceMask);

        return onPostUpdate(entity, referenceMask);
    }

    /**
     * Parses every relation kind from the entity's annotations; the contract is built first
     * because the parse methods read source field accessors from it. The reference map, masks,
     * full joined alias list and maintained one-to-one list are then derived once and never
     * change. Referenced resolvers are not looked up here, only on first use.
     */
    public EntityResolver(InstanceRegistry registry, Class<T> entityClass, Class<?> tableClass) {
        mEntityClass = entityClass;
        mEntityTableContract = new EntityTableContract<>(entityClass, tableClass);
        mJoinedReferences = JoinedReference.parse(registry, entityClass);
        mOneToOneReferences = OneToOneReference.parse(registry, entityClass, mEntityTableContract);
        mManyToOneReferences = ManyToOneReference.parse(registry, entityClass, mEntityTableContract);
        mOneToManyReferences = OneToManyReference.parse(registry, entityClass, mEntityTableContract);
        mQueryReferences = QueryReference.parse(registry, entityClass, mEntityTableContract);
        mManyToManyReferences = ManyToManyReference.parse(registry, entityClass, mEntityTableContract);

        mTableName = mEntityTableContract.getTableName();
        mTableViewName = mEntityTableContract.getTableViewName();

        buildReferenceMap(mJoinedReferences, mOneToOneReferences, mManyToOneReferences, mOneToManyReferences, mQueryReferences, mManyToManyReferences);

        mAllJoinedReferencesMask = buildReferencesMask(mJoinedReferences);

        mAllOneToOneReferencesMask = buildReferencesMask(mOneToOneReferences);
        mAllManyToOneReferencesMask = buildReferencesMask(mManyToOneReferences);
        mAllOneToManyReferencesMask = buildReferencesMask(mOneToManyReferences);
        mAllQueryReferencesMask = buildReferencesMask(mQueryReferences);
        mAllManyToManyReferencesMask = buildReferencesMask(mManyToManyReferences);

        List<String> allJoinedTables = null;
        if (mJoinedReferences != null && mJoinedReferences.length > 0) {
            allJoinedTables = new ArrayList<>(mJoinedReferences.length);
            for (JoinedReference joinedReference : mJoinedReferences) {
                allJoinedTables.add(joinedReference.tableAlias);
                for (JoinedReference.Child child : joinedReference.children) {
                    allJoinedTables.add(child.alias);
                }
            }
        }
        mAllJoinedTables = allJoinedTables;

        if (mOneToOneReferences != null) {
            // Dependent one-to-one references stay loadable but are excluded from create and sync
            // cascades.
            ArrayList<OneToOneReference> maintained = new ArrayList<>(mOneToOneReferences.length);
            for (OneToOneReference reference : mOneToOneReferences) {
                if (!reference.dependent) {
                    maintained.add(reference);
                }
            }
            mOneToOneMaintainedReferences = maintained.toArray(new OneToOneReference[0]);
        } else {
            mOneToOneMaintainedReferences = null;
        }
    }

    /**
     * Returning null skips the current row.
     */
    public abstract T createEntityInstance(Cursor cursor);

    /**
     * Mask used when loading stored entities for comparison in sync.
     */
    public abstract int getSyncReferencesMask();

    /**
     * The returned value becomes the result of create and of the create branch of save.
     */
    public abstract boolean onPostCreate(T entity, int referenceMask);

    public abstract boolean onPostDelete(T entity);

    public abstract boolean onPostUpdate(T entity, int referenceMask);

    public abstract void onPostUpdateForSync(T entity, T exist);

    /**
     * Returning false cancels the create before any row is written.
     */
    public abstract boolean onPreCreate(T entity, int referenceMask);

    public abstract boolean onPreDelete(T entity);

    /**
     * Returning false cancels the update and leaves references unsynced.
     */
    public abstract boolean onPreUpdate(T entity, int referenceMask);

    /**
     * Returning false leaves a paired stored entity unchanged during sync; left already carries
     * right's id when this is called.
     */
    public abstract boolean onPreUpdateForSync(T left, T right);

    /**
     * Runs inline when a transaction is already open, so nested cascades share the caller's
     * transaction; otherwise opens one for this call. The same pattern is used by every public
     * write and load below.
     */
    public boolean
    create(T entity, int referenceMask) {
        boolean ok;
        if (CoreDatabase.inTransaction()) {
            ok = createInTransaction(entity, referenceMask);
        } else {
            Object r = CoreDatabase.transaction(() -> createInTransaction(entity, referenceMask));
            ok = (Boolean)r;
        }

        return ok;
    }

    public boolean
    createIfNotExist(T entity, int referenceMask) {
        boolean ok;
        if (CoreDatabase.inTransaction()) {
            ok = createIfNotExistInTransaction(entity, referenceMask);
        } else {
            Object r = CoreDatabase.transaction(() -> createIfNotExistInTransaction(entity, referenceMask));
            ok = (Boolean)r;
        }

        return ok;
    }

    public boolean
    delete(T entity) {
        boolean ok;
        if (CoreDatabase.inTransaction()) {
            ok = deleteInTransaction(entity);
        } else {
            Object r = CoreDatabase.transaction(() -> deleteInTransaction(entity));
            ok = (Boolean)r;
        }

        return ok;
    }

    /**
     * Returns the _id of the first matching row, or -1 when none matches or the query returns
     * null.
     */
    public long
    findExistedId(String selection, Object[] selectionArgs) {
        Cursor c = CoreDatabase.query(mTableName, ID_PROJECTION, selection, selectionArgs);
        long _id = -1;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    _id = c.getLong(0);
                }
            } finally {
                c.close();
            }
        }

        return _id;
    }

    /**
     * Looks up an existing row by the contract's key columns; entities without keys, or whose key
     * arguments are null or empty, give -1.
     */
    public long
    findExistedId(T entity) {
        long _id = -1;
        if (mEntityTableContract.hasKeys()) {
            Object[] args = mEntityTableContract.getKeySelectionArgs(entity);
            if (args != null && args.length > 0) {
                _id = findExistedId(mEntityTableContract.getKeySelection(), args);
            }
        }

        return _id;
    }

    /**
     * Uses the same FROM clause as a load with this mask, so joins and the view are applied, but
     * selects only COUNT(*); the count is 0 when the query fails or returns no row.
     */
    public int
    getCount(String tableAlias, String join, String selection, Object[] selectionArgs,
             String order, int limit, String having, int referenceMask) {
        List<String> tableAliases = getJoinedTables(referenceMask);
        String table = selectFrom(tableAliases, tableAlias, join);
        int count = 0;
        String limit0 = limit > 0 ? String.valueOf(limit) : null;
        Cursor cursor = CoreDatabase.query(table, new String[] { "COUNT(*)" }, selection, selectionArgs, order, having, limit0);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }

        return count;
    }

    public Class<T>
    getEntityClass() {
        return mEntityClass;
    }

    public String[]
    getKeyColumns() {
        return mEntityTableContract.getKeyColumns();
    }

    public String
    getKeySelection() {
        return mEntityTableContract.getKeySelection();
    }

    /**
     * Passes a null alias, so columns are listed without the table prefix that getTableAlias may
     * add during a real query.
     */
    public String[]
    getProjection(int referenceMask) {
        String tableAlias = null;
        List<String> tableAliases = getJoinedTables(referenceMask);
        return mEntityTableContract.getProjection(tableAlias, tableAliases);
    }

    public String[]
    getProjection() {
        return getProjection(0);
    }

    /**
     * Returns the position of the column in the projection without joins, or -1 for an empty name
     * or no match.
     */
    public int getTableColumnIndex(String projectionColumn) {
        if (!TextUtils.isEmpty(projectionColumn)) {
            String[] projection = getProjection();
            for (int i = 0; i < projection.length; i++) {
                if (projectionColumn.equals(projection[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public String
    getTableName() {
        return mTableName;
    }

    public ArrayList<T>
    loadEntities(String tableAlias, String join, String selection, Object[] selectionArgs, String order,
                 int limit, String groupBy, int referenceMask, LimitOffset relationalLimit) {
        if (CoreDatabase.inTransaction()) {
            return loadEntitiesInTransaction(tableAlias, join, selection, selectionArgs, order, limit, groupBy, referenceMask, relationalLimit);
        } else {
            return CoreDatabase.transaction(true, () -> loadEntitiesInTransaction(tableAlias, join, selection, selectionArgs, order, limit, groupBy, referenceMask, relationalLimit));
        }
    }

    public T
    loadEntity(String tableAlias, String join, String selection, Object[] selectionArgs, String order, int limit, String groupBy, int referenceMask) {
        T r = null;
        if (CoreDatabase.inTransaction()) {
            r = loadEntityInTransaction(tableAlias, join, selection, selectionArgs, order, limit, groupBy, referenceMask);
        } else {
            Object _r = CoreDatabase.transaction(true, () -> loadEntityInTransaction(tableAlias, join, selection, selectionArgs, order, limit, groupBy, referenceMask));
            r = (T)_r;
        }

        return r;
    }

    public boolean
    save(T entity, int referenceMask) {
        boolean ok;
        if (CoreDatabase.inTransaction()) {
            ok = saveInTransaction(entity, referenceMask);
        } else {
            Object r = CoreDatabase.transaction(() -> saveInTransaction(entity, referenceMask));
            ok = (Boolean)r;
        }

        return ok;
    }

    public void
    sync(String selection, Object[] selectionArgs, List<T> forSync, String[] propertyKeys, int cascadeSaveRefMask) {
        if (CoreDatabase.inTransaction()) {
            syncInTransaction(selection, selectionArgs, forSync, propertyKeys, cascadeSaveRefMask);
        } else {
            CoreDatabase.transaction(() -> {
                syncInTransaction(selection, selectionArgs, forSync, propertyKeys, cascadeSaveRefMask);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Only negative ids trigger a key lookup; an id of 0 is never looked up and counts as not
     * existing, while any positive id counts as existing without checking the table. A found id is
     * written onto the entity.
     */
    public boolean
    testExistence(T entity) {
        if (entity.getId() < 0) {
            long _id = findExistedId(entity);
            if (_id > 0) {
                entity.setId(_id);
            }
        }

        return entity.getId() > 0;
    }

    public boolean
    update(T entity, int referenceMask) {
        boolean ok;
        if (CoreDatabase.inTransaction()) {
            ok = updateInTransaction(entity, referenceMask);
        } else {
            Object r = CoreDatabase.transaction(() -> updateInTransaction(entity, referenceMask));
            ok = (Boolean) r;
        }

        return ok;
    }

    /**
     * Called by the owning resolver on the referenced resolver to fill a joined entity from
     * aliased columns of the owner's cursor.
     */
    private void
    buildEntity(Entity entity, Cursor cursor, List<String> tableAliases, String tableAlias, EntityTableContract.ColumnIndexQuery columnIndexQuery) {
        mEntityTableContract.buildEntity(entity, cursor, tableAliases, tableAlias, columnIndexQuery);
    }

    /**
     * Direct row writes on the table; they bypass hooks, cascades and reference sync and return
     * the affected row count.
     */
    public int
    update(long _id, ContentValues cv) {
        return CoreDatabase.update(mTableName, cv, _id);
    }

    public int
    delete(long _id) {
        return CoreDatabase.delete(mTableName, _id);
    }

    public int
    update(ContentValues cv, String selection, Object[] selectionArgs) {
        return CoreDatabase.update(mTableName, cv, selection, selectionArgs);
    }

    public int
    delete(String selection, Object[] selectionArgs) {
        return CoreDatabase.delete(mTableName, selection, selectionArgs);
    }

    /**
     * Loads by row id with the given references, inside a transaction when none is open.
     */
    public T
    loadEntity(long _id, int referenceMask) {
        T r = null;
        if (CoreDatabase.inTransaction()) {
            r = loadEntityInTransaction(_id, referenceMask);
        } else {
            Object _r = CoreDatabase.transaction(true, () -> loadEntityInTransaction(_id, referenceMask));
            r = (T)_r;
        }

        return r;
    }

    private T
    loadEntityInTransaction(String selection, Object[] selectionArgs, int referenceMask) {
        return loadEntityInTransaction(null, null, selection, selectionArgs, null, -1, null, referenceMask);
    }

    @NotNull
    private ArrayList<T>
    loadEntitiesInTransaction(String tableAlias, String join, String selection, Object[] selectionArgs, String order, int limit, String groupBy, int referenceMask) {
        return loadEntities(tableAlias, join, selection, selectionArgs, order, limit, groupBy, referenceMask, null);
    }

    @NotNull
    private ArrayList<T>
    loadEntitiesInTransaction(String selection, Object[] selectionArgs, String loadOrder, int limit, int referenceMask) {
        return loadEntitiesInTransaction(null, null, selection, selectionArgs, loadOrder, limit, null, referenceMask, null);
    }

    /**
     * A null cursor or empty result returns null; the cursor is closed in both cases.
     */
    private T
    loadEntityInTransaction(long _id, int referenceMask) {
        List<String> sortTables = getJoinedTables(referenceMask);
        Cursor cursor = query(sortTables, _id);
        T entity = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                entity = buildEntity(cursor, referenceMask, sortTables);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entity;
    }

    public String
    selectFrom(String tableAlias, String join, int referenceMask) {
        List<String> sortTables = getJoinedTables(referenceMask);
        return selectFrom(sortTables, tableAlias, join);
    }

    private Cursor
    query(List<String> tableAliases, String tableAlias, String join, String selection, Object[] selectionArgs, String orderBy, int limit, String having) {
        return query(tableAliases, tableAlias, join, selection, selectionArgs, orderBy, limit, having, null);
    }

    private Cursor
    query(List<String> sortTables, long _id) {
        return query(sortTables, null, null, SchemaUtils.selectionOfTableId(_id), null, null, -1, null, null);
    }

    /**
     * Orders values by the given keys in turn, comparing strings with compareTo and longs
     * numerically; the first key that differs decides. With keys {"b_id"}, 3 sorts before 7. A key
     * whose two values are not both String or both Long, including a missing or null value, throws
     * IllegalArgumentException.
     */
    public static class ContentValuesComparator implements Comparator<ContentValues> {

        private final String[] keys;

        public ContentValuesComparator(String[] keys) {
            this.keys = keys;
        }

        @Override
        public int compare(ContentValues lhs, ContentValues rhs) {
            for (String key : keys) {
                Object lhsValue = lhs.get(key);
                Object rhsValue = rhs.get(key);
                if (lhsValue instanceof String && rhsValue instanceof String) {
                    String lhsString = (String)lhsValue;
                    String rhsString = (String)rhsValue;
                    int order = lhsString.compareTo(rhsString);
                    if (order != 0) {
                        return order;
                    }
                } else if (lhsValue instanceof Long && rhsValue instanceof Long) {
                    long lhsLong = (long)lhsValue;
                    long rhsLong = (long)rhsValue;
                    int order = Long.compare(lhsLong, rhsLong);
                    if (order != 0) {
                        return order;
                    }
                } else {
                    throw new IllegalArgumentException("invalid content value, key: " + key);
                }
            }

            return 0;
        }
    }

    /**
     * Supplies the resolver for a referenced entity class; references call it lazily through
     * ResolverHolder.
     */
    public interface InstanceRegistry {

        <T extends Entity> EntityResolver<T> find(Class<T> entityClass);
    }

    /**
     * A to-one relation whose columns come from the same query under tableAlias, with nested
     * children reached by paths of reference ids.
     */
    public static class JoinedReference extends Reference {

        final String tableAlias;
        final List<Child> children = new ArrayList<>();

        public JoinedReference(InstanceRegistry instanceRegistry, Field field, Joined annotation) {
            super(instanceRegistry, field, annotation.id(), annotation.refType(), annotation.links());
            tableAlias = annotation.tableAlias();
            for (JoinedTable table : annotation.child()) {
                Class refType = table.refType();
                children.add(new Child(instanceRegistry, table.tableAlias(), table.refId(), refType));
            }
        }

        public static <T extends Entity> JoinedReference[]
        parse(InstanceRegistry instanceRegistry, Class<T> entityClass) {
            Field[] fields = Utils.getAllAnnotationFields(entityClass, Joined.class);
            if (fields.length < 1) {
                return null;
            }

            ArrayList<JoinedReference> references = new ArrayList<>(fields.length);
            for (Field field : fields) {
                try {
                    Joined joinedTable = field.getAnnotation(Joined.class);
                    if (joinedTable != null) {
                        JoinedReference reference = new JoinedReference(instanceRegistry, field, joinedTable);
                        references.add(reference);
                        field.setAccessible(true);
                    }
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger.loge(TAG, "failed to get joined reference", e);
                }
            }

            return references.toArray(new JoinedReference[0]);
        }

        /**
         * A nested joined table: alias names its columns in the row, and ids is the path of
         * reference ids from the joined entity to the field that receives it.
         */
        public static class Child extends ResolverHolder {

            final String alias;
            final int[] ids;

            public Child(InstanceRegistry instanceRegistry, String alias, int[] ids, Class<? extends Entity> refType) {
                super(instanceRegistry, refType);
                this.alias = alias;
                this.ids = ids;
            }
        }
    }

    public static class ManyToOneReference extends DirectRelationReference {

        public ManyToOneReference(EntityTableContract<?> relatedEntityTable, InstanceRegistry instanceRegistry, Field field, ManyToOne annotation) {
            super(relatedEntityTable, instanceRegistry, field, annotation.id(), annotation.refType(), annotation.links(),
                    annotation.sourceColumn(), annotation.targetColumn(), annotation.cascadeLoadRefMask(), 0);
        }

        public static <T extends Entity> ManyToOneReference[] parse(InstanceRegistry instanceRegistry, Class<T> entityClass, EntityTableContract<T> primaryTable) {
            Field[] fields = Utils.getAllAnnotationFields(entityClass, ManyToOne.class);
            if (fields.length < 1) {
                return null;
            }

            ArrayList<ManyToOneReference> references = new ArrayList<>(fields.length);
            for (Field field : fields) {
                try {
                    ManyToOne annotation = field.getAnnotation(ManyToOne.class);
                    ManyToOneReference reference = new ManyToOneReference(primaryTable, instanceRegistry, field, annotation);
                    references.add(reference);
                    field.setAccessible(true);
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger.loge(TAG, "failed to get many to one reference", e);
                }
            }

            return references.toArray(new ManyToOneReference[0]);
        }
    }

    /**
     * A relation through an association table. The owner's source columns match joinColumns and
     * the referenced target columns match inverseJoinColumns, index by index.
     */
    public static class ManyToManyReference extends RelationReference {

        final String loadOrder;

        //the table of the entity that owns this reference
        final String sourceTable;

        //the association table between the referenced entity and the current entity.
        final String associationTable;

        final String[] joinColumns;

        final String[] inverseJoinColumns;

        /**
         * Projection for reading association rows: "_id", then every join column, then every
         * inverse join column, so join columns {"a_id"} and inverse columns {"b_id"} give {"_id",
         * "a_id", "b_id"}.
         */
        final String[] joinProjection;

        final String joinSelection;

        //the selection against sourceTable
        final String selection;

        /**
         * Compares association rows only by the inverse join columns, so sync pairs rows by the
         * referenced entity's key.
         */
        final ContentValuesComparator comparator;

        /**
         * Built lazily by getJoins because it needs the referenced resolver, which may not be
         * available while this reference is constructed.
         */
        private String joins;

        public ManyToManyReference(EntityTableContract<?> relatedEntityTable, InstanceRegistry instanceRegistry, Field field, ManyToMany annotation) {
            super(relatedEntityTable, instanceRegistry, field, annotation.id(), annotation.refType(), annotation.links(),
                    annotation.sourceColumn(), annotation.targetColumn(), annotation.cascadeLoadRefMask(), annotation.cascadeSaveRefMask());
            loadOrder = annotation.loadOrder();

            sourceTable = relatedEntityTable.getTableName();
            if (TextUtils.isEmpty(sourceTable)) {
                throw new IllegalArgumentException("source table unknown");
            }

            associationTable = Utils.getTableName(annotation.joinTable().tableClass());
            if (TextUtils.isEmpty(associationTable)) {
                throw new IllegalArgumentException("invalid join table");
            }

            joinColumns = annotation.joinTable().joinColumn();
            inverseJoinColumns = annotation.joinTable().inverseJoinColumn();
            // Mismatched lengths throw, which the parse method catches and logs, leaving this
            // field without a reference.
            if (joinColumns.length != inverseJoinColumns.length || joinColumns.length != sourceColumns.length) {
                throw new IllegalArgumentException("invalid join columns");
            } else {
                joinProjection = new String[joinColumns.length + inverseJoinColumns.length + 1];
                joinProjection[0] = "_id";
                for (int i = 0, j = 1; i < joinColumns.length; i++, j++) {
                    joinProjection[j] = joinColumns[i];
                }
                for (int i = 0, j = joinColumns.length + 1; i < inverseJoinColumns.length; i++, j++) {
                    joinProjection[j] = inverseJoinColumns[i];
                }
            }

            joinSelection = Utils.buildSelection(null, joinColumns);
            selection = Utils.buildSelection(sourceTable, annotation.sourceColumn());
            comparator = new ContentValuesComparator(inverseJoinColumns);
        }

        public static <T extends Entity> ManyToManyReference[] parse(InstanceRegistry instanceRegistry, Class<T> entityClass, EntityTableContract<T> primaryTable) {
            Field[] fields = Utils.getAllAnnotationFields(entityClass, ManyToMany.class);
            if (fields.length < 1) {
                return null;
            }

            ArrayList<ManyToManyReference> references = new ArrayList<>(fields.length);
            for (Field field : fields) {
                try {
                    ManyToMany annotation = field.getAnnotation(ManyToMany.class);
                    ManyToManyReference reference = new ManyToManyReference(primaryTable, instanceRegistry, field, annotation);
                    references.add(reference);
                    field.setAccessible(true);
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger.loge(TAG, "failed to get many to many reference", e);
                }
            }

            return references.toArray(new ManyToManyReference[0]);
        }

        /**
         * Turns one association row into values keyed by column name, with _id read from column 0
         * as the projection guarantees. Join columns are read with the type of the owner's source
         * field and inverse columns with the type of the referenced target field, so the values
         * compare with those built in syncManyToManyReference.
         */
        public ContentValues
        getJoinValues(Cursor cursor) {
            ContentValues cv = new ContentValues(joinProjection.length);
            cv.put("_id", cursor.getLong(0));
            for (int i = 0; i < joinColumns.length; i++) {
                Class cursorType = sourceColumns[i].fieldAccessor.getFieldType();
                Utils.putContentValue(cv, cursor, joinColumns[i], cursorType);
            }
            //noinspection unchecked
            EntityTableContract relatedEntityTable = getReferencedResolver().mEntityTableContract;
            for (int i = 0; i < inverseJoinColumns.length; i++) {
                FieldAccessor fa = relatedEntityTable.getFieldAccessor(targetColumns[i]);
                Class cursorType = fa.getFieldType();
                Utils.putContentValue(cv, cursor, inverseJoinColumns[i], cursorType);
            }

            return cv;
        }

        /**
         * Builds and caches the text placed after the referenced table name in its FROM clause.
         * With target view "tv", association "ab", source table "a", target column "id", inverse
         * column "b_id", source column "id" and join column "a_id" it yields "AS tv JOIN ab ON
         * (tv.id=ab.b_id) JOIN a ON (a.id=ab.a_id)". Synchronized so one string is cached.
         */
        public synchronized String
        getJoins() {
            if (joins == null) {
                //noinspection unchecked
                EntityTableContract relatedEntityTable = getReferencedResolver().mEntityTableContract;
                String targetTable = relatedEntityTable.getTableViewName();
                // The join uses the referenced entity's view name, so that entity must declare
                // one.
                if (TextUtils.isEmpty(targetTable)) {
                    throw new IllegalArgumentException("target table must be specified");
                }
                int length = sourceColumns.length;

                StringBuilder builder = new StringBuilder();
                builder.append("AS ").append(targetTable);

                builder.append(" JOIN ").append(associationTable).append(" ON (");
                for (int i = 0; i < length; i++) {
                    if (i > 0) {
                        builder.append(" AND ");
                    }
                    String targetColumn = targetColumns[i];
                    String inverseJoinColumn = inverseJoinColumns[i];
                    builder.append(targetTable).append(".").append(targetColumn).append("=");
                    builder.append(associationTable).append(".").append(inverseJoinColumn);
                }
                builder.append(") JOIN ").append(sourceTable).append(" ON (");
                for (int i = 0; i < length; i++) {
                    if (i > 0) {
                        builder.append(" AND ");
                    }
                    String sourceColumn = sourceColumns[i].column;
                    String joinColumn = joinColumns[i];
                    builder.append(sourceTable).append(".").append(sourceColumn).append("=");
                    builder.append(associationTable).append(".").append(joinColumn);
                }
                builder.append(")");

                joins = builder.toString();
            }
            return joins;
        }

        @Override
        public String getSelection() {
            return selection;
        }
    }

    /**
     * A to-many relation read with the target columns equal to the owner's source values, in
     * loadOrder.
     */
    public static class OneToManyReference extends DirectRelationReference {

        final String loadOrder;

        public OneToManyReference(EntityTableContract<?> primaryTable, InstanceRegistry instanceRegistry, Field field, OneToMany annotation) {
            super(primaryTable, instanceRegistry, field, annotation.id(), annotation.refType(), annotation.links(),
                    annotation.sourceColumn(), annotation.targetColumn(), annotation.cascadeLoadRefMask(), annotation.cascadeSaveRefMask());
            loadOrder = annotation.loadOrder();
        }

        public static <T extends Entity> OneToManyReference[] parse(InstanceRegistry instanceRegistry, Class<T> entityClass, EntityTableContract<T> primaryTable) {
            Field[] fields = Utils.getAllAnnotationFields(entityClass, OneToMany.class);
            if (fields.length < 1) {
                return null;
            }

            ArrayList<OneToManyReference> references = new ArrayList<>(fields.length);
            for (Field field : fields) {
                try {
                    OneToMany annotation = field.getAnnotation(OneToMany.class);
                    OneToManyReference reference = new OneToManyReference(primaryTable, instanceRegistry, field, annotation);
                    references.add(reference);
                    field.setAccessible(true);
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger.loge(TAG, "failed to get one to many reference", e);
                }
            }

            return references.toArray(new OneToManyReference[0]);
        }
    }

    /**
     * A to-one relation owned by the entity unless marked dependent; see
     * mOneToOneMaintainedReferences.
     */
    public static class OneToOneReference extends DirectRelationReference {

        final boolean dependent;

        public OneToOneReference(EntityTableContract<?> primaryTable, InstanceRegistry instanceRegistry, Field field, OneToOne annotation) {
            super(primaryTable, instanceRegistry, field, annotation.id(), annotation.refType(), annotation.links(),
                    annotation.sourceColumn(), annotation.targetColumn(), annotation.cascadeLoadRefMask(), annotation.cascadeSaveRefMask());
            dependent = annotation.dependent();
        }

        public static <T extends Entity> OneToOneReference[] parse(InstanceRegistry instanceRegistry, Class<T> entityClass, EntityTableContract<T> primaryTable) {
            Field[] fields = Utils.getAllAnnotationFields(entityClass, OneToOne.class);
            if (fields.length < 1) {
                return null;
            }

            ArrayList<OneToOneReference> references = new ArrayList<>(fields.length);
            for (Field field : fields) {
                try {
                    OneToOne annotation = field.getAnnotation(OneToOne.class);
                    OneToOneReference reference = new OneToOneReference(primaryTable, instanceRegistry, field, annotation);
                    references.add(reference);
                    field.setAccessible(true);
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger.loge(TAG, "failed to get one to one reference", e);
                }
            }

            return references.toArray(new OneToOneReference[0]);
        }
    }

    /**
     * A to-one relation loaded like a direct reference but with an extra SQL condition and an
     * order; it is never written back.
     */
    public static class QueryReference extends DirectRelationReference {

        final String order;

        final String condition;

        public QueryReference(EntityTableContract<?> primaryTable, InstanceRegistry instanceRegistry, Field field, Query annotation) {
            super(primaryTable, instanceRegistry, field, annotation.id(), annotation.refType(), annotation.links(),
                    annotation.sourceColumn(), annotation.targetColumn(), annotation.cascadeLoadRefMask(), 0);
            order = annotation.order();
            condition = annotation.condition();
        }

        public static <T extends Entity> QueryReference[] parse(InstanceRegistry instanceRegistry, Class<T> entityClass, EntityTableContract<T> primaryTable) {
            Field[] fields = Utils.getAllAnnotationFields(entityClass, Query.class);
            if (fields.length < 1) {
                return null;
            }

            ArrayList<QueryReference> references = new ArrayList<>(fields.length);
            for (Field field : fields) {
                try {
                    Query annotation = field.getAnnotation(Query.class);
                    QueryReference reference = new QueryReference(primaryTable, instanceRegistry, field, annotation);
                    references.add(reference);
                    field.setAccessible(true);
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger.loge(TAG, "failed to get query reference", e);
                }
            }

            return references.toArray(new QueryReference[0]);
        }
    }

    /**
     * Base for all relations: id is the bit used in masks and the key in the reference map, links
     * describe values copied onto loaded entities, and the field accessor reads and writes the
     * owner's field.
     */
    public static class Reference extends ResolverHolder {

        final InstanceRegistry instanceRegistry;

        final FieldAccessor fieldAccessor;

        final int id;

        final Link[] links;

        /**
         * Uses the declared type when given; a missing or Object type falls back to the field's
         * type, taking the first type argument of a generic field, so a List<Item> field resolves
         * to Item. The result is cast without checking that it is an entity class.
         */
        public static Class<? extends Entity>
        castRefType(Class<?> refType, Field field) {
            if (refType == null || refType == Object.class) {
                Type type = field.getGenericType();
                if (type instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType)type;
                    type = pt.getActualTypeArguments()[0];
                    refType = (Class)type;
                } else {
                    refType = (Class)type;
                }
            }
            return (Class<? extends Entity>)refType;
        }

        public Reference(InstanceRegistry instanceRegistry, Field field, int id, Class<?> refType, Link[] links) {
            super(instanceRegistry, castRefType(refType, field));
            this.instanceRegistry = instanceRegistry;
            this.fieldAccessor = new FieldAccessor(field, true, true);
            this.id = id;
            this.links = links;
        }

        public Field getField() {
            return fieldAccessor.getField();
        }

        public Object
        getReferencedValue(Object entity) {
            return fieldAccessor.getFieldValue(entity);
        }

        public void
        setReferencedValue(Object entity, Object value) {
            fieldAccessor.setFieldValue(entity, value);
        }

        @Override
        @NonNull
        public String
        toString() {
            StringBuilder b = new StringBuilder();
            b.append("[");
            b.append("id:").append(id).append(", ");
            b.append("field:").append(getField());
            b.append("]");
            return b.toString();
        }
    }

    /**
     * Selection matches every target column to a parameter, so targets {"owner_id", "kind"} give
     * "owner_id=? AND kind=?", bound from getSelectionArgs in the same order.
     */
    public static class DirectRelationReference extends RelationReference {

        final String selection;

        public DirectRelationReference(EntityTableContract<?> primaryTable, InstanceRegistry instanceRegistry, Field field, int id,
                                       Class<?> refType, Link[] links, @NotNull String[] sourceColumns, @NotNull String[] targetColumns,
                                       int cascadeLoadRefMask, int cascadeSaveRefMask) {
            super(primaryTable, instanceRegistry, field, id, refType, links, sourceColumns, targetColumns, cascadeLoadRefMask, cascadeSaveRefMask);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < targetColumns.length; i++) {
                String targetColumn = targetColumns[i];
                if (i > 0) {
                    sb.append(" AND ");
                }
                sb.append(targetColumn).append("=?");
            }
            selection = sb.toString();
        }

        @Override
        public String getSelection() {
            return selection;
        }
    }

    /**
     * Adds paired source and target columns and default cascade masks to a reference. idReferenced
     * is true only for a single "_id" target column. Lengths must match and be at least 1 or the
     * constructor throws.
     */
    public static abstract class RelationReference extends Reference {

        //referenced columns
        final String[] targetColumns;

        //columns in this(Entity type) table
        final SourceColumn[] sourceColumns;
        final boolean idReferenced;

        final int cascadeLoadRefMask;
        final int cascadeSaveRefMask;

        public RelationReference(EntityTableContract<?> primaryTable, InstanceRegistry instanceRegistry, Field field, int id, Class<?> refType, Link[] links,
                                 @NotNull String[] sourceColumns, @NotNull String[] targetColumns,
                                 int cascadeLoadRefMask, int cascadeSaveRefMask) {
            super(instanceRegistry, field, id, refType, links);
            this.cascadeLoadRefMask = cascadeLoadRefMask;
            this.cascadeSaveRefMask = cascadeSaveRefMask;

            int sourceLength = sourceColumns.length;
            int targetLength = targetColumns.length;
            boolean idReferenced = false;
            if (sourceLength != targetLength || sourceLength < 1) {
                throw new IllegalArgumentException("invalid source and target column");
            } else {
                idReferenced = targetLength == 1 && "_id".equals(targetColumns[0]);
                this.sourceColumns = new SourceColumn[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    String sourceColumn = sourceColumns[i];
                    FieldAccessor fieldAccessor = primaryTable.getFieldAccessor(sourceColumn);
                    this.sourceColumns[i] = new SourceColumn(fieldAccessor, sourceColumn);
                }
                this.targetColumns = targetColumns;
            }

            this.idReferenced = idReferenced;
        }

        /**
         * The entity may override the cascade mask per reference id; a null override falls back to
         * the annotation value.
         */
        public int getCascadeSaveRefMask(Entity entity) {
            Integer mask = entity.getCustomizedCascadeSaveRefMask(id);
            return mask == null ? cascadeSaveRefMask : mask;
        }

        /**
         * Reads the owner's source values in column order; any null value returns null, which
         * every caller treats as nothing to load or sync.
         */
        public Object[]
        getSelectionArgs(Entity entity) {
            Object[] args = new Object[sourceColumns.length];
            for (int i = 0; i < sourceColumns.length; i++) {
                SourceColumn sourceColumn = sourceColumns[i];
                Object value = sourceColumn.getValue(entity);
                if (value != null) {
                    args[i] = value;
                } else {
                    return null;
                }
            }

            return args;
        }

        public abstract String getSelection();
    }

    /**
     * Holds the referenced class and fetches its resolver from the registry on first use only,
     * caching it so later calls skip the lookup.
     */
    public static class ResolverHolder {

        private EntityResolver<? extends Entity> referencedResolver;
        final InstanceRegistry instanceRegistry;
        final Class<? extends Entity> refType;

        public ResolverHolder(InstanceRegistry instanceRegistry, Class<? extends Entity> refType) {
            this.instanceRegistry = instanceRegistry;
            this.refType = refType;
        }

        public EntityResolver<? extends Entity>
        getReferencedResolver() {
            if (referencedResolver == null) {
                synchronized (this) {
                    if (referencedResolver == null) {
                        referencedResolver = instanceRegistry.find(refType);
                    }
                }
            }
            return referencedResolver;
        }
    }

    /**
     * Pairs an owner column name with the accessor for its field.
     */
    public static class SourceColumn {

        final FieldAccessor fieldAccessor;
        final String column;

        public SourceColumn(FieldAccessor fieldAccessor, String column) {
            this.fieldAccessor = fieldAccessor;
            this.column = column;
        }

        /**
         * Errors reading the field are logged and turned into null, so getSelectionArgs skips the
         * reference instead of throwing.
         */
        public Object
        getValue(Entity entity) {
            try {
                return fieldAccessor.getFieldValue(entity);
            } catch (Exception ex) {
                Logger.loge(TAG, "entity: " + (entity != null ? entity.getClass().getName() : "null"), ex);
                return null;
            }
        }
    }
}
