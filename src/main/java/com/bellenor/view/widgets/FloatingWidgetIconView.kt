/*
 * Shows a round icon with an optional badge, filled from a drawable, an emoji, a resource or an
 * image load. All icon paths end in setIconDrawable. For bitmaps it builds a circular drawable,
 * for colors a ColorCircleDrawable, and it skips the swap when the same bitmap or color is already
 * shown. IconTarget passes each load state (placeholder, result, clear, error) back into
 * setIconDrawable. cancelIconLoad clears that same target.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bellenor.app.glide.AvatarId
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewFloatingWidgetIconBinding
import com.bellenor.view.widgets.drawable.ColorCircleDrawable
import com.bellenor.view.widgets.drawable.EmojiDrawable
import com.bellenor.view.widgets.drawable.bitmap
import com.bellenor.view.widgets.drawable.color
import com.bellenor.view.widgets.drawable.emoji

/***
 * Layout with an optional "badge" and an image.
 */
class FloatingWidgetIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val iconTarget = IconTarget(this)
    private val binding: ViewFloatingWidgetIconBinding

    var isBadgeVisible: Boolean
        get() = binding.badge.isVisible
        set(value) {
            binding.badge.isVisible = value
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_floating_widget_icon, this, true)
        binding = ViewFloatingWidgetIconBinding.bind(this)
        // A drawable icon takes priority over the emoji attribute when both are given.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FloatingWidgetIconView)
        val emoji = a.getString(R.styleable.FloatingWidgetIconView_emoji)
        val icon = a.getDrawable(R.styleable.FloatingWidgetIconView_icon)
        if (icon != null) {
            setIconDrawable(icon)
        } else if (emoji.isNullOrEmpty().not()) {
            setIconEmoji(emoji)
        }
        isBadgeVisible = a.getBoolean(R.styleable.FloatingWidgetIconView_red_dot_visible, false)
        a.recycle()
    }


    fun cancelIconLoad(imageLoader: ImageLoader) {
        imageLoader.clear(iconTarget)
    }

    fun loadIcon(imageLoader: ImageLoader, url: String?, placeholderEmoji: String? = null) {
        // The cached EmojiDrawable is kept while the placeholder emoji is unchanged. A null or
        // empty emoji sets it to null, so the placeholder, error and fallback states get no
        // drawable and clear the image.
        if (emojiDrawable?.emoji != placeholderEmoji) emojiDrawable = placeholderEmoji?.takeIf { it.isEmpty().not() }?.let { EmojiDrawable(it) }
        imageLoader
            .load(url)
            .placeholder(emojiDrawable)
            .error(emojiDrawable)
            .fallback(emojiDrawable)
            .into(iconTarget)
    }

    /**
     * Avatar loads set no placeholder, error or fallback here, so those states pass whatever the
     * loader supplies to the target.
     */
    fun loadIcon(imageLoader: ImageLoader, avatarId: AvatarId) {
        imageLoader.load(avatarId).into(iconTarget)
    }

    fun setIconDrawable(iconDrawable: Drawable?) {
        when (iconDrawable) {
            is BitmapDrawable -> {
                // The bitmap shown now is compared first, so a repeated load of the same bitmap
                // does not build a new circular drawable.
                if (iconDrawable.bitmap != binding.image.bitmap) {
                    val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, iconDrawable.bitmap).also { it.isCircular = true }
                    binding.image.setImageDrawable(roundedDrawable)
                }
            }
            is ColorDrawable -> {
                val colorInt = iconDrawable.color
                val currentColorInt = binding.image.color
                // A null current color means the image is not showing a color now, so a new circle
                // is always set.
                if (currentColorInt == null || colorInt != currentColorInt) {
                    binding.image.setImageDrawable(ColorCircleDrawable(iconDrawable.color))
                }
            }
            else -> binding.image.setImageDrawable(iconDrawable)
        }
    }

    fun setIconEmoji(emoji: String?) {
        // A null or empty emoji clears the image. The same emoji as the one shown now leaves the
        // drawable in place.
        if (emoji.isNullOrEmpty()) binding.image.setImageDrawable(null)
        else if (emoji != binding.image.emoji) binding.image.setImageDrawable(EmojiDrawable(emoji))
    }

    fun setIconResource(@DrawableRes drawableRes: Int) {
        // Lookup failures become null, which clears the icon instead of throwing from the caller.
        val d = try {
            AppCompatResources.getDrawable(context, drawableRes)
        } catch (e: Exception) {
            null
        }
        setIconDrawable(d)
    }

    fun setImageBackgroundColor(colorInt: Int?) {
        with(binding.image.background) {
            // A null color removes the tint from the background drawable; any other value tints
            // it.
            if (colorInt == null) setTintList(null)
            else setTint(colorInt)
        }
    }

    /**
     * A Glide target bound to this view. Because cancelIconLoad clears this single instance, one
     * view has at most one icon load tied to it at a time.
     */
    class IconTarget(view: FloatingWidgetIconView) : CustomViewTarget<FloatingWidgetIconView, Drawable>(view) {
        override fun onResourceLoading(placeholder: Drawable?) {
            view.setIconDrawable(placeholder)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setIconDrawable(resource)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.setIconDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setIconDrawable(errorDrawable)
        }
    }

    /**
     * The placeholder is cached here so that repeated loadIcon calls with the same emoji reuse one
     * drawable.
     */
    private var emojiDrawable: EmojiDrawable? = null
}
