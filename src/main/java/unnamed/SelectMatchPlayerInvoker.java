/*
 * Defers one of two reads on a captured SelectMatchPlayerActivity until invoke: selector 0 returns
 * the result of readSelectedMemberGids, and any other value returns the result of readIsForResult.
 */
package unnamed;

import com.bellenor.view.activities.SelectMatchPlayerActivity;

import kotlin.jvm.functions.Function0;

public final class SelectMatchPlayerInvoker implements Function0 {
    public final int selector;
    public final SelectMatchPlayerActivity activity;

    public SelectMatchPlayerInvoker(SelectMatchPlayerActivity selectMatchPlayerActivity, int i) {
        this.selector = i;
        this.activity = selectMatchPlayerActivity;
    }

    @Override
    public final Object invoke() {
        // The read happens on each invoke, not at construction, so it sees the activity as it is
        // at the time of the call.
        int i = this.selector;
        SelectMatchPlayerActivity selectMatchPlayerActivity = this.activity;
        switch (i) {
            case 0:
                return SelectMatchPlayerActivity.readSelectedMemberGids(selectMatchPlayerActivity);
            default:
                return SelectMatchPlayerActivity.readIsForResult(selectMatchPlayerActivity);
        }
    }
}
