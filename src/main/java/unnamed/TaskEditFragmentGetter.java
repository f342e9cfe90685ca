/*
 * Exposes six static queries of BellenorTaskEditFragment as no-argument Function0 values bound to
 * one fragment. The selector picks the query, and boolean answers are boxed so every branch
 * returns an Object.
 */
package unnamed;

import com.bellenor.view.fragments.BellenorTaskEditFragment;

import kotlin.jvm.functions.Function0;

public final class TaskEditFragmentGetter implements Function0 {

    public final BellenorTaskEditFragment fragment;
    public final int selector;

    public TaskEditFragmentGetter(BellenorTaskEditFragment bellenorTaskEditFragment, int i) {
        this.selector = i;
        this.fragment = bellenorTaskEditFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        BellenorTaskEditFragment bellenorTaskEditFragment = this.fragment;
        // Values 0 to 4 select their own branch; anything else, such as 5 or -1, gets
        // createFallbackResult.
        switch (i) {
            case 0:
                // Boolean.valueOf boxes the primitive result. Cases 0 and 3 return a Boolean,
                // while cases 1, 2, 4 and the default return the fragment's result objects as they
                // are.
                return Boolean.valueOf(BellenorTaskEditFragment.isPrimaryEnabled(bellenorTaskEditFragment));
            case 1:
                return BellenorTaskEditFragment.createPrimaryResult(bellenorTaskEditFragment);
            case 2:
                return BellenorTaskEditFragment.createSecondaryResult(bellenorTaskEditFragment);
            case 3:
                return Boolean.valueOf(BellenorTaskEditFragment.isSecondaryEnabled(bellenorTaskEditFragment));
            case 4:
                return BellenorTaskEditFragment.createTertiaryResult(bellenorTaskEditFragment);
            default:
                return BellenorTaskEditFragment.createFallbackResult(bellenorTaskEditFragment);
        }
    }
}
