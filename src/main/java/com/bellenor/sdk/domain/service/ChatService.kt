/*
 * Declares the chat operations callers use: a paged Flow of thread overviews for a filter,
 * RefreshableFlows for group eligibility, group info, thread detail and read info, and suspend
 * calls for messages, read state, list management, participants and thread names. The observe
 * methods take functions rather than plain values, so the group id, destination or thread id comes
 * from a supplied lambda instead of a fixed argument. Read checks come from the ChatReadRecorder
 * interface it extends.
 */
package com.bellenor.sdk.domain.service

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import kotlinx.coroutines.flow.Flow

interface ChatService: ChatReadRecorder {

    // Chat List

    fun getChatPagingFlow(
        filter: ChatFilter,
        pageSize: Int = 20,
        initialLoadSize: Int = 60,
    ): Flow<PagingData<ChatThreadOverview>>

    // Chat Thread Info

    suspend fun queryThreadSummary(threadId: String): ChatThreadSummary?

    fun observeGroupEligibility(
        getGroupId: () -> String?,
        isStrict: Boolean = false,
    ): RefreshableFlow<ChatAgeEligibility?>

    /**
     * getGroupId may return null while getDest must return a ChatDest. The resulting flow emits
     * non-null ChatGroupInfo, unlike the nullable thread detail and eligibility flows.
     */
    fun observeGroupInfo(
        getGroupId: () -> String?,
        getDest: () -> ChatDest,
    ): RefreshableFlow<ChatGroupInfo>

    fun observeThreadDetail(
        getDest: () -> ChatDest,
    ): RefreshableFlow<ChatThreadDetail?>

    /**
     * excludeMe defaults to true when callers omit it.
     */
    fun observeReadInfo(
        getThreadId: () -> String?,
        excludeMe: Boolean = true,
    ): RefreshableFlow<ChatReadInfo>

    // Cache

    fun clearCache()

    // Messages

    suspend fun scheduleMessages(
        threadId: String,
        messages: List<ChatMessage>,
    )

    /**
     * Takes no arguments, unlike scheduleMessages, which takes a thread id and a list of messages.
     */
    suspend fun sendPendingMessages()

    suspend fun sendMessage(
        dest: ChatDest,
        message: ChatMessage,
    ): ChatMessage

    /**
     * Here a message is given by a thread id plus both msgNum and localNum, whereas
     * ChatReadRecorder identifies it by thread id and msgNum alone.
     */
    suspend fun deleteMessage(threadId: String, msgNum: Int, localNum: Int)

    suspend fun resendMessage(threadId: String, msgNum: Int, localNum: Int)

    suspend fun changeMyReaction(threadId: String, msgNum: Int, emoji: String?)

    // Read

    suspend fun refreshReadInfo(threadId: String)

    /**
     * Both read-state calls take a Set of thread ids, so each id appears at most once per call.
     */
    suspend fun markThreadsAsUnread(threadIds: Set<String>)

    suspend fun markThreadsAsRead(threadIds: Set<String>)

    // Manage Chat List

    suspend fun pinThread(threadId: String)

    suspend fun unpinThread(threadId: String)

    suspend fun muteThread(threadId: String)

    suspend fun unmuteThread(threadId: String)

    suspend fun archiveThreads(threadIds: Set<String>)

    suspend fun unarchiveThreads(threadIds: Set<String>)

    // Manage Thread

    suspend fun leaveThread(threadId: String)

    suspend fun reviveDirectThread(threadId: String)

    suspend fun reportThread(threadId: String, reasons: Set<ReportReason>)

    /**
     * Returns the overview for the given community and set of profiles, or null when there is none.
     */
    suspend fun findThread(community: Community, profileIds: Set<String>): ChatThreadOverview?

    suspend fun canChatWith(groupId: String, profileId: String): Boolean

    // Manage Conversation

    suspend fun sendSeparately(
        community: Community?,
        profileIds: Set<String>,
        message: ChatMessage,
    )

    suspend fun addParticipants(threadId: String, profileIds: Set<String>)

    suspend fun removeParticipant(threadId: String, profileId: String)

    suspend fun refreshThread(threadId: String)

    suspend fun initializeThreadName(threadId: String, name: String)

    suspend fun changeThreadName(threadId: String, name: String)

    /**
     * queryValidGroupsForProfile and getValidGroupsForProfile share the same signature, each
     * returning a Set of group ids for one profile id.
     */
    suspend fun queryValidGroupsForProfile(profileId: String): Set<String>

    suspend fun getValidGroupsForProfile(profileId: String): Set<String>

    // Manage Group Chats

    suspend fun retrieveThreadOverview(threadId: String): ChatThreadOverview
}
