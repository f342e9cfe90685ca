/*
 * Bundles a coroutine scope, pager state and page index into a no-argument function that, when
 * run, calls the scroll helper of one of four screens chosen by kind. Each helper receives the
 * same three values, so the instance only decides which screen's logic handles the scroll.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScreenInvoker implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    /**
     * Passed unchanged to every target, including the scrollToTab call used for kind 1.
     */
    public final int page;
    public final int kind;

    public PagerScreenInvoker(final CoroutineScope scope, final PagerState pagerState, final int page, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 4 and above, and negative kinds, all reach the recipients detail screen helper
            // here.
            default: {
                return BellenorRecipientsDetailScreenKt.scrollToPage(this.scope, this.pagerState, this.page);
            }
            case 3: {
                return PushNotificationsScreenKt.scrollToPage(this.scope, this.pagerState, this.page);
            }
            case 2: {
                // Kinds 1 and 2 both go to PostRecipientsDetailScreenKt but call different
                // helpers, scrollToTab and scrollToPage.
                return PostRecipientsDetailScreenKt.scrollToPage(this.scope, this.pagerState, this.page);
            }
            case 1: {
                return PostRecipientsDetailScreenKt.scrollToTab(this.scope, this.pagerState, this.page);
            }
            case 0: {
                return PaymentHistoryScreenKt.scrollToPage(this.scope, this.pagerState, this.page);
            }
        }
    }
}
