package unnamed;

import com.bellenor.model.persist.CampaignTodoPreferences;
import com.bellenor.model.persist.PaymentTodoPreferences;

import java.util.List;

public final class TodoPreferencesRunnable implements Runnable {
    public final int index;
    public final List list;
    /**
     * Passed as-is, together with the list, to the selected marking method.
     */
    public final long timestamp;

    public TodoPreferencesRunnable(List list, int i, long j) {
        this.index = i;
        this.list = list;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        int i = this.index;
        long j = this.timestamp;
        List list = this.list;
        switch (i) {
            case 0:
                CampaignTodoPreferences.markCampaignsAsInactive(list, j);
                return;
            default:
                PaymentTodoPreferences.markPaymentsAsInactive(list, j);
                return;
        }
    }
}
