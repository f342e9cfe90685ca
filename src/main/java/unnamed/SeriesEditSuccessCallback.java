/*
 * A success callback that holds a SeriesEditActivity and, on success, casts the result to Series
 * and passes it with the activity to finishWithSavedSeries or onSplitSeriesSuccess, as an integer
 * set at construction selects.
 */
package unnamed;

import com.bellenor.sdk.domain.model.series.Series;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.SeriesEditActivity;

public final class SeriesEditSuccessCallback implements CatchingHandle.SuccessCallback {
    // Selects which target invoke forwards to.
    public final int kind;
    public final SeriesEditActivity activity;

    public SeriesEditSuccessCallback(SeriesEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 picks finishWithSavedSeries; any other kind goes to onSplitSeriesSuccess.
        switch (this.kind) {
            case 0:
                SeriesEditActivity.finishWithSavedSeries(this.activity, (Series) obj);
                return;
            default:
                SeriesEditActivity.onSplitSeriesSuccess(this.activity, (Series) obj);
                return;
        }
    }
}
