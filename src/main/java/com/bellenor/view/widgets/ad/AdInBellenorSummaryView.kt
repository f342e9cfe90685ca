/*
 * An ad card for the summary screen that inflates its layout directly into itself, pads 16 dp on
 * each side and starts hidden. Its only wiring is the throttled tap on the info icon.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bellenor.ad.CustomAd
import com.bellenor.bellenor.databinding.AdCardEventSummaryBinding
import com.bellenor.utils.dp
import com.bellenor.utils.throttleClick

class AdInBellenorSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomAdView(context, attrs, defStyleAttr) {
    private val binding = AdCardEventSummaryBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setInfoClickListener(listener: OnClickListener?) {
        // A null listener still leaves a handler that does nothing when tapped.
        binding.info.throttleClick {
            listener?.onClick(it)
        }
    }

    init {
        val pad = 16.dp()
        setPadding(pad, pad, pad, pad)
        isVisible = false
    }

    override fun onBindAd(ad: CustomAd) {
    }

}
