/*
 * Holds the state and actions for a chat thread's settings screen. A private destination, changed
 * through threadId, feeds a refreshable thread-detail flow that is exposed to the UI as a
 * StateFlow of DataState. Setting a different threadId replaces the destination and invalidates
 * that flow so the detail loads again. Each action method runs one use case inside launchCatching,
 * and four of the six also pass a StartStopCallback.
 */
package com.bellenor.sdk.ui.viewmodel.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.usecase.chat.ArchiveChatThreadsUseCase
import com.bellenor.sdk.domain.usecase.chat.LeaveChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.MuteChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.NameChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.ObserveChatThreadDetailUseCase
import com.bellenor.sdk.domain.usecase.chat.RemoveChatParticipantUseCase
import com.bellenor.sdk.domain.usecase.chat.UnmuteChatThreadUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChatSettingsViewModel() : ViewModel() {

    /**
     * Stays ChatDest.Unknown until threadId is set to a non-empty value.
     */
    private var dest: ChatDest = ChatDest.Unknown

    private val threadDetailFlow : RefreshableFlow<ChatThreadDetail?> by lazy {
        // The use case gets a lambda returning dest, not the value itself, so it can read the
        // destination current at load time instead of the one at creation.
        ObserveChatThreadDetailUseCase { dest }()
    }

    /**
     * Each emission is wrapped by DataState.update, starting from DataState.initial(null);
     * WhileSubscribed with no timeout stops the upstream as soon as the last collector leaves.
     */
    val threadDetail: StateFlow<DataState<ChatThreadDetail?>> by lazy {
        threadDetailFlow
            .map { DataState.update(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DataState.initial(null))
    }

    var threadId: String?
        get() = dest.threadId
        set(value) {
            // Setting the same id again, for example "abc" twice, skips the invalidation, so the
            // detail reloads only once.
            if (dest.threadId != value) {
                dest = when {
                    // Both null and an empty string fall back to ChatDest.Unknown.
                    value.isNullOrEmpty() -> ChatDest.Unknown
                    else -> ChatDest.ExistingThread(value)
                }
                // Reload the thread detail for the new destination
                threadDetailFlow.invalidate()
            }
        }

    fun archiveThread(threadId: String, startStopCallback: StartStopCallback): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The id is wrapped in a one-element set to fit the archive use case's set parameter.
        ArchiveChatThreadsUseCase(setOf(threadId))()
    }

    fun leaveThread(threadId: String, startStopCallback: StartStopCallback): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        LeaveChatThreadUseCase(threadId)()
    }

    /**
     * Runs without a StartStopCallback, unlike archive, leave, name and remove.
     */
    fun muteThread(threadId: String): CoroutineResult<Unit> = launchCatching {
        MuteChatThreadUseCase(threadId)()
    }

    fun nameThread(threadId: String, name: String, startStopCallback: StartStopCallback): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        NameChatThreadUseCase(threadId, name)()
    }

    fun removeParticipant(threadId: String, profileId: String, startStopCallback: StartStopCallback): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RemoveChatParticipantUseCase(threadId, profileId)()
    }

    fun unmuteThread(threadId: String): CoroutineResult<Unit> = launchCatching {
        UnmuteChatThreadUseCase(threadId)()
    }
}
