/*
 * Routes a single value into one of two static handlers on a captured group-details activity.
 * Selector 0 expects a FundraisingAvailability and any other selector a MediaInfo. The activity is
 * passed as the first argument on every call, and the incoming value second.
 */
package unnamed;

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.GroupDetailsActivity;

import kotlin.jvm.functions.Function1;

public final class GroupDetailsCallback implements Function1 {
    public final int variant;
    public final GroupDetailsActivity activity;

    public GroupDetailsCallback(GroupDetailsActivity groupDetailsActivity, int i) {
        this.variant = i;
        this.activity = groupDetailsActivity;
    }

    @Override
    public final Object invoke(Object p) {
        // A value of the wrong type for the selector throws ClassCastException before any handler
        // runs.
        switch (this.variant) {
            case 0:
                GroupDetailsActivity groupDetailsActivity = this.activity;
                return GroupDetailsActivity.onFundraisingAvailability(groupDetailsActivity, (FundraisingAvailability) p);
            default:
                GroupDetailsActivity groupDetailsActivity2 = this.activity;
                return GroupDetailsActivity.onMediaInfo(groupDetailsActivity2, (MediaInfo) p);
        }
    }
}
