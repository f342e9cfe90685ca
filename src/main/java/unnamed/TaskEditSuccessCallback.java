/*
 * Success callback tied to a task edit fragment. kind picks what the result is used for: kind 0
 * takes a String result, and the other kinds take a Unit and call one of two pop-back methods, one
 * named for after a save and one for after a delete.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.BellenorTaskEditFragment;

import kotlin.Unit;

public final class TaskEditSuccessCallback implements CatchingHandle.SuccessCallback {
    public final int kind;
    public final BellenorTaskEditFragment fragment;

    public TaskEditSuccessCallback(BellenorTaskEditFragment bellenorTaskEditFragment, int kind) {
        this.kind = kind;
        this.fragment = bellenorTaskEditFragment;
    }

    @Override
    public final void invoke(Object result) {
        switch (this.kind) {
            case 0:
                BellenorTaskEditFragment.returnDuplicatedTaskId(this.fragment, (String) result);
                return;
            case 1:
                BellenorTaskEditFragment.popBackAfterSave(this.fragment, (Unit) result);
                return;
            // Kind 2 and any value other than 0 or 1 take the delete path.
            default:
                BellenorTaskEditFragment.popBackAfterDelete(this.fragment, (Unit) result);
                return;
        }
    }
}
