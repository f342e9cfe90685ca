/*
 * For a MainActivity, hands its intent to handleIntent and calls doNext only when that returns
 * false.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity

class HandleIntentAction(private val activity: AppCompatActivity): ChainAction() {

    override fun execute() {
        // The cast relies on shouldExecute having returned true for this activity.
        val mainActivity = activity as MainActivity
        if (!mainActivity.handleIntent(mainActivity.intent)) {
            doNext()
        }
    }

    override fun shouldExecute(): Boolean {
        return activity is MainActivity
    }
}
