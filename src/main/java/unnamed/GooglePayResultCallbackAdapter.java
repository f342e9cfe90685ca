/*
 * ActivityResultCallback that forwards each activity result, cast to GooglePayLauncher.Result,
 * together with the captured ResultCallback to one of two static GooglePayLauncher methods chosen
 * by variant.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.googlepaylauncher.GooglePayLauncher;

public final class GooglePayResultCallbackAdapter implements ActivityResultCallback {
    public final int variant;
    public final GooglePayLauncher.ResultCallback resultCallback;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object p0) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the result is not a
                // GooglePayLauncher.Result, while a null result passes it unchanged. Variant 0
                // uses b and every other value uses e.
                GooglePayLauncher.b(this.resultCallback, (GooglePayLauncher.Result) p0);
                break;
            default:
                GooglePayLauncher.e(this.resultCallback, (GooglePayLauncher.Result) p0);
                break;
        }
    }

    public GooglePayResultCallbackAdapter(GooglePayLauncher.ResultCallback resultCallback, int i) {
        this.variant = i;
        this.resultCallback = resultCallback;
    }
}
