/*
 * No-argument action over one PermissionState, with mode choosing the target. Mode 0 calls
 * CalendarSettingsScreenKt.d, 1 calls PermissionStateKt.h, 2 calls PermissionStateKt.c, and any
 * other value calls PermissionStateKt.d. The same state object is passed in every case, and the
 * callee's result is returned as is.
 */
package unnamed;

import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.PermissionStateKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;

import kotlin.jvm.functions.Function0;

public final class PermissionStateAction implements Function0 {
    public final int mode;
    public final PermissionState state;

    public PermissionStateAction(PermissionState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        PermissionState state = this.state;
        switch (mode) {
            case 0:
                return CalendarSettingsScreenKt.d(state);
            case 1:
                return PermissionStateKt.h(state);
            case 2:
                return PermissionStateKt.c(state);
            default:
                return PermissionStateKt.d(state);
        }
    }
}
