/*
 * Binds a membership-request profile and a callback into a Function2 of composer and changed
 * flags, so one of two top-bar composables can be called with only those two runtime arguments.
 * Selector 0 calls the guardian screen's profileTopBarContent, and any other value calls the
 * profile screen's profileTopBar. Both receive the same profile and callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.domain.model.group.MembershipRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MemberRequestComposableAdapter implements Function2 {
    // 0 renders the guardian screen content, anything else the profile screen content.
    public final int selector;
    public final MembershipRequest.Profile profile;
    public final Function0 callback;

    public MemberRequestComposableAdapter(MembershipRequest.Profile profile, Function0 callback, int selector) {
        this.selector = selector;
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches cast composer to Composer and changed to Integer, so arguments of other
        // types throw ClassCastException.
        switch (selector) {
            case 0: {
                return ViewMemberRequestGuardianScreenKt.profileTopBarContent(
                        profile, callback, (Composer) composer, (Integer) changed
                );
            }
            default: {
                return ViewMemberRequestProfileScreenKt.profileTopBar(
                        profile, callback, (Composer) composer, (Integer) changed
                );
            }
        }
    }
}
