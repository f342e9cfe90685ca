package unnamed;

import com.bellenor.view.fragments.BaseBellenorTasksFragment;

import kotlin.jvm.functions.Function0;

/**
 * Reads one value from the fragment each time invoke runs, not at construction. Mode 0 reads
 * initialTasksOf and any other mode reads bellenorGidOf.
 */
public final class BellenorTasksFragmentAdapter
implements Function0 {
    public final int mode;
    public final BaseBellenorTasksFragment fragment;

    public BellenorTasksFragmentAdapter(BaseBellenorTasksFragment baseBellenorTasksFragment, int n) {
        this.mode = n;
        this.fragment = baseBellenorTasksFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return BaseBellenorTasksFragment.initialTasksOf(this.fragment);
            }
            default: {
                return BaseBellenorTasksFragment.bellenorGidOf(this.fragment);
            }
        }
    }
}
