/*
 * Sends an ActivityResult back to SeriesEditActivity: variant 0 goes to the first launcher's
 * handler and any other value to the second. The result is cast to ActivityResult, so the launcher
 * feeding this callback must deliver that type or the cast throws.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.SeriesEditActivity;

public final class SeriesEditResultCallback implements ActivityResultCallback {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final SeriesEditActivity activity;

    public SeriesEditResultCallback(SeriesEditActivity seriesEditActivity, int variant) {
        this.variant = variant;
        this.activity = seriesEditActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.variant) {
            case 0:
                SeriesEditActivity.onFirstLauncherResult(this.activity, (ActivityResult) obj);
                break;
            default:
                SeriesEditActivity.onSecondLauncherResult(this.activity, (ActivityResult) obj);
                break;
        }
    }
}
