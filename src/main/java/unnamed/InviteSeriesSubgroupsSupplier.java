/*
 * Exposes data from the subgroup selection activity to code that takes no-argument functions.
 * invoke() reads the series gid, the series selection or, for any other kind, the view model key
 * from the activity.
 */
package unnamed;

public final class InviteSeriesSubgroupsSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity activity;

    /**
     * Nothing is cached here. Each call reads from the activity again, so later calls see its
     * current values.
     */
    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int i = kind;
        com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity inviteSeriesFlowSelectSubgroupsActivity = activity;
        switch (i) {
            case 0:
                return com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity.getSeriesGid(inviteSeriesFlowSelectSubgroupsActivity);
            case 1:
                return com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity.getSeriesSelection(inviteSeriesFlowSelectSubgroupsActivity);
            default:
                return com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity.getViewModelKey(inviteSeriesFlowSelectSubgroupsActivity);
        }
    }

    /**
     * The instance keeps a strong reference to the activity for as long as the instance lives.
     */
    public InviteSeriesSubgroupsSupplier(com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity inviteSeriesFlowSelectSubgroupsActivity, int i) {
        this.kind = i;
        this.activity = inviteSeriesFlowSelectSubgroupsActivity;
    }
}
