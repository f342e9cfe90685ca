/*
 * Supplies values and menu actions for a task detail activity as a Function0. The variant picks
 * which static helper runs with the stored activity, and invoke returns that helper's result. The
 * helpers cover reading the two gid extras, giving the view model key, and the edit, duplicate,
 * delete and add-people menu actions.
 */
package unnamed;

import com.bellenor.view.activities.BellenorTaskDetailActivity;

import kotlin.jvm.functions.Function0;

public final class TaskDetailSupplier implements Function0 {
    public final int variant;
    public final BellenorTaskDetailActivity activity;

    public TaskDetailSupplier(BellenorTaskDetailActivity bellenorTaskDetailActivity, int i) {
        this.variant = i;
        this.activity = bellenorTaskDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BellenorTaskDetailActivity bellenorTaskDetailActivity = this.activity;
        // Each invoke call runs the helper again; nothing is cached, so the extras are read again
        // on every call.
        switch (i) {
            case 0:
                return BellenorTaskDetailActivity.readBellenorGidExtra(bellenorTaskDetailActivity);
            case 1:
                return BellenorTaskDetailActivity.readTaskGidExtra(bellenorTaskDetailActivity);
            case 2:
                return BellenorTaskDetailActivity.provideViewModelKey(bellenorTaskDetailActivity);
            case 3:
                return BellenorTaskDetailActivity.editTaskFromMenu(bellenorTaskDetailActivity);
            case 4:
                return BellenorTaskDetailActivity.editTaskAsDuplicate(bellenorTaskDetailActivity);
            case 5:
                return BellenorTaskDetailActivity.deleteTaskFromMenu(bellenorTaskDetailActivity);
            // Every variant outside 0 to 5 runs the add-people action.
            default:
                return BellenorTaskDetailActivity.addPeopleFromMenu(bellenorTaskDetailActivity);
        }
    }
}
