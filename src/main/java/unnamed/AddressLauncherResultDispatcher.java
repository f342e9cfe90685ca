/*
 * Forwards an activity result to one of three static routines on the address launcher class. Each
 * instance holds an address-launcher result callback and a kind number, both fixed at
 * construction. When the result arrives, it is cast to an address launcher result and passed to
 * the routine that the kind selects, together with the stored callback.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.paymentsheet.addresselement.AddressLauncher;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback;

public final class AddressLauncherResultDispatcher implements ActivityResultCallback {
    // Selects which result handler the invocation is routed to.
    public final int kind;
    public final AddressLauncherResultCallback callback;

    /**
     * The kind is not validated, so any value other than 0 or 1, negatives included, reaches the
     * default branch.
     */
    public AddressLauncherResultDispatcher(AddressLauncherResultCallback addressLauncherResultCallback, int i) {
        this.kind = i;
        this.callback = addressLauncherResultCallback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                AddressLauncher.c(this.callback, (AddressLauncherResult) obj);
                break;
            case 1:
                AddressLauncher.b(this.callback, (AddressLauncherResult) obj);
                break;
            default:
                AddressLauncher.a(this.callback, (AddressLauncherResult) obj);
                break;
        }
    }
}
