/*
 * Screen that shows a one-button confirmation dialog for an added bank card as soon as it is
 * created. It finishes when the dialog is confirmed or cancelled.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant

class BonusBankCardRegisterSuccessActivity : AbstractBellenorActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAddSuccessAlert()
    }

    private fun showAddSuccessAlert() {
        val dialog = OptionDialog(
            this,
            R.drawable.baseline_check_circle_black_56,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bellenor_cyan)),
            getString(R.string.bonus_bankcard_added_confirmation_title),
            getString(R.string.bonus_bankcard_added_confirmation_description_2),
            arrayOf(OptionDialog.Option(getString(R.string.general_ok), BellenorButtonType.Primary, BellenorButtonVariant.Filled))
        ) { _, _ ->
            finish()
        }
        // Cancelling also finishes, so the activity is never left open without its dialog.
        dialog.setOnCancelListener { finish() }
        dialog.show()
    }

    companion object {
        /**
         * Started by BonusAddBankCardsActivity after at least one card verifies and no group
         * selection follows.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BonusBankCardRegisterSuccessActivity::class.java))
        }
    }
}
