/*
 * Shows a single welcome card whose text comes from setWelcomeMessage and whose close icon calls
 * onClose.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.WelcomeMessageCardBinding
import java.util.Objects

class WelcomeMessageAdapter(
    context: Context, private val onClose: () -> Unit
) : BaseSingleViewAdapter<ViewBindingHolder<WelcomeMessageCardBinding>>(false) {

    private val inflater by lazy(LazyThreadSafetyMode.NONE) {
        context.createInflater()
    }

    private var welcomeMessage = ""

    override fun onBindViewHolder(holder: ViewBindingHolder<WelcomeMessageCardBinding>, position: Int) {
        // Binding reads the stored message, so a message set before the card exists still appears
        // once it is bound.
        holder.binding.welcomeMessageText.setText(welcomeMessage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WelcomeMessageCardBinding> {
        // requireNonNull throws NullPointerException if inflate returns null.
        val binding: WelcomeMessageCardBinding = Objects.requireNonNull(
            WelcomeMessageCardBinding.inflate(inflater, parent, false)
        )
        val holder: ViewBindingHolder<WelcomeMessageCardBinding> = ViewBindingHolder<WelcomeMessageCardBinding>(
            binding
        )
        // The adapter does not hide itself here; what closing does is left to onClose.
        holder.binding.iconCloseWelcomeMessage.setOnClickListener { onClose() }
        return holder
    }

    fun setWelcomeMessage(message: String) {
        welcomeMessage = message
        // Passes the inherited isActive flag as it is, so setting a message does not change that
        // flag.
        notifyChanged(isActive)
    }

    companion object {
        private fun Context.createInflater() = LayoutInflater.from(this)
    }
}
