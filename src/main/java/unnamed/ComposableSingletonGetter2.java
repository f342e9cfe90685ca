/*
 * Hands out, through one Function0 type, the value of one of thirty static getters. These are
 * spread over the app's Compose screens and components, the Compose runtime, and Stripe model and
 * consent classes. The only state is the index set at construction. Each invoke calls the chosen
 * getter again and returns its result unchanged, with no caching in this class.
 */
package unnamed;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.compose.components.ContactButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.groups.ConfirmContactPointViewKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToResetPwdScreenKt;
import com.stripe.android.connect.webview.serialization.ConnectInstanceJs;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.model.ConsentPaneBody;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.model.ConsumerSession;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter2 implements Function0 {
    /**
     * Selects the getter. Callers store a plain number, so reordering or inserting cases silently
     * changes what every existing instance returns.
     */
    public final int index;

    /**
     * No range check: any int is accepted, and it only decides the branch at invoke time.
     */
    public ComposableSingletonGetter2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 28 each map to one getter; any other index, whether 29, a larger number or a
        // negative one, goes to the default. For example, index 7 returns
        // ComposableSingletons$VerifyToRegisterScreenKt.secondLambda(), and index 40 returns
        // ContactInformationScreenKt.firstLambda().
        switch (this.index) {
            case 0:
                return ComposableSingletons$VerifyPhoneNumberScreenKt.firstLambda();
            case 1:
                return ComposableSingletons$VerifyPhoneNumberScreenKt.secondLambda();
            case 2:
                return ComposableSingletons$VerifyTfaToLoginScreenKt.firstLambda();
            case 3:
                return ComposableSingletons$VerifyTfaToRegisterScreenKt.firstLambda();
            case 4:
                return ComposableSingletons$VerifyTfaToResetPwdScreenKt.firstLambda();
            case 5:
                return ComposableSingletons$VerifyToEnableDisableTfaScreenKt.firstLambda();
            case 6:
                return ComposableSingletons$VerifyToRegisterScreenKt.firstLambda();
            case 7:
                return ComposableSingletons$VerifyToRegisterScreenKt.secondLambda();
            case 8:
                return ComposableSingletons$VerifyToResetPwdScreenKt.firstLambda();
            case 9:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.firstLambda();
            case 10:
                return ComposableSingletons$ViewMemberRequestGuardianScreenKt.firstLambda();
            case 11:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.firstLambda();
            case 12:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.secondLambda();
            case 13:
                return ComposeMemberFieldsViewKt.firstLambda();
            case 14:
                return ComposeMemberFieldsViewKt.secondLambda();
            // Cases 15 and 16 reach into Compose runtime classes rather than the app's own
            // screens. Like every other case here, their getters take no arguments.
            case 15:
                return CompositionErrorContextKt.a();
            case 16:
                return ComputedProvidableCompositionLocal.a();
            case 17:
                return ConfirmContactPointViewKt.firstLambda();
            // Cases 18 to 27 call Stripe classes. ConsumerSession accounts for six of them: three
            // on the class itself, one on AuthenticationLevel and two on VerificationSession.
            case 18:
                return ConnectInstanceJs.a();
            case 19:
                return ConsentPaneBody.c();
            case 20:
                return ConsentScreenKt.i();
            case 21:
                return ConsentUi.ConsentPane.ScopesSection.c();
            case 22:
                return ConsumerSession.e();
            case 23:
                return ConsumerSession.c();
            case 24:
                return ConsumerSession.d();
            case 25:
                return ConsumerSession.AuthenticationLevel.c();
            case 26:
                return ConsumerSession.VerificationSession.c();
            case 27:
                return ConsumerSession.VerificationSession.d();
            case 28:
                return ContactButtonKt.firstLambda();
            // Reached by index 29 and by every index outside 0 to 28, so an out-of-range number
            // never throws but quietly yields this screen's getter.
            default:
                return ContactInformationScreenKt.firstLambda();
        }
    }
}
