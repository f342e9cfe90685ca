/*
 * Delivers an activity result to one of four static handlers on CampaignComposeSettingsActivity,
 * picked by the caseIndex fixed at construction. Index 3 and any value outside 0 to 2 reach
 * onPrizePickerResult.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;

public final class CampaignSettingsResultCallback implements ActivityResultCallback {
    public final CampaignComposeSettingsActivity activity;
    public final int caseIndex;

    @Override
    public final void onActivityResult(Object object) {
        switch (caseIndex) {
            case 0:
                CampaignComposeSettingsActivity.onStartDatePickerResult(activity, (ActivityResult) object);
                break;
            case 1:
                CampaignComposeSettingsActivity.onReviewersResult(activity, (ActivityResult) object);
                break;
            case 2:
                CampaignComposeSettingsActivity.onParticipantsPickerResult(activity, (ActivityResult) object);
                break;
            default:
                CampaignComposeSettingsActivity.onPrizePickerResult(activity, (ActivityResult) object);
        }
    }

    public CampaignSettingsResultCallback(CampaignComposeSettingsActivity activity, int n) {
        this.caseIndex = n;
        this.activity = activity;
    }
}
