package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.MessageARNonSelectedPeopleFlow2Activity;

import java.util.Map;

/**
 * One observer class serves two value streams of the same activity. caseId 0 expects a Bellenor and
 * every other value expects a Map, so register each instance only where values of its type arrive.
 */
public final class MessageActivityObserver implements Observer {
    public final int caseId;
    public final MessageARNonSelectedPeopleFlow2Activity activity;

    public MessageActivityObserver(MessageARNonSelectedPeopleFlow2Activity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                MessageARNonSelectedPeopleFlow2Activity.onBellenorChanged(this.activity, (Bellenor) obj);
                return;
            default:
                MessageARNonSelectedPeopleFlow2Activity.onMapChanged(this.activity, (Map) obj);
                return;
        }
    }
}
