/*
 * Wraps a single int and a selector into a Compose callback that calls one of thirty composable
 * entry points across app, Stripe and Intercom UI code. Every target receives the stored value
 * first, then the Composer and change mask passed to invoke. Each instance is fixed to one target
 * at construction, and invoke does nothing but cast its arguments and forward them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.LicensesScreenKt;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.ui.theme.LayoutKt;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkLoadingScreenKt;
import com.stripe.android.link.ui.LinkSpinnerKt;
import com.stripe.android.link.ui.LinkTermsKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.ui.component.JumpToBottomKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda2
implements Function2 {
    // selects which composable is called in invoke
    public final int id;
    /**
     * The single int forwarded unchanged as the first argument to whichever composable id selects;
     * it is read nowhere else.
     */
    public final int value;

    /**
     * Both parameters are plain ints placed positionally, so swapping value and id at a call site
     * would compile and silently pick a different target.
     */
    public ComposeScreenLambda2(int value, int id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Labels run from 28 down to 0, but Java switch order has no effect and each id matches
        // exactly one label. Any id outside 0 to 28, for example 29 or -3, takes the default
        // branch to LoadingContentKt.g. Every branch unboxes changedArg, which throws
        // NullPointerException on null and ClassCastException on a non-Integer.
        switch (this.id) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LoadingContentKt.g(this.value, composer, changed);
            }
            // Ids 28 and 27 share LoadingContentKt with the default branch, so three of the thirty
            // targets live in that class.
            case 28: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LoadingContentKt.k(this.value, composer, changed);
            }
            case 27: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LoadingContentKt.f(this.value, composer, changed);
            }
            case 26: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ListAttributeCollectorKt.d(this.value, composer, changed);
            }
            // Ids 26 down to 23 all forward to ListAttributeCollectorKt, calling d, b, e and c in
            // that order.
            case 25: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ListAttributeCollectorKt.b(this.value, composer, changed);
            }
            case 24: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ListAttributeCollectorKt.e(this.value, composer, changed);
            }
            case 23: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ListAttributeCollectorKt.c(this.value, composer, changed);
            }
            case 22: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkTermsKt.b(this.value, composer, changed);
            }
            case 21: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkSpinnerKt.b(this.value, composer, changed);
            }
            // Ids 20, 19 and 18 all call LinkOptionalInlineSignupKt, through g, b and c
            // respectively.
            case 20: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkOptionalInlineSignupKt.g(this.value, composer, changed);
            }
            case 19: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkOptionalInlineSignupKt.b(this.value, composer, changed);
            }
            case 18: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkOptionalInlineSignupKt.c(this.value, composer, changed);
            }
            case 17: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkLoadingScreenKt.c(this.value, composer, changed);
            }
            // Ids 17 and 16 both go to LinkLoadingScreenKt, through c and b.
            case 16: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkLoadingScreenKt.b(this.value, composer, changed);
            }
            // Ids 15 to 13 call LinkInlineSignupKt, while id 12 goes to the separate
            // LinkInlineSignupFieldsKt.
            case 15: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInlineSignupKt.o(this.value, composer, changed);
            }
            case 14: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInlineSignupKt.j(this.value, composer, changed);
            }
            case 13: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInlineSignupKt.f(this.value, composer, changed);
            }
            case 12: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInlineSignupFieldsKt.b(this.value, composer, changed);
            }
            // Ids 11 down to 7 form the largest group, five entries in LinkInline2FASectionKt: p,
            // j, n, m and d.
            case 11: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInline2FASectionKt.p(this.value, composer, changed);
            }
            case 10: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInline2FASectionKt.j(this.value, composer, changed);
            }
            case 9: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInline2FASectionKt.n(this.value, composer, changed);
            }
            case 8: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInline2FASectionKt.m(this.value, composer, changed);
            }
            case 7: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkInline2FASectionKt.d(this.value, composer, changed);
            }
            // Ids 6 and 5 both target LinkAppBarKt, through a and d.
            case 6: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkAppBarKt.a(this.value, composer, changed);
            }
            case 5: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkAppBarKt.d(this.value, composer, changed);
            }
            case 4: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LinkAccountPickerScreenKt.c(this.value, composer, changed);
            }
            // Id 3 is the only target in the app's own com.bellenor screens package; every other
            // id reaches Stripe or Intercom code.
            case 3: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LicensesScreenKt.recomposeLicensesScreenPreview(this.value, composer, changed);
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LazyMessageListKt.b(this.value, composer, changed);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LayoutKt.a(this.value, composer, changed);
            }
            // Case 0 is empty, so execution leaves the switch and reaches the call below. Every id
            // with its own non-empty label, and the default, returns before this point.
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        return JumpToBottomKt.c(this.value, composer, changed);
    }
}
