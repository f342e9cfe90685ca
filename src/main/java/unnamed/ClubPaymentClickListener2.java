/*
 * Routes clicks from several views to one of four static handlers on PostPageClubPaymentView. Each
 * handler gets the captured payment view and the clicked View, and the kind fixed at construction
 * decides which handler runs.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.PostPageClubPaymentView;

public final class ClubPaymentClickListener2 implements View.OnClickListener {
    /**
     * The payment view passed as the first argument to every handler.
     */
    public final PostPageClubPaymentView paymentView;

    /** Selects which handler this listener forwards to. */
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        PostPageClubPaymentView postPageClubPaymentView = this.paymentView;
        // Kind 0 calls onPayButtonClick, 1 calls onDetailsClick and 2 calls onMoreClick. Any other
        // value, including negatives, falls to onHeaderClick, so kind 7 still calls the header
        // handler.
        switch (kind) {
            case 0:
                PostPageClubPaymentView.onPayButtonClick(postPageClubPaymentView, view);
                return;
            case 1:
                PostPageClubPaymentView.onDetailsClick(postPageClubPaymentView, view);
                return;
            case 2:
                PostPageClubPaymentView.onMoreClick(postPageClubPaymentView, view);
                return;
            default:
                PostPageClubPaymentView.onHeaderClick(postPageClubPaymentView, view);
                return;
        }
    }

    public ClubPaymentClickListener2(PostPageClubPaymentView postPageClubPaymentView, int kind) {
        this.kind = kind;
        this.paymentView = postPageClubPaymentView;
    }
}
