/*
 * Adapts one of thirty fixed composable lambdas to the Function2 shape Compose calls, taking a
 * Composer and an Integer and returning whatever the chosen lambda returns. The index given at
 * construction is the only state and selects the target on every invoke, so one instance always
 * renders the same content. Targets come from the Link app bar, inline signup, loading screen,
 * spinner and terms singletons, a financial-connections loading singleton, and the login screen's
 * header and footer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.onboarding.ComposableSingletons$LoginScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkAppBarKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkLoadingScreenKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkSpinnerKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkTermsKt;
import com.stripe.android.link.ui.inline.ComposableSingletons$LinkInlineSignupFieldsKt;
import com.stripe.android.link.ui.inline.ComposableSingletons$LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.ComposableSingletons$LinkOptionalInlineSignupKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher implements Function2 {
    /**
     * Values 0 to 28 each map to one case; every other value, whether negative or 29 and up,
     * reaches the login footer branch.
     */
    public final int index;

    public ComposableSingletonsDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the caller passes anything but a Composer and an
        // Integer; a null second argument passes its cast and is handed on as null.
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Stored indexes depend on this case order. For example, index 3 calls the app bar's a
        // today, so inserting or reordering cases would make existing instances render something
        // else without any error.
        switch (this.index) {
            case 0:
                return ComposableSingletons$LinkAppBarKt.c(composer, integer);
            case 1:
                return ComposableSingletons$LinkAppBarKt.b(composer, integer);
            case 2:
                return ComposableSingletons$LinkAppBarKt.d(composer, integer);
            case 3:
                return ComposableSingletons$LinkAppBarKt.a(composer, integer);
            case 4:
                return ComposableSingletons$LinkInlineSignupFieldsKt.a(composer, integer);
            case 5:
                return ComposableSingletons$LinkInlineSignupFieldsKt.b(composer, integer);
            case 6:
                return ComposableSingletons$LinkInlineSignupKt.j(composer, integer);
            case 7:
                return ComposableSingletons$LinkInlineSignupKt.b(composer, integer);
            case 8:
                return ComposableSingletons$LinkInlineSignupKt.i(composer, integer);
            case 9:
                return ComposableSingletons$LinkInlineSignupKt.f(composer, integer);
            case 10:
                return ComposableSingletons$LinkInlineSignupKt.e(composer, integer);
            case 11:
                return ComposableSingletons$LinkLoadingScreenKt.b(composer, integer);
            case 12:
                return ComposableSingletons$LinkLoadingScreenKt.a(composer, integer);
            case 13:
                return ComposableSingletons$LinkOptionalInlineSignupKt.e(composer, integer);
            case 14:
                return ComposableSingletons$LinkOptionalInlineSignupKt.d(composer, integer);
            case 15:
                return ComposableSingletons$LinkOptionalInlineSignupKt.a(composer, integer);
            case 16:
                return ComposableSingletons$LinkOptionalInlineSignupKt.b(composer, integer);
            case 17:
                return ComposableSingletons$LinkOptionalInlineSignupKt.c(composer, integer);
            case 18:
                return ComposableSingletons$LinkOptionalInlineSignupKt.f(composer, integer);
            case 19:
                return ComposableSingletons$LinkSpinnerKt.a(composer, integer);
            case 20:
                return ComposableSingletons$LinkTermsKt.a(composer, integer);
            case 21:
                return ComposableSingletons$LinkTermsKt.b(composer, integer);
            case 22:
                return ComposableSingletons$LoadingContentKt.i(composer, integer);
            case 23:
                return ComposableSingletons$LoadingContentKt.o(composer, integer);
            case 24:
                return ComposableSingletons$LoadingContentKt.f(composer, integer);
            case 25:
                return ComposableSingletons$LoadingContentKt.d(composer, integer);
            case 26:
                return ComposableSingletons$LoadingContentKt.j(composer, integer);
            case 27:
                return ComposableSingletons$LoadingContentKt.a(composer, integer);
            case 28:
                return ComposableSingletons$LoginScreenKt.loginHeaderContent(composer, integer);
            default:
                return ComposableSingletons$LoginScreenKt.loginFooterContent(composer, integer);
        }
    }
}
