/*
 * Forwards clicks on the open-tasks activity to one of its static handlers, passing the activity
 * and the clicked view. Index 0 goes to the add-task handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.BellenorOpenTasksActivity;

public final class OpenTasksClickListener implements View.OnClickListener {
    public final int index;
    public final BellenorOpenTasksActivity activity;

    public OpenTasksClickListener(BellenorOpenTasksActivity bellenorOpenTasksActivity, int i) {
        this.index = i;
        this.activity = bellenorOpenTasksActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BellenorOpenTasksActivity.onAddTaskClick(this.activity, view);
                return;
            // Every index other than 0 goes to the done handler.
            default:
                BellenorOpenTasksActivity.onDoneClick(this.activity, view);
                return;
        }
    }
}
