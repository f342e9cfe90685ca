/*
 * Packs a boolean and a Function1 into a no-argument Function0, so a control can fire its callback
 * later without passing anything. The selector picks which of eleven static forwarders receives
 * the pair. Each forwarder gets the callback and flag captured at construction, and its return
 * value is handed back unchanged.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.CheckboxKt;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoolArgFunction0 implements Function0 {
    public final int selector;
    public final Function1 callback;
    /**
     * Final and set once, so every invocation passes the same value. Calling with the opposite
     * flag takes a new instance.
     */
    public final boolean flag;

    public BoolArgFunction0(int selector, boolean flag, Function1 function1) {
        this.selector = selector;
        this.callback = function1;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        boolean flag = this.flag;
        Function1 function1 = this.callback;
        // Selectors 0 to 9 map one to one. Any other value, such as 10 or -1, reaches
        // onGroupRadioChanged.
        switch (selector) {
            case 0:
                return CheckboxKt.e(function1, flag);
            case 1:
                // Written fully qualified because the material3 CheckboxKt already holds the short
                // name through its import.
                return androidx.compose.material.CheckboxKt.a(function1, flag);
            case 2:
                return CheckboxKt.a(function1, flag);
            case 3:
                return CreateSubgroupPickAdminScreenKt.toggleAdminSelection(function1, flag);
            case 4:
                return EditCustomMemberFieldScreenKt.selectAdminsPermission(function1, flag);
            case 5:
                return ExposedDropdownMenu_androidKt.i(function1, flag);
            case 6:
                return GlobalNotificationSettingScreenKt.onSwitchToggled(function1, flag);
            case 7:
                return GroupPushSettingsDetailScreenKt.onGlobalRadioChanged(function1, flag);
            case 8:
                return GroupPushSettingsDetailScreenKt.invokeMainSwitchCallback(function1, flag);
            case 9:
                return GroupPushSettingsDetailScreenKt.onSubgroupRadioChanged(function1, flag);
            default:
                return GroupPushSettingsDetailScreenKt.onGroupRadioChanged(function1, flag);
        }
    }
}
