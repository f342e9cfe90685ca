/*
 * Captures sixteen values and two ints at construction. When invoked as a Function2 with a
 * Composer and an Integer, it forwards all of them in order to one of four composable functions
 * picked by kind. Captured values are stored as Object and cast only inside invoke, so the
 * constructor accepts anything and a wrong type shows up as ClassCastException at call time. Each
 * call passes the captured values first, then changed1 and changed2, then the caller's Composer
 * and Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.ScreenState;
import com.stripe.android.link.ui.FullScreenContentKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

// Composable content lambdas that forward their captured arguments.
public final class ComposeContentLambda2 implements Function2 {
    public final int kind;
    /**
     * Its expected type depends on kind: ComposableLambdaImpl for 0, Modifier for 1,
     * StripeBottomSheetState for 2 and WalletUiState for any other value; the later captured
     * fields vary with kind in the same way.
     */
    public final Object capturedArg1;
    public final Object capturedArg2;
    public final Object capturedArg3;
    public final Object capturedArg4;
    public final Object capturedArg5;
    public final Object capturedArg6;
    public final Object capturedArg7;
    public final Object capturedArg8;
    public final Object capturedArg9;
    public final Object capturedArg10;
    public final Object capturedArg11;
    public final Object capturedArg12;
    public final Object capturedArg13;
    public final Object capturedArg14;
    public final Object capturedArg15;
    public final Object capturedArg16;
    /**
     * Forwarded untouched as the seventeenth and eighteenth arguments of every target call;
     * nothing here reads them.
     */
    public final int changed1;
    public final int changed2;

    /**
     * Parameters run as the captured values, then changed1, changed2 and finally kind. All three
     * trailing ints share a type, so swapping them still compiles but routes to the wrong target
     * or forwards the wrong values.
     */
    public ComposeContentLambda2(Object capturedArg1, Object capturedArg2, Object capturedArg3, Object capturedArg4, Object capturedArg5, Object capturedArg6, Object capturedArg7, Object capturedArg8, Object capturedArg9, Object capturedArg10, Object capturedArg11, Object capturedArg12, Object capturedArg13, Object capturedArg14, Object capturedArg15, Object capturedArg16, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.capturedArg5 = capturedArg5;
        this.capturedArg6 = capturedArg6;
        this.capturedArg7 = capturedArg7;
        this.capturedArg8 = capturedArg8;
        this.capturedArg9 = capturedArg9;
        this.capturedArg10 = capturedArg10;
        this.capturedArg11 = capturedArg11;
        this.capturedArg12 = capturedArg12;
        this.capturedArg13 = capturedArg13;
        this.capturedArg14 = capturedArg14;
        this.capturedArg15 = capturedArg15;
        this.capturedArg16 = capturedArg16;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0, 1 and 2 are matched directly; any other int, such as 3 or -1, takes the
        // WalletScreenKt branch.
        return switch (kind) {
            // Only the first captured value is cast here; the other fifteen reach the target as
            // plain Object.
            case 0 -> ComposableLambdaImpl.d((ComposableLambdaImpl) capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedArg9, capturedArg10, capturedArg11, capturedArg12, capturedArg13, capturedArg14, capturedArg15, capturedArg16, changed1, changed2, (Composer) p1, (Integer) p2);
            // Each captured value is cast to the parameter type at its position; a null value
            // passes every cast and is handed on as null.
            case 1 -> FullScreenContentKt.a((Modifier) capturedArg1, (StripeBottomSheetState) capturedArg2, (LinkScreen) capturedArg3, (LinkAppBarState) capturedArg4, (EventReporter) capturedArg5, (Function0) capturedArg6, (Function1) capturedArg7, (Function0) capturedArg8, (Function1) capturedArg9, (SharedFlow) capturedArg10, (Function1) capturedArg11, (Function2) capturedArg12, (Function0) capturedArg13, (Function1) capturedArg14, (Function0) capturedArg15, (Function0) capturedArg16, changed1, changed2, (Composer) p1, (Integer) p2);
            case 2 -> LinkScreenContentKt.a((StripeBottomSheetState) capturedArg1, (ScreenState) capturedArg2, (LinkAppBarState) capturedArg3, (EventReporter) capturedArg4, (SharedFlow) capturedArg5, (Function1) capturedArg6, (Function0) capturedArg7, (Function0) capturedArg8, (Function2) capturedArg9, (Function0) capturedArg10, (Function1) capturedArg11, (Function0) capturedArg12, (Function1) capturedArg13, (Function1) capturedArg14, (Function0) capturedArg15, (Function0) capturedArg16, changed1, changed2, (Composer) p1, (Integer) p2);
            // Runs for every kind other than 0 to 2, with the first three captured values expected
            // to be a WalletUiState, a TextFieldController and a CvcController.
            default -> WalletScreenKt.K((WalletUiState) capturedArg1, (TextFieldController) capturedArg2, (CvcController) capturedArg3, (Function1) capturedArg4, (Function1) capturedArg5, (Function1) capturedArg6, (Function0) capturedArg7, (Function0) capturedArg8, (Function0) capturedArg9, (Function0) capturedArg10, (Function1) capturedArg11, (Function1) capturedArg12, (Function1) capturedArg13, (Function0) capturedArg14, (Function1) capturedArg15, (Function1) capturedArg16, changed1, changed2, (Composer) p1, (Integer) p2);
        };
    }
}
