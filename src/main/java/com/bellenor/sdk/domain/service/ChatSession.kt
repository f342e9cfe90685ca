/*
 * Declares a per-conversation session made of four parts. The first is a paged Flow of messages.
 * The second is a set of non-suspending message actions. The third is mutable destination, initial
 * name and initial message number fields. The fourth is a set of RefreshableFlows for thread
 * detail, group info and read info. Among the actions only deleteMessage returns a result, a
 * CoroutineResult; the others return Unit.
 */
package com.bellenor.sdk.domain.service

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import kotlinx.coroutines.flow.Flow

interface ChatSession {
    // Messages

    val messagesPagingFlow: Flow<PagingData<ChatMessage>>

    fun invalidateMessages()

    // Message Actions

    fun sendMessages(messages: List<ChatMessage>)

    fun pullNewMessages()

    fun resendMessage(message: ChatMessage)

    fun deleteMessage(message: ChatMessage): CoroutineResult<Unit>

    fun changeMyReaction(message: ChatMessage, emoji: String?)

    /**
     * The parameter is nullable, so null is an accepted argument.
     */
    fun setOnRefreshRequiredListener(listener: (() -> Unit)?)

    // Chat Parameters

    var dest: ChatDest

    /**
     * initialChatName and initialMsgNum are nullable vars, so they may be left unset.
     */
    var initialChatName: String?

    var initialMsgNum: Int?

    // Chat Thread Info

    val groupId: String?

    val threadDetailFlow: RefreshableFlow<ChatThreadDetail?>

    val groupInfoFlow: RefreshableFlow<ChatGroupInfo>

    val readInfoFlow: RefreshableFlow<ChatReadInfo>
}
