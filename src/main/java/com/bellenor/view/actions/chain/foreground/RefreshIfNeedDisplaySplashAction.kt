/*
 * Chain step that has AdManager recalculate whether the splash ad should show for the main
 * activity, then hands control to the next step.
 */
package com.bellenor.view.actions.chain.foreground

import com.bellenor.ad.AdManager
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity

class RefreshIfNeedDisplaySplashAction(
    private val mainActivity: MainActivity
) : ChainAction() {

    override fun execute() {
        val adManager = AdManager
        adManager.calculateIfNeedDisplaySplashAdvert(mainActivity)
        doNext()
    }
}
