/*
 * Sends a view click, together with the stored Context and the clicked view, to one of two static
 * handlers, chosen by the kind given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.widgets.ClubPaymentRespondentsView;

public final class ClickHandler implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public ClickHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches the transaction-fee handler; any other value goes to
        // forwardAdInfoDialog.
        switch (kind) {
            case 0:
                ClubPaymentRespondentsView.onTransactionFeeClick(context, view);
                return;
            default:
                PostPageFragment.forwardAdInfoDialog(context, view);
        }
    }
}
