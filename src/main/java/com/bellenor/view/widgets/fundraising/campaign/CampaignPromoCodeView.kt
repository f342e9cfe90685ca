package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bellenor.bellenor.databinding.ViewCampaignPromoCodeBinding

/**
 * The promo code box of the campaign settings: an input with an apply button and a help icon, and
 * the note shown once a code is activated. Only while creating can the note be closed.
 */
class CampaignPromoCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onPromoCodeApplyButtonClick(code: String)
        fun onPromoCodeHelpIconClick()
        fun onPromoCodeNoteClosed()
    }

    private val binding = ViewCampaignPromoCodeBinding.inflate(LayoutInflater.from(context), this)
    private var callback: Callback? = null

    init {
        orientation = VERTICAL
        binding.promoCodeButton.setOnClickListener {
            callback?.onPromoCodeApplyButtonClick(binding.promoCodeEdittext.text.toString())
        }
        binding.promoCodeHelp.setOnClickListener { callback?.onPromoCodeHelpIconClick() }
        // Closing the note brings the input back for another code.
        binding.promoCodeClose.setOnClickListener {
            setNoteViewVisible(false)
            setInputViewVisible(true)
            callback?.onPromoCodeNoteClosed()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setCreatingMode(creating: Boolean) {
        binding.promoCodeClose.isVisible = creating
    }

    fun setPromoNote(note: CharSequence?) {
        binding.promoNoteContent.text = note
    }

    fun setInputViewVisible(visible: Boolean) {
        binding.promoCodeInputRoot.isVisible = visible
    }

    fun setNoteViewVisible(visible: Boolean) {
        binding.promoCodeNoteView.isVisible = visible
    }
}
