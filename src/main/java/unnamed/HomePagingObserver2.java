/*
 * Acts as a lifecycle Observer that forwards each new value to one of two static update methods on
 * a home paging fragment; the kind set at construction fixes which value type the observer
 * expects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.view.fragments.HomePostPagingPaymentFragment;
import com.bellenor.vm.BadgeViewModel;

public final class HomePagingObserver2 implements Observer {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final HomePostPagingPaymentFragment fragment;

    public HomePagingObserver2(HomePostPagingPaymentFragment homePostPagingPaymentFragment, int kind) {
        this.switchingField = kind;
        this.fragment = homePostPagingPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.switchingField;
        HomePostPagingPaymentFragment fragment = this.fragment;
        // Kind 0 expects an Integer count and any other kind a subscription badge. Observing a
        // source of the other type throws ClassCastException in onChanged, while a null value
        // passes the cast.
        switch (kind) {
            case 0:
                HomePostPagingPaymentFragment.setUnengagedCount(fragment, (Integer) obj);
                return;
            default:
                HomePostPagingPaymentFragment.updateRecurringCount(fragment, (BadgeViewModel.SubscriptionBadge) obj);
                return;
        }
    }
}
