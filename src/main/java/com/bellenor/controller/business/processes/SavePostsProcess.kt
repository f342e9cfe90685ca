package com.bellenor.controller.business.processes

import com.bellenor.controller.business.json.JsonPost
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.entities.Post
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.mapper.toDbPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.network.model.payment.ApiPayment
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.json.JSON
import com.bellenor.utils.Logger
import com.bellenor.utils.Predicate
import com.google.gson.JsonElement
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.koin.core.component.get

object SavePostsProcess {

    private const val TAG = "SavePostsProcess"

    // Read from the SDK on every use (as ChatDaos does), so a restarted SDK is not served by its closed database.
    private val postRepository: PostRepositoryImpl get() = SdkKoin.get()

    /** The SDK's post DAO, where the legacy post commands read and write posts now. */
    @JvmStatic
    val postDao: PostDao get() = postRepository.postDao

    /** Whether the stored post waits for the user (the legacy summary's unhandled); false when it is not stored. */
    @JvmStatic
    fun isUnengaged(postId: String): Boolean = runBlocking { postRepository.queryPostOverview(postId)?.isUnengaged == true }

    /**
     * The post, its comments and its type's data (a payment with its respondents included) are
     * stored in one transaction; the comments are replaced by those the post carries.
     */
    private fun save(apiPost: ApiPost): Boolean {
        postRepository.saveApiPost(apiPost)
        return true
    }

    /** Stores a post's payment from its JSON; the payment row holds the post's detail (title, response type, due date). */
    @JvmStatic
    fun savePayment(postId: String, json: JsonElement): Boolean {
        val apiPayment = JSON.decodeFromString(ApiPayment.serializer(), json.toString())
        postRepository.transactionManager.transaction {
            postRepository.savePaymentData(postId, apiPayment.toDbPaymentWithRelations(postId))
        }
        return true
    }

    @JvmStatic
    fun saveComments(json: JsonElement) {
        // A post without comments is synced with an empty list, not skipped.
        val relations = JSON.decodeFromString(ApiPost.serializer(), json.toString()).toDbPostWithRelations(Me.profileId)
        postRepository.transactionManager.transaction {
            postRepository.postDao.deletePostComments(relations.post.id)
            relations.comments?.let(postRepository.postDao::upsertPostComments)
        }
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
                val apiPosts = JSON.decodeFromString(ListSerializer(ApiPost.serializer()), response.json().toString())
                    .associateBy { it.id }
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
                    // Each save opens its own transaction per post.
                    apiPosts[post.gid]?.let(::save)
                }
            }
            if (Logger.isEnabled()) {
                Logger.logi(TAG, "${posts.size} posts saved")
            }
        }
        return posts
    }

    @JvmStatic
    fun smartSavePost(json: JsonElement): Boolean {
        return save(JSON.decodeFromString(ApiPost.serializer(), json.toString()))
    }
}
