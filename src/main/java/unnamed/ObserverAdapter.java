/*
 * Lets one lifecycle Observer class forward each new value to one of two static handlers, together
 * with two objects captured at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient;
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest;
import com.bellenor.view.activities.ViewMatchConfirmationRecipientActivity;
import com.bellenor.view.fragments.HomeFailedPlainPostsFragment;

import java.util.List;

/* Observer whose callback is chosen by kind. */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObserverAdapter(Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 0 expects first to be the failed-post adapter, second the fragment and the value a
     * List. Any other kind expects the activity, the recipient and a match confirmation request. A
     * mismatch fails with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i2) {
            case 0:
                HomeFailedPlainPostsFragment.onFailedPostsChanged((HomeFailedPlainPostsFragment.FailedPostAdapter) obj3, (HomeFailedPlainPostsFragment) obj2, (List) obj);
                return;
            default:
                ViewMatchConfirmationRecipientActivity.onMatchConfirmationRequestChanged((ViewMatchConfirmationRecipientActivity) obj3, (MatchConfirmationRecipient) obj2, (MatchConfirmationRequest) obj);
                return;
        }
    }
}
