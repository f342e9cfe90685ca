/*
 * Builds, per bellenor gid, a LiveData that reads the bellenor from the local DAO, may fetch it
 * from the network, and is read again when the tracked path for that gid is invalidated. Two
 * providers share the same builder: the default one follows the constructor flags, while the AR
 * one always pulls and never asks for comments. Incoming events go through onEvent to
 * invalidateBellenor, which only touches entries of the default provider. Factory lets callers
 * choose both flags; the no-arg constructor leaves both false.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.bellenorApi
import com.bellenor.controller.events.comments.BaseBellenorCommentEvent
import com.bellenor.controller.events.reactions.BellenorCommentReactionEvent
import com.bellenor.controller.events.sponds.BellenorTaskRespondedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent

open class BellenorViewModel(
    private val isPullRequired: Boolean,
    /** 是否关注评论的变化 */
    private val isCommentsCared: Boolean
) : EventListenViewModel() {
    constructor() : this(false, false)

    private val bellenorDataProvider =
        ResourceLiveDataProvider<String, Bellenor> {
            createBellenorLiveData(it, isPullRequired, isCommentsCared)
        }
    private val arDataProvider =
        ResourceLiveDataProvider<String, Bellenor> {
            createBellenorLiveData(it, true, false)
        }

    /**
     * The DAO flags differ only by isCommentsCared, and the DAO result is merged with in-memory
     * changes before it is emitted. startListening runs on each creation, before the tracked
     * LiveData is built.
     */
    protected fun createBellenorLiveData(bellenorGid: String,
                                      isPullRequired: Boolean,
                                      isCommentsCared: Boolean): ResourceLiveData<Bellenor> {
        startListening()
        return DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            "sponds".path(bellenorGid),
            BellenorNetworkFetcher(bellenorGid, isPullRequired)) {
            val flags = if (isCommentsCared) -513 else -515
            DaoManager.bellenorDao.get(bellenorGid, flags).apply {
                DaoManager.bellenorDao.applyMemoryChanges(this)
            }
        }
    }

    fun getBellenorLiveData(bellenorGid: String) = bellenorDataProvider.get(bellenorGid)

    fun peekBellenorLiveData(bellenorGid: String) = bellenorDataProvider.peek(bellenorGid)

    val bellenorKeys get() = bellenorDataProvider.keys

    fun getARLiveData(bellenorGid: String) = arDataProvider.get(bellenorGid)

    val arKeys get() = arDataProvider.keys

    /**
     * A gid for which peek finds no entry is skipped.
     */
    protected fun invalidateBellenor(bellenorGid: String) {
        peekBellenorLiveData(bellenorGid)?.invalidate(false)
    }

    override fun onEvent(event: Event) {
        when (event.type()) {
            Event.EventType.GROUPS_CHANGED -> {
                // Only bellenorDataProvider entries are invalidated by events; arDataProvider entries
                // never are.
                bellenorDataProvider.keys.forEach {
                    invalidateBellenor(it)
                }
            }
            Event.EventType.GROUP_CHANGED, // 更新群组
            Event.EventType.GROUP_DELETED -> { // 删除群组
                // Only entries whose data has already loaded are compared by groupGid; entries
                // still without data are skipped.
                event as SingleGroupEvent
                bellenorDataProvider.resources.forEach {
                    if (it.data != null && it.data!!.groupGid == event.groupGid) {
                        invalidateBellenor(it.data!!.gid)
                    }
                }
            }
            Event.EventType.BELLENOR_TASK_RESPONDED -> {
                event as BellenorTaskRespondedEvent
                invalidateBellenor(event.bellenorGid ?: "")
            }
            Event.EventType.BELLENOR_COMMENTS_CHANGED,
            Event.EventType.BELLENOR_COMMENT_CHANGED -> {
                // Comment and reaction events are ignored unless this instance was created with
                // isCommentsCared, the same flag that selects its DAO flags.
                if (!isCommentsCared) {
                    return
                }
                event as BaseBellenorCommentEvent
                invalidateBellenor(event.bellenorGid)
            }
            Event.EventType.BELLENOR_COMMENT_REACTION -> {
                if (!isCommentsCared) {
                    return
                }
                event as BellenorCommentReactionEvent
                invalidateBellenor(event.bellenorGid)
            }
            else -> {
            }
        }
    }

    private class BellenorNetworkFetcher(
        val bellenorGid: String,
        val isPullRequired: Boolean
    ) : NetworkFetcher<Bellenor> {
        /**
         * The AR provider passes true, so it always fetches; the default provider fetches only
         * when nothing is stored locally, unless isPullRequired is set.
         */
        override fun isNetworkFetchRequired(data: Bellenor?): Boolean {
            return isPullRequired || data == null
        }

        /**
         * The tracker's callback is passed on unchanged to the API as afterPullCall.
         */
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): Bellenor? {
            return bellenorApi.retrieveBellenor(bellenorGid = bellenorGid, afterPullCall = callBeforeSave)
        }
    }

    class Factory(
        private val isPullRequired: Boolean,
        private val isCommentsCared: Boolean
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever class is requested receives a BellenorViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BellenorViewModel(isPullRequired, isCommentsCared) as T
        }
    }
}
