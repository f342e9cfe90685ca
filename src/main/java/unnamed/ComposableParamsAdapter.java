/*
 * Holds a flag, a no-argument callback and two ints, and when invoked with a Composer and an
 * Integer, passes all six to one of four composable functions chosen by mode. Every branch uses
 * the same argument order: the flag, then the callback, then the two stored ints, then the
 * composer and the unboxed integer. Only the target changes between modes.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableParamsAdapter
implements Function2 {
    public final int mode;
    public final int changed;
    public final int changedDefault;
    public final boolean flag;
    public final Function0 onBack;

    /**
     * The constructor takes its arguments in a different order than they are stored. The first two
     * ints become changed and changedDefault, the third int is the mode, and the flag comes last.
     */
    public ComposableParamsAdapter(int n, int n2, int n3, Function0 function0, boolean bl) {
        this.mode = n3;
        this.flag = bl;
        this.onBack = function0;
        this.changed = n;
        this.changedDefault = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                // The Integer is unboxed before the call, so a null second argument throws here
                // and in every other branch.
                return BackHandlerKt.a(this.flag, this.onBack, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            case 1: {
                return BackHandler_androidKt.b(this.flag, this.onBack, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            case 2: {
                return ErrorContentKt.m(this.flag, this.onBack, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            default: {
                return PaymentMethodVerticalLayoutUIKt.e(this.flag, this.onBack, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
        }
    }
}
