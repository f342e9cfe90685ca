/*
 * Routes an ActivityResult back to the BaseEventEditActivity it was built with by calling exactly
 * one of twelve static handlers, picked by variant. Each handler receives the activity and the
 * cast result, and the callback keeps no other state and returns nothing.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.BaseEventEditActivity;

public final class BaseEventEditResultCallback implements ActivityResultCallback {
    public final int variant;
    public final BaseEventEditActivity activity;

    /**
     * The variant is fixed at construction, so one instance always forwards to the same handler.
     */
    public BaseEventEditResultCallback(BaseEventEditActivity baseEventEditActivity, int i) {
        this.variant = i;
        this.activity = baseEventEditActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.variant;
        BaseEventEditActivity baseEventEditActivity = this.activity;
        // The cast runs before the switch, so a non-ActivityResult argument throws
        // ClassCastException whatever the variant, while a null argument passes the cast and
        // reaches the handler as null.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                BaseEventEditActivity.onMaxLimitResult(baseEventEditActivity, activityResult);
                return;
            case 1:
                BaseEventEditActivity.onAutoAcceptResult(baseEventEditActivity, activityResult);
                return;
            case 2:
                BaseEventEditActivity.onParticipantsVisibilityResult(baseEventEditActivity, activityResult);
                return;
            case 3:
                BaseEventEditActivity.onEventVisibilityResult(baseEventEditActivity, activityResult);
                return;
            case 4:
                BaseEventEditActivity.onHostsLauncherResult(baseEventEditActivity, activityResult);
                return;
            case 5:
                BaseEventEditActivity.onSendTimeLauncherResult(baseEventEditActivity, activityResult);
                return;
            case 6:
                BaseEventEditActivity.onDeadlineLauncherResult(baseEventEditActivity, activityResult);
                return;
            case 7:
                BaseEventEditActivity.onPaymentResult(baseEventEditActivity, activityResult);
                return;
            case 8:
                BaseEventEditActivity.onPaymentIntroResult(baseEventEditActivity, activityResult);
                return;
            case 9:
                BaseEventEditActivity.onPayoutAccountResult(baseEventEditActivity, activityResult);
                return;
            case 10:
                BaseEventEditActivity.onSelectMatchTypeResult(baseEventEditActivity, activityResult);
                return;
            // Any variant outside 0 to 10, including negative values, falls through to
            // onLocationResult; for example, variant 11 and variant -1 both land here.
            default:
                BaseEventEditActivity.onLocationResult(baseEventEditActivity, activityResult);
                return;
        }
    }
}
