/*
 * Forwards a click on a paging adapter item to one of two static adapter handlers. It passes the
 * view holder and adapter captured at construction together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.BellenorPagingAdapter;

public final class PagingItemClickListener implements View.OnClickListener {
    public final int selector;
    public final BellenorPagingAdapter.BellenorItemViewHolder holder;
    public final BellenorPagingAdapter adapter;

    /**
     * The selector comes last. 0 picks the item click handler, and any other value picks the
     * share-match click handler.
     */
    public PagingItemClickListener(BellenorPagingAdapter.BellenorItemViewHolder holder, BellenorPagingAdapter adapter, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        final int i = selector;
        final BellenorPagingAdapter adapter = this.adapter;
        final BellenorPagingAdapter.BellenorItemViewHolder holder = this.holder;
        switch (i) {
            case 0:
                BellenorPagingAdapter.dispatchItemClick(holder, adapter, view);
                return;
            default:
                BellenorPagingAdapter.dispatchShareMatchClick(holder, adapter, view);
                return;
        }
    }
}
