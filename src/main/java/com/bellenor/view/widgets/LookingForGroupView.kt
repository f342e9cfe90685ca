/*
 * Inflates a looking-for-group card into itself when constructed and lets callers attach a handler
 * to the highlighted part of its description.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.LookingForGroupCardViewBinding
import com.bellenor.view.helper.TextHelper

class LookingForGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LookingForGroupCardViewBinding

    init {
        // Inflate the card into this view, then bind to the attached children
        LayoutInflater.from(context).inflate(R.layout.looking_for_group_card_view, this, true)
        // Binding against this view works only because the inflate call above attached the card's
        // children to it.
        binding = LookingForGroupCardViewBinding.bind(this)
    }

    fun setAddEmailClickListener(listener: TextHelper.OnHighlightClickListener) {
        // The description gets its highlight handling only when this is called.
        TextHelper.setHighlightText(binding.tvDesc, R.string.looking_for_group_desc, listener)
    }
}
