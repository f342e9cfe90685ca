/*
 * Bridges two GroupRolesPickerView listener interfaces to one SelectRolesBottomDialog, forwarding
 * disabled-role clicks and tips clicks, together with the stored dialog, to separate static
 * handlers.
 */
package unnamed;

import com.bellenor.model.entities.GroupRole;
import com.bellenor.view.dialogs.SelectRolesBottomDialog;
import com.bellenor.view.widgets.GroupRolesPickerView;

public final class RolesPickerListener implements GroupRolesPickerView.OnDisabledClickListener, GroupRolesPickerView.OnTipsClickListener {
    public final SelectRolesBottomDialog dialog;

    public RolesPickerListener(SelectRolesBottomDialog selectRolesBottomDialog) {
        this.dialog = selectRolesBottomDialog;
    }

    @Override
    public void onDisabledClick(GroupRole groupRole, boolean z) {
        SelectRolesBottomDialog.handleDisabledRoleClick(this.dialog, groupRole, z);
    }

    @Override
    public void onTipsClick(GroupRole groupRole) {
        SelectRolesBottomDialog.handleRoleTipsClick(this.dialog, groupRole);
    }
}
