/*
 * Passes a MainActivity's launch intent to handleIntent and calls doNext only when that returns
 * false; shouldExecute skips every other host.
 */
package com.bellenor.view.actions.chain

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.view.activities.MainActivity

class HandleIntentAction(private val activity: AppCompatActivity) : ChainAction() {
    override fun execute() {
        if ((activity as MainActivity).handleIntent(activity.intent).not()) {
            doNext()
        }
    }

    override fun shouldExecute(): Boolean = (activity is MainActivity)
}
