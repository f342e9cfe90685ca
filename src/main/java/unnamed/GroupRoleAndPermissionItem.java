/*
 * Acts as a three-argument Kotlin function shaped for lazy list item content: it receives a
 * LazyItemScope, the current Composer and an Integer. invoke passes the captured Group, the two
 * State values and the MutableState, followed by those three arguments, to one of two static
 * GroupRoleAndPermissionScreenKt methods. The selector picks the method, and both methods receive
 * the same captured values in the same order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function3;

public final class GroupRoleAndPermissionItem implements Function3 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final Group group;
    public final State state;
    public final State secondState;
    public final MutableState mutableState;

    /**
     * The constructor order differs from the call order. The MutableState comes second here but is
     * passed last of the captured values, just before the scope, so callers must follow this
     * constructor order.
     */
    public GroupRoleAndPermissionItem(int id, MutableState mutableState, State state, State secondState, Group group) {
        this.id = id;
        this.group = group;
        this.state = state;
        this.secondState = secondState;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int id = this.id;
        Group group = this.group;
        State state = this.state;
        State secondState = this.secondState;
        MutableState mutableState = this.mutableState;
        switch (id) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                // Unboxing the third argument throws NullPointerException if it is null and
                // ClassCastException if it is not an Integer.
                int intValue = (Integer) p3;
                return GroupRoleAndPermissionScreenKt.g(group, state, secondState, mutableState, lazyItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                // Every selector except 0 reaches this call, with the same argument order as case
                // 0.
                return GroupRoleAndPermissionScreenKt.d(group, state, secondState, mutableState, lazyItemScope2, composer2, intValue2);
        }
    }
}
