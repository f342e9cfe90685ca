/*
 * Hands a Composer and a boxed Integer on to one of the no-receiver composable helpers, picked by
 * a constructor-fixed id. Both arguments are cast once, before the switch, so an argument of the
 * wrong type fails whatever the id. The targets cover the profile setup screens, the signup-group
 * flow screens, a Link signup screen, a progress dialog and the button components. Several ids
 * share one helper class.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.button.ComposableSingletons$BellenorButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$BellenorIconButtonKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$SimpleProgressDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowStartScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileTimeZoneScreenKt;
import com.stripe.android.link.ui.signup.ComposableSingletons$SignUpScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * This shared Function2 stands in for composable lambdas that take only a Composer and an Integer.
 * Ids 0 to 28 have their own cases, and any other id, including 29, runs BellenorIconButtonKt.f.
 */
public final class ComposableSingletonInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Final and set only by the constructor, so the chosen helper cannot change after the instance
     * is built.
     */
    public final int id;

    public ComposableSingletonInvoker(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer stays boxed and is passed through unchanged. A null here therefore reaches
        // the helper rather than failing in this class, which is unlike the unboxing done in
        // ComposableSingletonFactory3.
        Integer num = (Integer) obj2;
        switch (this.id) {
            case 0:
                // Example: new ComposableSingletonInvoker(0).invoke(composer, 0) returns the
                // result of SetupProfileNameScreenKt.a(composer, 0).
                return ComposableSingletons$SetupProfileNameScreenKt.a(composer, num);
            case 1:
                return ComposableSingletons$SetupProfilePhotoScreenKt.a(composer, num);
            case 2:
                return ComposableSingletons$SetupProfileTimeZoneScreenKt.d(composer, num);
            case 3:
                return ComposableSingletons$ShareGroupLinkScreenKt.b(composer, num);
            case 4:
                return ComposableSingletons$ShareInfoWithEcbScreenKt.c(composer, num);
            case 5:
                // Ids 5 and 6 both reach the Stripe Link SignUpScreenKt, through d and f.
                return ComposableSingletons$SignUpScreenKt.d(composer, num);
            case 6:
                return ComposableSingletons$SignUpScreenKt.f(composer, num);
            case 7:
                return ComposableSingletons$SignupGroupFlowBindExistingMemberScreenKt.b(composer, num);
            case 8:
                return ComposableSingletons$SignupGroupFlowEditAddressScreenKt.b(composer, num);
            case 9:
                // Ids 9, 10 and 11 call d, h and f of one class. The id order differs from the
                // helper-name order, so a case cannot be renumbered without changing what existing
                // instances draw.
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.d(composer, num);
            case 10:
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.h(composer, num);
            case 11:
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.f(composer, num);
            case 12:
                // Ids 12 to 14 likewise map to k, l and h of
                // SignupGroupFlowEditCustomFieldScreenKt, which is not alphabetical order.
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.k(composer, num);
            case 13:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.l(composer, num);
            case 14:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.h(composer, num);
            case 15:
                return ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt.d(composer, num);
            case 16:
                return ComposableSingletons$SignupGroupFlowEditNameScreenKt.d(composer, num);
            case 17:
                return ComposableSingletons$SignupGroupFlowExistingMembersScreenKt.d(composer, num);
            case 18:
                return ComposableSingletons$SignupGroupFlowExtraInfoScreenKt.a(composer, num);
            case 19:
                return ComposableSingletons$SignupGroupFlowStartScreenKt.d(composer, num);
            case 20:
                return ComposableSingletons$SignupGroupFlowStartScreenKt.c(composer, num);
            case 21:
                // Ids 21 and 22 reach the progress dialog helpers in the order b, then a.
                return ComposableSingletons$SimpleProgressDialogKt.b(composer, num);
            case 22:
                return ComposableSingletons$SimpleProgressDialogKt.a(composer, num);
            case 23:
                // Ids 23 to 26 call BellenorButtonKt through u, e, o and k. Ids 27, 28 and the
                // default call BellenorIconButtonKt.
                return ComposableSingletons$BellenorButtonKt.u(composer, num);
            case 24:
                return ComposableSingletons$BellenorButtonKt.e(composer, num);
            case 25:
                return ComposableSingletons$BellenorButtonKt.o(composer, num);
            case 26:
                return ComposableSingletons$BellenorButtonKt.k(composer, num);
            case 27:
                return ComposableSingletons$BellenorIconButtonKt.g(composer, num);
            case 28:
                return ComposableSingletons$BellenorIconButtonKt.p(composer, num);
            default:
                return ComposableSingletons$BellenorIconButtonKt.f(composer, num);
        }
    }
}
