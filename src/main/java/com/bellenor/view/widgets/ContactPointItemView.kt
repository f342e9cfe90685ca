/*
 * Shows one contact point as a padded, clickable row. Assigning contactPoint writes its address
 * into the name field, hides the status label when the point is verified, and shows the arrow only
 * for phone contacts. The background comes from the theme's selectable-item attribute.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ContactPointItemViewBinding

class ContactPointItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var contactPoint: ContactPoint? = null
        set(value) {
            // Assigning null stores null but leaves the previously shown text and visibility on
            // screen.
            field = value

            value?.apply {
                binding.name.text = address
                binding.status.isGone = isVerified
                binding.arrow.isVisible = type == ContactPointType.PHONE
            }
        }

    /**
     * Inflating with this view as parent attaches the row's children directly to it.
     */
    private val binding = ContactPointItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.c16)
        setPadding(padding, padding, padding, padding)

        val tv = TypedValue()
        // The attribute may resolve to a drawable resource or to a plain color value, which is why
        // resourceId is checked before it is used.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, tv, true)
        if (tv.resourceId != Resources.ID_NULL) {
            setBackgroundResource(tv.resourceId)
        } else {
            // Fallback to color
            setBackgroundColor(tv.data)
        }
    }
}
