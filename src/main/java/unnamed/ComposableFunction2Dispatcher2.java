/*
 * Adapts eight Compose content functions to the Function2 shape that recomposition calls. Each
 * instance captures a flag, a callback and a changed value. invoke receives the Composer and a
 * boxed Integer. Every branch passes the captures and the call arguments in the same order, so
 * only type decides which function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.TfaChangedDialogKt;
import com.stripe.android.common.taptoadd.TapToAddButtonUIKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.AddressOptionsAppBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition lambda taking a flag and a callback, chosen by {@code type}. */
public final class ComposableFunction2Dispatcher2 implements Function2 {
    /**
     * Values 0 through 6 pick an explicit case. Any other value, including negative ones, falls to
     * the default WalletScreenKt.f call.
     */
    public final int type;
    public final boolean flag;
    public final Function0 callback;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The Integer is unboxed with intValue, so a null second argument throws
        // NullPointerException before any target runs.
        Integer num = (Integer) second;
        switch (this.type) {
            case 0:
                return AddressOptionsAppBarKt.b(this.flag, this.callback, this.changed, composer, num.intValue());
            case 1:
                return CvcRecollectionScreenKt.d(this.flag, this.callback, this.changed, composer, num.intValue());
            case 2:
                return CvcRecollectionScreenKt.m(this.flag, this.callback, this.changed, composer, num.intValue());
            case 3:
                return FormActivityUIKt.b(this.flag, this.callback, this.changed, composer, num.intValue());
            case 4:
                return TapToAddButtonUIKt.a(this.flag, this.callback, this.changed, composer, num.intValue());
            case 5:
                return TfaChangedDialogKt.recomposeLambda(this.flag, this.callback, this.changed, composer, num.intValue());
            case 6:
                return WalletScreenKt.c(this.flag, this.callback, this.changed, composer, num.intValue());
            default:
                return WalletScreenKt.f(this.flag, this.callback, this.changed, composer, num.intValue());
        }
    }

    /**
     * The argument order differs from the field order: the last int is type and the one before it
     * is changed. For example, new ComposableFunction2Dispatcher2(true, cb, 1, 5) later calls
     * TfaChangedDialogKt.recomposeLambda(true, cb, 1, composer, n).
     */
    public ComposableFunction2Dispatcher2(boolean z, Function0 function0, int i, int i2) {
        this.type = i2;
        this.flag = z;
        this.callback = function0;
        this.changed = i;
    }
}
