/*
 * Countdown with 500 ms ticks that does nothing on each tick and, on finish, dismisses the dialog
 * only if it is still showing and canAutoDismiss is true.
 */
package com.bellenor.view.dialogs

import android.os.CountDownTimer

internal class DismissTimer(
    private val dialog: AnswerEventAdDialog,
    timeout: Long
) : CountDownTimer(timeout, 500L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        dialog.run {
            if (isShowing && canAutoDismiss) {
                safeDismiss()
            }
        }
    }
}
