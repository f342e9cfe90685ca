/*
 * Wraps a CampaignCreateFlowStep3Activity as a one-argument Kotlin function whose argument type
 * depends on the selector fixed at construction. Selector 0 takes a Campaign, and 2, 4 and 6 take
 * a Unit. Selectors 1, 3 and 5, and every value not listed, take a Throwable. invoke casts the
 * argument to that type and hands it, with the activity, to the matching static activity method,
 * returning its result, so each caller must supply the type its selector expects.
 */
package unnamed;

import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep3Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignCreateFlowStep3Callback implements Function1 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final CampaignCreateFlowStep3Activity activity;

    public CampaignCreateFlowStep3Callback(CampaignCreateFlowStep3Activity campaignCreateFlowStep3Activity, int id) {
        this.id = id;
        this.activity = campaignCreateFlowStep3Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int id = this.id;
        CampaignCreateFlowStep3Activity campaignCreateFlowStep3Activity = this.activity;
        // A mismatched argument fails its cast before any activity code runs; for example,
        // selector 0 given a Throwable throws ClassCastException. A null argument passes every
        // cast.
        switch (id) {
            case 0:
                return CampaignCreateFlowStep3Activity.j0(campaignCreateFlowStep3Activity, (Campaign) p1);
            case 1:
                return CampaignCreateFlowStep3Activity.g0(campaignCreateFlowStep3Activity, (Throwable) p1);
            case 2:
                return CampaignCreateFlowStep3Activity.Z(campaignCreateFlowStep3Activity, (Unit) p1);
            case 3:
                return CampaignCreateFlowStep3Activity.c0(campaignCreateFlowStep3Activity, (Throwable) p1);
            case 4:
                return CampaignCreateFlowStep3Activity.Y(campaignCreateFlowStep3Activity, (Unit) p1);
            case 5:
                return CampaignCreateFlowStep3Activity.a0(campaignCreateFlowStep3Activity, (Throwable) p1);
            case 6:
                return CampaignCreateFlowStep3Activity.d0(campaignCreateFlowStep3Activity, (Unit) p1);
            // Reached by every selector not listed above, so ids 7, 8 and -1 all treat p1 as a
            // Throwable.
            default:
                return CampaignCreateFlowStep3Activity.f0(campaignCreateFlowStep3Activity, (Throwable) p1);
        }
    }
}
