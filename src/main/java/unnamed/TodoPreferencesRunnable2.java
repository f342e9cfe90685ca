/*
 * Defers a persistSet call on a captured Set: index 0 targets CampaignTodoPreferences, any other
 * index PaymentTodoPreferences.
 */
package unnamed;

import com.bellenor.model.persist.CampaignTodoPreferences;
import com.bellenor.model.persist.PaymentTodoPreferences;

import java.util.Set;

public final class TodoPreferencesRunnable2 implements Runnable {

    public final int index;

    /**
     * The reference is kept without copying, so changes to the Set before run executes are
     * included.
     */
    public final Set set;

    public TodoPreferencesRunnable2(Set set, int index) {
        this.index = index;
        this.set = set;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                CampaignTodoPreferences.persistSet(this.set);
                return;
            default:
                PaymentTodoPreferences.persistSet(this.set);
                return;
        }
    }
}
