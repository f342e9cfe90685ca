/*
 * Adapts one ActivityResultCallback to six result handlers, choosing the handler by control and
 * passing the stored Function1 along with the result. Cases 0 and 1 hand the raw result to
 * ActivityResultCallerKt helpers. The remaining cases treat it as a bank-account collection result
 * for launcher companion helpers.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.stripe.android.payments.bankaccount.CollectBankAccountForInstantDebitsLauncher;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResultInternal;

import kotlin.jvm.functions.Function1;

public final class DelegatingActivityResultCallback implements ActivityResultCallback {
    /**
     * Values 0 to 4 each select a specific handler, and any other value, including negatives,
     * falls to the default branch.
     */
    public final int control;
    public final Function1 callback;

    public DelegatingActivityResultCallback(Function1 callback, int control) {
        this.control = control;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object result) {
        int control = this.control;
        Function1 callback = this.callback;
        switch (control) {
            case 0:
                // The result goes through uncast here and in case 1, so any type reaches the
                // helper.
                ActivityResultCallerKt.a(callback, result);
                return;
            case 1:
                ActivityResultCallerKt.b(callback, result);
                return;
            case 2:
                ((CollectBankAccountForInstantDebitsLauncher.Companion) null).a(callback, (CollectBankAccountResultInternal) result);
                return;
            case 3:
                // From this case on, the result must be a CollectBankAccountResultInternal or the
                // cast throws ClassCastException.
                CollectBankAccountLauncher.Companion.a(callback, (CollectBankAccountResultInternal) result);
                return;
            case 4:
                CollectBankAccountLauncher.Companion.c(callback, (CollectBankAccountResultInternal) result);
                return;
            default:
                CollectBankAccountLauncher.Companion.b(callback, (CollectBankAccountResultInternal) result);
                return;
        }
    }
}
