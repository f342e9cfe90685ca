/*
 * Wraps a fixed PaymentLauncherContract.Args in a no-argument Function0 that hands it to one of
 * two PaymentLauncherViewModel.Factory methods, picked by kind.
 */
package unnamed;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import kotlin.jvm.functions.Function0;

public final class LauncherViewModelFactoryFunction0 implements Function0 {
    public final int kind;
    public final PaymentLauncherContract.Args args;

    public LauncherViewModelFactoryFunction0(PaymentLauncherContract.Args args, int kind) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PaymentLauncherContract.Args args = this.args;
        // Only kind 0 selects a; every other value, such as 1 or -1, selects b, and each invoke
        // reuses the same stored args.
        switch (kind) {
            case 0:
                return PaymentLauncherViewModel.Factory.a(args);
            default:
                return PaymentLauncherViewModel.Factory.b(args);
        }
    }
}
