/*
 * Supplies column content to a Compose layout as a function of ColumnScope, Composer and an
 * Integer, forwarding the captured ComposeSwitch3 and MutableState to one of three screen
 * functions. Selector 0 picks w, 1 picks c and any other value picks G. All three receive the same
 * captured pair first, then the runtime arguments in order.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class GroupPushSettingsContentAdapter implements Function3 {
    public final MutableState state;
    public final ComposeSwitch3 switchStates;
    public final int switching_field;

    public GroupPushSettingsContentAdapter(ComposeSwitch3 composeSwitch3, MutableState mutableState, int i) {
        this.switching_field = i;
        this.switchStates = composeSwitch3;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                return GroupPushSettingsDetailScreenKt.w(this.switchStates, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return GroupPushSettingsDetailScreenKt.c(this.switchStates, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // The third runtime argument is unboxed from Integer, so a null there raises
                // NullPointerException before G runs.
                return GroupPushSettingsDetailScreenKt.G(this.switchStates, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
