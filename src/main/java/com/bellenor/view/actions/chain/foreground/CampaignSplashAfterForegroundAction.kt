/*
 * When the chain reaches this step, it refreshes the floating widget view model at most once per
 * ten seconds and always passes control to the next step.
 */
package com.bellenor.view.actions.chain.foreground

import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity

class CampaignSplashAfterForegroundAction(private val mainActivity: MainActivity) : ChainAction() {

    private var lastCheckTime: Long = 0

    override fun execute() {
        val now = System.currentTimeMillis()
        // The minimal interval for calling the API
        if (now - lastCheckTime > 10000) {
            lastCheckTime = now
            mainActivity.floatingWidgetViewModel?.refresh()
        }
        doNext()
    }
}
