/*
 * Receives Observer updates on behalf of a PaymentProductsActivity and hands each new value to it.
 * Kind 0 treats the value as a Post; any other kind treats it as a Currency.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.view.activities.PaymentProductsActivity;

public final class PaymentProductsObserver implements Observer {
    public final PaymentProductsActivity activity;
    public final int kind;

    public PaymentProductsObserver(final PaymentProductsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                // The value is cast without a check, so this instance must only observe a source
                // that emits Currency values or null.
                PaymentProductsActivity.onCurrencyChanged(this.activity, (Currency)o);
                return;
            }
            case 0: {
                PaymentProductsActivity.onPostChanged(this.activity, (Post)o);
                return;
            }
        }
    }
}
