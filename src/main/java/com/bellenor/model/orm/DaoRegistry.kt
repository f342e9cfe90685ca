/*
 * Maps each entity class, plus any subclasses its DAO lists, to that DAO. initialize must run
 * exactly once before any find call. find then reads the published map without taking the lock
 * whenever the map is already visible.
 */
package com.bellenor.model.orm

import com.bellenor.model.entities.Entity

object DaoRegistry {

    @Volatile
    private var entityDaoMap: Map<Class<out Entity>, BaseDao<out Entity>>? = null

    @JvmStatic
    fun initialize(allDaos: Array<BaseDao<out Entity>>) {
        synchronized(javaClass) {
            // A second initialize call throws, so the map is built once and never replaced.
            if (this.entityDaoMap != null) {
                throw RuntimeException("DaoRegistry was already initialized")
            }

            val entityDaoMap = HashMap<Class<out Entity>, BaseDao<out Entity>>()
            for (dao in allDaos) {
                // If two DAOs declare the same entity class, the later one in the array silently
                // overwrites the earlier entry.
                entityDaoMap[dao.entityClass] = dao

                // subclasses of the entity are served by the same DAO
                dao.entitySubclasses?.let {
                    if (it.isNotEmpty()) {
                        for (c in it) {
                            entityDaoMap[c] = dao
                        }
                    }
                }
            }
            // Assigned only after the whole map is built, so the volatile write never exposes a
            // partial map to find.
            this.entityDaoMap = entityDaoMap
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Entity> find(cls: Class<T>): BaseDao<T> {
        // Lock-free volatile read first; if it sees null, a re-read under the same lock used by
        // initialize confirms before throwing.
        val map = this.entityDaoMap
                ?: synchronized(javaClass) {
                    this.entityDaoMap
                }
                ?: throw RuntimeException("DaoRegistry is not initialized")

        // Lookup is by exact class, so a subclass not listed in entitySubclasses throws here. The
        // unchecked cast holds because each key was stored with the DAO whose entityClass or
        // subclass list contains it.
        val dao = (map[cls] as BaseDao<T>?)
                ?: throw IllegalArgumentException("cannot find DAO by entity: $cls")

        return dao
    }
}
