/*
 * Lets a BellenorTasksAdapterManager build its adapters on demand. An instance pairs the manager
 * with an index, and each invoke calls the matching static create method again, since nothing is
 * stored between calls.
 */
package unnamed;

import com.bellenor.view.adapters.spondpage.task.BellenorTasksAdapterManager;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns one BellenorTasksAdapterManager adapter picked by variant. Only 0 to 5 are
 * matched, and any other value returns the divider adapter.
 */
public final class LazyAdapterFactory implements Function0 {
    public final int variant;
    /**
     * This manager is the only argument each static creator receives, so every adapter built
     * through one instance comes from the same manager.
     */
    public final BellenorTasksAdapterManager manager;

    public LazyAdapterFactory(BellenorTasksAdapterManager manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant is final, so one instance always calls the same creator. A caller that needs
        // two kinds of adapter needs two instances.
        switch (this.variant) {
            case 0:
                return BellenorTasksAdapterManager.createAddTaskAdapter(this.manager);
            case 1:
                return BellenorTasksAdapterManager.createHeaderAdapter(this.manager);
            case 2:
                return BellenorTasksAdapterManager.createFooterAdapter(this.manager);
            case 3:
                return BellenorTasksAdapterManager.createLoadingAdapter(this.manager);
            case 4:
                return BellenorTasksAdapterManager.createEmptyStateAdapter(this.manager);
            case 5:
                return BellenorTasksAdapterManager.createTaskListAdapter(this.manager);
            default:
                return BellenorTasksAdapterManager.createDividerAdapter(this.manager);
        }
    }
}
