/*
 * Replays one of two SuccessContentKt composables with a captured SuccessState, chosen by the
 * index given at construction. invoke unboxes the Integer flags and passes them along with the
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.features.success.SuccessState;

import kotlin.jvm.functions.Function2;

public final class SuccessStateComposableLambda implements Function2 {
    public final int index;
    public final SuccessState state;

    public SuccessStateComposableLambda(SuccessState successState, int i) {
        this.index = i;
        this.state = successState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        SuccessState successState = this.state;
        // Index 0 calls g; every other index calls r.
        switch (this.index) {
            case 0:
                return SuccessContentKt.g(successState, composer, intValue);
            default:
                return SuccessContentKt.r(successState, composer, intValue);
        }
    }
}
