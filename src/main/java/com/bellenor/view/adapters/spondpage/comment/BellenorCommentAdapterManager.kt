/*
 * Builds four lazily created adapters (a header, the comments, an ad shown when there are no
 * comments, and a composer footer) and wires them together. bindBellenor is the entry point. For a
 * bellenor with no clubId it refreshes the ad, then the comments, then the header and footer. For
 * one with a clubId it clears and deactivates all four. Comment clicks go to commentCallback,
 * which is read when the click happens, so it may be set after the adapters exist. onScroll sends
 * one analytics event once the header becomes visible.
 */
package com.bellenor.view.adapters.spondpage.comment

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.ad.AdvanceAd
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.view.MentionEditText
import com.bellenor.model.CommentNotifyType
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.GetBellenorCommentsUnreadTimestampUseCase
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.view.widgets.MessageComposerBar

/**
 * Coordinate top-level concatenated adapters.
 */
class BellenorCommentAdapterManager(private val context: Context, private val inflater: LayoutInflater, private val imageLoader: ImageLoader, private var sendCommentCallback: BellenorCommentFooterAdapter.Callback?) {

    interface CommentCallback {

        fun onAddReactionClick(comment: Comment)

        fun onReactionsClick(comment: Comment)

        fun onViewPreviousRepliesClick(comment: Comment)

        fun onReplyClick(comment: Comment)

        fun onCommentClick(comment: Comment)

        fun onNestedCommentClick(comment: Comment, nested: Comment)
    }

    var commentCallback: CommentCallback? = null

    /**
     * Reused by every onScroll call so that each visibility check does not allocate a new Rect.
     */
    private var tmpRect = Rect()

    /**
     * Set once the analytics event has been scheduled and never cleared here, so each manager
     * posts the event at most once.
     */
    private var isMixpanelTracked = false

    private var bellenor: Bellenor? = null

    private val commentHeadAdapter by lazy {
        BellenorCommentHeaderAdapter(inflater).also {
            it.showMoreCommentsCallback = { showMoreComments() }
        }
    }

    private val commentsAdapter by lazy {
        BellenorCommentsAdapter(context, imageLoader).also {
            it.onAddReactionClick = { comment -> commentCallback?.onAddReactionClick(comment) }
            it.onReactionsClick = { comment -> commentCallback?.onReactionsClick(comment) }
            it.onViewPreviousRepliesClick = { comment -> commentCallback?.onViewPreviousRepliesClick(comment) }
            it.onReplyClick = { comment -> commentCallback?.onReplyClick(comment) }
            it.onCommentClick = { comment -> commentCallback?.onCommentClick(comment) }
            it.onNestedCommentClick = { parent, child -> commentCallback?.onNestedCommentClick(parent, child) }
        }
    }

    private val adInCommentAdapter by lazy {
        AdInCommentAdapter(context, inflater, imageLoader)
    }

    private val commentFootAdapter by lazy {
        createCommentFootAdapter()
    }

    private fun createCommentFootAdapter(): BellenorCommentFooterAdapter {
        return BellenorCommentFooterAdapter(inflater, imageLoader).also {
            it.callback = sendCommentCallback
        }
    }

    private fun showMoreComments() {
        // Each tap widens the visible window by 10 comments, for example from 10 to 20. The header
        // is then re-bound so its "show more" state follows.
        commentsAdapter.maxVisibleCount += 10
        bellenor?.also {
            updateCommentHeadAndFoot(it)
        }
    }

    private fun updateCommentHeadAndFoot(bellenor: Bellenor) {
        // The header reads whether hidden comments remain, whether any comment rows exist, and
        // whether the ad will show. Callers must run this after updating the comments and the ad,
        // or the header shows stale state.
        commentHeadAdapter.bindBellenor(bellenor, commentsAdapter.hasInvisibleComments(), commentsAdapter.itemCount > 0, adInCommentAdapter.shouldShowAd())
        commentFootAdapter.bindBellenor(bellenor)
    }

    private fun updateCommentsData(bellenor: Bellenor) {
        commentsAdapter.groupId = bellenor.groupId
        // The unread timestamp is fetched only while it is still null. Once found it stays for
        // later binds, so re-binding does not move the unread point. A null result makes the next
        // bind try again.
        if (commentsAdapter.unreadTimestamp == null) {
            GetBellenorCommentsUnreadTimestampUseCase(bellenor.id).invoke()?.also {
                commentsAdapter.unreadTimestamp = it
            }
        }
        // Comments are shown only to an invited user on a bellenor that is not deleted. This
        // matches the conditions the ad adapter checks.
        val comments = if (bellenor.isInvited() && !bellenor.isDeleted) bellenor.comments else emptyList()
        commentsAdapter.update(comments, bellenor.isCommentsDisabled)
    }

    /**
     * The order in which adapters are added is the order their rows appear: header, comments, ad,
     * footer.
     */
    fun addAdaptersToParentAdapter(parentAdapter: ConcatAdapter) {
        parentAdapter.addAdapter(commentHeadAdapter)
        parentAdapter.addAdapter(commentsAdapter)
        parentAdapter.addAdapter(adInCommentAdapter)
        parentAdapter.addAdapter(commentFootAdapter)
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        if (bellenor.clubId.isNullOrEmpty()) {
            // The ad is bound and the comments are updated before the header, because
            // updateCommentHeadAndFoot reads shouldShowAd and the comment count.
            adInCommentAdapter.bindData(bellenor)
            updateCommentsData(bellenor)
            updateCommentHeadAndFoot(bellenor)
        } else {
            // Bellenors with a clubId get no comment section. The adapters are deactivated and the
            // comments cleared rather than removed from the parent.
            commentHeadAdapter.isActive = false
            commentsAdapter.clear()
            adInCommentAdapter.isActive = false
            commentFootAdapter.isActive = false
        }
    }

    fun focusOnText() {
        commentFootAdapter.focusOnText()
    }

    val inputEditText: MentionEditText?
        get() = commentFootAdapter.inputEditText

    val messageComposerBar: MessageComposerBar?
        get() = commentFootAdapter.getMessageComposerBar()

    val isNotifyEveryoneChecked: Boolean
        get() = commentFootAdapter.isNotifyEveryoneChecked

    fun onKeyboardChange(isShown: Boolean) {
        commentFootAdapter.onKeyboardChange(isShown)
    }

    fun onPickCommentPhoto(isTaken: Boolean, reusableImages: ArrayList<MediaInfo>) {
        commentFootAdapter.onPickCommentPhoto(isTaken, reusableImages)
    }

    fun onScroll(recyclerView: RecyclerView) {
        if (bellenor == null || isMixpanelTracked) {
            return
        }
        val group = bellenor!!.group ?: return
        val activity = group.activity ?: return
        val headView = commentHeadAdapter.lastBindingView ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            return
        }
        if (headView.parent == null) {
            return
        }
        // This is true once any part of the header is on screen. The current bellenor is captured,
        // so a bind during the 1000 ms delay does not change what gets reported.
        if (headView.getLocalVisibleRect(tmpRect)) {
            isMixpanelTracked = true
            val liveBellenor: Bellenor = bellenor!!
            recyclerView.postDelayed({ enterCommentsAnalytics(liveBellenor, layoutManager, activity) }, 1000)
        }
    }

    fun setAdWhenNoComment(ad: AdvanceAd?) {
        // Setting or clearing the ad can change what the header shows, so the header and footer
        // are refreshed afterwards.
        adInCommentAdapter.setAd(ad)
        bellenor?.also {
            updateCommentHeadAndFoot(it)
        }
    }

    fun updateCommentNotifyType(type: CommentNotifyType) {
        commentFootAdapter.updateCommentNotifyType(type)
    }

    companion object {
        private fun enterCommentsAnalytics(bellenor: Bellenor, layoutManager: LinearLayoutManager, activity: String) {
            // The last argument is true when the final row of the whole concatenated list is fully
            // visible, because the layout manager's itemCount spans every adapter.
            BellenorAnalytics.getInstance().enterComments(activity, bellenor.comments.isNotEmpty(), "event", layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
        }
    }
}
