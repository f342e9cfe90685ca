/*
 * Wraps two captured functions as a four-argument content function. On invoke it adds the animated
 * scope, back stack entry, composer and an Integer to the captured pair. It then forwards
 * everything to LinkContentKt.a for id 0 or to LinkContentKt.s for any other id.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.link.ui.LinkContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LinkContentRenderer implements Function4 {
    public final int id;
    public final Function0 resultProvider;
    public final Function1 navigator;
    
    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        switch (this.id) {
            case 0: {
                // The constructor takes navigator first and id second, but every call passes
                // resultProvider first. The last argument is cast to Integer, so it must be a
                // boxed int.
                return LinkContentKt.a(this.resultProvider, this.navigator, (AnimatedContentScope)p0, (NavBackStackEntry)p1, (Composer)p2, (Integer)p3);
            }
            default: {
                return LinkContentKt.s(this.resultProvider, this.navigator, (AnimatedContentScope)p0, (NavBackStackEntry)p1, (Composer)p2, (Integer)p3);
            }
        }
    }
    
    public LinkContentRenderer(final Function1 navigator, final int id, final Function0 resultProvider) {
        this.id = id;
        this.resultProvider = resultProvider;
        this.navigator = navigator;
    }
}
