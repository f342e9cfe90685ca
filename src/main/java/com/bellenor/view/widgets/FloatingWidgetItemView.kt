/*
 * Shows one floating widget entry as a card with a title, a description, a direction arrow on the
 * collapse button and up to three icon slots. setItem stores the item and pushes its fields into
 * the inflated binding in one pass, reusing the same three slot views on every call.
 * cardBackgroundColor is only read inside setItem, so a new value shows up on the next setItem
 * call.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.app.glide.ProfileId
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewFloatingWidgetItemBinding

class FloatingWidgetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as the parent, so the layout's views are attached directly to this
     * ConstraintLayout.
     */
    private val binding = ViewFloatingWidgetItemBinding.inflate(LayoutInflater.from(context), this)

    val item: FloatingWidgetItem? get() = _item
    private var _item: FloatingWidgetItem? = null

    /**
     * Fixed slot order: item.icons[0] goes to icon1, and so on; icons after the third are never
     * shown.
     */
    private val icons = arrayOf(binding.icon1, binding.icon2, binding.icon3)

    var cardBackgroundColor: ColorStateList? = null

    fun setItem(item: FloatingWidgetItem, imageLoader: ImageLoader) {
        _item = item
        binding.title.text = item.title
        binding.description.text = item.description
        binding.collapseButton.setImageResource(
            when (item.direction) {
                FloatingWidgetItem.Direction.FORWARD -> R.drawable.arrow_forward_24dp
                FloatingWidgetItem.Direction.UPWARD -> R.drawable.arrow_upward_24dp
            },
        )
        // Slots without a matching icon become GONE; with two icons, for example, icon3 is hidden.
        icons.forEachIndexed { index, iconView ->
            if (index < item.icons.size) {
                val icon = item.icons[index]
                iconView.visibility = VISIBLE
                iconView.isBadgeVisible = icon.badge
                when (icon) {
                    is FloatingWidgetItem.ResourceIcon -> {
                        // The null background clears a colour an earlier emoji icon may have left
                        // on this reused slot, and cancelIconLoad runs before the image is set
                        // because the slot may have been loading a URL or profile icon.
                        iconView.setImageBackgroundColor(null)
                        iconView.cancelIconLoad(imageLoader)
                        iconView.setIconResource(icon.resId)
                    }
                    is FloatingWidgetItem.EmojiIcon -> {
                        iconView.setImageBackgroundColor(icon.backgroundColor)
                        iconView.cancelIconLoad(imageLoader)
                        iconView.setIconEmoji(icon.emoji)
                    }
                    is FloatingWidgetItem.UrlIcon -> {
                        iconView.setImageBackgroundColor(null)
                        iconView.loadIcon(imageLoader, icon.url, icon.emoji)
                    }
                    is FloatingWidgetItem.ProfileIcon -> {
                        iconView.setImageBackgroundColor(null)
                        iconView.loadIcon(imageLoader, ProfileId(icon.profileId))
                    }
                }
            } else {
                iconView.visibility = GONE
            }
            // Applied to every slot, whether visible or hidden.
            iconView.backgroundTintList = cardBackgroundColor
        }
    }

    /**
     * The listener sits on the icons container, not on each slot, so every icon click reports that
     * container as the clicked view.
     */
    fun setOnIconsClickListener(listener: OnClickListener?) {
        binding.icons.setOnClickListener(listener)
    }
}
