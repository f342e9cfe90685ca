/*
 * Captures the ten arguments of one of two screen composables and replays them when invoked as a
 * Function2 of a Composer and change flags. The two constructors share the named slots but fill
 * them differently. The KYC constructor stores Strings in text1 to text4 and Function0 actions in
 * action1 and action2. The wallet constructor stores Function1 callbacks in nearly every slot,
 * including sheetState and the text fields. invoke casts each slot back to the type its
 * constructor put there.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.LinkAppearance;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda8 implements Function2 {
    // 0 renders the KYC refresh screen, 1 the wallet screen.
    public final int caseIndex;
    /**
     * A LinkAppearance.State for case 0, a WalletUiState for case 1.
     */
    public final Object state;
    public final CoroutineScope scope;
    /**
     * A StripeBottomSheetState in case 0, but a Function1 callback in case 1.
     */
    public final Object sheetState;
    public final Function0 onDismiss;
    public final Function action1;
    /**
     * text1 to text4 are Strings in case 0 and Function1 callbacks in case 1.
     */
    public final Object text1;
    public final Object text2;
    public final Object text3;
    public final Object text4;
    public final Function action2;

    /**
     * Case 0. invoke passes the slots to the target in exactly this parameter order.
     */
    public ScreenContentLambda8(LinkAppearance.State state, CoroutineScope scope, StripeBottomSheetState sheetState, Function0 onDismiss, Function0 action1, String text1, String text2, String text3, String text4, Function0 action2) {
        this.caseIndex = 0;
        this.state = state;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.action1 = action1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.action2 = action2;
    }

    /**
     * Case 1. The slot names do not follow the parameter order: the second argument goes to
     * sheetState and the fourth to scope. invoke reads the slots back in this same order, so the
     * target receives the arguments in the order given here.
     */
    public ScreenContentLambda8(WalletUiState state, Function1 sheetState, Function1 action1, CoroutineScope scope, Function1 action2, Function1 text1, Function1 text2, Function1 text3, Function0 onDismiss, Function1 text4) {
        this.caseIndex = 1;
        this.state = state;
        this.sheetState = sheetState;
        this.action1 = action1;
        this.scope = scope;
        this.action2 = action2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.onDismiss = onDismiss;
        this.text4 = text4;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        if (this.caseIndex == 0) {
            return OnrampKYCRefreshScreenKt.g((LinkAppearance.State) this.state, this.scope, (StripeBottomSheetState) this.sheetState, this.onDismiss, (Function0) this.action1, (String) this.text1, (String) this.text2, (String) this.text3, (String) this.text4, (Function0) this.action2, (Composer) $composer, ((Integer) $changed).intValue());
        }
        // Any caseIndex other than 0 lands here, and only the wallet constructor sets a nonzero
        // value.
        return WalletScreenKt.C((WalletUiState) this.state, (Function1) this.sheetState, (Function1) this.action1, this.scope, (Function1) this.action2, (Function1) this.text1, (Function1) this.text2, (Function1) this.text3, this.onDismiss, (Function1) this.text4, (Composer) $composer, ((Integer) $changed).intValue());
    }
}
