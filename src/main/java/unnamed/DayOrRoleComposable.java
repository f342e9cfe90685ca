/*
 * Holds the arguments of one of two composable calls so Compose can rerun that call later. invoke
 * receives the Composer and an Integer from the runtime and forwards them, with the stored fields,
 * to either a calendar day item or a group role screen. The last constructor argument fixes which
 * call runs. The subject, secondary and callback fields are cast to that call's types only when
 * invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.calendar.DayItemKt;
import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.sdk.domain.model.group.GroupRole;

import java.time.LocalDate;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DayOrRoleComposable implements Function2 {
    public final int variant;
    public final int changed;
    public final int changed1;
    /**
     * subject is a LocalDate for variant 0 and a GroupRole otherwise; a wrong type shows up as
     * ClassCastException only inside invoke.
     */
    public final Object subject;
    public final Object secondary;
    /**
     * callback is a Function1 for the day item but a Function0 for the role screen, so it is
     * stored under the common Function type.
     */
    public final Function callback;
    public final boolean value;
    public final boolean value1;
    public final boolean value2;
    public final boolean value3;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 picks the day item, and every other value, not only 1, falls through to the
        // role screen.
        switch (this.variant) {
            case 0:
                LocalDate localDate = (LocalDate) this.subject;
                Modifier modifier = (Modifier) this.secondary;
                Function1 function1 = (Function1) this.callback;
                // The four booleans go in declaration order, and obj2 is unboxed, so a null there
                // throws NullPointerException before the call.
                return DayItemKt.recomposeDayItem(localDate, this.value, this.value1, this.value2, this.value3, modifier, function1, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                GroupRole groupRole = (GroupRole) this.subject;
                Function0 firstAction = (Function0) this.secondary;
                Function0 secondAction = (Function0) this.callback;
                return ViewGroupRolePermissionScreenKt.invokeRoleScreen(groupRole, this.value, this.value1, this.value2, this.value3, firstAction, secondAction, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The last parameter i becomes variant, and the others map one to one onto fields without any
     * checks.
     */
    public DayOrRoleComposable(Object subject, boolean value, boolean value1, boolean value2, boolean value3, Object secondary, Function callback, int changed, int changed1, int i) {
        this.variant = i;
        this.subject = subject;
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.secondary = secondary;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
