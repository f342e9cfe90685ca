/*
 * Turns a dialog button click into one of two PaymentAuthWebChromeClient calls on the stored
 * JsResult, with kind 0 choosing a and any other kind choosing b.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.stripe.android.view.PaymentAuthWebChromeClient;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    /**
     * The dialog and the clicked button index are forwarded unchanged alongside the result.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PaymentAuthWebChromeClient.a(this.result, dialogInterface, i);
                return;
            default:
                PaymentAuthWebChromeClient.b(this.result, dialogInterface, i);
                return;
        }
    }
}
