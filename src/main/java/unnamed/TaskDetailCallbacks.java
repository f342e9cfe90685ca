/*
 * Implements both a failure and a success callback of CatchingHandle in one class, so one instance
 * type can be registered for either outcome of a task request. The failure path forwards the
 * Throwable to one of six static error handlers of the task detail activity, chosen by kind. The
 * success path ignores kind and always calls onTakeOpenTaskSuccess with the result cast to Unit.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.BellenorTaskDetailActivity;

import kotlin.Unit;

/** Forwards task request results and errors to the task detail screen, chosen by {@code kind}. */
public final class TaskDetailCallbacks implements CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback {
    public final int kind;
    public final BellenorTaskDetailActivity activity;

    @Override
    public final void invoke(final Throwable error) {
        // Kind 1 has no case of its own. It joins every other unlisted value, such as 6 or -1, in
        // the default branch, which calls handleMarkNotDoneError.
        switch (kind) {
            case 5: {
                final BellenorTaskDetailActivity activity = this.activity;
                BellenorTaskDetailActivity.handleDeclineTaskError(activity, error);
                break;
            }
            case 4: {
                final BellenorTaskDetailActivity activity = this.activity;
                BellenorTaskDetailActivity.handleRemoveAssignmentsError(activity, error);
                break;
            }
            case 3: {
                final BellenorTaskDetailActivity activity = this.activity;
                BellenorTaskDetailActivity.handleTaskError(activity, error);
                break;
            }
            case 2: {
                final BellenorTaskDetailActivity activity = this.activity;
                BellenorTaskDetailActivity.handleTakeOpenTaskError(activity, error);
                break;
            }
            case 0: {
                final BellenorTaskDetailActivity activity = this.activity;
                BellenorTaskDetailActivity.handleAssigneesError(activity, error);
                break;
            }
            default: {
                final BellenorTaskDetailActivity activity = this.activity;
                BellenorTaskDetailActivity.handleMarkNotDoneError(activity, error);
                break;
            }
        }
    }

    /**
     * kind is never read here, so instances built for any kind behave the same on success. A
     * result that is not a Unit throws ClassCastException.
     */
    @Override
    public final void invoke(final Object result) {
        final BellenorTaskDetailActivity activity = this.activity;
        BellenorTaskDetailActivity.onTakeOpenTaskSuccess(activity, (Unit) result);
    }

    public TaskDetailCallbacks(final BellenorTaskDetailActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
