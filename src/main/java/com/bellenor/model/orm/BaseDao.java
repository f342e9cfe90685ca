package com.bellenor.model.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Entity;
import com.bellenor.model.orm.query.LimitOffset;
import com.bellenor.model.orm.query.Query;
import com.bellenor.model.orm.query.Queryable;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The base class for a data access object.
 */
public abstract class BaseDao<T extends Entity> implements Queryable<T> {

    /**
     * Lets one entity's resolver reach the resolver of another entity class through that class's
     * DAO in DaoRegistry, so the DAO for that class must already be registered.
     */
    private static final EntityResolver.InstanceRegistry sResolverRegistry = new EntityResolver.InstanceRegistry() {
        @Override
        public <E extends Entity> EntityResolver<E> find(Class<E> entityClass) {
            return DaoRegistry.find(entityClass).getEntityResolver();
        }
    };

    private final Class<T> entityClass;
    private final Class<?> tableClass;
    private final Class<? extends T>[] entitySubclasses;
    private volatile EntityResolver<T> entityResolver;

    @SafeVarargs
    public BaseDao(Class<T> entityClass, Class<?> tableClass, Class<? extends T>... entitySubclasses) {
        this.entityClass = entityClass;
        this.tableClass = tableClass;
        this.entitySubclasses = entitySubclasses;
    }

    /**
     * Apply any memory changes to the specified entity, else just return false.
     *
     * @param entity The entity
     * @return true if changes were made
     */
    public boolean applyMemoryChanges(T entity) {
        // By default nothing is overlaid, so withMemory in getList and getSingle has no effect
        // until a subclass overrides this.
        return false;
    }

    /**
     * Clear all memory changes.
     */
    public void clearMemoryChanges() {
    }

    /**
     * Create a new entity
     *
     * @param entity The entity
     * @param flags  the optional update flags
     * @return true if success
     */
    public boolean create(T entity, int flags) {
        return getEntityResolver().create(entity, flags);
    }

    /**
     * Create an entity instance.
     * <p>
     * Override this method with custom implementation if necessary.
     *
     * @param cursor The cursor
     * @return the new instance, or null if it cannot be instantiated
     */
    public T createEntityInstance(Cursor cursor) {
        try {
            // Ignores the cursor and calls the resolver's entity class's no-argument constructor,
            // so that class needs an accessible one unless a subclass overrides this method.
            return getEntityResolver().getEntityClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // Only instantiation and access failures are logged here and turned into a null
            // result. An exception thrown by the constructor itself still propagates.
            Logger.loge(getClass().getSimpleName(), "cannot new instance", e);
        }
        return null;
    }

    /**
     * Create the specified entity if it does not exist.
     *
     * @param entity The entity to create
     * @param flags  the flags for creation
     * @return true if success, false if failed
     */
    public boolean createIfNotExist(T entity, int flags) {
        return getEntityResolver().createIfNotExist(entity, flags);
    }

    /**
     * Delete the specified entity
     *
     * @param entity The entity
     * @return true if success
     */
    public boolean delete(T entity) {
        return getEntityResolver().delete(entity);
    }

    /**
     * Get an entity by the table's id column
     *
     * @param id    The ID
     * @param flags The optional load flags
     * @return The entity
     */
    public T get(long id, int flags) {
        return getEntityResolver().loadEntity(id, flags);
    }

    /**
     * Count rows
     *
     * @param from          The from parameter
     * @param columns       The columns parameter
     * @param selection     The selection parameter
     * @param selectionArgs The selection args
     */
    public int getCount(String from, String columns, String selection, Object[] selectionArgs) {
        // The FROM clause is built by the resolver with flags 0, and CoreDatabase counts on top of
        // it. Null from and columns are passed through unchanged.
        return CoreDatabase.count(getEntityResolver().selectFrom(from, columns, 0), selection, selectionArgs);
    }

    /**
     * @return The entity class
     */
    public Class<T> getEntityClass() {
        return entityClass;
    }

    /**
     * Builds the resolver on first use and reuses it afterwards. The inner check under the lock
     * keeps two threads from each building one.
     */
    public final EntityResolver<T> getEntityResolver() {
        if (entityResolver == null) {
            synchronized (this) {
                if (entityResolver == null) {
                    // Every hook on the resolver forwards to this DAO, so subclasses change
                    // resolver behaviour by overriding the DAO methods rather than the resolver's.
                    entityResolver = new EntityResolver<T>(sResolverRegistry, entityClass, tableClass) {
                        @Override
                        public T createEntityInstance(Cursor cursor) {
                            return BaseDao.this.createEntityInstance(cursor);
                        }

                        @Override
                        public int getSyncReferencesMask() {
                            return BaseDao.this.getSyncReferencesMask();
                        }

                        @Override
                        public boolean onPostCreate(T entity, int flags) {
                            return BaseDao.this.onPostCreate(entity, flags);
                        }

                        @Override
                        public boolean onPostDelete(T entity) {
                            return BaseDao.this.onPostDelete(entity);
                        }

                        @Override
                        public boolean onPostUpdate(T entity, int flags) {
                            return BaseDao.this.onPostUpdate(entity, flags);
                        }

                        @Override
                        public void onPostUpdateForSync(T oldEntity, T remoteEntity) {
                            BaseDao.this.onPostUpdateForSync(oldEntity, remoteEntity);
                        }

                        @Override
                        public boolean onPreCreate(T entity, int flags) {
                            return BaseDao.this.onPreCreate(entity, flags);
                        }

                        @Override
                        public boolean onPreDelete(T entity) {
                            return BaseDao.this.onPreDelete(entity);
                        }

                        @Override
                        public boolean onPreUpdate(T entity, int flags) {
                            return BaseDao.this.onPreUpdate(entity, flags);
                        }

                        @Override
                        public boolean onPreUpdateForSync(T oldEntity, T newEntity) {
                            return BaseDao.this.onPreUpdateForSync(oldEntity, newEntity);
                        }
                    };
                }
            }
        }
        return entityResolver;
    }

    public Class<? extends T>[] getEntitySubclasses() {
        // Returns the stored array itself. It is empty, not null, when the constructor got no
        // subclasses, as happens with BaseSingleKeyDao.
        return entitySubclasses;
    }

    /**
     * Return the list of entity.
     *
     * @param fromTable       The from table
     * @param columns         The columns
     * @param selection       The selection
     * @param selectionArgs   Selection args
     * @param groupBy         groupBy The optional group by string
     * @param groupByTopLimit The top limit value
     * @param orderBy         orderBy The optional order string
     * @param orderByTopLimit The load flags
     * @param withMemory      true to combine with memory objects
     * @param limitOffset     The limit offset
     * @return The list of loaded entities
     */
    @Override
    @NotNull
    public ArrayList<T> getList(String fromTable, String columns, String selection, Object[] selectionArgs,
                                String groupBy, int groupByTopLimit, String orderBy, int orderByTopLimit,
                                boolean withMemory, LimitOffset limitOffset) {
        ArrayList<T> entities = getEntityResolver().loadEntities(fromTable, columns, selection, selectionArgs,
                groupBy, groupByTopLimit, orderBy, orderByTopLimit, limitOffset);
        // Memory changes are applied in place on each loaded entity. The boolean result is
        // ignored, so unchanged entities stay in the list.
        if (withMemory) {
            for (T entity : entities) {
                applyMemoryChanges(entity);
            }
        }
        return entities;
    }

    /**
     * Get tables to observe.
     */
    public String[] getObserveTables() {
        // Null means no tables beyond what Query itself uses.
        return null;
    }

    @Override
    public T getSingle(String fromTable, String columns, String selection, Object[] selectionArgs,
                       String groupBy, int groupByTopLimit, String orderBy, int orderByTopLimit,
                       boolean withMemory) {
        T entity = getEntityResolver().loadEntity(fromTable, columns, selection, selectionArgs,
                groupBy, groupByTopLimit, orderBy, orderByTopLimit);
        // A missing row yields null, and nothing is applied to it.
        if (withMemory && entity != null) {
            applyMemoryChanges(entity);
        }
        return entity;
    }

    /**
     * Return the mask for references when this dao is used for sync.
     *
     * @return The references mask
     */
    public int getSyncReferencesMask() {
        // A mask of 0 is the default for DAOs that declare no references.
        return 0;
    }

    /**
     * Called after an entity is created. Subclass can do extra data handling here.
     *
     * @param entity The entity
     * @param flags  the update flags
     * @return true if the method succeeds, or false to indicate post create failed
     */
    public boolean onPostCreate(T entity, int flags) {
        // Returning true by default lets the operation report success.
        return true;
    }

    /**
     * Called after an entity is deleted. Subclass can do extra data handling here.
     */
    public boolean onPostDelete(T entity) {
        return true;
    }

    /**
     * Called after an entity is updated. Subclass can do extra data handling here.
     *
     * @param entity The saved entity
     * @param flags  the update flags
     * @return true if the method succeeds, or false to indicate post update failed
     */
    public boolean onPostUpdate(T entity, int flags) {
        return true;
    }

    /**
     * Called after sync an entity. Subclass can do extra data handling here.
     *
     * @param oldEntity    The saved entity before sync
     * @param remoteEntity The remote entity just sync with
     */
    public void onPostUpdateForSync(T oldEntity, T remoteEntity) {

    }

    /**
     * Called before an entity is being created but not yet created. Subclass can do extra data
     * handling here.
     *
     * @param entity The entity
     * @param flags  the update flags
     * @return true if we can continue with the creation, or false to cancel the creation process
     */
    public boolean onPreCreate(T entity, int flags) {
        // Returning false here cancels the creation.
        return true;
    }

    /**
     * Called before an entity is being deleted but still in database. Subclass can do extra data
     * handling here.
     */
    public boolean onPreDelete(T entity) {
        // Returning true by default lets the deletion go ahead.
        return true;
    }

    /**
     * Called before an entity is being updated but still in old state. Subclass can do extra data
     * handling here.
     *
     * @param entity The entity
     * @param flags  the update flags
     * @return true if we can continue with the updating, or false to cancel the updating process
     */
    public boolean onPreUpdate(T entity, int flags) {
        // Returning false here cancels the update.
        return true;
    }

    /**
     * Called before an entity is being synced while still in old state. Subclass can do extra data
     * handling here.
     *
     * @param oldEntity    The saved entity
     * @param remoteEntity The remote entity just sync with
     * @return true if we can continue with the updating, or false to cancel the updating process
     */
    public boolean onPreUpdateForSync(T oldEntity, T remoteEntity) {
        // Returning false here cancels applying the remote entity.
        return true;
    }

    public Query<T> query() {
        // Uses the resolver's table name, with this DAO as the Queryable that runs the query.
        return new Query<>(getEntityResolver().getTableName(), this, getObserveTables());
    }

    public final boolean save(T entity) {
        // Flags 0. Because save(T, int) is not final, overriding it also changes this method and
        // the collection overload.
        return save(entity, 0);
    }

    public final void save(Collection<T> entities) {
        // Saves one by one and ignores each result, so a failed save does not stop the rest.
        for (T entity : entities) {
            save(entity);
        }
    }

    /**
     * Save all entities in the specified list
     *
     * @param lastSelection     The last selection for matching to be deleted entities
     * @param lastSelectionArgs The last selection args
     * @param entities          The list of entities matching last selection
     * @param keyColumns        The key columns
     */
    public final void sync(String lastSelection, Object[] lastSelectionArgs, List<T> entities, String[] keyColumns) {
        // Flags 0. The five-argument overload is not final, so overriding it also changes this
        // method.
        sync(lastSelection, lastSelectionArgs, entities, keyColumns, 0);
    }

    public boolean testExistence(T entity) {
        return getEntityResolver().testExistence(entity);
    }

    /**
     * Update the specified entity.
     *
     * @param entity The entity with new values
     * @return true if success
     */
    public final boolean update(T entity) {
        // Flags 0. This passes straight to the resolver, so no DAO-level overload is involved.
        return getEntityResolver().update(entity, 0);
    }

    /**
     * Delete the entities with selection
     *
     * @param selection     The selection
     * @param selectionArgs The selection args
     * @return deleted rows
     */
    public int delete(String selection, Object[] selectionArgs) {
        return getEntityResolver().delete(selection, selectionArgs);
    }

    public void sync(String lastSelection, Object[] lastSelectionArgs, List<T> entities, String[] keyColumns, int flags) {
        getEntityResolver().sync(lastSelection, lastSelectionArgs, entities, keyColumns, flags);
    }

    public int update(long id, ContentValues cv) {
        return getEntityResolver().update(id, cv);
    }

    public int update(ContentValues cv, String selection, Object[] selectionArgs) {
        return getEntityResolver().update(cv, selection, selectionArgs);
    }

    public int getCount() {
        // Null selection and arguments count every row.
        return getCount(null, null);
    }

    /**
     * Count rows
     *
     * @param selection     The selection
     * @param selectionArgs The selection args
     */
    public int getCount(String selection, Object[] selectionArgs) {
        // Null from and columns let the resolver use its defaults.
        return getCount(null, null, selection, selectionArgs);
    }

    @Override
    public int getCount(String fromTable, String columns, String selection, Object[] selectionArgs,
                        String groupBy, int groupByTopLimit, String orderBy, int orderByTopLimit) {
        return getEntityResolver().getCount(fromTable, columns, selection, selectionArgs,
                groupBy, groupByTopLimit, orderBy, orderByTopLimit);
    }

    public final boolean create(T entity) {
        // Routes through the overridable create(T, int) with flags 0.
        return create(entity, 0);
    }

    public final boolean createIfNotExist(T entity) {
        // Routes through the overridable createIfNotExist(T, int) with flags 0.
        return createIfNotExist(entity, 0);
    }

    public int delete(long id) {
        return getEntityResolver().delete(id);
    }

    /**
     * Get an entity by the table's id column
     *
     * @param id The ID
     * @return The entity
     */
    public T get(long id) {
        // Routes through the overridable get(long, int) with flags 0.
        return get(id, 0);
    }

    public boolean save(T entity, int flags) {
        return getEntityResolver().save(entity, flags);
    }

    /**
     * Return the list of entity.
     *
     * @param fromTable       The from table
     * @param columns         The columns
     * @param selection       The selection
     * @param selectionArgs   Selection args
     * @param groupBy         groupBy The optional group by string
     * @param groupByTopLimit The top limit value
     * @param orderBy         orderBy The optional order string
     * @param orderByTopLimit The load flags
     * @param withMemory      true to combine with memory results
     * @return The list of loaded entities
     */
    @NotNull
    public ArrayList<T> getList(String fromTable, String columns, String selection, Object[] selectionArgs,
                                String groupBy, int groupByTopLimit, String orderBy, int orderByTopLimit,
                                boolean withMemory) {
        // A null LimitOffset places no limit or offset on the query.
        return getList(fromTable, columns, selection, selectionArgs, groupBy, groupByTopLimit, orderBy, orderByTopLimit, withMemory, null);
    }
}
