package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.SortOrder
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.widgets.CommentItemView

/**
 * Shows a flat list of comments with an optional cap on the visible count and highlighting of
 * unread comments that were not written by the current user.
 */
abstract class CommentListAdapter(
    val context: Context,
    private val imageLoader: ImageLoader,
    private val sortOrder: SortOrder,
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    private val comments = arrayListOf<Comment>()
    private val readComments = hashSetOf<String>()
    /**
     * Changing the value forgets which comments were already highlighted, so comments newer than
     * the new mark can highlight again. Setting the same value does nothing.
     */
    var unreadTimestamp: Long? = null
        set(timestamp) {
            if (field != timestamp) {
                field = timestamp
                readComments.clear()
                notifyDataSetChanged()
            }
        }
    /**
     * 0 or less means no cap. A cap at or above the list size shows everything.
     */
    var maxVisibleCount: Int = 0
        set(count) {
            if (field != count) {
                field = count
                notifyDataSetChanged()
            }
        }
    var isReplyDisabled = false
        private set

    /**
     * Records comments once they have been highlighted, so later rebinds and hasUnreadComments
     * treat them as read. This does not refresh the list.
     */
    private val onHighlightedListener = CommentItemView.OnHighlightedListener { comment ->
        readComments.add(comment.id)
    }

    override fun getCount(): Int {
        return if (maxVisibleCount > 0 && maxVisibleCount < comments.size) {
            maxVisibleCount
        } else {
            comments.size
        }
    }

    /**
     * With a cap in ascending order, the newest (last) comments are shown. For example, with 10
     * comments and a cap of 3, position 0 maps to index 7. Otherwise the first comments are shown.
     */
    override fun getItem(position: Int): Comment {
        return comments[
            if (sortOrder == SortOrder.ASC && maxVisibleCount > 0 && maxVisibleCount < comments.size)
                position + (comments.size - maxVisibleCount)
            else position
        ]
    }

    /**
     * The id is the position, so it is not stable across update calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val commentItemView = convertView as CommentItemView? ?:
        createCommentItemView(inflater, parent)
            .also {
                it.setImageLoader(imageLoader)
                it.setOnHighlightedListener(onHighlightedListener)
            }
        val comment = getItem(position)
        val unreadTimestamp = unreadTimestamp
        val highlight = unreadTimestamp != null
                && comment.timestamp.toEpochMilliseconds() >= unreadTimestamp
                && !Me.test(comment.profile.profileId)
                && !readComments.contains(comment.id)
        bindCommentItemView(commentItemView, comment, position, highlight)
        return commentItemView
    }

    fun hasInvisibleComments(): Boolean {
        return maxVisibleCount > 0 && maxVisibleCount < comments.size
    }

    fun hasUnreadComments(): Boolean {
        return unreadTimestamp?.let { unreadTimestamp ->
            comments.any { comment ->
                comment.timestamp.toEpochMilliseconds() > unreadTimestamp && !readComments.contains(comment.id)
            }
        } ?: false
    }

    fun clear() {
        // This goes through the setter, which already clears readComments and notifies.
        unreadTimestamp = -1
        readComments.clear()
        comments.clear()
        notifyDataSetChanged()
    }

    abstract fun createCommentItemView(inflater: LayoutInflater, parent: ViewGroup): CommentItemView

    abstract fun bindCommentItemView(view: CommentItemView, comment: Comment, position: Int, highlight: Boolean)

    /**
     * Replaces the whole list. Highlight state in readComments is kept across updates.
     */
    fun update(comments: List<Comment>, replyDisabled: Boolean) {
        this.comments.clear()
        this.comments.addAll(comments)
        this.isReplyDisabled = replyDisabled
        notifyDataSetChanged()
    }
}
