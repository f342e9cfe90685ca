/*
 * Adapts two static composable functions of AddressElementActivity to the four-argument Kotlin
 * function shape that Navigation Compose passes to a destination's content. invoke casts its
 * untyped arguments to the animated scope, back stack entry, Composer and int. It then forwards
 * them with the stored activity to the function chosen by the index fixed at construction.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function4;

public final class AddressElementComposable implements Function4 {
    /**
     * Selects the target: 0 routes to A, and every other value, negative ones included, routes to
     * t.
     */
    public final int index;
    public final AddressElementActivity activity;

    public AddressElementComposable(AddressElementActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = this.index;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Unboxing throws NullPointerException if the fourth argument is null, and
        // ClassCastException if it is not an Integer.
        int intValue = (Integer) obj4;
        AddressElementActivity activity = this.activity;
        switch (index) {
            case 0:
                return AddressElementActivity.A(activity, animatedContentScope, navBackStackEntry, composer, intValue);
            default:
                return AddressElementActivity.t(activity, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}
