/*
 * Reacts to LiveData changes: variant 0 passes a MyProfile to the main activity's analytics
 * helper, variant 1 passes a Group to the post comment thread, and any other value passes a Group
 * to the comment thread activity, all through static methods.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.PostCommentThreadActivity;
import com.bellenor.view.activities.BellenorCommentThreadActivity;

public final class ObserverCallback implements Observer {
    public final int variant;

    public ObserverCallback(int i) {
        this.variant = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        // The observed value is cast only inside the chosen branch, so an observer built with the
        // wrong variant fails when the first value arrives.
        if (i == 0) {
            MainActivity.applyAnalyticsProfile((MyProfile) obj);
        } else if (i == 1) {
            PostCommentThreadActivity.observeGroup((Group) obj);
        } else {
            BellenorCommentThreadActivity.onGroupLoaded((Group) obj);
        }
    }
}
