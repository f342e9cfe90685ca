/*
 * Sends a click to one of two static handlers on PostPagingPaymentFragment, together with the
 * captured fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.PostPagingPaymentFragment;

public final class PostPagingPaymentClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final PostPagingPaymentFragment fragment;

    public /* synthetic */ PostPagingPaymentClickListener(PostPagingPaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostPagingPaymentFragment postPagingPaymentFragment = this.fragment;
        // Only kind 0 reaches onCtaButtonClicked; every other value, not just 1, goes to
        // onFilterButtonClicked.
        switch (this.kind) {
            case 0:
                PostPagingPaymentFragment.onCtaButtonClicked(postPagingPaymentFragment, view);
                return;
            default:
                PostPagingPaymentFragment.onFilterButtonClicked(postPagingPaymentFragment, view);
                return;
        }
    }
}
