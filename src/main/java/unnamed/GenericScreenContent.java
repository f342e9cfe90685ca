/*
 * Two-argument Compose callback holding one GenericScreenState. It casts the Composer, unboxes the
 * change flags, and delegates to GenericScreenKt.n for mode 0 or to GenericScreenKt.c for any
 * other mode, returning that call's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;

import kotlin.jvm.functions.Function2;

public final class GenericScreenContent implements Function2 {
    public final int mode;
    public final GenericScreenState state;

    public GenericScreenContent(GenericScreenState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer c = (Composer) p1;
        // A null or non-Integer second argument fails here, before either screen function is
        // reached.
        int i = ((Integer) p2).intValue();
        GenericScreenState state = this.state;
        switch (mode) {
            case 0:
                return GenericScreenKt.n(state, c, i);
            default:
                return GenericScreenKt.c(state, c, i);
        }
    }
}
