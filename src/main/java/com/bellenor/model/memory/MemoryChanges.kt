package com.bellenor.model.memory

import com.bellenor.model.entities.Entity

/**
 * Contains the changes that should be applied to an entity.
 *
 * @param <T> the type of the entity
 */
interface MemoryChanges<T : Entity> {
    /**
     * Applies the changes on the given entity.
     *
     * @param entity the entity to be updated.
     *
     * @return true if the entity was updated successfully
     */
    fun apply(entity: T): Boolean
}
