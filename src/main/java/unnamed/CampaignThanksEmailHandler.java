/*
 * Wraps four static callbacks of CampaignCustomiseThanksEmailActivity as one Kotlin Function1
 * type. Each call picks a callback by the stored kind and passes the bound activity plus the
 * invoke argument. The argument is cast to the type that callback expects, so the caller must pair
 * each kind with a matching value.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignCustomiseThanksEmailActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignThanksEmailHandler implements Function1 {
    public final int switching_field;
    public final CampaignCustomiseThanksEmailActivity activity;

    public CampaignThanksEmailHandler(CampaignCustomiseThanksEmailActivity activity, int kind) {
        this.switching_field = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.switching_field;
        CampaignCustomiseThanksEmailActivity activity = this.activity;
        switch (kind) {
            case 0:
                return CampaignCustomiseThanksEmailActivity.handleError(activity, (Throwable) value);
            case 1:
                return CampaignCustomiseThanksEmailActivity.handleList(activity, (List) value);
            case 2:
                return CampaignCustomiseThanksEmailActivity.handleCompletion(activity, (Unit) value);
            // Any kind other than 0, 1 and 2, including negative values, lands here and treats the
            // value as a Throwable; a value of another type throws ClassCastException.
            default:
                return CampaignCustomiseThanksEmailActivity.handleFailure(activity, (Throwable) value);
        }
    }
}
