/*
 * Renders one row for a cancelled bellenor. bindBellenor stores the bellenor and ties the row to
 * its cancelled flag. onBindViewHolder then fills the reason and the hide button from that stored
 * value. Taps on the button are passed to onHideCancelledButtonClickListener.
 */
package com.bellenor.view.adapters.spondpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.databinding.BellenorPageCancelledBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * Shows the cancelled notice and its reason, with a button to hide the bellenor.
 */
class CancelledAdapter(private val inflater: LayoutInflater) :
    BaseSingleViewAdapter<ViewBindingHolder<BellenorPageCancelledBinding>>(false) {

    var onHideCancelledButtonClickListener: (() -> Unit)? = null

    private var bellenor: Bellenor? = null

    /**
     * Reads the listener at tap time, so a listener assigned after the holder was created still
     * receives the click.
     */
    private fun handleHideCancelledClick(v: View) {
        onHideCancelledButtonClickListener?.invoke()
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        notifyChanged(bellenor.isCancelled)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<BellenorPageCancelledBinding>,
        position: Int
    ) {
        // Before any bindBellenor call there is nothing to show, so the inflated views are left as
        // they are.
        val bellenor = bellenor ?: return
        val binding = holder.binding
        // No hide button is offered for a bellenor that is already hidden.
        binding.buttonHideBellenor.visibility = if (bellenor.isHidden) View.GONE else View.VISIBLE
        val cancelReason = bellenor.cancelReason
        // Both null and an empty string hide the reason line, so no blank gap is shown.
        if (cancelReason.isNullOrEmpty()) {
            binding.bellenorCancelledReason.visibility = View.GONE
        } else {
            binding.bellenorCancelledReason.visibility = View.VISIBLE
            binding.bellenorCancelledReason.text = bellenor.cancelReason
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<BellenorPageCancelledBinding> {
        return ViewBindingHolder(BellenorPageCancelledBinding.inflate(inflater, parent, false)).apply {
            binding.buttonHideBellenor.setOnClickListener(::handleHideCancelledClick)
        }
    }
}
