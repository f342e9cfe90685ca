/*
 * Card with a single enter-code button whose click handling is supplied by the caller through
 * setEnterCodeButtonClick.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.EnterGroupCodeCardViewBinding

@StabilityInferred(parameters = 0)
class EnterGroupCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: EnterGroupCodeCardViewBinding

    init {
        // The binding is built from this view after the layout is attached to it, so the inflate
        // call must come first.
        LayoutInflater.from(context).inflate(R.layout.enter_group_code_card_view, this, true)
        binding = EnterGroupCodeCardViewBinding.bind(this)
    }

    fun setEnterCodeButtonClick(onClickListener: View.OnClickListener?) {
        // Passing null clears the current handler.
        binding.buttonEnterCode.setOnClickListener(onClickListener)
    }
}
