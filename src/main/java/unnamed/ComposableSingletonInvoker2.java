/*
 * Routes a two-argument call to one of thirty static functions, chosen by the caseId given to the
 * constructor. Cases 0 through 25 treat the arguments as a Composer and an Integer and call
 * composable singletons from payment and app screens. Case 26 compares two LineupFormation values
 * through ComposeLineupActivity.a0. Cases 27 and 28 pass both arguments unchanged to
 * ConcurrentWeakMap. Every other caseId reaches ConnectionFactory.Default.a with a connection and
 * a request. The instance keeps no state besides caseId, so one object can be reused for repeated
 * calls of the same case.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.ComposableSingletons$ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewInvitationsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewSubgroupsScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.lineup.LineupFormation;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.stripe.android.core.networking.ConnectionFactory;
import com.stripe.android.core.networking.StripeRequest;
import com.stripe.android.link.ui.updatecard.ComposableSingletons$UpdateCardScreenKt;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationBodyKt;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationDialogKt;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.ComposableSingletons$USBankAccountFormKt;

import java.net.HttpURLConnection;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class ComposableSingletonInvoker2 implements Function2 {

    /**
     * Decides both the target function and how p1 and p2 are cast. There is no range check:
     * negative values, and values above 28, all take the default branch.
     */
    public final int caseId;

    /**
     * The caller is responsible for pairing the caseId with arguments of matching types. The
     * constructor does not validate it.
     */
    public ComposableSingletonInvoker2(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each case casts its arguments on its own. Passing, for example, a LineupFormation with
        // caseId 3 throws ClassCastException before any target runs.
        switch (this.caseId) {
            case 0:
                // Cases 0 to 8 reach payment-library singletons, and case 9 onward reach the app's
                // own screens. All of them unbox p2, so a null p2 throws NullPointerException.
                return ComposableSingletons$USBankAccountFormKt.a((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ComposableSingletons$UpdateCardScreenKt.d((Composer) p1, ((Integer) p2).intValue());
            case 2:
                // Cases 1 and 2 call different members of the same singleton holder, so swapping
                // the two ids changes what gets composed.
                return ComposableSingletons$UpdateCardScreenKt.f((Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ComposableSingletons$VerificationBodyKt.i((Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ComposableSingletons$VerificationBodyKt.e((Composer) p1, ((Integer) p2).intValue());
            case 5:
                return ComposableSingletons$VerificationBodyKt.f((Composer) p1, ((Integer) p2).intValue());
            case 6:
                return ComposableSingletons$VerificationDialogKt.e((Composer) p1, ((Integer) p2).intValue());
            case 7:
                return ComposableSingletons$VerificationDialogKt.f((Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ComposableSingletons$VerificationScreenKt.c((Composer) p1, ((Integer) p2).intValue());
            case 9:
                // Cases 9 to 15 cover the verification screens, one member each, in the order
                // listed.
                return ComposableSingletons$VerifyPhoneNumberScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ComposableSingletons$VerifyTfaToLoginScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ComposableSingletons$VerifyTfaToRegisterScreenKt.b((Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ComposableSingletons$VerifyTfaToResetPwdScreenKt.c((Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ComposableSingletons$VerifyToEnableDisableTfaScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 14:
                return ComposableSingletons$VerifyToRegisterScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ComposableSingletons$VerifyToResetPwdScreenKt.c((Composer) p1, ((Integer) p2).intValue());
            case 16:
                // Cases 16 to 25 cover the membership and group-view screens. Cases 24 and 25
                // share one holder class but call different members.
                return ComposableSingletons$ViewContactProfileScreenKt.b((Composer) p1, ((Integer) p2).intValue());
            case 17:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.d((Composer) p1, ((Integer) p2).intValue());
            case 18:
                return ComposableSingletons$ViewGuardianProfileScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 19:
                return ComposableSingletons$ViewInvitationsScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 20:
                return ComposableSingletons$ViewMemberRequestGuardianScreenKt.a((Composer) p1, ((Integer) p2).intValue());
            case 21:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.d((Composer) p1, ((Integer) p2).intValue());
            case 22:
                return ComposableSingletons$ViewMembershipProfileScreenKt.c((Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ComposableSingletons$ViewPayoutAccountScreenKt.c((Composer) p1, ((Integer) p2).intValue());
            case 24:
                return ComposableSingletons$ViewSubgroupsScreenKt.c((Composer) p1, ((Integer) p2).intValue());
            case 25:
                return ComposableSingletons$ViewSubgroupsScreenKt.b((Composer) p1, ((Integer) p2).intValue());
            case 26:
                // Both arguments must be LineupFormation instances; unlike cases 0 to 25, no
                // Composer is involved.
                return ComposeLineupActivity.a0((LineupFormation) p1, (LineupFormation) p2);
            case 27:
                // Cases 27 and 28 pass p1 and p2 without casting, so any object types reach
                // ConcurrentWeakMap.
                return ConcurrentWeakMap.a(p1, p2);
            case 28:
                return ConcurrentWeakMap.b(p1, p2);
            default:
                // The fallback for every unlisted caseId. p1 must be an HttpURLConnection and p2 a
                // StripeRequest.
                return ConnectionFactory.Default.a((HttpURLConnection) p1, (StripeRequest) p2);
        }
    }
}
