package com.bellenor.controller.business.processes

import com.bellenor.controller.business.json.JsonPost
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Post
import com.bellenor.utils.Logger
import com.bellenor.utils.Predicate

object SavePostsProcess {

    private const val TAG = "SavePostsProcess"

    /**
     * Saves the post with the given cascade mask. Respondents are saved one by one only when the
     * mask has 0x400 set and the payment has respondents but no details. If the post save fails,
     * it returns false and saves no respondent.
     */
    private fun save(post: Post, refMask: Int): Boolean {
        val payment = post.payment
        // respondents of a payment without details are saved one by one after the post
        val needRespondents = refMask and 0x400 != 0
                && payment != null
                && !payment.hasDetails() && payment.respondents != null
        if (needRespondents) {
            // 1024 is 0x400, the same bit tested above.
            post.setCustomizedCascadeSaveRefMask(1024, 3)
        }
        if (DaoManager.postDao.save(post, refMask)) {
            if (needRespondents) {
                // payment is non-null here because needRespondents requires it.
                for (respondent in payment!!.respondents) {
                    DaoManager.paymentRespondentDao.save(respondent)
                }
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun saveComments(post: Post) {
        // A post with null comments is synced with an empty list, not skipped.
        val comments = post.comments ?: ArrayList(0)
        DaoManager.postCommentDao.sync(post.gid, comments)
    }

    @JvmStatic
    @JvmOverloads
    fun savePostsResponse(
        response: HttpResponse,
        includeComments: Boolean,
        predicate: Predicate<Post>? = null
    ): List<Post>? {
        val posts = JsonPost.toEntityArray(response.json())
        // Returns null when the JSON yields no array. An empty array is returned as is, with only
        // the count logged.
        if (posts != null) {
            if (posts.isNotEmpty()) {
                if (Logger.isEnabled()) {
                    for (post in posts) {
                        Logger.logi(
                            TAG,
                            "${post.timestamp}:post(${post.gid}): ${post.title}" +
                                    if (post.isActionRequired) "?" else ""
                        )
                    }
                }
                for (post in posts) {
                    // The predicate runs on each post before that post is saved.
                    if (predicate != null) {
                        post.let(predicate::apply)
                    }
                    // Each call opens its own transaction per post.
                    smartSavePost(post, includeComments)
                }
            }
            if (Logger.isEnabled()) {
                Logger.logi(TAG, "${posts.size} posts saved")
            }
        }
        return posts
    }

    @JvmStatic
    fun smartSavePost(post: Post, includeComments: Boolean): Boolean {
        // Comments are saved in the same transaction as the post, and only when the post save
        // returned true.
        return CoreDatabase.transaction {
            if (save(post, 4016)) {
                if (includeComments) {
                    saveComments(post)
                }
                true
            } else {
                false
            }
        }
    }

    @JvmStatic
    fun smartSavePost(post: Post, refMask: Int): Boolean {
        return CoreDatabase.transaction {
            save(post, refMask)
        }
    }
}
