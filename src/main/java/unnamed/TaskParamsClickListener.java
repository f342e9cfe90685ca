/*
 * One click listener class for the buttons of a ComposeTaskParamsView, with mode choosing the
 * handler. Modes 0 to 2 go to the required-people, assignees and open-task handlers, and any other
 * mode goes to the assign-task handler. The clicked view is passed along with the stored one.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.ComposeTaskParamsView;

public final class TaskParamsClickListener implements View.OnClickListener {

    public final int mode;
    public final ComposeTaskParamsView view;

    public TaskParamsClickListener(ComposeTaskParamsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(final View p0) {
        final int mode1 = this.mode;
        final ComposeTaskParamsView view1 = this.view;
        // The mode is fixed per listener, so each button needs its own instance with the right
        // value.
        switch (mode1) {
            case 0: {
                ComposeTaskParamsView.dispatchRequiredPeopleClick(view1, p0);
                return;
            }
            case 1: {
                ComposeTaskParamsView.dispatchAssigneesClick(view1, p0);
                return;
            }
            case 2: {
                ComposeTaskParamsView.onOpenTaskClick(view1, p0);
                return;
            }
            default: {
                ComposeTaskParamsView.onAssignTaskClick(view1, p0);
                return;
            }
        }
    }
}
