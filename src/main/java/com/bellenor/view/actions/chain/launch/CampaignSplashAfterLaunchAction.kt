/*
 * Asks MainActivity to start observing the campaign splash, then always continues the chain
 * immediately, whatever the activity type.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity

class CampaignSplashAfterLaunchAction(private val activity: AppCompatActivity) : ChainAction() {

    override fun execute() {
        if (activity is MainActivity) {
            activity.observeCampaignSplash()
        }
        doNext()
    }
}
