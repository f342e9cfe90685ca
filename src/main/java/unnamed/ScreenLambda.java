/*
 * Captures a list of tabs, a PagerState and a CoroutineScope so a screen's tab row can be composed
 * later as a Function2 of composer and changed value. All three target functions share one
 * signature, so kind alone picks payment history (0), post recipients (1) or, for any other value,
 * push notifications.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final List tabs;
    public final PagerState pagerState;
    public final CoroutineScope coroutineScope;

    public ScreenLambda(List list, PagerState pagerState, CoroutineScope coroutineScope, int kind) {
        this.kind = kind;
        this.tabs = list;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = this.coroutineScope;
        PagerState pagerState = this.pagerState;
        List tabs = this.tabs;
        Composer composer = (Composer) obj;
        // obj2 is unboxed to an int, so it must be a non-null Integer; the same composer and
        // changed value go to whichever tabRow runs.
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return PaymentHistoryScreenKt.tabRow(tabs, pagerState, coroutineScope, composer, changed);
            case 1:
                return PostRecipientsDetailScreenKt.tabRow(tabs, pagerState, coroutineScope, composer, changed);
            default:
                return PushNotificationsScreenKt.tabRow(tabs, pagerState, coroutineScope, composer, changed);
        }
    }
}
