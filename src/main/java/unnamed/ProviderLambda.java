/*
 * Provides one no-argument function class that returns the result of one of thirty static
 * functions, picked by the index fixed at construction. The targets are spread across several
 * screen files, a view model helper file and ViewModelLazy. It captures no state besides the
 * index, so two instances built with the same index behave identically. invoke does no caching, so
 * each call reaches the target again.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;

import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.ui.viewmodel.ViewModelKt;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    /**
     * Indices 0 to 28 have their own cases. 29 and any value outside that range, negative ones
     * included, reach ViewModelLazy.a.
     */
    public final int $providerIndex;

    public ProviderLambda(int i) {
        this.$providerIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices are grouped by source file: 0 and 1 the group role permission screen, 2 to 10
        // guardian profile, 11 and 12 invitations, 13 and 14 member request guardian, 15 and 16
        // member request profile, 17 to 26 membership profile, 27 and 28 the view model helpers.
        // Callers pass raw ints, so inserting or renumbering a case shifts every later target.
        switch (this.$providerIndex) {
            case 0:
                return ViewGroupRolePermissionScreenKt.noOpAction();
            case 1:
                return ViewGroupRolePermissionScreenKt.noOpSecondAction();
            case 2:
                return ViewGuardianProfileScreenKt.noOpEdit();
            case 3:
                return ViewGuardianProfileScreenKt.noOpClose();
            case 4:
                return ViewGuardianProfileScreenKt.noOpBack();
            case 5:
                return ViewGuardianProfileScreenKt.noOpRefresh();
            case 6:
                return ViewGuardianProfileScreenKt.noOpCallback();
            case 7:
                return ViewGuardianProfileScreenKt.noOpDismiss();
            case 8:
                return ViewGuardianProfileScreenKt.noOpAction();
            case 9:
                return ViewGuardianProfileScreenKt.noOpSettings();
            case 10:
                return ViewGuardianProfileScreenKt.noOpRetry();
            case 11:
                return ViewInvitationsScreenKt.noOpCallback();
            case 12:
                return ViewInvitationsScreenKt.noOpAction();
            case 13:
                return ViewMemberRequestGuardianScreenKt.noOpUnitCallback();
            case 14:
                return ViewMemberRequestGuardianScreenKt.noOpGuardianCallback();
            case 15:
                return ViewMemberRequestProfileScreenKt.noOpAction();
            case 16:
                return ViewMemberRequestProfileScreenKt.noOp();
            case 17:
                return ViewMembershipProfileScreenKt.noOpDialogAction();
            case 18:
                return ViewMembershipProfileScreenKt.noOpAction();
            case 19:
                return ViewMembershipProfileScreenKt.noOpSecondarySignal();
            case 20:
                return ViewMembershipProfileScreenKt.noOpMemberAction();
            case 21:
                return ViewMembershipProfileScreenKt.noOpGroupAction();
            case 22:
                return ViewMembershipProfileScreenKt.noOpVisibilityAction();
            case 23:
                return ViewMembershipProfileScreenKt.noOpSignal();
            case 24:
                return ViewMembershipProfileScreenKt.noOpCallback();
            case 25:
                return ViewMembershipProfileScreenKt.noOpPhotoAction();
            case 26:
                return ViewMembershipProfileScreenKt.noOpMembershipAction();
            case 27:
                return ViewModelKt.noOpStart();
            case 28:
                return ViewModelKt.noOpStop();
            default:
                return ViewModelLazy.a();
        }
    }
}
