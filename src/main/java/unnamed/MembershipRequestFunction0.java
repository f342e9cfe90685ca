/*
 * Captures an enabled flag, a Context and a MembershipRequest.Profile, and when called runs one of
 * six functions from two member-request screens, chosen by the selector. Selectors 0 to 2 call
 * ViewMemberRequestGuardianScreenKt functions, and 3 to 5 call ViewMemberRequestProfileScreenKt
 * ones. Any value other than 0 to 4 runs sendSmsToProfile.
 */
package unnamed;

import android.content.Context;

import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.domain.model.group.MembershipRequest;

import kotlin.jvm.functions.Function0;

public final class MembershipRequestFunction0 implements Function0 {
    public final int selector;
    public final boolean enabled;
    public final Context context;
    public final MembershipRequest.Profile profile;

    /**
     * enabled is not checked here. Each target function receives it unchanged as its first
     * argument.
     */
    public MembershipRequestFunction0(boolean enabled, Context context, MembershipRequest.Profile profile, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.context = context;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        MembershipRequest.Profile profile = this.profile;
        Context context = this.context;
        boolean enabled = this.enabled;
        // The two screen groups list their functions in different orders. So selector 0 reaches
        // sendSmsIfEnabled, while sendSmsToProfile sits at the default rather than at 3.
        switch (selector) {
            case 0:
                return ViewMemberRequestGuardianScreenKt.sendSmsIfEnabled(enabled, context, profile);
            case 1:
                return ViewMemberRequestGuardianScreenKt.callPhoneIfEnabled(enabled, context, profile);
            case 2:
                return ViewMemberRequestGuardianScreenKt.sendMailIfEnabled(enabled, context, profile);
            case 3:
                return ViewMemberRequestProfileScreenKt.callProfile(enabled, context, profile);
            case 4:
                return ViewMemberRequestProfileScreenKt.sendEmailToProfile(enabled, context, profile);
            default:
                return ViewMemberRequestProfileScreenKt.sendSmsToProfile(enabled, context, profile);
        }
    }
}
