package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbReactable
import com.bellenor.sdk.domain.model.reaction.ReactionChange
import com.bellenor.sdk.util.time.ServerTime

/**
 * Keeps track of reaction changes locally and applies them to reactables.
 *
 * This cache uses an in-memory changesMap containing emoji changes
 */
internal abstract class DbReactionChangesCache<T: DbReactable<T>> {

    /**
     * Map structure:
     *
     *   entityId : (NewEmoji; TimeStamp)
     */
    private val changeMap = HashMap<String, ReactionChange>()

    /**
     * If there are changes, they will be applied to the given reactables.
     * Otherwise, the original reactables list will be returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun apply(entities: List<T>, profileId: String): List<T> {
        if (entities.isEmpty() || !hasChanges()) {
            return entities
        }

        // getChangeMap() returns a copy, so the entities are mapped without holding the lock.
        // takeIf covers a clear() that ran after the hasChanges() check.
        val changes = getChangeMap().takeIf { it.isNotEmpty() } ?: return entities

        return entities.map { entity ->
            changes[getId(entity)]?.let { apply(entity, profileId, it) } ?: entity
        }
    }

    /**
     * Clears all saved emoji changes for reactables
     */
    fun clear() {
        synchronized(changeMap) {
            changeMap.clear()
        }
    }

    /**
     * Returns the current change for a given id,
     * or null if none are available.
     */
    fun getChange(id: String): ReactionChange? {
        return synchronized(changeMap) {
            changeMap[id]
        }
    }

    /**
     * Returns a copy of the map, i.e. MutableMap.toMap()
     */
    fun getChangeMap(): Map<String, ReactionChange> {
        return synchronized(changeMap) {
            changeMap.toMap()
        }
    }

    /**
     * Returns the "changing" entry for a given id, or null if none are available.
     */
    fun getChanging(id: String): ReactionChange? {
        return synchronized(changeMap) {
            changeMap[id]
        }
    }

    /**
     * Whether there are any current emoji changes for reactables
     */
    fun hasChanges(): Boolean {
        return synchronized(changeMap) {
            changeMap.isNotEmpty()
        }
    }

    /**
     * Removes the saved "changing" emoji for a given id.
     * Returns whether there previously was something set or not.
     */
    fun removeChanging(id: String): Boolean {
        return synchronized(changeMap) {
            changeMap.remove(id) != null
        }
    }

    /**
     * Sets a new emoji for a given id.
     */
    fun setChanging(id: String, emoji: String): Long {
        // The timestamp is read before taking the lock and is both stored and returned. Any
        // earlier change for this id is replaced.
        val now = ServerTime.currentMillis()
        return synchronized(changeMap) {
            changeMap[id] = ReactionChange(emoji, now)
            now
        }
    }

    /**
     * This looks up the change under the lock on every call; for lists, apply(entities, profileId)
     * copies the map only once.
     */
    fun apply(entity: T, profileId: String): T {
        val change = getChange(getId(entity)) ?: return entity
        return apply(entity, profileId, change)
    }

    private fun apply(
        entity: T,
        profileId: String, change: ReactionChange,
    ): T {
        val newReactions = change.applyTo(
            profileId = profileId,
            reactions = entity.reactions,
        )

        // An unchanged list instance from applyTo means the entity is returned without copying.
        return if (newReactions !== entity.reactions) {
            entity.copyWithReactions(newReactions)
        } else {
            entity
        }
    }

    /**
     * This is the key into changeMap, so it must match the id passed to setChanging and
     * removeChanging.
     */
    abstract fun getId(entity: T): String
}
