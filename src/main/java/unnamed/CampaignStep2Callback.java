/*
 * Serves as a one-argument result callback for CampaignCreateFlowStep2Activity, routing each
 * result to one of eight static handlers picked by the int given at construction. invoke() casts
 * the argument to the type the chosen handler takes: Throwable for the failure cases, Unit or
 * Campaign for the success cases. The stored activity is passed as the first argument each time,
 * so a caller must pair the id with a result of the matching type.
 */
package unnamed;

import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignStep2Callback implements Function1 {
    public final CampaignCreateFlowStep2Activity activity;
    public final int classId;

    public CampaignStep2Callback(CampaignCreateFlowStep2Activity campaignCreateFlowStep2Activity, int i) {
        this.classId = i;
        this.activity = campaignCreateFlowStep2Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the handler, so a mismatched argument throws ClassCastException
        // here. For example, a Unit passed to an instance built with id 0 fails the Throwable
        // cast. Ids outside 0 to 6 all reach updateAndApproveSuccess and need a Unit.
        switch (classId) {
            case 0:
                return CampaignCreateFlowStep2Activity.updateAndApproveFailure(this.activity, (Throwable) obj);
            case 1:
                return CampaignCreateFlowStep2Activity.declineCampaignSuccess(this.activity, (Unit) obj);
            case 2:
                return CampaignCreateFlowStep2Activity.createCampaignSuccess(this.activity, (Campaign) obj);
            case 3:
                return CampaignCreateFlowStep2Activity.updateCampaignSuccess(this.activity, (Unit) obj);
            case 4:
                return CampaignCreateFlowStep2Activity.updateCampaignFailure(this.activity, (Throwable) obj);
            case 5:
                return CampaignCreateFlowStep2Activity.approveCampaignSuccess(this.activity, (Unit) obj);
            case 6:
                return CampaignCreateFlowStep2Activity.approveCampaignFailure(this.activity, (Throwable) obj);
            default:
                return CampaignCreateFlowStep2Activity.updateAndApproveSuccess(this.activity, (Unit) obj);
        }
    }
}
