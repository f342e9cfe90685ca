/*
 * Draws a round avatar that shows either an image or an emoji, with its look chosen by a styled
 * type attribute. Construction inflates and binds the layout, then reads attributes for the emoji,
 * type, background color and an optional initial image. Type 0, the default, uses the splash
 * background drawable with 4dp padding; any other value uses a painted ring with 2dp padding.
 * After each measure, the emoji text size becomes half the measured width. The nested Target lets
 * a Glide load switch between the two modes: a loaded drawable shows the image, and a failure or
 * clear shows the emoji.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewCampaignSplashAvatarBinding
import com.bellenor.utils.dp
import de.hdodenhof.circleimageview.CircleImageView

class CampaignSplashAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCampaignSplashAvatarBinding
    /**
     * Holds the last non-empty emoji passed to setEmoji.
     */
    private var emoji: CharSequence? = null
    private var isSplashType = true
    init {
        LayoutInflater.from(context).inflate(R.layout.view_campaign_splash_avatar, this, true)
        binding = ViewCampaignSplashAvatarBinding.bind(this)
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CampaignSplashAvatarView)
        val emoji = ta.getString(R.styleable.CampaignSplashAvatarView_csa_emoji)
        // Any type value other than 0 selects the ring-style background.
        isSplashType = 0 == ta.getInt(R.styleable.CampaignSplashAvatarView_csa_type, 0)
        val widgetBgColor = ta.getColor(R.styleable.CampaignSplashAvatarView_csa_widget_bg_color, Color.WHITE)
        val logoSrc = ta.getDrawable(R.styleable.CampaignSplashAvatarView_csa_src)
        if (logoSrc != null) {
            binding.image.setImageDrawable(logoSrc)
        }
        // The padding doubles as the ring thickness, because WidgetBackgroundDrawable takes
        // paddingStart as its inset.
        val padding = (if (isSplashType) 4 else 2).dp()
        setPadding(padding, padding, padding, padding)
        // Must follow setPadding, since the ring background reads paddingStart when it is built.
        setupBackground(isSplashType, widgetBgColor)
        setEmoji(emoji)
        // The TypedArray is recycled only after every attribute has been read.
        ta.recycle()
    }

    /**
     * Relies on measuredWidth, so before the first measure (width 0) the layout's own text size
     * stays; a measured width of 120px gives 60px text.
     */
    private fun resetEmojiSize() {
        val width = measuredWidth
        if (width > 0) {
            binding.emoji.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 2.0F)
        }
    }

    private fun setupBackground(isSplashType: Boolean, widgetBgColor: Int) {
        val background = if (isSplashType) {
            AppCompatResources.getDrawable(context, R.drawable.bg_splash_avatar)
        } else {
            val ringColor = resources.getColor(R.color.background_primary)
            val bgd = WidgetBackgroundDrawable(widgetBgColor, ringColor, paddingStart)
            val width = width
            val height = height
            bgd.setBounds(0, 0, width, height)
            bgd
        }
        setBackground(background)
    }

    fun imageView(): CircleImageView = binding.image

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        resetEmojiSize()
    }

    /**
     * Exactly one of image and emoji is visible; the hidden one takes no space.
     */
    fun setDisplayEmoji(isEmoji: Boolean) {
        binding.image.visibility = if (isEmoji) View.GONE else View.VISIBLE
        binding.emoji.visibility = if (isEmoji) View.VISIBLE else View.GONE
    }

    fun setEmoji(emoji: CharSequence?) {
        // a null or empty emoji leaves the current one unchanged
        if (!emoji.isNullOrEmpty()) {
            this.emoji = emoji
            binding.emoji.setText(emoji)
        }
    }

    /**
     * Glide target bound to this view: success puts the drawable in the inner image and shows it,
     * while a failure or clear falls back to the emoji.
     */
    class Target(view: CampaignSplashAvatarView) : CustomViewTarget<CampaignSplashAvatarView, Drawable>(view) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setDisplayEmoji(true)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setDisplayEmoji(false)
            view.imageView().setImageDrawable(resource)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.setDisplayEmoji(true)
        }
    }

    /**
     * Paints two concentric filled circles: an outer one in ringColor and an inner one in color,
     * inset by padding pixels.
     */
    class WidgetBackgroundDrawable(private val color: Int, private val ringColor: Int, private val padding: Int) : Drawable() {

        private val paint = Paint().apply {
            style = Paint.Style.FILL
        }

        override fun draw(canvas: Canvas) {
            val cx = bounds.centerX().toFloat()
            val cy = bounds.centerY().toFloat()
            // Both radii come from the width only, so bounds that are not square give circles
            // sized to the width.
            val radius = bounds.width() / 2.0F
            paint.color = ringColor
            canvas.drawCircle(cx, cy, radius, paint)
            // The extra 1px shrink keeps the inner circle inside the ring; for example, a width of
            // 100 with padding 8 gives an outer radius of 50, an inner radius of (100 - 16) / 2 -
            // 1 = 41, and a visible ring of 9px.
            val innerRadius = (bounds.width() - 2 * padding) / 2.0F - 1.0F
            paint.color = color
            canvas.drawCircle(cx, cy, innerRadius, paint)
        }

        @Deprecated(
            "Deprecated in Java",
            ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat")
        )
        /**
         * The area outside the outer circle is never painted, so the drawable does not report
         * itself as opaque.
         */
        override fun getOpacity(): Int {
            return PixelFormat.UNKNOWN
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        /**
         * The filter is kept on the shared paint and applies to both circles.
         */
        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }
    }
}
