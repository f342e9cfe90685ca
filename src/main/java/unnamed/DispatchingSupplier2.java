/*
 * Presents thirty no-argument producers through the Function0 interface, picked by a variant fixed
 * at construction. Most branches call a static boolean query on
 * SafeActivityEmbeddingComponentProvider and box the answer. The rest return objects from saveable
 * state, saved-state, scaffold, search bar, saved payment method and calendar screen code. Nothing
 * is cached between calls, so each invoke re-runs the selected target.
 */
package unnamed;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmUIKt;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function0;

// Shared supplier; the variant selects which body runs.
public final class DispatchingSupplier2 implements Function0 {

    /**
     * Read on every invoke. Values 0 through 28 select a named case, and any other value falls
     * through to SelectCalendarScreenKt.q.
     */
    public final int variant;

    public DispatchingSupplier2(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 20 and case 28 wrap a primitive boolean, so callers receive a Boolean there.
        // Cases 21 to 27 and the default return whatever object the target returns.
        switch (this.variant) {
            case 0:
                // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance, so
                // boxing here allocates nothing.
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.g0());
            case 1:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.M());
            case 2:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.P());
            case 3:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.a());
            case 4:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.p());
            case 5:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.z());
            case 6:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.i0());
            case 7:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.G());
            case 8:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.r());
            case 9:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.Y());
            case 10:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.m());
            case 11:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.X());
            case 12:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.D());
            case 13:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.q());
            case 14:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.B());
            case 15:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.h0());
            case 16:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.J());
            case 17:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.f());
            case 18:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.v());
            case 19:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.W());
            case 20:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.a0());
            case 21:
                // From here through case 27, the target's return value is passed back as is, with
                // no boxing or cast.
                return SaveableStateHolderKt.a();
            case 22:
                return SaveableStateRegistryKt.a();
            case 23:
                return SavedPaymentMethodConfirmUIKt.a();
            case 24:
                return SavedPaymentMethodMutator.Companion.b();
            case 25:
                return SavedPaymentMethodRowButtonKt.e();
            case 26:
                return SavedStateRegistryImpl.b();
            case 27:
                return ScaffoldKt.f();
            case 28:
                // This is the one boolean result outside the
                // SafeActivityEmbeddingComponentProvider block, and it is boxed the same way.
                return Boolean.valueOf(SearchBarDefaults.i());
            // Reached by every variant outside 0 to 28, such as 29 or -1.
            default:
                return SelectCalendarScreenKt.q();
        }
    }
}
