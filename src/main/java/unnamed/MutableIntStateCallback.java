/*
 * Passes one captured MutableIntState, together with the callback argument, to one of ten static
 * functions chosen by kind. The argument's type depends on kind: IntSize for 0, 1, 5, 7, 8 and the
 * default, LayoutCoordinates for 2, and a boxed Integer for 3, 4 and 6, which is unboxed before
 * the call.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import com.bellenor.compose.components.CallingCodeEditorKt;
import com.bellenor.compose.components.GroupAvatarKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;

import kotlin.jvm.functions.Function1;

public final class MutableIntStateCallback implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public MutableIntStateCallback(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ActivitiesScreenKt.recordTipsSize(this.state, (IntSize) obj);
            case 1:
                return ActivitiesScreenKt.recordItemSize(this.state, (IntSize) obj);
            case 2:
                return CallingCodeEditorKt.storeFieldWidth(this.state, (LayoutCoordinates) obj);
            case 3:
                // intValue() unboxes here, so a null argument for kinds 3, 4 or 6 throws
                // NullPointerException before the callee runs, while the other kinds let null
                // through the cast.
                return ExposedDropdownMenu_androidKt.f(this.state, ((Integer) obj).intValue());
            case 4:
                return ExposedDropdownMenu_androidKt.c(this.state, ((Integer) obj).intValue());
            case 5:
                return GroupAvatarKt.recordAvatarSize(this.state, (IntSize) obj);
            case 6:
                return GroupsScreenKt.setSignupCount(this.state, ((Integer) obj).intValue());
            case 7:
                return NavigationBarKt.a(this.state, (IntSize) obj);
            case 8:
                return NavigationItemKt.i(this.state, (IntSize) obj);
            // Reached by kind 9 and by any value outside 0 to 8.
            default:
                return NavigationItemKt.n(this.state, (IntSize) obj);
        }
    }
}
