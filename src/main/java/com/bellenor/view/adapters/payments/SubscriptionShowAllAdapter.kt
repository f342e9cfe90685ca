/*
 * Shows a single row that binds no data; tapping it calls onClick and then sets the inherited
 * isActive to false.
 */
package com.bellenor.view.adapters.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.SubscribedCourseShowAllBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class SubscriptionShowAllAdapter(
    private val inflater: LayoutInflater,
    private var onClick: (() -> Unit)?
) : BaseSingleViewAdapter<ViewBindingHolder<SubscribedCourseShowAllBinding>>(true) {

    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCourseShowAllBinding>, position: Int) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<SubscribedCourseShowAllBinding> {
        val binding = SubscribedCourseShowAllBinding.inflate(inflater, parent, false)
        val holder = ViewBindingHolder(binding)
        holder.itemView.setOnClickListener {
            // The callback runs before isActive changes, so anything it does still sees the
            // adapter active.
            onClick?.invoke()
            isActive = false
        }
        return holder
    }
}
