/*
 * Routes a click in a task-answer assignment row to one of two static handlers on the adapter,
 * passing the adapter, the row's holder and the clicked view. The index fixed at construction
 * picks the handler, so one listener class serves both actions.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.BellenorTaskDetailAnswerAssignTaskAdapter;
import com.bellenor.view.adapters.ViewBindingHolder;

public final class AssignTaskClickListener implements View.OnClickListener {
    public final int index;
    public final BellenorTaskDetailAnswerAssignTaskAdapter adapter;
    public final ViewBindingHolder holder;

    public AssignTaskClickListener(BellenorTaskDetailAnswerAssignTaskAdapter bellenorTaskDetailAnswerAssignTaskAdapter, ViewBindingHolder viewBindingHolder, int i) {
        this.index = i;
        this.adapter = bellenorTaskDetailAnswerAssignTaskAdapter;
        this.holder = viewBindingHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BellenorTaskDetailAnswerAssignTaskAdapter.onAssignClick(this.adapter, this.holder, view);
                return;
            // Any index other than 0, negatives included, goes to the unassign handler.
            default:
                BellenorTaskDetailAnswerAssignTaskAdapter.onUnassignClick(this.adapter, this.holder, view);
                return;
        }
    }
}
