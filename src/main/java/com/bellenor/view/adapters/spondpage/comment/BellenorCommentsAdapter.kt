/*
 * Binds comments to CommentItemView rows and forwards each row's clicks to the nullable callbacks
 * set by the owner. When more comments are held than maxVisibleCount allows, only the last
 * maxVisibleCount are shown, by offsetting positions in getItem. A comment is highlighted when it
 * is at or after unreadTimestamp, was not written by the current user and is not yet in
 * readComments. A row reports once it has shown a highlight, and that id is stored so later binds
 * of the same comment are not highlighted again. Changing unreadTimestamp or calling clear forgets
 * those ids.
 */
package com.bellenor.view.adapters.spondpage.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.feature.mention.listener.DefaultMentionClickListener
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.widgets.CommentItemView

/**
 * The comment rows of a bellenor page, capped at the newest maxVisibleCount comments, with
 * unread comments of others highlighted once.
 */
class BellenorCommentsAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<GenericViewHolder<CommentItemView>>() {

    var onAddReactionClick: ((Comment) -> Unit)? = null
    var onReactionsClick: ((Comment) -> Unit)? = null
    var onViewPreviousRepliesClick: ((Comment) -> Unit)? = null
    var onReplyClick: ((Comment) -> Unit)? = null
    var onCommentClick: ((Comment) -> Unit)? = null
    var onNestedCommentClick: ((Comment, Comment) -> Unit)? = null

    private val comments = arrayListOf<Comment>()
    /**
     * Ids of comments already highlighted; update keeps this set, so a comment shown again after a
     * refresh is not highlighted a second time.
     */
    private val readComments = hashSetOf<String>()
    private var isReplyDisabled = false
    /**
     * The context serves as lifecycle owner only when it is one, such as an activity; otherwise
     * the listener gets null.
     */
    private val mentionClickListener = DefaultMentionClickListener(context).also {
        it.lifecycleOwner = context as? LifecycleOwner
    }

    /** Mentions are looked up in this group. */
    var groupId: String?
        get() = mentionClickListener.groupId
        set(groupId) {
            mentionClickListener.groupId = groupId
        }

    var unreadTimestamp: Long? = null
        set(timestamp) {
            // Only a real change resets the read ids and redraws, so setting the same timestamp
            // again keeps highlights that were already used up.
            if (field != timestamp) {
                field = timestamp
                readComments.clear()
                notifyDataSetChanged()
            }
        }

    /** 0 or less means no cap. */
    var maxVisibleCount: Int = 10
        set(count) {
            if (field != count) {
                // Redraws because the visible window and item count change with the cap.
                field = count
                notifyDataSetChanged()
            }
        }

    /**
     * For example, a cap of 10 with 12 comments gives true, while a cap of 0, or 10 comments with
     * a cap of 10, gives false.
     */
    fun hasInvisibleComments(): Boolean = maxVisibleCount > 0 && maxVisibleCount < comments.size

    /**
     * With 12 comments and a cap of 10 this is 10, and getItem maps position 0 to index 2, so the
     * oldest two are hidden.
     */
    override fun getItemCount(): Int = if (hasInvisibleComments()) maxVisibleCount else comments.size

    /** With a cap, the newest (last) comments are shown. */
    private fun getItem(position: Int): Comment =
        comments[if (hasInvisibleComments()) position + (comments.size - maxVisibleCount) else position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<CommentItemView> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.comment_with_replies_item_view, parent, false) as CommentItemView
        itemView.setImageLoader(imageLoader)
        itemView.setOnMentionClickListener(mentionClickListener)
        // The row calls this once it has shown a highlight; recording the id makes later binds
        // pass false to highlight.
        itemView.setOnHighlightedListener { comment -> readComments.add(comment.id) }
        itemView.setOnAddReactionClickListener { comment -> onAddReactionClick?.invoke(comment) }
        itemView.setOnReactionsClickListener { comment -> onReactionsClick?.invoke(comment) }
        itemView.setOnReplyClickListener { comment -> onReplyClick?.invoke(comment) }
        itemView.setOnViewPreviousRepliesClickListener { comment -> onViewPreviousRepliesClick?.invoke(comment) }
        itemView.setOnNestedCommentClickListener { comment, nested -> onNestedCommentClick?.invoke(comment, nested) }
        // Reads the comment currently bound to the view, since the holder is rebound to other
        // comments over time.
        itemView.setOnClickListener { itemView.comment?.let { comment -> onCommentClick?.invoke(comment) } }
        return GenericViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GenericViewHolder<CommentItemView>, position: Int) {
        val itemView = holder.rootView
        val comment = getItem(position)
        // A local copy lets the nullable property be smart-cast in the check below.
        val unreadTimestamp = unreadTimestamp
        itemView.highlight(
            unreadTimestamp != null
                && comment.timestamp.toEpochMilliseconds() >= unreadTimestamp
                && !Me.test(comment.profile.profileId)
                && !readComments.contains(comment.id)
        )
        itemView.replyDisabled = isReplyDisabled
        itemView.bind(comment)
        // Every shown row but the last gets a divider; itemCount already applies the cap.
        itemView.setDividerVisible(position < itemCount - 1)
    }

    fun clear() {
        comments.clear()
        readComments.clear()
        notifyDataSetChanged()
    }

    /** Replaces the whole list; comments already highlighted stay read. */
    fun update(comments: List<Comment>, replyDisabled: Boolean) {
        this.comments.clear()
        this.comments.addAll(comments)
        // One flag for all rows, applied when each row is bound.
        isReplyDisabled = replyDisabled
        notifyDataSetChanged()
    }
}
