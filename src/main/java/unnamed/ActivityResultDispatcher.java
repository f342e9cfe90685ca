/*
 * Receives an activity result and hands it to a static helper chosen by kind, together with the
 * two values captured at construction. Kind 0 routes a form result to
 * DefaultEmbeddedSheetLauncher, and every other kind routes an ActivityResult to
 * StripeBrowserLauncherActivity.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.auth.PaymentBrowserAuthContract;
import com.stripe.android.paymentelement.embedded.EmbeddedResultCallbackHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSheetLauncher;
import com.stripe.android.paymentelement.embedded.form.FormResult;
import com.stripe.android.payments.StripeBrowserLauncherActivity;

/**
 * Activity result callback that forwards the result to one of several handlers,
 * selected by {@code kind}.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object third;
    public final Object second;

    /**
     * The arguments go in the order target, extra value, kind. When the result arrives, the casts
     * in onActivityResult require third and second to match the types of the branch that kind
     * selects, or a ClassCastException is thrown.
     */
    public ActivityResultDispatcher(final Object third, final Object second, final int kind) {
        this.kind = kind;
        this.third = third;
        this.second = second;
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (this.kind) {
            default: {
                StripeBrowserLauncherActivity.t((StripeBrowserLauncherActivity)this.third, (PaymentBrowserAuthContract.Args)this.second, (ActivityResult)o);
                return;
            }
            case 0: {
                DefaultEmbeddedSheetLauncher.b((DefaultEmbeddedSheetLauncher)this.third, (EmbeddedResultCallbackHelper)this.second, (FormResult)o);
                return;
            }
        }
    }
}
