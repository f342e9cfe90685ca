/*
 * Holds the state for a primary button and hands it to one of two PrimaryButtonNewKt composables
 * when Compose calls it with three arguments. The two constructors differ in parameter order, and
 * each fixes kind at 0 or 1. The constructor used therefore decides which composable runs and how
 * the first invoke argument is read.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PrimaryButtonComposable2
implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final PrimaryButtonProcessingState state;
    public final String label;
    public final boolean loading;

    /**
     * Sets kind to 0, so invoke reads its first argument as a Boolean and calls
     * PrimaryButtonNewKt.o.
     */
    public PrimaryButtonComposable2(boolean bl, Function0 function0, PrimaryButtonProcessingState primaryButtonProcessingState, String string2, boolean bl2) {
        this.kind = 0;
        this.enabled = bl;
        this.onClick = function0;
        this.state = primaryButtonProcessingState;
        this.label = string2;
        this.loading = bl2;
    }

    /**
     * Sets kind to 1, so invoke reads its first argument as a RowScope and calls
     * PrimaryButtonNewKt.m.
     */
    public PrimaryButtonComposable2(String string2, PrimaryButtonProcessingState primaryButtonProcessingState, boolean bl, boolean bl2, Function0 function0) {
        this.kind = 1;
        this.label = string2;
        this.state = primaryButtonProcessingState;
        this.enabled = bl;
        this.loading = bl2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        Function0 function0 = this.onClick;
        PrimaryButtonProcessingState primaryButtonProcessingState = this.state;
        String string2 = this.label;
        boolean bl = this.loading;
        // Kind 1 takes the default branch; kind 0 falls out of the switch to the call to o below.
        switch (n) {
            default: {
                RowScope rowScope = (RowScope)object;
                Composer composer = (Composer)object2;
                int n2 = (Integer)object3;
                return PrimaryButtonNewKt.m(string2, primaryButtonProcessingState, this.enabled, bl, function0, rowScope, composer, n2);
            }
            case 0: 
        }
        // A null first argument throws NullPointerException on unboxing. The call to o orders its
        // arguments differently from m, passing enabled and the callback first and the invoke
        // Boolean after the stored loading flag.
        boolean bl2 = (Boolean)object;
        Composer composer = (Composer)object2;
        int n3 = (Integer)object3;
        return PrimaryButtonNewKt.o(this.enabled, function0, primaryButtonProcessingState, string2, bl, bl2, composer, n3);
    }
}
