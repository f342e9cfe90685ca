/*
 * Turns a dialog button click into a call on DeleteMembershipHelper, passing the membership, the
 * helper, the dialog and the button index. The two constructors take the same pair of arguments in
 * opposite order, and that order alone sets the kind. Membership first leads to
 * onConfirmRemoveAsMember, and helper first leads to onRemoveMemberClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.model.entities.Membership;
import com.bellenor.view.helper.DeleteMembershipHelper;

public final class DeleteMembershipClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeleteMembershipHelper helper;
    public final Membership membership;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only kind 1 is matched here. Kind 0 falls through to the call after the switch.
        switch (this.kind) {
            case 1: {
                DeleteMembershipHelper.onConfirmRemoveAsMember(this.membership, this.helper, dialogInterface, which);
                return;
            }
        }
        DeleteMembershipHelper.onRemoveMemberClick(this.membership, this.helper, dialogInterface, which);
    }

    public DeleteMembershipClickListener2(Membership membership, DeleteMembershipHelper deleteMembershipHelper) {
        this.kind = 1;
        this.membership = membership;
        this.helper = deleteMembershipHelper;
    }

    public DeleteMembershipClickListener2(DeleteMembershipHelper deleteMembershipHelper, Membership membership) {
        this.kind = 0;
        this.helper = deleteMembershipHelper;
        this.membership = membership;
    }
}
