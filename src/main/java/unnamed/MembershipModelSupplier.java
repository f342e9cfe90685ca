/*
 * Captures a MembershipViewModel and, when invoked with no arguments, returns the result of
 * createMembershipFlow for kind 0 or of clearAvatar for any other kind.
 */
package unnamed;

import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel;

import kotlin.jvm.functions.Function0;

public final class MembershipModelSupplier implements Function0 {
    public final int kind;
    public final MembershipViewModel model;

    public MembershipModelSupplier(MembershipViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MembershipViewModel model = this.model;
        switch (kind) {
            case 0:
                return MembershipViewModel.createMembershipFlow(model);
            // clearAvatar is defined in the screen file rather than on the view model, yet it
            // takes the same model as its only argument.
            default:
                return ViewMembershipProfileScreenKt.clearAvatar(model);
        }
    }
}
