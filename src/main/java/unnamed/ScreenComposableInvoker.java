/*
 * Holds the captured arguments for one of four composable calls and runs that call when invoked
 * with a Composer and a boxed int. Each of the four constructors fixes the selector and spreads
 * its objects over the untyped slots arg1 to arg4 plus flagA and flagB. invoke casts the slots
 * back per branch. The slot a value lands in does not follow parameter order, so each constructor
 * must be read together with its branch.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.paymentsheet.ui.RowButtonKt;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposableInvoker implements Function2 {
    public final Object arg1;

    /**
     * Selector 3: slots follow parameter order here, matching the default branch.
     */
    public ScreenComposableInvoker(FocusRequester a1, MutableState a2, SignUpState a3, boolean v1, boolean v2, TextFieldController a4) { this.selector = 3; this.arg1 = a1; this.arg2 = a2; this.arg3 = a3; this.arg4 = a4; this.flagA = v1; this.flagB = v2; }

    public final Object arg2;
    public final int selector;
    public final Object arg3;
    public final boolean flagA;
    public final boolean flagB;
    public final Object arg4;

    /**
     * Selector 0: the two Function0 values go to arg3 and arg4, after the Payload and Function1 in
     * arg1 and arg2.
     */
    public ScreenComposableInvoker(NetworkingLinkSignupState.Payload a1, Function1 a2, boolean v1, boolean v2, Function0 a3, Function0 a4) { this.selector = 0; this.arg1 = a1; this.arg2 = a2; this.arg3 = a3; this.arg4 = a4; this.flagA = v1; this.flagB = v2; }

    /**
     * Selector 2: the leading Function0 pair is stored in arg3 and arg4 while Async and
     * OauthPrepane fill arg1 and arg2, so the branch passes arg3 first.
     */
    public ScreenComposableInvoker(Function0 a3, Function0 a4, Async a1, OauthPrepane a2, boolean v1, boolean v2) { this.selector = 2; this.arg3 = a3; this.arg4 = a4; this.arg1 = a1; this.arg2 = a2; this.flagA = v1; this.flagB = v2; }

    /**
     * Selector 1: the Function0 goes to arg3 and the Function3 to arg4, with PaddingValues and
     * Arrangement.Vertical in arg1 and arg2.
     */
    public ScreenComposableInvoker(boolean v1, boolean v2, Function0 a3, PaddingValues a1, Arrangement.Vertical a2, Function3 a4) { this.selector = 1; this.flagA = v1; this.flagB = v2; this.arg3 = a3; this.arg1 = a1; this.arg2 = a2; this.arg4 = a4; }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (selector) {
            case 0 -> { return NetworkingLinkSignupScreenKt.x((NetworkingLinkSignupState.Payload) arg1, (Function1) arg2,
                            flagA, flagB, (Function0) arg3, (Function0) arg4, (Composer) obj1, ((Integer) obj2).intValue()); }
            case 1 -> { return RowButtonKt.a(flagA, flagB, (Function0) arg3,
                            (PaddingValues) arg1, (Arrangement.Vertical) arg2,
                            (Function3) arg4, (Composer) obj1, ((Integer) obj2).intValue()); }
            case 2 -> { return SharedPartnerAuthKt.v((Function0) arg3, (Function0) arg4,
                            (Async) arg1, (OauthPrepane) arg2, flagA, flagB,
                            (Composer) obj1, ((Integer) obj2).intValue()); }
            // Reached for selector 3 and any value outside 0 to 2.
            default -> { return SignUpScreenKt.v((FocusRequester) arg1, (MutableState) arg2,
                            (SignUpState) arg3, flagA, flagB, (TextFieldController) arg4,
                            (Composer) obj1, ((Integer) obj2).intValue()); }
        }
    }
}
