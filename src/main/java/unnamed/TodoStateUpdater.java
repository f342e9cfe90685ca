package unnamed;

import com.bellenor.sdk.data.datastore.CampaignTodoStateStore;
import com.bellenor.sdk.data.datastore.PaymentTodoStateStore;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TodoStateUpdater implements Function1 {
    public final int selector;
    public final List items;
    public final long time;

    /**
     * The selector sits between the list and the time in this constructor. 0 targets
     * CampaignTodoStateStore and any other value targets PaymentTodoStateStore, so the argument
     * given to invoke must be of the matching type or the cast throws ClassCastException.
     */
    public TodoStateUpdater(List list, int i, long j) {
        this.selector = i;
        this.items = list;
        this.time = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        long j = this.time;
        List list = this.items;
        switch (i) {
            case 0:
                CampaignTodoStateStore campaignTodoStateStore = (CampaignTodoStateStore) obj;
                return CampaignTodoStateStore.setInactiveTimes(list, j, campaignTodoStateStore);
            default:
                PaymentTodoStateStore paymentTodoStateStore = (PaymentTodoStateStore) obj;
                return PaymentTodoStateStore.markPaymentsInactive(list, j, paymentTodoStateStore);
        }
    }
}
