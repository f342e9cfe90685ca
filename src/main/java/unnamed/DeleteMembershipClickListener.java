/*
 * Routes a dialog button click to one of two DeleteMembershipHelper handlers, passing along the
 * helper, the dialog and the clicked button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.helper.DeleteMembershipHelper;

public final class DeleteMembershipClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeleteMembershipHelper helper;

    public DeleteMembershipClickListener(DeleteMembershipHelper deleteMembershipHelper, int i) {
        this.kind = i;
        this.helper = deleteMembershipHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DeleteMembershipHelper.onKeepAsAdminClick(this.helper, dialogInterface, i);
                return;
            // Every kind other than 0 goes to onKeepAsMemberClick, so an unexpected value acts as
            // the keep-as-member choice.
            default:
                DeleteMembershipHelper.onKeepAsMemberClick(this.helper, dialogInterface, i);
                return;
        }
    }
}
