/*
 * Routes a request straight to the first bank-card verification screen, ignoring the route and
 * incoming intent. The optional result launcher is passed on to the startActivity extension.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.router.startActivity
import com.bellenor.view.activities.fundraising.bonus.BonusVerifyBankCards1Activity

class BonusVerifyHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        Intent(context, BonusVerifyBankCards1Activity::class.java).startActivity(
            context = context,
            launcher = launcher
        )

        // Always reports the route as handled, since no check on the context is made.
        return true
    }
}
