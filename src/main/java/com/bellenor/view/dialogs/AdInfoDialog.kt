/*
 * Bottom-sheet dialog built from an inflated layout, where close dismisses it and learn-more opens
 * the help_brand_partnership_ad string in a browser, then dismisses.
 */
package com.bellenor.view.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdBottomSheetDialogBinding
import com.bellenor.view.helper.IntentHelper

class AdInfoDialog(context: Context) : BottomSheetDialog(context) {

    private val binding = AdBottomSheetDialogBinding.inflate(layoutInflater)

    init {
        // binding is declared above init, so it is already inflated when init runs.
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.learnMore.setOnClickListener {
            IntentHelper.openInBrowser(context, context.getString(R.string.help_brand_partnership_ad))
            dismiss()
        }
    }
}
