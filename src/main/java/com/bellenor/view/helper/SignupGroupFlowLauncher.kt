/*
 * Builds intents that open the group signup flow in ComposeHostActivity, either starting from a
 * deep-link group code or at code entry. It also registers a result launcher that reacts when that
 * flow finishes.
 */
package com.bellenor.view.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.view.activities.ComposeHostActivity

object SignupGroupFlowLauncher {
  /**
   * Call this before the caller reaches STARTED, as registerForActivityResult requires. The
   * context is captured and used later to show the dialog.
   */
  @JvmStatic
  fun register(
    caller: ActivityResultCaller,
    context: Context,
  ): ActivityResultLauncher<Intent> =
    caller.registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
    ) { result -> handleSignupResult(context, result) }

  @JvmStatic
  fun createDeepLinkIntent(
    context: Context,
    groupCode: String,
  ): Intent =
    ComposeHostActivity.createIntent(
      context,
      BellenorRoute.SignupGroupFlowStart(groupCode, "Deep link"),
    )

  @JvmStatic
  fun createEnterCodeIntent(context: Context): Intent =
    ComposeHostActivity.createIntent(context, BellenorRoute.EnterGroupCode)

  private fun handleSignupResult(
    context: Context,
    result: ActivityResult,
  ) {
    // Only a RESULT_OK result that carries a group_name extra shows the success dialog. A
    // cancelled flow or a missing name is ignored.
    if (result.resultCode == Activity.RESULT_OK) {
      val groupName = result.data?.getStringExtra("group_name") ?: return
      Confirmations.showGroupSignupSuccessfulDialog(context, groupName)
    }
  }
}
