/*
 * Wraps one view built by the onCreateView factory in a GenericViewHolder for
 * BaseSingleViewAdapter. Each bind passes the root view to the optional onBindView hook, which
 * overriding subclasses keep by calling super.
 */
package com.bellenor.view.adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper

open class SingleGenericViewAdapter<T : View>(
    isActive: Boolean = true,
    private val onCreateView: (ViewGroup) -> T
) : BaseSingleViewAdapter<GenericViewHolder<T>>(isActive) {
    var onBindView: ((T) -> Unit)? = null

    @CallSuper
    override fun onBindViewHolder(holder: GenericViewHolder<T>, position: Int) {
        onBindView?.invoke(holder.rootView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<T> {
        return GenericViewHolder(onCreateView(parent))
    }

}
