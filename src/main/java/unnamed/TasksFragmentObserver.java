package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.fragments.ViewBellenorTasksFragment;

import java.util.List;

/**
 * One observer type for two fragment streams. Kind 0 expects a Bellenor and any other kind expects a
 * List. A value of the wrong type fails on the cast in onChanged.
 */
public final class TasksFragmentObserver implements Observer {
    public final int kind;
    public final ViewBellenorTasksFragment fragment;

    public TasksFragmentObserver(ViewBellenorTasksFragment viewBellenorTasksFragment, int i) {
        this.kind = i;
        this.fragment = viewBellenorTasksFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ViewBellenorTasksFragment.onBellenorChanged(this.fragment, (Bellenor) obj);
                return;
            default:
                ViewBellenorTasksFragment.onTaskTemplatesLoaded(this.fragment, (List) obj);
                return;
        }
    }
}
