/*
 * ActivityResultCallback that passes the delivered LinkActivityResult, together with the stored
 * LinkPaymentLauncher and Kotlin callback, to one of two static launcher methods.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.LinkPaymentLauncher;

import kotlin.jvm.functions.Function1;

public final class LinkPaymentResultCallback implements ActivityResultCallback {
    public final int type;
    public final LinkPaymentLauncher launcher;
    public final Function1 callback;

    public LinkPaymentResultCallback(LinkPaymentLauncher linkPaymentLauncher, Function1 function1, int type) {
        this.type = type;
        this.launcher = linkPaymentLauncher;
        this.callback = function1;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Tag 0 routes to LinkPaymentLauncher.a and any other value to b. The result is cast to
        // LinkActivityResult, so a contract that produces another result type fails when the
        // result arrives.
        switch (this.type) {
            case 0:
                LinkPaymentLauncher.a(this.launcher, this.callback, (LinkActivityResult) result);
                return;
            default:
                LinkPaymentLauncher.b(this.launcher, this.callback, (LinkActivityResult) result);
                return;
        }
    }
}
