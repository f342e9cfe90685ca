/*
 * Defers a lookup on a tasks fragment until invoked as a no-argument Kotlin function. Index 0
 * calls groupGidOf, and any other index calls eventGidOf.
 */
package unnamed;

import com.bellenor.view.fragments.ViewBellenorTasksFragment;

import kotlin.jvm.functions.Function0;

public final class TasksFragmentSupplier implements Function0 {
    public final int switching_field;
    public final ViewBellenorTasksFragment fragment;

    public TasksFragmentSupplier(ViewBellenorTasksFragment tasksFragment, int i) {
        this.switching_field = i;
        this.fragment = tasksFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        // Nothing is cached, so every invoke repeats the static lookup on the stored fragment.
        ViewBellenorTasksFragment tasksFragment = this.fragment;
        switch (i) {
            case 0:
                return ViewBellenorTasksFragment.groupGidOf(tasksFragment);
            default:
                return ViewBellenorTasksFragment.eventGidOf(tasksFragment);
        }
    }
}
