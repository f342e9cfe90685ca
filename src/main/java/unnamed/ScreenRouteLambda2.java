/*
 * Maps an integer kind to one of eleven screen content functions, ten app screens plus one from
 * the Intercom home UI. Each is exposed as a two-argument lambda that takes a Composer and an
 * Integer. The constructor captures an extra int that is passed ahead of the Composer to every
 * target, so all branches share the shape (int, Composer, int).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function2;

public final class ScreenRouteLambda2 implements Function2 {

    // Selects which screen content the lambda forwards to
    public final int kind;
    public final int flags;

    /**
     * The parameter order is the reverse of the field order: the first argument becomes flags and
     * the second becomes kind. For example, new ScreenRouteLambda2(x, 4) builds an invitations
     * lambda that passes x.
     */
    public ScreenRouteLambda2(int n,
            int n2) {
        super();
        this.kind = n2;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object arg1,
            Object arg2) {
        Composer composer = (Composer) arg1;
        // Unboxing arg2 throws NullPointerException on null. Otherwise the value is passed through
        // untouched as the last argument.
        int int1 = (Integer) arg2;
        int flags = this.flags;
        switch (this.kind) {
            case 0: {
                return VerifyToResetPwdScreenKt.verifyToResetPwdContent(flags, composer, int1);
            }
            case 1: {
                return ViewContactProfileScreenKt.viewContactProfileContent(flags, composer, int1);
            }
            case 2: {
                return ViewGroupRolePermissionScreenKt.viewGroupRolePermissionContent(flags, composer, int1);
            }
            case 3: {
                return ViewGuardianProfileScreenKt.viewGuardianProfileContent(flags, composer, int1);
            }
            case 4: {
                return ViewInvitationsScreenKt.viewInvitationsContent(flags, composer, int1);
            }
            case 5: {
                return ViewMemberRequestGuardianScreenKt.viewMemberRequestGuardianContent(flags, composer, int1);
            }
            case 6: {
                return ViewMemberRequestProfileScreenKt.viewMemberRequestProfileContent(flags, composer, int1);
            }
            case 7: {
                return ViewMembershipProfileScreenKt.viewMembershipProfileContent(flags, composer, int1);
            }
            case 8: {
                return ViewPayoutAccountScreenKt.viewPayoutAccountContent(flags, composer, int1);
            }
            case 9: {
                return ViewSubgroupsScreenKt.viewSubgroupsContent(flags, composer, int1);
            }
            // Kind 10 and any other unmatched value, negatives included, reach the Intercom text
            // function.
            default: {
                return WrapReportingTextKt.d(flags, composer, int1);
            }
        }
    }
}
