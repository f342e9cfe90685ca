/*
 * Asks the activity to try its splash display and calls doNext from the callback tryDisplaySplash
 * receives.
 */
package com.bellenor.view.actions.chain.launch

import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity

class SplashAdAction(private val activity: MainActivity): ChainAction() {

    override fun execute() {
        activity.tryDisplaySplash {
            doNext()
        }
    }
}
