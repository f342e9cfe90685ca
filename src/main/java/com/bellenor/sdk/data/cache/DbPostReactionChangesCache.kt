package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbPost

/**
 * Keeps track of reaction changes locally and applies them to posts.
 *
 * This cache uses an in-memory changesMap containing emoji changes for posts
 */
internal class DbPostReactionChangesCache : DbReactionChangesCache<DbPost>() {
    /**
     * Changes are keyed by the post's id, so setChanging callers must pass the same value.
     */
    override fun getId(entity: DbPost): String {
        return entity.id
    }
}
