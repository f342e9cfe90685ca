/*
 * Handles a fundraising bank-card route: logs a deep-link entry, then opens either the add-cards
 * or the verify-cards screen and passes the incoming intent along.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.persist.BonusPreferences
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.fundraising.bonus.BonusAddBankCardsActivity
import com.bellenor.view.activities.fundraising.bonus.BonusVerifyBankCards2Activity

class BonusBankCardsHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        BellenorAnalytics.instance.enteredAppFromDeepLink("fundraising")
        // The stored bonus preference flag decides which screen opens.
        if (BonusPreferences.isRegisterNewCards) {
            BonusAddBankCardsActivity.start(context, intent)
        } else {
            BonusVerifyBankCards2Activity.start(context, intent)
        }
        // Reports the route as handled whichever screen was opened.
        return true
    }
}
