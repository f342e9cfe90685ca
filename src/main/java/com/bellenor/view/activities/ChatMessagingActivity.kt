/*
 * Runs one chat conversation screen. It finds the thread either from a thread id or from a
 * community plus a set of recipients. It streams paged messages, thread info, group info, read
 * info and alternative groups from ChatMessagingViewModel into the RecyclerView adapter, the
 * composer bar and the access views, and turns taps, long presses and menu picks into view-model
 * calls or new screens. Chat event-bus events and refresh requests act at once while the screen is
 * at least STARTED; otherwise they set pending flags that onStart consumes. Read receipts go out
 * 500 ms after scrolling settles, and drafts are saved in onStop and restored when a thread
 * attaches.
 */
package com.bellenor.view.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.feature.media.ui.launcher.SelectMultipleMediaLauncher
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.model.GroupActivity
import com.bellenor.model.persist.ChatDraftPreferences
import com.bellenor.model.pojo.FileSummary
import com.bellenor.notification.Notifier
import com.bellenor.sdk.domain.eventbus.ChatMessagesChangedEvent
import com.bellenor.sdk.domain.eventbus.ChatMessagesOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatReadInfoOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadsDeletedEvent
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.chat.ChatAttachment
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatImage
import com.bellenor.sdk.domain.model.chat.ChatImages
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.cache.GlobalCache
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityChatMessagingBinding
import com.bellenor.utils.ImageSaver
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.bellenor.view.adapters.NetworkLoadStateAdapter
import com.bellenor.view.adapters.chat.ChatMessagingAdapter
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog
import com.bellenor.view.dialogs.ChatMenuDialog
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.dialogs.PickEmojiDialog
import com.bellenor.view.dialogs.ViewReactionsBottomSheetDialog
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.CampaignClickedDialogs
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.FileOpener
import com.bellenor.view.helper.ImageHelper
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.MessageComposerBar
import com.bellenor.vm.ChatMessagingViewModel
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Messaging screen of chat.
 */
class ChatMessagingActivity : AbstractBellenorActivity(), ChatMessagingAdapter.MessageClickListener {

    /**
     * Inflated at the start of onCreate. The messageBar getter and every view update read through
     * it, so nothing that touches views may run before that inflate.
     */
    private lateinit var binding: ActivityChatMessagingBinding

    private val logger = Logger("ChatMessaging")
    /**
     * Obtained through viewModels, so the same instance survives configuration changes. That is
     * why the refresh-required listener registered on it is cleared again in onDestroy.
     */
    val viewModel by viewModels<ChatMessagingViewModel>()
    private val campaignClickViewModel by viewModels<CampaignClickViewModel>()
    private val campaignViewModel by viewModels<CampaignViewModel>()
    /**
     * Created in onCreate and wrapped with load-state header and footer adapters.
     * markLastVisibleMessageAsRead compares each view holder's bindingAdapter with this instance
     * to skip those extra rows.
     */
    internal lateinit var messagesAdapter: ChatMessagingAdapter
    private lateinit var mentionManager: MentionManager

    /**
     * Both fields start from defaults and are replaced only by the threadInfo and groupInfo
     * collectors started in onCreate. Every access getter below reads one of them, so until the
     * first emission the derived flags reflect these defaults.
     */
    private var threadInfo = ChatMessagingViewModel.ChatThreadInfo()
    private var groupInfo = ChatGroupInfo.INITIAL
    /**
     * Starts true so the first onStart calls refreshThread once even if no event has arrived. The
     * other four flags start false. They are set only when an event or refresh request arrives
     * while the lifecycle is below STARTED, and onStart clears them as it acts.
     */
    private var pendingRefreshThread = true
    private var pendingInvalidateMessages = false
    private var pendingPullNewMessages = false
    private var pendingRefreshMessages = false
    private var pendingRefreshReadInfo = false

    private val imageLoader by lazy { ImageLoader.from(this) }
    /**
     * Holds at most one delayed read-marking coroutine. scheduleMarkMessageAsRead cancels the
     * previous job before launching a new one, so a burst of idle-scroll callbacks produces one
     * mark, 500 ms after the last callback.
     */
    private var markMessageAsReadJob: Job? = null
    private lateinit var takePhotoLauncher: SelectSingleImageLauncher
    private lateinit var selectMediaLauncher: SelectMultipleMediaLauncher
    private lateinit var pickFileLauncher: ActivityResultLauncher<Intent>
    private lateinit var inputFilenameLauncher: ActivityResultLauncher<Intent>
    private lateinit var chatViaAnotherGroupLauncher: ActivityResultLauncher<Intent>

    /**
     * The adapter data observer emits here from inside lifecycleScope.launch. A MutableSharedFlow
     * created with no replay or buffer suspends emit until the collector takes the value. The
     * collector in onCreate debounces by 200 ms, so several inserts in a row cause one
     * scrollToBottom.
     */
    internal val scrollToBottomTrigger = MutableSharedFlow<Unit>()

    /**
     * True when the group access is lost, when a DM's other participant lost group access, or when
     * the user's own self access is deactivated. This one flag gates resend, delete, reactions,
     * the info menu item and the composer.
     */
    private val isAccessLost: Boolean
        get() = isGroupAccessLost || isParticipantAccessLost || isDeactivated
    private val isSelfAccess: Boolean
        get() = threadInfo.isSelfAccess
    private val isGuardianAccess: Boolean
        get() = threadInfo.isGuardianAccess
    private val isGroupChat: Boolean
        get() = threadInfo.isGroupChat
    private val isDmChat: Boolean
        get() = threadInfo.isDmChat
    /**
     * Both participation flags are false unless the user has self access. A viewer with guardian
     * access only therefore never sees the lost-access note or the composer, since
     * updateAccessibilityViews requires these flags.
     */
    private val isCurrentParticipated: Boolean
        get() = isSelfAccess && threadInfo.isCurrentParticipated
    private val isEverParticipated: Boolean
        get() = isSelfAccess && (threadInfo.isCurrentParticipated || threadInfo.isFormerParticipated)
    private val isGroupAccessLost: Boolean
        get() = groupInfo.isGroupAccessLost
    /**
     * Participant access loss counts only in DM threads. In a group thread
     * groupInfo.isParticipantsAccessLost has no effect on any flag here.
     */
    private val isParticipantAccessLost: Boolean
        get() = isDmChat && groupInfo.isParticipantsAccessLost
    private val isDeactivated: Boolean
        get() = isSelfAccess && threadInfo.isDeactivated
    /**
     * A lambda evaluated per message, requiring self access and no access loss. It allows deletion
     * of a FAILED or SYNCED message whose source reports isInternalUser, or of an external-user
     * message in a group chat where the user is admin. Example: a SYNCED external-user message in
     * a DM gives false; the same message in a group with isAdmin gives true.
     */
    private val canDeleteMessage: (ChatMessage) -> Boolean
        get() = {
            isSelfAccess && !isAccessLost && ((it.source.isInternalUser()
                    && (it.status == ChatMessageStatus.FAILED || it.status == ChatMessageStatus.SYNCED))
                    || (isGroupChat && isChatAdmin && it.source.isExternalUser()))
        }
    /**
     * Only a deactivated DM whose group and other participant both still have access can be
     * reactivated. When this is true, updateAccessibilityViews turns off the alternative-groups
     * lookup and the reactivate button shows instead.
     */
    private val canReactivateChat: Boolean
        get() = isDeactivated && isDmChat && !isGroupAccessLost && !isParticipantAccessLost
    private val isChatAdmin: Boolean
        get() = groupInfo.isAdmin
    private val allParticipantIds: Set<String>
        get() = threadInfo.allParticipantIds
    private val currentParticipantIds: Set<String>
        get() = threadInfo.currentParticipantIds

    /**
     * Runs after every threadInfo or groupInfo change. It pushes the participant set and access
     * flags into the adapter, recomputes the note, buttons and composer visibility, and
     * invalidates the options menu so onPrepareOptionsMenu re-evaluates the info item.
     */
    private fun onChatInfoChanged() {
        messagesAdapter.setChatInfo(threadInfo.allParticipantIds, isGroupChat, isSelfAccess, isAccessLost)
        updateAccessibilityViews()
        invalidateOptionsMenu()
    }

    /**
     * Clears notifications already posted for this thread. Pausing is needed here only when the
     * screen is already STARTED; otherwise onStart pauses them for viewModel.threadId. The draft
     * is then restored into the composer.
     */
    private fun onChatThreadAttached(threadId: String) {
        Notifier.getInstance().clearChatNotification(threadId)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Notifier.getInstance().pauseChatNotification(threadId)
        }
        tryRecoverDraftMessage(threadId)
    }

    /**
     * This helper and the three below share one pattern. While STARTED they call the view model
     * directly; otherwise they record a pending flag. Repeated events while stopped collapse into
     * one call at the next onStart.
     */
    private fun onReadInfoOutOfSyncEvent(lifecycleState: Lifecycle.State) {
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.refreshReadInfo()
        } else {
            pendingRefreshReadInfo = true
        }
    }

    /**
     * A pending pull may be skipped or kept for later by onStart, because onStart runs only one of
     * refresh, invalidate or pull per start.
     */
    private fun onMessagesOutOfSyncEvent(lifecycleState: Lifecycle.State) {
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.pullNewMessages()
        } else {
            pendingPullNewMessages = true
        }
    }

    /**
     * Invalidation takes priority over a pending pull in onStart but gives way to a pending
     * adapter refresh.
     */
    private fun onMessagesChangedEvent(lifecycleState: Lifecycle.State) {
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.invalidateMessages()
        } else {
            pendingInvalidateMessages = true
        }
    }

    /**
     * Reached only for name or participant changes, as filtered in onEvent.
     */
    private fun onThreadOutOfSyncEvent(lifecycleState: Lifecycle.State) {
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.refreshThread()
        } else {
            pendingRefreshThread = true
        }
    }

    /**
     * Called when scrolling starts, in onStop, in onDestroy and before each new schedule, so no
     * read mark fires while the list moves or the screen is hidden.
     */
    private fun cancelScheduledMarkMessageAsRead() {
        markMessageAsReadJob?.cancel()
        markMessageAsReadJob = null
    }

    /**
     * Only self access sends read receipts; a viewer with guardian access only never schedules
     * one. The job runs in lifecycleScope and is cancelled with the activity.
     */
    private fun scheduleMarkMessageAsRead() {
        cancelScheduledMarkMessageAsRead()
        if (!isSelfAccess) {
            return
        }
        markMessageAsReadJob = lifecycleScope.launch {
            delay(MARK_MESSAGE_AS_READ_DELAY_MS)
            // The job reference is cleared before marking, so a later cancel call does not act on
            // a job that has already done its work.
            if (isActive) {
                markMessageAsReadJob = null
                markLastVisibleMessageAsRead()
            }
        }
    }

    // Marks messages as read up to the last visible message item.
    private fun markLastVisibleMessageAsRead() {
        // Walks laid-out children from the last (bottom-most, since reverseLayout is false) back
        // to the first. The first holder that belongs to messagesAdapter decides, and the loop
        // stops there even if its position is NO_POSITION. Example: child 9 is the footer
        // load-state row and child 8 is a message at binding position 41, so messages up to 41 are
        // marked.
        val recyclerView = binding.messagingRecyclerView
        for (i in recyclerView.childCount - 1 downTo 0) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (holder.bindingAdapter != messagesAdapter) {
                continue
            }
            // Any throw while reading the position is treated as NO_POSITION, which skips marking
            // for this pass.
            val position = try {
                holder.bindingAdapterPosition
            } catch (e: Throwable) {
                RecyclerView.NO_POSITION
            }
            if (position != RecyclerView.NO_POSITION) {
                messagesAdapter.markMessagesAsReadUpToPosition(position)
            }
            break
        }
    }

    /**
     * Registers a one-shot layout listener before scrolling, so read marking is scheduled after
     * the layout that shows the last item. The listener removes itself on first call. With zero
     * messages nothing is scrolled and no marking is scheduled.
     */
    fun scrollToBottom() {
        val itemCount = messagesAdapter.itemCount
        if (itemCount > 0) {
            with(binding.messagingRecyclerView) {
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        scheduleMarkMessageAsRead()
                    }
                }
                addOnLayoutChangeListener(listener)
                // itemCount is the count of messagesAdapter alone, not of the concatenated adapter
                // with load-state rows.
                scrollToPosition(itemCount - 1)
            }
        }
    }

    // ------------------------------------------------------------------
    // Event bus handling.

    fun onEvent(event: EventBusEvent) {
        // Events arriving before a thread id is known are dropped, as are events when the
        // lifecycle is below CREATED (INITIALIZED or DESTROYED). Between CREATED and STARTED the
        // handlers record pending work instead of acting.
        val threadId = viewModel.threadId ?: return
        val lifecycleState = lifecycle.currentState
        if (!lifecycleState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        // Each case compares the event's thread id with the current one. Events for other threads
        // and other event types are ignored.
        when (event) {
            is ChatMessagesChangedEvent -> {
                if (threadId == event.threadId) {
                    onMessagesChangedEvent(lifecycleState)
                }
            }
            is ChatMessagesOutOfSyncEvent -> {
                if (threadId == event.threadId) {
                    onMessagesOutOfSyncEvent(lifecycleState)
                }
            }
            is ChatThreadOutOfSyncEvent -> {
                // Thread out-of-sync events that change neither name nor participants cause no
                // refresh here.
                if (threadId == event.threadId &&
                        (event.isNameChanged || event.isParticipantsChanged)) {
                    onThreadOutOfSyncEvent(lifecycleState)
                }
            }
            is ChatReadInfoOutOfSyncEvent -> {
                if (threadId == event.threadId) {
                    onReadInfoOutOfSyncEvent(lifecycleState)
                }
            }
            is ChatThreadsDeletedEvent -> {
                // Deleting this thread elsewhere closes the screen in any state from CREATED on.
                if (event.threadIds.contains(threadId)) {
                    finish()
                }
            }
            else -> {}
        }
    }

    /**
     * A null emoji means the user's reaction is removed. The analytics call receives the same
     * value, null included.
     */
    private fun onChangeMessageEmoji(message: ChatMessage, emoji: String?) {
        viewModel.changeMyReaction(message, emoji)
        BellenorAnalytics.getInstance().addReaction("message", emoji)
    }

    // ------------------------------------------------------------------
    // Sending messages.

    private fun createMessage(text: String, mentions: List<Mention>?): ChatMessage {
        // A plain text message carrying no attachment or images.
        return ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, text, mentions, null)
    }

    private fun createMessage(text: String?, mentions: List<Mention>?, file: ChatAttachment?): ChatMessage {
        // Null text becomes an empty string, so a file sent without a caption carries empty text.
        return ChatMessage.createForSend(Me.profileId, ChatMessageType.ATTACHMENT, text ?: "", mentions, file)
    }

    private fun createMessage(text: String?, mentions: List<Mention>?, images: ChatImages?): ChatMessage {
        // Same null-to-empty rule as the attachment variant, applied to the caption of an images
        // message.
        return ChatMessage.createForSend(Me.profileId, ChatMessageType.IMAGES, text ?: "", mentions, images)
    }

    // ------------------------------------------------------------------
    // Reactivate chat.

    private fun onReactivateChat() {
        // A success shows a checkmark toast and a failure an error toast. Updated thread info
        // arrives through the view-model collectors, not from this callback.
        val progress = simpleProgress
        viewModel.reactivateThread(progress)
                .onSuccess { ToastHelper.toastCheckmark(this) }
                .onFailure { ToastHelper.toastError(it) }
    }

    // ------------------------------------------------------------------
    // Archive chat.

    private fun onArchiveChat() {
        // No thread exists yet, for example while a new chat has only recipients, so there is
        // nothing to archive.
        if (viewModel.threadId == null) {
            return
        }
        // Only the confirm action proceeds to onArchiveChatConfirmed; the cancel action passes
        // null and does nothing.
        DialogUtils.queryDangerousConfirm(this, getString(R.string.archive_chat_confirmation_title),
                getString(R.string.archive_chat_confirmation_description),
                getString(R.string.archive_chat_confirmation_action),
                getString(R.string.general_action_cancel), { onArchiveChatConfirmed() }, null)
    }

    private fun onArchiveChatConfirmed() {
        // On success the screen finishes after the toast. On failure it stays open with an error
        // toast.
        viewModel.archiveThread(simpleProgress)
                .onSuccess {
                    ToastHelper.toastCheckmark(this)
                    finish()
                }
                .onFailure { ToastHelper.toastError(it) }
    }

    // ------------------------------------------------------------------
    // Delete campaign.

    private fun onDeleteCampaign(campaignId: String) {
        // Passed as the delete action to CampaignClickedDialogs from onMessageCampaignClick, with
        // the campaign id captured there.
        campaignViewModel.deleteCampaign(campaignId, simpleProgress)
                .onSuccess { ToastHelper.toastCheckmark(this) }
                .onFailure { ToastHelper.toastError(it) }
    }

    // ------------------------------------------------------------------
    // Message input and preview.

    private val messageBar: MessageComposerBar
        get() = binding.messageComposerBar

    /**
     * Prefills the composer from a shared message. The text is decoded with its mentions to plain
     * text. IMAGES messages re-add each image as a non-local media item by URL and size,
     * ATTACHMENT messages re-add the file with its remote media URL as the uri, and other types
     * keep only the text.
     */
    private fun inputMessage(message: ChatMessage) {
        messageBar.setTextMessage(MentionTextProcessor.decodeToPlainText(message.text, message.mentions))
        when (message.type) {
            ChatMessageType.IMAGES -> {
                message.images?.forEach { image ->
                    val mediaInfo = MediaInfo.Builder(MediaInfo.Type.IMAGE)
                            .local(false).url(image.url)
                            .width(image.width).height(image.height)
                            .build()
                    messageBar.addPhoto(mediaInfo)
                }
            }
            ChatMessageType.ATTACHMENT -> {
                message.attachment?.let {
                    val summary = FileSummary()
                    summary.uri = Uri.parse(it.mediaUrl)
                    summary.filename = it.title
                    summary.mimeType = it.type.mimeType
                    messageBar.addFile(summary)
                }
            }
            else -> {}
        }
    }

    /**
     * Validates mentions, converts composer photos and files into chat models, builds one or more
     * messages, scrolls to the bottom and hands the list to the view model in one call.
     */
    private fun onSendMessage(
        originalInputText: CharSequence?,
        inputText: String,
        mentions: List<Mention>?,
        optionalPhotos: List<MediaInfo>?,
        optionalFiles: List<FileSummary>?
    ) {
        // If a mentioned person is no longer a participant, nothing is sent. The original input,
        // with its mention spans, is put back into the composer 300 ms later through the bar's
        // view queue.
        if (!validateMentionedPeopleStillInChat(mentions)) {
            Errors.showMentionPeopleDoNotExistError(this)
            messageBar.postDelayed({ messageBar.setTextMessage(originalInputText) }, 300L)
            return
        }
        viewModel.initialMsgNum = null
        // The non-null assertions throw on a missing filename or a mime type that AttachmentType
        // cannot map. Catching any throwable turns that into the unsupported-attachment alert, and
        // no message is sent at all, text included.
        val files = try {
            optionalFiles?.map {
                ChatAttachment(it.uri.toString(), it.filename!!, AttachmentType.fromMimeType(it.mimeType)!!)
            }
        } catch (e: Throwable) {
            Alerts.alertAttachmentUnsupported(this)
            return
        }
        // A photo without a URL becomes an image with an empty URL. The list is wrapped in
        // ChatImages only when photos were passed.
        val images = optionalPhotos?.map {
            ChatImage(it.url ?: "", it.width, it.height)
        }?.let { imageList -> ChatImages(imageList) }
        val message = ArrayList<ChatMessage>()
        // Images take priority, and when images are present any files are not sent. One file
        // carries the text and mentions. Several files are sent one per message without text,
        // followed by a separate text message if there is text. Example: 3 files plus "hi" gives 4
        // messages with the text last. Otherwise a non-empty text gives one text message.
        when {
            images != null && images.isNotEmpty() -> {
                message.add(createMessage(inputText, mentions, images))
            }
            files != null && files.isNotEmpty() -> {
                if (files.size == 1) {
                    message.add(createMessage(inputText, mentions, files[0]))
                } else {
                    files.forEach { message.add(createMessage(null, null, it)) }
                    if (inputText.isNotEmpty()) {
                        message.add(createMessage(inputText, mentions))
                    }
                }
            }
            inputText.isNotEmpty() -> {
                message.add(createMessage(inputText, mentions))
            }
            else -> {}
        }
        // Scrolls before handing over the messages, so read marking is scheduled against the list
        // as it was laid out.
        scrollToBottom()
        viewModel.sendMessages(message)
    }

    // ------------------------------------------------------------------
    // Chat settings.

    private var availableGroupsForChat: Set<String> = emptySet()

    /**
     * Public so the view-model collector and onMessageViaAnotherGroup can both feed it. Only the
     * lost-access buttons depend on this set.
     */
    fun onAvailableGroupsForChatChanged(groupIds: Set<String>) {
        availableGroupsForChat = groupIds
        updateLostAccessButtons()
    }

    /**
     * The group name becomes the subtitle, then all access-dependent views are recomputed.
     */
    fun onGroupInfoChanged(groupInfo: ChatGroupInfo) {
        this.groupInfo = groupInfo
        setSubtitle(groupInfo.groupName)
        onChatInfoChanged()
    }

    /**
     * A null thread info, including a failed result turned to null by the collector, closes the
     * screen. An empty display name falls back to the unnamed-chat string.
     */
    fun onThreadInfoChanged(threadInfo: ChatMessagingViewModel.ChatThreadInfo?) {
        if (threadInfo == null) {
            finish()
            return
        }
        this.threadInfo = threadInfo
        var titleText: CharSequence = threadInfo.displayName
        if (titleText.isEmpty()) {
            titleText = getString(R.string.general_unnamed)
        }
        title = titleText
        // The empty view depends on the DM partner in threadInfo, so it is refreshed here as well
        // as on adapter changes.
        updateEmptyView()
        onChatInfoChanged()
    }

    /**
     * Chooses the settings screen in priority order. Guardian access without self access opens the
     * child settings; otherwise DM or group settings open. A thread that is neither opens nothing,
     * and so does a missing thread id.
     */
    private fun onSettingsMenuClick() {
        val threadId = viewModel.threadId ?: return
        val handler = when {
            isGuardianAccess && !isSelfAccess -> {
                ChatSettingsChildActivity.createIntent(this, threadId, title)
            }
            isDmChat -> {
                ChatSettingsDmActivity.createIntent(this, threadId, title)
            }
            isGroupChat -> {
                ChatSettingsGroupActivity.createIntent(this, threadId, title)
            }
            else -> return
        }
        startActivity(handler)
    }

    // ------------------------------------------------------------------
    // Message item callbacks.

    override fun onMessageClick(message: ChatMessage) {
        // Chooses one action in priority order. A FAILED message opens the error menu. A SYNCED
        // message in a group chat, or one whose source reports isInternalUser, toggles its
        // details. Only other messages reach the type-specific handlers. Example: a SYNCED POST
        // message in a group chat toggles details instead of opening the post.
        val threadId = viewModel.threadId
        if (threadId.isNullOrEmpty()) {
            return
        }
        val status = message.status
        if (status == ChatMessageStatus.FAILED) {
            onMessageErrorClick(message)
        } else if (status == ChatMessageStatus.SYNCED && (isGroupChat || message.source.isInternalUser())) {
            val msgNum = message.msgNum
            val visibility = messagesAdapter.getDetailsVisibility(msgNum)
            // INVISIBLE becomes COLLAPSED, and both COLLAPSED and EXPANDED become INVISIBLE, so a
            // tap hides expanded details completely.
            val newVisibility = if (visibility == ChatMessagingAdapter.DetailsVisibility.INVISIBLE) {
                ChatMessagingAdapter.DetailsVisibility.COLLAPSED
            } else {
                ChatMessagingAdapter.DetailsVisibility.INVISIBLE
            }
            messagesAdapter.setDetailsVisibility(msgNum, newVisibility)
        } else {
            when (message.type) {
                ChatMessageType.BELLENOR -> {
                    onMessageBellenorClick(message)
                }
                ChatMessageType.POST -> {
                    onMessagePostClick(message)
                }
                ChatMessageType.CAMPAIGN -> {
                    onMessageCampaignClick(message)
                }
                else -> {}
            }
        }
    }

    /**
     * Moves between COLLAPSED and EXPANDED only. INVISIBLE details ignore this tap, so they must
     * first be revealed by tapping the message.
     */
    override fun onMessageDetailsClick(message: ChatMessage) {
        if (message.status == ChatMessageStatus.SYNCED && (isGroupChat || message.source.isInternalUser())) {
            val msgNum = message.msgNum
            when (messagesAdapter.getDetailsVisibility(msgNum)) {
                ChatMessagingAdapter.DetailsVisibility.COLLAPSED -> {
                    messagesAdapter.setDetailsVisibility(msgNum, ChatMessagingAdapter.DetailsVisibility.EXPANDED)
                }
                ChatMessagingAdapter.DetailsVisibility.EXPANDED -> {
                    messagesAdapter.setDetailsVisibility(msgNum, ChatMessagingAdapter.DetailsVisibility.COLLAPSED)
                }
                else -> {}
            }
        }
    }

    override fun onMessageLongClick(message: ChatMessage) {
        // The candidate list offers every action except save; showMessageMenu keeps only those
        // that fit the message's type, status and the access state.
        showMessageMenu(message, intArrayOf(MENU_COPY, MENU_RESEND, MENU_DELETE, MENU_FORWARD, MENU_REACTION))
    }

    /**
     * A FAILED image message opens the error menu instead of the viewer. Otherwise every image of
     * the message opens in the slide viewer at the tapped index. Messages without images do
     * nothing.
     */
    override fun onMessageImageClick(message: ChatMessage, selectedImageIndex: Int) {
        if (message.status == ChatMessageStatus.FAILED) {
            onMessageErrorClick(message)
        } else {
            message.images?.takeIf { it.isNotEmpty() }?.let { images ->
                val mediaInfo = ArrayList<MediaInfo>()
                images.forEach { image ->
                    var thumbnailUrl = ImageHelper.getThumbnailUrl(image.url, image.width, image.height)
                    // When no thumbnail URL is derived but the size is known and positive, the
                    // full image URL serves as thumbnail. A zero-sized image keeps whatever the
                    // helper returned.
                    if (thumbnailUrl.isNullOrEmpty() && image.width > 0 && image.height > 0) {
                        thumbnailUrl = image.url
                    }
                    mediaInfo.add(MediaInfo.Builder(MediaInfo.Type.IMAGE)
                            .url(image.url).thumbnailUrl(thumbnailUrl)
                            .width(image.width).height(image.height).build())
                }
                startActivity(MediaSlideActivity.createIntent(this, mediaInfo.toTypedArray(), selectedImageIndex))
            }
        }
    }

    override fun onMessageImageLongClick(message: ChatMessage, selectedImageIndex: Int) {
        // Image long-press offers save instead of copy. Save survives filtering only for a SYNCED
        // message with exactly one image.
        showMessageMenu(message, intArrayOf(MENU_SAVE, MENU_RESEND, MENU_DELETE,
                MENU_FORWARD, MENU_REACTION))
    }

    override fun onMessageFileClick(message: ChatMessage) {
        if (message.status == ChatMessageStatus.FAILED) {
            onMessageErrorClick(message)
        } else {
            // An attachment with an empty media URL, such as one not yet uploaded, cannot be
            // opened and is ignored.
            message.attachment?.takeIf { it.mediaUrl.isNotEmpty() }?.let {
                FileOpener.open(this, it.title, it.mediaUrl, it.type.mimeType)
            }
        }
    }

    override fun onMessageFileLongClick(message: ChatMessage) {
        showMessageMenu(message, intArrayOf(MENU_RESEND, MENU_DELETE, MENU_FORWARD, MENU_REACTION))
    }

    override fun onMessageCampaignClick(message: ChatMessage) {
        if (message.status == ChatMessageStatus.FAILED) {
            onMessageErrorClick(message)
            return
        }
        // A campaign message without a campaign id does nothing. The click view model decides the
        // mode, and the dialog helper gets a delete callback bound to this campaign.
        val campaignId = message.campaign?.id ?: return
        campaignClickViewModel.clickCampaignMessage(campaignId) { mode, campaign ->
            CampaignClickedDialogs.handleCampaignClick(this, campaign, mode) {
                onDeleteCampaign(campaignId)
            }
        }
    }

    override fun onMessageCampaignLongClick(message: ChatMessage) {
        showMessageMenu(message, intArrayOf(MENU_RESEND, MENU_DELETE, MENU_REACTION))
    }

    override fun onMessagePostClick(message: ChatMessage) {
        if (message.status == ChatMessageStatus.FAILED) {
            onMessageErrorClick(message)
        } else {
            val post = message.post ?: return
            // The handler runs in lifecycleScope, so its work is tied to this activity's lifetime.
            lifecycleScope.launch {
                PostClickHandler(this@ChatMessagingActivity, post, this@ChatMessagingActivity).handle()
            }
        }
    }

    override fun onMessagePostLongClick(message: ChatMessage) {
        showMessageMenu(message, intArrayOf(MENU_RESEND, MENU_DELETE, MENU_REACTION))
    }

    override fun onMessageBellenorClick(message: ChatMessage) {
        if (message.status == ChatMessageStatus.FAILED) {
            onMessageErrorClick(message)
        } else {
            val bellenor = message.bellenor ?: return
            lifecycleScope.launch {
                BellenorClickHandler(this@ChatMessagingActivity, bellenor, this@ChatMessagingActivity).handle()
            }
        }
    }

    override fun onMessageBellenorLongClick(message: ChatMessage) {
        showMessageMenu(message, intArrayOf(MENU_RESEND, MENU_DELETE, MENU_REACTION))
    }

    /**
     * Maps the local menu ids to ChatMenuDialog ids, keeping only actions valid for this message.
     * Reaction is not a menu id; it turns on the dialog's emoji row instead. The dialog opens only
     * if at least one item or the emoji row remains.
     */
    private fun showMessageMenu(message: ChatMessage, menuIds: IntArray) {
        val filteredIds = HashSet<ChatMenuDialog.MenuId>(menuIds.size)
        var showChangeReactionMenu = false
        menuIds.forEach { id ->
            when (id) {
                MENU_COPY -> {
                    // Copy needs a type that supports copying and non-empty text.
                    if (message.type.supportCopy() && !message.text.isNullOrEmpty()) {
                        filteredIds.add(ChatMenuDialog.MenuId.COPY)
                    }
                }
                MENU_RESEND -> {
                    // Resend needs a FAILED message and no access loss; a FAILED message may still
                    // be deletable after access is lost.
                    if (message.status == ChatMessageStatus.FAILED && !isAccessLost) {
                        filteredIds.add(ChatMenuDialog.MenuId.RESEND)
                    }
                }
                MENU_DELETE -> {
                    if (canDeleteMessage(message)) {
                        filteredIds.add(ChatMenuDialog.MenuId.DELETE)
                    }
                }
                MENU_SAVE -> {
                    if (message.status == ChatMessageStatus.SYNCED && message.images?.size == 1) {
                        filteredIds.add(ChatMenuDialog.MenuId.SAVE)
                    }
                }
                MENU_FORWARD -> {
                    if (message.status == ChatMessageStatus.SYNCED && message.type.supportForward()) {
                        filteredIds.add(ChatMenuDialog.MenuId.FORWARD)
                    }
                }
                MENU_REACTION -> {
                    // Reactions need a SYNCED message of a reactable type, self access and no
                    // access loss.
                    if (message.status == ChatMessageStatus.SYNCED && message.type.supportReaction()
                            && isSelfAccess && !isAccessLost) {
                        showChangeReactionMenu = true
                    }
                }
            }
        }
        val menuListener = ChatMenuDialog.OnMenuItemClickListener {
            showMessageMenuAction(message, it)
        }
        var defaultEmoji: String? = null
        val emojiListener : BaseEmojiBottomSheetDialog.OnEmojiPickedListener?
        if (showChangeReactionMenu) {
            // The emoji row preselects the reaction the current user already left, found by
            // profile id.
            defaultEmoji = message.reactions?.let {
                it.find(Me.profileId)
            }?.emoji
            emojiListener = BaseEmojiBottomSheetDialog.OnEmojiPickedListener { emoji, removed ->
                onChangeMessageEmoji(message, if (removed) null else emoji)
            }
        } else {
            emojiListener = null
        }
        if (filteredIds.isNotEmpty() || showChangeReactionMenu) {
            // The group's activity chooses which emoji the dialog offers.
            val groupActivity = groupInfo.groupActivity
            val activityEmoji = GroupActivity.getActivityEmoji(groupActivity)
            ChatMenuDialog.show(this, filteredIds, menuListener, showChangeReactionMenu, activityEmoji,
                    defaultEmoji, emojiListener)
        }
    }

    /**
     * Runs the chosen dialog action. Save checks again for exactly one image and passes the first
     * image.
     */
    private fun showMessageMenuAction(message: ChatMessage, id: ChatMenuDialog.MenuId) {
        when (id) {
            ChatMenuDialog.MenuId.COPY -> {
                onMenuCopyText(MentionTextProcessor.decodeToPlainText(message.text, message.mentions))
            }
            ChatMenuDialog.MenuId.RESEND -> {
                onMenuResendMessage(message)
            }
            ChatMenuDialog.MenuId.DELETE -> {
                onMenuDeleteMessage(message)
            }
            ChatMenuDialog.MenuId.SAVE -> {
                if (message.images?.size == 1) {
                    onMenuSaveImage(message.images?.get(0))
                }
            }
            ChatMenuDialog.MenuId.FORWARD -> {
                onMenuForwardMessage(message)
            }
        }
    }

    /**
     * The meaning of a tapped link depends on the message type. For CASHBACK_PROMO, index 0 opens
     * the external link when one exists; any other index, or a missing link, goes home to join the
     * bonus if the user supports it. For CAMPAIGN, an empty link opens the in-app campaign page
     * and a non-empty one opens the browser.
     */
    override fun onMessageLinkClick(message: ChatMessage, index: Int) {
        when (message.type) {
            ChatMessageType.CASHBACK -> {
                if (Me.supportBonus()) {
                    IntentHelper.goHomeToJoinBonus(this)
                }
            }
            ChatMessageType.CASHBACK_PROMO -> {
                val externalPromo = message.externalPromo
                if (externalPromo != null && externalPromo.linkUrl.isNotEmpty() && index == 0) {
                    IntentHelper.openInBrowser(this, externalPromo.linkUrl)
                } else if (Me.supportBonus()) {
                    IntentHelper.goHomeToJoinBonus(this)
                }
            }
            ChatMessageType.PARTNER_PROMO -> {
                message.externalPromo?.let {
                    if (it.linkUrl.isNotEmpty()) {
                        IntentHelper.openInBrowser(this, it.linkUrl)
                    }
                }
            }
            ChatMessageType.CAMPAIGN -> {
                message.campaign?.let {
                    if (it.linkUrl.isEmpty()) {
                        startActivity(CampaignPageActivity.createIntent(this, it.id))
                    } else {
                        IntentHelper.openInBrowser(this, it.linkUrl)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onMessageLinkLongClick(message: ChatMessage, index: Int) {
    }

    override fun onMessageProfileClick(message: ChatMessage) {
        // Opens the sender's profile within the view model's current group. Messages without a
        // profile id do nothing.
        message.userProfileId.takeUnless { it.isNullOrEmpty() }?.let { profileId ->
            ComposeHostActivity.start(
                    this,
                    BellenorRoute.ViewIProfile(profileId, viewModel.groupId)
            )
        }
    }

    override fun onMessageReactionsClick(message: ChatMessage) {
        // Lists who reacted, using the shared image loader for avatars.
        ViewReactionsBottomSheetDialog.show(this, imageLoader, message.reactions)
    }

    override fun onMessageAddReactionClick(message: ChatMessage) {
        // The picker is scoped to the group's activity and the existing reactions. Its result goes
        // through the same change path as the long-press menu.
        PickEmojiDialog.show(this, groupInfo.groupActivity, message.reactions) { emoji, removed ->
            onChangeMessageEmoji(message, if (removed) null else emoji)
        }
    }

    override fun onMessageExtraNoteClick(message: ChatMessage) {
        when (message.source) {
            ChatMessageSource.INTERNAL_USER -> {}
            else -> {}
        }
    }

    /**
     * Applies only to a thread whose participant set has exactly one member. Groups valid for that
     * profile are fetched, fed to the button state, and then used to start a new chat through one
     * of them.
     */
    private fun onMessageViaAnotherGroup() {
        if (allParticipantIds.size == 1) {
            val participantGid = allParticipantIds.first()
            val progress = simpleProgress
            viewModel.getValidGroupsForProfile(participantGid, progress)
                    .onSuccess {
                        onAvailableGroupsForChatChanged(it)
                        onMessageViaAnotherGroup(participantGid, it)
                    }
                    .onFailure {
                        ToastHelper.toastError(it)
                    }
        }
    }

    /**
     * Builds a context menu with only the actions allowed for a failed message. The listener is
     * attached only when show returns true.
     */
    override fun onMessageErrorClick(message: ChatMessage) {
        val menu = ContextMenuDialog(this)
        if (message.status == ChatMessageStatus.FAILED && !isAccessLost) {
            menu.addItem(MENU_RESEND, R.string.general_try_again)
        }
        if (canDeleteMessage(message)) {
            menu.addItem(MENU_DELETE, R.string.general_action_delete)
        }
        if (menu.show()) {
            menu.listener { item: Int ->
                when (item) {
                    MENU_RESEND -> {
                        onMenuResendMessage(message)
                    }
                    MENU_DELETE -> {
                        onMenuDeleteMessage(message)
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Message item callbacks for menu : forward.

    private fun onMenuForwardMessage(message: ChatMessage) {
        // The message is attached to the create-chat intent through CreateChatFlow, so the
        // new-chat flow starts with this message to forward.
        val step1 = BellenorRoute.CreateChatStep1(true)
        val intent = ComposeHostActivity.createIntent(this, step1)
        CreateChatFlow.setForwardMessage(intent, message)
        startActivity(intent)
    }

    // ------------------------------------------------------------------
    // Message item callbacks for menu : copy.

    private fun onMenuCopyText(text: CharSequence?) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(getString(R.string.app_name), text))
    }

    // ------------------------------------------------------------------
    // Message item callbacks for menu : save.

    private fun onMenuSaveImage(image: ChatImage?) {
        // Downloads the original-size file without the memory cache. DiskCacheStrategy.DATA keeps
        // the downloaded source bytes on disk rather than a transformed result. ImageSaver then
        // writes the file, keyed by the URL.
        image ?: return
        val url = image.url
        imageLoader.forFile()
                .load(url)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(object : CustomTarget<File>() {
                    // Only a File is handed over, so there is nothing to release when the load is
                    // cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Do nothing.
                    }

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        ImageSaver(this@ChatMessagingActivity, url).saveAsync(this@ChatMessagingActivity,
                                this@ChatMessagingActivity, resource)
                    }
                })
    }

    // ------------------------------------------------------------------
    // Message item callbacks for menu : resend.

    private fun onMenuResendMessage(message: ChatMessage) {
        // Reached from the long-press menu and the error menu. The adapter shows the new status
        // once the paged data updates.
        viewModel.resendMessage(message)
    }

    // ------------------------------------------------------------------
    // Message item callbacks for menu : delete.

    private fun onMenuDeleteMessage(message: ChatMessage) {
        // Only failures are reported. A successful deletion shows up through the message stream.
        viewModel.deleteMessage(message).onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * With no valid groups nothing starts. Otherwise the create-chat flow gets the group ids and
     * the participant, and a RESULT_OK from it finishes this screen through the launcher
     * registered in onCreate.
     */
    private fun onMessageViaAnotherGroup(profileGid: String, groupIds: Set<String>) {
        if (groupIds.isEmpty()) {
            return
        }
        val step1 = BellenorRoute.CreateChatStep1(
                profileGroupIds = ArrayList(groupIds),
        )
        val intent = ComposeHostActivity.createIntent(this, step1)
        CreateChatFlow.setParticipantGid(intent, profileGid)
        chatViaAnotherGroupLauncher.launch(intent)
    }

    // ------------------------------------------------------------------
    // Draft messages.

    private fun tryRecoverDraftMessage(threadId: String) {
        // A shared message in the intent takes precedence, so no draft is restored then;
        // inputMessage later fills the composer instead. A stored draft is a text-and-mentions
        // pair, and an empty draft text is ignored.
        if (!intent.hasExtra(EXTRA_CHAT_MESSAGE)) {
            val draft = ChatDraftPreferences.getInstance().getDraft(threadId) ?: return
            if (!draft.first.isNullOrEmpty()) {
                messageBar.setTextMessage(MentionTextProcessor.decodeText(draft.first, draft.second,
                        onClickListener = mentionClickListener))
            }
        }
    }

    // ------------------------------------------------------------------
    // System callbacks.

    override fun onCreate(savedInstanceState: Bundle?) {
        // All result launchers are registered here, during creation, which the Activity Result API
        // requires before the activity reaches STARTED.
        super.onCreate(savedInstanceState)
        binding = ActivityChatMessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // Picked photos are not from the camera and the camera photo is; the composer is told
        // which case applies.
        selectMediaLauncher = SelectMultipleMediaLauncher(this) {
            messageBar.onPickingPhotoResult(false, it)
        }
        takePhotoLauncher = SelectSingleImageLauncher(this) {
            messageBar.onPickingPhotoResult(true, listOf(it))
        }
        // Only a successful new chat through another group closes this screen; any other result
        // returns here.
        chatViaAnotherGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            messageBar.onPickingFileResult(it.resultCode, it.data)
        }
        inputFilenameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            messageBar.onEditingFileNameResult(it.resultCode, it.data)
        }

        // A non-empty name extra sets the title at once, before thread info arrives, and is also
        // handed to the view model.
        intent.getStringExtra(EXTRA_CHAT_NAME)?.takeIf { it.isNotEmpty() }?.let {
            title = it
            viewModel.initialChatName = it
        }
        viewModel.isGuardianAccessOnly = intent.getBooleanExtra(EXTRA_GUARDIAN_ACCESS_ONLY, false)

        binding.buttonViaAnotherGroup.setOnClickListener {
            onMessageViaAnotherGroup()
        }
        binding.buttonReactivateChat.setOnClickListener {
            onReactivateChat()
        }
        binding.buttonArchiveChat.setOnClickListener {
            onArchiveChat()
        }

        // mentionClickListener is declared further down, but as a property initializer it is
        // already set during construction, before onCreate runs.
        mentionManager = MentionManager.create(this, this, messageBar.editText,
                imageLoader, true) {
            // Mention candidates follow the thread's current profiles (none in a direct-message thread),
            // and an unchanged list is not re-emitted.
            MentionCandidateFlow(viewModel.threadInfo).distinctUntilChanged()
        }
        mentionManager.setMentionClickListener(mentionClickListener)

        // The adapter shares the global profile cache and the mention click handling, and reports
        // item taps back to this activity.
        messagesAdapter = ChatMessagingAdapter(this, imageLoader, GlobalCache.profiles,
                mentionClickListener).apply {
            setMessageItemClickListener(this@ChatMessagingActivity)
        }

        // stackFromEnd pins short conversations to the bottom of the list, next to the composer.
        val layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = true
            reverseLayout = false
        }

        with(binding.messagingRecyclerView) {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            val itemAnimator = this.itemAnimator
            // Change animations are turned off, so updates such as read info or details visibility
            // rebind in place without the default change cross-fade.
            if (itemAnimator is DefaultItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            // An idle scroll schedules read marking; dragging or settling cancels any pending
            // mark.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scheduleMarkMessageAsRead()
                    } else {
                        cancelScheduledMarkMessageAsRead()
                    }
                }
            })
            // The RecyclerView shows a concatenated adapter: load-state header, messages,
            // load-state footer. Holder positions in the RecyclerView therefore differ from
            // message positions whenever the header is shown.
            adapter = messagesAdapter.withLoadStateHeaderAndFooter(
                    NetworkLoadStateAdapter(), NetworkLoadStateAdapter())
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                private fun tryToScrollToBottom(positionStart: Int, itemCount: Int) {
                    // itemCount is read after the insertion, so it is the new message count.
                    // Example: 50 messages after 2 were inserted at 48 gives 48 + 2 = 50, reaching
                    // the end. If the last visible position is at least 45 and message 49 reports
                    // isLastMessage, a debounced scroll is requested.
                    val oldLastPosition = messagesAdapter.itemCount
                    if ((positionStart + itemCount) >= oldLastPosition) {
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        // Within three positions of the insertion start counts as already at the
                        // bottom. Users reading further up are not pulled down.
                        if (lastVisiblePosition >= 0 && lastVisiblePosition >= positionStart - 3) {
                            val lastMessage = messagesAdapter.getMessageAt(oldLastPosition - 1)
                            if (lastMessage?.isLastMessage == true) {
                                lifecycleScope.launch {
                                    scrollToBottomTrigger.emit(Unit)
                                }
                            }
                        }
                    }
                }

                // A full data change only affects the empty state, not scrolling.
                override fun onChanged() {
                    updateEmptyView()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    tryToScrollToBottom(positionStart, itemCount)
                    updateEmptyView()
                }

                // A move toward the end is treated like an insertion at the target position; a
                // move toward the start never scrolls.
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    if (toPosition > fromPosition) {
                        tryToScrollToBottom(toPosition, itemCount)
                    }
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    updateEmptyView()
                }
            })
        }

        messageBar.setImageLoader(imageLoader)
        messageBar.setAllowToSelectFiles(true)
        messageBar.setCallback(object : MessageComposerBar.Callback {
            override fun sendMessage(originalInputText: CharSequence?, inputText: String,
                                     mentions: List<Mention>?, optionalPhotos: List<MediaInfo>?,
                                     optionalFiles: List<FileSummary>?) {
                onSendMessage(originalInputText, inputText, mentions, optionalPhotos, optionalFiles)
            }

            override fun onNotifyEveryoneQuestionIconClick() {
                // None.
            }

            override fun startActivityForPickingPhoto(photoCountLimit: Int, selected: List<MediaInfo>) {
                // Asks only for the remaining room, never less than zero. Example: a limit of 10
                // with 4 already selected requests 6.
                selectMediaLauncher.selectImage((photoCountLimit - selected.size).coerceAtLeast(0))
            }

            override fun startActivityForTakingPhoto() {
                takePhotoLauncher.takePhoto()
            }

            override fun startActivityForPickingFile(intent: Intent) {
                pickFileLauncher.launch(intent)
            }

            override fun startActivityForEditingFileName(intent: Intent) {
                inputFilenameLauncher.launch(intent)
            }
        })
        // Runs once with the default info. onChatInfoChanged repeats it on every thread or group
        // update.
        updateAccessibilityViews()

        // Without a thread id the screen needs a community and at least one recipient other than
        // the user. Otherwise an existing thread is looked up, and a new thread may be created on
        // first send.
        val threadId = intent.getStringExtra(EXTRA_CHAT_THREAD_ID)
        if (threadId.isNullOrEmpty()) {
            val community = intent.getParcelableExtra<Community>(EXTRA_CHAT_COMMUNITY)
            val ids = getStringList(EXTRA_CHAT_RECIPIENTS)?.toMutableSet()?.apply {
                // Exclude self.
                remove(Me.profileId)
            }
            // Example: recipients of only the user's own id become empty after removing self, and
            // the screen closes.
            if (community == null) {
                finish()
                return
            }
            if (ids.isNullOrEmpty()) {
                finish()
                return
            }
            // The adapter receives the recipient set before any thread is found.
            messagesAdapter.setChatInfo(ids)
            // A null overview means no existing thread, so the composer gets focus for the first
            // message. Otherwise the found thread is attached like one passed by id.
            viewModel.findThread(community, ids) { overview ->
                if (overview == null) {
                    messageBar.focusOnText()
                } else {
                    onChatThreadAttached(overview.id)
                }
            }
        } else {
            viewModel.setThread(threadId)
            onChatThreadAttached(threadId)
        }

        // Collected for the activity's whole lifetime rather than only while STARTED.
        // collectLatest drops a pending scroll if a newer trigger passes the debounce.
        lifecycleScope.launch {
            scrollToBottomTrigger.debounce(200L).collectLatest {
                scrollToBottom()
            }
        }
        // Each collector below stops at onStop and restarts at onStart. collectLatest on paged
        // messages cancels a previous submitData when a newer paging stream arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collectLatest { messagesAdapter.submitData(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A failed thread-info result becomes null, and onThreadInfoChanged then closes
                // the screen.
                viewModel.threadInfo.collect { onThreadInfoChanged(it.getOrNull()) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groupInfo.collect { onGroupInfoChanged(it.get()) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.availableGroupsForChat.collect { onAvailableGroupsForChatChanged(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readInfo.collect { messagesAdapter.updateReadInfo(it.get()) }
            }
        }
        // Collected for the whole lifetime, not only while STARTED, so events received while
        // stopped still reach onEvent and set pending flags.
        lifecycleScope.launch {
            EventBus.observe(category = EventCategories.Chat).collect {
                onEvent(it)
            }
        }

        // While stopped, the refresh is postponed to onStart, where it replaces any pending
        // invalidate or pull. The listener is removed in onDestroy.
        viewModel.setOnRefreshRequiredListener {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                messagesAdapter.refresh()
            } else {
                pendingRefreshMessages = true
            }
        }

        // Requested once on creation, in addition to any refresh from read-info events.
        viewModel.refreshReadInfo()

        // Runs after the thread is attached, so the shared message fills the composer; draft
        // recovery was skipped for this intent.
        if (intent.hasExtra(EXTRA_CHAT_MESSAGE)) {
            // Input the shared message.
            val message = intent.getParcelableExtra<ChatMessage>(EXTRA_CHAT_MESSAGE)
            if (message != null) {
                inputMessage(message)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The info item's visibility is decided in onPrepareOptionsMenu, which
        // invalidateOptionsMenu triggers again on every info change.
        menuInflater.inflate(R.menu.menu_chat_messaging, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.info)?.let {
            // The info item shows only for a known thread that is a DM or group chat with no
            // access loss.
            it.isVisible = !threadInfo.threadId.isNullOrEmpty()
                    && (threadInfo.isDmChat || threadInfo.isGroupChat) && !isAccessLost
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info -> {
                onSettingsMenuClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Pauses notifications for the visible thread, then runs postponed work. Only one of refresh,
     * invalidate or pull runs per start. A refresh clears all three flags, but invalidate leaves a
     * pending pull set for the next start. Thread and read-info refreshes run independently of
     * those three. Finally a read mark is scheduled.
     */
    override fun onStart() {
        super.onStart()
        viewModel.threadId?.let {
            Notifier.getInstance().pauseChatNotification(it)
        }
        if (pendingRefreshMessages) {
            pendingRefreshMessages = false
            pendingPullNewMessages = false
            pendingInvalidateMessages = false
            messagesAdapter.refresh()
        } else if (pendingInvalidateMessages) {
            pendingInvalidateMessages = false
            viewModel.invalidateMessages()
        } else if (pendingPullNewMessages) {
            pendingPullNewMessages = false
            viewModel.pullNewMessages()
        }
        if (pendingRefreshThread) {
            pendingRefreshThread = false
            viewModel.refreshThread()
        }
        if (pendingRefreshReadInfo) {
            pendingRefreshReadInfo = false
            viewModel.refreshReadInfo()
        }
        scheduleMarkMessageAsRead()
    }

    /**
     * Resumes notifications, then stores the composer text with its mentions as the thread's
     * draft, or drops the draft when the text is empty. Without a thread id no draft is kept.
     */
    override fun onStop() {
        super.onStop()
        cancelScheduledMarkMessageAsRead()
        viewModel.threadId?.let { threadId ->
            Notifier.getInstance().resumeChatNotification(threadId)
            val text = messageBar.textMessage.toString()
            if (text.isNotEmpty()) {
                ChatDraftPreferences.getInstance().saveDraft(threadId, text, messageBar.mentions)
            } else {
                ChatDraftPreferences.getInstance().dropDraft(threadId)
            }
        }
    }

    /**
     * The view model outlives configuration changes, so the refresh listener that captures this
     * activity is cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelScheduledMarkMessageAsRead()
        viewModel.setOnRefreshRequiredListener(null)
    }

    /**
     * Shows the lost-access note and buttons only to someone who has ever been a self-access
     * participant and lost access. It also enables the alternative-groups lookup only for DMs that
     * cannot be reactivated. The composer needs current participation, no access loss and a DM or
     * group thread.
     */
    private fun updateAccessibilityViews() {
        val isEverParticipated = isEverParticipated
        var showLostAccess = isEverParticipated && isAccessLost

        binding.noAccessNote.visibility = if (showLostAccess) View.VISIBLE else View.GONE
        binding.noAccessButtons.visibility = if (showLostAccess) View.VISIBLE else View.GONE
        viewModel.isAvailableGroupsForChatEnabled = showLostAccess && isDmChat && !canReactivateChat

        if (showLostAccess) {
            updateLostAccessNoteView()
            updateLostAccessButtons()
        }
        // The guardians label follows the group's guardian count alone, independent of access
        // state.
        binding.guardiansAccess.visibility = if (groupInfo.guardiansCount > 0) View.VISIBLE else View.GONE

        messageBar.visibility = if (isCurrentParticipated && !isAccessLost && (isDmChat || isGroupChat)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Picks the note in priority order: a reactivatable DM names the former partner and group,
     * then lost group access, then the partner's lost access, and finally the must-be-added-again
     * message with the group name.
     */
    private fun updateLostAccessNoteView() {
        when {
            isDmChat && canReactivateChat -> {
                // A missing former profile leaves the name empty rather than skipping the note.
                val name = threadInfo.formerProfiles.firstOrNull()?.displayName ?: ""
                binding.noAccessNote.text = getString(R.string.chat_must_be_reactivated_warning, name, groupInfo.groupName)
            }
            isGroupAccessLost -> {
                binding.noAccessNote.setText(R.string.chat_lost_access_to_group_warning)
            }
            isParticipantAccessLost -> {
                binding.noAccessNote.setText(R.string.chat_other_person_lost_access_to_group_warning)
            }
            else -> {
                binding.noAccessNote.text = getString(R.string.chat_must_be_added_again_warning, groupInfo.groupName)
            }
        }
    }

    private fun updateLostAccessButtons() {
        val canReactivateChat = canReactivateChat
        // The via-another-group button needs both a non-empty group set and the flag set in
        // updateAccessibilityViews, so it stays hidden for reactivatable DMs.
        val viaAnotherGroupEnabled = availableGroupsForChat.isNotEmpty() && viewModel.isAvailableGroupsForChatEnabled
        binding.buttonViaAnotherGroup.visibility = if (viaAnotherGroupEnabled) View.VISIBLE else View.GONE
        binding.buttonReactivateChat.visibility = if (canReactivateChat) View.VISIBLE else View.GONE
    }

    /**
     * The hint appears only when the list is empty and the thread is a DM whose other current
     * profile is neither the user nor reachable through the app. Phone contacts get the SMS hint
     * and others the email hint. Group chats, with no partner profile, never show it.
     */
    private fun updateEmptyView() {
        val emptyView = binding.emptyView
        val adapter = binding.messagingRecyclerView.adapter
        val isEmpty = adapter != null && adapter.itemCount == 0
        val isEmptyViewVisible = emptyView.visibility == View.VISIBLE
        // Visibility is written only when it actually changes.
        if (isEmpty) {
            var profile = if (threadInfo.isDmChat) {
                threadInfo.currentProfiles.find {
                    it.id != Me.profileId
                }
            } else null
            if (profile == null || Me.test(profile) || profile.contactMethod == ContactMethod.APP) {
                if (isEmptyViewVisible) {
                    emptyView.visibility = View.GONE
                }
                return
            }
            if (!isEmptyViewVisible) {
                emptyView.visibility = View.VISIBLE
            }
            if (profile.contactMethod == ContactMethod.PHONE) {
                emptyView.setText(R.string.chat_empty_state_one_to_one_sms)
            } else {
                emptyView.setText(R.string.chat_empty_state_one_to_one_email)
            }
        } else {
            if (isEmptyViewVisible) {
                emptyView.visibility = View.GONE
            }
        }
    }

    // ------------------------------------------------------------------
    // Mentions.

    private val mentionClickListener = MentionClickListener { mention ->
        val threadInfo = viewModel.threadInfo.value.getOrNull()
        // Reads the view model's current thread info rather than the activity field, and does
        // nothing while it is null.
        if (threadInfo != null) {
            // A mention of the user always opens the profile. Another person opens only if they
            // are a current participant and the thread is not deactivated; otherwise a dialog with
            // their name says the profile cannot be viewed.
            if (!Me.test(mention.id)
                    && (!threadInfo.currentParticipantIds.contains(mention.id) || threadInfo.isDeactivated)) {
                val message = getString(R.string.error_have_no_access_to_see_person)
                MaterialAlertDialogBuilder(this).setTitle(mention.name).setMessage(message)
                        .setPositiveButton(R.string.general_ok, null).show()
            } else {
                ComposeHostActivity.start(
                        this,
                        BellenorRoute.ViewIProfile(mention.id, viewModel.groupId)
                )
            }
        }
    }

    /**
     * No mentions is always valid. When the current participant set is empty, any mention fails,
     * even one of the user alone. Example: participants {a, b} with mentions of the user and a
     * pass, while a mention of c fails.
     */
    private fun validateMentionedPeopleStillInChat(mentions: List<Mention>?): Boolean {
        if (mentions.isNullOrEmpty()) {
            return true
        }
        val participantGids = currentParticipantIds
        if (participantGids.isEmpty()) {
            return false
        }
        val me = Me.profileId
        return mentions.all {
            me == it.id || participantGids.contains(it.id)
        }
    }

    // ------------------------------------------------------------------
    // Companion.

    companion object {
        /**
         * Delay between the last scroll-idle or layout callback and marking messages as read.
         */
        private const val MARK_MESSAGE_AS_READ_DELAY_MS = 500L

        /**
         * [(String) threadId] Optional.
         */
        const val EXTRA_CHAT_THREAD_ID = "chat_thread_id"

        /**
         * [(String) name] Optional.
         */
        const val EXTRA_CHAT_NAME = "chat_name"

        /**
         * [(ArrayList<String>) recipients] Optional.
         */
        const val EXTRA_CHAT_RECIPIENTS = "chat_recipients"

        /**
         * [(Community) community] Optional.
         */
        const val EXTRA_CHAT_COMMUNITY = "chat_community"

        /**
         * [(ChatMessage) message] Optional.
         */
        const val EXTRA_CHAT_MESSAGE = "chat_message"

        /**
         * [(Boolean) guardianAccessOnly] Optional.
         */
        const val EXTRA_GUARDIAN_ACCESS_ONLY = "guardian_access_only"

        /**
         * Local action ids. showMessageMenu maps them to ChatMenuDialog ids, and
         * onMessageErrorClick uses them directly as ContextMenuDialog item ids.
         */
        private const val MENU_COPY = 1
        private const val MENU_DELETE = 2
        private const val MENU_SAVE = 3
        private const val MENU_RESEND = 4
        private const val MENU_FORWARD = 5
        private const val MENU_REACTION = 6

        /**
         * Opens the screen for a community and recipient set without a thread id, which sends
         * onCreate down the findThread path. FLAG_ACTIVITY_CLEAR_TOP closes screens stacked above
         * an existing instance of this activity in the task.
         */
        @JvmStatic
        fun createIntent(context: Context, community: Community, recipients: Set<String>): Intent {
            return Intent(context, ChatMessagingActivity::class.java).apply {
                putExtra(EXTRA_CHAT_COMMUNITY, community)
                putStringListSmart(EXTRA_CHAT_RECIPIENTS, ArrayList(recipients))
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /**
         * Starts the screen directly for a known thread, with the same clear-top behaviour.
         */
        @JvmStatic
        fun launch(context: Context, threadId: String) {
            val intent = Intent(context, ChatMessagingActivity::class.java).apply {
                putExtra(EXTRA_CHAT_THREAD_ID, threadId)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }

        /**
         * Same extras and flags as launch, but returns the intent for the caller to start.
         */
        @JvmStatic
        fun createIntent(context: Context, threadGid: String): Intent {
            return Intent(context, ChatMessagingActivity::class.java).apply {
                putExtra(EXTRA_CHAT_THREAD_ID, threadGid)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }
}
