/*
 * Stores a two-argument content lambda and exposes it as a three-argument function. The first
 * parameter is a layout or animation scope receiver, or a String for kind 1. invoke() casts that
 * receiver to the scope type the selected target expects, then passes it with the content, the
 * composer and the unboxed change mask. Kind picks one of nine targets; 8 and any value outside 0
 * to 7 use StripeBottomSheetLayoutKt.b with a ColumnScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.stripe.android.common.ui.InlineContentTemplateBuilder;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentScopeFunction implements Function3 {
    // Selects which target invoke() forwards to.
    public final int kind;
    /**
     * The only captured value, passed to every target: first in all branches except kind 1, where
     * it follows the receiver.
     */
    public final Function2 content;

    public ContentScopeFunction(int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Receiver types by kind: 0, 6 and 7 take LazyItemScope; 2 to 4 take
        // BoxWithConstraintsScope; 5 takes AnimatedVisibilityScope; any other value takes
        // ColumnScope. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ErrorContentKt.q(this.content, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // Unlike every other branch, the receiver is cast to String and comes before the
                // content in the argument list.
                return InlineContentTemplateBuilder.a((String) receiver, this.content, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return LinkAccountPickerScreenKt.t(this.content, (BoxWithConstraintsScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return PaymentMethodIconKt.a(this.content, (BoxWithConstraintsScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return PaymentMethodIconKt.b(this.content, (BoxWithConstraintsScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return PaymentSheetScreenKt.q(this.content, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // Kinds 6 and 7 call two item helpers of the same screen with identical arguments
                // and differ only in the helper chosen.
                return BellenorRecipientsDetailScreenKt.registrationTabItem(this.content, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return BellenorRecipientsDetailScreenKt.attendanceItemContent(this.content, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            default:
                return StripeBottomSheetLayoutKt.b(this.content, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
