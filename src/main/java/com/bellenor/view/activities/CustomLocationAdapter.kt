/*
 * Adapter for at most one row showing a free-text location. `bindLocation` stores the text and
 * passes `notifyChanged` whether it is non-empty, and a tap on the row hands the current text to
 * `listener`.
 */
package com.bellenor.view.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.CustomLocationBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

internal class CustomLocationAdapter(
    private val inflater: LayoutInflater,
    private val listener: (String) -> Unit,
) : BaseSingleViewAdapter<ViewBindingHolder<CustomLocationBinding>>(false) {

    /**
     * Read when the row is clicked rather than when it is bound, so the listener gets the latest
     * value; null is passed on as an empty string.
     */
    private var location: String? = null

    fun bindLocation(location: String?) {
        this.location = location
        notifyChanged(!location.isNullOrEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CustomLocationBinding> {
        val binding = CustomLocationBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding).also {
            it.itemView.setOnClickListener {
                listener(location ?: "")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CustomLocationBinding>, position: Int) {
        holder.binding.addressText.text = location
    }
}
