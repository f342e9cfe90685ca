/*
 * Binds a Function2 to one of six callback helpers and exposes it as a one-argument function.
 * invoke casts its argument to the type the selected helper needs and passes it on together with
 * the stored function. Those types are an animation scope, a response observer config, layout
 * coordinates, a Link screen or a prefetch result scope.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.plugins.observer.ResponseObserverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutCallbackLambda
implements Function1 {
    // selects which callback is called in invoke
    public final int id;
    /**
     * Forwarded as the first argument to every target and never called directly here.
     */
    public final Function2 function;

    public LayoutCallbackLambda(int id, Function2 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object invoke(Object argument) {
        // Id 0 falls out of the switch to LazyListCacheWindowScope.a, and ids 1 to 4 have their
        // own branches. Any other id, such as 5, reaches SuspendAnimationKt.h. An argument of a
        // type other than the one the branch casts to throws ClassCastException.
        switch (this.id) {
            default: {
                return SuspendAnimationKt.h(this.function, (AnimationScope)argument);
            }
            case 4: {
                return ResponseObserverKt.b(this.function, (ResponseObserverConfig)argument);
            }
            // Ids 3 and 2 both take LayoutCoordinates, but they go to the vertical and embedded
            // payment method layout code respectively.
            case 3: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates)argument;
                return PaymentMethodVerticalLayoutUIKt.i(this.function, layoutCoordinates);
            }
            case 2: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates)argument;
                return PaymentMethodEmbeddedLayoutUIKt.j(this.function, layoutCoordinates);
            }
            case 1: {
                LinkScreen linkScreen = (LinkScreen)argument;
                return LinkContentKt.g(this.function, linkScreen);
            }
            case 0: 
        }
        LazyListPrefetchResultScope prefetchResultScope = (LazyListPrefetchResultScope)argument;
        return LazyListCacheWindowScope.a(this.function, prefetchResultScope);
    }
}
