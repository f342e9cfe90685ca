package unnamed;

import android.view.View;

import com.bellenor.view.fragments.ViewBellenorTasksFragment;

/**
 * Click listener for ViewBellenorTasksFragment. Index 0 sends a reminder and any other value opens
 * messaging to invitees; the clicked View is passed through.
 */
public final class TasksFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final ViewBellenorTasksFragment fragment;

    public TasksFragmentClickListener(ViewBellenorTasksFragment viewBellenorTasksFragment, int i) {
        this.index = i;
        this.fragment = viewBellenorTasksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        ViewBellenorTasksFragment fragment = this.fragment;
        switch (index) {
            case 0:
                ViewBellenorTasksFragment.onSendReminderClick(fragment, view);
                return;
            default:
                ViewBellenorTasksFragment.openMessageInvitees(fragment, view);
                return;
        }
    }
}
