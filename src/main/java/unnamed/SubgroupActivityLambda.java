/*
 * Captures an activity and, on invoke, returns the result of one of three static helpers on its
 * class, each called with that activity. Kinds 0 and 1 select the first two, and any other kind
 * selects the third.
 */
package unnamed;

import com.bellenor.view.activities.CreateSubgroupFromBellenorActivity;

import kotlin.jvm.functions.Function0;

// Activity-bound lambda shell
public final class SubgroupActivityLambda implements Function0 {
    public final int kind;
    public final CreateSubgroupFromBellenorActivity activity;

    public SubgroupActivityLambda(CreateSubgroupFromBellenorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CreateSubgroupFromBellenorActivity.readGroupGidExtra(activity);
            case 1:
                return CreateSubgroupFromBellenorActivity.provideGroupViewModelKey(activity);
            default:
                return CreateSubgroupFromBellenorActivity.provideMembershipsKey(activity);
        }
    }
}
