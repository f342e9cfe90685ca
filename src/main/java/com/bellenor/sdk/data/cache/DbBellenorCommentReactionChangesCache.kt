package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbBellenorComment

/**
 * Keeps track of reaction changes locally and applies them to event comments.
 *
 * This cache uses an in-memory changesMap containing emoji changes for bellenor comments
 */
internal class DbBellenorCommentReactionChangesCache : DbReactionChangesCache<DbBellenorComment>() {
    /**
     * Changes are keyed by the comment's id, so setChanging callers must pass that same id.
     */
    override fun getId(entity: DbBellenorComment): String {
        return entity.id
    }
}
