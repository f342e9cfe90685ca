/*
 * Shows one comment thread under a post and lets the user reply, react and mention group members.
 * The post id, root comment id and flags come from intent extras that createIntent writes. Those
 * ids key view models in the activity's own store, so each post and each thread gets its own
 * instance. observeData collects the root comment, post and group while started. A loaded post
 * sets the subtitle and the group id, and that group id is what the mention setup needs before it
 * can build the mention manager.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.BellenorAnalytics
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.candidate.PostMentionCandidates
import com.bellenor.notification.Notifier
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.post.ClubPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.group.DynamicGroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostCommentThreadViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog
import com.bellenor.view.dialogs.PickEmojiDialog
import com.bellenor.view.dialogs.ViewReactionsBottomSheetDialog
import com.bellenor.view.menus.PostCommentPopupMenu
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class PostCommentThreadActivity : BaseCommentThreadActivity() {

    private val groupViewModel by viewModels<DynamicGroupViewModel>()

    /**
     * Stays null until the group view model has a loaded value, so groupName and the emoji
     * dialog's group argument can be null early on.
     */
    private val group get() = groupViewModel.group.value.getOrNull()

    // View model kept per post and root comment
    private val threadViewModel by lazy {
        // Joining both ids separates threads of one post: "p1/c7" and "p1/c9" map to two different
        // view models in the same store.
        val key = "$postId/$rootCommentId"
        // The factory ignores modelClass and always builds this type; the unchecked cast holds
        // only because the get call below asks for that same class.
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PostCommentThreadViewModel(postId, rootCommentId) as T
        })["${PostCommentThreadViewModel::class.java.canonicalName}:$key", PostCommentThreadViewModel::class.java]
    }

    // View model kept per post
    private val postViewModel by lazy {
        // Keyed by post id alone, so every use in this activity shares one post view model.
        val key = postId
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        })["${PostViewModel::class.java.canonicalName}:$key", PostViewModel::class.java]
    }

    /**
     * Null until the post has loaded; reactions, popup menu and mention setup read it and skip or
     * pass null while it is missing.
     */
    private val post get() = postViewModel.post.value.getOrNull()

    private val mentionCandidates by lazy {
        // Only loaded, non-null post values reach the candidates; the poll respondents flow is
        // passed through unchanged.
        PostMentionCandidates(this, postViewModel.post.mapNotNull { it.getOrNull() }, postViewModel.unansweredPollRespondents)
    }

    /**
     * A missing extra gives an empty string, which observeData treats as a reason to finish. NONE
     * skips locking, so these lazies must be read from one thread.
     */
    private val postId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(EXTRA_POST_GID).orEmpty() }

    override val rootCommentId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_ROOT_COMMENT_GID).orEmpty()
    }

    override val isCommentsDisabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // Defaults to false when the extra is absent, so comments stay enabled.
        intent.getBooleanExtra(EXTRA_COMMENTS_DISABLED, false)
    }

    /**
     * Unlike the lazy values above, this getter re-reads the intent on every access.
     */
    override val isFromParent get() = intent.getBooleanExtra(EXTRA_FROM_POST, false)

    override val groupName
        get() = group?.name

    override fun onMentionManagerReady() {
        // Safe to call repeatedly: setupMentionManager returns early until a post with a group id
        // is loaded.
        setupMentionManager()
    }

    override fun clearNotification() {
        Notifier.getInstance().clearPostCommentNotification(rootCommentId)
    }

    override fun showCommentReactions(comment: Comment) {
        ViewReactionsBottomSheetDialog.show(this, imageLoader, comment.reactions, post?.groupId)
    }

    override fun onAddReactionOnComment(comment: Comment) {
        PickEmojiDialog.show(this, group?.activity, comment.reactions, object : BaseEmojiBottomSheetDialog.OnEmojiPickedListener { override fun onEmojiPicked(emojiCode: String?, canceled: Boolean) {
            // The emoji code is logged as given, which may be null when the pick was canceled.
            BellenorAnalytics.getInstance().addReaction("comment", emojiCode)
            val commentId = comment.id
            // A canceled pick clears the reaction
            postViewModel.changeCommentReaction(commentId, if (canceled) null else emojiCode)
        } })
    }

    override fun onCommentClick(comment: Comment) {
        // When the post has not loaded yet, the click returns here and no menu appears.
        PostCommentPopupMenu(this, this, comment, post ?: return).show()
    }

    override fun setupViewParentButton(button: View) {
        val view = button.requireViewById<View>(R.id.button_view_post)
        // Hidden when the thread was opened from the post, since going back already leads there.
        view.isVisible = !isFromParent
        if (!isFromParent) view.setOnClickListener { _ ->
            PostPageActivity.launch(this, postId)
            // Finishing after opening the post page keeps this thread off the back stack behind
            // it.
            finish()
        }
    }

    override fun getViewParentButtonLayoutId() = R.layout.header_post_comment_thread_button

    override fun onSendComment(text: String, mentions: List<Mention>?, image: MediaInfo?) {
        // The root comment id is sent as the parent of the new comment. On failure, the original
        // text, mentions and image go back to onSendCommentFailed.
        postViewModel.createComment(NewComment(rootCommentId, text, image?.let {
            NewComment.Image(it.url!!, it.width, it.height)
        }, mentions)).onFailure { onSendCommentFailed(text, mentions, image, it) }
    }

    override fun observeData() {
        // Checked before any view model is touched; the lazy view models would otherwise be built
        // with an empty key.
        if (postId.isEmpty()) {
            finish()
            return
        }
        threadViewModel.rootComment.observeDataStateOnStarted(this) { onRootCommentUpdated(it) }
        // A null post finishes the activity. Otherwise the group id is set before onPostLoaded, so
        // the group flow targets this post's group.
        postViewModel.post.observeDataStateOnStarted(this) { post ->
            if (post == null) {
                finish()
            } else {
                groupViewModel.groupId = post.groupId.orEmpty()
                onPostLoaded(post)
            }
        }
        // Keeps the group flow collected while started
        groupViewModel.group.observeDataStateOnStarted(this) { }
    }

    private fun onPostLoaded(post: Post) {
        setupMentionManager()
        // Only these four subtypes set a subtitle; any other post type leaves it unchanged.
        when (post) {
            is PollPost -> setSubtitle(post.poll.question)
            is PlainPost -> setSubtitle(post.title)
            is PaymentPost -> setSubtitle(post.payment.title)
            is ClubPaymentPost -> setSubtitle(post.clubPayment.title)
        }
    }

    private fun setupMentionManager() {
        val groupId = post?.groupId
        // With no group id, neither the click listener nor the manager can be set up, so mentions
        // stay off.
        if (groupId.isNullOrEmpty()) return
        mentionClickListener.groupId = groupId
        // The manager is built only while none exists; later calls only refresh the listener's
        // group id.
        if (mentionManager == null) {
            // The trailing lambda yields the candidate source when the manager needs it, not at
            // creation time.
            mentionManager = MentionManager.create(this, this, commentComposerBar.editText, imageLoader, true, {
                // Memberships view model kept per group
                val canonicalName = MembershipsViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Keyed "$canonicalName:$groupId", so each group gets one memberships view model
                // in this activity's store.
                val membershipsViewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        MembershipsViewModel(groupId) as T
                })["$canonicalName:$groupId", MembershipsViewModel::class.java]
                // Membership candidates are passed through the post-aware candidates before
                // reaching the manager.
                mentionCandidates.translate(membershipsViewModel.getMentionCandidates())
            })
        }
    }

    companion object {
        /**
         * Private, so only createIntent can set the post id; the other keys are public.
         */
        private const val EXTRA_POST_GID = "post_gid"
        const val EXTRA_ROOT_COMMENT_GID = "root_comment_gid"
        const val EXTRA_COMMENTS_DISABLED = "comments_disabled"
        const val EXTRA_FROM_POST = "from_post"
        const val EXTRA_REPLY = "reply"
        const val EXTRA_NESTED_COMMENT_GID = "nested_comment_gid"

        /**
         * Writes only the post id, root comment id and disabled flag; EXTRA_FROM_POST is not set
         * here, so isFromParent reads false unless the caller adds it.
         */
        @JvmStatic
        fun createIntent(context: Context, postGid: String, rootCommentGid: String, commentsDisabled: Boolean = false): Intent =
            Intent(context, PostCommentThreadActivity::class.java).apply {
                putExtra(EXTRA_POST_GID, postGid)
                putExtra(EXTRA_ROOT_COMMENT_GID, rootCommentGid)
                putExtra(EXTRA_COMMENTS_DISABLED, commentsDisabled)
            }
    }
}
