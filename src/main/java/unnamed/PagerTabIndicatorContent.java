/*
 * Adapts a PagerState into the three-argument Compose lambda a tab row uses to draw its indicator.
 * invoke casts the indicator scope and Composer, unboxes the changed-flags integer, and forwards
 * all four values to one of two screen-specific tabIndicator functions.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;

import kotlin.jvm.functions.Function3;

public final class PagerTabIndicatorContent implements Function3 {
    public final int variant;
    public final PagerState pagerState;

    public PagerTabIndicatorContent(PagerState pagerState, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        int variant = this.variant;
        PagerState pagerState = this.pagerState;
        TabIndicatorScope tabIndicatorScope = (TabIndicatorScope) scopeObject;
        Composer composer = (Composer) composerObject;
        // The third argument arrives as a boxed Integer and must be non-null, since unboxing null
        // throws NullPointerException.
        int intValue = ((Integer) changedObject).intValue();
        // Variant 0 picks the payment-history indicator; every other value picks the
        // push-notifications one.
        switch (variant) {
            case 0:
                return PaymentHistoryScreenKt.tabIndicator(pagerState, tabIndicatorScope, composer, intValue);
            default:
                return PushNotificationsScreenKt.tabIndicator(pagerState, tabIndicatorScope, composer, intValue);
        }
    }
}
