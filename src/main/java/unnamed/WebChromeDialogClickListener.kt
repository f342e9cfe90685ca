/*
 * Implements a dialog click listener that forwards the dialog, the clicked button's which value
 * and a shared BooleanRef to a web chrome client handler; variant 0 goes to b and every other
 * value to a.
 */
package unnamed

import android.content.DialogInterface

import com.stripe.android.connect.webview.StripeConnectWebView

import kotlin.jvm.internal.Ref

/** Forwards a dialog button click to one of two web chrome client handlers, chosen by [variant]. */
class WebChromeDialogClickListener(ref: Ref.BooleanRef, variant: Int) : DialogInterface.OnClickListener {
    @JvmField val variant: Int = variant
    @JvmField val ref: Ref.BooleanRef = ref

    /**
     * A null dialog is passed on unchanged, and which reaches the handler as received.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val variant = this.variant
        val ref = this.ref
        when (variant) {
            0 -> {
                StripeConnectWebView.StripeConnectWebChromeClient.b(ref, dialog, which)
                return
            }
            else -> {
                StripeConnectWebView.StripeConnectWebChromeClient.a(ref, dialog, which)
                return
            }
        }
    }
}
