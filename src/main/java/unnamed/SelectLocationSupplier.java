/*
 * Lazily produces one of two title adapters for a SelectLocationActivity, with the index fixed at
 * construction choosing recent or place titles.
 */
package unnamed;

import com.bellenor.view.activities.SelectLocationActivity;

import kotlin.jvm.functions.Function0;

public final class SelectLocationSupplier implements Function0 {
    public final int index;
    public final SelectLocationActivity activity;

    public SelectLocationSupplier(SelectLocationActivity selectLocationActivity, int i) {
        this.index = i;
        this.activity = selectLocationActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        SelectLocationActivity selectLocationActivity = this.activity;
        // Each invoke calls the factory method again; index 0 gives the recent adapter and
        // anything else the place adapter.
        switch (i) {
            case 0:
                return SelectLocationActivity.createRecentTitleAdapter(selectLocationActivity);
            default:
                return SelectLocationActivity.createPlaceTitleAdapter(selectLocationActivity);
        }
    }
}
