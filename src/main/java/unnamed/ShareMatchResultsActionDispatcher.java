/*
 * No-argument callback over one ShareMatchResultsFragment that returns a value read or built from
 * that fragment, with kind choosing among four static helpers.
 */
package unnamed;

import com.bellenor.view.fragments.ShareMatchResultsFragment;

import kotlin.jvm.functions.Function0;

public final class ShareMatchResultsActionDispatcher implements Function0 {
    public final int kind;
    public final ShareMatchResultsFragment fragment;

    public ShareMatchResultsActionDispatcher(ShareMatchResultsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShareMatchResultsFragment.readBellenorGid(this.fragment);
            case 1:
                return ShareMatchResultsFragment.readEntrance(this.fragment);
            case 2:
                return ShareMatchResultsFragment.createImageLoader(this.fragment);
            // Kind 3 and every other unmatched value, negative ones included, reach the view model
            // key provider.
            default:
                return ShareMatchResultsFragment.provideViewModelKey(this.fragment);
        }
    }
}
