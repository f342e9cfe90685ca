/*
 * Carries a CampaignRemoveParticipantsActivity and a Membership into a one-argument callback whose
 * argument is a Unit result. invoke casts that argument and hands all three values to one of the
 * activity's two success handlers.
 */
package unnamed;

import com.bellenor.model.entities.Membership;
import com.bellenor.view.activities.fundraising.campaign.CampaignRemoveParticipantsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignRemoveParticipantsAction2 implements Function1 {
    public final Membership membership;
    public final int kind;
    public final CampaignRemoveParticipantsActivity activity;

    public CampaignRemoveParticipantsAction2(CampaignRemoveParticipantsActivity activity, Membership membership, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.membership = membership;
    }

    @Override
    public Object invoke(Object obj) {
        // Kind 0 selects the undo handler, and every other value selects the remove handler.
        switch(this.kind){
            case 0: return CampaignRemoveParticipantsActivity.onUndoSuccess(this.activity, this.membership, (Unit) obj);
            default: return CampaignRemoveParticipantsActivity.onRemoveSuccess(this.activity, this.membership, (Unit) obj);
        }
    }

}
