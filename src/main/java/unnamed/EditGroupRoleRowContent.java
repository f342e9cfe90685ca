/*
 * Supplies content for a slot that takes a RowScope: invoke() receives a RowScope, a Composer and
 * a boxed int, and passes the stored enabled flag and MutableState together with those three
 * values to one of seven EditGroupRoleScreenKt functions picked by variant. The same flag and
 * state object reach every branch, so instances built with one state share whatever it holds.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.EditGroupRoleScreenKt;

import kotlin.jvm.functions.Function3;

public final class EditGroupRoleRowContent implements kotlin.jvm.functions.Function3 {
    // Selects which row content function invoke() dispatches to.
    public final int variant;
    public final MutableState state;
    public final boolean enabled;

    /**
     * Arguments arrive as flag, state, variant, so new EditGroupRoleRowContent(true, s, 2) calls
     * toggleRowContent3 with enabled true.
     */
    public EditGroupRoleRowContent(boolean z, MutableState mutableState, int i) {
        this.variant = i;
        this.enabled = z;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return EditGroupRoleScreenKt.toggleRowContent1(this.enabled, this.state, rowScope, composer, intValue);
            case 1:
                return EditGroupRoleScreenKt.toggleRowContent2(this.enabled, this.state, rowScope, composer, intValue);
            case 2:
                return EditGroupRoleScreenKt.toggleRowContent3(this.enabled, this.state, rowScope, composer, intValue);
            case 3:
                return EditGroupRoleScreenKt.toggleRowContent4(this.enabled, this.state, rowScope, composer, intValue);
            case 4:
                return EditGroupRoleScreenKt.toggleRowContent5(this.enabled, this.state, rowScope, composer, intValue);
            case 5:
                return EditGroupRoleScreenKt.toggleRowContent6(this.enabled, this.state, rowScope, composer, intValue);
            // Any variant other than 0 to 5 reaches toggleRowContent7.
            default:
                return EditGroupRoleScreenKt.toggleRowContent7(this.enabled, this.state, rowScope, composer, intValue);
        }
    }
}
