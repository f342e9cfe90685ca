/*
 * Shows a single row holding a text label, and on every bind sets the row's top padding from
 * dividerMarginTop.
 */
package com.bellenor.view.adapters.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.SubscribedCourseLabelBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class SubscriptionLabelAdapter(
    private val inflater: LayoutInflater,
    private var text: String,
    private var dividerMarginTop: Int = 0
) : BaseSingleViewAdapter<ViewBindingHolder<SubscribedCourseLabelBinding>>(true) {

    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCourseLabelBinding>, position: Int) {
        holder.binding.label.text = text
        val dividerMarginTop = dividerMarginTop
        // A negative value leaves the padding from the inflated layout untouched. Zero, the
        // default, or any larger value sets the top padding and also sets the left, right and
        // bottom padding to 0.
        if (dividerMarginTop >= 0) {
            holder.binding.root.setPadding(0, dividerMarginTop, 0, 0)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<SubscribedCourseLabelBinding> {
        return ViewBindingHolder(SubscribedCourseLabelBinding.inflate(inflater, parent, false))
    }

}
