/*
 * Shows one group card inside a square frame with rounded corners. `bind` first picks between an
 * "unsupported" message and the normal content. For normal content it then picks between a
 * subgroup layout and a main-group layout, and passes that layout's id and tint color to the image
 * loader. `onMeasure` makes the card as tall as it is wide.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.GroupCardViewBinding
import com.bellenor.view.components.GroupCard
import com.bellenor.view.helper.TextHelper

class GroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing `this` as the parent attaches the inflated children directly to this frame.
     */
    private val binding: GroupCardViewBinding =
        GroupCardViewBinding.inflate(LayoutInflater.from(context), this)

    @ColorInt
    private var defaultGroupColor: Int = resources.getColor(R.color.bellenor_cyan)

    init {
        setBackgroundResource(R.drawable.bg_with_corner_30)
    }

    fun bind(imageLoader: ImageLoader, groupCard: GroupCard?) {
        // A null card changes nothing, so the views keep whatever an earlier bind showed.
        if (groupCard == null) {
            return
        }

        val groupName = groupCard.name ?: ""
        val imageUrl = groupCard.imageUrl

        // An out-of-date client gets only the message and returns before any image load, so the
        // group image is not refreshed.
        if (groupCard.isClientOutOfDate) {
            binding.supportedContent.visibility = View.GONE
            binding.unsupportedContent.visibility = View.VISIBLE
            binding.unsupportedText.text =
                TextHelper.getText(resources, R.string.unsupported_group_cell_label, groupName)
            return
        }

        binding.supportedContent.visibility = View.VISIBLE
        binding.unsupportedContent.visibility = View.GONE
        val gid: String?
        val isSubgroup = groupCard.isSubgroup
        @ColorInt
        val color: Int
        // A subgroup uses its own color and `subgroupGid`; a main group uses the default color and
        // `group.gid`.
        if (isSubgroup) {
            binding.subgroup.visibility = View.VISIBLE
            binding.mainGroup.visibility = View.GONE

            val subgroup = groupCard.subgroup
            binding.subgroupName.text = subgroup.name
            binding.subgroupMainName.text = groupCard.group.name

            gid = groupCard.subgroupGid
            color = subgroup.color
        } else {
            val group = groupCard.group
            // INVISIBLE rather than GONE, so the hidden subgroup block still takes up layout
            // space.
            binding.subgroup.visibility = View.INVISIBLE
            binding.mainGroup.visibility = View.VISIBLE
            binding.mainGroup.text = group.name

            gid = group.gid
            color = defaultGroupColor
        }
        imageLoader.displayGroupImage(
            binding.groupImage,
            imageUrl,
            gid,
            isSubgroup,
            true,
            color,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width spec is reused as the height spec, so a width of 300px yields a 300x300 card
        // and children measured against it.
        val maxSize = MeasureSpec.getSize(widthMeasureSpec)
        measureChildren(widthMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(maxSize, maxSize)
    }

}
