/*
 * A base for comment-thread view models that keeps three kinds of LiveData per gid: the root
 * comment, its replies and its reactions. Subclasses supply the loaders and the invalidation paths
 * that DataInvalidationTracker uses to build the root and reply streams. Reaction streams are
 * plain MutableLiveData, set only by notifyCommentReactionsChanged, and asking for one starts
 * event listening first.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.model.entities.BaseComment
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.domain.model.reaction.Reactions

abstract class BaseCommentThreadViewModel<T: BaseComment> : EventListenViewModel() {

    abstract fun loadRootComment(gid: String): T?

    abstract fun loadCommentReplies(gid: String): ArrayList<T>

    /**
     * This class reads these paths only while building a stream, never in its own initialisers.
     */
    abstract val rootCommentInvalidationPath: Array<String>

    abstract val commentRepliesInvalidationPath: Array<String>

    private val rootCommentProvider = LiveDataProvider<String, T?> { gid ->
        createRootCommentLiveData(gid)
    }

    private val commentRepliesProvider = LiveDataProvider<String, ArrayList<T>?> { gid ->
        createCommentRepliesLiveData(gid)
    }

    /**
     * Each reactions stream starts with no value until notifyCommentReactionsChanged sets one for
     * its gid.
     */
    private val commentReactionsProvider = LiveDataProvider<String, Pair<String, Reactions?>?> {
        MutableLiveData()
    }

    private fun createCommentRepliesLiveData(gid: String): LiveData<ArrayList<T>?> {
        return DataInvalidationTracker.createLiveData(
            viewModelScope,
            commentRepliesInvalidationPath
        ) {
            loadCommentReplies(gid)
        }
    }

    private fun createRootCommentLiveData(gid: String): LiveData<T?> {
        return DataInvalidationTracker.createLiveData(
            viewModelScope,
            rootCommentInvalidationPath
        ) {
            loadRootComment(gid)
        }
    }

    fun getCommentReactions(key: String): LiveData<Pair<String, Reactions?>?> {
        startListening()
        return commentReactionsProvider.get(key)
    }

    fun getCommentReactionsKeys(): Set<String> {
        return commentReactionsProvider.keys
    }

    fun getCommentReplies(key: String): LiveData<ArrayList<T>?> {
        return commentRepliesProvider.get(key)
    }

    fun getCommentRepliesKeys(): Set<String> {
        return commentRepliesProvider.keys
    }

    fun getRootComment(key: String): LiveData<T?> {
        return rootCommentProvider.get(key)
    }

    fun getRootCommentKeys(): Set<String> {
        return rootCommentProvider.keys
    }

    /**
     * Only a reactions stream that already exists for commentGid is updated. Because this sets
     * value directly, the caller must be on the main thread.
     */
    protected fun notifyCommentReactionsChanged(
        gid: String,
        commentGid: String,
        reactions: Reactions?
    ) {
        (peekCommentReactions(commentGid) as? MutableLiveData)?.value = Pair(commentGid, reactions)
    }

    fun peekCommentReactions(key: String): LiveData<Pair<String, Reactions?>?>? {
        return commentReactionsProvider.peek(key)
    }

    fun peekCommentReplies(key: String): LiveData<ArrayList<T>?>? {
        return commentRepliesProvider.peek(key)
    }

    fun peekRootComment(key: String): LiveData<T?>? {
        return rootCommentProvider.peek(key)
    }
}
