/*
 * Wraps one of two bottom sheet callbacks on the captured HomePostPagingPlainFragment as a
 * Function0.
 */
package unnamed;

import com.bellenor.view.fragments.HomePostPagingPlainFragment;

import kotlin.jvm.functions.Function0;

public final class HomePostPagingFunction implements Function0 {
    // Chooses which bottom sheet action is run.
    public final int lambdaId;
    public final HomePostPagingPlainFragment fragment;

    public HomePostPagingFunction(HomePostPagingPlainFragment homePostPagingPlainFragment, int i) {
        this.lambdaId = i;
        this.fragment = homePostPagingPlainFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs bottomSheetPrimaryAction and any other id runs bottomSheetSecondaryAction,
        // each given the fragment and returning its result.
        switch (this.lambdaId) {
            case 0:
                return HomePostPagingPlainFragment.bottomSheetPrimaryAction(this.fragment);
            default:
                return HomePostPagingPlainFragment.bottomSheetSecondaryAction(this.fragment);
        }
    }
}
