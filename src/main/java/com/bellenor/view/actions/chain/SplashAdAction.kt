/*
 * Asks the MainActivity to try showing its splash, passing doNext as the callback.
 */
package com.bellenor.view.actions.chain

import com.bellenor.view.activities.MainActivity

class SplashAdAction(private val activity: MainActivity) : ChainAction() {
    override fun execute() {
        activity.tryDisplaySplash { doNext() }
    }
}
