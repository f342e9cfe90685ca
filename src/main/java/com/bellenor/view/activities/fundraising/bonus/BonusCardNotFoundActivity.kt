/*
 * Shows only a dialog telling the user that no cards were found. It sets no content view and
 * finishes itself when the dialog goes away.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity

class BonusCardNotFoundActivity : AbstractBellenorActivity() {

    private fun showNoCardsFoundPop() {
        AlertDialog.Builder(this)
            .setMessage(R.string.bonus_card_not_found_from_vipps_dialog_title)
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog.dismiss()
            }.setOnDismissListener {
                finish()
            }.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNoCardsFoundPop()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BonusCardNotFoundActivity::class.java))
        }
    }

}
