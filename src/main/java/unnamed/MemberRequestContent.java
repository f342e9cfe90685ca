/*
 * Keeps a membership request, its field definitions and a changed-flags int, so a profile view can
 * be recomposed later through Function2. When invoked with a Composer and an Integer, it forwards
 * all five values to profileFieldsViewUpdate for selector 0, or to fieldsViewUpdate for any other
 * selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.MembershipRequest;

import kotlin.jvm.functions.Function2;

public final class MemberRequestContent implements Function2 {
    /**
     * Captured once at construction and passed unchanged on every invocation, separate from the
     * int that arrives as the second call argument.
     */
    public final int changedFlags;
    public final GroupMemberFieldsDef definition;
    public final int selector;
    public final MembershipRequest request;

    public MemberRequestContent(MembershipRequest membershipRequest, GroupMemberFieldsDef groupMemberFieldsDef, int changedFlags, int selector) {
        this.selector = selector;
        this.request = membershipRequest;
        this.definition = groupMemberFieldsDef;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        int changedFlags = this.changedFlags;
        GroupMemberFieldsDef groupMemberFieldsDef = this.definition;
        MembershipRequest membershipRequest = this.request;
        Composer composer = (Composer) p1;
        // Unboxing means a null second argument throws NullPointerException before either update
        // function is reached.
        int intValue = ((Integer) p2).intValue();
        switch (selector) {
            case 0:
                return ViewMemberRequestProfileScreenKt.profileFieldsViewUpdate(membershipRequest, groupMemberFieldsDef, changedFlags, composer, intValue);
            default:
                return ViewMemberRequestProfileScreenKt.fieldsViewUpdate(membershipRequest, groupMemberFieldsDef, changedFlags, composer, intValue);
        }
    }
}
