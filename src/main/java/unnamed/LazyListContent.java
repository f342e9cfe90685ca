/*
 * Packages a State and a callback as a Function1 that fills a LazyListScope, so one class serves
 * as the list-building lambda for four screens. invoke casts its argument to LazyListScope and
 * passes it, after the stored state and callback, to the builder chosen by the kind. Kinds other
 * than 0, 1 and 2 use the memberships builder.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.GroupNotificationSettingScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.OwnedMembershipsScreenKt;

import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;

import kotlin.jvm.functions.Function1;

public final class LazyListContent implements Function1 {
    public final int switching_field;
    public final State state;
    public final Function1 callback;

    /**
     * The kind is not range-checked, so the caller must use 0 to 2 for the first three builders;
     * any other number selects the last one.
     */
    public LazyListContent(int kind, State state, Function1 callback) {
        this.switching_field = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        int kind = this.switching_field;
        Function1 callback = this.callback;
        State state = this.state;
        switch (kind) {
            case 0:
                return GroupNotificationSettingScreenKt.populateGroupList(state, callback, (LazyListScope) scope);
            case 1:
                // Kind 1 calls into the Intercom SDK's help center collections screen file, using
                // the same argument order as the app's own builders.
                return HelpCenterCollectionsScreenKt.b(state, callback, (LazyListScope) scope);
            case 2:
                return OwnedClubsScreenKt.ownedClubsListItems(state, callback, (LazyListScope) scope);
            default:
                return OwnedMembershipsScreenKt.addMembershipItems(state, callback, (LazyListScope) scope);
        }
    }
}
