/*
 * Wraps a ViewBinding that the factory builds for the parent in a ViewBindingHolder for
 * BaseSingleViewAdapter. Each bind hands the binding to the optional onBindView hook, which
 * overriding subclasses keep by calling super.
 */
package com.bellenor.view.adapters

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

open class SingleViewBindingAdapter<T : ViewBinding>(
    isActive: Boolean = true,
    private val onCreateView: (ViewGroup) -> T
) : BaseSingleViewAdapter<ViewBindingHolder<T>>(isActive) {
    var onBindView: ((T) -> Unit)? = null

    @CallSuper
    override fun onBindViewHolder(holder: ViewBindingHolder<T>, position: Int) {
        onBindView?.invoke(holder.binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<T> {
        return ViewBindingHolder(onCreateView(parent))
    }

}
