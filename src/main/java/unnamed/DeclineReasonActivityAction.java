package unnamed;

import com.bellenor.view.activities.BellenorTaskDeclineReasonActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of the activity's ids on each call. Index 0 gives the task gid, 1 the bellenor gid, and
 * any other value the responder gid.
 */
public final class DeclineReasonActivityAction implements Function0 {
    public final int index;
    public final BellenorTaskDeclineReasonActivity activity;

    public DeclineReasonActivityAction(BellenorTaskDeclineReasonActivity bellenorTaskDeclineReasonActivity, int i) {
        this.index = i;
        this.activity = bellenorTaskDeclineReasonActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BellenorTaskDeclineReasonActivity.readTaskGid(this.activity);
            case 1:
                return BellenorTaskDeclineReasonActivity.readBellenorGid(this.activity);
            default:
                return BellenorTaskDeclineReasonActivity.readResponderGid(this.activity);
        }
    }
}
