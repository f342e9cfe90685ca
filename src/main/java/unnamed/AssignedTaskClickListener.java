/*
 * Routes one click on a task row to one of three static handlers on the adapter, chosen by an
 * integer fixed at construction. The listener hands that row's view holder and the adapter to the
 * handler, so each row needs its own listener instance.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.spondpage.task.AssignedBellenorTasksAdapter;

public final class AssignedTaskClickListener implements View.OnClickListener {
    public final AssignedBellenorTasksAdapter adapter;
    /**
     * Selects the handler in onClick. A value of 0 goes to accept, 1 to decline, and every other
     * value, negatives included, goes to the item click.
     */
    public final int index;
    public final AssignedBellenorTasksAdapter.ViewHolder viewHolder;

    public AssignedTaskClickListener(AssignedBellenorTasksAdapter.ViewHolder viewHolder, AssignedBellenorTasksAdapter assignedBellenorTasksAdapter, int i) {
        this.index = i;
        this.viewHolder = viewHolder;
        this.adapter = assignedBellenorTasksAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        AssignedBellenorTasksAdapter assignedBellenorTasksAdapter = this.adapter;
        AssignedBellenorTasksAdapter.ViewHolder viewHolder = this.viewHolder;
        switch (i) {
            case 0:
                AssignedBellenorTasksAdapter.onAcceptClick(viewHolder, assignedBellenorTasksAdapter, view);
                return;
            case 1:
                AssignedBellenorTasksAdapter.onDeclineClick(viewHolder, assignedBellenorTasksAdapter, view);
                return;
            // The default branch catches every index other than 0 and 1, so an unexpected index
            // opens the item instead of throwing.
            default:
                AssignedBellenorTasksAdapter.onItemClick(viewHolder, assignedBellenorTasksAdapter, view);
                return;
        }
    }
}
