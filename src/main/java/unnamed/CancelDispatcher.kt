/*
 * Forwards a dialog cancel to one of three static handlers, chosen by the index fixed at
 * construction, and passes the stored target and the dialog along with it.
 */
package unnamed

import android.content.DialogInterface

import com.bellenor.app.permission.PermissionRequest
import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher
import com.bellenor.view.activities.PaymentDialogActivity
import com.stripe.android.connect.webview.StripeConnectWebView

import kotlin.jvm.internal.Ref

class CancelDispatcher(target: Any?, caseIndex: Int) : DialogInterface.OnCancelListener {
    val caseIndex: Int = caseIndex
    val target: Any? = target

    override fun onCancel(dialogInterface: DialogInterface?) {
        val caseIndex = this.caseIndex
        val target = this.target
        // Indexes other than 0 and 1 fall to the last branch, which needs a Ref.BooleanRef; a
        // target of the wrong class throws ClassCastException only when the dialog is cancelled.
        when (caseIndex) {
            0 -> AbstractTakeMediaLauncher.onRationaleCancel(target as PermissionRequest, dialogInterface)
            1 -> PaymentDialogActivity.forwardDialogCancel(target as PaymentDialogActivity, dialogInterface)
            else -> StripeConnectWebView.StripeConnectWebChromeClient.d(target as Ref.BooleanRef, dialogInterface)
        }
    }
}
