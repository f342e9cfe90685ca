/*
 * Turns a click on a notification setting control into a call on the dialog. Variant 0 calls the
 * notify-all handler, and every other value calls the notify-hosts handler; both receive the
 * stored dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.CommentNotifySettingDialog;

public final class CommentNotifyClickListener implements View.OnClickListener {
    public final int variant;
    public final CommentNotifySettingDialog dialog;

    public CommentNotifyClickListener(CommentNotifySettingDialog commentNotifySettingDialog, int i) {
        this.variant = i;
        this.dialog = commentNotifySettingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        CommentNotifySettingDialog commentNotifySettingDialog = this.dialog;
        switch (i) {
            case 0:
                CommentNotifySettingDialog.onNotifyAllClicked(commentNotifySettingDialog, view);
                return;
            // Every non-zero variant reaches this branch, for example 1 or -1.
            default:
                CommentNotifySettingDialog.onNotifyHostsClicked(commentNotifySettingDialog, view);
                return;
        }
    }
}
