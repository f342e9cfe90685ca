/*
 * When the host is a MainActivity, starts its campaign splash observation; doNext follows
 * directly, for every host type.
 */
package com.bellenor.view.actions.chain

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.view.activities.MainActivity

class CampaignSplashAction(private val activity: AppCompatActivity) : ChainAction() {
    override fun execute() {
        if (activity is MainActivity) {
            activity.observeCampaignSplash()
        }
        doNext()
    }
}
