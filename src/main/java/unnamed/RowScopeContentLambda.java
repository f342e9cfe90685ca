/*
 * Adapts one of four row content functions from the admin-picker, notification and push settings
 * screens to a three-argument lambda with a RowScope receiver, a Composer and an Integer. The
 * constructor captures kind, a boolean and a one-argument callback. invoke casts its arguments
 * once, before the switch, and passes the two captured values ahead of them to the selected
 * target.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RowScopeContentLambda implements Function3 {

    // Selects which row content the lambda forwards to
    public final int kind;
    public final boolean enabled;
    public final Function1 callback;

    public RowScopeContentLambda(int n,
            boolean bl,
            Function1 function1) {
        this.kind = n;
        this.enabled = bl;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object arg1,
            Object arg2,
            Object arg3) {
        // Casting happens before the switch, so a wrong argument type fails with
        // ClassCastException whatever the kind, and a null third argument fails on unboxing.
        RowScope scope = (RowScope) arg1;
        Composer composer = (Composer) arg2;
        int intValue = (Integer) arg3;
        switch (this.kind) {
            case 0: {
                return CreateSubgroupPickAdminScreenKt.pickAdminRowContent(this.enabled, this.callback, scope, composer, intValue);
            }
            case 1: {
                return GlobalNotificationSettingScreenKt.notificationSettingRowContent(this.enabled, this.callback, scope, composer, intValue);
            }
            case 2: {
                return GroupPushSettingsDetailScreenKt.pushSettingsDetailRowContent(this.enabled, this.callback, scope, composer, intValue);
            }
            // Any kind other than 0, 1 or 2, including negatives, runs the toggle variant.
            default: {
                return GroupPushSettingsDetailScreenKt.pushSettingsDetailToggleRowContent(this.enabled, this.callback, scope, composer, intValue);
            }
        }
    }
}
