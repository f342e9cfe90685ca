/*
 * A card base class for rows in a paged post list. bind stores the item and fills the title, group
 * name and avatar views. It then hands type-specific fields to a subclass through
 * onBindPlaceholder for a null item or onBindContent otherwise. If the item reports
 * isClientOutOfDate, a lazily inflated notice row is shown and every other child is hidden. While
 * setUnhandled is true, draw paints a rounded vertical bar near the left edge, and subclasses can
 * widen its margins. The child views are found in onFinishInflate, so before that (or in edit
 * mode) the null-safe calls in bind leave them untouched.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bellenor.app.glide.GroupDefaultPhoto
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.sdk.ui.model.UiPostItem
import com.bellenor.bellenor.R
import com.bellenor.view.helper.TextHelper

abstract class PostPagingItemView<T : UiPostItem> : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var titleTextView: TextView? = null
    private var groupNameView: TextView? = null
    private var imageView: ImageView? = null

    /**
     * Built eagerly, but its notice view is inflated and added as a child only the first time it
     * is made visible.
     */
    private val unsupportedViewHolder: UnsupportedViewHolder = UnsupportedViewHolder(this)

    private val unhandledPaint: Paint
    private var unhandledIndicatorWidth: Int = 0
    private var unhandledIndicatorMargin: Int = 0
    /**
     * Read by draw; changed only through setUnhandled so a redraw is requested when it flips.
     */
    private var unhandled: Boolean = false

    var item: T? = null
        private set

    init {
        unhandledIndicatorWidth = resources.getDimensionPixelSize(R.dimen.unanswered_indicator_width)
        unhandledIndicatorMargin = resources.getDimensionPixelSize(R.dimen.unanswered_indicator_margin)
        unhandledPaint = Paint().apply {
            color = context.getColor(R.color.md_theme_extended_badge)
        }
        // ViewGroups skip their own drawing by default, so without this the draw override below
        // would not paint the indicator.
        setWillNotDraw(false)
    }

    fun setUnhandled(unhandled: Boolean) {
        if (this.unhandled != unhandled) {
            this.unhandled = unhandled
            invalidate()
        }
    }

    private fun setUnsupported(unsupported: Boolean) {
        // The holder starts hidden, so binding a supported item never inflates the notice view.
        if (unsupportedViewHolder.isVisible != unsupported) {
            unsupportedViewHolder.isVisible = unsupported
            // The holder's own view is shown and every other child is hidden, or the reverse.
            // Restoring VISIBLE here is why bind must call this before it applies the title's own
            // visibility rule.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != unsupportedViewHolder.view) {
                    child.visibility = if (unsupported) View.GONE else View.VISIBLE
                } else {
                    child.visibility = if (unsupported) View.VISIBLE else View.GONE
                }
            }
        }
    }

    fun bind(item: T?, imageLoader: ImageLoader) {
        this.item = item

        // A null item counts as supported.
        setUnsupported(item?.isClientOutOfDate == true)

        if (item == null) {
            groupNameView?.text = ""
            titleTextView?.text = ""
            onBindPlaceholder()
        } else {
            titleTextView?.run {
                visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.title
            }
            groupNameView?.run {
                val paymentPostItem = item as? UiPaymentPostItem
                // A payment item with a non-empty clubName shows that name. An empty or null
                // clubName, or a non-payment item, shows groupName.
                text = paymentPostItem?.clubName?.takeIf { it.isNotEmpty() } ?: item.groupName
            }

            onBindContent(item)
        }

        // The image is chosen in order: a null item clears the view, then avatarUrl, then a
        // built-in club drawable when there is no groupId, else the group's default photo URL.
        imageView?.run {
            if (item == null) {
                imageLoader.clear(this)
                setImageDrawable(null)
                return
            }
            val avatarUrl = item.avatarUrl
            if (!avatarUrl.isNullOrEmpty()) {
                imageLoader.load(avatarUrl)
                    .into(this)
                return
            }
            val groupId = item.groupId
            if (groupId.isNullOrEmpty()) {
                imageLoader.clear(this)
                setImageResource(R.drawable.avatar_club)
                return
            }
            if (!avatarUrl.isNullOrEmpty()) {
                return
            }
            // No avatar: fall back to the group's default photo
            imageLoader.load(
                GroupDefaultPhoto.toUrl(
                    groupId,
                    false,
                    true,
                )
            ).into(this)
        }
    }

    abstract fun onBindPlaceholder()

    abstract fun onBindContent(item: T)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }

        // In edit mode these lookups are skipped, so the fields stay null.
        titleTextView = findViewById(R.id.post_title)
        groupNameView = findViewById(R.id.post_group)
        imageView = findViewById(R.id.image)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (unhandled) {
            // Example: height 100, no padding, margin 8 and width 4 give a bar from (8, 8) to (12,
            // 92). A corner radius of half the width rounds both ends.
            val top = (paddingTop + getUnhandledIndicatorTopMargin()).toFloat()
            val bottom = (height - paddingBottom - getUnhandledIndicatorBottomMargin()).toFloat()
            val left = (paddingLeft + getUnhandledIndicatorLeftMargin()).toFloat()
            val right = left + unhandledIndicatorWidth
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                unhandledIndicatorWidth / 2f,
                unhandledIndicatorWidth / 2f,
                unhandledPaint
            )
        }
    }

    /**
     * Subclasses override these hooks to keep the bar clear of extra content.
     */
    open fun getUnhandledIndicatorTopMargin(): Int = unhandledIndicatorMargin

    open fun getUnhandledIndicatorBottomMargin(): Int = unhandledIndicatorMargin

    open fun getUnhandledIndicatorLeftMargin(): Int = unhandledIndicatorMargin

    class UnsupportedViewHolder(private val parent: ViewGroup) {
        var view: View? = null

        /**
         * Setting true inflates the view on demand before applying visibility. Setting false
         * before inflation changes only the flag.
         */
        var isVisible: Boolean = false
            set(value) {
                if (value) {
                    ensureView()
                }
                view?.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        fun ensureView() {
            if (view == null) {
                // The notice view is inflated without attaching, then appended as the last child
                // of the card.
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.post_list_item_unsupported,
                    parent,
                    false,
                ).run {
                    val unsupportedText: TextView? = findViewById(R.id.unsupported_text)
                    unsupportedText?.text = TextHelper.getText(resources, R.string.unsupported_post_cell_label)
                    return@run this
                }

                parent.addView(view)
            }
        }
    }
}
