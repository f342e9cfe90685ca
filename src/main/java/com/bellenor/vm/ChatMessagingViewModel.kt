/*
 * Backs one chat screen on top of a single chat session from CreateChatSessionUseCase; most state
 * and actions pass through that session's destination, flows and methods. The destination is
 * either a new thread given by recipient ids or an existing thread id. It feeds participantIds,
 * threadId and both refresh triggers, and findThread and setThread replace it. Thread details,
 * read info and group info are wrapped in DataState and exposed as StateFlows that collect
 * upstream only while subscribed. Server actions run through launchCatching with a
 * StartStopCallback, while a separate job writes a single recipient's available groups into a
 * private MutableStateFlow.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.AddChatParticipantsUseCase
import com.bellenor.sdk.domain.usecase.chat.ArchiveChatThreadsUseCase
import com.bellenor.sdk.domain.usecase.chat.CreateChatSessionUseCase
import com.bellenor.sdk.domain.usecase.chat.FindChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.QueryValidChatGroupsForProfileUseCase
import com.bellenor.sdk.domain.usecase.chat.RefreshChatReadInfoUseCase
import com.bellenor.sdk.domain.usecase.chat.RefreshChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.ReviveDirectChatThreadUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.SingleFetchTrigger as createSingleFetchTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatMessagingViewModel : ViewModel() {

    private val logger = Logger("ChatMessagingViewModel")

    val dest get() = chatSession.dest
    val groupId get() = chatSession.groupId

    /**
     * Builds a new HashSet on each read, so removing the own id never touches the destination's or
     * thread's sets. A new thread uses the destination's profile ids; an existing thread uses the
     * loaded thread info, or an empty set until it arrives. Example: NewThread with {me, a} yields
     * {a}.
     */
    val participantIds: Set<String>
        get() = HashSet(
            when (val dest = dest) {
                is ChatDest.NewThread -> dest.profileIds
                is ChatDest.ExistingThread -> threadInfo.value.getOrNull()?.allParticipantIds
                    ?: emptySet()
            }
        ).apply {
            remove(Me.profileId)
        }

    val threadId get() = dest.threadId

    var initialChatName
        get() = chatSession.initialChatName
        set(value) {
            chatSession.initialChatName = value
        }

    var initialMsgNum
        get() = chatSession.initialMsgNum
        set(value) {
            chatSession.initialMsgNum = value
        }

    fun setOnRefreshRequiredListener(listener: (() -> Unit)?) {
        chatSession.setOnRefreshRequiredListener(listener)
    }

    /**
     * Lazy, so the session is created when any member first reads it, and every later read here
     * uses that same instance.
     */
    private val chatSession by lazy {
        CreateChatSessionUseCase().invoke()
    }

    /**
     * The block reads dest each time it runs, so it fetches for the thread id current at that
     * moment and does nothing while there is no thread id.
     */
    private val threadFetchTrigger by lazy {
        createSingleFetchTrigger(viewModelScope) {
            dest.threadId?.let {
                RefreshChatThreadUseCase(it)()
            }
        }
    }

    private val readInfoFetchTrigger by lazy {
        createSingleFetchTrigger(viewModelScope) {
            dest.threadId?.let {
                RefreshChatReadInfoUseCase(it)()
            }
        }
    }

    fun refreshThread() {
        threadFetchTrigger.trigger()
    }

    fun refreshReadInfo() {
        readInfoFetchTrigger.trigger()
    }

    val messages by lazy {
        chatSession.messagesPagingFlow.cachedIn(viewModelScope)
    }

    /**
     * Read inside the threadInfo mapping, so a change shows only when the session next emits
     * thread details.
     */
    @Volatile
    var isGuardianAccessOnly = false

    /**
     * Whether the available groups of a single DM recipient are tracked. Turning it on loads the
     * groups of the current single recipient into [availableGroupsForChat].
     */
    var isAvailableGroupsForChatEnabled = false
        set(value) {
            // Setting the same value again does nothing, and turning tracking off leaves the
            // current set and any running query as they are.
            if (field != value) {
                field = value
                if (value) {
                    trackAvailableGroupsForRecipient()
                }
            }
        }

    /**
     * The recipient the current set or query belongs to; null when there was not exactly one other
     * participant.
     */
    private var availableGroupsForChatProfileGid: String? = null
    private var availableGroupsForChatJob: Job? = null
    private val availableGroupsForChatFlow = MutableStateFlow<Set<String>>(emptySet())
    val availableGroupsForChat by lazy { availableGroupsForChatFlow.asStateFlow() }

    /**
     * Within this class it runs only when tracking is switched on. A repeat for the same recipient
     * starts no new query. Example: {a} then {a} again keeps the first result, while {a, b} clears
     * the set.
     */
    private fun trackAvailableGroupsForRecipient() {
        val participantIds = participantIds
        val profileGid = if (participantIds.size == 1) {
            participantIds.first()
        } else {
            null
        }
        if (availableGroupsForChatProfileGid != profileGid) {
            availableGroupsForChatProfileGid = profileGid
            // The older query is cancelled first, and ensureActive below stops a cancelled query
            // from overwriting the newer recipient's set.
            availableGroupsForChatJob?.cancel()
            if (profileGid.isNullOrEmpty()) {
                availableGroupsForChatFlow.value = emptySet()
                availableGroupsForChatJob = null
            } else {
                availableGroupsForChatJob = viewModelScope.launch {
                    // A failed query is swallowed and clears the set in the flow.
                    val result = runCatching {
                        QueryValidChatGroupsForProfileUseCase(profileGid)()
                    }
                    ensureActive()
                    availableGroupsForChatFlow.value = result.getOrDefault(emptySet())
                    // Clearing the reference after the write marks that no query is in flight.
                    availableGroupsForChatJob = null
                }
            }
        }
    }

    /**
     * The isDmChat default treats one other participant in total as a DM. Example: current {a} and
     * former {} is a DM, while current {a} and former {b} is a group. When built from thread
     * details, both flags come from the thread type instead, so both are false if the type is
     * neither.
     */
    data class ChatThreadInfo(
        val threadId: String? = null,
        val community: Community = Community.NONE,
        val currentParticipantIds: Set<String> = emptySet(),
        val formerParticipantIds: Set<String> = emptySet(),
        val currentProfiles: List<Profile> = emptyList(),
        val formerProfiles: List<Profile> = emptyList(),
        val isCurrentParticipated: Boolean = false,
        val isFormerParticipated: Boolean = false,
        val isDmChat: Boolean = (currentParticipantIds.size == 1 && formerParticipantIds.isEmpty()) || (currentParticipantIds.isEmpty() && formerParticipantIds.size == 1),
        val isGroupChat: Boolean = !isDmChat,
        val isSelfAccess: Boolean = true,
        val isGuardianAccess: Boolean = false,
        val isDeactivated: Boolean = false,
        val threadName: String? = null,
        val participantNames: String? = null
    ) {
        /**
         * Computed once per instance as the union of current and former ids.
         */
        val allParticipantIds by lazy {
            currentParticipantIds + formerParticipantIds
        }

        /**
         * Falls back from thread name to participant names, then to an empty string for a group
         * with former members, and otherwise to the own display name, for example when no other
         * participant is listed.
         */
        val displayName: String
            get() = when {
                !threadName.isNullOrEmpty() -> threadName
                !participantNames.isNullOrEmpty() -> participantNames
                isGroupChat && formerParticipantIds.isNotEmpty() -> ""
                else -> Me.displayName
            }
    }

    /**
     * Until the first mapped value arrives, the state holds DataState.initial(null), which
     * participantIds and reactivateThread read as not ready. Mapping runs on Dispatchers.IO.
     */
    val threadInfo by lazy {
        chatSession.threadDetailFlow.map {
            val info = if (it == null) {
                ChatThreadInfo(
                    threadId = null,
                    community = Community.NONE,
                    currentParticipantIds = emptySet(),
                    isSelfAccess = !isGuardianAccessOnly,
                    isGuardianAccess = isGuardianAccessOnly
                )
            } else {
                // The own profile is filtered out of both lists, so every id set and name here
                // describes other people only.
                val profileId = Me.profileId
                val currentProfiles =
                    it.participants.currentProfiles.filter { p -> p.id != profileId }
                val formerProfiles =
                    it.participants.formerProfiles.filter { p -> p.id != profileId }
                ChatThreadInfo(
                    threadId = it.id.ifEmpty { null },
                    community = it.community,
                    currentParticipantIds = currentProfiles.map { profile -> profile.id }
                        .toHashSet(),
                    formerParticipantIds = formerProfiles.map { profile -> profile.id }
                        .toHashSet(),
                    currentProfiles = currentProfiles,
                    formerProfiles = formerProfiles,
                    isCurrentParticipated = it.participants.isCurrentParticipant(profileId),
                    isFormerParticipated = it.participants.isFormerParticipant(profileId),
                    isDmChat = it.type == ChatThreadType.DIRECT,
                    isGroupChat = it.type == ChatThreadType.GROUP,
                    isSelfAccess = !isGuardianAccessOnly && it.participants.isParticipant(profileId),
                    isGuardianAccess = isGuardianAccessOnly,
                    isDeactivated = it.isDeactivated(profileId),
                    threadName = it.name.ifEmpty { initialChatName },
                    participantNames = buildParticipantNames(currentProfiles, formerProfiles)
                )
            }
            DataState.update(info)
        }.flowOn(Dispatchers.IO).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            DataState.initial(null)
        )
    }

    /**
     * Starts from ChatReadInfo.EMPTY until the session's read info emits.
     */
    val readInfo by lazy {
        chatSession.readInfoFlow.map { DataState.update(it) }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            DataState.initial(ChatReadInfo.EMPTY)
        )
    }

    /**
     * Starts from ChatGroupInfo.INITIAL until the session's group info emits.
     */
    val groupInfo by lazy {
        chatSession.groupInfoFlow.map { DataState.update(it) }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            DataState.initial(ChatGroupInfo.INITIAL)
        )
    }

    fun addChatParticipants(
        threadId: String,
        profileIds: Set<String>,
        startStopCallback: StartStopCallback?
    ) = launchCatching(startStopCallback) {
        AddChatParticipantsUseCase(threadId, profileIds)()
    }

    fun archiveThread(startStopCallback: StartStopCallback) =
        launchCatching(startStopCallback) {
            // Throws inside the launched block when the destination has no thread id yet.
            ArchiveChatThreadsUseCase(setOf(checkNotNull(threadId) { "threadId is null" }))()
        }

    fun changeMyReaction(message: ChatMessage, emoji: String?) {
        chatSession.changeMyReaction(message, emoji)
    }

    fun deleteMessage(message: ChatMessage) = chatSession.deleteMessage(message)

    /**
     * Switches the destination to a new thread before the lookup, so participantIds reflects the
     * requested recipients while it runs. A known destination only logs a warning and is still
     * replaced.
     */
    fun findThread(
        community: Community,
        participantIds: Set<String>,
        callback: (ChatThreadOverview?) -> Unit
    ) {
        if (dest.isKnown()) {
            logger.warn { "try to find thread when dest is already known: $dest" }
        }
        chatSession.dest = ChatDest.NewThread(community, participantIds)
        viewModelScope.launch {
            var thread: ChatThreadOverview? = null
            // A failed lookup is handled like not found: the callback gets null and the
            // destination stays a new thread.
            runCatching {
                thread = FindChatThreadUseCase(community, participantIds)()
                            }
            // If the scope was cancelled during the lookup, neither the destination nor the
            // callback is touched.
            ensureActive()
            // On a match the pending chat name is dropped and the destination becomes that thread
            // before the callback runs.
            thread?.let {
                chatSession.initialChatName = null
                chatSession.dest = ChatDest.ExistingThread(it.id)
                            }
            callback(thread)
        }
    }

    fun getValidGroupsForProfile(
        profileId: String, startStopCallback: StartStopCallback
    ) = launchCatching(startStopCallback) {
        QueryValidChatGroupsForProfileUseCase(profileId)()
    }

    fun invalidateMessages() {
        chatSession.invalidateMessages()
    }

    fun pullNewMessages() {
        chatSession.pullNewMessages()
    }

    /**
     * Requires loaded thread info with a non-empty id. A DM thread is revived, while any other
     * thread re-adds the own profile as a participant.
     */
    fun reactivateThread(startStopCallback: StartStopCallback) =
        launchCatching(startStopCallback) {
            val chatInfo = (threadInfo.value.getOrNull() ?: error("thread is not ready"))
            val threadId = chatInfo.threadId?.ifEmpty { null } ?: error("threadId is null")
            if (chatInfo.isDmChat) {
                ReviveDirectChatThreadUseCase(threadId)()
            } else {
                AddChatParticipantsUseCase(threadId, setOf(Me.profileId))()
            }
        }

    fun resendMessage(message: ChatMessage) {
        chatSession.resendMessage(message)
    }

    fun sendMessages(messages: List<ChatMessage>) {
        chatSession.sendMessages(messages)
    }

    /**
     * Unlike findThread, this leaves initialChatName in place, so an empty thread name still falls
     * back to it.
     */
    fun setThread(threadId: String) {
        chatSession.dest = ChatDest.ExistingThread(threadId)
    }

    /**
     * Lists current profiles, or former ones when none are current. Example: A and B give "A, B".
     * Beyond 255 names, joinToString cuts the list and appends "...".
     */
    private fun buildParticipantNames(
        currentProfiles: List<Profile>,
        formerProfiles: List<Profile> = emptyList()
    ) = (currentProfiles.ifEmpty { formerProfiles }).joinToString(", ", limit = 255) { it.displayName }
}
