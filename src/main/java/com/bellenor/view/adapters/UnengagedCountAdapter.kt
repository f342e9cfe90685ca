/*
 * Shows a single row with a fixed label and a badge count, and calls onClick when the row is
 * tapped.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.UnhandledItemView

class UnengagedCountAdapter(
    context: Context, @param:StringRes private val textResId: Int, private val onClick: () -> Unit
) : BaseSingleViewAdapter<GenericViewHolder<UnhandledItemView>>(false) {

    /**
     * Created on first use, without synchronization.
     */
    private val inflater by lazy(LazyThreadSafetyMode.NONE) { context.createInflater() }

    private var badgeNumber = 0
    /**
     * A repeated count is ignored. On a change the count is stored and notifyChanged gets whether
     * it is positive, so going from 3 to 0 passes false and from 0 to 5 passes true.
     */
    fun setCount(count: Int) {
        if (count != badgeNumber) {
            badgeNumber = count
            notifyChanged(count > 0)
        }
    }

    override fun onBindViewHolder(holder: GenericViewHolder<UnhandledItemView>, position: Int) {
        holder.rootView.setBadge(badgeNumber)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<UnhandledItemView> {
        // Label and click handler are set once here; binding only refreshes the badge from
        // badgeNumber.
        val view = inflater.inflate(R.layout.unhandled_item_view, parent, false) as UnhandledItemView
        view.setText(textResId)
        view.setOnClickListener { v: View? -> onClick() }
        return GenericViewHolder(view)
    }

    companion object {
        private fun Context.createInflater() = LayoutInflater.from(this)
    }
}
