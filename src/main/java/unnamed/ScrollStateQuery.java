/*
 * Queries a stored ScrollState on each invoke. Index 0 returns the result of Stripe's
 * BottomSheetScaffoldKt.b directly. Index 1 calls ScrollState.c, and any other value calls
 * ScrollState.a.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import com.stripe.android.common.ui.BottomSheetScaffoldKt;

import kotlin.jvm.functions.Function0;

public final class ScrollStateQuery implements Function0 {
    public final int caseIndex;
    public final ScrollState scrollState;

    public ScrollStateQuery(ScrollState scrollState, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ScrollState scrollState = this.scrollState;
        // Used only by case 1 and the default. It is boxed to Boolean on return because invoke
        // returns Object.
        boolean result;
        switch(caseIndex) {
            case 0:
                return BottomSheetScaffoldKt.b(scrollState);
            case 1:
                result = ScrollState.c(scrollState);
                break;
            default:
                result = ScrollState.a(scrollState);
                break;
        }
        return result;
    }
}
