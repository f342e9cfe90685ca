/*
 * Turns three actions of a group settings alert panel into no-argument Function0 callbacks that
 * each carry the same Context and Group. The kind chosen at construction decides whether invoking
 * runs the primary, secondary or dismiss handler, and that handler's result is returned unchanged.
 */
package unnamed;

import android.content.Context;

import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function0;

public final class GroupSettingsFunction0 implements Function0 {
    public final Context context;
    public final Group group;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    public GroupSettingsFunction0(Context context, Group group, int kind) {
        this.switchingField = kind;
        this.context = context;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        int kind = this.switchingField;
        Group group = this.group;
        Context context = this.context;
        switch (kind) {
            // Any kind other than 0 or 1, negative values included, runs the dismiss handler.
            case 0:
                return GroupSettingsScreenKt.handleAlertPanelPrimary(context, group);
            case 1:
                return GroupSettingsScreenKt.handleAlertPanelSecondary(context, group);
            default:
                return GroupSettingsScreenKt.handleAlertPanelDismiss(context, group);
        }
    }
}
