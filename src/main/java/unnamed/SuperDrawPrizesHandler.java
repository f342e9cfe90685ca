/*
 * One-argument handler bound to a CampaignSuperDrawPrizesActivity, with mode deciding what the
 * argument must be. In mode 0 it must be a SuperDraw.Prize and goes to
 * CampaignSuperDrawPrizesActivity.Q, and in any other mode it must be a SuperDraw.Winner and goes
 * to N. An argument of the wrong type throws ClassCastException.
 */
package unnamed;

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate;
import com.bellenor.view.activities.fundraising.campaign.CampaignSuperDrawPrizesActivity;

import kotlin.jvm.functions.Function1;

public final class SuperDrawPrizesHandler implements Function1 {
    public final int mode;
    public final CampaignSuperDrawPrizesActivity activity;

    public SuperDrawPrizesHandler(CampaignSuperDrawPrizesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        CampaignSuperDrawPrizesActivity activity = this.activity;
        switch (mode) {
            case 0:
                return CampaignSuperDrawPrizesActivity.Q(activity, (CampaignTemplate.SuperDraw.Prize) obj);
            default:
                return CampaignSuperDrawPrizesActivity.N(activity, (CampaignTemplate.SuperDraw.Winner) obj);
        }
    }
}
