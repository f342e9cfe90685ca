package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPostSeenBy

internal suspend fun PostRepositoryImpl.refreshPostSeen(postId: String) {
    val seenByIds = postApi.getPostSeen(postId)
        .seenBy
        .map { DbPostSeenBy(postId, it) }
    // The request runs before the transaction, so a failed fetch leaves stored rows untouched;
    // delete and insert commit together.
    transactionManager.transaction {
        postDao.deleteSeenBy(postId)
        if (seenByIds.isEmpty()) {
            // Placeholder row with an empty viewer when nobody has seen the post
            postDao.upsertSeenBy(DbPostSeenBy(postId, ""))
        } else {
            postDao.upsertSeenBy(seenByIds)
        }
    }
}
