/*
 * Bridges two listener interfaces to one GroupFolderPageFragment, so a single object can be
 * registered with both the selection controller and the create-resource dialog. Leaving selection
 * mode calls GroupFolderPageFragment.K, and picking a menu item calls GroupFolderPageFragment.N
 * with the chosen MenuId.
 */
package unnamed;

import com.bellenor.view.components.SelectionModeController;
import com.bellenor.view.dialogs.CreateGroupResourceMenuDialog;
import com.bellenor.view.fragments.GroupFolderPageFragment;

public final class GroupFolderListener implements CreateGroupResourceMenuDialog.OnMenuItemClickListener, SelectionModeController.OnExitSelectionModeListener {
    public final GroupFolderPageFragment fragment;

    public GroupFolderListener(GroupFolderPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExitSelectionMode() {
        GroupFolderPageFragment.K(fragment);
    }

    @Override
    public void onMenuItemClick(CreateGroupResourceMenuDialog.MenuId menuId) {
        GroupFolderPageFragment.N(fragment, menuId);
    }
}
