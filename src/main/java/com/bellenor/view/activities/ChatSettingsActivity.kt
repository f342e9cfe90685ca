/*
 * Base screen for a chat thread's settings. It reads the thread id from the intent, passes it to
 * ChatSettingsViewModel, and collects that model's threadDetail while started. Each loaded detail
 * sets the titles and the mute switch, and it creates a GroupViewModel once, whose updates show or
 * hide the group row. A null detail, or a missing or invisible group, closes the screen. User
 * actions (mute toggle, report, archive, profile, show all participants) go to the view models or
 * start other screens. Two flags keep programmatic switch writes and in-flight mute requests from
 * triggering each other.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.ui.viewmodel.chat.ChatSettingsViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.ChatParticipantsView
import com.bellenor.view.widgets.PreferenceView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class ChatSettingsActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_CHAT_THREAD_GID = "chat_thread_gid"
        const val EXTRA_CHAT_THREAD_NAME = "chat_thread_name"
    }

    /**
     * threadId is assigned in onCreate before threadDetail is collected, so the collected detail
     * belongs to the intent's thread.
     */
    val settingsViewModel: ChatSettingsViewModel by viewModels()

    val imageLoader: ImageLoader by lazy {
        ImageLoader.from(this)
    }

    /**
     * The views are nullable because each findViewById may return null when a subclass layout
     * lacks the id; the ?.also blocks then skip wiring.
     */
    private var notificationView: PreferenceView? = null
    private var groupView: PreferenceView? = null
    var participantsView: ChatParticipantsView? = null
        private set
    private var showAllParticipantsView: View? = null

    private var groupViewModel: GroupViewModel? = null
    /**
     * True only while setSwitchMuted writes the switch, so the change listener ignores writes that
     * come from code rather than from the user.
     */
    private var changingNotificationSwitch = false
    /**
     * True while a mute or unmute request is in flight; it blocks new requests and stops incoming
     * details from overwriting the switch.
     */
    private var changingNotificationSettings = false
    /**
     * Once set it never resets, so the participant list stays untruncated for the rest of the
     * activity.
     */
    private var showAllClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewResourceId)
        initializeBaseViews()

        val chatThreadGid = intent.getStringExtra(EXTRA_CHAT_THREAD_GID)
        // A null or empty gid ends the activity before any view is wired or any request is made;
        // the return keeps a null id out of the view model.
        if (TextUtils.isEmpty(chatThreadGid)) {
            finish()
            return
        }

        val chatTitle = intent.getCharSequenceExtra(EXTRA_CHAT_THREAD_NAME)
        if (!TextUtils.isEmpty(chatTitle)) {
            setSubtitle(chatTitle)
        }

        notificationView = findViewById<PreferenceView>(R.id.settings_notification)?.also {
            // Hidden until the first non-null detail arrives, which makes it visible in
            // onChatThreadLoaded.
            it.visibility = View.GONE
            it.setOnSwitchCheckedChangeListener { _, isChecked ->
                if (!changingNotificationSwitch) {
                    // The switch is checked when notifications are NOT muted.
                    onMuteNotifications(!isChecked)
                }
            }
        }

        groupView = findViewById<PreferenceView?>(R.id.settings_show_group)?.also {
            it.setOnClickListener { onGroupClick() }
            it.visibility = View.GONE
        }

        participantsView = findViewById<ChatParticipantsView>(R.id.participants)?.also {
            it.setImageLoader(imageLoader)
            it.setOnItemClickListener { profile -> onProfileClick(profile) }
        }

        showAllParticipantsView = findViewById<View?>(R.id.settings_show_all_participants)?.also {
            it.setOnClickListener { onShowAllParticipants() }
            it.visibility = View.GONE
        }

        setOnClickListener(R.id.settings_report) { onReportChat() }
        setOnClickListener(R.id.settings_archive_chat) { onArchiveChat() }

        settingsViewModel.threadId = chatThreadGid

        // repeatOnLifecycle restarts collection each time the activity reaches STARTED.
        // collectLatest cancels handling of a value that a newer one replaces.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsViewModel.threadDetail.collectLatest {
                    // The initial state is skipped, so the finish on null detail only fires after
                    // a real load result.
                    if (it.isNotInitial()) {
                        onChatThreadLoaded(it.getOrNull())
                    }
                }
            }
        }
    }

    internal fun onChatThreadLoaded(detail: ChatThreadDetail?) {
        // A finished load that yields no thread closes the settings screen.
        if (detail == null) {
            finish()
            return
        }

        notificationView?.visibility = View.VISIBLE
        updateTitles(detail)
        onChatThreadUpdated(detail)
    }

    abstract val contentViewResourceId: Int

    open fun updateTitles(detail: ChatThreadDetail) {
        // For example, a COACHES_CORNER thread named "Run Club" gets the title "Run Club" and no
        // subtitle. Any other type gets the generic title with "Run Club" as subtitle.
        val isCoach = detail.community.type == CommunityType.COACHES_CORNER
        val displayName = detail.displayName
        if (isCoach) {
            // Coaches corner chats show only the display name as title, without subtitle
            if (displayName.isNotEmpty()) {
                setTitle(displayName)
            }
        } else {
            setTitle(R.string.chat_details_title)
            if (displayName.isNotEmpty()) {
                setSubtitle(displayName)
            }
        }
    }

    @CallSuper
    open fun onChatThreadUpdated(detail: ChatThreadDetail) {
        // Update mute toggle state
        if (!changingNotificationSettings) {
            // Skipped while a mute request is pending, so an older server state cannot flip the
            // switch back under the user.
            setSwitchMuted(detail.isMuted)
        }

        // Update associated group
        val groupGid = detail.groupId
        if (!groupGid.isNullOrEmpty()) {
            // The group model is created only once. A later detail with a different groupId keeps
            // the first model and its observer.
            if (groupViewModel == null) {
                // One view model per group, keyed by the group id
                val factory = object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return GroupViewModel(groupGid) as T
                    }
                }
                val canonicalName = GroupViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key joins the class name and the group gid, so the store returns the same
                // instance for that group. The factory runs only when no instance exists yet.
                groupViewModel =
                    ViewModelProvider(viewModelStore, factory)
                        .get("$canonicalName:$groupGid", GroupViewModel::class.java).also {
                            it.observeGroup(this) { group ->
                                onGroupUpdated(group)
                            }
                        }
            }
        } else {
            groupView?.visibility = View.GONE
        }
    }

    @CallSuper
    open fun onGroupUpdated(group: Group?) {
        // A null or hidden group closes the whole settings screen, not just the row.
        if (group == null || !group.isVisible) {
            groupView?.visibility = View.GONE
            finish()
            return
        }
        groupView?.visibility = View.VISIBLE
        groupView?.setSummary(getString(R.string.chat_details_chat_belongs_to_group, group.name))
    }

    fun onGroupClick() {
        val groupGid = chatThread?.groupId
        if (!groupGid.isNullOrEmpty()) {
            startActivity(GroupDetailsActivity.createIntent(this, groupGid, null))
        }
    }

    fun updateParticipantsView(detail: ChatThreadDetail?) {
        val chatThread = detail ?: return
        val participantsView = this.participantsView ?: return
        var participants = chatThread.participants.currentProfiles
        showAllParticipantsView?.let {
            // For example, six participants with show-all not clicked makes the button visible and
            // lists three. Four participants are all listed and the button is hidden. Without that
            // view there is no truncation.
            if (!showAllClicked && participants.size > 4) {
                it.visibility = View.VISIBLE
                participants = participants.take(3)
            } else {
                it.visibility = View.GONE
            }
        }
        participantsView.update(participants)
    }

    fun onShowAllParticipants() {
        // The guard makes repeated clicks no-ops after the first expansion.
        if (!showAllClicked) {
            showAllClicked = true
            updateParticipantsView(chatThread)
        }
    }

    private fun onProfileClick(profile: Profile) {
        // groupGid is null when the thread has no group or no detail has loaded yet.
        ComposeHostActivity.start(this, BellenorRoute.ViewIProfile(profile.id, groupGid))
    }

    private fun onReportChat() {
        startActivity(ReportChatActivity.createIntent(this, threadId))
    }

    private fun onArchiveChat() {
        DialogUtils.queryDangerousConfirm(this,
            getString(R.string.archive_chat_confirmation_title),
            getString(R.string.archive_chat_confirmation_description),
            getString(R.string.archive_chat_confirmation_action),
            getString(R.string.general_action_cancel),
            this::onArchiveChatConfirmed,
            null
        )
    }

    private fun onArchiveChatConfirmed() {
        val threadId = this.threadId ?: return
        // On success the screen shows a checkmark and closes; on failure it stays open and shows
        // the error.
        settingsViewModel.archiveThread(threadId, simpleProgress)
            .onSuccess {
                ToastHelper.toastCheckmark()
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    val chatThread: ChatThreadDetail?
        get() = settingsViewModel.threadDetail.value.getOrNull()

    val groupGid: String?
        get() = chatThread?.groupId

    val threadId: String?
        get() = settingsViewModel.threadId

    private fun onMuteNotifications(muted: Boolean) {
        // Re-entrant calls, such as a second toggle during a request, are dropped here. The
        // success handler reconciles them afterwards.
        if (changingNotificationSettings) {
            return
        }

        val threadId = this.threadId ?: return
        changingNotificationSettings = true
        val action = if (muted) {
            settingsViewModel.muteThread(threadId)
        } else {
            settingsViewModel.unmuteThread(threadId)
        }
        action
            .onSuccess {
                changingNotificationSettings = false
                // If the user moved the switch again while the request ran, the opposite request
                // is sent. Example: unchecking sends mute. Re-checking during that request is
                // dropped, so on success isSwitchMuted is false while muted is true, and unmute is
                // sent.
                if (isSwitchMuted != muted) {
                    onMuteNotifications(!muted)
                }
            }
            .onFailure {
                changingNotificationSettings = false
                ToastHelper.toastError(it)
            }
    }

    private fun setSwitchMuted(muted: Boolean) {
        notificationView?.let {
            // The flag is raised around the write so the listener does not treat it as a user
            // toggle. A checked switch means notifications are on.
            changingNotificationSwitch = true
            it.isSwitchChecked = !muted
            changingNotificationSwitch = false
        }
    }

    private val isSwitchMuted: Boolean
        get() {
            // A missing view counts as checked, that is, not muted.
            val isChecked = notificationView?.isSwitchChecked ?: true
            return !isChecked
        }
}
