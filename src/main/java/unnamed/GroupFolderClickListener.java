/*
 * Click listener that routes a click on a GroupFolderActivity view to one of three handlers and
 * passes the clicked view along. 0 goes to create folder, 1 to save folder, and any other value to
 * create resource.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.GroupFolderActivity;

public final class GroupFolderClickListener implements View.OnClickListener {
    /**
     * Set once per instance, so one listener always triggers the same handler. Values above 1 and
     * negative values all reach the create-resource handler.
     */
    public final int switching_field;
    public final GroupFolderActivity activity;

    public GroupFolderClickListener(GroupFolderActivity groupFolderActivity, int i) {
        this.switching_field = i;
        this.activity = groupFolderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                GroupFolderActivity.handleCreateFolderClick(this.activity, view);
                return;
            case 1:
                GroupFolderActivity.handleSaveFolderClick(this.activity, view);
                return;
            default:
                GroupFolderActivity.handleCreateResourceClick(this.activity, view);
                return;
        }
    }
}
