/*
 * Routes a view click to one of two static handlers on CreateGroupFolderActivity, passing the
 * captured activity and the clicked view; kind 0 selects onPrimaryClick and every other value,
 * negative ones included, selects onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.CreateGroupFolderActivity;

public final class CreateGroupFolderClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateGroupFolderActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateGroupFolderActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                CreateGroupFolderActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }

    public CreateGroupFolderClickListener(CreateGroupFolderActivity createGroupFolderActivity, int i) {
        this.kind = i;
        this.activity = createGroupFolderActivity;
    }
}
