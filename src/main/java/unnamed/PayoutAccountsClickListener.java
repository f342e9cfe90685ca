/*
 * Serves as one click listener class for two actions of a PayoutAccountsView. Kind 0 forwards the
 * click to onAddAccountClick and every other kind to onEditAccountClick, each given the widget and
 * the clicked View.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.PayoutAccountsView;

public final class PayoutAccountsClickListener implements View.OnClickListener {
    public final PayoutAccountsView accountsView;
    public final int kind;

    public PayoutAccountsClickListener(final PayoutAccountsView accountsView, final int kind) {
        this.kind = kind;
        this.accountsView = accountsView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                // Any nonzero kind, not just 1, lands here, negative values included.
                PayoutAccountsView.onEditAccountClick(this.accountsView, view);
                return;
            }
            case 0: {
                PayoutAccountsView.onAddAccountClick(this.accountsView, view);
                return;
            }
        }
    }
}
