/*
 * Renders one comment as a row: avatar, sender, relative time with an edited suffix, text with
 * mentions and links, an optional image and a reactions summary. Taps on those parts go to
 * listener interfaces the host sets. Child views are looked up in onFinishInflate, so bind, the
 * setters and the nested plugin only reach views once inflation is done; flags read from XML in
 * the constructor are applied there too. bind fills every part from one Comment and hands its
 * children to NestedCommentsPlugin, which exists only when nested display is enabled and shows up
 * to three of the newest replies. highlight(true) fades a colored overlay out and reports to
 * OnHighlightedListener when the fade ends.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.feature.media.utils.ImageUtils
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.view.MentionTextViewUtil
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.helper.ImageHelper
import com.bellenor.view.helper.TextHelper
import kotlin.jvm.JvmOverloads

/**
 * The row is its own click listener for the image, reply and reaction views; the host's item click
 * goes through the overridden setOnClickListener instead.
 */
class CommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Avatar size flag: true picks comment_avatar_size_small, false comment_avatar_size_large.
     */
    private var avatarSmaller = false
    private var imageLoader: ImageLoader? = null
    private val datetimeFormatter: DatetimeFormatter = DatetimeFormatter.getDefault()

    /**
     * The comment last passed to bind, or null; every click handler reads it at click time, so a
     * tap acts on whatever is bound now.
     */
    var comment: Comment? = null
        private set
    private var avatarView: ImageView? = null
    private var senderView: TextView? = null
    private var timeView: TextView? = null
    private var reactionsTextFrame: View? = null
    private var reactionsTextView: TextView? = null
    private var replyView: View? = null
    private var textView: TextView? = null
    private var reactionsAddView: View? = null
    private var imageFrameView: View? = null
    private var imageView: CommentImageView? = null
    private var rootDivider: View? = null
    private var repliesDivider: View? = null
    private var dividerVisible = false
    /**
     * Read only by bind, so a change made through setImageHidden shows on the next bind.
     */
    private var isImageHidden = false
    private var nestedEnabled = false

    /**
     * Created in onFinishInflate only when nestedEnabled is true and null otherwise, so every use
     * of it is null-safe.
     */
    private var plugin: NestedCommentsPlugin?=null
    /**
     * The setter hides or shows the reply view at once; onFinishInflate applies the same rule to a
     * value set before inflation. canReply and the nested plugin also read it.
     */
    @get:JvmName("isReplyDisabled")
    var replyDisabled = false
        set(disabled) {
            field=disabled
            replyView?.visibility = if (disabled) GONE else VISIBLE
        }

    /**
     * Brand-colored overlay drawn as the view foreground during a highlight; at alpha 0 no
     * foreground is set at all.
     */
    private var highlightForeground: Drawable? = null
    /**
     * The running highlight fade, kept so that a new highlight or an unhighlight can cancel it.
     */
    private var highlightAnimator: Animator? = null
    /**
     * Last alpha given to the overlay; it starts at 0, which matches no foreground being set.
     */
    private var highlightAlpha = 0

    private var onReplyClickListener: OnReplyClickListener? = null
    private var onAddReactionClickListener: OnAddReactionClickListener? = null
    private var onReactionsClickListener: OnReactionsClickListener? = null
    private var onNestedCommentClickListener: OnNestedCommentClickListener? = null
    private var onViewPreviousRepliesClickListener: OnViewPreviousRepliesClickListener? = null
    private var mentionClickListener: MentionClickListener? = null
    private var onHighlightedListener: OnHighlightedListener? = null
    /**
     * Opens a tapped link with an ACTION_VIEW intent; startActivity throws when no app handles the
     * URL, and that case is swallowed so the tap does nothing.
     */
    private val linkClickListener: TextHelper.OnLinkClickListener = TextHelper.OnLinkClickListener { _, span ->
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(span.url)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // No activity can open the link; ignore the click.
        }
    }

    init {
        highlightForeground = ColorDrawable(context.getColor(R.color.bellenor_brand))

        // Without XML attributes every flag keeps its false default.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CommentItemView)
            try {
                avatarSmaller = a.getBoolean(R.styleable.CommentView_avatarSmaller, false)
                dividerVisible = a.getBoolean(R.styleable.CommentNestedView_dividerVisible, false)
                nestedEnabled = a.getBoolean(R.styleable.CommentItemView_nestedEnabled, false)
            } finally {
                // The typed array is recycled even if a read throws.
                a.recycle()
            }
        }
    }

    /**
     * Only top-level comments, whose parentId is null or empty, accept replies, and only while
     * replies are enabled.
     */
    private fun canReply(): Boolean {
        val c = comment
        return !replyDisabled && c != null && c.parentId.isNullOrEmpty()
    }

    private fun onAddReactionClick() {
        val c = comment
        // An empty id marks a comment still being published, which cannot take reactions yet; bind
        // hides the add button for the same case.
        if (onAddReactionClickListener != null && c != null && c.id.isNotEmpty()) {
            onAddReactionClickListener?.onAddReactionClick(c)
        }
    }

    private fun onImageClick() {
        val c = comment
        if (c != null && !c.imageUrl.isNullOrEmpty()) {
            val url = c.imageUrl
            val width = c.imageWidth
            val height = c.imageHeight
            var thumbnailUrl = ImageHelper.getThumbnailUrl(url, width, height)
            // If no thumbnail URL can be derived but both dimensions are known, the full URL
            // serves as its own thumbnail; with a width of 0 the thumbnail stays empty.
            if ((thumbnailUrl.isNullOrEmpty()) && width > 0 && height > 0) {
                thumbnailUrl = url
            }
            val infos = arrayOf(
                MediaInfo.Builder(MediaInfo.Type.IMAGE)
                    .url(url)
                    .thumbnailUrl(thumbnailUrl)
                    .width(width)
                    .height(height)
                    .build()
            )
            // The viewer gets a one-item array and opens at index 0.
            context.startActivity(MediaSlideActivity.createIntent(context, infos, 0))
        }
    }

    private fun onReactionsClick() {
        val c = comment
        if (c != null) {
            onReactionsClickListener?.onReactionsClick(c)
        }
    }

    private fun onReplyClick() {
        val c = comment
        if (c != null) {
            onReplyClickListener?.onReplyClick(c)
        }
    }

    /**
     * Resizes the avatar's layout params in place to a square of the chosen dimension, so a view
     * already laid out needs a requestLayout afterwards. Before inflation avatarView is null and
     * nothing happens.
     */
    private fun setAvatarSmallerInternal(avatarSmaller: Boolean) {
        val layoutParams = avatarView?.layoutParams
        if (layoutParams != null) {
            val size = resources.getDimensionPixelSize(
                if (avatarSmaller) R.dimen.comment_avatar_size_small else R.dimen.comment_avatar_size_large
            )
            layoutParams.width = size
            layoutParams.height = size
        }
    }

    /**
     * Equal values are skipped. At 0 the foreground is removed, the first nonzero value installs
     * the overlay, and later values only need a redraw because the same drawable is already
     * attached.
     */
    private fun setForegroundAlpha(alpha: Int) {
        if (highlightAlpha != alpha) {
            highlightAlpha = alpha
            highlightForeground?.alpha = alpha
            if (alpha == 0) {
                foreground = null
            } else if (foreground !== highlightForeground) {
                foreground = highlightForeground
            } else {
                invalidate()
            }
        }
    }

    fun bind(comment: Comment?) {
        val oldComment = this.comment
        // Any highlight is cleared when the row switches to another comment or to or from null, so
        // a recycled row does not keep fading for the old one; rebinding the same id keeps a
        // running highlight.
        if (oldComment == null || comment == null || oldComment.id != comment.id) {
            highlight(false)
        }
        this.comment = comment

        if (comment == null) {
            // Null also hides the nested section, through the plugin's empty case.
            plugin?.bind(null)
            return
        }

        // An empty id means the comment is not yet published: the time slot shows the publishing
        // label and the add-reaction button is hidden.
        if (comment.id.isEmpty()) {
            timeView!!.setText(R.string.comment_publishing)
            reactionsAddView?.visibility = GONE
        } else {
            var asLocalTime: CharSequence = datetimeFormatter.formatPast(comment.timestamp.toEpochMilliseconds())
            // An edited comment gets a separator and the edited label after its relative time.
            if (comment.isEdited) {
                asLocalTime = StringBuilder(asLocalTime).apply {
                    append(" \u2219 ")
                    val editedText = resources.getString(R.string.comment_edited)
                    append(editedText)
                }
            }
            timeView?.text = asLocalTime
            reactionsAddView?.visibility = VISIBLE
        }

        bindReactions(comment.reactions)

        senderView?.text = comment.profile.displayName

        imageLoader?.displayProfileImage(avatarView, comment.profile.avatar?.url)

        val imageUrl = comment.imageUrl
        // With images hidden or no URL, the frame is hidden and the image view cleared, so a
        // recycled row drops the previous comment's picture.
        if (isImageHidden || imageUrl.isNullOrEmpty()) {
            imageFrameView?.visibility = GONE
            imageView?.clear(imageLoader)
        } else {
            imageFrameView?.visibility = VISIBLE
            imageView?.load(imageLoader, comment.imageUrl, comment.imageWidth, comment.imageHeight)
        }

        textView?.run {
            // Empty text hides the text view. Otherwise mentions become clickable spans first, and
            // links are then customised on the resulting text, so both kinds of span live
            // together.
            if (comment.text.isEmpty()) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                MentionTextViewUtil.setTextWithMentions(
                    this,
                    comment.text,
                    comment.mentions,
                    onClickListener = mentionClickListener
                )
                TextHelper.customizeLinks(this@CommentItemView.context, text, linkClickListener)
            }
        }

        // Children may be null or empty; the plugin then hides the nested section.
        plugin?.bind(comment.children)
    }

    fun bindReactions(reactions: Reactions?) {
        // The summary shows only when there is at least one reaction; its text is whatever
        // Reactions.toString returns.
        if (reactions != null && reactions.getSize() > 0) {
            reactionsTextFrame?.visibility = VISIBLE
            reactionsTextView?.text = reactions.toString()
        } else {
            reactionsTextFrame?.visibility = GONE
        }
    }

    /**
     * With true, the overlay fades from its current alpha down to 0 over 500 ms; with false, any
     * fade is cancelled and the overlay removed at once.
     */
    fun highlight(highlight: Boolean) {
        if (highlight) {
            var from = highlightAlpha
            // From an idle row the fade starts at alpha 200; a row already mid-fade continues from
            // its current alpha, for example 120, so repeated calls do not flash.
            if (from < 1) {
                from = 200
            }
            // The old animator is cancelled before the new one is stored, so only one fade drives
            // the overlay at a time.
            highlightAnimator?.cancel()
            val animator = ValueAnimator.ofObject(IntEvaluator(), from, 0)
            animator.addUpdateListener { setForegroundAlpha(it.animatedValue as Int) }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // Android also calls this after a cancel, so the highlighted listener hears both
                // when a fade completes and when it is cut short, including by highlight(false) or
                // a rebind.
                override fun onAnimationEnd(animator: Animator) {
                    highlightAnimator = null
                    val c = comment
                    if (c != null) {
                        onHighlightedListener?.onCommentHighlighted(c)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            animator.duration = 500L
            highlightAnimator = animator
            animator.start()
        } else {
            highlightAnimator?.cancel()
            highlightAnimator = null
            setForegroundAlpha(0)
        }
    }

    /**
     * Reply taps pass through canReply, so a reply on a nested comment, or one made while replies
     * are disabled, is ignored even if the view is visible.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.comment_image_frame -> onImageClick()
            R.id.reply -> if (canReply()) onReplyClick()
            R.id.reactions_add -> onAddReactionClick()
            R.id.reactions_text_frame -> onReactionsClick()
        }
    }

    /**
     * Looks up all child views, so bind and the setters affect views only after this runs; a
     * missing id leaves its field null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        avatarView = findViewById(R.id.avatar)
        senderView = findViewById(R.id.sender)
        timeView = findViewById(R.id.time)
        replyView = findViewById(R.id.reply)
        reactionsTextFrame = findViewById(R.id.reactions_text_frame)
        reactionsTextView = findViewById(R.id.reactions_text)
        reactionsAddView = findViewById(R.id.reactions_add)
        textView = findViewById(R.id.comment_text)
        imageFrameView = findViewById(R.id.comment_image_frame)
        imageView = findViewById(R.id.comment_image)
        rootDivider = findViewById(R.id.root_divider)
        repliesDivider = findViewById(R.id.replies_divider)

        // Only the small size needs applying; otherwise the layout's own avatar size stays.
        if (avatarSmaller) {
            setAvatarSmallerInternal(avatarSmaller)
        }
        setDividerVisible(dividerVisible)
        replyView?.visibility = if (replyDisabled) GONE else VISIBLE
        // The reactions summary starts hidden until bindReactions finds reactions.
        reactionsTextFrame?.visibility = GONE

        imageFrameView?.setOnClickListener(this)
        replyView?.setOnClickListener(this)
        reactionsTextFrame?.setOnClickListener(this)
        reactionsAddView?.setOnClickListener(this)

        // The plugin needs the nested ids in the layout and throws if one is absent.
        if(nestedEnabled){
            plugin= NestedCommentsPlugin(this)
        }
    }

    fun setAvatarSmaller(avatarSmaller: Boolean) {
        // Returns early for an unchanged value; otherwise the params are resized and requestLayout
        // makes the change visible.
        if (this.avatarSmaller != avatarSmaller) {
            this.avatarSmaller = avatarSmaller
            setAvatarSmallerInternal(avatarSmaller)
            avatarView?.requestLayout()
        }
    }

    fun setDividerVisible(visible: Boolean) {
        dividerVisible = visible
        rootDivider?.visibility = if (visible) VISIBLE else GONE
        repliesDivider?.visibility = if (visible) VISIBLE else GONE
    }

    fun setImageHidden(imageHidden: Boolean) {
        isImageHidden = imageHidden
    }

    /**
     * bind needs the loader for the avatar and the image; the plugin only receives it if
     * onFinishInflate has already created the plugin.
     */
    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
        plugin?.setImageLoader(imageLoader)
    }

    fun setOnAddReactionClickListener(l: OnAddReactionClickListener?) {
        onAddReactionClickListener = l
    }

    /**
     * The text view gets the forwarding listener only if inflation has already found it; a
     * listener set earlier reaches only the row itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Clicks on the comment text are forwarded as clicks on the whole item.
        textView?.setOnClickListener(
            if (l == null) null else View.OnClickListener { l.onClick(this@CommentItemView) }
        )
    }

    fun setOnHighlightedListener(l: OnHighlightedListener?) {
        onHighlightedListener = l
    }

    fun setOnMentionClickListener(listener: MentionClickListener?) {
        mentionClickListener = listener
    }

    fun setOnNestedCommentClickListener(l: OnNestedCommentClickListener?) {
        onNestedCommentClickListener = l
    }

    fun setOnReactionsClickListener(l: OnReactionsClickListener?) {
        onReactionsClickListener = l
    }

    fun setOnReplyClickListener(l: OnReplyClickListener?) {
        onReplyClickListener = l
    }

    fun setOnViewPreviousRepliesClickListener(l: OnViewPreviousRepliesClickListener?) {
        onViewPreviousRepliesClickListener = l
    }

    fun interface OnHighlightedListener {
        fun onCommentHighlighted(comment: Comment)
    }


    fun interface OnReplyClickListener {
        fun onReplyClick(comment: Comment)
    }

    fun interface OnViewPreviousRepliesClickListener {
        fun onViewPreviousRepliesClick(comment: Comment)
    }

    fun interface OnAddReactionClickListener {
        fun onAddReactionClick(comment: Comment)
    }

    fun interface OnReactionsClickListener {
        fun onReactionsClick(comment: Comment)
    }

    fun interface OnNestedCommentClickListener {
        fun onNestedCommentClick(comment: Comment, nested: Comment)
    }

    companion object {
        /** Number of nested comment views shown under a comment. */
        private const val MAX_NESTED_COUNT = 3
    }
    /**
     * Drives the nested replies block: three fixed child views, a previous-replies button and a
     * reply row, all required in the layout, since the non-null assertions throw when one is
     * missing. Each nested view holds its comment in its tag, and click handlers read it back from
     * there.
     */
    inner class NestedCommentsPlugin(view:View):View.OnClickListener, ThumbnailClickListener{
        private val nestedCommentsView: View = view.findViewById(R.id.nested_comments)!!
        private val nestedPreviousRepliesButton: View = view.findViewById(R.id.nested_previous_replies)!!
        /**
         * Exactly MAX_NESTED_COUNT views, indexed directly by the loop in bind.
         */
        private val nestedCommentViews: Array<CommentNestedView> = arrayOf(
            view.findViewById<CommentNestedView>(R.id.nested_comment_1)!!,
            view.findViewById<CommentNestedView>(R.id.nested_comment_2)!!,
            view.findViewById<CommentNestedView>(R.id.nested_comment_3)!!
        )
        private val nestedReplyView: View = view.findViewById(R.id.nested_reply)!!
        private val nestedReplyAvatarView: ImageView? = view.findViewById(R.id.nested_reply_avatar)

        init {
            nestedPreviousRepliesButton.setOnClickListener(this)
            nestedReplyView.setOnClickListener(this)

            for (v in nestedCommentViews) {
                v.run {
                    setOnThumbnailClickListener(this@NestedCommentsPlugin)
                    setOnClickListener(this@NestedCommentsPlugin)
                    // Reaction callbacks take the nested comment from the view's tag; a view never
                    // bound has no tag, so the tap is ignored.
                    setOnAddReactionClickListener {
                        val nestedComment = tag as? Comment
                        if (nestedComment != null) {
                            onNestedCommentAddReactionClick(nestedComment)
                        }
                    }
                    setOnReactionsClickListener {
                        val nestedComment = tag as? Comment
                        if (nestedComment != null) {
                            onNestedCommentReactionsClick(nestedComment)
                        }
                    }
                }
            }
        }
        override fun onClick(v: View) {
            when (v.id) {
                // A tap on a nested view reports both the parent comment and the nested one.
                R.id.nested_comment_1, R.id.nested_comment_2, R.id.nested_comment_3 -> {
                    val nestedComment = v.tag as? Comment
                    if (nestedComment != null) {
                        onNestedCommentClick(nestedComment)
                    }
                }
                // The reply row calls the outer onReplyClick, which replies to the parent comment.
                R.id.nested_reply -> onReplyClick()
                R.id.nested_previous_replies -> onViewPreviousRepliesClick()
            }
        }
        /**
         * Reaction listeners are shared with the parent row and receive the nested comment itself.
         */
        private fun onNestedCommentAddReactionClick(nestedComment: Comment) {
            onAddReactionClickListener?.onAddReactionClick(nestedComment)
        }

        private fun onNestedCommentClick(nestedComment: Comment) {
            val c = comment
            if (c != null) {
                onNestedCommentClickListener?.onNestedCommentClick(c, nestedComment)
            }
        }
        private fun onNestedCommentReactionsClick(nestedComment: Comment) {
            onReactionsClickListener?.onReactionsClick(nestedComment)
        }

        private fun onViewPreviousRepliesClick() {
            val c = comment
            if (c != null) {
                onViewPreviousRepliesClickListener?.onViewPreviousRepliesClick(c)
            }
        }

        /**
         * Shows the last MAX_NESTED_COUNT replies in order. With 5 replies firstIndex is 2, the
         * views show replies 2, 3 and 4, and the previous-replies button appears; with 2 replies
         * firstIndex is 0, so views 0 and 1 show and the third is hidden.
         */
        fun bind(nestedComments: List<Comment>?) {
            if (nestedComments.isNullOrEmpty()) {
                nestedCommentsView.visibility = GONE
                return
            }

            nestedCommentsView.visibility = VISIBLE

            val directCount = nestedComments.size
            nestedPreviousRepliesButton.visibility = if (directCount > MAX_NESTED_COUNT) VISIBLE else GONE
            var firstIndex = 0
            if (directCount > MAX_NESTED_COUNT) {
                firstIndex = directCount - MAX_NESTED_COUNT
            }

            // Only the newest replies are shown; the time is shown on the last one.
            for (i in 0 until MAX_NESTED_COUNT) {
                val view = nestedCommentViews[i]
                // The mention listener is set again on every bind, so a later
                // setOnMentionClickListener also reaches the nested views.
                view.setOnMentionClickListener(mentionClickListener)
                if (i < directCount) {
                    val nestedComment = nestedComments[i + firstIndex]
                    view.visibility = VISIBLE
                    view.tag = nestedComment
                    view.setReactions(nestedComment.reactions)
                    view.setImageThumbnails(nestedComment.imageUrl)
                    if (nestedComment.text.isNotEmpty()) {
                        view.setCommentTextVisible(true)
                        view.setText(nestedComment.text, nestedComment.mentions)
                    } else {
                        view.setCommentTextVisible(false)
                    }
                    // Only the newest reply, at index directCount - 1, gets a time; with 5 replies
                    // that is the third view, and every other view has its time cleared.
                    if ((i + firstIndex) == (directCount - 1)) {
                        var asLocalTime: CharSequence =
                            datetimeFormatter.formatPast(nestedComment.timestamp.toEpochMilliseconds())
                        if (nestedComment.isEdited) {
                            asLocalTime = StringBuilder(asLocalTime).apply {
                                append(" \u2219 ")
                                val editedText = resources.getString(R.string.comment_edited)
                                append(editedText)
                            }
                        }
                        view.setTime(asLocalTime)
                    } else {
                        view.setTime(null)
                    }
                    view.setSender(nestedComment.profile.displayName)
                    view.setAvatar(nestedComment.profile.avatar?.url)
                } else {
                    view.visibility = GONE
                }
            }

            // The reply row follows replyDisabled and shows the avatar from Me.avatar.
            if (replyDisabled) {
                nestedReplyView.visibility = GONE
            } else {
                nestedReplyView.visibility = VISIBLE
                imageLoader?.displayProfileImage(nestedReplyAvatarView, Me.avatar?.url)
            }
        }

        /**
         * Forwards the loader to each nested view; the outer setImageLoader calls this.
         */
        fun setImageLoader(imageLoader: ImageLoader) {
            for (v in nestedCommentViews) {
                v.setImageLoader(imageLoader)
            }
        }
        /**
         * An out-of-range index is ignored; otherwise the viewer opens at the tapped position.
         */
        override fun onThumbnailClick(index: Int, dataSet: List<String>) {
            if (index < 0 || index >= dataSet.size) {
                return
            }
            val context = context
            val infos = buildMediaInfo(dataSet)
            val intent = MediaSlideActivity.createIntent(context, infos, index)
            context.startActivity(intent)

        }
        private fun buildMediaInfo(dataSet: List<String>): Array<MediaInfo> {
            val list = ArrayList<MediaInfo>()
            for (url in dataSet) {
                // Only URLs starting with http, which includes https, become entries. When
                // unwrapping changes the URL, the original URL is kept as the thumbnail.
                if (url.startsWith("http")) {
                    val mediaUrl = ImageUtils.unwrapImageUrl(url)
                    val builder = MediaInfo.Builder(MediaInfo.Type.IMAGE).url(mediaUrl)
                    if (url != mediaUrl) {
                        builder.thumbnailUrl(url)
                    }
                    list.add(builder.build())
                }
            }
            return list.toTypedArray()
        }

    }
}
