/*
 * Lets one object serve ComposeMembershipActivity as a CatchingHandle success callback and as both
 * GuardiansView listeners. Only the success path looks at id, which picks the activity handler
 * that receives the result. The two click methods ignore id and always forward the guardian and
 * position to the activity as given.
 */
package unnamed;

import com.bellenor.model.entities.Guardian;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ComposeMembershipActivity;
import com.bellenor.view.widgets.GuardiansView;

public final class ComposeMembershipCallback implements CatchingHandle.SuccessCallback, GuardiansView.OnRemoveClickListener, GuardiansView.OnItemClickListener {
    public final int id;
    public final ComposeMembershipActivity activity;

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object result) {
        // The result is cast to the type the chosen handler expects: MembershipAndMissingSponds
        // for ids 0 and 2, Membership for id 1. Pairing an id with the wrong call therefore throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                ComposeMembershipActivity.access$handleAddAsMemberSuccess(this.activity, (MembershipAndMissingSponds) result);
                return;
            case 1:
                ComposeMembershipActivity.access$handleAddAsAdminSuccess(this.activity, (Membership) result);
                return;
            // Covers id 2 and any other id.
            default:
                ComposeMembershipActivity.access$handleSaveMembershipSuccess(this.activity, (MembershipAndMissingSponds) result);
                return;
        }
    }

    @Override // com.bellenor.view.widgets.GuardiansView.OnItemClickListener
    public final void onItemClick(Guardian guardian, int position) {
        ComposeMembershipActivity.onItemClick(this.activity, guardian, position);
    }

    @Override // com.bellenor.view.widgets.GuardiansView.OnRemoveClickListener
    public final void onRemoveClick(Guardian guardian, int position) {
        ComposeMembershipActivity.onGuardianRemoveClick(this.activity, guardian, position);
    }

    public ComposeMembershipCallback(ComposeMembershipActivity composeMembershipActivity, int id) {
        this.id = id;
        this.activity = composeMembershipActivity;
    }
}
