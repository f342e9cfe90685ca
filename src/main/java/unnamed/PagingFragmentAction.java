/*
 * Zero-argument action bound to one BellenorPagingFragment. It forwards the fragment to a static
 * entry point on that class and returns whatever that call returns.
 */
package unnamed;

import com.bellenor.view.fragments.BellenorPagingFragment;

import kotlin.jvm.functions.Function0;

public final class PagingFragmentAction implements Function0 {
    public final int variant;
    public final BellenorPagingFragment fragment;

    public PagingFragmentAction(BellenorPagingFragment bellenorPagingFragment, int variant) {
        this.variant = variant;
        this.fragment = bellenorPagingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Variant 0 calls onRefresh; every other value, not only 1, calls onLoadMore.
        switch (this.variant) {
            case 0:
                result = BellenorPagingFragment.onRefresh(this.fragment);
                return result;
            default:
                result = BellenorPagingFragment.onLoadMore(this.fragment);
                return result;
        }
    }
}
