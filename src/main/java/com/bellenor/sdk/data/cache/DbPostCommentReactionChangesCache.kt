package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbPostComment

/**
 * Keeps track of reaction changes locally and applies them to post comments.
 *
 * This cache uses an in-memory changesMap containing emoji changes for post comments
 */
internal class DbPostCommentReactionChangesCache : DbReactionChangesCache<DbPostComment>() {
    /**
     * Changes are keyed by the comment's id, so setChanging callers must pass that same id.
     */
    override fun getId(entity: DbPostComment): String {
        return entity.id
    }
}
