/*
 * Dispatches a dialog button click to one of three static handlers, passing along an owner, a
 * subject and a boolean captured at construction. The first constructor fixes kind 0 for
 * membership deletion. The second takes an explicit kind for the two reminder activities, whose
 * handlers receive a Set and the flag.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.model.entities.Membership;
import com.bellenor.view.activities.AbstractBellenorListActivity;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.activities.BellenorReminderActivity;
import com.bellenor.view.helper.DeleteMembershipHelper;

import java.util.Set;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Typed as Object so one field can hold either a DeleteMembershipHelper or a list activity;
     * the click casts it according to kind.
     */
    public final Object owner;

    /**
     * Either the Membership to delete or the Set handed to a reminder handler.
     */
    public final Object subject;

    /**
     * Passed through untouched; the delete handler takes it as its first argument, the reminder
     * handlers take it after the Set.
     */
    public final boolean flag;

    /** Selects which handler this listener forwards to. */
    public final int kind;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // The dialog and the which value are forwarded exactly as the framework supplied
                // them.
                DeleteMembershipHelper.onDeleteDialogClick(this.flag, (DeleteMembershipHelper) this.owner, (Membership) this.subject, dialog, which);
                return;
            case 1:
                PostReminderActivity.onReminderDialogClick((PostReminderActivity) this.owner, (Set) this.subject, this.flag, dialog, which);
                return;
            default:
                BellenorReminderActivity.onReminderDialogClick((BellenorReminderActivity) this.owner, (Set) this.subject, this.flag, dialog, which);
                return;
        }
    }

    /**
     * Always builds a kind 0 listener, so the casts on the click path match the helper and
     * membership given here.
     */
    public DialogClickListener(boolean flag, DeleteMembershipHelper deleteMembershipHelper, Membership membership) {
        this.kind = 0;
        this.flag = flag;
        this.owner = deleteMembershipHelper;
        this.subject = membership;
    }

    /**
     * Kind must not be 0 here, or the click casts the activity to DeleteMembershipHelper and
     * throws ClassCastException. Kind 1 needs a PostReminderActivity and any other value a
     * BellenorReminderActivity.
     */
    public DialogClickListener(AbstractBellenorListActivity abstractBellenorListActivity, Set set, boolean flag, int kind) {
        this.kind = kind;
        this.owner = abstractBellenorListActivity;
        this.subject = set;
        this.flag = flag;
    }
}
