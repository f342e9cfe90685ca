/*
 * Defers two actions on the invite-contacts activity behind no-argument functions: variant 0
 * returns the activity's gid value and any other value invokes its go-back-to-existing-members
 * handler. The activity reference is held for the life of this object, and each invoke calls the
 * static helper again.
 */
package unnamed;

import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity;

import kotlin.jvm.functions.Function0;

public final class InviteActivityFunction0Dispatcher implements Function0 {
    public final int variant;
    public final InviteBellenorFlowSelectContactsActivity activity;

    public InviteActivityFunction0Dispatcher(InviteBellenorFlowSelectContactsActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InviteBellenorFlowSelectContactsActivity.bellenorGidOf(this.activity);
            default:
                return InviteBellenorFlowSelectContactsActivity.invokeOnGoBackToGroupExistingMembersScreen(this.activity);
        }
    }
}
