/*
 * Routes LiveData updates to one of three SubscriptionListFragment handlers chosen by id: load
 * states, the refresh flag, or paging data.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;

import com.bellenor.view.fragments.subscription.SubscriptionListFragment;

public final class SubscriptionListObserver implements Observer {
    public final int id;
    public final SubscriptionListFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int id = this.id;
        SubscriptionListFragment subscriptionListFragment = this.fragment;
        switch (id) {
            case 0:
                SubscriptionListFragment.access$onLoadStateChanged(subscriptionListFragment, (CombinedLoadStates) value);
                return;
            case 1:
                SubscriptionListFragment.access$onRefreshStateChanged(subscriptionListFragment, (Boolean) value);
                return;
            default:
                SubscriptionListFragment.onPagingDataChanged(subscriptionListFragment, (PagingData) value);
                return;
        }
    }

    public SubscriptionListObserver(SubscriptionListFragment subscriptionListFragment, int id) {
        this.id = id;
        this.fragment = subscriptionListFragment;
    }
}
