/*
 * Displays one nested comment: sender, time, avatar, text with clickable mentions, a reaction
 * summary, an add-reaction button and a horizontal strip of image thumbnails. init inflates and
 * binds the layout, applies the dividerVisible attribute, wires the reaction clicks to listener
 * fields and sets up the thumbnail list with ThumbnailAdapter. Order of calls matters:
 * setImageLoader must precede setAvatar, and setOnMentionClickListener must precede setText,
 * because those setters read the stored field only when they run. The add-reaction button is shown
 * or hidden by whether its listener is null.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.view.MentionTextViewUtil
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CommentNestedViewBinding

class CommentNestedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnAddReactionClickListener {
        fun onAddReactionClick()
    }

    fun interface OnReactionsClickListener {
        fun onReactionsClick()
    }

    /**
     * The reaction listeners are read inside the click lambdas, so they can be set at any time.
     */
    private var onReactionsClickListener: OnReactionsClickListener? = null
    private var onAddReactionClickListener: OnAddReactionClickListener? = null
    private var mentionClickListener: MentionClickListener? = null
    private var imageLoader: ImageLoader? = null
    private var thumbnailAdapter: ThumbnailAdapter? = null

    /**
     * This is assigned early in init, before setDividerVisible and the click wiring use it.
     */
    private lateinit var binding: CommentNestedViewBinding

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.comment_nested_view, this, true)

        // The binding relies on the inflated root being this FrameLayout's first child.
        binding = CommentNestedViewBinding.bind(getChildAt(0))

        attrs?.let { attributeSet ->
            val a = context.obtainStyledAttributes(attributeSet, R.styleable.CommentNestedView, 0, 0)

            // The default of false hides the divider unless the attribute is set.
            setDividerVisible(a.getBoolean(R.styleable.CommentNestedView_dividerVisible, false))

            a.recycle()
        }

        with(binding) {
            commentReactions.reactionsTextFrame.setOnClickListener { onReactionsClickListener?.onReactionsClick() }
            commentReactions.reactionsAdd.setOnClickListener { onAddReactionClickListener?.onAddReactionClick() }

            // In the layout editor, both views keep their layout visibility so the preview shows
            // them.
            if (!isInEditMode) {
                // No reactions by default.
                commentReactions.reactionsTextFrame.visibility = View.GONE

                // Do not show the reaction "new" button by default. To display
                // this button you will have to add a click listener using
                // the setOnAddReactionClickListener() method.
                commentReactions.reactionsAdd.visibility = View.GONE
            }

            // The adapter is built before any image loader exists. setImageLoader forwards one
            // later.
            thumbnailAdapter = ThumbnailAdapter(inflater)
            thumbnailList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            thumbnailList.setHasFixedSize(true)
            thumbnailList.addItemDecoration(ThumbnailDecoration())
            thumbnailList.adapter = thumbnailAdapter
        }
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader

        thumbnailAdapter?.setImageLoader(imageLoader)
    }

    /**
     * Show reactions that have been given to the comment.
     * @param reactions
     */
    fun setReactions(reactions: Reactions?) {
        // A size of 0 or less is treated like null. Otherwise the text comes from
        // Reactions.toString().
        if (reactions == null || reactions.getSize() <= 0) {
            binding.commentReactions.reactionsTextFrame.visibility = View.GONE
        } else {
            binding.commentReactions.reactionsTextFrame.visibility = View.VISIBLE
            binding.commentReactions.reactionsText.text = reactions.toString()
        }
    }

    fun setDividerVisible(visible: Boolean) {
        binding.nestedDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCommentTextVisible(visible: Boolean) {
        binding.commentText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setImageThumbnails(image: String?) {
        // A single URL is wrapped in a one-item list, and a null or empty URL hides the strip.
        setImageThumbnails(if ((image.isNullOrEmpty())) null else listOf(image))
    }

    fun setImageThumbnails(images: List<String>?) {
        // Hiding the strip leaves the adapter's previous list in place.
        if (images.isNullOrEmpty()) {
            binding.thumbnailList.visibility = View.GONE
        } else {
            binding.thumbnailList.visibility = View.VISIBLE
            thumbnailAdapter?.submitList(images)
        }
    }

    /**
     * The listener is only stored. It takes effect on the next setText call, not on text already
     * shown.
     */
    fun setOnMentionClickListener(mentionClickListener: MentionClickListener?) {
        this.mentionClickListener = mentionClickListener
    }

    fun setOnAddReactionClickListener(onAddReactionClickListener: OnAddReactionClickListener?) {
        this.onAddReactionClickListener = onAddReactionClickListener

        // Passing null hides the add button again.
        binding.commentReactions.reactionsAdd.visibility = if (onAddReactionClickListener == null) GONE else VISIBLE
    }

    fun setOnReactionsClickListener(onReactionsClickListener: OnReactionsClickListener?) {
        this.onReactionsClickListener = onReactionsClickListener
    }

    fun setOnThumbnailClickListener(itemClickListener: ThumbnailClickListener) {
        thumbnailAdapter?.setItemClickListener(itemClickListener)
    }

    fun setTime(time: CharSequence?) {
        // Null or empty time hides the view rather than showing blank text.
        if (TextUtils.isEmpty(time)) {
            binding.time.visibility = View.GONE
        } else {
            binding.time.visibility = View.VISIBLE
            binding.time.text = time
        }
    }

    fun setSender(sender: CharSequence?) {
        binding.sender.text = sender
    }

    fun setAvatar(avatar: String?) {
        // Without an image loader set, the avatar is not changed.
        imageLoader?.displayProfileImage(binding.avatar, avatar)
    }

    fun setText(message: CharSequence, mentions: List<Mention>?) {
        // The message is flattened to a String here, so any spans in the given CharSequence are
        // dropped.
        MentionTextViewUtil.setTextWithMentions(
            binding.commentText,
            message.toString(),
            mentions,
            onClickListener = mentionClickListener
        )
    }

    /**
     * Taps on the comment text reach the same listener, with this view reported as the source.
     * Passing null also clears the text view's listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        // Forward click events from the comment text, reported as clicks on this view
        binding.commentText.setOnClickListener(l?.let { OnClickListener { l.onClick(this@CommentNestedView) } })
    }
}
