/*
 * Shows the replies under one root comment of a bellenor and plugs that data into the hooks of
 * BaseCommentThreadActivity. observeData watches three view models. When a bellenor loads and is
 * not deleted, its group id goes to the group view model, and onBellenorLoaded sets the subtitle,
 * the mention candidates, the mention manager and the view-bellenor button. Reactions and new
 * replies go through the bellenor view model, not the thread view model. The button is only shown
 * if setupViewParentButton has already stored it by the time the bellenor loads.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.BellenorAnalytics
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.candidate.BellenorMentionCandidates
import com.bellenor.notification.Notifier
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.group.DynamicGroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorCommentThreadViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog
import com.bellenor.view.dialogs.PickEmojiDialog
import com.bellenor.view.dialogs.ViewReactionsBottomSheetDialog
import com.bellenor.view.menus.BellenorCommentPopupMenu

/**
 * Shows the replies under one root comment of a bellenor. The bellenor and root comment ids come from
 * intent extras built by createIntent.
 */
class BellenorCommentThreadActivity : BaseCommentThreadActivity() {

    /**
     * Uses the default key, unlike the hand-keyed view models below; its groupId is assigned only
     * from the bellenor observer in observeData.
     */
    private val groupViewModel by viewModels<DynamicGroupViewModel>()
    /**
     * Stays null until setupViewParentButton runs, and also when the inflated header has no view
     * with that id.
     */
    private var viewBellenorButton: Button? = null

    // ViewModel

    private val bellenorId: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra becomes an empty string, which makes observeData finish the activity.
        intent.getStringExtra(EXTRA_BELLENOR_GID) ?: ""
    }

    /**
     * A missing extra becomes an empty string, so the thread key below would end in a bare slash,
     * such as "b1/".
     */
    override val rootCommentId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_ROOT_COMMENT_GID) ?: ""
    }

    // Read from the intent on every access
    override val isFromParent: Boolean
        get() = intent.getBooleanExtra(EXTRA_FROM_BELLENOR, false)

    /**
     * Read once and cached, unlike isFromParent.
     */
    override val isCommentsDisabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_COMMENTS_DISABLED, false)
    }

    // View model stored under "<class name>:<bellenor id>/<root comment id>"
    private val threadViewModel by lazy {
        // For bellenor "b1" and root comment "c9" the key is "b1/c9", so each thread gets its own
        // instance in this store.
        val key = "$bellenorId/$rootCommentId"
        val canonicalName = requireNotNull(BellenorCommentThreadViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and always builds the thread view model from the two
        // intent ids.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BellenorCommentThreadViewModel(
                    bellenorId = bellenorId,
                    rootCommentId = rootCommentId,
                ) as T
            }
        }
        // Returns the instance already stored under this key if there is one; the factory runs
        // only on the first request.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", BellenorCommentThreadViewModel::class.java]
    }

    // View model stored under "<class name>:<bellenor id>"
    private val bellenorViewModel by lazy {
        val key = bellenorId
        val canonicalName = requireNotNull(BellenorViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BellenorViewModel(key) as T
            }
        }
        // Keyed by bellenor id alone, so every screen for the same bellenor in this store shares this
        // instance.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", BellenorViewModel::class.java]
    }

    /**
     * Reads the current value at call time instead of subscribing, so it returns null until a
     * group has been delivered.
     */
    private fun getGroup(): Group? = groupViewModel.group.value.getOrNull()

    /**
     * Returns null before the bellenor has loaded; callers either return early or fall back, as
     * onCommentClick and the send analytics do.
     */
    private fun getBellenor(): Bellenor? = bellenorViewModel.bellenor.value.getOrNull()

    // Mention

    private val mentionCandidates: BellenorMentionCandidates by lazy {
        // Created on first use, either by onBellenorLoaded or when the mention manager asks for
        // candidates.
        BellenorMentionCandidates(context = this)
    }

    override fun observeData() {
        // Without a bellenor id there is nothing to load. The activity is closed before any keyed
        // view model is created.
        if (bellenorId.isEmpty()) {
            finish()
            return
        }
        // Root comment changes go to the base class handler.
        threadViewModel.rootComment.observeDataStateOnStarted(
            lifecycleOwner = this,
            observer = ::onRootCommentUpdated
        )
        // Each emitted bellenor either loads the screen or closes it, so a bellenor deleted while
        // the screen is open also finishes the activity.
        bellenorViewModel.bellenor.observeDataStateOnStarted(
            lifecycleOwner = this,
            observer = { bellenor ->
                if (bellenor != null && !bellenor.isDeleted) {
                    // A bellenor without a group yields an empty group id.
                    groupViewModel.groupId = bellenor.groupId ?: ""
                    onBellenorLoaded(bellenor)
                } else {
                    // A missing or deleted bellenor closes the thread.
                    finish()
                }
            }
        )
        // The observer does nothing; the group is only read on demand through getGroup for the
        // title, the emoji picker and mentions.
        groupViewModel.group.observeDataStateOnStarted(
            lifecycleOwner = this,
            observer = { }
        )
    }

    override fun clearNotification() {
        // Notifications are cleared by root comment id, not by bellenor id.
        Notifier.getInstance().clearBellenorCommentNotification(rootCommentId)
    }

    // (From BaseCommentThreadActivity)

    override val groupName: String? get() = getGroup()?.name

    /**
     * The picker gets the group activity, which is null while the group has not loaded.
     */
    override fun onAddReactionOnComment(comment: Comment) {
        PickEmojiDialog.show(
            context = this,
            groupActivity = getGroup()?.activity,
            reactions = comment.reactions,
            listener = object : BaseEmojiBottomSheetDialog.OnEmojiPickedListener { override fun onEmojiPicked(shortcode: String?, cancel: Boolean) {
                // Logged with the shortcode even when the pick was a cancel.
                BellenorAnalytics.getInstance().addReaction("comment", shortcode)
                // A cancel sends a null emoji, so the comment's reaction is cleared instead of
                // changed.
                bellenorViewModel.changeCommentReaction(
                    commentId = comment.id,
                    emoji = if (cancel) null else shortcode
                )
            } }
        )
    }

    override fun onCommentClick(comment: Comment) {
        // Clicks are ignored until the bellenor has loaded, because the menu needs it.
        val bellenor = getBellenor() ?: return
        // isCommentsDisabled is passed so the menu can take into account that commenting is turned
        // off.
        BellenorCommentPopupMenu(
            this,
            this,
            comment,
            bellenor,
            isCommentsDisabled
        ).show()
    }

    override fun onSendComment(
        text: String,
        mentions: List<Mention>?,
        image: MediaInfo?
    ) {
        // The reply's parent is the root comment, which places every new comment in this thread.
        bellenorViewModel.createComment(
            request = NewComment(
                parentCommentId = rootCommentId,
                text = text,
                image = image?.let { media ->
                    NewComment.Image(
                        url = media.url!!,
                        width = media.width,
                        height = media.height
                    )
                },
                mentions = mentions
            )
        )
            .onSuccess {
                // Reported as not host when the bellenor has not loaded yet.
                BellenorAnalytics.getInstance().publishCommentInEvent(getBellenor()?.isHost() == true, null, true)
            }
            .onFailure { error ->
                onSendCommentFailed(text, mentions, image, error)
            }
    }

    override fun onMentionManagerReady() {
        // Also called from onBellenorLoaded. Either order works, because setup returns early until a
        // group id exists and creates the manager only once.
        setupMentionManager()
    }

    override fun setupViewParentButton(button: View) {
        // If the view is not found, the apply block is skipped and the field stays null.
        viewBellenorButton = button.findViewById<Button>(R.id.button_view_bellenor)?.apply {
            // Stays hidden unless onBellenorLoaded shows it.
            visibility = View.GONE
            setOnClickListener {
                // Does nothing while the bellenor id is empty, so an empty id is never passed to
                // the bellenor page.
                if (bellenorId.isNotEmpty()) {
                    BellenorPageActivity.launch(this@BellenorCommentThreadActivity, bellenorId)
                    // Finishing keeps this thread from staying under the bellenor page on the back
                    // stack.
                    finish()
                }
            }
        }
    }

    /**
     * The base class inflates this layout and then passes the result to setupViewParentButton.
     */
    override fun getViewParentButtonLayoutId(): Int = R.layout.header_bellenor_comment_thread_button

    override fun showCommentReactions(comment: Comment) {
        // The group id is null while the bellenor has not loaded.
        ViewReactionsBottomSheetDialog.show(
            context = this,
            imageLoader = imageLoader,
            reactions = comment.reactions,
            groupId = getBellenor()?.groupId
        )
    }

    // Data observations

    private fun onBellenorLoaded(bellenor: Bellenor) {
        setSubtitle(bellenor.heading)
        // Candidates are tied to the bellenor before the mention manager is set up, because the
        // manager's candidate flow translates through them.
        mentionCandidates.setBellenor(bellenor)
        setupMentionManager()
        // The button is only offered when the screen was not opened from the bellenor page.
        if (!isFromParent) {
            viewBellenorButton?.visibility = View.VISIBLE
            // Availability bellenors get one label and all others get the event label.
            viewBellenorButton?.setText(
                if (bellenor.isAvailability()) {
                    R.string.nested_comment_view_ar
                } else {
                    R.string.nested_comment_view_event
                }
            )
        }
    }

    // Mention

    private fun setupMentionManager() {
        // A null or empty group id stops setup. For example, a group id of "" becomes null through
        // ifEmpty and returns here.
        val groupId = getBellenor()?.groupId?.ifEmpty { null } ?: return
        // Runs on every call, even when the manager already exists, so the click listener always
        // gets the latest group id.
        mentionClickListener.groupId = groupId
        if (mentionManager == null) { // has not been set
            // The manager reads from the composer bar's edit text and shows its suggestions above
            // the input.
            mentionManager = (
                MentionManager.create(
                    context = this,
                    lifecycleOwner = this,
                    editText = commentComposerBar.editText,
                    imageLoader = imageLoader,
                    showPopupAbove = true,
                    candidatesFlow = {
                        // View model stored under "<class name>:<group id>"
                        val canonicalName = requireNotNull(MembershipsViewModel::class.java.canonicalName) {
                            "Local and anonymous classes can not be ViewModels"
                        }
                        val factory = object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                @Suppress("UNCHECKED_CAST")
                                return MembershipsViewModel(groupId) as T
                            }
                        }
                        val membershipsViewModel = ViewModelProvider(viewModelStore, factory)[
                            "$canonicalName:$groupId",
                            MembershipsViewModel::class.java
                        ]
                        mentionCandidates.translate(membershipsViewModel.getMentionCandidates())
                    }
                )
            )
        }
    }

    // Landing

    companion object {

        /**
         * These keys are private because only createIntent writes them.
         */
        private const val EXTRA_BELLENOR_GID = "bellenor_gid"
        private const val EXTRA_ROOT_COMMENT_GID = "root_comment_gid"
        private const val EXTRA_COMMENTS_DISABLED = "comments_disabled"

        /**
         * Public because createIntent does not set it, so callers that open the thread from the
         * bellenor page add it themselves. Without it the value is false and the view-bellenor
         * button is shown.
         */
        const val EXTRA_FROM_BELLENOR = "from_bellenor"

        @JvmStatic
        fun createIntent(
            context: Context,
            bellenorGid: String,
            rootCommentGid: String,
            commentsDisabled: Boolean
        ): Intent =
            Intent(context, BellenorCommentThreadActivity::class.java)
                .putExtra(EXTRA_BELLENOR_GID, bellenorGid)
                .putExtra(EXTRA_ROOT_COMMENT_GID, rootCommentGid)
                .putExtra(EXTRA_COMMENTS_DISABLED, commentsDisabled)
    }
}
