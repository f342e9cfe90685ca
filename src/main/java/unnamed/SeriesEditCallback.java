/*
 * Zero-argument callback bound to a SeriesEditActivity; invoke passes the activity to
 * SeriesEditActivity.v0 for id 0 or n0 for any other id and returns that result, with no range
 * check on the id.
 */
package unnamed;

import com.bellenor.view.activities.SeriesEditActivity;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the SeriesEditActivity callbacks, chosen by id
public final class SeriesEditCallback implements Function0 {
    public final int id;
    public final SeriesEditActivity activity;

    public SeriesEditCallback(SeriesEditActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SeriesEditCallback lambda = this;
        final int id = lambda.id;
        final SeriesEditActivity self = lambda.activity;
        switch (id) {
            case 0: {
                return SeriesEditActivity.v0(self);
            }
            default: {
                return SeriesEditActivity.n0(self);
            }
        }
    }
}
