package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.MatchPollsActivity;

import java.util.List;

/**
 * LiveData observer bound to one MatchPollsActivity. Id 0 expects a Bellenor, and any other id treats
 * the value as the polls List.
 */
public final class MatchPollsObserver implements Observer {
    public final int classId;
    public final MatchPollsActivity activity;

    public MatchPollsObserver(MatchPollsActivity matchPollsActivity, int i) {
        this.classId = i;
        this.activity = matchPollsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                MatchPollsActivity.onBellenorChanged(this.activity, (Bellenor) obj);
                break;
            default:
                MatchPollsActivity.onPollsLoaded(this.activity, (List) obj);
                break;
        }
    }
}
