/*
 * Checks whether a bellenor can still be answered and shows an error dialog for the first check
 * that fails. It tests cancelled or deleted, then already started, then deadline passed, and the
 * owner skips the last two. The checks are chained with ||, so each call shows at most one dialog.
 */
package com.bellenor.view.actions

import android.content.Context
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.view.helper.Errors

class TestTaskAnswerableAction(
  val context: Context,
  val bellenor: Bellenor?
) {
  private fun testEventCancelled(): Boolean {
    if (bellenor != null && (bellenor.isCancelled || bellenor.isDeleted)) {
      Errors.showBellenorCancelledDialog(context)
      return true
    }
    return false
  }

  private fun testEventStarted(): Boolean {
    // The start time is compared with Runtime.serverTimeMillis, both in epoch milliseconds.
    if (bellenor != null && Runtime.serverTimeMillis() > bellenor.startTime.toEpochMilliseconds() && !bellenor.isOwner()) {
      Errors.showBellenorTaskStartedDialog(context)
      return true
    }
    return false
  }

  private fun testDeadlinePassed(): Boolean {
    if (bellenor?.isDeadlinePassed() == true && !bellenor.isOwner()) {
      Errors.showBellenorTaskDeadlinePassedDialog(context)
      return true
    }
    return false
  }

  private fun testNotAnswerable(): Boolean {
    return testEventCancelled()
            || testEventStarted()
            || testDeadlinePassed()
  }

  /**
   * A null bellenor passes every test and counts as answerable.
   */
  fun testAnswerable(): Boolean {
    return !testNotAnswerable()
  }
}
