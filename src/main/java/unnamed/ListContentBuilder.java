/*
 * Pairs a list with a callback and applies both to a single argument supplied later, such as a
 * lazy-list or grid scope to fill, or a clicked item. All six targets share the same two fields,
 * and the class the argument must have follows from type.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;

import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.domain.model.group.MembershipRequest;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickReply;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final List items;
    public final Function1 action;

    /**
     * Fixes type 4, the only branch that passes the callback before the list, matching the
     * parameter order of onGuardianIndexClick.
     */
    public ListContentBuilder(Function1 function1, List list) {
        this.type = 4;
        this.action = function1;
        this.items = list;
    }

    /**
     * Used for every other type, with the caller picking type. Any value other than 0 to 4 reaches
     * the subgroup list branch.
     */
    public ListContentBuilder(List list, int i, Function1 function1) {
        this.type = i;
        this.items = list;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 0, 3 and 5 receive a scope, types 1 and 2 a QuickReply, and type 4 a membership
        // profile. An argument of the wrong class throws ClassCastException.
        switch (this.type) {
            case 0:
                return GifGridKt.d(this.items, this.action, (LazyStaggeredGridScope) obj);
            case 1:
                return QuickRepliesKt.c(this.items, this.action, (QuickReply) obj);
            case 2:
                return QuickRepliesKt.a(this.items, this.action, (QuickReply) obj);
            case 3:
                return SignupGroupFlowExistingMembersScreenKt.addExistingMemberItems(this.items, this.action, (LazyListScope) obj);
            case 4:
                return ViewMemberRequestProfileScreenKt.onGuardianIndexClick(this.action, this.items, (MembershipRequest.Profile) obj);
            default:
                return ViewSubgroupsScreenKt.populateSubgroupList(this.items, this.action, (LazyListScope) obj);
        }
    }
}
