/*
 * Routes one-argument callbacks back into a campaign page activity. The index fixed at
 * construction picks which static handler receives the stored activity and the argument, and the
 * argument is cast to the type that handler expects. One class thus serves as eight distinct
 * callbacks, told apart only by index.
 */
package unnamed;

import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.util.file.ShareableFile;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignPageCallbacks implements Function1 {
    public final int index;
    public final CampaignPageActivity activity;

    public CampaignPageCallbacks(CampaignPageActivity campaignPageActivity, int i) {
        this.index = i;
        this.activity = campaignPageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        CampaignPageActivity campaignPageActivity = this.activity;
        // Indices 0 to 6 map to named handlers, and any other value reaches
        // disableThanksEmailError. If the index and the argument type don't match, the cast throws
        // ClassCastException before the handler runs.
        switch (i) {
            case 0:
                return CampaignPageActivity.hideWidgetSuccess(campaignPageActivity, (Unit) obj);
            case 1:
                return CampaignPageActivity.mediaPicked(campaignPageActivity, (MediaInfo) obj);
            case 2:
                return CampaignPageActivity.deleteCampaignSuccess(campaignPageActivity, (Unit) obj);
            case 3:
                return CampaignPageActivity.sharePrintableQRCode(campaignPageActivity, (ShareableFile) obj);
            case 4:
                return CampaignPageActivity.campaignLoadFailed(campaignPageActivity, (Throwable) obj);
            case 5:
                return CampaignPageActivity.creatorLoaded(campaignPageActivity, (Profile) obj);
            case 6:
                return CampaignPageActivity.shareExportedSales(campaignPageActivity, (ShareableFile) obj);
            default:
                return CampaignPageActivity.disableThanksEmailError(campaignPageActivity, (Throwable) obj);
        }
    }
}
