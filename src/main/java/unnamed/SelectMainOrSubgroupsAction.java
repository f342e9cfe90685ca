/*
 * Binds a SelectMainOrSubgroupsActivity to one of two of its static callbacks so it can be passed
 * as a no-argument Function0. classId 0 runs onConfirmClicked and any other value runs
 * onCancelClicked. Each is given the stored activity, and its return value is passed back.
 */
package unnamed;

import com.bellenor.view.activities.SelectMainOrSubgroupsActivity;

import kotlin.jvm.functions.Function0;

public final class SelectMainOrSubgroupsAction implements Function0 {
    // Selects which activity callback invoke() forwards to
    public final int classId;
    public final SelectMainOrSubgroupsActivity activity;

    @Override
    public final Object invoke() {
        int i = this.classId;
        SelectMainOrSubgroupsActivity activity = this.activity;
        switch (i) {
            case 0:
                return SelectMainOrSubgroupsActivity.onConfirmClicked(activity);
        }
        return SelectMainOrSubgroupsActivity.onCancelClicked(activity);
    }

    public SelectMainOrSubgroupsAction(SelectMainOrSubgroupsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }
}
