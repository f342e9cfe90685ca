/*
 * Adapts one Observer class to five LiveData handlers: the constructor stores an owner object and
 * an index, and each onChanged call passes that owner and the new value to the static method the
 * index selects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.feature.media.ui.ViewVideoFragment;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.payment.PaymentSubscription;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.ViewLineupActivity;
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity;
import com.bellenor.view.activities.subscription.SubscriptionHistoryActivity;
import com.bellenor.view.fragments.ViewLineupFragment;

public final class LiveDataObserver implements Observer {
    /**
     * Value 4, or any other value outside 0 to 3, goes to the ViewVideoFragment handler.
     */
    public final int index;
    public final Object obj;

    public LiveDataObserver(Object owner, int i) {
        this.index = i;
        // The owner is cast only in onChanged, so pairing it with the wrong index fails with
        // ClassCastException on the first update, not here.
        this.obj = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.index;
        Object target = this.obj;
        switch (i) {
            // Values are PaymentSubscription for 0 and 1, Bellenor for 2 and 3, and Group for the
            // rest.
            case 0:
                SubscriptionDetailActivity.Z((SubscriptionDetailActivity) target, (PaymentSubscription) value);
                return;
            case 1:
                SubscriptionHistoryActivity.M((SubscriptionHistoryActivity) target, (PaymentSubscription) value);
                return;
            case 2:
                ViewLineupActivity.M((ViewLineupActivity) target, (Bellenor) value);
                return;
            case 3:
                ViewLineupFragment.t((ViewLineupFragment) target, (Bellenor) value);
                return;
            default:
                ViewVideoFragment.l((ViewVideoFragment) target, (Group) value);
                return;
        }
    }
}
