package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.BellenorEditActivity;

import java.util.List;

/**
 * One Observer serves three loaded values. caseIndex fixes the cast: 0 for List, 1 for
 * MainGroupSummary, anything else for Bellenor. A mismatched pairing throws ClassCastException.
 */
public final class BellenorEditObserver implements Observer {

    public final int caseIndex;
    public final BellenorEditActivity activity;

    public BellenorEditObserver(BellenorEditActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                BellenorEditActivity.onListLoaded(this.activity, (List) obj);
                break;
            case 1:
                BellenorEditActivity.onMainGroupSummaryLoaded(this.activity, (MainGroupSummary) obj);
                break;
            default:
                BellenorEditActivity.onBellenorLoaded(this.activity, (Bellenor) obj);
                break;
        }
    }
}
