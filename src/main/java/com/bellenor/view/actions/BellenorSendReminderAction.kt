/*
 * Decides how to start a reminder for one bellenor. With no automatic reminder time set it opens
 * BellenorReminderActivity straight away. Otherwise it shows a popup menu offering to send now or
 * to disable the automatic reminder. Disabling runs DisableBellenorAutoReminderUseCase inside the
 * host activity's withSimpleProgress and reports the outcome by toast.
 */
package com.bellenor.view.actions

import android.content.Context
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.DisableBellenorAutoReminderUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu

/**
 * A null bellenor makes execute a no-op.
 */
class BellenorSendReminderAction(private val context: Context, private val bellenor: Bellenor?) : SyncAction {
  /**
   * Takes the Unit result so it can be passed as a method reference to onSuccess.
   */
  private fun onDisableSucceeded(@Suppress("unused") unit: Unit) {
    ToastHelper.toastCheckmark()
  }

  private fun onDisableFailed(throwable: Throwable) {
    ToastHelper.toastError(throwable)
  }

  private fun disableAutoReminder() {
    val bellenorId = bellenor?.id ?: return
    // Disabling needs an AbstractBellenorActivity for its progress wrapper. Any other context quietly
    // does nothing.
    val activity = context as? AbstractBellenorActivity ?: return
    // withSimpleProgress returns a nullable result, so when it is null neither toast is shown.
    activity
      .withSimpleProgress { DisableBellenorAutoReminderUseCase(bellenorId).invoke() }
      ?.onSuccess(::onDisableSucceeded)
      ?.onFailure(::onDisableFailed)
  }

  override fun execute() {
    // The non-null local is captured by the menu object below, so its item handler reads
    // bellenor.id without null checks.
    val bellenor = this.bellenor ?: return
    // There is no automatic reminder to disable, so the menu is skipped.
    if (bellenor.autoReminderTime == null) {
      BellenorReminderActivity.launch(context, bellenor.id)
      return
    }

    object : PopupContextMenu(context) {
      /**
       * These ids only need to differ from each other, and any other id selected is ignored.
       */
      val MENU_SEND_NOW = 1

      val MENU_DISABLE = 2

      override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        menuDialog.addItem(MENU_SEND_NOW, R.string.bellenor_send_reminder_now)
        menuDialog.addItem(MENU_DISABLE, R.string.bellenor_disable_automatic_reminder)
      }

      override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
          MENU_SEND_NOW -> BellenorReminderActivity.launch(context, bellenor.id)
          MENU_DISABLE -> disableAutoReminder()
        }
      }
    }
      .show()
  }
}
