/*
 * Dispatches a click to one of two static handlers on BellenorTaskDetailActivity, passing the
 * bound activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.BellenorTaskDetailActivity;

public final class TaskDetailClickListener
implements View.OnClickListener {
    // selects which handler of the activity is called
    public final int id;
    public final BellenorTaskDetailActivity activity;

    public TaskDetailClickListener(BellenorTaskDetailActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        BellenorTaskDetailActivity activity = this.activity;
        // Id 0 falls out of the switch to handleFirstClick. Every other id returns from the
        // default branch after handleSecondClick, so only 0 reaches the first handler.
        switch (id) {
            default: {
                BellenorTaskDetailActivity.handleSecondClick(activity, view);
                return;
            }
            case 0: 
        }
        BellenorTaskDetailActivity.handleFirstClick(activity, view);
    }
}
