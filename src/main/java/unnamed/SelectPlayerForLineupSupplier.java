/*
 * A zero-argument Kotlin function that holds a SelectPlayerForLineupActivity and, when invoked,
 * returns the result of initAdapter, initViewModel or initEventId for it, chosen by an integer
 * given at construction.
 */
package unnamed;

import com.bellenor.view.activities.SelectPlayerForLineupActivity;

import kotlin.jvm.functions.Function0;

public final class SelectPlayerForLineupSupplier implements Function0 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final SelectPlayerForLineupActivity activity;

    public SelectPlayerForLineupSupplier(SelectPlayerForLineupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are explicit; any other value yields initEventId.
        switch (this.kind) {
            case 0:
                return SelectPlayerForLineupActivity.initAdapter(this.activity);
            case 1:
                return SelectPlayerForLineupActivity.initViewModel(this.activity);
            default:
                return SelectPlayerForLineupActivity.initEventId(this.activity);
        }
    }
}
