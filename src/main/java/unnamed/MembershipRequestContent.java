/*
 * Binds a membership request profile into a three-argument Compose lambda. The first argument is a
 * layout scope, followed by the Composer and an integer, and kind decides which screen fragment
 * receives them together with the profile.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.domain.model.group.MembershipRequest;

import kotlin.jvm.functions.Function3;

// Dispatches to one of several membership request composable bodies, selected by kind.
public final class MembershipRequestContent implements Function3 {

    public final int kind;
    public final MembershipRequest.Profile profile;

    public MembershipRequestContent(MembershipRequest.Profile profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object boxArg, Object composer, Object intArg) {
        // Kind 0 and the default expect a BoxScope and kind 1 expects a ColumnScope, so the
        // caller's scope must match kind or the cast throws. The integer is passed on as a boxed
        // Integer without unboxing.
        return switch (this.kind) {
            case 0 -> ViewMemberRequestGuardianScreenKt.profileAvatarContent(
                    this.profile, (BoxScope) boxArg, (Composer) composer, (Integer) intArg);
            case 1 -> ViewMemberRequestGuardianScreenKt.profileStatusColumnContent(
                    this.profile, (ColumnScope) boxArg, (Composer) composer, (Integer) intArg);
            default -> ViewMemberRequestProfileScreenKt.avatarContent(
                    this.profile, (BoxScope) boxArg, (Composer) composer, (Integer) intArg);
        };
    }
}
