/*
 * Contract for chat threads: it loads overviews, summaries and details, pages thread lists by
 * filter, and changes per-thread state such as read, pinned, muted, archived, name and
 * participants. Observations return a RefreshableFlow or a paging Flow and take their ids or
 * destination as functions. One-off queries are suspend functions that may return null. Name and
 * participant changes return a nullable ChatMessage. Creating a thread takes a type, a nullable
 * community, a set of profiles and a last message.
 */
package com.bellenor.sdk.domain.repository

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import kotlinx.coroutines.flow.Flow

interface ChatThreadRepository {

    /**
     * retrieveThreadOverview, queryThreadOverview and refreshThread all take a thread id and
     * return a nullable ChatThreadOverview.
     */
    suspend fun retrieveThreadOverview(threadId: String): ChatThreadOverview?

    fun observeThreadDetail(getDest: () -> ChatDest): RefreshableFlow<ChatThreadDetail?>

    suspend fun findThread(community: Community, profileIds: Set<String>): ChatThreadOverview?

    suspend fun queryThreadOverview(threadId: String): ChatThreadOverview?

    suspend fun queryThreadSummary(threadId: String): ChatThreadSummary?

    fun observeGroupInfo(getGroupId: () -> String?, getDest: () -> ChatDest): RefreshableFlow<ChatGroupInfo>

    /**
     * With the defaults, the first load takes 60 items, which is three pages of 20.
     */
    fun getChatPagingFlow(
        filter: ChatFilter, pageSize: Int = 20, initialLoadSize: Int = 60
    ): Flow<PagingData<ChatThreadOverview>>

    suspend fun refreshThread(threadId: String): ChatThreadOverview?

    suspend fun refreshMineAllPaging()

    suspend fun resetChatPaging()

    /**
     * Read, unread, archive and unarchive take sets of thread ids, while pin, mute and leave each
     * take one id.
     */
    suspend fun markThreadsAsRead(threadIds: Set<String>)

    suspend fun markThreadsAsUnread(threadIds: Set<String>)

    suspend fun pinThread(threadId: String)

    suspend fun unpinThread(threadId: String)

    suspend fun muteThread(threadId: String)

    suspend fun unmuteThread(threadId: String)

    suspend fun archiveThreads(threadIds: Set<String>)

    suspend fun unarchiveThreads(threadIds: Set<String>)

    suspend fun leaveThread(threadId: String)

    suspend fun reportThread(threadId: String, reasons: Set<ReportReason>)

    suspend fun reviveDirectThread(threadId: String)

    fun observeReadInfo(getThreadId: () -> String?, excludeMe: Boolean = true): RefreshableFlow<ChatReadInfo>

    suspend fun refreshReadInfo(threadId: String)

    suspend fun riseMyLastReadNum(threadId: String, msgNum: Int)

    suspend fun queryLastReadMap(): Map<String, Int>

    suspend fun inspectPinnedThreads()

    suspend fun getLastMsgNum(threadId: String): Int?

    suspend fun changeThreadName(threadId: String, name: String): ChatMessage?

    suspend fun initializeThreadName(threadId: String, name: String): ChatMessage?

    suspend fun restorePinnedThreads()

    suspend fun queryValidGroupsForProfile(profileId: String): Set<String>

    suspend fun addParticipants(threadId: String, profileIds: Set<String>): ChatMessage?

    suspend fun removeParticipant(threadId: String, profileId: String): ChatMessage?

    suspend fun ackPendingMyLastReads()

    /**
     * Returns nothing. The caller supplies the thread id as well as the type, community, profiles
     * and last message.
     */
    suspend fun createThread(
        threadId: String, type: ChatThreadType, community: Community?,
        profileIds: Set<String>, lastMessage: ChatMessage
    )
}
