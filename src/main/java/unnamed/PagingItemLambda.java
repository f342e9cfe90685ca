/*
 * One-argument callback that passes a UiBellenorListEntry.Item to the click handler or the
 * long-click handler of its BellenorPagingFragment.
 */
package unnamed;

import com.bellenor.sdk.ui.model.UiBellenorListEntry;
import com.bellenor.view.fragments.BellenorPagingFragment;

import kotlin.jvm.functions.Function1;

public final class PagingItemLambda implements Function1 {

    public final int caseIndex;
    public final BellenorPagingFragment fragment;

    public PagingItemLambda(BellenorPagingFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so an argument that is not an Item throws
        // ClassCastException in both modes.
        UiBellenorListEntry.Item item = (UiBellenorListEntry.Item) obj;

        // 0 selects onItemClicked and any other index onItemLongClicked.
        switch (this.caseIndex) {
            case 0:
                return BellenorPagingFragment.onItemClicked(this.fragment, item);
            default:
                return BellenorPagingFragment.onItemLongClicked(this.fragment, item);
        }
    }
}
