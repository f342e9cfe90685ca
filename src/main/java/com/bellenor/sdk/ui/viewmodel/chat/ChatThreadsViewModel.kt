/*
 * Backs the chat thread list. It keeps one paging flow per ChatFilter cached in viewModelScope, a
 * lazily built DataCache that loads thread summaries by id, and flows of group names and of
 * child-chat visibility. Each thread action runs through launchCatching, reports start and stop to
 * the optional StartStopCallback and returns a CoroutineResult; the work itself goes to
 * ChatService or a chat use case.
 */
package com.bellenor.sdk.ui.viewmodel.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bellenor.sdk.di.SdkKoin
import org.koin.core.component.inject
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.chat.ArchiveChatThreadsUseCase
import com.bellenor.sdk.domain.usecase.chat.GetChatPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.chat.PinChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.QueryChatThreadSummaryUseCase
import com.bellenor.sdk.domain.usecase.chat.UnarchiveChatThreadsUseCase
import com.bellenor.sdk.domain.usecase.chat.UnpinChatThreadUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveAllGroupsUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupNameMapUseCase
import com.bellenor.sdk.ui.cache.DataCache
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The chat tab's threads: paged from the chat tables per filter, with the actions on selected threads.
 */
class ChatThreadsViewModel : ViewModel() {

    private val service: ChatService by SdkKoin.inject()

    /**
     * Entries are never removed, so each filter's paging flow and its loaded pages stay until
     * viewModelScope ends with the ViewModel.
     */
    private val pagingFlows = mutableMapOf<ChatFilter, Flow<PagingData<ChatThreadOverview>>>()

    /**
     * Built on first use. DataCache is given a loader that runs QueryChatThreadSummaryUseCase for
     * whatever thread id it needs.
     */
    private val summaryCache by lazy {
        DataCache<String, ChatThreadSummary>(
            name = "ChatThreadSummaryCache",
            loadValue = { threadId -> QueryChatThreadSummaryUseCase(threadId)() },
        )
    }

    /**
     * Lazy, so the use case runs once and every collector gets the same Flow instance.
     */
    val groupNamesFlow: Flow<Map<String, String>> by lazy { ObserveGroupNameMapUseCase()() }

    /** Children's chats show only to a guardian in some group. */
    val childChatsVisibleFlow: Flow<Boolean> by lazy {
        // True when any group has isGuardian set, and false for an empty map. distinctUntilChanged
        // drops repeats, so a group update that keeps the answer emits nothing.
        ObserveAllGroupsUseCase()().map { groups -> groups.values.any { it.isGuardian } }.distinctUntilChanged()
    }

    /**
     * Returns the same lazily created cache on every call.
     */
    fun getThreadSummaryCache(): DataCache<String, ChatThreadSummary> = summaryCache

    /** One cached paging flow per filter, so swapping tabs keeps each list's loaded pages. */
    fun getPagingFlow(filter: ChatFilter): Flow<PagingData<ChatThreadOverview>> =
        pagingFlows.getOrPut(filter) { GetChatPagingFlowUseCase(filter)().cachedIn(viewModelScope) }

    /**
     * All ids in the set go to ChatService in one call; markThreadsAsUnread works the same way.
     */
    fun markThreadsAsRead(threadIds: Set<String>, startStopCallback: StartStopCallback?): CoroutineResult<Unit> =
        launchCatching(startStopCallback) { service.markThreadsAsRead(threadIds) }

    fun markThreadsAsUnread(threadIds: Set<String>, startStopCallback: StartStopCallback?): CoroutineResult<Unit> =
        launchCatching(startStopCallback) { service.markThreadsAsUnread(threadIds) }

    /**
     * Pin and unpin take one thread id each, unlike the set-based read, unread and archive
     * actions.
     */
    fun pinThread(threadId: String, startStopCallback: StartStopCallback?): CoroutineResult<Unit> =
        launchCatching(startStopCallback) { PinChatThreadUseCase(threadId)() }

    fun unpinThread(threadId: String, startStopCallback: StartStopCallback?): CoroutineResult<Unit> =
        launchCatching(startStopCallback) { UnpinChatThreadUseCase(threadId)() }

    /**
     * Archives the whole set through one use case call, with progress reported to
     * startStopCallback.
     */
    fun archiveThreads(threadIds: Set<String>, startStopCallback: StartStopCallback?): CoroutineResult<Unit> =
        launchCatching(startStopCallback) { ArchiveChatThreadsUseCase(threadIds)() }

    /** The undo of an archive reports no progress. */
    fun unarchiveThreads(threadIds: Set<String>): CoroutineResult<Unit> = launchCatching {
        UnarchiveChatThreadsUseCase(threadIds)()
    }
}
