/*
 * Serves as both the success and the failure callback of a CatchingHandle call on an invite
 * recipients screen. The two invoke overloads are told apart by parameter type, and each forwards
 * to the matching activity handler.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.InviteBellenorFlowSelectGroupRecipientsActivity;

import kotlin.Unit;

public final class InviteRecipientsCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final InviteBellenorFlowSelectGroupRecipientsActivity activity;

    public InviteRecipientsCallback(InviteBellenorFlowSelectGroupRecipientsActivity inviteBellenorFlowSelectGroupRecipientsActivity) {
        this.activity = inviteBellenorFlowSelectGroupRecipientsActivity;
    }

    @Override
    public void invoke(Object obj) {
        // The success value is cast to Unit, so this callback fits only operations whose result is
        // Unit; a null result still passes the cast.
        InviteBellenorFlowSelectGroupRecipientsActivity.onRecipientsSaved(this.activity, (Unit) obj);
    }

    @Override
    public void invoke(Throwable error) {
        InviteBellenorFlowSelectGroupRecipientsActivity.onRecipientsSaveFailed(this.activity, error);
    }
}
